// Stand-in for the MoreFun mPOS SDK (com.mf.mpos), which no registry serves: the enums its callers use.
package com.mf.mpos.pub;

public class CommEnum {
    public enum COMMRET { NOERROR, TIMEOUT, ERROR }

    public enum KEKTYPE { SINGLE, DOUBLE }

    public enum MAINKEYENCRYPT { PLAINTEXT, KEK }

    public enum KEYINDEX { INDEX0, INDEX1, INDEX2, INDEX3 }

    public enum MAINKEYTYPE { SINGLE, DOUBLE }

    public enum ICPUBLICKEYACTION { ADD, CLEAR }

    public enum ICAIDACTION { ADD, CLEAR }

    public enum POSKEYTYPE { OK, CANCEL, TIMEOUT }

    public enum TRANSTYPE { FUNC_SALE, FUNC_BALANCE }

    public enum SWIPECARDTYPE { TIMEOVER }
}
