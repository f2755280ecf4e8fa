package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The card reader's firmware server (update.vendor.example:8087 in BlueManager), on the backend replacement: it holds
 * the latest firmware of the data file's "firmware" key, tells a reader whether its version is older, and hands the
 * image out against the download key it issued for that reader's KSN.
 */
final class FirmwareEndpoints {

    private FirmwareEndpoints() {
    }

    static void register(BackendServer s) {
        Map<String, String> keys = new HashMap<>();
        s.register("file/downloadByCondition", r -> {
            JsonObject firmware = s.data.getAsJsonObject("firmware");
            String latest = BackendServer.str(firmware, "version");
            String ksn = r.get("ksn");
            if (ksn.isEmpty() || r.get("firmwareVersion").isEmpty()) {
                throw new BackendServer.HttpStatus(400, BackendServer.fail("ksn and firmwareVersion are required"));
            }
            String key = UUID.randomUUID().toString().replace("-", "");
            keys.put(ksn, key);
            JsonObject o = new JsonObject();
            o.addProperty("version", latest);
            o.addProperty("key", key);
            o.addProperty("isNewVer", !latest.equals(r.get("firmwareVersion")));
            return o;
        });
        s.register("file/firmwareDownload", r -> {
            String key = keys.get(r.get("ksn"));
            if (key == null || !key.equals(r.get("key"))) {
                throw new BackendServer.HttpStatus(403, BackendServer.fail("No firmware download was granted to this reader"));
            }
            JsonObject firmware = s.data.getAsJsonObject("firmware");
            Map<String, String> headers = new HashMap<>();
            headers.put("FirmwareName", BackendServer.str(firmware, "name"));
            return new BackendServer.FileReply(image(BackendServer.str(firmware, "version"),
                    firmware.get("size").getAsInt()), headers);
        });
    }

    /** The firmware image of a version: SHA-256 blocks chained from the version text, size bytes long. */
    private static byte[] image(String version, int size) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] out = new byte[size];
            byte[] block = version.getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < size; i += block.length) {
                block = sha.digest(block);
                System.arraycopy(block, 0, out, i, Math.min(block.length, size - i));
            }
            return out;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
