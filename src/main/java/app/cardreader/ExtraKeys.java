/*
 * String constants naming fields of reader results and events: track data and their lengths, card
 * number, KSN, PIN block, firmware version and others. Each value is the exact text a lookup must
 * match, so changing one changes every lookup that uses that constant.
 */
package app.cardreader;

/**
 * Helper class for common keys in events
 */
public class ExtraKeys {
    public static final String iccCardFlag = "ICCARDFLAG";
    public static final String track1 = "TRACK1";
    public static final String track1Length = "TRACK1LENGTH";
    public static final String track2 = "TRACK2";
    public static final String track2Length = "TRACK2LENGTH";
    public static final String track3 = "TRACK3";
    public static final String track3Length = "TRACK3LENGTH";
    public static final String encTrack = "ENCTRACK";
    public static final String icData = "ICDATA";
    public static final String cardNumber = "CARDNUMBER";
    /**
     * The key text is CRDSQN, not the constant's name, so searches for the name will not find the
     * value.
     */
    public static final String cardSequence = "CRDSQN";
    public static final String terminalSn = "TERMINALSN";
    public static final String ksn = "KSN";
    public static final String expired = "EXPIRED";
    public static final String init = "INIT";
    public static final String random = "RANDOM";
    public static final String pinBlock = "PINBLOCK";
    public static final String mpos = "MPOS";
    public static final String needPin = "NEEDPIN";
    public static final String firmwareVersionKey = "FIRMWARE_VERSION";
    public static final String key = "KEY";
    public static final String version = "VERSION";
    /**
     * Unlike the other keys, this value is mixed case, and lookups must match that case exactly.
     */
    public static final String newVersionFlag = "isNewVer";
    public static final String publicKey = "PUBLIC_KEY";
}
