/*
 * Runs a fingerprint-based Aadhaar two-factor check for a merchant whose Aadhaar number arrives in
 * the launching Intent and is shown read-only. The user picks a scanner from a list whose position
 * is saved through PrefUtil; once the consent box is ticked, startSelectedCapture reads that
 * position and launches the matching RD service app with the UIDAI capture action, or offers a
 * download link when that app is not installed. Two scanners first send an INFO request and start
 * capture only from its result. onActivityResult checks the returned PID data through
 * RdServiceClient, keeps it in pidData and posts it with AepsRequestTask; the JSON reply returns
 * through onApiResponse, which shows a success dialog that closes the screen or an error dialog.
 */
package com.payment.aeps2.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.payment.aeps2.AppResources;
import com.payment.aeps2.network.AepsRequestTask;
import com.payment.aeps2.util.AepsLogger;
import com.payment.aeps2.util.AepsUtils;
import com.payment.aeps2.util.CaptureResult;
import com.payment.aeps2.util.PrefUtil;
import com.payment.aeps2.util.RdServiceClient;
import config.ApiConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as its own AepsRequestTask.ResponseListener, so the task started in submitRequest reports
 * back through onMessage and onApiResponse on this instance.
 */
public class AadharNumberActivity extends AppCompatActivity implements AepsRequestTask.ResponseListener {
    private AppCompatTextView lblScannerName;
    private TextInputEditText etAadhaarNumber;
    private AppCompatCheckBox checkBoxAadhaar;
    /**
     * The same options string goes into the PID_OPTIONS extra of every CAPTURE intent below; the
     * INFO intents send no options. Changing it changes what each RD service app is asked to
     * capture.
     */
    String pidOptions = "<?xml version=\"1.0\"?> <PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"2\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>";
    /**
     * Filled only by the INFO results (request codes 1 and 11) and read later by captureMorpho for
     * request codes 2 and 13, so those capture results depend on an INFO round having run first in
     * this activity instance.
     */
    private CaptureResult deviceInfo;
    /**
     * Starts empty and is overwritten only when a capture result reports error code 0; a failed
     * capture leaves the previous value in place.
     */
    private String pidData = "";
    private boolean isDaily;
    /**
     * Comes from the Intent in onCreate and is copied into the locked Aadhaar field, which is the
     * value actually sent to the server.
     */
    private String merchantAadhaar = "";

    /**
     * Used by the OK button of the scanner dialog; the choice itself is already saved when an item
     * is tapped, so OK only closes the dialog.
     */
    private static void dismissOnOk(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_aadharnumber);
        PrefUtil.get(this, PrefUtil.KEY_LAST_SCANNER);
        // Read with a default of true, but nothing else in this class reads isDaily.
        isDaily = getIntent().getBooleanExtra("isDaily", true);
        // The caller must use this exact key spelling. If the extra is absent the value is null,
        // the field below shows nothing, and validatePidData later stops with the enter-number
        // toast.
        merchantAadhaar = getIntent().getStringExtra("merchantAaadhar");
        lblScannerName = findViewById(AppResources.IdRes.lbl_scanner_name);
        etAadhaarNumber = findViewById(AppResources.IdRes.et_aadhar_number);
        checkBoxAadhaar = findViewById(AppResources.IdRes.checkBox_aadhaar);
        // Shows the name at position 0 of the scanner list, which is also what
        // startSelectedCapture and buildRequestParams fall back to when no index has been saved.
        lblScannerName.setText("Mantra");

        etAadhaarNumber.setText(merchantAadhaar);
        // Disabled and unfocusable so the number cannot be edited here; it can only come from the
        // Intent.
        etAadhaarNumber.setEnabled(false);
        etAadhaarNumber.setFocusable(false);
        findViewById(AppResources.IdRes.lbl_change_scanner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showScannerSelectionDialog();
            }
        });
        // Tapping the scanner label opens the same selection dialog as the change-scanner link.
        lblScannerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showScannerSelectionDialog();
            }
        });
        findViewById(AppResources.IdRes.btn_scan_finger).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Capture starts only while the consent box is ticked; otherwise a toast asks for
                // consent and no RD service app is launched.
                if (checkBoxAadhaar.isChecked()){
                    startSelectedCapture();
                }else{
                    Toast.makeText(AadharNumberActivity.this, "Please Accept Aadhaar Consent", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Shows the scanner list with nothing preselected (checked item -1). Each tap saves
     * immediately through saveSelectedDevice; the dialog cannot be cancelled by back or outside
     * touch, so it closes only through OK.
     */
    private void showScannerSelectionDialog() {
        // The position in this array is the saved index; startSelectedCapture maps position 0 to
        // startMantraCapture through 7 to startMorphoL1Info, and buildRequestParams uses it for
        // the device tag, so reordering or inserting entries changes both.
        final String[] device = {"Mantra", "Morpho", "Tatvik", "Startek", "SecuGen", "Evolute","MantraL1","MorphoL1"};
        final int checkedItem = -1;
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Please select one option");
        builder.setSingleChoiceItems(device, checkedItem, (dialog, which) -> {
            saveSelectedDevice(device,dialog,which);
        });
        builder.setPositiveButton("OK", (dialog, which) -> {
            dismissOnOk(dialog,which);
        });
        builder.setCancelable(false);
        builder.show();
    }

    private static void dismissOnCancel(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Offers to open a store page for a missing RD service app; OK hands the URL to openUrl and
     * Cancel only closes the dialog.
     */
    private void showDownloadDialog(String title, String message, String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("OK", (dialog, which) -> {
            openUrl(url,dialog,which);
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> {
            dismissOnCancel(dialog,which);
        });
        builder.show();
    }

    /**
     * Shows the server message in an error dialog whose OK only dismisses it, so the user stays on
     * this screen and can scan again.
     */
    private void showErrorDialog(String errorMessage) {
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(errorMessage)
                .setConfirmText("OK")
                .setConfirmClickListener(Dialog::dismiss)
                .show();
    }

    /**
     * Shows the server message in a success dialog; its OK closes this activity through
     * finishWithSuccess.
     */
    private void showSuccessDialog(String successMessage) {
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Success")
                .setContentText(successMessage)
                .setConfirmText("OK")
                .setConfirmClickListener(sweetAlertDialog -> {finishWithSuccess(sweetAlertDialog);})
                .show();
    }

    /**
     * Saves both the display name and the position as strings; the position is the value later
     * parsed by startSelectedCapture and buildRequestParams. The label switches to the
     * selected-device format used only after a choice.
     */
    private void saveSelectedDevice(String[] device, DialogInterface dialog, int which) {
        PrefUtil.put(this, PrefUtil.KEY_SELECTED_DEVICE_NAME, device[which]);
        PrefUtil.put(this, PrefUtil.KEY_SELECTED_DEVICE_INDEX, String.valueOf(which));
        lblScannerName.setText("Selected Device  -  " + device[which]);
    }

    /**
     * Any failure to start the viewer, such as no app able to open the URL, is caught and reported
     * with a generic toast.
     */
    private void openUrl(String url, DialogInterface dialog, int which) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            showToast("Something went wrong.Please try again later.");
            e.printStackTrace();
        }
    }

    /**
     * Finishes the activity first and then dismisses the dialog that triggered it.
     */
    private void finishWithSuccess(SweetAlertDialog dialog) {
        finish();
        dialog.dismiss();
    }

    private void startSelectedCapture() {
        String lastIndex = PrefUtil.get(this, PrefUtil.KEY_SELECTED_DEVICE_INDEX);
        // When nothing is saved yet, 0 (Mantra, the device the label shows) is used. A saved
        // value that is not numeric would make parseInt throw here; this class writes it only as
        // String.valueOf of the list position.
        int index = (lastIndex != null && lastIndex.length() > 0)?Integer.parseInt(lastIndex):0;
        // Example: a saved "3" runs startStartekCapture. Only 0 to 7 exist, so any other saved
        // number reaches the default toast and nothing is launched.
        switch (index) {
            case 0:
                startMantraCapture();
                break;
            case 1:
                startMorphoInfo();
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
                startMorphoL1Info();
                break;
            default:
                showToast("Something went wrong.Please try again later.");
                break;
        }
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Without a network the request is not built at all. Otherwise the task gets this activity
     * both as context and as listener, and its results arrive through onMessage and onApiResponse.
     */
    private void submitRequest(String url) {
        if (AepsUtils.isNetworkAvailable(this)) {
            new AepsRequestTask(this, this, url, 1, buildRequestParams()).execute();
        } else {
            Toast.makeText(this, "Network connection error", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the form fields for the two-factor request; the Aadhaar number is read from the field
     * at call time and the PID XML from pidData.
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> param = new HashMap<>();
        // The user id is whatever PrefUtil holds under KEY_USER_ID; this class never writes it.
        param.put("user_id", PrefUtil.get(this, PrefUtil.KEY_USER_ID));
        param.put("adhaarNumber", etAadhaarNumber.getText().toString());
        param.put("txtPidData", pidData);
        // The transaction type is fixed, so every request from this screen is a two-factor
        // request.
        param.put("transactionType", "2fa");

        // Reads the saved index a second time instead of receiving it from startSelectedCapture,
        // so a change between capture and submit would change the tag.
        String lastIndex = PrefUtil.get(this, PrefUtil.KEY_SELECTED_DEVICE_INDEX);
        int index = (lastIndex != null && lastIndex.length() > 0)?Integer.parseInt(lastIndex):0;

        // Only index 0 (also the unset value) gets its own device tag. Every other index is sent
        // with the second tag.
        if(index==0){
            param.put("device", "MANTRA_PROTOBUF");
        }else{
            param.put("device", "MORPHO_PROTOBUF");
        }

        // The logged map leaves out the Aadhaar number and the raw PID data.
        Map<String, String> logParam = new HashMap<>(param);
        logParam.remove("adhaarNumber");
        logParam.remove("txtPidData");
        // Both log calls write the same reduced map, one to the general log and one to the debug
        // log.
        AepsLogger.log("PARAM : \n " + new JSONObject(logParam).toString());
        AepsLogger.logDebug("---------------------------- NEW REQUEST ----------------------");
        AepsLogger.logDebug(new JSONObject(logParam).toString());
        return param;
    }

    @Override
    public void onMessage(String message) {
        // Messages from the request task are shown only as a short toast.
        showToast(message);
    }

    @Override
    public void onApiResponse(String response) {
        // The raw response is logged before parsing, so it appears even when parsing fails.
        AepsLogger.log(response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws if statuscode or message is missing; the catch below then shows the
            // parsing toast and no dialog opens.
            String status = jsonObject.getString("statuscode");
            String message = jsonObject.getString("message");
            // Only the exact, case-sensitive value TXN counts as success; any other status,
            // including a lowercase variant, opens the error dialog with the server message.
            if (status.equals("TXN")) {
                showSuccessDialog(message);
            } else {
                showErrorDialog(message);
            }
        } catch (Exception e) {
            Toast.makeText(this, "Parsing Exception", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Every capture launcher follows this pattern: check that the RD service package is installed,
     * send the UIDAI CAPTURE action to an explicit component with pidOptions, and wait for the
     * result under its own request code (7 here).
     */
    private void startEvoluteCapture() {
        PackageManager packageManager = this.getPackageManager();
        if (AepsUtils.isPackageInstalled("com.evolute.rdservice", packageManager)) {
            Intent intent = new Intent();
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.setComponent(new ComponentName("com.evolute.rdservice", "com.evolute.rdservice.RDserviceActivity"));
            intent.putExtra("PID_OPTIONS", pidOptions);
            startActivityForResult(intent, 7);
        } else {
            showDownloadDialog("Get Service", "Evolute RD Services Not Found.Click OK to Download Now.", "https://play.google.com/store/apps/details?id=com.evolute.rdservice");
        }
    }

    private void startMantraCapture() {
        PackageManager packageManager = this.getPackageManager();
        // Request code 3 routes the result to the captureMantra branch of onActivityResult.
        if (AepsUtils.isPackageInstalled("com.mantra.rdservice", packageManager)) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.mantra.rdservice", "com.mantra.rdservice.RDServiceActivity"));
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS", pidOptions);
            startActivityForResult(intent, 3);
        } else {
            showDownloadDialog("Get Service", "Mantra RD Services Not Found.Click OK to Download Now.", "https://play.google.com/store/apps/details?id=com.mantra.rdservice");
        }
    }

    private void startMantraL1Capture() {
        PackageManager packageManager = this.getPackageManager();
        // Shares the captureMantra handling with the other Mantra path but returns under request
        // code 10 and names a different package in the error message.
        if (AepsUtils.isPackageInstalled("com.mantra.mfs110.rdservice", packageManager)) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.mantra.mfs110.rdservice", "com.mantra.mfs110.rdservice.RDServiceActivity"));
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS", pidOptions);
            startActivityForResult(intent, 10);
        } else {
            showDownloadDialog("Get Service", "MantraL1 RD Services Not Found.Click OK to Download Now.", "https://play.google.com/store/apps/details?id=com.mantra.mfs110.rdservice&hl=en");
        }
    }

    /**
     * Sends the UIDAI INFO action rather than CAPTURE; its result (request code 1) fills
     * deviceInfo and decides in onActivityResult whether startMorphoCapture runs.
     */
    private void startMorphoInfo() {
        PackageManager packageManager = this.getPackageManager();
        if (AepsUtils.isPackageInstalled("com.scl.rdservice", packageManager)) {
            Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
            intent.setPackage("com.scl.rdservice");
            startActivityForResult(intent, 1);
        } else {
            showDownloadDialog("Get Service", "Morpho RD Services Not Found.Click OK to Download Now.", "https://play.google.com/store/apps/details?id=com.scl.rdservice");
        }
    }

    /**
     * Same two-step flow as startMorphoInfo for the other package, with request code 11 leading to
     * startMorphoL1Capture.
     */
    private void startMorphoL1Info() {
        PackageManager packageManager = this.getPackageManager();
        if (AepsUtils.isPackageInstalled("com.idemia.l1rdservice", packageManager)) {
            Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
            intent.setPackage("com.idemia.l1rdservice");
            startActivityForResult(intent, 11);
        } else {
            showDownloadDialog("Get Service", "MorphoL1 RD Services Not Found.Click OK to Download Now.", "https://play.google.com/store/apps/details?id=com.idemia.l1rdservice&hl=en");
        }
    }

    /**
     * Skips the installed check because it is reached only from the INFO result, which means the
     * package answered; its result returns as request code 2.
     */
    private void startMorphoCapture() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.scl.rdservice", "com.scl.rdservice.FingerCaptureActivity"));
        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
        intent.putExtra("PID_OPTIONS", pidOptions);
        startActivityForResult(intent, 2);
    }

    /**
     * Reached only from the request code 11 INFO result; the capture result returns as request
     * code 13.
     */
    private void startMorphoL1Capture() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.idemia.l1rdservice", "com.morpho.registerdeviceservice.CaptureAndInfoActivity"));
        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
        intent.putExtra("PID_OPTIONS", pidOptions);
        startActivityForResult(intent, 13);
    }

    private void startSecuGenCapture() {
        PackageManager packageManager = this.getPackageManager();
        // Request code 4 routes the result to the captureSecuGen branch.
        if (AepsUtils.isPackageInstalled("com.secugen.rdservice", packageManager)) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.secugen.rdservice", "com.secugen.rdservice.Capture"));
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS", pidOptions);
            startActivityForResult(intent, 4);
        } else {
            showDownloadDialog("Get Service", "SecuGen RD Services Not Found.Click OK to Download Now.", "https://play.google.com/store/apps/details?id=com.secugen.rdservice");
        }
    }

    private void startStartekCapture() {
        PackageManager packageManager = this.getPackageManager();
        // Request code 6 routes the result to the captureStartek branch.
        if (AepsUtils.isPackageInstalled("com.acpl.registersdk", packageManager)) {
            Intent intent = new Intent();
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.setComponent(new ComponentName("com.acpl.registersdk", "com.acpl.registersdk.MainActivity"));
            intent.putExtra("PID_OPTIONS", pidOptions);
            startActivityForResult(intent, 6);
        } else {
            showDownloadDialog("Get Service", "Startek RD Services Not Found.Click OK to Download Now.", "https://play.google.com/store/apps/details?id=com.acpl.registersdk");
        }
    }

    private void startTatvikCapture() {
        PackageManager packageManager = this.getPackageManager();
        // Request code 5 routes the result to the captureTatvik branch.
        if (AepsUtils.isPackageInstalled("com.tatvik.bio.tmf20", packageManager)) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.tatvik.bio.tmf20", "com.tatvik.bio.tmf20.RDMainActivity"));
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS", pidOptions);
            startActivityForResult(intent, 5);
        } else {
            showDownloadDialog("Get Service", "Tatvik RD Services Not Found.Click OK to Download Now.", "https://play.google.com/store/apps/details?id=com.tatvik.bio.tmf20");
        }
    }

    /**
     * Runs after a successful capture. It submits only when pidData is non-empty and the Aadhaar
     * field holds text; otherwise it shows a toast and sends nothing.
     */
    private void validatePidData() {
        if (pidData != null && pidData.length() > 0) {
            if(!etAadhaarNumber.getText().toString().isEmpty()){
                submitRequest(ApiConfig.twoFactorUrl);
            }else{
                Toast.makeText(this, "Please Enter Aadhaar Number", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(this, "PID DATA is not valid", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The result code is not consulted; each branch relies on the extras of the returned Intent.
     * If data is null, getStringExtra throws, the catch prints the stack trace and the user sees
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match the launchers: 1 and 11 are INFO results, 2 and 13 are the capture
        // steps that follow them, and 3, 10, 4, 5, 6 and 7 are direct capture results.
        switch (requestCode) {
            case 1:
                try {
                    RdServiceClient rdServiceClient = new RdServiceClient();
                    deviceInfo = rdServiceClient.getDeviceInfo(this, data.getStringExtra("DEVICE_INFO"));
                    // Capture is started only when the parsed error code equals 919; any other
                    // code ends the flow here with no message.
                    if (deviceInfo.getErrorCode().equalsIgnoreCase("919")) {
                        startMorphoCapture();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 11:
                try {
                    RdServiceClient rdServiceClient = new RdServiceClient();
                    deviceInfo = rdServiceClient.getDeviceInfo(this, data.getStringExtra("DEVICE_INFO"));
                    if (deviceInfo.getErrorCode().equalsIgnoreCase("919")) {
                        startMorphoL1Capture();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    RdServiceClient rdServiceClient = new RdServiceClient();
                    // Passes the deviceInfo saved by the request code 1 branch, so this result is
                    // parsed together with the INFO reply of the same activity instance.
                    CaptureResult captureResult = rdServiceClient.captureMorpho(this, data.getStringExtra("PID_DATA"), deviceInfo);
                    // Error code 0 is the only success case; the PID XML is read again from the
                    // Intent and stored before validatePidData submits it.
                    if (captureResult.getErrorCode().equalsIgnoreCase("0")) {
                        pidData = data.getStringExtra("PID_DATA");
                        validatePidData();
                    } else {
                        String packageStatus = AepsUtils.getPackageStatus(this, "com.scl.rdservice");
                        // The failure toast is shown only when getPackageStatus returns an empty
                        // string; for any other status the failure passes without a message. The
                        // second call inside the toast returns the same empty text.
                        if (packageStatus.equalsIgnoreCase("")) {
                            showToast(captureResult.getErrorCode() +
                                    " : Morpho " + captureResult.getErrorInfo() +
                                    AepsUtils.getPackageStatus(this, "com.scl.rdservice"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 13:
                try {
                    RdServiceClient rdServiceClient = new RdServiceClient();
                    // Uses the deviceInfo from the request code 11 branch, mirroring request code
                    // 2.
                    CaptureResult captureResult = rdServiceClient.captureMorpho(this, data.getStringExtra("PID_DATA"), deviceInfo);
                    if (captureResult.getErrorCode().equalsIgnoreCase("0")) {
                        pidData = data.getStringExtra("PID_DATA");
                        validatePidData();
                    } else {
                        String packageStatus = AepsUtils.getPackageStatus(this, "com.idemia.l1rdservice");
                        if (packageStatus.equalsIgnoreCase("")) {
                            showToast(captureResult.getErrorCode() +
                                    " : MorphoL1 " + captureResult.getErrorInfo() +
                                    AepsUtils.getPackageStatus(this, "com.idemia.l1rdservice"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    RdServiceClient rdServiceClient = new RdServiceClient();
                    // Unlike the two-step branches, the Mantra check needs no deviceInfo, only the
                    // PID XML and the context.
                    CaptureResult captureResult = rdServiceClient.captureMantra(data.getStringExtra("PID_DATA"), this);
                    if (captureResult.getErrorCode().equalsIgnoreCase("0")) {
                        pidData = data.getStringExtra("PID_DATA");
                        validatePidData();
                    } else {
                        String packageStatus = AepsUtils.getPackageStatus(this, "com.mantra.rdservice");
                        if (packageStatus.equalsIgnoreCase("")) {
                            showToast(captureResult.getErrorCode() +
                                    " : Mantra " + captureResult.getErrorInfo() +
                                    AepsUtils.getPackageStatus(this, "com.mantra.rdservice"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10:
                try {
                    RdServiceClient rdServiceClient = new RdServiceClient();
                    // Same parsing as request code 3; only the package checked for status and the
                    // name in the toast differ.
                    CaptureResult captureResult = rdServiceClient.captureMantra(data.getStringExtra("PID_DATA"), this);
                    if (captureResult.getErrorCode().equalsIgnoreCase("0")) {
                        pidData = data.getStringExtra("PID_DATA");
                        validatePidData();
                    } else {
                        String packageStatus = AepsUtils.getPackageStatus(this, "com.mantra.mfs110.rdservice");
                        if (packageStatus.equalsIgnoreCase("")) {
                            showToast(captureResult.getErrorCode() +
                                    " : MantraL1 " + captureResult.getErrorInfo() +
                                    AepsUtils.getPackageStatus(this, "com.mantra.mfs110.rdservice"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {

                    RdServiceClient rdServiceClient = new RdServiceClient();
                    // Parsed with captureSecuGen; success and failure handling match the other
                    // direct capture branches.
                    CaptureResult capResult = rdServiceClient.captureSecuGen(this, data.getStringExtra("PID_DATA"));
                    if (capResult.getErrorCode().equalsIgnoreCase("0")) {
                        pidData = data.getStringExtra("PID_DATA");
                        validatePidData();
                    } else {
                        String packageStatus = AepsUtils.getPackageStatus(this, "com.secugen.rdservice");
                        if (packageStatus.equalsIgnoreCase("")) {
                            showToast(capResult.getErrorCode() +
                                    " : Sucugen " + capResult.getErrorInfo() +
                                    AepsUtils.getPackageStatus(this, "com.secugen.rdservice"));
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                try {

                    RdServiceClient rdServiceClient = new RdServiceClient();
                    // Parsed with captureTatvik; on error code 0 the PID XML is stored and
                    // submitted.
                    CaptureResult captureResult = rdServiceClient.captureTatvik(this, data.getStringExtra("PID_DATA"));
                    if (captureResult.getErrorCode().equalsIgnoreCase("0")) {
                        pidData = data.getStringExtra("PID_DATA");
                        validatePidData();
                    } else {
                        String packageStatus = AepsUtils.getPackageStatus(this, "com.tatvik.bio.tmf20");
                        if (packageStatus.equalsIgnoreCase("")) {
                            showToast(captureResult.getErrorCode() +
                                    " : Tatvik " + captureResult.getErrorInfo() +
                                    AepsUtils.getPackageStatus(this, "com.tatvik.bio.tmf20"));

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try {
                    RdServiceClient rdServiceClient = new RdServiceClient();
                    // Parsed with captureStartek; on error code 0 the PID XML is stored and
                    // submitted.
                    CaptureResult captureResult = rdServiceClient.captureStartek(this, data.getStringExtra("PID_DATA"));
                    if (captureResult.getErrorCode().equalsIgnoreCase("0")) {
                        pidData = data.getStringExtra("PID_DATA");
                        validatePidData();
                    } else {
                        String packageStatus = AepsUtils.getPackageStatus(this, "com.acpl.registersdk");
                        if (packageStatus.equalsIgnoreCase("")) {
                            showToast(captureResult.getErrorCode() +
                                    " : Startek " + captureResult.getErrorInfo() +
                                    AepsUtils.getPackageStatus(this, "com.acpl.registersdk"));
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                try {
                    RdServiceClient rdServiceClient = new RdServiceClient();
                    // Parsed with captureEvolute. Request codes without a case here, such as one
                    // never sent, fall through the switch with no action.
                    CaptureResult capResult = rdServiceClient.captureEvolute(this, data.getStringExtra("PID_DATA"));
                    if (capResult.getErrorCode().equalsIgnoreCase("0")) {
                        pidData = data.getStringExtra("PID_DATA");
                        validatePidData();
                    } else {
                        String packageStatus = AepsUtils.getPackageStatus(this, "com.evolute.rdservice");
                        if (packageStatus.equalsIgnoreCase("")) {
                            showToast(capResult.getErrorCode() +
                                    " : Evolute" + capResult.getErrorInfo() +
                                    AepsUtils.getPackageStatus(this, "com.evolute.rdservice"));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


        }
    }
}
