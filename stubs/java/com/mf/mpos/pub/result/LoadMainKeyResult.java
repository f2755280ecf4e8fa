// Stand-in for the MoreFun mPOS SDK (com.mf.mpos), which no registry serves: main key (TMK) load result.
package com.mf.mpos.pub.result;

import com.mf.mpos.pub.CommEnum;

public class LoadMainKeyResult {
    public CommEnum.COMMRET commResult = CommEnum.COMMRET.NOERROR;
    public boolean loadResult;
}
