// Stand-in for the MoreFun mPOS SDK (com.mf.mpos), which no registry serves: EMV tag numbers for ReadCardParam.setTags.
package com.mf.mpos.pub;

public class EmvTagDef {
    public static final int EMV_TAG_9F02_TM_AUTHAMNTN = 0x9F02;
    public static final int EMV_TAG_9F26_IC_AC = 0x9F26;
    public static final int EMV_TAG_9F27_IC_CID = 0x9F27;
    public static final int EMV_TAG_9F10_IC_ISSAPPDATA = 0x9F10;
    public static final int EMV_TAG_9F37_TM_UNPNUM = 0x9F37;
    public static final int EMV_TAG_9F36_IC_ATC = 0x9F36;
    public static final int EMV_TAG_95_TM_TVR = 0x95;
    public static final int EMV_TAG_9A_TM_TRANSDATE = 0x9A;
    public static final int EMV_TAG_9C_TM_TRANSTYPE = 0x9C;
    public static final int EMV_TAG_5F2A_TM_CURCODE = 0x5F2A;
    public static final int EMV_TAG_82_IC_AIP = 0x82;
    public static final int EMV_TAG_9F1A_TM_CNTRYCODE = 0x9F1A;
    public static final int EMV_TAG_9F03_TM_OTHERAMNTN = 0x9F03;
    public static final int EMV_TAG_9F33_TM_CAP = 0x9F33;
    public static final int EMV_TAG_9F34_TM_CVMRESULT = 0x9F34;
    public static final int EMV_TAG_9F35_TM_TERMTYPE = 0x9F35;
    public static final int EMV_TAG_9F1E_TM_IFDSN = 0x9F1E;
    public static final int EMV_TAG_84_IC_DFNAME = 0x84;
    public static final int EMV_TAG_9F09_TM_APPVERNO = 0x9F09;
    public static final int EMV_TAG_9F63_TM_BIN = 0x9F63;
    public static final int EMV_TAG_9F41_TM_TRSEQCNTR = 0x9F41;
    public static final int EMV_TAG_9F07_IC_AUC = 0x9F07;
    public static final int EMV_TAG_9F06_TM_AID = 0x9F06;
}
