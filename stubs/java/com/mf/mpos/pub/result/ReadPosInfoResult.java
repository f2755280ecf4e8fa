// Stand-in for the MoreFun mPOS SDK (com.mf.mpos), which no registry serves: device information.
package com.mf.mpos.pub.result;

import com.mf.mpos.pub.CommEnum;

public class ReadPosInfoResult {
    public CommEnum.COMMRET commResult = CommEnum.COMMRET.NOERROR;
    public String sn;
    public String posVer;
}
