package app.crypto;

import util.StringUtil;

import java.security.SecureRandom;
import java.util.Random;

public final class PinBlockFormatter {

    private static String logTag = "AFPackageOrder";

    private static char mapFieldCodeToChar(int fieldCode) {
        char result;
        switch (fieldCode) {
            case 4: result = '\u0001'; break;
            case 5: result = '\u0002'; break;
            default: {
                switch (fieldCode) {
                    case 19: result = '\r'; break;
                    case 39: result = '\u0016'; break;
                    case 20: result = '\u000e'; break;
                    case 28: result = '\u0012'; break;
                    case 255: result = '\u0019'; break;
                    default: {
                        switch (fieldCode) {
                            case 33: result = '\u0013'; break;
                            case 34: result = '\u0014'; break;
                            case 251: result = '\u0017'; break;
                            case 252: result = '\u0018'; break;
                            default: {
                                switch (fieldCode) {
                                    case 24: result = '\u000f'; break;
                                    case 25: result = '\u0010'; break;
                                    case 26: result = '\u0011'; break;
                                    default: {
                                        switch (fieldCode) {
                                            case 8: result = '\u0003'; break;
                                            case 9: result = '\u0004'; break;
                                            case 10: result = '\u0005'; break;
                                            case 11: result = '\u0006'; break;
                                            case 12: result = '\u0007'; break;
                                            case 13: result = '\b'; break;
                                            case 14: result = '\t'; break;
                                            case 15: result = '\n'; break;
                                            case 16: result = '\u000b'; break;
                                            case 17: result = '\f'; break;
                                            default: result = '\uff00';
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    private static int mapCharToFieldCode(char ch) {
        switch (ch & '\u003f') {
            case '\u0001': return 4;
            case '\u0002': return 5;
            case '\u0003': return 8;
            case '\u0004': return 9;
            case '\u0005': return 10;
            case '\u0006': return 11;
            case '\u0007': return 12;
            case '\b': return 13;
            case '\t': return 14;
            case '\n': return 15;
            case '\u000b': return 16;
            case '\f': return 17;
            case '\r': return 19;
            case '\u000e': return 20;
            case '\u000f': return 24;
            case '\u0010': return 25;
            case '\u0011': return 26;
            case '\u0012': return 28;
            case '\u0013': return 33;
            case '\u0014': return 34;
            case '\u0015': return 36;
            case '\u0016': return 39;
            case '\u0017': return 251;
            case '\u0018': return 252;
            case '\u0019': return 255;
            default: return 0;
        }
    }

    public static String buildTlvWithLength(int fieldCode, String value) {
        char prefixData = mapFieldCodeToChar(fieldCode);
        if (prefixData == '\uff00') {
            return "";
        }
        // High bits added to the field marker, depending on the field code
        char flags;
        if (fieldCode != 4 && fieldCode != 5) {
            if (fieldCode != 19 && fieldCode != 20 && fieldCode != 28 && fieldCode != 39) {
                if (fieldCode != 33 && fieldCode != 34) {
                    if (fieldCode != 251 && fieldCode != 252) {
                        switch (fieldCode) {
                            case 24:
                                flags = '\u0080';
                                break;
                            case 25:
                            case 26:
                                flags = '\u00c0';
                                break;
                            default:
                                switch (fieldCode) {
                                    case 8:
                                    case 9:
                                    case 11:
                                    case 12:
                                    case 13:
                                    case 14:
                                    case 15:
                                    case 16:
                                        flags = (char) 192;
                                        break;
                                    case 10:
                                        flags = '\u0080';
                                        break;
                                    case 17:
                                        flags = '\u0040';
                                        break;
                                    default:
                                        flags = '\u0000';
                                }
                        }
                    } else {
                        flags = '\u0080';
                    }
                } else {
                    flags = (char) 192;
                }
            } else {
                flags = '\u0080';
            }
        } else if (fieldCode == 4) {
            flags = '\u0080';
        } else {
            flags = (char) 192;
        }

        return "" + (char) (prefixData + flags) + (char) value.length() + value;
    }

    private static String randomKey() {
        StringBuffer stringBuffer = new StringBuffer();
        String[] strArr = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F"};
        Random random = new SecureRandom();
        for (int i = 0; i < 32; i++) {
            stringBuffer.append(strArr[random.nextInt(16)]);
        }
        return new String(Logger.toChars(Logger.toBytes(stringBuffer.toString())));
    }

    public static String encryptPin(String pin) {
        int length = pin.length();
        for (int i = 0; i < 14 - length; i++) {
            pin = StringUtil.concat(pin, "F");
        }
        byte[] pinBlock = Logger.toBytes(Logger.toHex(Logger.toLatin1Bytes(StringUtil.newBuilder("").append((char) length).toString())) + pin);
        byte[] encrypted = DesCipher.encryptDesEcb(Logger.toLatin1Bytes(KeyConstants.defaultKey), pinBlock);
        Logger.logDebug("AFPackageOrder", "PinBlock_Enc::" + Logger.toHex(encrypted));
        return Logger.toHex(encrypted);
    }

    private static String buildPinBlock(String pin, String cardNumber, int mode) {
        int length = cardNumber.length();
        if (length < 16) {
            return "CardNumber Length Error";
        }
        // Twelve card digits before the last one
        String panDigits = cardNumber.substring(length - 13, length - 1);
        char[] panField = new char[8];
        for (int i = 0; i < 12; i += 2) {
            int value = Integer.valueOf(panDigits.substring(i, i + 2), 16);
            panField[i / 2 + 2] = (char) value;
        }
        char[] pinField = {'\u0006', '\u00ff', '\u00ff', '\u00ff', '\u00ff', '\u00ff', '\u00ff', '\u00ff'};
        for (int i = 0; i < 6; i += 2) {
            int value = Integer.valueOf(pin.substring(i, i + 2), 16);
            pinField[i / 2 + 1] = (char) value;
        }
        if (mode == 1) {
            return new String(pinField);
        }
        byte[] pinBlock = new byte[8];
        for (int i = 0; i < 8; i++) {
            pinBlock[i] = (byte) (pinField[i] ^ panField[i]);
        }
        return new String(Logger.toChars(pinBlock));
    }

    // Frame layout: "AF", length and command header, payload, ETX and LRC
    public static byte[] buildFrame(char unused1, char unused2, char unused3, char command1, char command2, char command3, byte[] payload, char unused4) {
        String lengthText = "" + ((payload != null ? payload.length : 0) + 4);
        for (int length = lengthText.length(); length < 4; length++) {
            lengthText = StringUtil.concat("0", lengthText);
        }
        char[] lengthChars = Logger.toChars(Logger.toBytes(lengthText));
        byte[] header = Logger.toLatin1Bytes("" + lengthChars[0] + lengthChars[1] + "/" + command1 + command2 + command3);
        int headerLength = header.length;
        int payloadLength;
        if (payload != null) {
            payloadLength = payload.length;
        } else {
            payloadLength = 0;
        }
        byte[] checkedData = new byte[headerLength + payloadLength];
        System.arraycopy(header, 0, checkedData, 0, headerLength);
        if (payload != null) {
            System.arraycopy(payload, 0, checkedData, headerLength, payloadLength);
        }
        char lrc = Logger.computeLrc(checkedData);
        Logger.logInfo("AFPackageOrder", "cLrc::" + lrc + ">>>(int) cLrc::" + (int) lrc);
        byte[] start = Logger.toLatin1Bytes("AF");
        int startLength = start.length;
        byte[] end = Logger.toLatin1Bytes("\u0003".concat(String.valueOf(lrc)));
        int endLength = end.length;
        int payloadOffset = startLength + headerLength;
        int endOffset = payloadOffset + payloadLength;
        byte[] frame = new byte[endOffset + endLength];
        System.arraycopy(start, 0, frame, 0, startLength);
        System.arraycopy(header, 0, frame, startLength, headerLength);
        if (payload != null) {
            System.arraycopy(payload, 0, frame, payloadOffset, payloadLength);
        }
        System.arraycopy(end, 0, frame, endOffset, endLength);
        return frame;
    }

    private static String buildPinField(String pin) {
        char[] pinField = {'\u0006', '\u00ff', '\u00ff', '\u00ff', '\u00ff', '\u00ff', '\u00ff', '\u00ff'};
        for (int i = 0; i < 6; i += 2) {
            int value = Integer.valueOf(pin.substring(i, i + 2), 16);
            pinField[i / 2 + 1] = (char) value;
        }
        byte[] bytes = new byte[8];
        for (int i = 0; i < 8; i++) {
            bytes[i] = (byte) pinField[i];
        }
        return new String(Logger.toChars(bytes));
    }
}
