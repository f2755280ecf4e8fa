// Stand-in for the MoreFun mPOS SDK (com.mf.mpos), which no registry serves: CA public key table result.
package com.mf.mpos.pub.result;

import com.mf.mpos.pub.CommEnum;

public class ICPublicKeyResult {
    public CommEnum.COMMRET commResult;

    @Override
    public String toString() {
        return "ICPublicKeyResult{commResult=" + commResult + "}";
    }
}
