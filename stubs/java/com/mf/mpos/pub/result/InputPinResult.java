// Stand-in for the MoreFun mPOS SDK (com.mf.mpos), which no registry serves: PIN entry result.
package com.mf.mpos.pub.result;

import com.mf.mpos.pub.CommEnum;

public class InputPinResult {
    public CommEnum.COMMRET commResult;
    public CommEnum.POSKEYTYPE keyType;
    public byte[] pinBlock;
    public byte[] pinKsn;
}
