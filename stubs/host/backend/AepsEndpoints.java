package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * The AEPS partner endpoints the app's own screens call (host-only code): the fingerprint two-factor check
 * (config.ApiConfig.AUTH_URL) and the agent's KYC document upload (config.ApiConfig.BASE_URL). Replies carry
 * "statuscode" ("TXN" = done, "ERR") and "message", as those screens read them.
 * State: "aeps2fa" (every accepted two-factor check, also used to refuse a PID block sent twice) and "aepskyc"
 * (documents received per agent) in the backend data; a passed check sets the agent's "paysprint2fa" to "yes".
 * The mhagram services' KYC form (HandlerActivity, KYCActivityFormTwo): "mhagramkyc", one per agent and type.
 */
final class AepsEndpoints {

    /** A PID block older than this is refused, as UIDAI does. */
    private static final Duration PID_VALIDITY = Duration.ofMinutes(10);

    private final BackendServer server;

    private AepsEndpoints(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer s) {
        AepsEndpoints e = new AepsEndpoints(s);
        s.register("aeps/twofactor", e::twoFactor);
        s.register("aeps/kyc/documents", e::kycDocuments);
        s.register("mhagram/kyc/status", e::kycStatus);
        s.register("mhagram/kyc/submit", e::kycSubmit);
    }

    private static JsonObject answer(String statuscode, String message) {
        JsonObject o = BackendServer.reply(statuscode, message);
        o.addProperty("statuscode", statuscode);
        return o;
    }

    /**
     * Two-factor check of the agent: user_id, adhaarNumber (must be the agent's own), txtPidData (a PID_DATA
     * document with a good capture, whose PID block decrypts with its session key and matches its Hmac, fresh and
     * not used before), transactionType "2fa", device MANTRA_PROTOBUF or MORPHO_PROTOBUF.
     */
    private Object twoFactor(BackendServer.Request r) {
        JsonObject user = server.userById(r.get("user_id"));
        if (user == null || !"active".equalsIgnoreCase(BackendServer.str(user, "status"))) {
            return answer("ERR", "Agent not found or not active");
        }
        if (!"2fa".equals(r.get("transactionType"))) {
            return answer("ERR", "Invalid transaction type");
        }
        String device = r.get("device");
        if (!device.equals("MANTRA_PROTOBUF") && !device.equals("MORPHO_PROTOBUF")) {
            return answer("ERR", "Unsupported device " + device);
        }
        String aadhaar = r.get("adhaarNumber").replaceAll("[\\s-]", "");
        if (!aadhaar.equals(BackendServer.str(user, "aadharcard"))) {
            return answer("ERR", "Aadhaar number does not match the registered agent");
        }
        Element pidData;
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(r.get("txtPidData"))));
            pidData = doc.getDocumentElement();
        } catch (Exception e) {
            return answer("ERR", "PID data is not valid");
        }
        Element resp = child(pidData, "Resp");
        if (resp == null || !"0".equals(resp.getAttribute("errCode"))) {
            return answer("ERR", "Fingerprint capture failed" + (resp == null ? "" : ": " + resp.getAttribute("errInfo")));
        }
        Element deviceInfo = child(pidData, "DeviceInfo");
        Element skey = child(pidData, "Skey");
        Element hmac = child(pidData, "Hmac");
        Element data = child(pidData, "Data");
        if (deviceInfo == null || skey == null || hmac == null || data == null) {
            return answer("ERR", "PID data is incomplete");
        }
        String hmacValue = hmac.getTextContent().trim();
        for (JsonElement done : server.list("aeps2fa")) {
            if (BackendServer.str(done.getAsJsonObject(), "hmac").equals(hmacValue)) {
                return answer("ERR", "PID data already used, please scan the finger again");
            }
        }
        Element pidBlock;
        try {
            pidBlock = openPid("PID data", skey.getTextContent().trim(), data.getTextContent().trim(), hmacValue);
        } catch (IllegalArgumentException e) {
            return answer("ERR", e.getMessage());
        }
        int fingers = pidBlock.getElementsByTagName("Bio").getLength();
        String ts = pidBlock.getAttribute("ts");

        JsonObject auth = new JsonObject();
        auth.addProperty("user_id", user.get("id").getAsInt());
        auth.addProperty("aadhaar", "XXXXXXXX" + aadhaar.substring(aadhaar.length() - 4));
        auth.addProperty("device", device);
        auth.addProperty("dpId", deviceInfo.getAttribute("dpId"));
        auth.addProperty("model", deviceInfo.getAttribute("mi"));
        auth.addProperty("fingers", fingers);
        auth.addProperty("pid_ts", ts);
        auth.addProperty("hmac", hmacValue);
        auth.addProperty("authenticated_at", BackendServer.now());
        server.list("aeps2fa").add(auth);
        user.addProperty("paysprint2fa", "yes");
        return answer("TXN", "Two factor authentication successful for Aadhaar XXXXXXXX"
                + aadhaar.substring(aadhaar.length() - 4) + " (" + deviceInfo.getAttribute("mi") + ")");
    }

    /**
     * The agent's KYC documents (multipart): aadharPics and pancardPics required, passports and shoppics optional,
     * each a JPEG, PNG or PDF; the other parts are the KYC fields. The agent is known by user_id and apptoken.
     */
    private Object kycDocuments(BackendServer.Request r) {
        JsonObject user = server.caller(r);
        if (!r.files.containsKey("aadharPics") || !r.files.containsKey("pancardPics")) {
            return answer("ERR", "Please upload the Aadhaar and PAN card documents");
        }
        JsonObject documents = new JsonObject();
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            String kind = kind(f.getValue());
            if (kind == null) {
                return answer("ERR", r.params.get(f.getKey()) + " is not an image or PDF document");
            }
            JsonObject doc = new JsonObject();
            doc.addProperty("file", r.params.get(f.getKey()));
            doc.addProperty("type", kind);
            doc.addProperty("size", f.getValue().length);
            documents.add(f.getKey(), doc);
        }
        JsonObject fields = new JsonObject();
        for (Map.Entry<String, String> p : r.params.entrySet()) {
            if (!r.files.containsKey(p.getKey()) && !p.getKey().equals("user_id") && !p.getKey().equals("apptoken")) {
                fields.addProperty(p.getKey(), p.getValue());
            }
        }
        JsonObject kyc = new JsonObject();
        kyc.addProperty("user_id", user.get("id").getAsInt());
        kyc.addProperty("status", "pending");
        kyc.add("documents", documents);
        kyc.add("fields", fields);
        kyc.addProperty("submitted_at", BackendServer.now());
        JsonArray all = server.list("aepskyc");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (BackendServer.str(all.get(i).getAsJsonObject(), "user_id").equals(BackendServer.str(user, "id"))) all.remove(i);
        }
        all.add(kyc);
        JsonObject o = answer("TXN", documents.size() + " KYC documents received for " + BackendServer.str(user, "name")
                + ", verification pending");
        o.add("data", kyc);
        return o;
    }

    /** The agent's mhagram KYC of this type, or null. */
    private JsonObject mhagramKyc(JsonObject user, String type) {
        for (JsonElement e : server.list("mhagramkyc")) {
            JsonObject kyc = e.getAsJsonObject();
            if (BackendServer.str(kyc, "user_id").equals(BackendServer.str(user, "id"))
                    && BackendServer.str(kyc, "type").equals(type)) {
                return kyc;
            }
        }
        return null;
    }

    /** The KYC state of the agent (user_id, apptoken) for type: "kycstatus" none, or pending once submitted. */
    private Object kycStatus(BackendServer.Request r) {
        JsonObject user = server.caller(r);
        String type = r.get("type");
        if (type.isEmpty()) {
            return answer("ERR", "KYC type is required");
        }
        JsonObject kyc = mhagramKyc(user, type);
        JsonObject o = kyc == null ? answer("TXN", "No " + type.toUpperCase() + " KYC submitted yet")
                : answer("TXN", "Your " + describe(kyc) + ", submitted on " + BackendServer.str(kyc, "submitted_at")
                        + ", is pending verification");
        o.addProperty("kycstatus", kyc == null ? "none" : BackendServer.str(kyc, "status"));
        return o;
    }

    /**
     * The KYC form of both pages for type: pancard and pincode required, the other fields kept as sent. A new
     * form takes the place of the agent's earlier one of that type; it waits for verification.
     */
    private Object kycSubmit(BackendServer.Request r) {
        JsonObject user = server.caller(r);
        String type = r.get("type");
        if (type.isEmpty()) {
            return answer("ERR", "KYC type is required");
        }
        if (r.get("pancard").isEmpty()) {
            return answer("ERR", "Please enter the PAN");
        }
        if (r.get("pincode").isEmpty()) {
            return answer("ERR", "Please enter the pincode");
        }
        JsonObject fields = new JsonObject();
        for (Map.Entry<String, String> p : r.params.entrySet()) {
            if (!p.getKey().equals("user_id") && !p.getKey().equals("apptoken") && !p.getKey().equals("type")) {
                fields.addProperty(p.getKey(), p.getValue().trim());
            }
        }
        JsonObject kyc = new JsonObject();
        kyc.addProperty("user_id", user.get("id").getAsInt());
        kyc.addProperty("type", type);
        kyc.addProperty("status", "pending");
        kyc.add("fields", fields);
        kyc.addProperty("submitted_at", BackendServer.now());
        server.list("mhagramkyc").remove(mhagramKyc(user, type));
        server.list("mhagramkyc").add(kyc);
        return answer("TXN", describe(kyc) + " submitted, pending verification");
    }

    /** "AEPS KYC of <the form's name, else the agent's> (<shop>)". */
    private String describe(JsonObject kyc) {
        JsonObject fields = kyc.getAsJsonObject("fields");
        String name = (BackendServer.str(fields, "firstname") + " " + BackendServer.str(fields, "lastname")).trim();
        String shop = BackendServer.str(fields, "shopname");
        return BackendServer.str(kyc, "type").toUpperCase() + " KYC of "
                + (name.isEmpty() ? BackendServer.str(server.userById(BackendServer.str(kyc, "user_id")), "name") : name)
                + (shop.isEmpty() ? "" : " (" + shop + ")");
    }

    private static String kind(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8) return "image/jpeg";
        if (b.length > 4 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length > 4 && b[0] == '%' && b[1] == 'P' && b[2] == 'D' && b[3] == 'F') return "application/pdf";
        return null;
    }

    private static Element child(Element parent, String name) {
        org.w3c.dom.NodeList nodes = parent.getElementsByTagName(name);
        return nodes.getLength() == 0 ? null : (Element) nodes.item(0);
    }

    /**
     * The PID block of an RD service's capture (Base64 session key, data and Hmac), when it decrypts with its session
     * key, matches its Hmac, holds a finger and is fresh; else refuses with IllegalArgumentException, its message the
     * reason after "what" (e.g. "PID data is tampered").
     */
    static Element openPid(String what, String skey, String data, String hmac) {
        String pid;
        String ts;
        boolean intact;
        try {
            Base64.Decoder b64 = Base64.getDecoder();
            byte[] key = b64.decode(skey);
            byte[] block = b64.decode(data);
            byte[] tsBytes = Arrays.copyOf(block, 19);
            ts = new String(tsBytes, StandardCharsets.US_ASCII);
            byte[] plain = gcm(key, tsBytes, Arrays.copyOfRange(block, 19, block.length));
            byte[] digest = gcm(key, tsBytes, b64.decode(hmac));
            intact = MessageDigest.isEqual(digest, MessageDigest.getInstance("SHA-256").digest(plain));
            pid = new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException(what + " could not be decrypted");
        }
        if (!intact) throw new IllegalArgumentException(what + " is tampered");
        Element pidBlock;
        try {
            pidBlock = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(pid))).getDocumentElement();
        } catch (Exception e) {
            throw new IllegalArgumentException(what + " is not valid");
        }
        if (!ts.equals(pidBlock.getAttribute("ts")) || pidBlock.getElementsByTagName("Bio").getLength() == 0) {
            throw new IllegalArgumentException(what + " is not valid");
        }
        if (LocalDateTime.parse(ts).isBefore(LocalDateTime.now().minus(PID_VALIDITY))) {
            throw new IllegalArgumentException(what + " expired, please scan the finger again");
        }
        return pidBlock;
    }

    /** AES-256-GCM decryption of an RD service's block: IV = last 12 bytes of ts, AAD = last 16 bytes of ts. */
    private static byte[] gcm(byte[] key, byte[] ts, byte[] encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, ts, ts.length - 12, 12));
        cipher.updateAAD(ts, ts.length - 16, 16);
        return cipher.doFinal(encrypted);
    }
}
