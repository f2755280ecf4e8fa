/*
 * Collects an Aadhaar number, a bank and an amount, captures a fingerprint through an external RD
 * service app, and sends an Aadhaar Pay withdrawal whose successful reply opens a receipt screen.
 * onCreate binds the form, and its text watchers and the bank-selection result call
 * updateProceedButton, which enables the proceed button only when all three inputs are filled.
 * Proceed checks the amount limits and the Aadhaar number, then shows a consent sheet whose submit
 * picks a capture app from a stored preference and starts it for a result. onActivityResult parses
 * the returned PID data per request code and, on a "0" status, calls submitAepsCashWithdraw, which
 * fills the request through fillScanBody and posts it asynchronously. pidOptions, bankIin,
 * bankImageUrl and deviceInfo carry state between these steps, so they must be set before the step
 * that reads them.
 */
package org.briradex.aepslib.aeps.Aadharpay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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

import java.util.HashMap;
import java.util.Iterator;

import org.briradex.aepslib.AppResources;
import org.briradex.aepslib.aeps.AadhaarValidator;
import org.briradex.aepslib.aeps.BankSelectionActivity;
import org.briradex.aepslib.apiService.Body.AepsCashWithdrawScanBody;
import org.briradex.aepslib.apiService.DataModel.AccountStatementResponse;
import org.briradex.aepslib.apiService.DataModel.AepsFieldSet;
import org.briradex.aepslib.other.AppConstants;
import org.briradex.aepslib.other.RdServiceHelper;
import org.briradex.aepslib.other.TransactionData;
import org.briradex.aepslib.other.UiHelper;

import api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click handler through onClick, which normalises the amount field; the
 * other buttons use anonymous listeners set up in onCreate.
 */
public class AadhaarpayBankselectionActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds this activity for building intents and dialogs and for checking installed packages,
     * including from inside anonymous listeners and callbacks.
     */
    private Context activityContext = this;
    private RelativeLayout parentLayout;
    private EditText aadharNumberEditText, amountEditText;
    private LinearLayout bankLayout;
    private TextView customerNameTextView, bankNameTextView;
    /**
     * Both stay at -1.0 until onCreate parses the session limits. If parsing fails they remain
     * -1.0, and proceed then rejects every positive amount with the "less than" message, because
     * -1.0 < amount.
     */
    private Double minAmount = -1.0, maxAmount = -1.0;
    private Button proceedButton;
    /**
     * Set from the bank-selection result and reset to 0 each time the bank row is tapped. It is
     * sent as text, so 0 becomes "0" in the request.
     */
    protected int bankIin;
    /**
     * Copied from the bank-selection result and forwarded to the receipt screen. If the result
     * never arrives it stays null and is forwarded as the text "null".
     */
    protected String bankImageUrl;
    private String transactionType;
    /**
     * Starts empty. The USB scan overwrites it with each device's manufacturer, so the last device
     * iterated decides which capture app starts.
     */
    private String manufacturerName = "";
    /**
     * Each capture app's result comes back under its own code, and onActivityResult uses the code
     * to pick the matching PID parser. The info code is the first step of a two-step flow that
     * must finish before its capture code is used.
     */
    private static final int REQUEST_MORPHO_INFO = 1, REQUEST_MORPHO_CAPTURE = 2, REQUEST_MANTRA_CAPTURE = 3, REQUEST_SECUGEN_CAPTURE = 4, REQUEST_TATVIK_CAPTURE = 5, REQUEST_STARTEK_CAPTURE = 6, REQUEST_EVOLUTE_CAPTURE = 7;
    /**
     * Kept apart from the capture codes so that a bank-selection result is never parsed as PID
     * data.
     */
    private static final int REQUEST_BANK_SELECTION = 100;

    /**
     * The permission PendingIntent and the receiver's IntentFilter must use this same action
     * string, or the permission broadcast is never delivered to usbPermissionReceiver.
     */
    private static final String USB_PERMISSION_ACTION = "org.briradex.aeps.USB_PERMISSION";
    /**
     * Holds the last device from the USB scan. Permission is requested for every device scanned,
     * not only this one.
     */
    UsbDevice usbDevice;
    UsbManager usbManager;
    PendingIntent usbPermissionIntent;

    /**
     * Filled by the info step and passed to the PID parser of the two-step capture. That capture
     * starts only from the info result, so this is set before the capture result is parsed.
     */
    private AepsFieldSet deviceInfo;
    /**
     * Read once in onCreate from the launching intent and passed unchanged as the PID_OPTIONS
     * extra to every capture app. If the extra is missing, null is passed on.
     */
    private String pidOptions;

    /**
     * Registers the permission receiver, asks for permission on every attached USB device, and
     * then chooses a capture app by manufacturer name, or by the stored preference when no name
     * was found. The API annotation covers getManufacturerName, which needs API 21. HashMap
     * iteration order is unspecified, so with several devices attached, which name is kept is not
     * fixed.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void registerUsbReceiver() {
        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        // The broadcast this PendingIntent sends carries USB_PERMISSION_ACTION, which the receiver
        // registered on the next lines filters for.
        usbPermissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(USB_PERMISSION_ACTION), 0);
        IntentFilter filter = new IntentFilter(USB_PERMISSION_ACTION);
        registerReceiver(usbPermissionReceiver, filter);

        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();

        while (deviceIterator.hasNext()) {
            usbDevice = deviceIterator.next();
            usbManager.requestPermission(usbDevice, usbPermissionIntent);
            // getManufacturerName can return null, which is why the check below tests for null
            // before testing for empty.
            manufacturerName = usbDevice.getManufacturerName();
        }

        // A null or empty name goes to the stored-preference path, so with no USB device attached
        // the choice falls back to the preference.
        if (manufacturerName != null && !manufacturerName.isEmpty() ) {
            dispatchByManufacturer();
        } else {
            fallbackDeviceSelection();
        }
    }

    /**
     * Matches the stored manufacturer name exactly and case-sensitively. Several reported names
     * can map to the same capture starter, and any name not listed shows a generic error without
     * starting a capture.
     */
    private void dispatchByManufacturer() {
        switch (manufacturerName) {
                case "MANTRA":
                startMantraCapture();
                break;

            case "Morpho":
            case "SAGEM SA":
                startMorphoCapture();
                break;

            case "Startek":
            case "Startek Eng. Inc.":
                startStartekCapture();
                break;

            case "EVOLUTE.EVOLUTE":
                startEvoluteCapture();
                break;

            case "TATVIK":
                startTatvikCapture();
                break;

            case "":
                new UiHelper().showSnackBar(parentLayout, AppConstants.NO_DEVICE_MESSAGE, AppConstants.SNACKBAR_ERROR);
                break;

            default:
                new UiHelper().showSnackBar(parentLayout, "Something went wrong.Please try again later.", AppConstants.SNACKBAR_ERROR);
                break;
        }
    }

    /**
     * Reads the stored device choice as a digit string and maps 0 to 5 to one capture starter
     * each. A missing or empty preference becomes 50, which matches no case, so nothing starts and
     * no message is shown. Text that is not numeric makes parseInt throw a NumberFormatException,
     * which is not caught here.
     */
    private void fallbackDeviceSelection() {
        String deviceType = AppConstants.getPreference(this, AppConstants.SELECTED_DEVICE_KEY);
        int deviceValue = deviceType != null && deviceType.length() > 0 ? Integer.parseInt(deviceType) : 50;
        switch (deviceValue) {
            case 0:
                startMantraCapture();
                break;
            case 1:
                startMorphoCapture();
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
        }
    }

    /**
     * The button becomes clickable only when three things hold: 12 digits remain after removing
     * dashes, the bank label is not the "Select Bank" placeholder (compared ignoring case), and
     * the trimmed amount is not empty. For example, "1234-5678-9012" has 14 characters and 12
     * after the dashes are removed. When the full 14-character form is reached in a focused field,
     * the keyboard is hidden. The button's colour is switched together with its clickability, so
     * the two always change together.
     */
    private void updateProceedButton() {
        boolean isClickable = aadharNumberEditText.getText().toString().replace("-", "").length() == 12 && !bankNameTextView.getText().toString().equalsIgnoreCase("Select Bank") && !TextUtils.isEmpty(amountEditText.getText().toString().trim());
        if (aadharNumberEditText.getText().toString().length() == 14) {
            if (aadharNumberEditText.isFocused())
                new UiHelper().hideKeyboard(aadharNumberEditText, this);
        }
        if (isClickable) {
            proceedButton.setClickable(true);
            proceedButton.setBackgroundColor(getResources().getColor(AppResources.ColorRes.adharpay));
        } else {
            proceedButton.setClickable(false);
            proceedButton.setBackgroundColor(getResources().getColor(AppResources.ColorRes.bitGreen));
        }
    }

    /**
     * When the package checked below is installed, starts its capture activity explicitly with the
     * standard RD capture action and pidOptions, and its result returns under
     * REQUEST_STARTEK_CAPTURE. Otherwise it shows a dialog that offers to open the app's store
     * page.
     */
    public void startStartekCapture() {
        if (UiHelper.isPackageInstalled("com.acpl.registersdk", activityContext.getPackageManager())) {
            Intent intent = new Intent();
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.setComponent(new ComponentName("com.acpl.registersdk", "com.acpl.registersdk.MainActivity"));
            intent.putExtra("PID_OPTIONS", pidOptions);
            startActivityForResult(intent, REQUEST_STARTEK_CAPTURE);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, AppResources.StyleRes.alertDialog);
            builder.setTitle("Get Service");
            builder.setMessage("Startek RD Service not found. Click OK to download now.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        // In this starter, failing to open the store page is only logged, while
                        // the other starters also show an error snackbar.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.acpl.registersdk")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        }
    }


    /**
     * Follows the same install check and explicit capture launch as the other starters, and its
     * result comes back under REQUEST_MANTRA_CAPTURE. When the package is missing, a dialog offers
     * its store page, and a failure to open that page shows a snackbar.
     */
    private void startMantraCapture() {
        if (UiHelper.isPackageInstalled("com.mantra.rdservice", activityContext.getPackageManager())) {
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
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mantra.rdservice")));
                    } catch (Exception e) {
                        new UiHelper().showSnackBar(parentLayout, "Something went wrong.Please try again later.", AppConstants.SNACKBAR_ERROR);
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Unlike the other starters, this one does not capture right away. It first sends the RD info
     * action to the package, and the capture starts only after onActivityResult has parsed the
     * returned device info into deviceInfo.
     */
    private void startMorphoCapture() {
        if (UiHelper.isPackageInstalled("com.scl.rdservice", activityContext.getPackageManager())) {
            Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
            // setPackage limits the implicit info intent to this one package, so no other
            // installed RD service answers it.
            intent.setPackage("com.scl.rdservice");
            startActivityForResult(intent, REQUEST_MORPHO_INFO);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, AppResources.StyleRes.alertDialog);
            builder.setTitle("Get Service");
            builder.setMessage("Morpho RD Services Not Found.Click OK to Download Now.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.scl.rdservice")));
                    } catch (Exception e) {
                        new UiHelper().showSnackBar(parentLayout, "Something went wrong.Please try again later.", AppConstants.SNACKBAR_ERROR);
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * The second step of the two-step flow, called only from the info result. It skips the install
     * check because the info step has already reached this package, and it sends pidOptions the
     * same way as the direct capture starters.
     */
    private void startMorphoInfoCapture() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.scl.rdservice", "com.scl.rdservice.FingerCaptureActivity"));
        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
        intent.putExtra("PID_OPTIONS", pidOptions);
        startActivityForResult(intent, REQUEST_MORPHO_CAPTURE);
    }


    /**
     * Started only through the stored preference value 4, because dispatchByManufacturer has no
     * manufacturer name that maps here. Its result is handled under REQUEST_SECUGEN_CAPTURE.
     */
    private void startSecugenCapture() {
        if (UiHelper.isPackageInstalled("com.secugen.rdservice", activityContext.getPackageManager())) {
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
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.secugen.rdservice")));
                    } catch (Exception e) {
                        new UiHelper().showSnackBar(parentLayout, "Something went wrong.Please try again later.", AppConstants.SNACKBAR_ERROR);
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        }
    }


    /**
     * Follows the same install check, explicit capture launch and store fallback as the other
     * starters, and its result comes back under REQUEST_TATVIK_CAPTURE.
     */
    private void startTatvikCapture() {
        if (UiHelper.isPackageInstalled("com.tatvik.bio.tmf20", activityContext.getPackageManager())) {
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
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.tatvik.bio.tmf20")));
                    } catch (Exception e) {
                        new UiHelper().showSnackBar(parentLayout, "Something went wrong.Please try again later.", AppConstants.SNACKBAR_ERROR);
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Follows the same pattern as the other starters, and its result comes back under
     * REQUEST_EVOLUTE_CAPTURE.
     */
    private void startEvoluteCapture() {
        if (UiHelper.isPackageInstalled("com.evolute.rdservice", activityContext.getPackageManager())) {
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
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.evolute.rdservice")));
                    } catch (Exception e) {
                        new UiHelper().showSnackBar(parentLayout, "Something went wrong.Please try again later.", AppConstants.SNACKBAR_ERROR);
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        }
    }


    /**
     * Shows a bottom sheet that cannot be cancelled, so back presses and touches outside do not
     * close it; only the cross icon or submit do. Submit stays disabled until the checkbox is
     * ticked. Submit then calls fallbackDeviceSelection, so the capture app is chosen from the
     * stored preference, not from a USB scan. Closing with the cross starts no capture, and the
     * user has to press proceed again.
     */
    public void showConsentDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(activityContext);
        dialog.setCancelable(false);
        // requestFeature has to run before setContentView, because Android rejects window features
        // requested after content has been added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(LayoutInflater.from(activityContext).inflate(AppResources.LayoutRes.consent_dialog, null));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        CheckBox consentCheckBox = dialog.findViewById(AppResources.IdRes.consentPermission);
        ImageView crossIcon = dialog.findViewById(AppResources.IdRes.ivCrossIcon);
        LinearLayout submitButton = dialog.findViewById(AppResources.IdRes.consentSubmitButton);
        ((TextView) dialog.findViewById(AppResources.IdRes.tv_success_message)).setText(getResources().getString(AppResources.StringRes.icici_consentString));

        // Submit starts disabled and grey so that nothing can start a capture until the checkbox
        // below grants consent.
        submitButton.setEnabled(false);
        submitButton.setBackgroundResource(AppResources.DrawableRes.curve_rect_gray);
        consentCheckBox.setChecked(false);

        // Keeps submit's enabled state and background tied to the checkbox, so unticking it
        // disables submit again.
        consentCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    submitButton.setEnabled(true);
                    submitButton.setBackgroundResource(AppResources.DrawableRes.layout_button_aadhar_pay);
                } else {
                    submitButton.setEnabled(false);
                    submitButton.setBackgroundResource(AppResources.DrawableRes.curve_rect_gray);
                }
            }
        });


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                fallbackDeviceSelection();
            }
        });

        crossIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Binds the views that every listener and updateProceedButton use. It must run after
     * setContentView and before any of those fields are read, or they are still null.
     */
    public void init() {
        parentLayout = findViewById(AppResources.IdRes.parentLayout);
        aadharNumberEditText = findViewById(AppResources.IdRes.AadharNumberEditText);
        amountEditText = findViewById(AppResources.IdRes.edit_amount);
        proceedButton = findViewById(AppResources.IdRes.btn_proceed);
        customerNameTextView = findViewById(AppResources.IdRes.tv_customerName);
        bankLayout = findViewById(AppResources.IdRes.BankLayout);
        bankNameTextView = findViewById(AppResources.IdRes.BankNameTextView);
    }

    /**
     * Handles one branch per request code, and every branch acts only on RESULT_OK, so a cancelled
     * selection or capture leaves the form unchanged. Each capture branch parses PID_DATA with its
     * own parser: a first field equal to "0" shows a progress dialog and submits, and any other
     * value is reported as a capture failure.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_BANK_SELECTION:
                if (resultCode == RESULT_OK) {
                    try {
                        // The name is set before parsing the IIN. If BankIIN is missing or not
                        // numeric, parseInt throws, the label still shows the new bank, and
                        // bankIin keeps the 0 set when the row was tapped.
                        bankNameTextView.setText(data.getStringExtra("BankName"));
                        bankIin = Integer.parseInt(data.getStringExtra("BankIIN"));
                        bankImageUrl = data.getStringExtra("BankImageUrl");
                    } catch (Exception e) {
                        e.printStackTrace();
                        new UiHelper().showSnackBar(parentLayout, "Something went wrong!", AppConstants.SNACKBAR_ERROR);
                    }
                    // Runs even after a parsing failure, so the button follows the label that is
                    // now shown.
                    updateProceedButton();
                }
                break;

                // For a failed capture, a blank version from getPackageVersion shows a snackbar
                // with the status, the parsed message and that blank version. A non-blank version
                // passes the version to handleCaptureFailure instead.
                case REQUEST_MANTRA_CAPTURE:
                if (resultCode == RESULT_OK) {
                    String pidData = data.getStringExtra("PID_DATA");
                    AepsFieldSet aepsFieldSet = new RdServiceHelper().parseMantraPidData(parentLayout, pidData);
                    if (aepsFieldSet.getValueOne().equalsIgnoreCase("0")) {
                        Dialog Loader = new UiHelper().showProgressDialog(activityContext);
                        submitAepsCashWithdraw(Loader, aepsFieldSet);
                    } else {
                        String packageversion = RdServiceHelper.getPackageVersion(activityContext, "com.mantra.rdservice");
                        if(packageversion.equalsIgnoreCase("")){
                            new UiHelper().showSnackBar(parentLayout, aepsFieldSet.getValueOne() + " : Mantra " + aepsFieldSet.getValueTwo() +  RdServiceHelper.getPackageVersion(activityContext, "com.mantra.rdservice"), AppConstants.SNACKBAR_ERROR);
                        }else{
                            new RdServiceHelper().handleCaptureFailure(activityContext,  RdServiceHelper.getPackageVersion(activityContext, "com.mantra.rdservice"));
                        }
                    }
                    // Runs right after the request is sent asynchronously. The inputs have not
                    // changed at that point, so the button state stays the same.
                    updateProceedButton();
                }
                break;
            case REQUEST_MORPHO_INFO:
                if (resultCode == RESULT_OK) {
                    // Parses DEVICE_INFO into the shared deviceInfo. The capture step starts only
                    // when the first field equals "919"; any other value ends the flow here
                    // without a message.
                    deviceInfo = new RdServiceHelper().parseDeviceInfo(parentLayout, data.getStringExtra("DEVICE_INFO"));
                    if (deviceInfo.getValueOne().equalsIgnoreCase("919")) {
                        startMorphoInfoCapture();
                    }
                }
                break;

            case REQUEST_MORPHO_CAPTURE:
                if (resultCode == RESULT_OK) {
                    String pidData = data.getStringExtra("PID_DATA");
                    // This parser also takes the deviceInfo kept from the info step, which is why
                    // that step must finish first.
                    AepsFieldSet aepsFieldSet = new RdServiceHelper().parseMorphoPidData(parentLayout, pidData, deviceInfo);
                    if (aepsFieldSet.getValueOne().equalsIgnoreCase("0")) {
                        Dialog Loader = new UiHelper().showProgressDialog(activityContext);
                        submitAepsCashWithdraw(Loader, aepsFieldSet);
                    } else {
                        String packageversion = RdServiceHelper.getPackageVersion(activityContext, "com.scl.rdservice");
                        if(packageversion.equalsIgnoreCase("")){
                            new UiHelper().showSnackBar(parentLayout, aepsFieldSet.getValueOne() + " : Morpho " + aepsFieldSet.getValueTwo() +  RdServiceHelper.getPackageVersion(activityContext, "com.scl.rdservice"), AppConstants.SNACKBAR_ERROR);
                        }else{
                            new RdServiceHelper().handleCaptureFailure(activityContext,  RdServiceHelper.getPackageVersion(activityContext, "com.scl.rdservice"));
                        }
                    }
                    updateProceedButton();
                }
                break;
            case REQUEST_SECUGEN_CAPTURE:
                if (resultCode == RESULT_OK) {
                    // The PID data is read inline, but the "0" check and the failure path match
                    // the other capture branches.
                    AepsFieldSet aepsFieldSet = new RdServiceHelper().parseSecugenPidData(parentLayout, data.getStringExtra("PID_DATA"));
                    if (aepsFieldSet.getValueOne().equalsIgnoreCase("0")) {
                        Dialog Loader = new UiHelper().showProgressDialog(activityContext);
                        submitAepsCashWithdraw(Loader, aepsFieldSet);
                    } else {
                        String packageversion = RdServiceHelper.getPackageVersion(activityContext, "com.secugen.rdservice");
                        if(packageversion.equalsIgnoreCase("")){
                            new UiHelper().showSnackBar(parentLayout, aepsFieldSet.getValueOne() + " : Secugen " + aepsFieldSet.getValueTwo() +  RdServiceHelper.getPackageVersion(activityContext, "com.secugen.rdservice"), AppConstants.SNACKBAR_ERROR);
                        }else{
                            new RdServiceHelper().handleCaptureFailure(activityContext,  RdServiceHelper.getPackageVersion(activityContext, "com.secugen.rdservice"));
                        }
                    }
                    updateProceedButton();
                }
                break;
            case REQUEST_STARTEK_CAPTURE:
                if (resultCode == RESULT_OK) {
                    String pidData = data.getStringExtra("PID_DATA");
                    AepsFieldSet aepsFieldSet = new RdServiceHelper().parseStartekPidData(parentLayout, pidData);
                    if (aepsFieldSet.getValueOne().equalsIgnoreCase("0")) {
                        Dialog Loader = new UiHelper().showProgressDialog(activityContext);
                        submitAepsCashWithdraw(Loader, aepsFieldSet);
                    } else {
                        String packageversion = RdServiceHelper.getPackageVersion(activityContext, "com.acpl.registersdk");
                        if(packageversion.equalsIgnoreCase("")){
                            new UiHelper().showSnackBar(parentLayout, aepsFieldSet.getValueOne() + " : Startek " + aepsFieldSet.getValueTwo() +  RdServiceHelper.getPackageVersion(activityContext, "com.acpl.registersdk"), AppConstants.SNACKBAR_ERROR);
                        }else{
                            new RdServiceHelper().handleCaptureFailure(activityContext,  RdServiceHelper.getPackageVersion(activityContext, "com.acpl.registersdk"));
                        }
                    }
                    updateProceedButton();
                }
                break;
            case REQUEST_TATVIK_CAPTURE:
                if (resultCode == RESULT_OK) {
                    // Handles this capture result the same way as the other branches, differing
                    // only in its parser and in the package name used for the version lookup.
                    AepsFieldSet aepsFieldSet = new RdServiceHelper().parseTatvikPidData(parentLayout, data.getStringExtra("PID_DATA"));
                    if (aepsFieldSet.getValueOne().equalsIgnoreCase("0")) {
                        Dialog Loader = new UiHelper().showProgressDialog(activityContext);
                        submitAepsCashWithdraw(Loader, aepsFieldSet);
                    } else {
                        String packageversion = RdServiceHelper.getPackageVersion(activityContext, "com.tatvik.bio.tmf20");
                        if(packageversion.equalsIgnoreCase("")){
                            new UiHelper().showSnackBar(parentLayout, aepsFieldSet.getValueOne() + " : Tatvik " + aepsFieldSet.getValueTwo() +  RdServiceHelper.getPackageVersion(activityContext, "com.tatvik.bio.tmf20"), AppConstants.SNACKBAR_ERROR);
                        }else{
                            new RdServiceHelper().handleCaptureFailure(activityContext,  RdServiceHelper.getPackageVersion(activityContext, "com.tatvik.bio.tmf20"));
                        }
                    }
                    updateProceedButton();
                }
                break;
            case REQUEST_EVOLUTE_CAPTURE:
                if (resultCode == RESULT_OK) {
                    String pidData = data.getStringExtra("PID_DATA");
                    AepsFieldSet aepsFieldSet = new RdServiceHelper().parseEvolutePidData(parentLayout, pidData);
                    if (aepsFieldSet.getValueOne().equalsIgnoreCase("0")) {
                        Dialog Loader = new UiHelper().showProgressDialog(activityContext);
                        submitAepsCashWithdraw(Loader, aepsFieldSet);
                    } else {
                        String packageversion = RdServiceHelper.getPackageVersion(activityContext, "com.evolute.rdservice");
                        if(packageversion.equalsIgnoreCase("")){
                            new UiHelper().showSnackBar(parentLayout, aepsFieldSet.getValueOne() + " : Evolute" + aepsFieldSet.getValueTwo() +  RdServiceHelper.getPackageVersion(activityContext, "com.evolute.rdservice"), AppConstants.SNACKBAR_ERROR);
                        }else{
                            new RdServiceHelper().handleCaptureFailure(activityContext,  RdServiceHelper.getPackageVersion(activityContext, "com.evolute.rdservice"));
                        }
                    }
                    updateProceedButton();
                }
                break;
        }
    }

    /**
     * The body mixes session values from TransactionData, capture fields from the parsed field
     * set, and the form input given (the Kotak screens send the same fields). The caller sends
     * the Aadhaar number without dashes, for example 1234-5678-9012 becomes 123456789012.
     */
    public static void fillScanBody(Activity screen, AepsCashWithdrawScanBody body, AepsFieldSet aepsFieldSet, String iin, String aadhaar, String bankName) {
        // The credentials and user id come from the TransactionData singleton, so the session has
        // to be filled before any capture result reaches this point.
        body.setSaltkey(TransactionData.getInstance().getSaltKey());
        body.setSecretkey(TransactionData.getInstance().getSecretKey());
        body.setUserid(TransactionData.getInstance().getUserId());
        body.setIIN(iin);
        // Each field is taken from a fixed position of AepsFieldSet, so these positions have to
        // match the order in which the RD parsers fill the set.
        body.setDpid(aepsFieldSet.getValueFive());
        body.setRdsid(aepsFieldSet.getValueEight());
        body.setRdVer(aepsFieldSet.getValueNine());
        body.setMi(aepsFieldSet.getValueSeven());
        body.setMc(aepsFieldSet.getValueSix());
        body.setDc(aepsFieldSet.getValueFour());
        body.setDeviceSn(aepsFieldSet.getValueTen());
        body.setTs(aepsFieldSet.getValueTwelve());
        body.setSysId(aepsFieldSet.getValueEleven());

        body.setHmac(aepsFieldSet.getValueThirteen());
        body.setSkey(aepsFieldSet.getValueFifteen());
        body.setCi(aepsFieldSet.getValueFourteen());

        // The captured biometric block is field three, the field the parsers place right after the
        // status and message.
        body.setFingerdata(aepsFieldSet.getValueThree());
        body.setBcId(TransactionData.getInstance().getBcId());
        // The device IP is looked up each time a request is built, not cached.
        body.setIp(new UiHelper().getIpAddress(screen));
        body.setPhone1(TransactionData.getInstance().getBcMobile());
        body.setAadhar(aadhaar);
        // Concatenating with "" turns a missing extra into the text "null", not an empty string.
        // The same holds for every `+ ""` of the callers.
        body.setCustno(screen.getIntent().getStringExtra("edit_mobile_verify") + "");
        body.setBnknme(bankName);
        body.setNmPoints(aepsFieldSet.getValueSixteen());
    }

    /**
     * Builds the request body, adds the trimmed amount and a fixed from-account, and posts it with
     * Retrofit's enqueue. The callbacks come back on Android's main thread, so they can update
     * views directly. The progress dialog is dismissed first in both callbacks, so it never stays
     * open after a reply or a failure.
     */
    protected void submitAepsCashWithdraw(final Dialog progressDialog, final AepsFieldSet aepsFieldSet) {
        AepsCashWithdrawScanBody body = new AepsCashWithdrawScanBody();
        // bankIin is turned into text, so an unset bank is sent as "0". The bank name is trimmed
        // before it is sent.
        fillScanBody(this, body, aepsFieldSet, bankIin + "", aadharNumberEditText.getText().toString().replace("-", ""),
                bankNameTextView.getText().toString().trim() + "");
        body.setAmount(amountEditText.getText().toString().trim());
        body.setFromaccount("000000000");
        // getAadharpay's endpoint path is resolved against this base URL by ApiClient.
        String url = "https://uat.payments.example/AEPS/";
        ApiClient.getClient(url).getAadharpay(body).enqueue(new Callback<AccountStatementResponse>() {
            @Override
            public void onResponse(Call<AccountStatementResponse> call, Response<AccountStatementResponse> response) {
                progressDialog.dismiss();
                // Only HTTP 200 is parsed. Any other status shows the generic error in the else
                // branch, even if a body came back.
                if (response.code() == 200) {
                    try {
                        // Only the first data entry is read. An empty or missing list shows the
                        // server's message instead, and a null body throws and reaches the catch
                        // below.
                        if (response.body().getData() != null && !response.body().getData().isEmpty()) {
                            // The bank status code is compared as a string. When it equals
                            // "10006", the user stays on this screen and is asked to start the
                            // transaction again, and no receipt is shown.
                            if (response.body().getData().get(0).getBankStatusCode().equalsIgnoreCase("10006")) {
                                new UiHelper().showSnackBar(parentLayout, "Re-initiate the transaction BC is now active at bank end!", AppConstants.SNACKBAR_ERROR);
                            } else {
                                // Any other bank status opens the receipt, which gets every value
                                // as text along with the bank name, customer name and Aadhaar Pay
                                // inputs from this screen.
                                Intent intent = new Intent(activityContext, AadharpayRecepitActivity.class);
                                intent.putExtra("TransactionType", "IciciCashWithdrawActivity");
                                intent.putExtra("StatusCode", response.body().getStatusCode() + "");
                                intent.putExtra("BankStatusCode", response.body().getData().get(0).getBankStatusCode() + "");
                                intent.putExtra("Message", response.body().getMessage() + "");
                                intent.putExtra("DateTime", response.body().getData().get(0).getDt() + "");
                                intent.putExtra("TerminalId", response.body().getData().get(0).getTerminalId() + "");
                                intent.putExtra("RRN", response.body().getData().get(0).getRrn() + "");
                                intent.putExtra("Stan", response.body().getData().get(0).getStanNo() + "");
                                intent.putExtra("TxnStatus", response.body().getData().get(0).getTxnStatus() + "");
                                intent.putExtra("TxnAmount", response.body().getData().get(0).getTxnAmount() + "");
                                intent.putExtra("BCName", response.body().getData().get(0).getBcName() + "");
                                intent.putExtra("BCLocation", response.body().getData().get(0).getBcLoc() + "");
                                intent.putExtra("customerNo", response.body().getData().get(0).getCustNo() + "");
                                intent.putExtra("bankName", bankNameTextView.getText().toString() + "");
                                intent.putExtra("bcCode", "" + TransactionData.getInstance().getBcId());
                                intent.putExtra("bcMobile", "" + response.body().getData().get(0).getBcMobile());
                                intent.putExtra("bcEmail", "" + response.body().getData().get(0).getBcEmail());
                                intent.putExtra("Remarks", "" + response.body().getMessage());
                                intent.putExtra("bankMessage", "" + response.body().getData().get(0).getBankMessage());
                                intent.putExtra("customerName", customerNameTextView.getText().toString() + "");
                                intent.putExtra("customeraadharno", response.body().getData().get(0).getCustomerAadharNo() + "");
                                intent.putExtra("IciciPidData", getIntent().getStringExtra("IciciPidData") + "");
                                intent.putExtra("BalanceDetails", response.body().getData().get(0).getBalanceDetails() + "");
                                intent.putExtra("edit_mobile_verify", getIntent().getStringExtra("edit_mobile_verify") + "");
                                intent.putExtra("BankImageUrl", bankImageUrl + "");
                                // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result target
                                // to the receipt, so the receipt replies to whoever started this
                                // screen. finish then removes this screen, so going back from the
                                // receipt does not return here.
                                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                startActivity(intent);
                                finish();
                                new UiHelper().animateTransition(AadhaarpayBankselectionActivity.this);
                            }
                        } else {
                            new UiHelper().showSnackBar(parentLayout, response.body().getMessage(), AppConstants.SNACKBAR_ERROR);
                        }
                    } catch (Exception e) {
                        new UiHelper().showSnackBar(parentLayout, "Server Error.Please try again later", AppConstants.SNACKBAR_ERROR);
                        e.printStackTrace();
                    }
                } else
                    new UiHelper().showSnackBar(parentLayout, "Something went wrong.Please try again later.", AppConstants.SNACKBAR_ERROR);
            }

            @Override
            public void onFailure(Call<AccountStatementResponse> call, Throwable t) {
                progressDialog.dismiss();
                new UiHelper().showSnackBar(parentLayout, "Connection Problem.Please try again later.", AppConstants.SNACKBAR_ERROR);
            }
        });
    }

    /**
     * Parses the amount as an int, with empty text counting as 0. Above maxAmount it shows the
     * session limit; otherwise it rewrites the field with the parsed number, so "0500" becomes
     * "500". That rewrite fires the amount watcher and refreshes the button. Text such as "12.5"
     * makes parseInt throw.
     */
    @Override
    public void onClick(View v) {
        int amount = !amountEditText.getText().toString().equalsIgnoreCase("") ? Integer.parseInt(amountEditText.getText().toString().trim()) : 0;
        if (amount > maxAmount) {
            new UiHelper().showSnackBar(parentLayout, "Amount Should be less than ₹" + TransactionData.getInstance().getMaxAmount() + "!", AppConstants.SNACKBAR_ERROR);
        } else {
            amountEditText.setText(amount + "");
        }
    }

    /**
     * Reacts only to the custom permission action and reads the device and the grant flag. It does
     * not change this screen's state.
     */
    private  final BroadcastReceiver usbPermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (USB_PERMISSION_ACTION.equals(intent.getAction())) {
                synchronized (this) {
                    UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (!intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        new StringBuilder().append("permission denied for device ").append(device);
                    }
                }
            }
        }
    };

    /**
     * The order matters: setContentView runs before init, and init before anything that reads the
     * views. Limit parsing failures are only logged, so the form still opens with the -1.0
     * defaults.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_aadhaarpay_bankselection);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().hide();
        }
        init();
        try {
            minAmount = Double.parseDouble(TransactionData.getInstance().getMinAmount());
            maxAmount = Double.parseDouble(TransactionData.getInstance().getMaxAmount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read once here; every capture starter forwards this value unchanged.
        pidOptions = getIntent().getStringExtra("IciciPidData");
        customerNameTextView.setText(getIntent().getStringExtra("customerName"));
        transactionType = getIntent().getStringExtra("TransactionType");
        bankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label and IIN are reset before the bank screen opens, so if the user
                // cancels, the placeholder stays and the button stays disabled.
                bankNameTextView.setText("Select Bank");
                bankIin = 0;
                Intent bankSelectionIntent = new Intent(activityContext, BankSelectionActivity.class);
                startActivityForResult(bankSelectionIntent, REQUEST_BANK_SELECTION);
                overridePendingTransition(AppResources.AnimRes.slide_in, AppResources.AnimRes.slide_out);
                // Runs immediately so the button is disabled while no bank is chosen.
                updateProceedButton();
            }
        });

        // Formats the Aadhaar number as XXXX-XXXX-XXXX while typing
        aadharNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The listener is removed before setText and added back afterwards, because setText
            // would otherwise call this watcher again. On deletion, a remaining length of 5 or 10
            // drops the trailing dash: "1234-5" minus '5' leaves "1234-", which becomes "1234". On
            // insertion, lengths 4 and 9 get a dash appended ("1234" becomes "1234-"), and lengths
            // 5 and 10 without a dash get one inserted ("12345" becomes "1234-5").
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String aadhar_number = aadharNumberEditText.getText().toString();
                aadharNumberEditText.removeTextChangedListener(this);
                if (count == 0) {
                    if (aadhar_number.length() == 5 || aadhar_number.length() == 10) {
                        aadharNumberEditText.setText(aadhar_number.substring(0, aadhar_number.length() - 1));
                    }
                } else {
                    // Only lengths 1 to 10 are rewritten. Longer text is kept as typed, which is
                    // how the last group fills up to 14 characters.
                    if (aadhar_number.length() >= 1 && aadhar_number.length() <= 10) {
                        if (aadhar_number.length() == 4 || aadhar_number.length() == 9) {
                            aadharNumberEditText.setText(aadhar_number.substring(0, aadhar_number.length()) + "-");
                        } else {
                            if (aadhar_number.length() == 5 || aadhar_number.length() == 10) {
                                aadharNumberEditText.setText(aadhar_number.substring(0, aadhar_number.length() - 1) + "-" + aadhar_number.charAt(aadhar_number.length() - 1));
                            }
                        }
                    }
                }
                aadharNumberEditText.addTextChangedListener(this);
                updateProceedButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Moves the cursor to the end so that typing continues after the last character
                // when a rewrite above has replaced the text.
                aadharNumberEditText.setSelection(aadharNumberEditText.getText().length());
            }
        });

        amountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The amount watcher only refreshes the button; the amount limits are checked when
                // proceed is pressed.
                updateProceedButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is parsed as a float and checked against the minimum first, then the
                // maximum. For example, with limits 100 and 10000, "50" gets the "more than"
                // message and "20000" gets the "less than" message. The button is clickable only
                // with a non-empty amount, but text such as "." still makes parseFloat throw.
                if (minAmount > Float.parseFloat(amountEditText.getText().toString())) {
                    new UiHelper().showSnackBar(parentLayout, "Amount should be more than ₹" + TransactionData.getInstance().getMinAmount() + "!", AppConstants.SNACKBAR_ERROR);
                } else if (maxAmount < Float.parseFloat(amountEditText.getText().toString())) {
                    new UiHelper().showSnackBar(parentLayout, "Amount should be less than ₹" + TransactionData.getInstance().getMaxAmount() + "!", AppConstants.SNACKBAR_ERROR);
                } else {
                    // The validator is given the 12 digits without dashes, and only a valid number
                    // opens the consent sheet.
                    if (AadhaarValidator.isValid(aadharNumberEditText.getText().toString().replace("-", ""))) {
                        showConsentDialog();
                    } else {
                        new UiHelper().showSnackBar(parentLayout, "Please enter valid Aadhar Number!", AppConstants.SNACKBAR_ERROR);
                    }
                }

            }
        });
        // Sets the starting button state from the freshly bound, unfilled fields.
        updateProceedButton();
    }

    /**
     * Back presses are handed entirely to UiHelper, and the default back handling is not called
     * here.
     */
    @Override
    public void onBackPressed() {
        new UiHelper().handleBackPress(this);
    }
}
