/*
 * Collects an Aadhaar number and a 10-digit mobile number, captures one fingerprint through an
 * external RD service app, and submits the capture for verification. A stored device-type
 * preference picks which app is used. onCreate wires text watchers that group the Aadhaar digits
 * and refresh the verify button; the button's checks lead to startDeviceCapture, which launches
 * the matching capture activity through startActivityForResult. onActivityResult parses the
 * returned PID_DATA with a per-device parser and passes a usable capture to
 * submitAadhaarVerification, whose view-model response ends in showResultDialog. The activity
 * reference, the input views, the view model and deviceInfo are shared fields, and init must
 * assign them before any listener or launcher runs.
 */
package org.briradex.aepslib.aeps.verification;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import org.briradex.aepslib.AppResources;
import org.briradex.aepslib.DashboardActivity;
import org.briradex.aepslib.aeps.AadhaarValidator;
import org.briradex.aepslib.apiService.DataModel.AepsFieldSet;
import org.briradex.aepslib.apiService.DataModel.StatusResponse;
import org.briradex.aepslib.other.AppConstants;
import org.briradex.aepslib.other.RdServiceHelper;
import org.briradex.aepslib.other.TransactionData;
import org.briradex.aepslib.other.UiHelper;

/**
 * Screen that leaves in one of two ways: through the exit dialog with RESULT_CANCELED and status
 * extras, or by handing off to DashboardActivity after the result dialog reports 000 or 001.
 */
public class AadhaarValidationbio extends AppCompatActivity {

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult, so
     * each value must stay distinct. REQUEST_MORPHO_INFO is the only code whose result starts
     * another launch instead of being parsed as fingerprint data.
     */
    private static final int REQUEST_MORPHO_INFO = 0x01;
    private static final int REQUEST_MORPHO_CAPTURE = 0x02;
    private static final int REQUEST_MANTRA_CAPTURE = 0x03;
    private static final int REQUEST_SECUGEN_CAPTURE = 0x04;
    private static final int REQUEST_TATVIK_CAPTURE = 0x05;
    private static final int REQUEST_STARTEK_CAPTURE = 0x06;
    private static final int REQUEST_EVOLUTE_CAPTURE = 0x07;
    private static final String USB_PERMISSION_ACTION = "org.briradex.aeps.USB_PERMISSION";

    /**
     * Device details parsed from the INFO result. The REQUEST_MORPHO_CAPTURE handler passes them
     * to its parser, so that handler depends on the INFO step having run first in this same
     * activity instance.
     */
    private AepsFieldSet deviceInfo;
    private View crossButton;
    /**
     * Self reference assigned first in init; the launchers, dialogs and view-model calls all read
     * it, so none of them may run before init.
     */
    private AadhaarValidationbio activity;
    private LinearLayout aadhaarLayout, mobileLayout, verifyButton;
    private RelativeLayout parentLayout;
    private EditText aadhaarNumberInput, mobileNumberInput;
    private ImageView headerLogo;
    private CheckBox consentCheckBox;
    /**
     * Obtained in init through ViewModelProvider with this activity as owner, so the same instance
     * is returned for the activity's lifetime, configuration changes included.
     */
    private AepsVerificationViewModel verificationViewModel;

    /**
     * PID options XML sent unchanged as the PID_OPTIONS extra on every capture intent. It asks for
     * one fingerprint (fCount 1) with a 10000 ms timeout, and sets iCount and pCount to zero.
     */
    String pidOptions = "<?xml version=\"1.0\"?> " +
            "<PidOptions ver=\"1.0\"> " +
            "<Opts fCount=\"1\" fType=\"0\" iCount=\"0\" pCount=\"0\" " +
            "format=\"0\" pidVer=\"2.0\" timeout=\"10000\" " +
            "posh=\"UNKNOWN\" env=\"P\" /> " +
            "<CustOpts><Param name=\"mantrakey\" value=\"\" /></CustOpts> " +
            "</PidOptions>";

    /**
     * Checks with UiHelper.isPackageInstalled that the RD service package is present, then starts
     * its capture activity explicitly with the standard RD service capture action; the result
     * comes back to onActivityResult under REQUEST_MANTRA_CAPTURE. If the package is missing, a
     * dialog offers to open its store page instead.
     */
    private void startMantraCapture() {
        if (UiHelper.isPackageInstalled("com.mantra.rdservice", activity.getPackageManager())) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.mantra.rdservice", "com.mantra.rdservice.RDServiceActivity"));
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS", pidOptions);
            startActivityForResult(intent, REQUEST_MANTRA_CAPTURE);
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(this, AppResources.StyleRes.alertDialog);

            builder.setTitle("Get Service");
            builder.setMessage("Mantra RD Services Not Found.Click OK to Download Now.");

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // startActivity throws when no installed app can handle the view intent; the
                    // catch turns that into an error snackbar on parentLayout, so the activity
                    // does not crash.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mantra.rdservice")));
                    } catch (Exception e) {
                        new UiHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", AppConstants.ERROR_ALERT);
                        e.printStackTrace();
                    }
                }

            });
            // Cancel only closes the dialog; no capture starts and the form keeps what was typed.
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Unlike the other device types, this one starts with an INFO request rather than a capture.
     * The INFO result is parsed into deviceInfo, and only after that does onActivityResult call
     * startMorphoCapture, because the capture parser for this device needs that device info.
     */
    private void startMorphoInfo() {
        if (UiHelper.isPackageInstalled("com.scl.rdservice", activity.getPackageManager())) {

            Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
            intent.setPackage("com.scl.rdservice");

            startActivityForResult(intent, REQUEST_MORPHO_INFO);
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(this, AppResources.StyleRes.alertDialog);

            builder.setTitle("Get Service");
            builder.setMessage("Morpho RD Services Not Found.Click OK to Download Now.");

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.scl.rdservice")));
                    } catch (Exception e) {
                        new UiHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", AppConstants.ERROR_ALERT);
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Reached only from onActivityResult after an INFO result was accepted, so the package is
     * already known to be present and no install check is repeated. It targets the capture
     * activity by explicit component and answers under REQUEST_MORPHO_CAPTURE.
     */
    private void startMorphoCapture() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.scl.rdservice", "com.scl.rdservice.FingerCaptureActivity"));
        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
        intent.putExtra("PID_OPTIONS", pidOptions);
        startActivityForResult(intent, REQUEST_MORPHO_CAPTURE);
    }

    /**
     * Follows the same check-then-launch flow as startMantraCapture for its own package, with
     * results arriving under REQUEST_SECUGEN_CAPTURE.
     */
    private void startSecugenCapture() {
        if (UiHelper.isPackageInstalled("com.secugen.rdservice", activity.getPackageManager())) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.secugen.rdservice", "com.secugen.rdservice.Capture"));
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS", pidOptions);
            startActivityForResult(intent, REQUEST_SECUGEN_CAPTURE);
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(this, AppResources.StyleRes.alertDialog);

            builder.setTitle("Get Service");
            builder.setMessage("SecuGen RD Services Not Found.Click OK to Download Now.");

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.secugen.rdservice")));
                    } catch (Exception e) {
                        new UiHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", AppConstants.ERROR_ALERT);
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Same check-then-launch flow for its own package, with results arriving under
     * REQUEST_TATVIK_CAPTURE.
     */
    private void startTatvikCapture() {
        if (UiHelper.isPackageInstalled("com.tatvik.bio.tmf20", activity.getPackageManager())) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.tatvik.bio.tmf20", "com.tatvik.bio.tmf20.RDMainActivity"));
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS", pidOptions);
            startActivityForResult(intent, REQUEST_TATVIK_CAPTURE);
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(this, AppResources.StyleRes.alertDialog);

            builder.setTitle("Get Service");
            builder.setMessage("Tatvik RD Services Not Found.Click OK to Download Now.");

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.tatvik.bio.tmf20")));
                    } catch (Exception e) {
                        new UiHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", AppConstants.ERROR_ALERT);
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Same check-then-launch flow for its own package, with results arriving under
     * REQUEST_EVOLUTE_CAPTURE.
     */
    private void startEvoluteCapture() {
        if (UiHelper.isPackageInstalled("com.evolute.rdservice", activity.getPackageManager())) {
            Intent intent = new Intent();
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.setComponent(new ComponentName("com.evolute.rdservice", "com.evolute.rdservice.RDserviceActivity"));
            intent.putExtra("PID_OPTIONS", pidOptions);
            startActivityForResult(intent, REQUEST_EVOLUTE_CAPTURE);
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(this, AppResources.StyleRes.alertDialog);

            builder.setTitle("Get Service");
            builder.setMessage("Evolute RD Services Not Found.Click OK to Download Now.");

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.evolute.rdservice")));
                    } catch (Exception e) {
                        new UiHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", AppConstants.ERROR_ALERT);
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Recomputed after every edit of either field. The Aadhaar text is measured with its spaces
     * removed, so "1234 5678 9012" (14 characters) counts as 12 digits, while the mobile text is
     * measured as typed.
     */
    private void updateVerifyButtonState() {
        boolean isAadhaarValid = (aadhaarNumberInput.getText().toString().replace(" ", "").length() == 12);
        boolean isMobileValid = (mobileNumberInput.getText().toString().length() == 10);

        boolean shouldVerify = isAadhaarValid && isMobileValid;
        // Reaching the full formatted length of 14 characters while the Aadhaar field has focus
        // hides the keyboard. Because 14 characters means all 12 digits are typed, the keyboard
        // closes as the last digit goes in.
        if (aadhaarNumberInput.getText().toString().length() == 14 && aadhaarNumberInput.isFocused()) {
            new UiHelper().hideKeyboard(aadhaarNumberInput, this);
        }
        // Only the lengths decide this state. The Aadhaar checksum and the consent checkbox are
        // checked later in the verify click listener, so a button styled as active can still show
        // an error when pressed.
        if (shouldVerify) {
            verifyButton.setClickable(true);
            verifyButton.setBackgroundResource(AppResources.DrawableRes.layout_button_bg);

        } else {
            verifyButton.setClickable(false);
            verifyButton.setBackgroundResource(AppResources.DrawableRes.curve_rect_gray);
        }
    }

    /**
     * Hands the server's message and status code to showResultDialog, which picks the success or
     * failure styling itself. If reading the response throws, its message is shown as an error
     * snackbar instead.
     */
    private void onVerificationResult(StatusResponse response) {
        try {
            if (response.getStatusCode().equals("000")) {
                showResultDialog(response.getMessage(), response.getStatusCode());
            } else {
                showResultDialog(response.getMessage(), response.getStatusCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
            new UiHelper().showMessage(parentLayout, response.getMessage(), AppConstants.ERROR_ALERT);
        }
    }

    /**
     * Reads the device type chosen elsewhere from preferences and maps the values 0 to 5 onto the
     * six launchers. A missing or empty preference becomes 50, which no case matches, so nothing
     * launches and no message appears. A non-numeric value makes Integer.parseInt throw
     * NumberFormatException.
     */
    private void startDeviceCapture() {
        String deviceID = AppConstants.getPreference(AadhaarValidationbio.this, AppConstants.DEVICE_TYPE_KEY);
        int deviceType = (deviceID == null || deviceID.length() <= 0) ? 50 : Integer.parseInt(deviceID);
        switch (deviceType) {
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
                startSecugenCapture();
                break;
            case 5:
                startEvoluteCapture();
                break;
        }
    }

    /**
     * Sends the Aadhaar digits with spaces stripped, the mobile number and the parsed capture data
     * to the view model. It observes the returned result with this activity as lifecycle owner;
     * each emitted response dismisses the progress dialog the caller opened and then goes to
     * onVerificationResult.
     */
    public void submitAadhaarVerification(String mobileNumber, Dialog progressDialog, AepsFieldSet fieldSet) {
        verificationViewModel.validateAadhaar(
                activity, "" + aadhaarNumberInput.getText().toString().replace(" ", ""), "" + mobileNumber, fieldSet).observe(activity, response -> {

            progressDialog.dismiss();
            onVerificationResult(response);
        });

    }


    /**
     * Same check-then-launch flow for its own package, answering under REQUEST_STARTEK_CAPTURE.
     * Unlike the other launchers, a failure to open the store page is only logged, with no
     * snackbar.
     */
    public void startStartekCapture() {
        if (UiHelper.isPackageInstalled("com.acpl.registersdk", activity.getPackageManager())) {
            Intent intent = new Intent();
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.setComponent(new ComponentName("com.acpl.registersdk", "com.acpl.registersdk.MainActivity"));
            intent.putExtra("PID_OPTIONS", pidOptions);
            startActivityForResult(intent, REQUEST_STARTEK_CAPTURE);

        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(AadhaarValidationbio.this, AppResources.StyleRes.alertDialog);

            builder.setTitle("Get Service");
            builder.setMessage("Startek RD Service not found. Click OK to download now.");

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.acpl.registersdk")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });

            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });

            builder.show();
        }

    }

    /**
     * This Dialog is for exit from Activity (Validation)
     */

    public void showExitDialog() {

        // Non-cancelable so that back presses and outside touches cannot close it; only the yes
        // and no buttons dismiss it.
        final Dialog dialog = new Dialog(activity, AppResources.StyleRes.Base_Theme_AppCompat_Light_Dialog_Alert);
        dialog.setCancelable(false);

        // requestFeature has to come before setContentView, because the platform rejects window
        // features once content is set. The transparent background lets the inflated layout's own
        // shape show instead of the dialog frame.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(LayoutInflater.from(activity).inflate(AppResources.LayoutRes.confirmation_dialog, null));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView btnYes = dialog.findViewById(AppResources.IdRes.btn_yes);
        TextView btnNo = dialog.findViewById(AppResources.IdRes.btn_no);


        // Yes ends the screen. It sets RESULT_CANCELED with StatusCode FAILURE and the cancel
        // message as extras, so the caller gets an explained cancellation rather than a bare
        // result, and then finishes.
        btnYes.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          dialog.dismiss();
                                          Intent in = new Intent();
                                          in.putExtra("StatusCode", AppConstants.FAILURE);
                                          in.putExtra("Message", AppConstants.AEPS_CANCEL_MESSAGE);
                                          setResult(RESULT_CANCELED, in);
                                          finish();
                                      }
                                  }
        );

        // No only closes the dialog and leaves the form and any pending state as they were.
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Shows the outcome in a non-cancelable dialog: 000 gets the success icon and title, and every
     * other code gets the failure ones. The OK button uses a wider rule. For 000 or 001 it opens
     * DashboardActivity and finishes this screen; any other code only closes the dialog, so the
     * user can capture again. Example: code 001 shows "Failed" but still leaves for the dashboard.
     */
    public void showResultDialog(String message,String statusCode) {

        final Dialog dialog = new Dialog(activity, AppResources.StyleRes.Base_Theme_AppCompat_Light_Dialog_Alert);
        dialog.setCancelable(false);

        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(LayoutInflater.from(activity).inflate(AppResources.LayoutRes.change_pass_dialog2, null));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView tv_Message = dialog.findViewById(AppResources.IdRes.tv_success_message);

        ImageView iv_Status = dialog.findViewById(AppResources.IdRes.iv_statusImage);
        TextView tv_Title = dialog.findViewById(AppResources.IdRes.tv_title);
        TextView tv_ok = dialog.findViewById(AppResources.IdRes.btn_verify);
        tv_Message.setText(message);
        // Both comparisons ignore case, and statusCode must not be null here; a null code would
        // throw when the dialog opens.
        if (statusCode.
                equalsIgnoreCase("000")) {
            iv_Status.setImageResource(AppResources.DrawableRes.hotel_booked_success);
            tv_Title.setText("Success");
            tv_Message.setText(""+message);
        } else {
            iv_Status.setImageResource(AppResources.DrawableRes.icon_wrong);
            tv_Title.setText("Failed");
            tv_Message.setText(""+message);
        }
        tv_ok.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View v) {
                                          if (statusCode.
                            equalsIgnoreCase("001") || statusCode.
                            equalsIgnoreCase("000")) {
                                              dialog.dismiss();
                                              // CLEAR_TOP with SINGLE_TOP reuses an existing
                                              // dashboard instance and removes the activities
                                              // above it. FORWARD_RESULT passes this activity's
                                              // result target on to the dashboard, and the
                                              // fromReceipt extra is set to true for the dashboard
                                              // to read.
                                              Intent intent = new Intent(activity, DashboardActivity.class);
                                              intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                              intent.putExtra("fromReceipt", true);
                                              intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                              startActivity(intent);
                                              finish();
                                              // Called right after finish so the slide animations
                                              // apply to this transition rather than the default
                                              // ones.
                                              overridePendingTransition(AppResources.AnimRes.slide_from_right, AppResources.AnimRes.slide_to_left);
                                          }else{
                                              dialog.dismiss();
                                          }
                                     }
                                 }
        );
        dialog.show();
    }

    /**
     * Binds the views of the layout set in onCreate, so it must run after setContentView. activity
     * is assigned first because the lines below and every later launcher use it.
     */
    void init() {

        activity = AadhaarValidationbio.this;

        verifyButton = findViewById(AppResources.IdRes.btn_valid_verify);
        aadhaarLayout = findViewById(AppResources.IdRes.linear_Aadhaar);
        mobileLayout = findViewById(AppResources.IdRes.linear_Mobile);
        parentLayout = findViewById(AppResources.IdRes.paren_layout);

        aadhaarNumberInput = findViewById(AppResources.IdRes.EditText_Aadhar_Number_var);
        mobileNumberInput = findViewById(AppResources.IdRes.EditText_Mobile_Number_ver);

        consentCheckBox = findViewById(AppResources.IdRes.consentPermission_var);

        crossButton = findViewById(AppResources.IdRes.cross);

        headerLogo = findViewById(AppResources.IdRes.logo_appHeader);
        // Loads the header logo from the URL held by the TransactionData singleton, showing the
        // bundled logo drawable until the load completes.
        Glide.with(activity).load(TransactionData.getInstance().getLogoUrl()).apply(new RequestOptions().placeholder(AppResources.DrawableRes.aeps_logo)).into(headerLogo);

        verificationViewModel = new ViewModelProvider(activity).get(AepsVerificationViewModel.class);
    }

    /**
     * Dispatches on the request code. For every code, results other than RESULT_OK are ignored, so
     * a cancelled or failed launch leaves the form unchanged with no message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {

            case REQUEST_MORPHO_INFO:
                if (resultCode == Activity.RESULT_OK) {
                    // The device info is parsed and kept in deviceInfo for the capture step. The
                    // capture starts only when its first value equals "919"; any other value stops
                    // the flow silently.
                    deviceInfo = new RdServiceHelper().parseDeviceInfo(parentLayout, data.getStringExtra("DEVICE_INFO"));

                    if (deviceInfo.getValueOne().equalsIgnoreCase("919")) {
                        startMorphoCapture();
                    }
                }
                break;
            case REQUEST_MORPHO_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    // This parser is the only one that also takes deviceInfo from the INFO step. A
                    // first value of "0" marks a usable capture: the mobile number is read again
                    // from the field and a progress dialog is opened before submitting, and
                    // submitAadhaarVerification closes it when the response arrives.
                    AepsFieldSet rdServiceData = new RdServiceHelper().parseMorphoPidData(parentLayout, data.getStringExtra("PID_DATA"), deviceInfo);

                    if (rdServiceData.getValueOne().equalsIgnoreCase("0")) {
                        String mobileNumber = mobileNumberInput.getText().toString();
                        Dialog progress = new UiHelper().showProgressDialog(activity);
                        submitAadhaarVerification(mobileNumber, progress, rdServiceData);

                    } else {
                        // When getServiceStatus reports nothing for the package, a snackbar shows
                        // the error code, the device label and the second parsed value joined
                        // together. Otherwise the reported service status goes to
                        // showServiceStatus instead.
                        if (RdServiceHelper.getServiceStatus(activity, "com.scl.rdservice").equalsIgnoreCase(""))
                            new UiHelper().showMessage(parentLayout, rdServiceData.getValueOne()
                                    + " : Morpho "
                                    + rdServiceData.getValueTwo()
                                    + RdServiceHelper.getServiceStatus(activity, "com.scl.rdservice"), AppConstants.ERROR_ALERT);
                        else {
                            new RdServiceHelper().showServiceStatus(AadhaarValidationbio.this, RdServiceHelper.getServiceStatus(activity, "com.scl.rdservice"));
                        }
                    }
                }
                break;
            case REQUEST_MANTRA_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    // Same pattern as the case above, but its parser needs no device info. The
                    // remaining cases differ only in the parser, the package name queried for
                    // status and the label in the message.
                    AepsFieldSet rdServiceData = new RdServiceHelper().parseMantraPidData(parentLayout,
                            data.getStringExtra("PID_DATA"));
                    if (rdServiceData.getValueOne().equalsIgnoreCase("0")) {
                        String mobileNumber = mobileNumberInput.getText().toString();
                        Dialog progress = new UiHelper()
                                .showProgressDialog(activity);
                        submitAadhaarVerification(mobileNumber, progress, rdServiceData);

                    } else {
                        if (RdServiceHelper.getServiceStatus(activity, "com.mantra.rdservice").equalsIgnoreCase(""))
                            new UiHelper().showMessage(parentLayout, rdServiceData.getValueOne()
                                    + " : Mantra "
                                    + rdServiceData.getValueTwo()
                                    + RdServiceHelper.getServiceStatus(activity, "com.mantra.rdservice"), AppConstants.ERROR_ALERT);
                        else {
                            new RdServiceHelper()
                                    .showServiceStatus(AadhaarValidationbio.this, RdServiceHelper.getServiceStatus(activity, "com.mantra.rdservice"));
                        }
                    }
                }
                break;
            case REQUEST_SECUGEN_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    // Parsed with the parser for this device, then handled exactly as in the
                    // previous case.
                    AepsFieldSet rdServiceData = new RdServiceHelper().parseSecugenPidData(parentLayout,
                            data.getStringExtra("PID_DATA"));

                    if (rdServiceData.getValueOne().equalsIgnoreCase("0")) {
                        String mobileNumber = mobileNumberInput.getText().toString();
                        Dialog progress = new UiHelper()
                                .showProgressDialog(activity);
                        submitAadhaarVerification(mobileNumber, progress, rdServiceData);

                    } else {
                        if (RdServiceHelper.getServiceStatus(activity, "com.secugen.rdservice").equalsIgnoreCase(""))
                            new UiHelper().showMessage(parentLayout, rdServiceData.getValueOne()
                                    + " : Secugen "
                                    + rdServiceData.getValueTwo()
                                    + RdServiceHelper.getServiceStatus(activity, "com.secugen.rdservice"), AppConstants.ERROR_ALERT);
                        else {
                            new RdServiceHelper()
                                    .showServiceStatus(AadhaarValidationbio.this, RdServiceHelper.getServiceStatus(activity, "com.secugen.rdservice"));
                        }
                    }
                }
                break;
            case REQUEST_TATVIK_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    // Parsed with the parser for this device; "0" submits, and anything else shows
                    // the service status or an error snackbar.
                    AepsFieldSet rdServiceData = new RdServiceHelper().parseTatvikPidData(parentLayout,
                            data.getStringExtra("PID_DATA"));

                    if (rdServiceData.getValueOne().equalsIgnoreCase("0")) {
                        String mobileNumber = mobileNumberInput.getText().toString();
                        Dialog progress = new UiHelper()
                                .showProgressDialog(activity);
                        submitAadhaarVerification(mobileNumber, progress, rdServiceData);

                    } else {
                        if (RdServiceHelper.getServiceStatus(activity, "com.tatvik.bio.tmf20").equalsIgnoreCase(""))
                            new UiHelper().showMessage(parentLayout, rdServiceData.getValueOne()
                                    + " : Tatvik "
                                    + rdServiceData.getValueTwo()
                                    + RdServiceHelper.getServiceStatus(activity, "com.tatvik.bio.tmf20"), AppConstants.ERROR_ALERT);
                        else {
                            new RdServiceHelper()
                                    .showServiceStatus(AadhaarValidationbio.this, RdServiceHelper.getServiceStatus(activity, "com.tatvik.bio.tmf20"));
                        }
                    }
                }
                break;

            case REQUEST_STARTEK_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    // Parsed with the parser for this device; the status lookup uses the same
                    // package that startStartekCapture launches.
                    AepsFieldSet rdServiceData = new RdServiceHelper().parseStartekPidData(parentLayout,
                            data.getStringExtra("PID_DATA"));

                    if (rdServiceData.getValueOne().equalsIgnoreCase("0")) {
                        String mobileNumber = mobileNumberInput.getText().toString();
                        Dialog progress = new UiHelper()
                                .showProgressDialog(activity);
                        submitAadhaarVerification(mobileNumber, progress, rdServiceData);

                    } else {
                        if (RdServiceHelper.getServiceStatus(activity, "com.acpl.registersdk").equalsIgnoreCase(""))
                            new UiHelper().showMessage(parentLayout, rdServiceData.getValueOne()
                                    + " : Startek "
                                    + rdServiceData.getValueTwo()
                                    + RdServiceHelper.getServiceStatus(activity, "com.acpl.registersdk"), AppConstants.ERROR_ALERT);
                        else {
                            new RdServiceHelper()
                                    .showServiceStatus(AadhaarValidationbio.this,
                                            RdServiceHelper.getServiceStatus(activity, "com.acpl.registersdk"));
                        }
                    }
                }
                break;
            case REQUEST_EVOLUTE_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    // Parsed with the parser for this device. The label in the error snackbar has
                    // no space after it, so the label runs straight into the second value.
                    AepsFieldSet rdServiceData = new RdServiceHelper().parseEvolutePidData(parentLayout,
                            data.getStringExtra("PID_DATA"));
                    if (rdServiceData.getValueOne().equalsIgnoreCase("0")) {
                        String mobileNumber = mobileNumberInput.getText().toString();
                        Dialog progress = new UiHelper()
                                .showProgressDialog(activity);
                        submitAadhaarVerification(mobileNumber, progress, rdServiceData);

                    } else {
                        if (RdServiceHelper.getServiceStatus(activity, "com.evolute.rdservice").equalsIgnoreCase(""))
                            new UiHelper().showMessage(parentLayout, rdServiceData.getValueOne()
                                    + " : Evolute"
                                    + rdServiceData.getValueTwo()
                                    + RdServiceHelper.getServiceStatus(activity, "com.evolute.rdservice"), AppConstants.ERROR_ALERT);
                        else {
                            new RdServiceHelper()
                                    .showServiceStatus(AadhaarValidationbio.this, RdServiceHelper.getServiceStatus(activity, "com.evolute.rdservice"));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Sets the layout, runs init, and only then attaches listeners, since every listener below
     * dereferences fields that init assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_aadhaar_validationbio);

        init();

        // The cross button and the back button both open the same exit dialog, so the screen never
        // closes without confirmation.
        crossButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showExitDialog();
            }
        });

        // Focus switches the surrounding row's background between the focused and plain drawables;
        // the Aadhaar row below is treated the same way.
        mobileNumberInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mobileLayout.setBackground(getResources().getDrawable(AppResources.DrawableRes.layout_bg));
                } else {
                    mobileLayout.setBackground(getResources().getDrawable(AppResources.DrawableRes.edit_background));
                }
            }
        });
        aadhaarNumberInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    aadhaarLayout.setBackground(getResources().getDrawable(AppResources.DrawableRes.layout_bg));
                } else {
                    aadhaarLayout.setBackground(getResources().getDrawable(AppResources.DrawableRes.edit_background));
                }
            }
        });

        // After each change to the mobile field, the keyboard is hidden once ten characters are
        // present while the field has focus, and the verify button state is refreshed.
        mobileNumberInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                mobileNumberInput.removeTextChangedListener(this);
                mobileNumberInput.addTextChangedListener(this);
                if ((mobileNumberInput.getText().toString().length() == 10) && mobileNumberInput.isFocused()) {
                    new UiHelper().hideKeyboard(mobileNumberInput, AadhaarValidationbio.this);

                }

                updateVerifyButtonState();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the cursor at the end after every edit, so characters are always added at
                // the end.
                mobileNumberInput.setSelection(mobileNumberInput.getText().toString().length());
            }
        });

        // Groups the Aadhaar digits into blocks of four. The watcher removes itself before any
        // setText and re-adds itself afterwards, because setText would otherwise fire this same
        // callback again and reformat recursively.
        aadhaarNumberInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                try {
                    String aadhaar = aadhaarNumberInput.getText().toString();
                    aadhaarNumberInput.removeTextChangedListener(this);
                    // Groups the Aadhaar number as "xxxx xxxx xxxx" while typing and deleting
                    if (i2 == 0) {
                        // The count argument i2 is 0 when text was deleted. Deleting the digit
                        // after a separator, for example "1234 5" to "1234 ", leaves length 5 (or
                        // 10 for the second block), and the trailing space is cut to give "1234".
                        if (aadhaar.length() == 5 || aadhaar.length() == 10) {
                            aadhaarNumberInput.setText(aadhaar.substring(0, aadhaar.length() - 1));
                        }
                    } else {

                        // An empty field, or a length beyond 10 where both separators already
                        // exist, needs no change; the empty statement leaves the text as it is.
                        if (aadhaar.length() < 1 || aadhaar.length() > 10)
                            ;
                        else if (aadhaar.length() == 4 || aadhaar.length() == 9) {
                            // Typing the 4th or 9th character appends the separator: "1234"
                            // becomes "1234 ", and "1234 5678" becomes "1234 5678 ".
                            aadhaarNumberInput.setText(aadhaar.substring(0, aadhaar.length()).concat(" "));
                        } else if (aadhaar.length() == 5 || aadhaar.length() == 10) {
                            // At length 5 or 10 a digit sits where a space belongs, for example
                            // after a space was deleted and typing resumed; "12345" becomes "1234
                            // 5" by inserting the space before the last character.
                            aadhaarNumberInput.setText(aadhaar.substring(0, aadhaar.length() - 1)
                                    .concat(" ").concat(aadhaar.charAt(aadhaar.length() - 1) + ""));
                        }
                    }

                    // Re-added before the button refresh so that later edits are formatted again;
                    // updateVerifyButtonState then reads the text as just formatted.
                    aadhaarNumberInput.addTextChangedListener(this);

                    updateVerifyButtonState();

                } catch (Exception e) {
                    // A failure while formatting is only logged, and the text is left as it stood
                    // when the exception occurred.
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // setText places the cursor at the start, so it is moved back to the end after
                // each change to keep typing continuous.
                aadhaarNumberInput.setSelection(aadhaarNumberInput.getText().length());
            }
        });

        // The checks run in order and stop at the first failure: the mobile number is empty or not
        // ten characters long, then AadhaarValidator.isValid fails on the digits without spaces,
        // then consent is unchecked. Only when all pass does startDeviceCapture launch the capture
        // app for the stored device type.
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String mbNumber = mobileNumberInput.getText().toString();

                if (TextUtils.isEmpty(mbNumber)) {
                    new UiHelper().showMessage(parentLayout, "Please enter customer's 10 digit mobile number!", AppConstants.ERROR_ALERT);
                } else if (mbNumber.length() != 10) {
                    new UiHelper().showMessage(parentLayout, "Please enter customer's 10 digit mobile number!", AppConstants.ERROR_ALERT);
                }
                else if (!AadhaarValidator.isValid(aadhaarNumberInput.getText().toString().replace(" ", ""))) {
                    new UiHelper().showMessage(parentLayout, "Please enter valid Aadhar Number!", AppConstants.ERROR_ALERT);
                } else if (!consentCheckBox.isChecked()) {
                    new UiHelper().showMessage(parentLayout, "Please Enable the checkbox", AppConstants.ERROR_ALERT);
                } else {
                    startDeviceCapture();
                }
            }
        });

    }

    /**
     * Back opens the exit dialog instead of finishing, so the screen closes only through the
     * dialog's yes button or the dashboard hand-off.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

}
