// Stand-in for the MoreFun mPOS SDK (com.mf.mpos), which no registry serves: DUKPT IPEK load result.
package com.mf.mpos.pub.result;

import com.mf.mpos.pub.CommEnum;

public class LoadDukptResult {
    public CommEnum.COMMRET commResult = CommEnum.COMMRET.NOERROR;
    public boolean loadResult;
    public byte[] checkvalue;
}
