/*
 * Stand-in for an "AF"-protocol card reader, the device the card-reader SDK (app.cardreader)
 * drives over classic Bluetooth. No such device exists here, so this plays one at the other end
 * of Robolectric's Bluetooth socket: it reads each framed command the SDK writes and answers with
 * the frames the SDK parses, computed from the command and from what it holds (a card, a PIN).
 */
package afreader;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.pm.PackageManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothSocket;

public final class AfReader {

    public static final String ADDRESS = "00:11:22:33:AF:01";
    public static final String NAME = "AF-M01";
    public static final String SERIAL = "AF10000001";
    public static final String KSN = "FFFF9876543210E00001";
    public static final String FIRMWARE = "AF01.02.03";
    /** The reader's PIN key: 16 bytes 0xAA (the SDK's KeyConstants.defaultKey). */
    private static final byte[] PIN_KEY = fill(16, (byte) 0xAA);

    /** A card the reader can be given: 1 magnetic, 2 chip, 3 contactless. */
    public static final class Card {
        public final int type;
        public final String pan;
        public final String expiry;
        public final String serviceCode;

        public Card(int type, String pan, String expiry, String serviceCode) {
            this.type = type;
            this.pan = pan;
            this.expiry = expiry;
            this.serviceCode = serviceCode;
        }

        public String track2() {
            return pan + "D" + expiry + serviceCode + "0000000";
        }
    }

    private final InputStream fromApp;
    private final OutputStream toApp;
    private volatile Card card;
    private volatile String pin;
    private int atc = 0;

    private AfReader(InputStream fromApp, OutputStream toApp) {
        this.fromApp = fromApp;
        this.toApp = toApp;
    }

    /**
     * Puts the reader in range of the Robolectric phone (classic Bluetooth on) and starts it
     * answering on the RFCOMM socket that the SDK opens to {@link #ADDRESS}.
     */
    public static AfReader plugIn(Context context) throws IOException {
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName(NAME);
        // Robolectric hands every RFCOMM socket request the same socket, so this is the SDK's.
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(
                UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        ShadowBluetoothSocket shadow = Shadow.extract(socket);
        AfReader reader = new AfReader(shadow.getOutputStreamSink(), shadow.getInputStreamFeeder());
        Thread thread = new Thread(reader::serve, "AfReader");
        thread.setDaemon(true);
        thread.start();
        return reader;
    }

    /** The cardholder swipes, inserts or taps the card. */
    public void present(Card card) {
        this.card = card;
    }

    /** The cardholder takes the card away. */
    public void takeCardAway() {
        this.card = null;
    }

    /** The cardholder keys in this PIN when the reader asks for one. */
    public void enterPin(String pin) {
        this.pin = pin;
    }

    private void serve() {
        try {
            while (true) {
                byte[] frame = readFrame();
                byte[] reply = answer(frame[5] & 0xFF, frame[6] & 0xFF, frame[7],
                        tlv(Arrays.copyOfRange(frame, 8, frame.length - 2)));
                toApp.write(reply);
                toApp.flush();
            }
        } catch (IOException | InterruptedException e) {
            // the SDK closed the socket
        }
    }

    /** "AF", BCD length of '/'+cmd+cmd+seq+payload, those bytes, ETX, LRC. */
    private byte[] readFrame() throws IOException, InterruptedException {
        byte[] head = readFully(4);
        int length = Integer.parseInt(String.format("%02X%02X", head[2], head[3]));
        byte[] rest = readFully(length + 2);
        byte[] frame = new byte[4 + rest.length];
        System.arraycopy(head, 0, frame, 0, 4);
        System.arraycopy(rest, 0, frame, 4, rest.length);
        return frame;
    }

    private byte[] readFully(int count) throws IOException, InterruptedException {
        byte[] data = new byte[count];
        int read = 0;
        while (read < count) {
            // Polling avoids the pipe's "write end dead" check when an SDK thread has ended.
            if (fromApp.available() == 0) {
                Thread.sleep(5);
                continue;
            }
            int n = fromApp.read(data, read, count - read);
            if (n < 0) throw new IOException("closed");
            read += n;
        }
        return data;
    }

    private byte[] answer(int cmd1, int cmd2, byte seq, Map<String, byte[]> request) throws InterruptedException {
        int command = (cmd1 << 8) | cmd2;
        // The EMV commands wrap their terminal data in tag 01.
        Map<String, byte[]> in = request.containsKey("01") && cmd1 == 0x1C ? tlv(request.get("01")) : request;
        switch (command) {
            case 0xF101: { // device information
                Map<String, byte[]> out = new LinkedHashMap<>();
                out.put("01", SERIAL.getBytes());
                out.put("02", new byte[]{1});
                out.put("06", KSN.getBytes());
                out.put("08", new byte[]{1});
                out.put("0C", FIRMWARE.getBytes());
                return reply(cmd1, cmd2, seq, "00", out);
            }
            case 0xD121: { // wait for a card
                int seconds = request.containsKey("02") ? request.get("02")[0] & 0xFF : 30;
                Card found = waitForCard(seconds * 1000L);
                if (found == null) return reply(cmd1, cmd2, seq, "07", null);
                Map<String, byte[]> out = new LinkedHashMap<>();
                out.put("01", new byte[]{(byte) found.type});
                out.put("02", hex(KSN));
                return reply(cmd1, cmd2, seq, "00", out);
            }
            case 0xD122: { // magnetic tracks
                Card found = card;
                if (found == null || found.type != 1) return reply(cmd1, cmd2, seq, "06", null);
                Map<String, byte[]> out = new LinkedHashMap<>();
                out.put("01", new byte[]{0});
                out.put("05", hex(padF(found.pan)));
                out.put("06", hex(found.expiry));
                out.put("08", hex(padF(found.serviceCode)));
                out.put("0A", hex(padF(found.track2())));
                return reply(cmd1, cmd2, seq, "00", out);
            }
            case 0x1C05:
            case 0x1C08: { // EMV transaction on the chip (contact or contactless)
                Card found = waitForCard(1000);
                if (found == null) return reply(cmd1, cmd2, seq, "02", null);
                return reply(cmd1, cmd2, seq, "00", wrap(emvData(found, in)));
            }
            case 0x1C06: { // issuer reply: approve when the authorisation code (8A) is "00"
                boolean approved = Arrays.equals(in.get("8A"), "00".getBytes());
                Map<String, byte[]> out = new LinkedHashMap<>();
                out.put("02", new byte[]{(byte) atc});
                out.put("DF75", new byte[]{(byte) (approved ? 1 : 2)});
                out.put("DF76", new byte[]{0});
                return reply(cmd1, cmd2, seq, "00", wrap(out));
            }
            case 0x1E0B: { // PIN entry on the keypad, ISO format 0 block under the PIN key
                Card found = card;
                long deadline = System.currentTimeMillis() + 2000;
                while (pin == null && System.currentTimeMillis() < deadline) Thread.sleep(10);
                if (pin == null || found == null) return reply(cmd1, cmd2, seq, "07", null);
                Map<String, byte[]> out = new LinkedHashMap<>();
                out.put("01", pinBlock(pin, found.pan));
                return reply(cmd1, cmd2, seq, "00", out);
            }
            case 0x1E05: { // MAC: the first 8 bytes of the data under the PIN key
                Map<String, byte[]> out = new LinkedHashMap<>();
                out.put("01", des(Arrays.copyOf(request.get("01"), 8)));
                return reply(cmd1, cmd2, seq, "00", out);
            }
            case 0x1C13: { // public key
                Map<String, byte[]> out = new LinkedHashMap<>();
                out.put("01", sha256(SERIAL.getBytes()));
                return reply(cmd1, cmd2, seq, "00", out);
            }
            default: // key loading, display, cancel and other settings are acknowledged
                return reply(cmd1, cmd2, seq, "00", null);
        }
    }

    private Card waitForCard(long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (card == null && System.currentTimeMillis() < deadline) Thread.sleep(10);
        return card;
    }

    /** The chip's answer, computed from the terminal data of the request. */
    private Map<String, byte[]> emvData(Card found, Map<String, byte[]> in) {
        atc++;
        byte[] amount = in.containsKey("9F02") ? in.get("9F02") : new byte[6];
        byte[] date = in.containsKey("9A") ? in.get("9A") : new byte[3];
        byte[] atcBytes = {0, (byte) atc};
        Map<String, byte[]> out = new LinkedHashMap<>();
        out.put("5A", hex(padF(found.pan)));
        out.put("57", hex(padF(found.track2())));
        out.put("5F24", hex(found.expiry + "31"));
        out.put("5F34", new byte[]{1});
        out.put("9F02", amount);
        out.put("9F03", new byte[6]);
        out.put("9A", date);
        out.put("9C", in.containsKey("9C") ? in.get("9C") : new byte[1]);
        out.put("5F2A", hex("0356"));
        out.put("9F1A", hex("0356"));
        out.put("82", hex("3C00"));
        out.put("84", hex("A0000005241010"));
        out.put("9F06", hex("A0000005241010"));
        out.put("95", new byte[5]);
        out.put("9F10", hex("0110A00000000000"));
        out.put("9F27", new byte[]{(byte) 0x80});
        out.put("9F33", hex("E0F8C8"));
        out.put("9F34", hex("420300"));
        out.put("9F35", new byte[]{0x22});
        out.put("9F36", atcBytes);
        out.put("9F37", Arrays.copyOf(sha256(concat(amount, date)), 4));
        out.put("9F41", new byte[]{0, 0, 0, (byte) atc});
        out.put("9F26", Arrays.copyOf(sha256(concat(hex(padF(found.pan)), concat(amount, concat(date, atcBytes)))), 8));
        out.put("DF75", hex("9099"));
        return out;
    }

    private static byte[] pinBlock(String pin, String pan) {
        byte[] pinField = hex(padF(String.format("%02d", pin.length()) + pin + "FFFFFFFFFFFFFF").substring(0, 16));
        byte[] panField = hex("0000" + pan.substring(pan.length() - 13, pan.length() - 1));
        byte[] block = new byte[8];
        for (int i = 0; i < 8; i++) block[i] = (byte) (pinField[i] ^ panField[i]);
        return des(block);
    }

    private static byte[] des(byte[] block) {
        try {
            byte[] key = Arrays.copyOf(PIN_KEY, 24);
            System.arraycopy(PIN_KEY, 0, key, 16, 8);
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"));
            return cipher.doFinal(block);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- frames and TLV ----

    /** "AF", binary length of the data, data ('/', cmd, cmd, seq, status, TLV), ETX, LRC. */
    private static byte[] reply(int cmd1, int cmd2, byte seq, String status, Map<String, byte[]> body) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.write('/');
        data.write(cmd1);
        data.write(cmd2);
        data.write(seq);
        data.write(status.charAt(0));
        data.write(status.charAt(1));
        if (body != null) {
            byte[] tlv = encode(body);
            data.write(tlv, 0, tlv.length);
        }
        byte[] payload = data.toByteArray();
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write('A');
        frame.write('F');
        frame.write(payload.length >> 8);
        frame.write(payload.length & 0xFF);
        frame.write(payload, 0, payload.length);
        int lrc = 0;
        byte[] checked = frame.toByteArray();
        for (int i = 2; i < checked.length; i++) lrc ^= checked[i] & 0xFF;
        frame.write(0x03);
        frame.write(lrc);
        return frame.toByteArray();
    }

    private static Map<String, byte[]> wrap(Map<String, byte[]> inner) {
        Map<String, byte[]> out = new LinkedHashMap<>();
        out.put("01", encode(inner));
        return out;
    }

    private static byte[] encode(Map<String, byte[]> items) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, byte[]> item : items.entrySet()) {
            byte[] tag = hex(item.getKey());
            byte[] value = item.getValue();
            out.write(tag, 0, tag.length);
            if (value.length > 0xFF) {
                out.write(0x82);
                out.write(value.length >> 8);
                out.write(value.length & 0xFF);
            } else {
                if (value.length > 0x7F) out.write(0x81);
                out.write(value.length);
            }
            out.write(value, 0, value.length);
        }
        return out.toByteArray();
    }

    private static Map<String, byte[]> tlv(byte[] data) {
        Map<String, byte[]> items = new LinkedHashMap<>();
        int pos = 0;
        try {
            // Payloads that are not TLV (a bare flag byte) end the parse with what was read.
            while (pos < data.length - 1) {
                int start = pos;
                if ((data[pos++] & 0x1F) == 0x1F) {
                    while (pos < data.length - 1 && (data[pos] & 0x80) != 0) pos++;
                    pos++;
                }
                String tag = toHex(Arrays.copyOfRange(data, start, pos));
                int length = data[pos++] & 0xFF;
                if (length > 0x80) {
                    int count = length - 0x80;
                    length = 0;
                    for (int i = 0; i < count; i++) length = (length << 8) | (data[pos++] & 0xFF);
                }
                if (pos + length > data.length) break;
                items.put(tag, Arrays.copyOfRange(data, pos, pos + length));
                pos += length;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // keep what was read
        }
        return items;
    }

    private static String padF(String digits) {
        return digits.length() % 2 == 0 ? digits : digits + "F";
    }

    private static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) builder.append(String.format("%02X", b));
        return builder.toString();
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    private static byte[] fill(int count, byte value) {
        byte[] bytes = new byte[count];
        Arrays.fill(bytes, value);
        return bytes;
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
