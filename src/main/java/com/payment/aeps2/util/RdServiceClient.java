/*
 * Turns an RD service reply into a CaptureResult by scanning the XML with a pull parser for the
 * first element that has an errCode attribute. Every public method, whether for device info or a
 * capture, passes its XML string to the same parse, so one rule covers all devices. parse never
 * throws: empty, unreadable or code-less input comes back as errCode "-1" with a reason in
 * errInfo.
 */
package com.payment.aeps2.util;

import android.content.Context;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.StringReader;

/**
 * Reads the XML an RD service app returns (PID_DATA after a capture, DEVICE_INFO after an info
 * request) into a CaptureResult: the errCode and errInfo of its Resp (or DeviceInfo) element.
 */
public class RdServiceClient {

    /**
     * An empty or unreadable document gives errCode "-1" with the reason in errInfo.
     */
    private CaptureResult parse(String xml) {
        // Whitespace-only input counts as empty.
        if (xml == null || xml.trim().isEmpty()) {
            return new CaptureResult("-1", "No data from the RD service");
        }
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new StringReader(xml));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // The first start tag with errCode wins, whatever its name, so Resp and DeviceInfo
                // are found the same way. Example: Resp with errCode "0" and errInfo "Success"
                // gives ("0", "Success"); without errInfo it gives ("0", "").
                if (event == XmlPullParser.START_TAG && parser.getAttributeValue(null, "errCode") != null) {
                    String errorInfo = parser.getAttributeValue(null, "errInfo");
                    return new CaptureResult(parser.getAttributeValue(null, "errCode"), errorInfo == null ? "" : errorInfo);
                }
            }
            // Reached when the document parses but no element has an errCode.
            return new CaptureResult("-1", "No response code from the RD service");
        } catch (Exception e) {
            // Covers both parser creation errors and malformed XML.
            e.printStackTrace();
            return new CaptureResult("-1", "Invalid data from the RD service");
        }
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
