// Stand-in for the MoreFun mPOS SDK (com.mf.mpos), which no registry serves. A simulated card reader:
// - posConnected() is true unless a test clears `connected`;
// - vendorVerify checks an RSA PKCS#1 signature of the challenge against the vendor public key held
//   in the reader (its private half, stubs/matm-vendor-key.pem, is what the backend issues as auth key);
// - LoadMainKey takes the TMK encrypted under the reader's KEK and refuses it when its KCV does not match;
//   LoadDukpt takes the IPEK encrypted under that TMK and answers the clear IPEK's KCV as check value;
// - SetEmvParamTlv, ICAidManage and ICPublicKeyManage keep the EMV tables;
// - ReadCard and InputPin give the test card below, with an ISO 9564 format-0 PIN block encrypted under
//   the ANSI X9.24 DUKPT PIN key of the next KSN, and that KSN.
package com.mf.mpos.pub;

import com.mf.mpos.pub.param.ReadCardParam;
import com.mf.mpos.pub.result.ConnectPosResult;
import com.mf.mpos.pub.result.ICAidResult;
import com.mf.mpos.pub.result.ICPublicKeyResult;
import com.mf.mpos.pub.result.InputPinResult;
import com.mf.mpos.pub.result.LoadDukptResult;
import com.mf.mpos.pub.result.LoadKekResult;
import com.mf.mpos.pub.result.LoadMainKeyResult;
import com.mf.mpos.pub.result.ReadCardResult;
import com.mf.mpos.pub.result.ReadPosInfoResult;
import com.mf.mpos.util.Misc;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Controler {

    public static boolean connected = true;
    public static String serialNumber = "MF910T0000001";
    public static String posVersion = "MF91-1.0.8";
    /** X.509 SubjectPublicKeyInfo (Base64) of the vendor key pair. */
    public static String vendorPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDBscZwPuVDSR3D0ECVQ8pAtR4kDpmVyD6BEMyVijcwwgpSI6XcDtUgWjoQYTtNQfZTaCrJtflXzPQZVN9vznOhCxn7NIZENpN1oGWFmAt4khy654uuVx8ebVtJv1xm1J9IzK4W1cgijLZ0lmxJG4/Ww2TnLBd+HOhI31jBhkKYHQIDAQAB";
    /** The reader's key-encryption key (clear, 16 bytes hex), injected at the factory. */
    public static String kek = "404142434445464748494A4B4C4D4E4F";

    /** The test card: 2 IC, 1 magnetic stripe, 3 contactless. A null pin cancels the PIN entry. */
    public static int cardType = 2;
    public static String cardPan = "6521500000001234";
    public static String cardPanSequence = "01";
    public static String cardExpiry = "2912";
    public static String cardServiceCode = "620";
    public static String cardAid = "A0000005241010";
    public static String pin = "1234";

    private static byte[] tmk;
    private static byte[] ipek;
    private static byte[] ksn;
    private static String emvParams;
    private static final List<String> aids = new ArrayList<>();
    private static final List<String> caPublicKeys = new ArrayList<>();
    private static int atc;

    public static boolean posConnected() {
        return connected;
    }

    /**
     * connectPos ignores mac and at once marks the reader connected without reaching any device.
     * The SDK instead connects to the reader at that address, which can fail.
     */
    public static ConnectPosResult connectPos(String mac) {
        ConnectPosResult result = new ConnectPosResult();
        connected = true;
        result.bConnected = true;
        return result;
    }

    public static void disconnectPos() {
        connected = false;
    }

    /**
     * CancelComm does nothing here, while the SDK stops the exchange under way with the reader.
     * Every call in this class returns at once, so nothing is ever pending to stop.
     */
    public static void CancelComm() {
    }

    /**
     * ReadPosInfo2 answers the static serialNumber and posVersion fields without querying a
     * device, so a test changes what it reports by assigning those fields.
     */
    public static ReadPosInfoResult ReadPosInfo2() {
        ReadPosInfoResult result = new ReadPosInfoResult();
        result.sn = serialNumber;
        result.posVer = posVersion;
        return result;
    }

    /** True when sig, opened with the vendor public key, is src. */
    public static boolean vendorVerify(byte[] src, byte[] sig) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.getDecoder().decode(vendorPublicKey)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return Arrays.equals(src, cipher.doFinal(sig));
        } catch (Exception e) {
            return false;
        }
    }

    public static LoadKekResult LoadKek(CommEnum.KEKTYPE type, byte[] part1, byte[] part2, byte[] kcv) {
        LoadKekResult result = new LoadKekResult();
        byte[] key = concat(part1, part2);
        result.loadResult = Arrays.equals(kcv, checkValue(key));
        if (result.loadResult) {
            kek = Misc.hex2asc(key);
        }
        return result;
    }

    public static LoadMainKeyResult LoadMainKey(CommEnum.MAINKEYENCRYPT encrypt, CommEnum.KEYINDEX index,
                                                CommEnum.MAINKEYTYPE type, byte[] part1, byte[] part2, byte[] kcv) {
        LoadMainKeyResult result = new LoadMainKeyResult();
        byte[] key = concat(part1, part2);
        if (encrypt == CommEnum.MAINKEYENCRYPT.KEK) {
            key = tdes(Cipher.DECRYPT_MODE, Misc.asc2hex(kek), key);
        }
        result.loadResult = key != null && Arrays.equals(kcv, checkValue(key));
        if (result.loadResult) {
            tmk = key;
        }
        return result;
    }

    public static LoadDukptResult LoadDukpt(byte keyType, CommEnum.KEYINDEX index, byte[] encryptedIpek, byte[] initialKsn) {
        LoadDukptResult result = new LoadDukptResult();
        byte[] clear = tmk == null || encryptedIpek == null || encryptedIpek.length != 16 ? null
                : tdes(Cipher.DECRYPT_MODE, tmk, encryptedIpek);
        result.loadResult = clear != null && initialKsn != null && initialKsn.length == 10;
        if (result.loadResult) {
            ipek = clear;
            ksn = initialKsn.clone();
            result.checkvalue = checkValue(clear);
        }
        return result;
    }

    public static boolean SetEmvParamTlv(String tlv) {
        try {
            int i = 0;
            while (i < tlv.length()) {
                int tagLen = (Integer.parseInt(tlv.substring(i, i + 2), 16) & 0x1F) == 0x1F ? 4 : 2;
                int len = Integer.parseInt(tlv.substring(i + tagLen, i + tagLen + 2), 16);
                i += tagLen + 2 + len * 2;
            }
            if (i != tlv.length() || tlv.isEmpty()) {
                return false;
            }
            emvParams = tlv;
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static ICAidResult ICAidManage(CommEnum.ICAIDACTION action, byte[] aid) {
        ICAidResult result = new ICAidResult();
        if (action == CommEnum.ICAIDACTION.CLEAR) {
            aids.clear();
        } else {
            aids.add(Misc.hex2asc(aid));
        }
        result.commResult = CommEnum.COMMRET.NOERROR;
        return result;
    }

    public static ICPublicKeyResult ICPublicKeyManage(CommEnum.ICPUBLICKEYACTION action, byte[] key) {
        ICPublicKeyResult result = new ICPublicKeyResult();
        if (action == CommEnum.ICPUBLICKEYACTION.CLEAR) {
            caPublicKeys.clear();
        } else {
            caPublicKeys.add(Misc.hex2asc(key));
        }
        result.commResult = CommEnum.COMMRET.NOERROR;
        return result;
    }

    /**
     * ReadCard returns at once with the static test card instead of waiting for a card to be
     * presented, and it ignores the card timeout and pinMaxLen in param. When getPinInput() is 1
     * and pin is not null, it builds the PIN block itself rather than taking entry on the reader's
     * keypad. Each call advances the KSN once, so ksn, pin_ksn, mag_ksn and mac_ksn all carry that
     * same new value.
     */
    public static ReadCardResult ReadCard(ReadCardParam param) {
        ReadCardResult result = new ReadCardResult();
        if (!connected || ipek == null) {
            result.commResult = CommEnum.COMMRET.ERROR;
            return result;
        }
        result.commResult = CommEnum.COMMRET.NOERROR;
        result.cardType = cardType;
        result.pan = cardPan;
        result.pansn = cardPanSequence;
        result.expData = cardExpiry;
        result.track2 = cardPan + "D" + cardExpiry + cardServiceCode + "0000000000";
        if (cardType == 2 || cardType == 3) {
            result.icData = icData(param);
        }
        result.ksn = Misc.hex2asc(nextKsn());
        result.pin_ksn = result.ksn;
        result.mag_ksn = result.ksn;
        result.mac_ksn = result.ksn;
        if (param.getPinInput() == 1 && pin != null) {
            result.pinblock = Misc.hex2asc(pinBlock(cardPan));
        }
        return result;
    }

    /**
     * InputPin takes no keypad entry and ignores timeout. It answers the static pin, or CANCEL
     * when pin is null or longer than maxLen, and only the OK case advances the KSN.
     */
    public static InputPinResult InputPin(byte maxLen, byte timeout, String pan) {
        InputPinResult result = new InputPinResult();
        if (!connected || ipek == null) {
            result.commResult = CommEnum.COMMRET.ERROR;
            return result;
        }
        result.commResult = CommEnum.COMMRET.NOERROR;
        if (pin == null || pin.length() > maxLen) {
            result.keyType = CommEnum.POSKEYTYPE.CANCEL;
            return result;
        }
        result.keyType = CommEnum.POSKEYTYPE.OK;
        result.pinKsn = nextKsn();
        result.pinBlock = pinBlock(pan);
        return result;
    }

    private static String icData(ReadCardParam param) {
        String date = new SimpleDateFormat("yyMMdd").format(new Date());
        String amount = String.format("%012d", param.getAmount());
        byte[] un = new byte[4];
        new SecureRandom().nextBytes(un);
        atc++;
        String atcHex = String.format("%04X", atc);
        String sn = Misc.hex2asc(serialNumber.substring(serialNumber.length() - 8).getBytes());
        String cryptogram = "";
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(
                    (cardPan + amount + date + atcHex + Misc.hex2asc(un)).getBytes());
            cryptogram = Misc.hex2asc(Arrays.copyOf(tdes(Cipher.ENCRYPT_MODE, ipek, Arrays.copyOf(digest, 8)), 8));
        } catch (Exception ignored) {
        }
        StringBuilder tlv = new StringBuilder();
        for (Object tag : param.getTags()) {
            int t = (Integer) tag;
            String value;
            switch (t) {
                case EmvTagDef.EMV_TAG_9F02_TM_AUTHAMNTN: value = amount; break;
                case EmvTagDef.EMV_TAG_9F03_TM_OTHERAMNTN: value = "000000000000"; break;
                case EmvTagDef.EMV_TAG_9F26_IC_AC: value = cryptogram; break;
                case EmvTagDef.EMV_TAG_9F27_IC_CID: value = "80"; break;
                case EmvTagDef.EMV_TAG_9F10_IC_ISSAPPDATA: value = "0110A00000220000000000000000000000FF"; break;
                case EmvTagDef.EMV_TAG_9F37_TM_UNPNUM: value = Misc.hex2asc(un); break;
                case EmvTagDef.EMV_TAG_9F36_IC_ATC: value = atcHex; break;
                case EmvTagDef.EMV_TAG_95_TM_TVR: value = "0000000000"; break;
                case EmvTagDef.EMV_TAG_9A_TM_TRANSDATE: value = date; break;
                case EmvTagDef.EMV_TAG_9C_TM_TRANSTYPE: value = String.format("%02X", param.getEmvTransactionType()); break;
                case EmvTagDef.EMV_TAG_5F2A_TM_CURCODE: value = "0356"; break;
                case EmvTagDef.EMV_TAG_9F1A_TM_CNTRYCODE: value = "0356"; break;
                case EmvTagDef.EMV_TAG_82_IC_AIP: value = "1980"; break;
                case EmvTagDef.EMV_TAG_9F33_TM_CAP: value = "E0F8C8"; break;
                case EmvTagDef.EMV_TAG_9F34_TM_CVMRESULT: value = "420300"; break;
                case EmvTagDef.EMV_TAG_9F35_TM_TERMTYPE: value = "22"; break;
                case EmvTagDef.EMV_TAG_9F1E_TM_IFDSN: value = sn; break;
                case EmvTagDef.EMV_TAG_84_IC_DFNAME:
                case EmvTagDef.EMV_TAG_9F06_TM_AID: value = cardAid; break;
                case EmvTagDef.EMV_TAG_9F09_TM_APPVERNO: value = "0002"; break;
                case EmvTagDef.EMV_TAG_9F41_TM_TRSEQCNTR: value = String.format("%08d", atc); break;
                case EmvTagDef.EMV_TAG_9F07_IC_AUC: value = "FF00"; break;
                default: continue;
            }
            tlv.append(Integer.toHexString(t).toUpperCase()).append(String.format("%02X", value.length() / 2)).append(value);
        }
        return tlv.toString();
    }

    /** Advances the 21-bit transaction counter of the KSN. */
    private static byte[] nextKsn() {
        long low = 0;
        for (int i = 2; i < 10; i++) {
            low = (low << 8) | (ksn[i] & 0xFF);
        }
        low = (low & ~0x1FFFFFL) | (((low & 0x1FFFFFL) + 1) & 0x1FFFFFL);
        for (int i = 9; i >= 2; i--) {
            ksn[i] = (byte) low;
            low >>>= 8;
        }
        return ksn.clone();
    }

    /** ISO 9564 format 0 PIN block, encrypted under the DUKPT PIN key of the current KSN. */
    private static byte[] pinBlock(String pan) {
        String pinField = String.format("%02d", pin.length()) + pin + "FFFFFFFFFFFFFF";
        String digits = pan.substring(0, pan.length() - 1);
        String panField = "0000" + ("000000000000" + digits).substring(digits.length());
        byte[] block = Misc.asc2hex(pinField.substring(0, 16));
        byte[] panBlock = Misc.asc2hex(panField);
        for (int i = 0; i < 8; i++) {
            block[i] ^= panBlock[i];
        }
        return tdes(Cipher.ENCRYPT_MODE, dukptPinKey(ipek, ksn), block);
    }

    /** ANSI X9.24-1 DUKPT: the current transaction key of ksn, with the PIN variant applied. */
    static byte[] dukptPinKey(byte[] initialKey, byte[] keySerial) {
        byte[] key = initialKey.clone();
        long reg = 0;
        for (int i = 2; i < 10; i++) {
            reg = (reg << 8) | (keySerial[i] & 0xFF);
        }
        long counter = reg & 0x1FFFFFL;
        reg &= ~0x1FFFFFL;
        for (long bit = 0x100000L; bit > 0; bit >>= 1) {
            if ((counter & bit) != 0) {
                reg |= bit;
                byte[] data = new byte[8];
                for (int i = 0; i < 8; i++) {
                    data[i] = (byte) (reg >>> (56 - 8 * i));
                }
                byte[] right = keyHalf(key, data);
                byte[] variant = key.clone();
                for (int i : new int[]{0, 1, 2, 3, 8, 9, 10, 11}) {
                    variant[i] ^= (byte) 0xC0;
                }
                key = concat(keyHalf(variant, data), right);
            }
        }
        key[7] ^= (byte) 0xFF;
        key[15] ^= (byte) 0xFF;
        return key;
    }

    private static byte[] keyHalf(byte[] key, byte[] data) {
        byte[] out = new byte[8];
        for (int i = 0; i < 8; i++) {
            out[i] = (byte) (data[i] ^ key[8 + i]);
        }
        try {
            Cipher des = Cipher.getInstance("DES/ECB/NoPadding");
            des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key, 8), "DES"));
            out = des.doFinal(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        for (int i = 0; i < 8; i++) {
            out[i] ^= key[8 + i];
        }
        return out;
    }

    /** First 3 bytes of the key's encryption of zeros. */
    private static byte[] checkValue(byte[] key) {
        byte[] zeros = tdes(Cipher.ENCRYPT_MODE, key, new byte[8]);
        return zeros == null ? null : Arrays.copyOf(zeros, 3);
    }

    private static byte[] tdes(int mode, byte[] key, byte[] data) {
        try {
            byte[] k = key.length == 16 ? concat(key, Arrays.copyOf(key, 8)) : key;
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(k, "DESede"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
