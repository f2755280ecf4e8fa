// Stand-in for the MoreFun mPOS SDK (com.mf.mpos), which no registry serves: Bluetooth connect result.
package com.mf.mpos.pub.result;

public class ConnectPosResult {
    public boolean bConnected;
    public String errmsg;
}
