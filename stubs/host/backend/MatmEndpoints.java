/*
 * Emulates a micro-ATM backend in memory. Each of the six routes first opens the request: it
 * RSA-decrypts the AES key from the eskey header, AES-decrypts the Base64 body, and checks the
 * body's SHA-256 against the hash header. Replies are plain JSON {status, message, data}. State
 * lives in the shared data object's "microatm" entry. `keys` stores each issued IPEK under its
 * KSN, and `verifyKeys` marks it verified. `transaction` finds the IPEK again by clearing the KSN
 * counter, derives the DUKPT PIN key, checks the PIN and moves balances between the card and the
 * agent's wallets.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The micro-ATM SDK's backend (host-only code): POST /api/microatm/{authKey, keys, verifyKeys, fetchEmvParams,
 * transactionLimits, transaction}. Requests come as HttpHelper.sendPost writes them: the body is Base64 of
 * AES-128-ECB-PKCS7 over the JSON, the AES key RSA-encrypted (PKCS#1) in the eskey header under the test
 * certificate eldevex_public_production.cer (its private key: stubs/matm-test-key.pk8), header hash = SHA-256 hex
 * of the JSON. Replies are plain JSON {status, message, data}. Data: the "microatm" key of the data file (merchants
 * enabled for micro-ATM, the readers' KEK, EMV parameters, limits, card accounts by PAN); issued device keys are
 * kept under "microatm"."devices" (KSN with its counter cleared -> serial number, clear IPEK).
 */
final class MatmEndpoints {

    private static final String PREFIX = "api/microatm/";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final HexFormat HEX = HexFormat.of().withUpperCase();

    private final BackendServer server;
    private final JsonObject matm;
    private final PrivateKey serverKey;
    private final String vendorKeyPem;

    private MatmEndpoints(BackendServer server) {
        this.server = server;
        this.matm = server.data.getAsJsonObject("microatm");
        if (!matm.has("devices")) matm.add("devices", new JsonObject());
        try {
            serverKey = KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Files.readAllBytes(Paths.get("stubs/matm-test-key.pk8"))));
            vendorKeyPem = new String(Files.readAllBytes(Paths.get("stubs/matm-vendor-key.pem")), StandardCharsets.US_ASCII);
        } catch (Exception e) {
            throw new IllegalStateException("micro-ATM keys: " + e, e);
        }
    }

    static void register(BackendServer s) {
        MatmEndpoints m = new MatmEndpoints(s);
        s.register(PREFIX + "authKey", r -> m.authKey(m.open(r)));
        s.register(PREFIX + "keys", r -> m.keys(m.open(r)));
        s.register(PREFIX + "verifyKeys", r -> m.verifyKeys(m.open(r)));
        s.register(PREFIX + "fetchEmvParams", r -> m.fetchEmvParams(m.open(r)));
        s.register(PREFIX + "transactionLimits", r -> m.transactionLimits(m.open(r)));
        s.register(PREFIX + "transaction", r -> m.transaction(m.open(r)));
    }

    // ---- request decryption ----

    /** The JSON of an encrypted SDK request; refuses (HTTP 400) a body that does not open or match its hash. */
    private JsonObject open(BackendServer.Request r) {
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, serverKey);
            byte[] aesKey = rsa.doFinal(Base64.getMimeDecoder().decode(r.headers.getOrDefault("eskey", "")));
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
            byte[] json = aes.doFinal(Base64.getMimeDecoder().decode(r.body.trim()));
            String hash = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(json));
            if (!hash.equalsIgnoreCase(r.headers.getOrDefault("hash", ""))) {
                throw new IllegalArgumentException("hash mismatch");
            }
            return JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new BackendServer.HttpStatus(400, result(false, "Bad request: " + e.getMessage()));
        }
    }

    // ---- endpoints ----

    /** The vendor key for the reader's vendor check, for merchants enabled for micro-ATM. */
    private Object authKey(JsonObject req) {
        JsonObject refused = merchantRefusal(req);
        if (refused != null) return refused;
        String b64 = Base64.getEncoder().encodeToString(vendorKeyPem.getBytes(StandardCharsets.US_ASCII));
        StringBuilder swapped = new StringBuilder();
        for (int i = 0; i + 1 < b64.length(); i += 2) swapped.append(b64.charAt(i + 1)).append(b64.charAt(i));
        JsonObject data = new JsonObject();
        data.addProperty("authKey", swapped.toString());
        return result(true, "Auth key issued", data);
    }

    /** New TMK (under the KEK), IPEK (under the TMK) and initial KSN for a reader. */
    private Object keys(JsonObject req) {
        String serial = BackendServer.str(req, "serialNumber");
        if (serial.isEmpty()) return result(false, "Serial number is required");
        byte[] kek = HEX.parseHex(BackendServer.str(matm, "kek"));
        byte[] tmk = random(16), ipek = random(16);
        String ksn = "FFFF" + HEX.formatHex(random(5)) + "E00000";
        JsonObject device = new JsonObject();
        device.addProperty("serialNumber", serial);
        device.addProperty("ipek", HEX.formatHex(ipek));
        device.addProperty("encryptedIpek", HEX.formatHex(tdes(Cipher.ENCRYPT_MODE, tmk, ipek)));
        matm.getAsJsonObject("devices").add(ksn, device);
        JsonObject data = new JsonObject();
        data.addProperty("tmk", HEX.formatHex(tdes(Cipher.ENCRYPT_MODE, kek, tmk)) + kcv(tmk));
        data.addProperty("ipek", BackendServer.str(device, "encryptedIpek"));
        data.addProperty("ksn", ksn);
        return result(true, "Keys issued", data);
    }

    /** True when the reader's check value is the KCV of the IPEK issued with that encrypted IPEK. */
    private Object verifyKeys(JsonObject req) {
        for (java.util.Map.Entry<String, JsonElement> e : matm.getAsJsonObject("devices").entrySet()) {
            JsonObject device = e.getValue().getAsJsonObject();
            if (BackendServer.str(device, "encryptedIpek").equalsIgnoreCase(BackendServer.str(req, "ipek"))) {
                boolean ok = kcv(HEX.parseHex(BackendServer.str(device, "ipek"))).equalsIgnoreCase(BackendServer.str(req, "checkValue"));
                device.addProperty("verified", ok);
                return ok ? result(true, "Keys verified") : result(false, "Key check value mismatch");
            }
        }
        return result(false, "Unknown key");
    }

    private Object fetchEmvParams(JsonObject req) {
        JsonObject refused = merchantRefusal(req);
        if (refused != null) return refused;
        JsonObject data = new JsonObject();
        data.add("emvTags", matm.get("emvTags"));
        data.add("aidList", matm.get("aidList").deepCopy());
        return result(true, "EMV parameters", data);
    }

    private Object transactionLimits(JsonObject req) {
        JsonObject refused = merchantRefusal(req);
        if (refused != null) return refused;
        JsonObject limits = matm.getAsJsonObject("limits").getAsJsonObject(BackendServer.str(req, "transactionCode"));
        if (limits == null) return result(false, "Transaction type not allowed");
        return result(true, "Transaction limits", limits.deepCopy());
    }

    /**
     * A card transaction: the PIN block is checked under the DUKPT key of pinKsn (the IPEK issued for its initial
     * KSN) against the card account's PIN. cw debits the card account and credits the agent's micro-ATM wallet; cd
     * credits the card account and debits the agent's main wallet; bi/ms return the balance; pc/rp set the new PIN;
     * ca activates the card.
     */
    private Object transaction(JsonObject req) {
        JsonObject refused = merchantRefusal(req);
        if (refused != null) return refused;
        JsonObject agent = agent(req);
        String code = BackendServer.str(req, "transactionCode");
        JsonObject limits = matm.getAsJsonObject("limits").getAsJsonObject(code);
        if (limits == null) return result(false, "Transaction type not allowed");
        JsonObject cardData = req.has("cardData") && req.get("cardData").isJsonObject() ? req.getAsJsonObject("cardData") : new JsonObject();
        String pan = BackendServer.str(cardData, "pan");
        JsonObject card = matm.getAsJsonObject("cards").getAsJsonObject(pan);
        if (card == null) return result(false, "Card not supported");
        byte[] ipek = deviceIpek(BackendServer.str(req, "pinKsn"));
        if (ipek == null) return result(false, "Unknown key serial number");
        String pin = pin(ipek, HEX.parseHex(BackendServer.str(req, "pinKsn")), BackendServer.str(cardData, "pinBlock"), pan);
        boolean newPinOnly = code.equals("pc") || code.equals("rp");
        if (!newPinOnly && !BackendServer.str(card, "pin").equals(pin)) return result(false, "Incorrect PIN");
        if (!code.equals("ca") && !card.get("active").getAsBoolean()) return result(false, "Card is not active");

        double amount = 0;
        if (code.equals("cw") || code.equals("cd")) {
            amount = BackendServer.amount(BackendServer.str(req, "amount"), Double.NaN);
            if (Double.isNaN(amount)) return result(false, "Invalid amount");
            if (amount < limits.get("minAmount").getAsDouble() || amount > limits.get("maxAmount").getAsDouble()) {
                return result(false, "Amount must be between " + limits.get("minAmount").getAsString() + " and "
                        + limits.get("maxAmount").getAsString());
            }
        }
        String message;
        double closing;
        switch (code) {
            case "cw":
                if (card.get("balance").getAsDouble() < amount) return result(false, "Insufficient funds in account");
                addToCard(card, -amount);
                closing = BackendServer.credit(agent, "microatmbalance", amount);
                message = "Cash withdrawal successful";
                break;
            case "cd":
                if (BackendServer.balance(agent, "mainwallet") < amount) return result(false, "Insufficient wallet balance");
                closing = BackendServer.credit(agent, "mainwallet", -amount);
                addToCard(card, amount);
                message = "Cash deposit successful";
                break;
            case "pc":
            case "rp":
                byte[] nextKsn = HEX.parseHex(BackendServer.str(req, "pinKsn"));
                String newPin = pin(ipek, nextKsn, BackendServer.str(cardData, "newPinBlock"), pan);
                if (newPin == null) return result(false, "Invalid new PIN");
                card.addProperty("pin", newPin);
                closing = BackendServer.balance(agent, "microatmbalance");
                message = code.equals("pc") ? "PIN changed successfully" : "PIN reset successful";
                break;
            case "ca":
                card.addProperty("active", true);
                closing = BackendServer.balance(agent, "microatmbalance");
                message = "Card activated successfully";
                break;
            default:
                closing = BackendServer.balance(agent, "microatmbalance");
                message = code.equals("ms") ? "Mini statement fetched" : "Balance enquiry successful";
        }
        String rrn = String.valueOf(100000000000L + RANDOM.nextInt(900000000));
        JsonObject txn = new JsonObject();
        txn.addProperty("product", "microatm");
        txn.addProperty("type", code);
        txn.addProperty("amount", amount);
        txn.addProperty("status", "success");
        txn.addProperty("number", "XXXXXXXX" + pan.substring(pan.length() - 4));
        txn.addProperty("provider", BackendServer.str(card, "bank"));
        txn.addProperty("refno", rrn);
        txn.addProperty("balance", closing);
        txn = server.record(agent, txn);
        JsonObject o = result(true, message);
        o.addProperty("rrn", rrn);
        o.addProperty("transactionId", BackendServer.str(txn, "txnid"));
        o.addProperty("transAmount", String.format("%.2f", amount));
        o.addProperty("balanceAmount", String.format("%.2f", card.get("balance").getAsDouble()));
        return o;
    }

    // ---- helpers ----

    private JsonObject agent(JsonObject req) {
        return server.userById(BackendServer.str(req, "merchantDataId"));
    }

    /** A refusal reply when the merchant is unknown or not enabled for micro-ATM, else null. */
    private JsonObject merchantRefusal(JsonObject req) {
        JsonObject agent = agent(req);
        if (agent == null) return result(false, "Merchant not found");
        JsonArray enabled = matm.getAsJsonArray("merchants");
        if (!enabled.contains(agent.get("id"))) return result(false, "Micro ATM service is not enabled for this merchant");
        return null;
    }

    /** The clear IPEK issued for the initial KSN of ksnHex (its 21-bit counter cleared). */
    private byte[] deviceIpek(String ksnHex) {
        if (ksnHex.length() != 20) return null;
        byte[] ksn = HEX.parseHex(ksnHex);
        ksn[7] &= (byte) 0xE0;
        ksn[8] = 0;
        ksn[9] = 0;
        JsonElement device = matm.getAsJsonObject("devices").get(HEX.formatHex(ksn));
        return device == null ? null : HEX.parseHex(BackendServer.str(device.getAsJsonObject(), "ipek"));
    }

    /** The PIN in an ISO 9564 format-0 PIN block encrypted under the DUKPT PIN key of ksn, or null. */
    private static String pin(byte[] ipek, byte[] ksn, String pinBlockHex, String pan) {
        if (pinBlockHex.length() != 16 || pan.length() < 13) return null;
        byte[] block = tdes(Cipher.DECRYPT_MODE, dukptPinKey(ipek, ksn), HEX.parseHex(pinBlockHex));
        String digits = pan.substring(0, pan.length() - 1);
        byte[] panBlock = HEX.parseHex("0000" + digits.substring(digits.length() - 12));
        for (int i = 0; i < 8; i++) block[i] ^= panBlock[i];
        String field = HEX.formatHex(block);
        int len = Integer.parseInt(field.substring(0, 2), 16);
        if (field.charAt(0) != '0' || len < 4 || len > 12) return null;
        return field.substring(2, 2 + len);
    }

    /** ANSI X9.24-1 DUKPT: the transaction key of ksn derived from the IPEK, with the PIN variant applied. */
    private static byte[] dukptPinKey(byte[] ipek, byte[] ksn) {
        byte[] key = ipek.clone();
        long reg = 0;
        for (int i = 2; i < 10; i++) reg = (reg << 8) | (ksn[i] & 0xFF);
        long counter = reg & 0x1FFFFFL;
        reg &= ~0x1FFFFFL;
        for (long bit = 0x100000L; bit > 0; bit >>= 1) {
            if ((counter & bit) == 0) continue;
            reg |= bit;
            byte[] data = new byte[8];
            for (int i = 0; i < 8; i++) data[i] = (byte) (reg >>> (56 - 8 * i));
            byte[] right = nonReversibleKey(key, data);
            byte[] variant = key.clone();
            for (int i : new int[]{0, 1, 2, 3, 8, 9, 10, 11}) variant[i] ^= (byte) 0xC0;
            byte[] left = nonReversibleKey(variant, data);
            key = new byte[16];
            System.arraycopy(left, 0, key, 0, 8);
            System.arraycopy(right, 0, key, 8, 8);
        }
        key[7] ^= (byte) 0xFF;
        key[15] ^= (byte) 0xFF;
        return key;
    }

    private static byte[] nonReversibleKey(byte[] key, byte[] data) {
        byte[] out = new byte[8];
        for (int i = 0; i < 8; i++) out[i] = (byte) (data[i] ^ key[8 + i]);
        try {
            Cipher des = Cipher.getInstance("DES/ECB/NoPadding");
            des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key, 8), "DES"));
            out = des.doFinal(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        for (int i = 0; i < 8; i++) out[i] ^= key[8 + i];
        return out;
    }

    private static void addToCard(JsonObject card, double amount) {
        card.addProperty("balance", Math.round((card.get("balance").getAsDouble() + amount) * 100) / 100.0);
    }

    /** First 6 hex digits of the key's encryption of eight zero bytes. */
    private static String kcv(byte[] key) {
        return HEX.formatHex(tdes(Cipher.ENCRYPT_MODE, key, new byte[8])).substring(0, 6);
    }

    private static byte[] tdes(int mode, byte[] key, byte[] data) {
        try {
            byte[] k = Arrays.copyOf(key, 24);
            System.arraycopy(key, 0, k, 16, 8);
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(k, "DESede"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] random(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    private static JsonObject result(boolean status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject result(boolean status, String message, JsonElement data) {
        JsonObject o = result(status, message);
        o.add("data", data);
        return o;
    }
}
