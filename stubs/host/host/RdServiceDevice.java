package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import java.io.StringReader;

/**
 * Stand-in for the fingerprint RD-service apps (Mantra, Morpho, SecuGen, Tatvik, Startek, Evolute and the L1
 * models), which are device vendors' apps no registry serves (host-only code). It answers
 * in.gov.uidai.rdservice.fp.CAPTURE with PID_DATA built from the PID_OPTIONS it was asked with (Resp errCode 0,
 * the device's DeviceInfo, and a PID block of fCount fingers encrypted as an RD service does: AES-256-GCM under a
 * fresh session key, with ts giving IV and AAD; the session key goes in Skey in the clear, as no UIDAI certificate
 * is at hand), and in.gov.uidai.rdservice.fp.INFO with DEVICE_INFO (errCode 919, which the apps' Morpho flows
 * take as "device ready, capture next") and RD_SERVICE_INFO. {@link #install()} makes the vendors' packages
 * "installed", as on an agent's phone. {@link #fingerOnSensor} false gives a capture that times out.
 */
public final class RdServiceDevice implements AppDriver.Responder {

    public static final String CAPTURE = "in.gov.uidai.rdservice.fp.CAPTURE";
    public static final String INFO = "in.gov.uidai.rdservice.fp.INFO";

    /** package, dpId, rdsId, model (mi) of each RD service app the screens call. */
    private static final String[][] DEVICES = {
            {"com.mantra.rdservice", "MANTRA.MSIPL", "RENESAS.MANTRA.001", "MFS100"},
            {"com.mantra.mfs110.rdservice", "MANTRA.MSIPL", "RENESAS.MANTRA.001", "MFS110"},
            {"com.scl.rdservice", "Morpho.SmartChip", "SCPL.AND.001", "MSO1300E3"},
            {"com.idemia.l1rdservice", "Morpho.SmartChip", "IDEMIA.AND.001", "MSO1300E3L1"},
            {"com.secugen.rdservice", "SECUGEN.SGI", "SECUGEN.AND.001", "HU20"},
            {"com.tatvik.bio.tmf20", "TATVIK.TATVIK", "TATVIK.AND.001", "TMF20"},
            {"com.acpl.registersdk", "STARTEK.ACPL", "ACPL.AND.001", "FM220U"},
            {"com.evolute.rdservice", "EVOLUTE.EVOLUTE", "EVOLUTE.AND.001", "IDENTI5"},
    };
    private static final String RDS_VERSION = "1.0.6";

    /** false (or -Drdservice.finger=off for a run): no finger is put on the sensor, so captures time out (errCode 700). */
    public static volatile boolean fingerOnSensor = !"off".equals(System.getProperty("rdservice.finger"));

    private final SecureRandom random = new SecureRandom();

    /** Registers the stand-in for both RD-service intents. */
    static void register() {
        RdServiceDevice device = new RdServiceDevice();
        AppDriver.RESPONDERS.put(CAPTURE, device);
        AppDriver.RESPONDERS.put(INFO, device);
    }

    /** Marks every RD service app as installed in the running Robolectric environment. */
    public static void install() {
        for (String[] d : DEVICES) {
            PackageInfo info = new PackageInfo();
            info.packageName = d[0];
            info.versionName = RDS_VERSION;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = d[0];
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }

    @Override
    public Instrumentation.ActivityResult answer(Intent intent) {
        String pkg = intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getPackage();
        String[] device = null;
        for (String[] d : DEVICES) {
            if (d[0].equals(pkg)) device = d;
        }
        if (device == null) return null;
        Intent reply = new Intent();
        if (INFO.equals(intent.getAction())) {
            reply.putExtra("DEVICE_INFO", deviceInfo(device, " errCode=\"919\" errInfo=\"Device ready\""));
            reply.putExtra("RD_SERVICE_INFO", "<RDService status=\"READY\" info=\"" + device[3] + " RD service\">"
                    + "<Interface id=\"CAPTURE\" path=\"" + CAPTURE + "\"/>"
                    + "<Interface id=\"DEVICEINFO\" path=\"" + INFO + "\"/></RDService>");
        } else {
            reply.putExtra("PID_DATA", capture(device, intent.getStringExtra("PID_OPTIONS")));
        }
        return new Instrumentation.ActivityResult(Activity.RESULT_OK, reply);
    }

    private String capture(String[] device, String pidOptions) {
        Element opts;
        try {
            opts = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(pidOptions))).getElementsByTagName("Opts").item(0);
        } catch (Exception e) {
            opts = null;
        }
        if (opts == null) return error("730", "Invalid PID options");
        int fCount = number(opts.getAttribute("fCount"));
        int fType = number(opts.getAttribute("fType"));
        int format = number(opts.getAttribute("format"));
        if (fCount < 1 || fCount > 10 || fType < 0 || fType > 2 || format < 0 || format > 1
                || !"2.0".equals(opts.getAttribute("pidVer")) || number(opts.getAttribute("timeout")) <= 0) {
            return error("730", "Invalid PID options");
        }
        if (!fingerOnSensor) return error("700", "Capture timed out");

        String ts = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
        String posh = opts.getAttribute("posh").isEmpty() ? "UNKNOWN" : opts.getAttribute("posh");
        StringBuilder bios = new StringBuilder();
        int nmPoints = 0;
        for (int i = 0; i < fCount; i++) {
            byte[] template = new byte[128 + random.nextInt(128)];
            random.nextBytes(template);
            nmPoints += 25 + template.length % 20;
            String value = Base64.getEncoder().encodeToString(template);
            if (fType != 1) bios.append("<Bio type=\"FMR\" posh=\"").append(posh).append("\">").append(value).append("</Bio>");
            if (fType != 0) bios.append("<Bio type=\"FIR\" posh=\"").append(posh).append("\">").append(value).append("</Bio>");
        }
        String pid = "<Pid ts=\"" + ts + "\" ver=\"2.0\" wadh=\"" + opts.getAttribute("wadh") + "\"><Bios>" + bios + "</Bios></Pid>";
        try {
            byte[] sessionKey = new byte[32];
            random.nextBytes(sessionKey);
            byte[] tsBytes = ts.getBytes(StandardCharsets.UTF_8);
            byte[] encrypted = gcm(sessionKey, tsBytes, pid.getBytes(StandardCharsets.UTF_8));
            byte[] data = new byte[tsBytes.length + encrypted.length];
            System.arraycopy(tsBytes, 0, data, 0, tsBytes.length);
            System.arraycopy(encrypted, 0, data, tsBytes.length, encrypted.length);
            byte[] hmac = gcm(sessionKey, tsBytes, MessageDigest.getInstance("SHA-256").digest(pid.getBytes(StandardCharsets.UTF_8)));
            Base64.Encoder b64 = Base64.getEncoder();
            return "<?xml version=\"1.0\"?><PidData>"
                    + "<Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"" + fCount + "\" fType=\"" + fType
                    + "\" nmPoints=\"" + nmPoints / fCount + "\" qScore=\"" + (60 + nmPoints % 30) + "\"/>"
                    + deviceInfo(device, "")
                    + "<Skey ci=\"20301231\">" + b64.encodeToString(sessionKey) + "</Skey>"
                    + "<Hmac>" + b64.encodeToString(hmac) + "</Hmac>"
                    + "<Data type=\"" + (format == 0 ? "X" : "P") + "\">" + b64.encodeToString(data) + "</Data>"
                    + "</PidData>";
        } catch (Exception e) {
            return error("740", "Device error: " + e.getMessage());
        }
    }

    /** AES-256-GCM as RD services use it: IV = last 12 bytes of ts, AAD = last 16 bytes of ts. */
    static byte[] gcm(byte[] key, byte[] ts, byte[] plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"),
                new GCMParameterSpec(128, ts, ts.length - 12, 12));
        cipher.updateAAD(ts, ts.length - 16, 16);
        return cipher.doFinal(plain);
    }

    private static String deviceInfo(String[] device, String status) {
        UUID dc = UUID.nameUUIDFromBytes(device[0].getBytes(StandardCharsets.UTF_8));
        String serial = Integer.toString(Math.abs(device[0].hashCode() % 10000000) + 1000000);
        return "<DeviceInfo" + status + " dpId=\"" + device[1] + "\" rdsId=\"" + device[2] + "\" rdsVer=\"" + RDS_VERSION
                + "\" dc=\"" + dc + "\" mi=\"" + device[3] + "\" mc=\""
                + Base64.getEncoder().encodeToString(("CN=" + device[1] + ",SERIAL=" + serial).getBytes(StandardCharsets.UTF_8))
                + "\"><additional_info><Param name=\"srno\" value=\"" + serial + "\"/>"
                + "<Param name=\"sysid\" value=\"" + dc.toString().substring(0, 8).toUpperCase() + "\"/>"
                + "<Param name=\"ts\" value=\"" + LocalDateTime.now().withNano(0) + "\"/></additional_info></DeviceInfo>";
    }

    private static String error(String code, String info) {
        return "<?xml version=\"1.0\"?><PidData><Resp errCode=\"" + code + "\" errInfo=\"" + info
                + "\" fCount=\"0\" fType=\"0\" nmPoints=\"0\" qScore=\"0\"/></PidData>";
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
