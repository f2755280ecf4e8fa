/*
 * Collects an Aadhaar number, a bank and a withdrawal amount, gates submission on those inputs,
 * and then runs a consent, fingerprint capture and server request sequence for a cash withdrawal.
 * After the user consents, the device code from TransactionData picks one fingerprint RD service
 * app, which is launched with pidOptions. Its result comes back through onActivityResult, where a
 * vendor-specific parser turns PID_DATA into an AepsFieldSet. submitTransaction then posts that
 * field set with the form values over Retrofit and opens the receipt screen for accepted status
 * codes. The amount limits, pidOptions, bankIin and deviceInfo are fields shared across these
 * steps, and onCreate must set the first two before any capture can start.
 */
package org.briradex.aepslib.aeps.airtelaeps;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import api.ApiClient;
import org.briradex.aepslib.AppResources;
import org.briradex.aepslib.DashboardActivity;
import org.briradex.aepslib.aeps.AadhaarValidator;
import org.briradex.aepslib.aeps.AirtelBankSelectionacitiy;
import org.briradex.aepslib.apiService.Body.AirtelAepsInitiateTransactionBody;
import org.briradex.aepslib.apiService.Body.UdfParamsAirtelAepsInitiateTxnBody;
import org.briradex.aepslib.apiService.DataModel.AepsFieldSet;
import org.briradex.aepslib.apiService.DataModel.CashWithdrawalResponse;
import org.briradex.aepslib.other.AppConstants;
import org.briradex.aepslib.other.RdServiceHelper;
import org.briradex.aepslib.other.TransactionData;
import org.briradex.aepslib.other.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so that the ten denomination views wired in init all share the
 * single onClick handler below.
 */
public class Airtelcashwithdrawlactivity extends AppCompatActivity implements View.OnClickListener {
    private Context context = this;

    private AppCompatButton denominationButton1, denominationButton2, denominationButton3, denominationButton4, denominationButton5;
    private View denominationView1, denominationView2, denominationView3, denominationView4, denominationView5;
    private TextView bankNameView, submitButtonText, customerNameView;
    private EditText aadhaarInput, amountInput;
    private LinearLayout submitLayout, bankLayout;
    private ImageView logoView;
    private String[] deviceNames = {"Select Device", "Mantra", "Morpho", "Tatvik", "Startek"};
    /**
     * bankIin is filled from the bank-selection result and cleared whenever the bank row is
     * tapped, and updateSubmitState requires it to be non-empty. pidOptions is copied from the
     * launching intent in onCreate and sent unchanged with every capture intent.
     */
    private String bankIin, pidOptions, selectedDevice, bankImageUrl, transactionType;
    private RelativeLayout parentLayout;
    /**
     * These default to -1.0 and stay there if parsing in onCreate fails. In that case every
     * denomination tap fails the onClick check (0 > -1.0), and submit treats any non-negative
     * amount as above the maximum.
     */
    private Double minAmount = -1.0, maxAmount = -1.0;
    private View closeButton;
    private ArrayAdapter<String> deviceAdapter;
    private Spinner modeSpinner, typeSpinner;
    /**
     * Set only by the REQUEST_MORPHO_INFO result. The later REQUEST_MORPHO_CAPTURE result passes
     * it to parseMorphoPidData, so the info step has to finish before that capture result arrives.
     */
    private AepsFieldSet deviceInfo;
    /**
     * Request codes tell the results apart in onActivityResult. Each RD service flow has its own
     * code, and REQUEST_BANK_SELECTION is tested before the switch over the others.
     */
    private static final int REQUEST_MORPHO_INFO = 1;
    private static final int REQUEST_MORPHO_CAPTURE = 2;
    private static final int REQUEST_MANTRA_CAPTURE = 3;
    private static final int REQUEST_SECUGEN_CAPTURE = 4;
    private static final int REQUEST_TATVIK_CAPTURE = 5;
    private static final int REQUEST_STARTEK_CAPTURE = 6;
    private static final int REQUEST_EVOLUTE_CAPTURE = 7;
    private static final int REQUEST_BANK_SELECTION = 100;

    /**
     * Each capture method follows the same pattern. If the RD service package is installed, its
     * capture activity is started with pidOptions as PID_OPTIONS. If not, a dialog offers to open
     * its store page.
     */
    private void captureEvolute() {
        // The installed check comes first, so the explicit-component launch below is only tried
        // when the package exists; otherwise startActivityForResult would throw
        // ActivityNotFoundException.
        if (UiHelper.isPackageInstalled("com.evolute.rdservice", context.getPackageManager())) {
            Intent intent = new Intent();
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            // The explicit component pins the one app that handles the capture, while the action
            // string is the common capture action that every flow in this class sends.
            intent.setComponent(new ComponentName("com.evolute.rdservice", "com.evolute.rdservice.RDserviceActivity"));
            // If the launching intent had no "IciciPidData" extra, pidOptions is null and the
            // extra is sent as null.
            intent.putExtra("PID_OPTIONS", pidOptions);
            startActivityForResult(intent, REQUEST_EVOLUTE_CAPTURE);
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, AppResources.StyleRes.alertDialog);
            alertDialogBuilder.setTitle("Get Service");
            alertDialogBuilder.setMessage("Evolute RD Services Not Found.Click OK to Download Now.");
            alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Catching here keeps the activity running when no app can handle the
                    // ACTION_VIEW link, and shows a snackbar instead.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.evolute.rdservice")));
                    } catch (Exception e) {
                        new UiHelper().showSnackbar(parentLayout, "Something went wrong.Please try again later.", AppConstants.snackbarError);
                        e.printStackTrace();
                    }
                }
            });
            alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });

            // show() creates the dialog from the builder and displays it in one call. The Cancel
            // button only dismisses it, and no capture is retried.
            alertDialogBuilder.show();
        }
    }

    /**
     * Follows the same pattern as captureEvolute, with this vendor's own package, activity class
     * and REQUEST_MANTRA_CAPTURE as its request code.
     */
    private void captureMantra() {
        if (UiHelper.isPackageInstalled("com.mantra.rdservice", context.getPackageManager())) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.mantra.rdservice", "com.mantra.rdservice.RDServiceActivity"));
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS", pidOptions);
            startActivityForResult(intent, REQUEST_MANTRA_CAPTURE);
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, AppResources.StyleRes.alertDialog);
            alertDialogBuilder.setTitle("Get Service");
            alertDialogBuilder.setMessage("Mantra RD Services Not Found.Click OK to Download Now.");
            alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.mantra.rdservice")));
                    } catch (Exception e) {

                        new UiHelper().showSnackbar(parentLayout, "Something went wrong.Please try again later.", AppConstants.snackbarError);
                        e.printStackTrace();
                    }
                }
            });
            alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });

            alertDialogBuilder.show();
        }
    }

    /**
     * Unlike the capture methods, this sends the INFO action, limited to the package rather than
     * aimed at an explicit activity, and passes no PID options. Its result, REQUEST_MORPHO_INFO,
     * is what triggers captureMorpho, so this vendor needs two round trips.
     */
    private void requestMorphoInfo() {

        if (UiHelper.isPackageInstalled("com.scl.rdservice", context.getPackageManager())) {
            Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
            intent.setPackage("com.scl.rdservice");
            startActivityForResult(intent, REQUEST_MORPHO_INFO);
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, AppResources.StyleRes.alertDialog);
            alertDialogBuilder.setTitle("Get Service");
            alertDialogBuilder.setMessage("Morpho RD Services Not Found.Click OK to Download Now.");
            alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.scl.rdservice")));
                    } catch (Exception e) {
                        new UiHelper().showSnackbar(parentLayout, "Something went wrong.Please try again later.", AppConstants.snackbarError);
                        e.printStackTrace();
                    }
                }
            });
            alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });

            alertDialogBuilder.show();
        }
    }

    /**
     * No installed check is made here, because the only caller is the REQUEST_MORPHO_INFO branch
     * of onActivityResult, which runs after the same package has already returned a result.
     */
    private void captureMorpho() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.scl.rdservice", "com.scl.rdservice.FingerCaptureActivity"));
        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
        intent.putExtra("PID_OPTIONS", pidOptions);
        startActivityForResult(intent, REQUEST_MORPHO_CAPTURE);
    }

    /**
     * Same pattern as the other capture methods. startDeviceCapture reaches it through the
     * "SECUGEN.SGI" device code.
     */
    private void captureSecugen() {

        if (UiHelper.isPackageInstalled("com.secugen.rdservice", context.getPackageManager())) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.secugen.rdservice", "com.secugen.rdservice.Capture"));
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS", pidOptions);
            startActivityForResult(intent, REQUEST_SECUGEN_CAPTURE);
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, AppResources.StyleRes.alertDialog);
            alertDialogBuilder.setTitle("Get Service");
            alertDialogBuilder.setMessage("SecuGen RD Services Not Found.Click OK to Download Now.");
            alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.secugen.rdservice")));
                    } catch (Exception e) {
                        new UiHelper().showSnackbar(parentLayout, "Something went wrong.Please try again later.", AppConstants.snackbarError);
                        e.printStackTrace();
                    }
                }
            });
            alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });

            alertDialogBuilder.show();
        }
    }

    /**
     * Same pattern as the other capture methods, with REQUEST_TATVIK_CAPTURE as its request code.
     */
    private void captureTatvik() {
        if (UiHelper.isPackageInstalled("com.tatvik.bio.tmf20", context.getPackageManager())) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.tatvik.bio.tmf20", "com.tatvik.bio.tmf20.RDMainActivity"));
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS", pidOptions);
            startActivityForResult(intent, REQUEST_TATVIK_CAPTURE);
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, AppResources.StyleRes.alertDialog);
            alertDialogBuilder.setTitle("Get Service");
            alertDialogBuilder.setMessage("Tatvik RD Services Not Found.Click OK to Download Now.");
            alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.tatvik.bio.tmf20")));
                    } catch (Exception e) {
                        new UiHelper().showSnackbar(parentLayout, "Something went wrong.Please try again later.", AppConstants.snackbarError);
                        e.printStackTrace();
                    }
                }
            });
            alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });

            alertDialogBuilder.show();
        }
    }

    /**
     * Keeps no state of its own and re-reads every input on each call, so the extra calls from
     * watchers, results and onCreate only reapply the same outcome.
     */
    private void updateSubmitState() {
        boolean isButtonClickable = true;
        // Submit is enabled only when three things hold: exactly 12 digits once spaces are
        // stripped, a non-empty bank name and IIN, and a non-blank amount. Any change to these
        // fields must call this again.
        if (aadhaarInput.getText().toString().replace(" ", "").length() != 12 || bankNameView.getText().toString().equalsIgnoreCase("") || TextUtils.isEmpty(bankIin) || TextUtils.isEmpty(amountInput.getText().toString().trim())) {
            isButtonClickable = false;
        }
        // A length of 14 is the 12 digits plus the two spaces the Aadhaar watcher inserts, as in
        // "1234 5678 9012". The keyboard is hidden only while that field has focus, so changes
        // made elsewhere do not close it.
        if(aadhaarInput.getText().toString().length()==14 && aadhaarInput.isFocused()){
            new UiHelper().hideKeyboard(aadhaarInput,this);
        }

        if (isButtonClickable) {

            // Clickability is what blocks taps on the submit view. The submit handler itself
            // re-checks the amount limits and the Aadhaar validity.
            submitLayout.setClickable(true);
            submitLayout.setBackgroundResource(AppResources.DrawableRes.layout_button_bg);
        } else {
            submitLayout.setClickable(false);
            submitLayout.setBackgroundResource(AppResources.DrawableRes.curve_rect_gray);
        }
    }

    /**
     * Concatenating with "" turns a null device code into "null", which matches no case and
     * reaches the default snackbar. Only an empty code gives the no-device message.
     */
    private void startDeviceCapture() {
        String manufacturerModel =  "" + TransactionData.getInstance().getDeviceCode();

        switch (manufacturerModel) {
            case "TATVIK.TATVIK":
                captureTatvik();
                break;
            case "MANTRA.MSIPL":
                captureMantra();
                break;
            case "Morpho.SmartChip":
                // This vendor starts with the device-info request rather than a capture, and
                // onActivityResult continues to captureMorpho.
                requestMorphoInfo();
                break;
            case "SECUGEN.SGI":
                captureSecugen();
                break;
            case "STARTEK.ACPL":
                captureStartek();
                break;
            case "EVOLUTE.EVOLUTE":
                captureEvolute();
                break;
            case "":
                new UiHelper().showSnackbar(parentLayout, AppConstants.noDeviceMessage, AppConstants.snackbarError);
                break;
            default:
                new UiHelper().showSnackbar(parentLayout, "Something went wrong.Please try again later.", AppConstants.snackbarError);
                break;
        }
    }

    /**
     * Same pattern as the other capture methods, except that a failed store launch here only
     * prints the stack trace and shows no snackbar.
     */
    public void captureStartek() {
        if (UiHelper.isPackageInstalled("com.acpl.registersdk", context.getPackageManager())) {
            Intent intent = new Intent();
            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.setComponent(new ComponentName("com.acpl.registersdk", "com.acpl.registersdk.MainActivity"));
            intent.putExtra("PID_OPTIONS", pidOptions);
            startActivityForResult(intent, REQUEST_STARTEK_CAPTURE);
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, AppResources.StyleRes.alertDialog);
            alertDialogBuilder.setTitle("Get Service");
            alertDialogBuilder.setMessage("Startek RD Service not found. Click OK to download now.");
            alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.acpl.registersdk")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            alertDialogBuilder.show();
        }
    }

    /**
     * Shows a bottom sheet that cannot be cancelled, so it closes only through its submit button
     * or its cross icon. Only the submit path goes on to startDeviceCapture; the cross dismisses
     * the sheet without capturing.
     */
    public void showConsentDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setCancelable(false);
        // requestFeature has to be called before setContentView below, because Android throws if a
        // window feature is requested after content has been added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(LayoutInflater.from(context).inflate(AppResources.LayoutRes.consent_dialog, null));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        final CheckBox consentPermission = dialog.findViewById(AppResources.IdRes.consentPermission);
        final ImageView ivCrossIcon = dialog.findViewById(AppResources.IdRes.ivCrossIcon);
        final LinearLayout consentSubmitButton = dialog.findViewById(AppResources.IdRes.consentSubmitButton);
        ((TextView) dialog.findViewById(AppResources.IdRes.tv_success_message)).setText(getResources().getString(AppResources.StringRes.Airtel_constent_string));

        // Each showing starts unchecked with the submit button disabled, so consent has to be
        // given again every time the dialog opens.
        consentSubmitButton.setEnabled(false);
        consentSubmitButton.setBackgroundColor(getResources().getColor(AppResources.ColorRes.bitGreen));
        consentPermission.setChecked(false);
        // Enabling and the button colour follow the checkbox in both directions, so unchecking
        // disables submit again.
        consentPermission.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    consentSubmitButton.setEnabled(true);
                    consentSubmitButton.setBackgroundColor(getResources().getColor(AppResources.ColorRes.blue1));
                } else {
                    consentSubmitButton.setEnabled(false);
                    consentSubmitButton.setBackgroundColor(getResources().getColor(AppResources.ColorRes.bitGreen));
                }

            }
        });

        consentSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is dismissed before the capture starts, so it is not left showing
                // behind the RD service activity when its result returns.
                dialog.dismiss();

                startDeviceCapture();
            }
        });

        ivCrossIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Binds the views and registers this activity as the click listener for both the five
     * denomination buttons and the five addDenomination views. Only the addDenomination ids change
     * the amount in onClick. A tap on a button itself just rewrites the current amount, and an
     * empty amount becomes "0".
     */
    public void init() {

        amountInput = findViewById(AppResources.IdRes.edit_amount_airtel);
        parentLayout = findViewById(AppResources.IdRes.ParentLayout_cash);
        closeButton = findViewById(AppResources.IdRes.cross);
        aadhaarInput = findViewById(AppResources.IdRes.AadharNumberEditText_airtel);


        submitLayout = findViewById(AppResources.IdRes.btn_cash_submit_airtel);
        customerNameView = findViewById(AppResources.IdRes.tv_customerName);
        bankLayout = findViewById(AppResources.IdRes.BankLayout);
        bankNameView = findViewById(AppResources.IdRes.BankNameTextView_airtel);
        submitButtonText = findViewById(AppResources.IdRes.btn_airtel_text);
        denominationButton1 = findViewById(AppResources.IdRes.buttonColor1);
        denominationButton2 = findViewById(AppResources.IdRes.buttonColor2);
        denominationButton3 = findViewById(AppResources.IdRes.buttonColor3);
        denominationButton4 = findViewById(AppResources.IdRes.buttonColor4);
        denominationButton5 = findViewById(AppResources.IdRes.buttonColor5);
        denominationView1 = findViewById(AppResources.IdRes.addDenomination1);
        denominationView2 = findViewById(AppResources.IdRes.addDenomination2);
        denominationView3 = findViewById(AppResources.IdRes.addDenomination3);
        denominationView4 = findViewById(AppResources.IdRes.addDenomination4);
        denominationView5 = findViewById(AppResources.IdRes.addDenomination5);

        logoView = findViewById(AppResources.IdRes.logo_appHeader);

        denominationButton1.setOnClickListener(this);
        denominationButton2.setOnClickListener(this);
        denominationButton3.setOnClickListener(this);
        denominationButton4.setOnClickListener(this);
        denominationButton5.setOnClickListener(this);

        denominationView1.setOnClickListener(this);
        denominationView2.setOnClickListener(this);
        denominationView3.setOnClickListener(this);
        denominationView4.setOnClickListener(this);
        denominationView5.setOnClickListener(this);
        // Glide loads the logo URL from TransactionData into the header view asynchronously and
        // shows the aeps_logo drawable while it loads.
        Glide.with(context)
                .load(TransactionData.getInstance().getLogoUrl())
                .apply(new RequestOptions().placeholder(AppResources.DrawableRes.aeps_logo))
                .into(logoView);

    }

    /**
     * Bank selection is handled before the switch, and each capture case follows the same steps.
     * It parses PID_DATA with its vendor's parser and submits only when the first field equals
     * "0". Otherwise it reports the RD service status, and it always finishes by re-evaluating the
     * submit state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BANK_SELECTION) {
            if (resultCode == RESULT_OK) {
                try {
                    // If data is null, getStringExtra throws a NullPointerException. The catch
                    // turns that into a snackbar, and updateSubmitState still runs afterwards.
                    bankNameView.setText(data.getStringExtra("BankName"));
                    bankIin = data.getStringExtra("BankIIN");
                    bankImageUrl = data.getStringExtra("BankImageUrl");
                } catch (Exception e) {
                    e.printStackTrace();
                    new UiHelper().showSnackbar(parentLayout, "Something went wrong.Please try again later.", AppConstants.snackbarError);
                }
                // This runs only for RESULT_OK. On cancel, the bank row keeps the "Select Your
                // Bank Account" text, bankIin stays empty from the row's click handler, and submit
                // stays disabled.
                updateSubmitState();
            }
        } else {
            switch (requestCode) {
                case REQUEST_MORPHO_INFO:
                    if (resultCode == RESULT_OK) {
                        RdServiceHelper rdServiceHelper = new RdServiceHelper();
                        // The parsed device info is kept in a field because the capture result
                        // that follows needs it for parseMorphoPidData.
                        deviceInfo = rdServiceHelper.parseDeviceInfo(parentLayout, data.getStringExtra("DEVICE_INFO"));
                        // Only a first field of "919" continues to the capture. Any other value
                        // ends the flow here without a message from this method.
                        if (deviceInfo.getValueOne().equalsIgnoreCase("919")) {
                            captureMorpho();
                        }
                    }
                    break;
                case REQUEST_MANTRA_CAPTURE:
                    if (resultCode == RESULT_OK) {
                        RdServiceHelper rdServiceHelper = new RdServiceHelper();
                        AepsFieldSet fieldSet = rdServiceHelper.parseMantraPidData(parentLayout, data.getStringExtra("PID_DATA"));
                        if (fieldSet.getValueOne().equalsIgnoreCase("0")) {
                            UiHelper uiHelper = new UiHelper();
                            // The progress dialog is created here and handed to submitTransaction,
                            // which dismisses it in both its failure and response callbacks.
                            Dialog dialog = uiHelper.showProgressDialog(this);
                            submitTransaction(dialog, fieldSet);
                        } else {
                            // An empty status from checkRdServiceStatus means the parsed error
                            // code and text are shown in a snackbar, with the empty status
                            // appended. Any other status is passed to handleRdServiceStatus
                            // instead.
                            if (RdServiceHelper.checkRdServiceStatus(this, "com.mantra.rdservice").equalsIgnoreCase("")) {
                                new UiHelper().showSnackbar(parentLayout, fieldSet.getValueOne() + " : Mantra " + fieldSet.getValueTwo() + RdServiceHelper.checkRdServiceStatus(this, "com.mantra.rdservice"), AppConstants.snackbarError);

                            } else {
                                rdServiceHelper.handleRdServiceStatus(this, RdServiceHelper.checkRdServiceStatus(this, "com.mantra.rdservice"));
                            }
                        }
                        // The submit state is refreshed after every capture result, whether the
                        // request was sent or an error was shown.
                        updateSubmitState();
                    }
                    break;
                case REQUEST_MORPHO_CAPTURE:
                    if (resultCode == RESULT_OK) {
                        RdServiceHelper rdServiceHelper = new RdServiceHelper();
                        // This differs from the other capture cases only in passing deviceInfo
                        // from the earlier info step to the parser.
                        AepsFieldSet fieldSet = rdServiceHelper.parseMorphoPidData(parentLayout, data.getStringExtra("PID_DATA"), deviceInfo);
                        if (fieldSet.getValueOne().equalsIgnoreCase("0")) {
                            UiHelper uiHelper = new UiHelper();
                            Dialog dialog = uiHelper.showProgressDialog(this);
                            submitTransaction(dialog, fieldSet);
                        } else {
                            if (RdServiceHelper.checkRdServiceStatus(this, "com.scl.rdservice").equalsIgnoreCase("")) {
                                new UiHelper().showSnackbar(parentLayout, fieldSet.getValueOne() + " : Morpho " + fieldSet.getValueTwo() + RdServiceHelper.checkRdServiceStatus(this, "com.scl.rdservice"), AppConstants.snackbarError);

                            } else {
                                rdServiceHelper.handleRdServiceStatus(this, RdServiceHelper.checkRdServiceStatus(this, "com.scl.rdservice"));
                            }
                        }
                        updateSubmitState();
                    }
                    break;
                case REQUEST_SECUGEN_CAPTURE:
                    if (resultCode == RESULT_OK) {
                        RdServiceHelper rdServiceHelper = new RdServiceHelper();
                        // Same handling as the capture cases above, using this vendor's parser and
                        // package name for the status check.
                        AepsFieldSet fieldSet = rdServiceHelper.parseSecugenPidData(parentLayout, data.getStringExtra("PID_DATA"));
                        if (fieldSet.getValueOne().equalsIgnoreCase("0")) {
                            UiHelper uiHelper = new UiHelper();
                            Dialog dialog = uiHelper.showProgressDialog(this);
                            submitTransaction(dialog, fieldSet);
                        } else {
                            if (RdServiceHelper.checkRdServiceStatus(this, "com.secugen.rdservice").equalsIgnoreCase("")) {
                                new UiHelper().showSnackbar(parentLayout, fieldSet.getValueOne() + " : Secugen " + fieldSet.getValueTwo() + RdServiceHelper.checkRdServiceStatus(this, "com.secugen.rdservice"), AppConstants.snackbarError);

                            } else {
                                rdServiceHelper.handleRdServiceStatus(this, RdServiceHelper.checkRdServiceStatus(this, "com.secugen.rdservice"));
                            }
                        }
                        updateSubmitState();
                    }
                    break;
                case REQUEST_TATVIK_CAPTURE:
                    if (resultCode == RESULT_OK) {
                        RdServiceHelper rdServiceHelper = new RdServiceHelper();
                        // Same handling as the capture cases above, using this vendor's parser and
                        // package name.
                        AepsFieldSet fieldSet = rdServiceHelper.parseTatvikPidData(parentLayout, data.getStringExtra("PID_DATA"));
                        if (fieldSet.getValueOne().equalsIgnoreCase("0")) {
                            UiHelper uiHelper = new UiHelper();
                            Dialog dialog = uiHelper.showProgressDialog(this);
                            submitTransaction(dialog, fieldSet);
                        } else {
                            if (RdServiceHelper.checkRdServiceStatus(this, "com.tatvik.bio.tmf20").equalsIgnoreCase("")) {
                                new UiHelper().showSnackbar(parentLayout, fieldSet.getValueOne() + " : Tatvik " + fieldSet.getValueTwo() + RdServiceHelper.checkRdServiceStatus(this, "com.tatvik.bio.tmf20"), AppConstants.snackbarError);

                            } else {
                                rdServiceHelper.handleRdServiceStatus(this, RdServiceHelper.checkRdServiceStatus(this, "com.tatvik.bio.tmf20"));
                            }
                        }
                        updateSubmitState();
                    }
                    break;
                case REQUEST_STARTEK_CAPTURE:
                    if (resultCode == RESULT_OK) {
                        RdServiceHelper rdServiceHelper = new RdServiceHelper();
                        // Same handling as the capture cases above, using this vendor's parser and
                        // package name.
                        AepsFieldSet fieldSet = rdServiceHelper.parseStartekPidData(parentLayout, data.getStringExtra("PID_DATA"));
                        if (fieldSet.getValueOne().equalsIgnoreCase("0")) {
                            UiHelper uiHelper = new UiHelper();
                            Dialog dialog = uiHelper.showProgressDialog(this);
                            submitTransaction(dialog, fieldSet);
                        } else {
                            if (RdServiceHelper.checkRdServiceStatus(this, "com.acpl.registersdk").equalsIgnoreCase("")) {
                                new UiHelper().showSnackbar(parentLayout, fieldSet.getValueOne() + " : Startek " + fieldSet.getValueTwo() + RdServiceHelper.checkRdServiceStatus(this, "com.acpl.registersdk"), AppConstants.snackbarError);

                            } else {
                                rdServiceHelper.handleRdServiceStatus(this, RdServiceHelper.checkRdServiceStatus(this, "com.acpl.registersdk"));
                            }
                        }
                        updateSubmitState();
                    }
                    break;

                case REQUEST_EVOLUTE_CAPTURE:
                    if (resultCode == RESULT_OK) {
                        RdServiceHelper rdServiceHelper = new RdServiceHelper();
                        // Same handling as the capture cases above. Its snackbar text has no space
                        // between the vendor label and the error text.
                        AepsFieldSet fieldSet = rdServiceHelper.parseEvolutePidData(parentLayout, data.getStringExtra("PID_DATA"));
                        if (fieldSet.getValueOne().equalsIgnoreCase("0")) {
                            UiHelper uiHelper = new UiHelper();
                            Dialog dialog = uiHelper.showProgressDialog(this);
                            submitTransaction(dialog, fieldSet);
                        } else {
                            if (RdServiceHelper.checkRdServiceStatus(this, "com.evolute.rdservice").equalsIgnoreCase("")) {
                                new UiHelper().showSnackbar(parentLayout, fieldSet.getValueOne() + " : Evolute" + fieldSet.getValueTwo() + RdServiceHelper.checkRdServiceStatus(this, "com.evolute.rdservice"), AppConstants.snackbarError);

                            } else {
                                rdServiceHelper.handleRdServiceStatus(this, RdServiceHelper.checkRdServiceStatus(this, "com.evolute.rdservice"));
                            }
                        }
                        updateSubmitState();
                    }
                    break;
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {

        // The current amount is read as a whole number, so text like "500.5" makes
        // Integer.parseInt throw NumberFormatException. An empty field counts as 0.
        int number = 0;
        if (!amountInput.getText().toString().equalsIgnoreCase("")) {
            number = Integer.parseInt(amountInput.getText().toString().trim());
        }
        int id = view.getId();

        // Each addDenomination view adds its fixed step and animates the matching button. For
        // example, with 1500 in the field, a tap on addDenomination2 gives 2500.
        if (id == AppResources.IdRes.addDenomination1) {
            number = number + 500;
            Animation mMyAnim = AnimationUtils.loadAnimation(getApplicationContext(), AppResources.AnimRes.zoom_in);
            denominationButton1.startAnimation(mMyAnim);

        } else if (id == AppResources.IdRes.addDenomination2) {
            number = number + 1000;
            Animation mMyAnim = AnimationUtils.loadAnimation(getApplicationContext(), AppResources.AnimRes.zoom_in);
            denominationButton2.startAnimation(mMyAnim);

        } else if (id == AppResources.IdRes.addDenomination3) {
            number = number + 2000;
            Animation mMyAnim = AnimationUtils.loadAnimation(getApplicationContext(), AppResources.AnimRes.zoom_in);
            denominationButton3.startAnimation(mMyAnim);

        } else if (id == AppResources.IdRes.addDenomination4) {
            number = number + 3000;
            Animation mMyAnim = AnimationUtils.loadAnimation(getApplicationContext(), AppResources.AnimRes.zoom_in);
            denominationButton4.startAnimation(mMyAnim);

        } else if (id == AppResources.IdRes.addDenomination5) {
            number = number + 3000;
            Animation mMyAnim = AnimationUtils.loadAnimation(getApplicationContext(), AppResources.AnimRes.zoom_in);
            denominationButton5.startAnimation(mMyAnim);

        }
        // The int is widened to double for this comparison. With maxAmount at 2000, the 2500 from
        // the example is rejected and the field keeps 1500, since setText runs only in the else
        // branch.
        if (number > maxAmount) {
            // The message shows the raw maximum string from TransactionData, not the parsed
            // maxAmount.
            new UiHelper().showSnackbar(parentLayout, "Amount Should be less than \u20b9" + TransactionData.getInstance().getMaxAmount() + "!", AppConstants.snackbarError);

        } else
            amountInput.setText(number + "");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_airtelcashwithdrawlactivity);

        // The action bar is configured but then hidden; the layout's own cross view handles going
        // back.
        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().hide();
        }
        init();
        // If either limit string fails to parse, the exception is only logged and both fields keep
        // whatever they held; the defaults are -1.0.
        try {
            minAmount = Double.parseDouble(TransactionData.getInstance().getMinAmount());
            maxAmount = Double.parseDouble(TransactionData.getInstance().getMaxAmount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // pidOptions is read once here and reused for every capture attempt in this activity.
        pidOptions = getIntent().getStringExtra("IciciPidData");
        customerNameView.setText("Welcome " + getIntent().getStringExtra("customerName") + " !");

        // Stored from the launching intent; submitTransaction always sends the transaction type
        // "CW" on its own.
        transactionType = getIntent().getStringExtra("TransactionType");
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit to the amount re-evaluates submit, so clearing the field disables it
                // straight away.
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiHelper uiHelper = new UiHelper();
                uiHelper.goBack(Airtelcashwithdrawlactivity.this);
            }
        });


        // Tapping the bank row clears the current bank before the picker opens. The
        // updateSubmitState call below runs at once, not when the picker returns, so submit stays
        // disabled until a new result arrives.
        bankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bankNameView.setText("Select Your Bank Account");
                bankIin = "";
                Intent intent = new Intent(context, AirtelBankSelectionacitiy.class);

                startActivityForResult(intent, REQUEST_BANK_SELECTION);
                overridePendingTransition(AppResources.AnimRes.slide_in, AppResources.AnimRes.slide_out);
                updateSubmitState();
            }
        });


        // Formats the Aadhaar number in groups of four digits as it is typed
        aadhaarInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The listener is removed before setText, because setText would otherwise fire
                // onTextChanged again and recurse. It is added back once the rewrite is done.
                String aadhaar = aadhaarInput.getText().toString();
                aadhaarInput.removeTextChangedListener(this);
                // A count of 0 means characters were removed. Deleting the "5" from "1234 5"
                // leaves "1234 " (length 5), which is trimmed to "1234", so the trailing space
                // goes too.
                if (count == 0) {
                    if (aadhaar.length() == 5 || aadhaar.length() == 10) {
                        aadhaarInput.setText(aadhaar.substring(0, aadhaar.length() - 1));
                    }
                } else if (aadhaar.length() >= 1 && aadhaar.length() <= 10) {
                    // While typing, a space is added after the 4th and 9th characters, for example
                    // "1234" becomes "1234 ". At lengths 5 or 10 with no space yet, one is
                    // inserted before the last character, so "12345" becomes "1234 5". Beyond
                    // length 10 the text is left as typed.
                    if (aadhaar.length() == 4 || aadhaar.length() == 9) {
                        aadhaarInput.setText(aadhaar.substring(0, aadhaar.length()) + " ");
                    } else if (aadhaar.length() == 5 || aadhaar.length() == 10) {
                        aadhaarInput.setText(aadhaar.substring(0, aadhaar.length() - 1) + " " + aadhaar.charAt(aadhaar.length() - 1));
                    }
                }
                aadhaarInput.addTextChangedListener(this);

                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // setText moves the cursor to the start, so it is put back at the end after every
                // change to keep typing in order.
                aadhaarInput.setSelection(aadhaarInput.getText().length());
            }
        });
        submitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This handler is only reachable while updateSubmitState allows clicks, which
                // needs a non-blank amount. The checks then run in order: below minimum, then
                // above maximum, then Aadhaar validity. For example, with a minimum of 100, "50"
                // shows "Amount should be more than ₹100!".
                if (minAmount > Float.parseFloat(amountInput.getText().toString())) {
                    new UiHelper().showSnackbar(parentLayout, "Amount should be more than \u20b9" + TransactionData.getInstance().getMinAmount() + "!", AppConstants.snackbarError);

                } else if (maxAmount < Float.parseFloat(amountInput.getText().toString())) {

                    new UiHelper().showSnackbar(parentLayout, "Amount should be less than \u20b9" + TransactionData.getInstance().getMaxAmount() + "!", AppConstants.snackbarError);
                } else {
                    // The validator receives the 12 digits with the spaces removed, and only a
                    // valid number opens the consent dialog.
                    if (AadhaarValidator.isValid(aadhaarInput.getText().toString().replace(" ", ""))) {
                        showConsentDialog();
                    } else {
                        new UiHelper().showSnackbar(parentLayout, "Please enter valid Aadhar Number!", AppConstants.snackbarError);
                    }
                }
            }
        });
        // setOnClickListener above makes submitLayout clickable again, so this final call is
        // needed to restore the disabled state for the empty form.
        updateSubmitState();
    }

    /**
     * Assembles the request from three sources: the PID fields in fieldSet, the current form
     * values, and values from TransactionData. The UDF parameters travel as a separate JSON string
     * argument. The caller passes an already-shown progress dialog, and each callback dismisses it
     * before anything else.
     */
    public void submitTransaction(Dialog dialog, AepsFieldSet fieldSet) {
        AirtelAepsInitiateTransactionBody.AgentDetails agentDetails = new AirtelAepsInitiateTransactionBody.AgentDetails();
        // A new random 8-digit terminal id is made for each request, using the static helper on
        // the balance inquiry activity.
        agentDetails.setTerminalId("" + Airtelbalanceinquiryactivity.generateRandomDigits(8));
        agentDetails.setAgentName("");
        agentDetails.setShopName("Sample Shop");
        agentDetails.setLocalAddress("");
        agentDetails.setCity("");
        agentDetails.setState("");
        agentDetails.setCountryCode("IN");
        agentDetails.setPincode("");
        agentDetails.setLatitude("" + TransactionData.getInstance().getAgentLatitude());
        agentDetails.setLongitude("" + TransactionData.getInstance().getAgentLongitude());

        // Each setter reads a fixed value index from fieldSet, so these indices must match where
        // the RdServiceHelper parsers store each PID attribute. Note that getValueSix feeds both
        // mc and the public key certificate.
        AirtelAepsInitiateTransactionBody.PidBlock pidBlock = new AirtelAepsInitiateTransactionBody.PidBlock();
        pidBlock.setCi(fieldSet.getValueFourteen());
        pidBlock.setHmac(fieldSet.getValueThirteen());
        pidBlock.setPid(fieldSet.getValueThree());
        pidBlock.setMc(fieldSet.getValueSix());
        pidBlock.setPidTs(fieldSet.getValueTwelve());
        pidBlock.setRegisteredDeviceCode(fieldSet.getValueFour());
        pidBlock.setRegisteredDeviceModelID(fieldSet.getValueSeven());
        pidBlock.setRegisteredDeviceProviderCode(fieldSet.getValueFive());
        pidBlock.setRegisteredDevicePublicKeyCertificate(fieldSet.getValueSix());
        pidBlock.setRegisteredDeviceServiceID(fieldSet.getValueEight());
        pidBlock.setRegisteredDeviceServiceVersion(fieldSet.getValueNine());
        pidBlock.setServiceType("abc");
        pidBlock.setSkey(fieldSet.getValueFifteen());
        pidBlock.setSubType("1");
        pidBlock.setUdc("" + fieldSet.getValueFour());


        AirtelAepsInitiateTransactionBody.CustomerDetails customerDetails = new AirtelAepsInitiateTransactionBody.CustomerDetails();
        customerDetails.setCustomerMobileNo("" + getIntent().getStringExtra("edit_mobile_verify"));
        // The Aadhaar number is re-read from the field at send time and sent with the display
        // spaces stripped.
        customerDetails.setAadhaarId(aadhaarInput.getText().toString().replace(" ", ""));
        customerDetails.setCustomerBankIin(bankIin);
        customerDetails.setPidBlock(pidBlock);

        AirtelAepsInitiateTransactionBody airtelAepsInitiateTransactionBody = new AirtelAepsInitiateTransactionBody();
        // The transaction type is fixed to "CW", and the amount is sent as the trimmed field text
        // without being converted to a number.
        airtelAepsInitiateTransactionBody.setTranType("CW");
        airtelAepsInitiateTransactionBody.setAmount(amountInput.getText().toString().trim());
        airtelAepsInitiateTransactionBody.setAgentDetails(agentDetails);
        airtelAepsInitiateTransactionBody.setCustomerDetails(customerDetails);

        UdfParamsAirtelAepsInitiateTxnBody udfParamsAirtelAepsInitiateTxnBody = new UdfParamsAirtelAepsInitiateTxnBody();
        udfParamsAirtelAepsInitiateTxnBody.setBcId("" + TransactionData.getInstance().getBcId());
        udfParamsAirtelAepsInitiateTxnBody.setBcIP("" + new UiHelper().getIpAddress(this));
        udfParamsAirtelAepsInitiateTxnBody.setBcMobile(TransactionData.getInstance().getBcMobile());
        udfParamsAirtelAepsInitiateTxnBody.setClientRefId("test123");
        udfParamsAirtelAepsInitiateTxnBody.setDevice_sn("" + fieldSet.getValueTen());
        udfParamsAirtelAepsInitiateTxnBody.setRouteType("APP");
        udfParamsAirtelAepsInitiateTxnBody.setUserid("" + TransactionData.getInstance().getUserId());


        // Gson turns the UDF parameter object into a JSON string, which is passed as its own
        // argument rather than being nested inside the request body.
        String udfParams = new Gson().toJson(udfParamsAirtelAepsInitiateTxnBody);

        // enqueue sends the call asynchronously, and on Android Retrofit delivers both callbacks
        // on the main thread, which is what lets them update views directly. The credentials come
        // from TransactionData and the static DashboardActivity.accessToken.
        ApiClient
                .getClient("")
                .getAirtelAepsInitiateTransactionFinancial("" + TransactionData.getInstance().getSecretKey(),
                        "" + TransactionData.getInstance().getSaltKey(),
                        udfParams,
                        DashboardActivity.accessToken,
                        airtelAepsInitiateTransactionBody)
                .enqueue(new Callback<CashWithdrawalResponse>() {
                    @Override
                    public void onFailure(Call<CashWithdrawalResponse> call, Throwable t) {
                        // On a network or conversion failure, the dialog is closed and a
                        // connection error is shown, and the form stays as it was so the user can
                        // retry.
                        dialog.dismiss();
                        new UiHelper().showSnackbar(parentLayout, "Connection Problem.Please try again later.", AppConstants.snackbarError);

                    }

                    @Override
                    public void onResponse(@NonNull Call<CashWithdrawalResponse> call, @NonNull Response<CashWithdrawalResponse> response) {
                        dialog.dismiss();
                        // Only HTTP 200 is treated as a response with a body; any other code shows
                        // a generic server error without reading the body.
                        if (response.code() == 200) {
                            // The empty-list check comes before the status checks, because every
                            // later branch reads getData().get(0).
                            if (response.body().getData().isEmpty()) {
                                new UiHelper().showSnackbar(parentLayout, "" + response.body().getMessage(), AppConstants.snackbarError);

                            } else if (response.body().getStatusCode().equals("000") || response.body().getStatusCode().equals("001") || response.body().getStatusCode().equals("002")) {
                                Intent intent = new Intent(context, AirtelAepsReceipt.class);
                                intent.putExtra("ActivityName", "AirtelCashWithdrawActivity");
                                intent.putExtra("StatusCode", "" + response.body().getStatusCode());
                                intent.putExtra("StanNo", "" + response.body().getStanNo());
                                intent.putExtra("BankCode", "" + response.body().getData().get(0).getCode());
                                intent.putExtra("RRN", "" + response.body().getData().get(0).getRrn());
                                intent.putExtra("TerminalId", "" + response.body().getData().get(0).getTerminalId());
                                // Both Balance and BalanceDetails carry the same available-balance
                                // value. The last three extras pass values from the launching
                                // intent on to the receipt.
                                intent.putExtra("Balance", response.body().getData().get(0).getAvailableBalance() + "");
                                intent.putExtra("BalanceDetails", response.body().getData().get(0).getAvailableBalance() + "");
                                intent.putExtra("BCName", "" + response.body().getData().get(0).getBcName());
                                intent.putExtra("BCLocation", "" + response.body().getData().get(0).getBcLocation());
                                intent.putExtra("customerNo", "" + getIntent().getStringExtra("edit_mobile_verify"));
                                intent.putExtra("customerNamee", "" + response.body().getData().get(0).getCustomerName());
                                intent.putExtra("TxnAmount", "" + response.body().getData().get(0).getAmount());
                                intent.putExtra("bankName", "" + bankNameView.getText().toString());
                                intent.putExtra("bcCode", "" + TransactionData.getInstance().getBcId());
                                intent.putExtra("bcMobile", "" + TransactionData.getInstance().getBcMobile());
                                intent.putExtra("bcEmail", "" + TransactionData.getInstance().getBcEmail());
                                intent.putExtra("TxnStatus", "" + response.body().getMessage());
                                intent.putExtra("dateTime", "" + response.body().getData().get(0).getTxnDate());
                                intent.putExtra("bankMessage", "" + response.body().getData().get(0).getDescription());
                                intent.putExtra("customerName", "" + customerNameView.getText().toString());
                                intent.putExtra("customerAadharNo", "" + response.body().getData().get(0).getAadhaarId());
                                intent.putExtra("uidaiauthcode", "" + response.body().getData().get(0).getUidaiAuthCode());
                                intent.putExtra("IciciPidData", "" + getIntent().getStringExtra("IciciPidData"));
                                intent.putExtra("edit_mobile_verify", "" + getIntent().getStringExtra("edit_mobile_verify"));
                                intent.putExtra("AepsIntent", "" + getIntent().getStringExtra("AepsIntent"));
                                startActivity(intent);
                                // This activity finishes once the receipt starts, so going back
                                // from the receipt does not return to this filled-in form.
                                finish();
                                new UiHelper().animateExit(Airtelcashwithdrawlactivity.this);
                            } else {
                                new UiHelper().showSnackbar(parentLayout, "" + response.body().getData().get(0).getDescription(), AppConstants.snackbarError);

                            }

                        } else {
                            new UiHelper().showSnackbar(parentLayout, "Server Error.Please try again later", AppConstants.snackbarError);

                        }
                    }
                });
    }

    /**
     * Back goes through UiHelper.goBack, the same call the cross view makes, so both exits from
     * the screen behave alike.
     */
    @Override
    public void onBackPressed() {
        UiHelper uiHelper = new UiHelper();
        uiHelper.goBack(this);
    }
}
