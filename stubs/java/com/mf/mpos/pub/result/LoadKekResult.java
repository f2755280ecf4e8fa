// Stand-in for the MoreFun mPOS SDK (com.mf.mpos), which no registry serves: KEK load result.
package com.mf.mpos.pub.result;

import com.mf.mpos.pub.CommEnum;

public class LoadKekResult {
    public CommEnum.COMMRET commResult = CommEnum.COMMRET.NOERROR;
    public boolean loadResult;
}
