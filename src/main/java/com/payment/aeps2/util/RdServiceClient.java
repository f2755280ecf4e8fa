package com.payment.aeps2.util;

import android.content.Context;

import org.briradex.aepslib.apiService.DataModel.AepsFieldSet;
import org.briradex.aepslib.other.RdServiceHelper;

/**
 * Reads the XML an RD service app returns (PID_DATA after a capture, DEVICE_INFO after an info
 * request) into a CaptureResult: the errCode and errInfo that the AEPS library's RdServiceHelper
 * reads from it.
 */
public class RdServiceClient {

    /**
     * An empty or unreadable document gives errCode "-1" with the reason in errInfo.
     */
    private CaptureResult parse(String xml) {
        AepsFieldSet fieldSet = new RdServiceHelper().parsePidData(null, xml);
        String errorInfo = fieldSet.getValueTwo();
        return new CaptureResult(fieldSet.getValueOne(), errorInfo == null ? "" : errorInfo);
    }

    public CaptureResult getDeviceInfo(Context context, String deviceInfo) {
        return parse(deviceInfo);
    }

    public CaptureResult captureMorpho(Context context, String pidData, CaptureResult deviceInfo) {
        return parse(pidData);
    }

    public CaptureResult captureMantra(String pidData, Context context) {
        return parse(pidData);
    }

    public CaptureResult captureSecuGen(Context context, String pidData) {
        return parse(pidData);
    }

    public CaptureResult captureTatvik(Context context, String pidData) {
        return parse(pidData);
    }

    public CaptureResult captureStartek(Context context, String pidData) {
        return parse(pidData);
    }

    public CaptureResult captureEvolute(Context context, String pidData) {
        return parse(pidData);
    }
}
