/*
 * Turns the XML that an RD service returns into an AepsFieldSet in one pull-parser pass, and sends
 * the user to the store when the RD app is missing. parsePidData is the only parser: every other
 * parse name forwards to it. The Morpho pair also fills device slots from a DeviceInfo result
 * parsed earlier, so that info call has to come first. checkRdService returns the package to
 * fetch, or "" when it is installed, and each launch name opens that package's store page. No
 * state is kept between calls, and each parse builds a new field set.
 */
package org.briradex.aepslib.other;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.StringReader;

import org.briradex.aepslib.apiService.DataModel.AepsFieldSet;

/**
 * Reads the XML that an RD service app returns (PID_DATA after a capture, DEVICE_INFO after an
 * info request) into an AepsFieldSet, and handles a missing RD service. The screens call the same
 * step under several names; those names share one behaviour.
 *
 * Slots: 1 errCode, 2 errInfo, 3 PID Data block, 4 dc, 5 dpId, 6 mc, 7 mi, 8 rdsId, 9 rdsVer,
 * 10 device serial (srno), 11 sysid, 12 ts, 13 Hmac, 14 Skey ci, 15 Skey, 16 nmPoints.
 */
public class RdServiceHelper {

    /**
     * The package name is appended directly as the id value of the store page address.
     */
    private static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * An unreadable document gives errCode "-1" with the reason in errInfo.
     */
    public AepsFieldSet parsePidData(View view, String xml) {
        AepsFieldSet fieldSet = new AepsFieldSet();
        // Starts as a failure, so an empty input, or a document with neither an errCode attribute
        // nor a DeviceInfo tag, comes back as -1.
        fieldSet.setValueOne("-1");
        fieldSet.setValueTwo("No data from the RD service");
        // Null, empty or whitespace-only input returns this -1 default without creating a parser.
        if (xml == null || xml.trim().isEmpty()) {
            return fieldSet;
        }
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new StringReader(xml));
            // Holds the name of the tag that was opened most recently, so TEXT events can be
            // matched to Data, Hmac or Skey. Because it is cleared at every end tag, whitespace
            // text between elements is ignored.
            String element = "";
            // Remembers that some tag carried errCode, so that a DeviceInfo tag later in the
            // document does not overwrite the device's real result with success.
            boolean errCodeRead = false;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    element = parser.getName();
                    // Every tag with an errCode attribute overwrites slots 1 and 2, so the last
                    // such tag in the document decides the result.
                    if (parser.getAttributeValue(null, "errCode") != null) {
                        fieldSet.setValueOne(parser.getAttributeValue(null, "errCode"));
                        fieldSet.setValueTwo(parser.getAttributeValue(null, "errInfo"));
                        errCodeRead = true;
                    }
                    // nmPoints is taken from whichever tag carries it, not from one fixed element.
                    if (parser.getAttributeValue(null, "nmPoints") != null) {
                        fieldSet.setValueSixteen(parser.getAttributeValue(null, "nmPoints"));
                    }
                    // If no errCode has been seen yet, reaching DeviceInfo counts as success:
                    // errCode "0" with an empty errInfo. An attribute missing from DeviceInfo sets
                    // its slot to null.
                    if ("DeviceInfo".equals(element)) {
                        if (!errCodeRead) {
                            fieldSet.setValueOne("0");
                            fieldSet.setValueTwo("");
                        }
                        fieldSet.setValueFour(parser.getAttributeValue(null, "dc"));
                        fieldSet.setValueFive(parser.getAttributeValue(null, "dpId"));
                        fieldSet.setValueSix(parser.getAttributeValue(null, "mc"));
                        fieldSet.setValueSeven(parser.getAttributeValue(null, "mi"));
                        fieldSet.setValueEight(parser.getAttributeValue(null, "rdsId"));
                        fieldSet.setValueNine(parser.getAttributeValue(null, "rdsVer"));
                    } else if ("Param".equals(element)) {
                        // Concatenating with "" turns a missing name attribute into the text
                        // "null", so the equalsIgnoreCase calls below cannot throw. Param names
                        // are matched without regard to case, and names other than srno, sysid and
                        // ts are skipped.
                        String name = "" + parser.getAttributeValue(null, "name");
                        String value = parser.getAttributeValue(null, "value");
                        if (name.equalsIgnoreCase("srno")) {
                            fieldSet.setValueTen(value);
                        } else if (name.equalsIgnoreCase("sysid")) {
                            fieldSet.setValueEleven(value);
                        } else if (name.equalsIgnoreCase("ts")) {
                            fieldSet.setValueTwelve(value);
                        }
                    } else if ("Skey".equals(element)) {
                        // Skey carries ci as an attribute, which goes to slot 14 here. Its text
                        // content goes to slot 15 in the TEXT branch below.
                        fieldSet.setValueFourteen(parser.getAttributeValue(null, "ci"));
                    }
                } else if (event == XmlPullParser.TEXT) {
                    // The text is trimmed, so the line breaks and indentation around a Data or
                    // Hmac value are not stored.
                    String text = parser.getText().trim();
                    if ("Data".equals(element)) {
                        fieldSet.setValueThree(text);
                    } else if ("Hmac".equals(element)) {
                        fieldSet.setValueThirteen(text);
                    } else if ("Skey".equals(element)) {
                        fieldSet.setValueFifteen(text);
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    element = "";
                }
            }
        } catch (Exception e) {
            // A parse failure resets only slots 1 and 2. Slots filled before the failure keep
            // their values, so callers should check errCode before using them.
            e.printStackTrace();
            fieldSet.setValueOne("-1");
            fieldSet.setValueTwo("Invalid data from the RD service");
        }
        return fieldSet;
    }

    /**
     * DEVICE_INFO and PID_DATA replies go through the same pass; the DeviceInfo branch above
     * serves both.
     */
    public AepsFieldSet parseDeviceInfo(View view, String xml) {
        return parsePidData(view, xml);
    }

    /**
     * Forwards through parseDeviceInfo, so both names end in parsePidData.
     */
    public AepsFieldSet getDeviceInfo(View view, String xml) {
        return parseDeviceInfo(view, xml);
    }

    /**
     * This and each device-named parse method below forward their arguments to parsePidData
     * unchanged.
     */
    public AepsFieldSet parseMantraPidData(View view, String xml) {
        return parsePidData(view, xml);
    }

    public AepsFieldSet parseTatvikPidData(View view, String xml) {
        return parsePidData(view, xml);
    }

    public AepsFieldSet parseStartekPidData(View view, String xml) {
        return parsePidData(view, xml);
    }

    public AepsFieldSet parseEvolutePidData(View view, String xml) {
        return parsePidData(view, xml);
    }

    public AepsFieldSet parseSecugenPidData(View view, String xml) {
        return parsePidData(view, xml);
    }

    public AepsFieldSet parseSecuGenPidData(View view, String xml) {
        return parsePidData(view, xml);
    }

    public AepsFieldSet parseMantraCapture(View view, String xml) {
        return parsePidData(view, xml);
    }

    public AepsFieldSet parseSecugenCapture(View view, String xml) {
        return parsePidData(view, xml);
    }

    public AepsFieldSet parseTatvikCapture(View view, String xml) {
        return parsePidData(view, xml);
    }

    public AepsFieldSet parseStartekCapture(View view, String xml) {
        return parsePidData(view, xml);
    }

    public AepsFieldSet parseEvoluteCapture(View view, String xml) {
        return parsePidData(view, xml);
    }

    /**
     * Morpho's PID data may leave out the device details; they are then taken from the device
     * info read before the capture.
     */
    public AepsFieldSet parseMorphoPidData(View view, String xml, AepsFieldSet deviceInfo) {
        // Parses first, then fills slots 4 to 11 from deviceInfo only where the capture left them
        // null or empty, so any value present in the capture wins. For example, a capture with no
        // srno Param takes the serial from deviceInfo, while errCode, Data, Hmac, Skey, ts and
        // nmPoints always come from the capture.
        AepsFieldSet fieldSet = parsePidData(view, xml);
        // A null deviceInfo returns the plain parse result.
        if (deviceInfo != null) {
            if (isEmpty(fieldSet.getValueFour())) fieldSet.setValueFour(deviceInfo.getValueFour());
            if (isEmpty(fieldSet.getValueFive())) fieldSet.setValueFive(deviceInfo.getValueFive());
            if (isEmpty(fieldSet.getValueSix())) fieldSet.setValueSix(deviceInfo.getValueSix());
            if (isEmpty(fieldSet.getValueSeven())) fieldSet.setValueSeven(deviceInfo.getValueSeven());
            if (isEmpty(fieldSet.getValueEight())) fieldSet.setValueEight(deviceInfo.getValueEight());
            if (isEmpty(fieldSet.getValueNine())) fieldSet.setValueNine(deviceInfo.getValueNine());
            if (isEmpty(fieldSet.getValueTen())) fieldSet.setValueTen(deviceInfo.getValueTen());
            if (isEmpty(fieldSet.getValueEleven())) fieldSet.setValueEleven(deviceInfo.getValueEleven());
        }
        return fieldSet;
    }

    public AepsFieldSet parseMorphoCapture(View view, String xml, AepsFieldSet deviceInfo) {
        return parseMorphoPidData(view, xml, deviceInfo);
    }

    /**
     * Treats null and "" alike; a whitespace-only value counts as present and is not replaced.
     */
    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * "" when the RD service package is installed, so a failed capture is the device's own error.
     * Otherwise the package name, to be fetched from the store.
     */
    public static String checkRdService(Context context, String packageName) {
        // An installed package gives "", and a missing one gives packageName back, ready for
        // launchPlayStore. Each alias below returns this same string.
        return UiHelper.isPackageInstalled(packageName, context.getPackageManager()) ? "" : packageName;
    }

    public static String checkRdServiceStatus(Context context, String packageName) {
        return checkRdService(context, packageName);
    }

    public static String getServiceStatus(Context context, String packageName) {
        return checkRdService(context, packageName);
    }

    public static String getInstalledVersion(Context context, String packageName) {
        return checkRdService(context, packageName);
    }

    public static String getPackageVersion(Context context, String packageName) {
        return checkRdService(context, packageName);
    }

    /**
     * Opens the store page of the RD service package.
     */
    public void launchPlayStore(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_URL + packageName));
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK; an Activity context keeps the store page in the current
            // task.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // If no app can open the page, the exception is only printed, and the caller gets no
            // signal.
            e.printStackTrace();
        }
    }

    /**
     * This and each alias below open the store page directly, without checking first whether the
     * package is installed.
     */
    public void handleRdServiceStatus(Context context, String packageName) {
        launchPlayStore(context, packageName);
    }

    public void handleServiceStatus(Context context, String packageName) {
        launchPlayStore(context, packageName);
    }

    public void showServiceStatus(Context context, String packageName) {
        launchPlayStore(context, packageName);
    }

    public void updateRdService(Context context, String packageName) {
        launchPlayStore(context, packageName);
    }

    public void handleCaptureFailure(Context context, String packageName) {
        launchPlayStore(context, packageName);
    }
}
