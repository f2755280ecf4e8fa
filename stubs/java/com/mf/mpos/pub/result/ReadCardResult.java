// Stand-in for the MoreFun mPOS SDK (com.mf.mpos), which no registry serves: card read result.
// cardType: 0 cancel, 1 magnetic, 2 IC, 3 contactless, 4 insert IC card, 5 timeout, 6 error.
package com.mf.mpos.pub.result;

import com.mf.mpos.pub.CommEnum;

public class ReadCardResult {
    public CommEnum.COMMRET commResult;
    public int cardType;
    public String pan;
    public String pansn;
    public String track2;
    public String track3;
    public String icData;
    public String expData;
    public String pinblock;
    public String ksn;
    public String mac_ksn;
    public String mag_ksn;
    public String pin_ksn;
}
