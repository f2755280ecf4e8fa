/*
 * Checks the Aadhaar number kept in preferences with a fingerprint scan, then posts the result to
 * the server. The user picks a scanner, ticks consent and taps scan; startCaptureForDevice then
 * launches the matching RD service app with startActivityForResult. onActivityResult checks the
 * captured PID data with RdServiceClient, stores it in pidData and calls verifyAndSubmit. That
 * runs AepsRequestTask with the fields from buildRequestParams. The task calls back into
 * handleResponse or onError, and a "TXN" status code leads on to the AEPS DashboardActivity. The
 * picked scanner's list position is kept in PreferenceUtils, so the choice survives restarts.
 */
package com.payment.blinkpe.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import org.briradex.aepslib.DashboardActivity;
import com.payment.aeps2.network.AepsRequestTask;
import com.payment.aeps2.util.AepsLogger;
import com.payment.aeps2.util.AepsUtils;
import com.payment.aeps2.util.CaptureResult;
import com.payment.aeps2.util.RdServiceClient;
import com.payment.blinkpe.R;
import com.payment.blinkpe.utill.PreferenceUtils;

import config.ApiConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Screen that reads a fingerprint through an installed RD service app for the stored Aadhaar
 * number, then posts the PID data as a "2fa" request to ApiConfig.AUTH_URL. A "TXN" reply opens
 * the AEPS DashboardActivity.
 */
public class AadharNumberActivity extends AppCompatActivity implements AepsRequestTask.ResponseListener {

    private AppCompatTextView scannerNameView;
    private TextInputEditText aadharInput;
    private AppCompatCheckBox consentCheckBox;

    /**
     * Holds the PID XML from the last capture whose error code was "0". It starts empty, so
     * verifyAndSubmit refuses to send anything before a capture has succeeded, and it is never
     * cleared afterwards.
     */
    private String pidData = "";
    /**
     * Filled only by the device-info replies (request codes 1 and 11). The later capture steps for
     * codes 2 and 13 pass it to captureMorpho, so those captures depend on an info reply coming
     * first.
     */
    private CaptureResult deviceInfo;
    /**
     * Sent as the PID_OPTIONS extra with every capture intent. It asks for one finger (fCount="1")
     * with a 15000 ms timeout, and every scanner gets the same options.
     */
    String pidOptionsXml = "<?xml version=\"1.0\"?> <PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"2\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>";

    /**
     * Each start...Capture method follows the same pattern. It first checks that the RD service
     * package is installed, then sends the CAPTURE action to an explicit component with
     * PID_OPTIONS. The request code picks the onActivityResult branch, here case 7. If the package
     * is missing, the user is offered its store page instead.
     */
    private void startEvoluteCapture() {

        if (AepsUtils.isPackageInstalled("com.evolute.rdservice", getPackageManager())) {
            Intent intent = new Intent();
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.setComponent(new ComponentName("com.evolute.rdservice", "com.evolute.rdservice.RDserviceActivity"));
            intent.putExtra("PID_OPTIONS", pidOptionsXml);
            startActivityForResult(intent, 7);
        } else {
            showInstallDialog("Get Service", "Evolute RD Services Not Found.Click OK to Download Now.", "https://play.google.com/store/apps/details?id=com.evolute.rdservice");
        }
    }

    /**
     * Uses request code 3, which onActivityResult checks with captureMantra.
     */
    private void startMantraCapture() {

        if (AepsUtils.isPackageInstalled("com.mantra.rdservice", getPackageManager())) {

            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.mantra.rdservice", "com.mantra.rdservice.RDServiceActivity"));
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS", pidOptionsXml);
            startActivityForResult(intent, 3);

        } else {
            showInstallDialog("Get Service", "Mantra RD Services Not Found.Click OK to Download Now.", "https://play.google.com/store/apps/details?id=com.mantra.rdservice");
        }

    }

    /**
     * Uses request code 10. Its result is checked with the same captureMantra call as code 3, but
     * the version lookup on failure uses this package.
     */
    private void startMantraL1Capture() {

        if (AepsUtils.isPackageInstalled("com.mantra.mfs110.rdservice", getPackageManager())) {

            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.mantra.mfs110.rdservice", "com.mantra.mfs110.rdservice.RDServiceActivity"));
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS", pidOptionsXml);
            startActivityForResult(intent, 10);

        } else {
            showInstallDialog("Get Service", "MantraL1 RD Services Not Found.Click OK to Download Now.", "https://play.google.com/store/apps/details?id=com.mantra.mfs110.rdservice&hl=en");
        }

    }

    /**
     * First of two steps for this scanner. The INFO action asks the service for its device info
     * instead of a capture, and only the package is set, not a component. The reply comes back
     * under request code 1, which fills deviceInfo and may go on to startMorphoCapture.
     */
    private void startMorphoService() {

        if (AepsUtils.isPackageInstalled("com.scl.rdservice", getPackageManager())) {

            Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
            intent.setPackage("com.scl.rdservice");
            startActivityForResult(intent, 1);

        } else {
            showInstallDialog("Get Service", "Morpho RD Services Not Found.Click OK to Download Now.", "https://play.google.com/store/apps/details?id=com.scl.rdservice");
        }

    }

    /**
     * Same two-step flow as startMorphoService, for a different package. Request code 11 stores
     * deviceInfo and, on error code "919", calls startMorphoL1CaptureInfo, whose reply arrives as
     * code 13.
     */
    private void startMorphoL1Service() {

        if (AepsUtils.isPackageInstalled("com.idemia.l1rdservice", getPackageManager())) {

            Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
            intent.setPackage("com.idemia.l1rdservice");
            startActivityForResult(intent, 11);

        } else {
            showInstallDialog("Get Service", "MorphoL1 RD Services Not Found.Click OK to Download Now.", "https://play.google.com/store/apps/details?id=com.idemia.l1rdservice&hl=en");
        }

    }

    /**
     * Has no installed-package check because it is called only from the code-1 branch of
     * onActivityResult, after this package has already replied. Its capture reply arrives as
     * request code 2.
     */
    private void startMorphoCapture() {

        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.scl.rdservice", "com.scl.rdservice.FingerCaptureActivity"));
        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
        intent.putExtra("PID_OPTIONS", pidOptionsXml);
        startActivityForResult(intent, 2);

    }

    private void startSecuGenCapture() {

        if (AepsUtils.isPackageInstalled("com.secugen.rdservice", getPackageManager())) {

            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.secugen.rdservice", "com.secugen.rdservice.Capture"));
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS", pidOptionsXml);
            startActivityForResult(intent, 4);

        } else {
            showInstallDialog("Get Service", "SecuGen RD Services Not Found.Click OK to Download Now.", "https://play.google.com/store/apps/details?id=com.secugen.rdservice");
        }

    }

    private void startStartekCapture() {

        if (AepsUtils.isPackageInstalled("com.acpl.registersdk", getPackageManager())) {

            Intent intent = new Intent();
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.setComponent(new ComponentName("com.acpl.registersdk", "com.acpl.registersdk.MainActivity"));
            intent.putExtra("PID_OPTIONS", pidOptionsXml);
            startActivityForResult(intent, 6);

        } else {
            showInstallDialog("Get Service", "Startek RD Services Not Found.Click OK to Download Now.", "https://play.google.com/store/apps/details?id=com.acpl.registersdk");
        }

    }

    private void startTatvikCapture() {

        if (AepsUtils.isPackageInstalled("com.tatvik.bio.tmf20", getPackageManager())) {

            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.tatvik.bio.tmf20", "com.tatvik.bio.tmf20.RDMainActivity"));
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS", pidOptionsXml);
            startActivityForResult(intent, 5);

        } else {
            showInstallDialog("Get Service", "Tatvik RD Services Not Found.Click OK to Download Now.", "https://play.google.com/store/apps/details?id=com.tatvik.bio.tmf20");
        }

    }

    /**
     * Runs straight after each successful capture, so a good scan submits without a further tap.
     * An empty Aadhaar field stops the request with a toast even though PID data exists.
     */
    private void verifyAndSubmit() {
        if (pidData == null || pidData.length() <= 0) {
            Toast.makeText(this, "PID DATA is not valid", Toast.LENGTH_SHORT).show();
            return;
        }

        String aadhar = aadharInput.getText().toString();
        if (!aadhar.isEmpty()) {
            submitAuthRequest(ApiConfig.AUTH_URL);
        } else {
            Toast.makeText(this, "Please Enter Aadhaar Number", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The order of this array is a contract. The tapped position is saved as SCANNER_INDEX, and
     * startCaptureForDevice and buildRequestParams switch on that number. Reordering or inserting
     * entries changes which RD app is launched and which device value is sent.
     */
    private void showScannerDialog() {

        final String[] options = {
                "Mantra",
                "Morpho",
                "Tatvik",
                "Startek",
                "SecuGen",
                "Evolute",
                "MantraL1",
                "MorphoL1"
        };

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Please select one option");
        // A checked item of -1 starts with nothing selected. Each tap saves the choice at once
        // through onScannerSelected, so OK only closes the dialog.
        builder.setSingleChoiceItems(options, -1, (dialog, item) -> onScannerSelected(options, dialog, item));
        builder.setPositiveButton("OK", (dialog, which) -> onPositiveDismiss(dialog, which));
        // With cancelling turned off, back and outside taps do nothing, and the OK button is the
        // only way out.
        builder.setCancelable(false);
        builder.show();
    }

    private void showErrorDialog(String message) {
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .setConfirmText("OK")
                .setConfirmClickListener(Dialog::dismiss)
                .show();
    }

    /**
     * Writes both the display name and the position as strings. The position is the value later
     * parsed back to an int, for example "6" when the seventh entry is tapped.
     */
    private void onScannerSelected(String[] options, DialogInterface dialog, int item) {
        PreferenceUtils.putString(AadharNumberActivity.this, PreferenceUtils.SCANNER_NAME, options[item]);
        PreferenceUtils.putString(AadharNumberActivity.this, PreferenceUtils.SCANNER_INDEX, String.valueOf(item));
        scannerNameView.setText(options[item]);
    }

    /**
     * Any failure to open the link, such as having no app for ACTION_VIEW, is caught and shown as
     * a toast. The dialog is left for the platform to dismiss.
     */
    private void openUrl(String url, DialogInterface dialog, int id) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception ex) {
            showToast("Something went wrong.Please try again later.");
            ex.printStackTrace();
        }
    }

    /**
     * Forwards the stored user id and app token together with a fixed AEPS type and base URL. This
     * activity is not finished, so returning from the dashboard comes back here.
     */
    private void openAepsDashboard(SweetAlertDialog sweetAlertDialog) {
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.putExtra("userId", PreferenceUtils.getString(this, PreferenceUtils.USER_ID));
        intent.putExtra("appToken", PreferenceUtils.getString(this, PreferenceUtils.APP_TOKEN));
        intent.putExtra("aepsType", "PAYSPRINT");
        intent.putExtra("baseUrl", "https://partners.paygate.example/");
        startActivity(intent);
        sweetAlertDialog.dismiss();
    }

    /**
     * Second step of the flow from startMorphoL1Service, reached only after an info reply with
     * error code "919". The reply is checked in case 13 against the deviceInfo stored by case 11.
     */
    private void startMorphoL1CaptureInfo() {

        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.idemia.l1rdservice", "com.morpho.registerdeviceservice.CaptureAndInfoActivity"));
        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
        intent.putExtra("PID_OPTIONS", pidOptionsXml);
        startActivityForResult(intent, 13);

    }

    /**
     * Only this path sends the request. Without a network, the user sees a toast and the captured
     * pidData stays in place for a retry through a new scan.
     */
    private void submitAuthRequest(String url) {
        if (AepsUtils.isNetworkAvailable(this)) {
            new AepsRequestTask(this, this, url, 1, buildRequestParams()).execute();
        } else {
            Toast.makeText(this, "Network connection error", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Gathers the user id, the Aadhaar text, the captured PID XML and the fixed "2fa" type. It
     * then adds a device value worked out from the stored scanner position.
     */
    private Map<String, String> buildRequestParams() {

        Map<String, String> params = new HashMap<>();
        params.put("user_id", PreferenceUtils.getString(this, PreferenceUtils.USER_ID));
        params.put("adhaarNumber", aadharInput.getText().toString());
        params.put("txtPidData", pidData);
        params.put("transactionType", "2fa");

        String scannerIndexData = PreferenceUtils.getString(this, PreferenceUtils.SCANNER_INDEX);
        // With no stored index, 0 (Mantra, the device the label shows) is used. A non-numeric
        // stored value makes parseInt throw NumberFormatException. onScannerSelected writes the
        // value with String.valueOf(item).
        int scannerIndex = (scannerIndexData != null && scannerIndexData.length() > 0) ? Integer.parseInt(scannerIndexData) : 0;

        // Only index 0 (Mantra, also the unset value) sends MANTRA_PROTOBUF. Every other index,
        // including MantraL1 at index 6, sends MORPHO_PROTOBUF.
        switch (scannerIndex) {
            case 0:
                params.put("device", "MANTRA_PROTOBUF");
                break;
            default:
                params.put("device", "MORPHO_PROTOBUF");
                break;
        }

        // Both log lines carry only the parameter names, not their values.
        AepsLogger.log("PARAM : \n " + params.keySet().toString());

        AepsLogger.logDebug("---------------------------- NEW REQUEST ----------------------");
        AepsLogger.logDebug(params.keySet().toString());

        return params;
    }

    /**
     * Maps the stored position to a start method. For example, "3" calls startStartekCapture,
     * which uses request code 6, and "7" calls startMorphoL1Service, whose info reply uses code
     * 11. Positions and request codes are separate numbers.
     */
    private void startCaptureForDevice() {
        String scannerIndexData = PreferenceUtils.getString(this, PreferenceUtils.SCANNER_INDEX);
        // The same fallback as in buildRequestParams applies: with no stored index, the Mantra
        // that the label set in onCreate shows is used.
        int scannerIndex = (scannerIndexData != null && scannerIndexData.length() > 0) ? Integer.parseInt(scannerIndexData) : 0;

        switch (scannerIndex) {
            case 0:
                startMantraCapture();
                break;
            case 1:
                startMorphoService();
                break;
            case 2:
                startTatvikCapture();
                break;
            case 3:
                startStartekCapture();
                break;
            case 4:
                startSecuGenCapture();
                break;
            case 5:
                startEvoluteCapture();
                break;
            case 6:
                startMantraL1Capture();
                break;
            case 7:
                startMorphoL1Service();
                break;
            // Reached only when the stored position is outside 0–7, since the picker writes only 0
            // to 7.
            default:
                showToast("Something went wrong.Please try again later.");
                break;
        }

    }

    /**
     * Shown by every capture-start method when its RD service package is missing. OK opens the
     * given store link through openUrl.
     */
    private void showInstallDialog(String titleText, String messageText, String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(titleText);
        builder.setMessage(messageText);
        builder.setPositiveButton("OK", (dialog, id) -> openUrl(url, dialog, id));
        builder.setNegativeButton("Cancel", (dialog, id) -> onNegativeDismiss(dialog, id));
        builder.show();
    }

    /**
     * The confirm button leads on to the AEPS dashboard.
     */
    private void showSuccessDialog(String message) {
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Success")
                .setContentText(message)
                .setConfirmText("OK")
                .setConfirmClickListener(sweetAlertDialog -> openAepsDashboard(sweetAlertDialog))
                .show();
    }

    /**
     * Expects a JSON object with "statuscode" and "message". If either key is missing or the body
     * is not JSON, the code ends in the catch and shows a parsing toast instead of a dialog.
     */
    @Override
    public void handleResponse(String response) {
        AepsLogger.log(response);
        try {
            JSONObject responseData = new JSONObject(response);
            String statuscode = responseData.getString("statuscode");
            String message = responseData.getString("message");

            if (statuscode.equals("TXN")) {
                showSuccessDialog(message);
            } else {
                showErrorDialog(message);
            }

        } catch (Exception ex) {
            Toast.makeText(this, "Parsing Exception", Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        }
    }

    @Override
    public void onError(String errorMessage) {
        showToast(errorMessage);
    }

    /**
     * Branches on the request code set by the start methods, not on the scanner position. Each
     * branch reads extras from data, and a null data (for example after a cancelled capture)
     * throws inside the try, so the exception is only printed.
     */
    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            // Info reply for the two-step flow from startMorphoService. The parsed info is kept in
            // deviceInfo for case 2, and only error code "919" moves on to the capture.
            case 1:

                try {
                    RdServiceClient client = new RdServiceClient();
                    deviceInfo = client.getDeviceInfo(this, data.getStringExtra("DEVICE_INFO"));
                    if (deviceInfo.getErrorCode().equalsIgnoreCase("919")) {
                        startMorphoCapture();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            // Depends on deviceInfo set by case 1 in this same activity instance.
            case 2:

                try {
                    RdServiceClient client = new RdServiceClient();
                    CaptureResult result = client.captureMorpho(this, data.getStringExtra("PID_DATA"), deviceInfo);
                    // An error code of "0" means a usable capture. Only then is the raw PID XML
                    // stored and submitted.
                    if (result.getErrorCode().equalsIgnoreCase("0")) {
                        pidData = data.getStringExtra("PID_DATA");
                        verifyAndSubmit();
                    } else {
                        if (AepsUtils.getPackageVersion(AadharNumberActivity.this, "com.scl.rdservice").equalsIgnoreCase("")) {
                            showToast(result.getErrorCode() + " : Morpho " + result.getErrorInfo() + AepsUtils.getPackageVersion(AadharNumberActivity.this, "com.scl.rdservice"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 3:

                try {
                    RdServiceClient client = new RdServiceClient();
                    CaptureResult result = client.captureMantra(data.getStringExtra("PID_DATA"), this);
                    if (result.getErrorCode().equalsIgnoreCase("0")) {
                        pidData = data.getStringExtra("PID_DATA");
                        verifyAndSubmit();
                    } else {
                        if (AepsUtils.getPackageVersion(this, "com.mantra.rdservice").equalsIgnoreCase("")) {
                            showToast(result.getErrorCode() + " : Mantra " + result.getErrorInfo() + AepsUtils.getPackageVersion(AadharNumberActivity.this, "com.mantra.rdservice"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 4:

                try {
                    RdServiceClient client = new RdServiceClient();
                    CaptureResult result = client.captureSecuGen(this, data.getStringExtra("PID_DATA"));
                    if (result.getErrorCode().equalsIgnoreCase("0")) {
                        pidData = data.getStringExtra("PID_DATA");
                        verifyAndSubmit();
                    } else {
                        if (AepsUtils.getPackageVersion(this, "com.secugen.rdservice").equalsIgnoreCase("")) {
                            showToast(result.getErrorCode() + " : Sucugen " + result.getErrorInfo() + AepsUtils.getPackageVersion(AadharNumberActivity.this, "com.secugen.rdservice"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 5:

                try {
                    RdServiceClient client = new RdServiceClient();
                    CaptureResult result = client.captureTatvik(this, data.getStringExtra("PID_DATA"));
                    if (result.getErrorCode().equalsIgnoreCase("0")) {
                        pidData = data.getStringExtra("PID_DATA");
                        verifyAndSubmit();
                    } else {
                        if (AepsUtils.getPackageVersion(this, "com.tatvik.bio.tmf20").equalsIgnoreCase("")) {
                            showToast(result.getErrorCode() + " : Tatvik " + result.getErrorInfo() + AepsUtils.getPackageVersion(AadharNumberActivity.this, "com.tatvik.bio.tmf20"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 6:

                try {
                    RdServiceClient client = new RdServiceClient();
                    CaptureResult result = client.captureStartek(this, data.getStringExtra("PID_DATA"));
                    if (result.getErrorCode().equalsIgnoreCase("0")) {
                        pidData = data.getStringExtra("PID_DATA");
                        verifyAndSubmit();
                    } else {
                        if (AepsUtils.getPackageVersion(AadharNumberActivity.this, "com.acpl.registersdk").equalsIgnoreCase("")) {
                            showToast(result.getErrorCode() + " : Startek " + result.getErrorInfo() + AepsUtils.getPackageVersion(AadharNumberActivity.this, "com.acpl.registersdk"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 7:
                try {

                    RdServiceClient client = new RdServiceClient();
                    CaptureResult result = client.captureEvolute(this, data.getStringExtra("PID_DATA"));
                    if (result.getErrorCode().equalsIgnoreCase("0")) {
                        pidData = data.getStringExtra("PID_DATA");
                        verifyAndSubmit();
                    } else {
                        if (AepsUtils.getPackageVersion(AadharNumberActivity.this, "com.evolute.rdservice").equalsIgnoreCase("")) {
                            showToast(result.getErrorCode() + " : Evolute" + result.getErrorInfo() + AepsUtils.getPackageVersion(AadharNumberActivity.this, "com.evolute.rdservice"));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Reply for startMantraL1Capture. It is checked with the same parser as case 3.
            case 10:

                try {
                    RdServiceClient client = new RdServiceClient();
                    CaptureResult result = client.captureMantra(data.getStringExtra("PID_DATA"), this);
                    if (result.getErrorCode().equalsIgnoreCase("0")) {
                        pidData = data.getStringExtra("PID_DATA");
                        verifyAndSubmit();
                    } else {
                        if (AepsUtils.getPackageVersion(this, "com.mantra.mfs110.rdservice").equalsIgnoreCase("")) {
                            showToast(result.getErrorCode() + " : MantraL1 " + result.getErrorInfo() + AepsUtils.getPackageVersion(AadharNumberActivity.this, "com.mantra.mfs110.rdservice"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            // Info reply for startMorphoL1Service. It mirrors case 1 but continues with
            // startMorphoL1CaptureInfo.
            case 11:

                try {
                    RdServiceClient client = new RdServiceClient();
                    deviceInfo = client.getDeviceInfo(this, data.getStringExtra("DEVICE_INFO"));
                    if (deviceInfo.getErrorCode().equalsIgnoreCase("919")) {
                        startMorphoL1CaptureInfo();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            // Capture reply from startMorphoL1CaptureInfo, checked with the deviceInfo stored by
            // case 11.
            case 13:

                try {
                    RdServiceClient client = new RdServiceClient();
                    CaptureResult result = client.captureMorpho(this, data.getStringExtra("PID_DATA"), deviceInfo);
                    if (result.getErrorCode().equalsIgnoreCase("0")) {
                        pidData = data.getStringExtra("PID_DATA");
                        verifyAndSubmit();
                    } else {
                        if (AepsUtils.getPackageVersion(this, "com.idemia.l1rdservice").equalsIgnoreCase("")) {
                            showToast(result.getErrorCode() + " : MorphoL1 " + result.getErrorInfo() + "" + AepsUtils.getPackageVersion(AadharNumberActivity.this, "com.idemia.l1rdservice"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            // Any request code not started by this activity is ignored.
            default:
                break;
        }
    }

    /**
     * Only sets up the views and listeners. Nothing is captured or sent until the scan button is
     * tapped.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aadharnumber);

        String aadharNumber = PreferenceUtils.getString(this, PreferenceUtils.AADHAAR_NUMBER);
        scannerNameView = findViewById(R.id.lbl_scanner_name);
        aadharInput = findViewById(R.id.et_aadhar_number);
        consentCheckBox = findViewById(R.id.checkBox_aadhaar);

        // The label starts with the first picker entry, the same entry that an unset SCANNER_INDEX
        // falls back to.
        scannerNameView.setText("Mantra");
        aadharInput.setText(aadharNumber);
        // The number comes only from the stored AADHAAR_NUMBER preference, and the field can't be
        // edited, so the value sent is always that stored value.
        aadharInput.setEnabled(false);
        aadharInput.setFocusable(false);

        findViewById(R.id.lbl_change_scanner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScannerDialog();
            }
        });

        scannerNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScannerDialog();
            }
        });

        // Capture starts only when the consent box is ticked. Otherwise no RD app is launched.
        findViewById(R.id.btn_scan_finger).setOnClickListener(v -> {
            if (consentCheckBox.isChecked()) {
                startCaptureForDevice();
            } else {
                Toast.makeText(AadharNumberActivity.this, "Please Accept Aadhaar Consent", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The choice has already been saved on tap, so this only closes the picker.
     */
    private static void onPositiveDismiss(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void onNegativeDismiss(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    private void showToast(String message) {
        Toast.makeText(AadharNumberActivity.this, message, Toast.LENGTH_SHORT).show();
    }
}
