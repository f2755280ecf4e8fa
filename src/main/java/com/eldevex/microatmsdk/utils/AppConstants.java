/*
 * Holds the SDK's shared constants. Most are key strings whose value repeats their own name; the
 * rest are date/time and decimal format patterns, two-letter short codes, long numeric codes and
 * small int values. The two parse-error fields at the end are the only mutable members.
 */
package com.eldevex.microatmsdk.utils;

public class AppConstants {
    public static final String ERROR_MSG = "ERROR_MSG";
    public static final String CARD_TYPE = "CARD_TYPE";
    public static final String BANK_NAME = "BANK_NAME";
    public static final String MPOS_SERIAL_NUMBER = "MPOS_SERIAL_NUMBER";
    public static final String APP_NAME = "EldeVex";
    public static final String KEYRESPONSE_MODEL = "KEYRESPONSE_MODEL";


    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String STATUS_CODE = "STATUS_CODE";
    public static final String KEYS_RESPONSE = "KEYS_RESPONSE";
    public static final String MERCHANT_USERID = "MERCHANT_USERID";
    public static final String MERCHANT_PASSWORD = "MERCHANT_PASSWORD";
    public static final String DEVICE_MAC = "DEVICE_MAC";
    public static final String TIME_STAMP = "TIME_STAMP";
    public static final String AMOUNT = "AMOUNT";
    public static final String AMOUNT_EDITABLE = "AMOUNT_EDITABLE";
    public static final String REMARKS = "REMARKS";
    public static final String MOBILE_NUMBER = "MOBILE_NUMBER";
    public static final String TXN_ID = "TXN_ID";
    /**
     * Unlike most keys here, this value is lower-case and differs from the constant's name, so
     * code that reads the key must use the constant rather than retype the name.
     */
    public static final String RESULT_INFO_KEY = "result_info_key";

    public static final String MERCHANT_PERMISSION_DATA = "MERCHANT_PERMISSION_DATA";

    public static final String MICROATM_MANUFACTURER = "MICROATM_MANUFACTURER";
    /**
     * The value is camel-case "mposAuthKey", not the constant's name, so the two cannot be
     * swapped.
     */
    public static final String MPOS_AUTH_KEY = "mposAuthKey";
    public static final String LIST = "LIST";

    public static final String MICROATM_DATE_PREF = "MICROATM_DATE_PREF";

    public static final String TRANS_ID = "TRANS_ID";
    public static final String RRN = "RRN";
    public static final String MESSAGE = "MESSAGE";
    public static final String TRANS_STATUS = "TRANS_STATUS";
    public static final String VERIFY_IPEK = "VERIFY_IPEK";
    public static final String TRANS_TYPE = "TRANS_TYPE";
    public static final String MERCHANT_DATA = "MERCHANT_DATA";
    public static final String TRANS_AMOUNT = "TRANS_AMOUNT";
    public static final String BALANCE_AMOUNT = "BALANCE_AMOUNT";
    public static final String FP_TRANS_ID = "FP_TRANS_ID";
    public static final String CARD_NAME = "CARD_NAME";
    public static final String NO_AUTH = "NO_AUTH";

    public static final String KEYS_VERIFY = "KEYS_VERIFY";
    public static final String LOAD_KEK = "LOAD_KEK";
    public static final String DOWNLOAD_AID_PREF = "DOWNLOAD_AID_PREF";
    public static final String IMEI = "IMEI";
    public static final String SUPER_MERCHANTID = "SUPER_MERCHANTID";
    public static final String TERMINAL_ID = "TERMINAL_ID";
    public static final String MERCHANT_ID = "MERCHANT_ID";
    public static final String EMV_TAG_PREF = "EMV_TAG_PREF";

    public static final String LATITUDE = "LATITUDE";
    public static final String LONGITUDE = "LONGITUDE";

    /**
     * These are date pattern letters: dd is day, MM is month number, yyyy is a four-digit year, HH
     * is a 24-hour hour, mm is minutes and ss is seconds. Only the separator differs between the
     * slash and dash variants.
     */
    public static final String DATE_TIME_FORMAT = "dd/MM/yyyy HH:mm:ss";
    public static final String DATE_TIME_FORMAT_DASH = "dd-MM-yyyy HH:mm:ss";
    public static final String DATE_FORMAT_SLASH = "dd/MM/yyyy";
    public static final String DATE_FORMAT_DASH = "dd-MM-yyyy";
    public static final String ISO_DATE_FORMAT = "yyyy-MM-dd";
    /**
     * MMM gives a short month name, a doubled single quote prints one literal apostrophe, and yy
     * gives a two-digit year.
     */
    public static final String DATE_FORMAT_MONTH_NAME = "d MMM ''yy";
    /**
     * Single pattern letters print without zero padding, so a one-digit day, month, hour, minute
     * or second takes one character.
     */
    public static final String DATE_FORMAT_SHORT_TIME = "d/M/yyyy H:m:s";
    /**
     * The trailing 0.00 forces at least one integer digit and exactly two decimals, so 5 formats
     * as 5.00.
     */
    public static final String INDIAN_AMOUNT_FORMAT = "#,##,##,##0.00";
    /**
     * No 0 comes before the point, so a value below 1 such as 0.5 formats as .50 with no leading
     * digit.
     */
    public static final String PLAIN_AMOUNT_FORMAT = "#####.00";

    public static final String SHORT_CODE_BI = "bi";
    public static final String SHORT_CODE_RP = "rp";
    public static final String SHORT_CODE_CA = "ca";
    public static final String SHORT_CODE_MS = "ms";
    public static final String SHORT_CODE_PC = "pc";
    public static final String SHORT_CODE_CD = "cd";
    public static final String SHORT_CODE_CW = "cw";
    public static final String SHORT_CODE_PR = "pr";

    public static final String TRUE_TEXT = "TRUE";
    public static final String FALSE_TEXT = "FALSE";
    public static final String LOAD_MAIN_KEY_SUCCESS = "LOAD_MAIN_KEY_SUCCESS";
    /**
     * The value has a leading space, so appending it to a label needs no extra separator.
     */
    public static final String ZERO_AMOUNT_TEXT = " 0.00";
    public static final String PIN_PAN = "PIN_PAN";
    public static final String PIN_KSN = "PIN_KSN";
    public static final String MAG_KSN = "MAG_KSN";
    public static final String MORE_FUN_TEXT = "more fun";
    public static final String USERNAME = "USERNAME";
    public static final String TOKEN = "TOKEN";
    public static final String REQ_MODEL="REQ_MODEL";





    public static final String TOKEN_EXPIRATION_TIMESTAMP = "TOKEN_EXPIRATION_TIMESTAMP";
    public static final String SESSION_ID = "SESSION_ID";
    public static final String TYPE = "TYPE";
    public static final String FIRMWARE_UPDATE_ATTEMPT = "FIRMWARE_UPDATE_ATTEMPT";
    public static final String MOBILE = "MOBILE";
    public static final String EMV_AID_PARAMS_RESPMODEL = "EMV_AID_PARAMS_RESPMODEL";
    public static final String GZIP_ENABLED = "GZIP_ENABLED";


    /**
     * This has the same value as MPOS_SERIAL_NUMBER, so both constants name one key.
     */
    public static final String MPOS_SERIAL_NUMBER_KEY = "MPOS_SERIAL_NUMBER";

    /**
     * Each code's value equals the number in its name, and all are longs, so they compare directly
     * with long fields without casting.
     */
    public static final long CODE_10000 = 10000;
    public static final long CODE_10001 = 10001;
    public static final long CODE_10002 = 10002;
    public static final long CODE_10003 = 10003;
    public static final long CODE_10004 = 10004;
    public static final long CODE_10005 = 10005;
    public static final long CODE_10006 = 10006;
    public static final long CODE_10017 =10017;
    public static final long CODE_10018 =10018;

    public static final int VALUE_SEVEN = 7;
    public static final int VALUE_TEN = 10;
    public static final int VALUE_ONE = 1;
    /**
     * VALUE_TWO_ALT and VALUE_TWO both hold 2, and VALUE_THREE_ALT and VALUE_THREE both hold 3, so
     * each pair is interchangeable.
     */
    public static final int VALUE_TWO_ALT = 2 ;
    public static final int VALUE_THREE_ALT = 3;
    public static final int VALUE_FOUR = 4;
    public static final int VALUE_EIGHT =8;
    public static final int VALUE_NINE =9;
    public static final int VALUE_ELEVEN =11;
    public static final int VALUE_TWO =2;
    public static final int VALUE_THREE =3;

    /**
     * Code and description of the SdkException thrown when a response cannot be parsed; mutable
     * process-wide statics that stay null until assigned.
     */
    public static String parseErrorCode;
    public static String parseErrorDescription;




}
