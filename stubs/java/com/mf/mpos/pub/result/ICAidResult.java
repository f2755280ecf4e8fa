// Stand-in for the MoreFun mPOS SDK (com.mf.mpos), which no registry serves: AID table result.
package com.mf.mpos.pub.result;

import com.mf.mpos.pub.CommEnum;

public class ICAidResult {
    public CommEnum.COMMRET commResult;

    @Override
    public String toString() {
        return "ICAidResult{commResult=" + commResult + "}";
    }
}
