/*
 * Collects a 12-digit Aadhaar number, asks for consent, captures one fingerprint through the RD
 * service app that matches the device code held in TransactionData, and posts the resulting PID
 * block to the biometric endpoint. The text watcher inserts spaces as the user types, and
 * updateScanButtonState enables the scan button only at 12 digits. onClick re-validates the number
 * and opens the consent sheet, whose submit button calls startDeviceCapture. Each open method
 * starts an external capture activity for a result under its own request code, and
 * onActivityResult parses the returned PID data and hands it to submitBiometricAuth. On a "000"
 * status the returned access token is stored in DashboardActivity and MobileVerifyActivity
 * replaces this screen.
 */
package org.briradex.aepslib.aeps.airtelaeps;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import api.ApiClient;
import org.briradex.aepslib.DashboardActivity;
import org.briradex.aepslib.R;
import org.briradex.aepslib.aeps.AadhaarValidator;
import org.briradex.aepslib.aeps.MobileVerifyActivity;
import org.briradex.aepslib.apiService.Body.AirtelAepsBiometricBody;
import org.briradex.aepslib.apiService.DataModel.AccessTokenResponse;
import org.briradex.aepslib.apiService.DataModel.AepsFieldSet;
import org.briradex.aepslib.other.AppConstants;
import org.briradex.aepslib.other.RdServiceHelper;
import org.briradex.aepslib.other.TransactionData;
import org.briradex.aepslib.other.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own View.OnClickListener, so the scan and close views share one onClick that
 * branches on view id.
 */
public class AirtelScanverifyactivity extends AppCompatActivity implements View.OnClickListener {

    private EditText aadhaarEditText;
    private LinearLayout scanVerifyButton;
    private View crossButton;
    /**
     * Set to this activity in the constructor and used wherever a Context is needed: dialogs,
     * package-manager lookups and intents.
     */
    private Context context;
    private RelativeLayout parentLayout;
    private LinearLayout SubmitButton;
    private CheckBox permission;
    private View view;
    /**
     * Both values come from the launching intent in init. activityname is forwarded to
     * MobileVerifyActivity as "AepsIntent", and verificationtoken goes into the request body.
     * Either one becomes null when its extra is absent, because init overwrites the constructor's
     * empty-string defaults.
     */
    private String activityname;
    private String verificationtoken;


    /**
     * The request codes let onActivityResult tell which external activity returned, so each must
     * stay distinct from the others, including REQUEST_DEVICE_INFO.
     */
    private static final int REQUEST_CODE_MORPHO = 2;
    private static final int REQUEST_CODE_MANTRA = 3;
    private static final int REQUEST_CODE_TATVIK = 5;

    /**
     * Used only for the device-information query that openMorphoDevice sends before capture; the
     * reply decides whether startMorphoCapture runs.
     */
    private static final int REQUEST_DEVICE_INFO = 1;
    private static final int REQUEST_CODE_STARTEK = 6;


    /**
     * Filled by the device-info result and passed to parseMorphoPidData, so the capture started by
     * startMorphoCapture depends on the info request having returned first.
     */
    private AepsFieldSet deviceInfo;
    private boolean isPermission=false;
    /**
     * Sent unchanged with every capture intent this class builds. It requests one finger (fCount
     * 1) with a 10000 ms timeout, so editing it changes capture for all device paths at once.
     */
    private static String PID_OPTIONS = "<?xml version=\"1.0\"?> " +
            "<PidOptions ver=\"1.0\"> " +
            "<Opts fCount=\"1\" fType=\"0\" iCount=\"0\" pCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" posh=\"UNKNOWN\" env=\"P\" /> " +
            "<CustOpts><Param name=\"mantrakey\" value=\"\" /></CustOpts> " +
            "</PidOptions>";

    /**
     * Runs before the activity has views or an intent to read, so it stores only the self
     * reference and defaults; views and extras are read later in init.
     */
    public AirtelScanverifyactivity(){
        this.context=this;
        isPermission=false;
        this.activityname="";
        this.verificationtoken="";
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airtel_scanverifyactivity);
        // init must run right after setContentView, because it looks up the views that the watcher
        // below and updateScanButtonState use.
        init();

        // Groups the digits 4-4-4 with spaces. For example, typing the fourth digit turns "1234"
        // into "1234 ", and a fifth digit typed with no space turns "12345" into "1234 5".
        aadhaarEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    String initial = aadhaarEditText.getText().toString();
                    // The listener is detached while it rewrites the text; otherwise each setText
                    // would call onTextChanged again and recurse.
                    aadhaarEditText.removeTextChangedListener(this);
                    // A count of 0 means characters were removed. If the text now ends at a
                    // separator position (length 5 or 10), the trailing space is dropped, so
                    // deleting the 5 from "1234 5" leaves "1234" rather than "1234 ".
                    if (count == 0) {
                        if (initial.length() == 5 || initial.length() == 10) {
                            aadhaarEditText.setText(initial.substring(0, initial.length() - 1));
                        }
                    } else {
                        // Only lengths 1 to 10 are reformatted. At length 9 ("1234 5678") a space
                        // is appended; at length 10 ("1234 56789") the space goes before the last
                        // digit. Longer text is already in the final group and is left as typed.
                        if (initial.length() >= 1 && initial.length() <= 10) {
                            if (initial.length() == 4 || initial.length() == 9) {
                                aadhaarEditText.setText(initial.substring(0, initial.length()) + " ");
                            } else if (initial.length() == 5 || initial.length() == 10) {
                                aadhaarEditText.setText(initial.substring(0, initial.length() - 1) + " " + initial.charAt(initial.length() - 1));
                            }
                        }
                    }
                    // The listener is re-attached before the button state is refreshed, so later
                    // edits are formatted again and the state reflects the rewritten text.
                    aadhaarEditText.addTextChangedListener(this);
                    updateScanButtonState();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Moves the cursor after the last character, because the text may have been
                // replaced above; typing then continues at the end.
                aadhaarEditText.setSelection(aadhaarEditText.getText().length());
            }
        });

        // Applies the button state once for whatever text the field holds when the screen opens,
        // before any edit fires the watcher.
        updateScanButtonState();

    }


    private void init() {

        aadhaarEditText = findViewById(R.id.EditText_Aadhar_Number);
        scanVerifyButton = findViewById(R.id.btn_scan_verify);
        crossButton = findViewById(R.id.cross);
        parentLayout = findViewById(R.id.ParentLayout);
        SubmitButton = findViewById(R.id.consentSubmitButton);
        permission = findViewById(R.id.consentPermission);
        activityname=getIntent().getStringExtra("activityName");
        verificationtoken=getIntent().getStringExtra("verificationtoken");
        // Only these two views get this activity as their listener, and onClick tells them apart
        // by id.
        scanVerifyButton.setOnClickListener(this);
        crossButton.setOnClickListener(this);

    }

    private void closeScreen() {
        finish();
        // Called right after finish so the closing animation applies to this activity's exit.
        overridePendingTransition(R.anim.close1, R.anim.close2);
    }

    /**
     * Greys out the scan button and makes it non-clickable unless the field holds exactly 12
     * characters once spaces are removed. For example, "1234 5678 9012" counts as 12 and enables
     * the button.
     */
    private void updateScanButtonState() {

        boolean isEnable = true;

        // a complete Aadhaar number has 12 digits (14 characters with the two separating spaces)
        if (aadhaarEditText.getText().toString().replace(" ", "").length() != 12) {
            isEnable = false;
        }

        // When the full formatted length is reached, the keyboard is dismissed, but only while the
        // field still has focus.
        if (aadhaarEditText.getText().toString().length() == 14)
            if (aadhaarEditText.isFocused()) {
                new UiHelper().hideKeyboard(aadhaarEditText, this);
            }

        if (isEnable) {
            scanVerifyButton.setClickable(true);
            scanVerifyButton.setBackgroundResource(R.drawable.layout_button_bg);
        } else {
            scanVerifyButton.setClickable(false);
            scanVerifyButton.setBackgroundResource(R.drawable.curve_rect_gray);
        }

    }

    private void startDeviceCapture() {
        // Appending "" turns a null device code into the text "null", which falls to the default
        // error instead of throwing. An empty code means no device was chosen. Two of the codes
        // share openMorphoDevice.
        switch (TransactionData.getInstance().getDeviceCode() + "") {
            case "MANTRA.MSIPL":
                openMantraDevice();
                break;
            case "Morpho":
                openMorphoDevice();
                break;
            case "STARTEK.ACPL":
                openStartekDevice();
                break;
            case "Morpho.SmartChip":
                openMorphoDevice();
                break;
            case "TATVIK.TATVIK":
                openTatvikDevice();
                break;
            case "":
                new UiHelper().showMessage(parentLayout, AppConstants.DEVICE_NOT_SELECTED, AppConstants.ERROR);
                break;
            default:
                new UiHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", AppConstants.ERROR);
                break;
        }

    }

    /**
     * If the package checked below is installed, launches its RD capture activity by explicit
     * component, and the result returns under REQUEST_CODE_STARTEK. Otherwise it shows a dialog
     * whose OK opens that package's store page.
     */
    public void openStartekDevice() {
        if (UiHelper.isPackageInstalled("com.acpl.registersdk", context.getPackageManager())) {
            Intent intent = new Intent();
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.setComponent(new ComponentName("com.acpl.registersdk", "com.acpl.registersdk.MainActivity"));
            intent.putExtra("PID_OPTIONS", PID_OPTIONS);
            startActivityForResult(intent, REQUEST_CODE_STARTEK);
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setTitle("Get Service");
            dialog.setMessage("Startek RD Service not found. Click OK to download now.");
            dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.acpl.registersdk"));
                        startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Same pattern as openStartekDevice for its own package, returning under REQUEST_CODE_MANTRA.
     * If the store page fails to open, a generic error is also shown.
     */
    private void openMantraDevice() {
        if (UiHelper.isPackageInstalled("com.mantra.rdservice", context.getPackageManager())) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.mantra.rdservice", "com.mantra.rdservice.RDServiceActivity"));
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS", PID_OPTIONS);
            startActivityForResult(intent, REQUEST_CODE_MANTRA);
        } else {
            androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(context);
            dialog.setTitle("Get Service");
            dialog.setMessage("Mantra RD Services Not Found.Click OK to Download Now.");
            dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mantra.rdservice"));
                        startActivity(intent);
                    } catch (Exception e) {
                        new UiHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", AppConstants.ERROR);
                        e.printStackTrace();
                    }
                }
            });
            dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Same pattern again for its own package, returning under REQUEST_CODE_TATVIK.
     */
    private void openTatvikDevice() {
        if (UiHelper.isPackageInstalled("com.tatvik.bio.tmf20", context.getPackageManager())) {

            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.tatvik.bio.tmf20", "com.tatvik.bio.tmf20.RDMainActivity"));
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS", PID_OPTIONS);
            startActivityForResult(intent, REQUEST_CODE_TATVIK);
        } else {
            androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(context);
            dialog.setTitle("Get Service");
            dialog.setMessage("Tatvik RD Services Not Found.Click OK to Download Now.");
            dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.tatvik.bio.tmf20"));
                        startActivity(intent);
                    } catch (Exception e) {
                        new UiHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", AppConstants.ERROR);
                        e.printStackTrace();
                    }
                }
            });
            dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }


    /**
     * Unlike the other paths, this one first asks the service for device information with the INFO
     * action rather than capturing. onActivityResult parses that reply and only then calls
     * startMorphoCapture, so deviceInfo is set before the capture result arrives.
     */
    private void openMorphoDevice() {

        if (UiHelper.isPackageInstalled("com.scl.rdservice", context.getPackageManager())) {
            Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
            intent.setPackage("com.scl.rdservice");
            startActivityForResult(intent, REQUEST_DEVICE_INFO);

        } else {

            androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(context);
            dialog.setTitle("Get Service");
            dialog.setMessage("Morpho RD Services Not Found.Click OK to Download Now.");
            dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.scl.rdservice"));
                        startActivity(intent);
                    } catch (Exception e) {
                        new UiHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", AppConstants.ERROR);
                        e.printStackTrace();
                    }
                }
            });
            dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Reached only from the device-info result branch, after openMorphoDevice has already found
     * the package installed; its result returns under REQUEST_CODE_MORPHO.
     */
    private void startMorphoCapture() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.scl.rdservice", "com.scl.rdservice.FingerCaptureActivity"));
        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
        intent.putExtra("PID_OPTIONS", PID_OPTIONS);
        startActivityForResult(intent, REQUEST_CODE_MORPHO);
    }

    /**
     * Builds a fresh bottom sheet on each call. The sheet cannot be dismissed by back or an
     * outside tap. Its submit button stays disabled until the consent box is ticked, and
     * submitting starts capture. The cross icon only closes the sheet, leaving the user on this
     * screen.
     */
    public void showConsentDialog() {

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setCancelable(false);
        // Window features must be requested before setContentView, which is why the title is
        // removed before the layout is set.
        bottomSheetDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        bottomSheetDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        bottomSheetDialog.setContentView(LayoutInflater.from(context).inflate(R.layout.consent_dialog, null));
        bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        CheckBox checkBoxes = bottomSheetDialog.findViewById(R.id.consentPermission);
        ImageView croossIcon = bottomSheetDialog.findViewById(R.id.ivCrossIcon);
        LinearLayout SubmitBtn = bottomSheetDialog.findViewById(R.id.consentSubmitButton);
        TextView message = bottomSheetDialog.findViewById(R.id.tv_success_message);

        message.setText(getResources().getString(R.string.Airtel_constent_string));

        // Each new sheet starts unchecked with submit disabled, and the listener below keeps the
        // enabled state and colour in step with the box.
        SubmitBtn.setEnabled(false);
        SubmitBtn.setBackgroundColor(getResources().getColor(R.color.bitGreen));
        checkBoxes.setChecked(false);
        checkBoxes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean Checked) {
                if (Checked) {
                    SubmitBtn.setEnabled(true);
                    SubmitBtn.setBackgroundColor(getResources().getColor(R.color.blue1));
                } else {
                    SubmitBtn.setEnabled(false);
                    SubmitBtn.setBackgroundColor(getResources().getColor(R.color.bitGreen));
                }
            }
        });

        SubmitBtn.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View view) {
                // The sheet is dismissed first, because startDeviceCapture may show a message or a
                // download dialog on this screen instead of launching capture.
                bottomSheetDialog.dismiss();
                startDeviceCapture();
            }
        });


        croossIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.show();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is ignored unless it is RESULT_OK. Capture parse errors are caught and only
        // logged, which leaves the user on this screen with no message; a device-info error shows one.
        switch (requestCode) {
            // On success, capture starts only if the first parsed value equals "919"; any other
            // value ends here and this branch adds no message of its own. An exception, such as
            // one from missing intent data, shows the generic error.
            case REQUEST_DEVICE_INFO:
                try {
                    if (resultCode == RESULT_OK) {
                        deviceInfo = new RdServiceHelper().parseDeviceInfo(parentLayout, data.getStringExtra("DEVICE_INFO"));
                        if (deviceInfo.getValueOne().equalsIgnoreCase("919")) {
                            startMorphoCapture();
                        }
                    }
                } catch (Exception e) {
                    new UiHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", AppConstants.ERROR);
                    e.printStackTrace();
                }
                break;
            case REQUEST_CODE_MORPHO:
                if (resultCode == RESULT_OK) {
                    try {
                        AepsFieldSet aepsFieldSet = new RdServiceHelper().parseMorphoPidData(parentLayout, data.getStringExtra("PID_DATA"), deviceInfo);
                        // Every capture case makes the same three-way decision. A first value of
                        // "0" submits. Otherwise, if getServiceStatus reports an empty status for
                        // the package, the code and second value are shown. In any other case
                        // handleServiceStatus deals with the reported status.
                        if (aepsFieldSet.getValueOne().equalsIgnoreCase("0")) {
                            // A progress dialog is opened here and handed to submitBiometricAuth,
                            // which dismisses it in each network callback.
                            submitBiometricAuth(new UiHelper().showProgressDialog(this), activityname, aepsFieldSet);
                        } else if (RdServiceHelper.getServiceStatus(this, "com.scl.rdservice").equalsIgnoreCase("")) {
                            new UiHelper().showMessage(parentLayout, aepsFieldSet.getValueOne() + " : Morpho " + aepsFieldSet.getValueTwo() + RdServiceHelper.getServiceStatus(this, "com.scl.rdservice"), AppConstants.ERROR);
                        } else {
                            new RdServiceHelper().handleServiceStatus(this, RdServiceHelper.getServiceStatus(this, "com.scl.rdservice"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case REQUEST_CODE_MANTRA:
                if (resultCode == RESULT_OK) {
                    try {
                        // Mirrors the previous case with its own parser and package; this parser
                        // takes no deviceInfo.
                        AepsFieldSet aepsFieldSet = new RdServiceHelper().parseMantraPidData(parentLayout, data.getStringExtra("PID_DATA"));
                        if (aepsFieldSet.getValueOne().equalsIgnoreCase("0")) {
                            submitBiometricAuth(new UiHelper().showProgressDialog(this), activityname, aepsFieldSet);
                        } else if (RdServiceHelper.getServiceStatus(this, "com.mantra.rdservice").equalsIgnoreCase("")) {
                            new UiHelper().showMessage(parentLayout, aepsFieldSet.getValueOne() + " : Mantra " + aepsFieldSet.getValueTwo() + RdServiceHelper.getServiceStatus(this, "com.mantra.rdservice"), AppConstants.ERROR);
                        } else {
                            new RdServiceHelper().handleServiceStatus(this, RdServiceHelper.getServiceStatus(this, "com.mantra.rdservice"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case REQUEST_CODE_TATVIK:
                if (resultCode == RESULT_OK) {
                    try {
                        AepsFieldSet aepsFieldSet = new RdServiceHelper().parseTatvikPidData(parentLayout, data.getStringExtra("PID_DATA"));
                        if (aepsFieldSet.getValueOne().equalsIgnoreCase("0")) {
                            submitBiometricAuth(new UiHelper().showProgressDialog(this), activityname, aepsFieldSet);
                        } else if (RdServiceHelper.getServiceStatus(this, "com.tatvik.bio.tmf20").equalsIgnoreCase("")) {
                            new UiHelper().showMessage(parentLayout, aepsFieldSet.getValueOne() + " : Tatvik " + aepsFieldSet.getValueTwo() + RdServiceHelper.getServiceStatus(this, "com.tatvik.bio.tmf20"), AppConstants.ERROR);
                        } else {
                            new RdServiceHelper().handleServiceStatus(this, RdServiceHelper.getServiceStatus(this, "com.tatvik.bio.tmf20"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case REQUEST_CODE_STARTEK:
                if (resultCode == RESULT_OK) {
                    try {
                        // Same handling as the other capture cases, keyed to the package launched
                        // by openStartekDevice.
                        AepsFieldSet aepsFieldSet = new RdServiceHelper().parseStartekPidData(parentLayout, data.getStringExtra("PID_DATA"));
                        if (aepsFieldSet.getValueOne().equalsIgnoreCase("0")) {
                            submitBiometricAuth(new UiHelper().showProgressDialog(this), activityname, aepsFieldSet);
                        } else if (RdServiceHelper.getServiceStatus(this, "com.acpl.registersdk").equalsIgnoreCase("")) {
                            new UiHelper().showMessage(parentLayout, aepsFieldSet.getValueOne() + " : " + "Startek" + aepsFieldSet.getValueTwo() + RdServiceHelper.getServiceStatus(this, "com.acpl.registersdk"), AppConstants.ERROR);
                        } else {
                            new RdServiceHelper().handleServiceStatus(this, RdServiceHelper.getServiceStatus(this, "com.acpl.registersdk"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }


    @Override
    public void onClick(View v) {

        // The branch is chosen by id because this one listener serves both the scan button and the
        // close view.
        int id = v.getId();
        if (id == R.id.btn_scan_verify) {
            // The number is re-validated with AadhaarValidator even though the button is clickable
            // only at 12 digits. A 12-digit string that fails validation therefore gets a message
            // instead of the consent sheet.
            if (AadhaarValidator.isValidAadhaar(aadhaarEditText.getText().toString().replace(" ", ""))) {
                showConsentDialog();
            } else {
                new UiHelper().showMessage(parentLayout, "Please enter valid Aadhar Number!", AppConstants.ERROR);
            }
        } else if (id == R.id.cross) {
            closeScreen();
        }
    }

    /**
     * Builds the request from the parsed capture fields and the typed number, and posts it
     * asynchronously. On the success status it moves to the next screen. The caller's progress
     * dialog is dismissed in every callback path.
     */
    public void submitBiometricAuth(Dialog progressDialog, String activityName, AepsFieldSet aepsFieldSet) {
        // Maps the numbered AepsFieldSet slots onto PID block fields. The slot positions must
        // match what the RdServiceHelper parsers fill, or values land in the wrong fields.
        AirtelAepsBiometricBody.PidBlock pidBlockData = new AirtelAepsBiometricBody.PidBlock();
        pidBlockData.setCi(aepsFieldSet.getValueFourteen());
        pidBlockData.setHmac(aepsFieldSet.getValueThirteen());
        pidBlockData.setPid(aepsFieldSet.getValueThree());
        pidBlockData.setPidTs(aepsFieldSet.getValueTwelve());
        pidBlockData.setRegisteredDeviceCode(aepsFieldSet.getValueFour());
        pidBlockData.setRegisteredDeviceModelID(aepsFieldSet.getValueSeven());
        pidBlockData.setRegisteredDeviceProviderCode(aepsFieldSet.getValueFive());
        pidBlockData.setRegisteredDevicePublicKeyCertificate(aepsFieldSet.getValueSix());
        pidBlockData.setRegisteredDeviceServiceID(aepsFieldSet.getValueEight());
        pidBlockData.setRegisteredDeviceServiceVersion(aepsFieldSet.getValueNine());
        // Service type and sub type are fixed literals for this request and are not read from the
        // capture.
        pidBlockData.setServiceType("2");
        pidBlockData.setSkey(aepsFieldSet.getValueFifteen());
        pidBlockData.setSubType("1");
        // The UDC reuses value four, the same value set as the registered device code.
        pidBlockData.setUdc(aepsFieldSet.getValueFour() + "");

        AirtelAepsBiometricBody airtelAepsBiometricBody = new AirtelAepsBiometricBody();
        airtelAepsBiometricBody.setBcId(TransactionData.getInstance().getBcId());
        airtelAepsBiometricBody.setVerificationToken(verificationtoken);
        // The spaces added by the watcher are stripped, so only the 12 digits are sent.
        airtelAepsBiometricBody.setAadhaarId(aadhaarEditText.getText().toString().replace(" ", ""));
        airtelAepsBiometricBody.setPidBlock(pidBlockData);

        // The secret and salt keys from TransactionData are passed as separate arguments.
        // Concatenating with "" turns a null key into the text "null" rather than passing null.
        Call<AccessTokenResponse> call = ApiClient.getClient("").getAirtelAepsBiometric(TransactionData.getInstance().getSecretKey()+"", TransactionData.getInstance().getSaltKey()+"", airtelAepsBiometricBody);
        call.enqueue(new Callback<AccessTokenResponse>() {
            @Override
            public void onFailure(Call<AccessTokenResponse> call, Throwable t) {
                progressDialog.dismiss();
                new UiHelper().showMessage(parentLayout, "Connection Problem.Please try again later.", AppConstants.ERROR);
            }

            @Override
            public void onResponse(Call<AccessTokenResponse> call, Response<AccessTokenResponse> response) {
                progressDialog.dismiss();
                // Only HTTP 200 is read. Within it, a status code of "000" proceeds, and any other
                // status shows the server's description.
                if (response.code() == 200) {
                    if (response.body().getStatusCode().equals("000")) {
                            // Stores the token of the first data entry in DashboardActivity's
                            // static field before starting the next screen.
                            DashboardActivity.accessToken=response.body().getData().get(0).getAccessToken();
                            Intent intent = new Intent(context, MobileVerifyActivity.class);
                            intent.putExtra("AepsIntent", activityName);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            // finish removes this screen from the back stack, so pressing back on
                            // the mobile-verify screen does not return to the scan step.
                            finish();
                    } else {
                        new UiHelper().showMessage(parentLayout, response.body().getDescription() + "", AppConstants.ERROR);
                    }
                } else {
                    progressDialog.dismiss();
                    new UiHelper().showMessage(parentLayout, "Server Error.Please try again later", AppConstants.ERROR);
                }
            }
        });
    }
}
