/*
 * Runs one biometric bank inquiry: the user enters and formats a 12-digit Aadhaar number, picks a
 * bank, accepts a consent sheet, and then a fingerprint RD service is launched for the configured
 * device. Each capture comes back through onActivityResult. A successful capture is parsed into an
 * AepsFieldSet and sent to one of two endpoints, chosen by the static
 * DashboardActivity.serviceType. The server reply then opens a receipt or statement screen. State
 * is shared across these asynchronous steps through fields: bankIin and bankImageUrl come from the
 * bank picker, pidOptions from the launching intent, and deviceInfo from the device-info step that
 * one launcher runs before capture.
 */
package org.briradex.aepslib.aeps.airtelaeps;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.Random;

import api.ApiClient;
import org.briradex.aepslib.AppResources;
import org.briradex.aepslib.DashboardActivity;
import org.briradex.aepslib.aeps.AadhaarValidator;
import org.briradex.aepslib.aeps.AirtelBankSelectionacitiy;
import org.briradex.aepslib.apiService.Body.AepsMiniStatementBody;
import org.briradex.aepslib.apiService.Body.AirtelAepsInitiateTransactionBody;
import org.briradex.aepslib.apiService.Body.UdfParamsAirtelAepsInitiateTxnBody;
import org.briradex.aepslib.apiService.DataModel.AepsFieldSet;
import org.briradex.aepslib.apiService.DataModel.AepsListResponse;
import org.briradex.aepslib.apiService.DataModel.BankTransactionResponse;
import org.briradex.aepslib.other.AppConstants;
import org.briradex.aepslib.other.RdServiceHelper;
import org.briradex.aepslib.other.TransactionData;
import org.briradex.aepslib.other.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Airtelbalanceinquiryactivity extends AppCompatActivity {
    private EditText aadharNumberInput;

    /**
     * Holds this activity so the anonymous listeners and callbacks below can build intents,
     * dialogs and resource lookups without `this` meaning the listener object.
     */
    private Context context = this;
    private TextView bankNameView;
    private String transactionType;
    private LinearLayout bankLayout;
    private LinearLayout submitButton;
    private TextView customerNameView;
    private String extraValue;
    private RelativeLayout parentLayout;
    /**
     * Empty or null until a bank is picked, reset to "" whenever the bank row is tapped, and sent
     * as the bank IIN by both submit methods.
     */
    protected String bankIin;
    /**
     * Written by the device-info result and read when the matching capture result is parsed, so it
     * is only meaningful when the info step ran before capture in the same activity instance.
     */
    private AepsFieldSet deviceInfo;
    /**
     * Copied from the "IciciPidData" extra in onCreate and passed unchanged as the PID_OPTIONS
     * extra to every capture service; it is null if the caller did not supply that extra.
     */
    private String pidOptions;
    /**
     * Request codes for the RD services; each value is distinct so onActivityResult can tell which
     * service answered, and code 1 is the device-info step, not a capture.
     */
    private static final int MORPHO_INFO_REQUEST = 1;
    private static final int MORPHO_CAPTURE_REQUEST = 2;
    private static final int MANTRA_CAPTURE_REQUEST = 3;
    private static final int SECUGEN_CAPTURE_REQUEST = 4;
    private static final int TATVIK_CAPTURE_REQUEST = 5;
    private static final int STARTEK_CAPTURE_REQUEST = 6;
    private static final int EVOLUTE_CAPTURE_REQUEST = 7;
    /**
     * Kept well apart from the capture codes 1 to 7 so the bank picker's result never falls into a
     * capture case.
     */
    protected static final int BANK_SELECTION_REQUEST = 100;
    private View crossButton;
    private String[] deviceNames = {"Select Device", "Mantra", "Morpho", "Tatvik", "Startek"};

    private ImageView logoView;private Spinner deviceSpinner;
    private ArrayAdapter<String> deviceAdapter;
    /**
     * Taken from the bank picker's result and only forwarded to the statement screen on success.
     */
    protected String bankImageUrl;
    private TextView buttonTextView;
    /**
     * Starts the capture service of one vendor package when it is installed; otherwise it offers
     * that package's Google Play listing. The reply is handled by onActivityResult under this
     * launcher's capture request code.
     */
    private void launchMantraService() {
        // Checking installation first keeps startActivityForResult from failing on an explicit
        // component that does not exist on the device.
        boolean isMantraInstalled = UiHelper.isPackageInstalled("com.mantra.rdservice", context.getPackageManager());
        if (isMantraInstalled) {
            Intent mantraIntent = new Intent();
            mantraIntent.setComponent(new ComponentName("com.mantra.rdservice", "com.mantra.rdservice.RDServiceActivity"));
            // The standard RD fingerprint capture action; the service reads the capture parameters
            // from the PID_OPTIONS extra set next.
            mantraIntent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");

            mantraIntent.putExtra("PID_OPTIONS", pidOptions);

            startActivityForResult(mantraIntent, MANTRA_CAPTURE_REQUEST);
        } else {
            // Fallback when the package is missing: a dialog whose OK button opens the store
            // listing and whose Cancel button only closes it, so no capture is started in either
            // case.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, AppResources.StyleRes.alertDialog);
            alertDialogBuilder.setTitle("Get Service");
            alertDialogBuilder.setMessage("Mantra RD Services Not Found.Click OK to Download Now.");
            alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Starting an ACTION_VIEW intent can throw when no app can handle it, so the
                    // error is caught and shown as a message instead of crashing the activity.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.mantra.rdservice"));
                        startActivity(intent);
                    } catch (Exception e) {
                        new UiHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", AppConstants.MESSAGE_TYPE_ERROR);
                        e.printStackTrace();
                    }
                }
            });
            alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialogBuilder.show();
        }
    }

    /**
     * Unlike the other launchers this one does not capture directly: it first asks the service for
     * device info, and onActivityResult starts the real capture only after parsing that reply.
     */
    private void launchMorphoService() {
        boolean isMorphoInstalled = UiHelper.isPackageInstalled("com.scl.rdservice", context.getPackageManager());
        if (isMorphoInstalled) {
            // The INFO action returns the device description in the DEVICE_INFO extra, which
            // onActivityResult parses into deviceInfo.
            Intent morpho = new Intent("in.gov.uidai.rdservice.fp.INFO");
            morpho.setPackage("com.scl.rdservice");
            startActivityForResult(morpho, MORPHO_INFO_REQUEST);
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, AppResources.StyleRes.alertDialog);
            alertDialogBuilder.setTitle("Get Service");
            alertDialogBuilder.setMessage("Morpho RD Services Not Found.Click OK to Download Now.");
            alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.scl.rdservice"));
                        startActivity(intent);
                    } catch (Exception e) {
                        new UiHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", AppConstants.MESSAGE_TYPE_ERROR);
                        e.printStackTrace();
                    }
                }
            });
            alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialogBuilder.show();
        }
    }

    /**
     * Second step of the two-step flow, called only from onActivityResult after the device-info
     * reply passed its check; the later parse of this capture uses the deviceInfo stored by that
     * step.
     */
    private void startMorphoCapture() {
        Intent captureIntent = new Intent();
        captureIntent.setComponent(new ComponentName("com.scl.rdservice", "com.scl.rdservice.FingerCaptureActivity"));
        captureIntent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");

        captureIntent.putExtra("PID_OPTIONS", pidOptions);

        startActivityForResult(captureIntent, MORPHO_CAPTURE_REQUEST);
    }

    /**
     * Same install check, capture intent and store fallback as the other direct-capture launchers,
     * with this package's own component and request code.
     */
    private void launchSecuGenService() {
        boolean isSecuGenInstalled = UiHelper.isPackageInstalled("com.secugen.rdservice", context.getPackageManager());
        if (isSecuGenInstalled) {
            Intent secuGenIntent = new Intent();
            secuGenIntent.setComponent(new ComponentName("com.secugen.rdservice", "com.secugen.rdservice.Capture"));
            secuGenIntent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");

            secuGenIntent.putExtra("PID_OPTIONS", pidOptions);

            startActivityForResult(secuGenIntent, SECUGEN_CAPTURE_REQUEST);
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, AppResources.StyleRes.alertDialog);
            alertDialogBuilder.setTitle("Get Service");
            alertDialogBuilder.setMessage("SecuGen RD Services Not Found.Click OK to Download Now.");
            alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.secugen.rdservice"));
                        startActivity(intent);
                    } catch (Exception e) {
                        new UiHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", AppConstants.MESSAGE_TYPE_ERROR);
                        e.printStackTrace();
                    }
                }
            });
            alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialogBuilder.show();
        }
    }

    /**
     * Same pattern as the other direct-capture launchers: it captures if the package is installed,
     * otherwise it offers the store listing.
     */
    private void launchTatvikService() {
        boolean isTatvikInstalled = UiHelper.isPackageInstalled("com.tatvik.bio.tmf20", context.getPackageManager());
        if (isTatvikInstalled) {
            Intent tatvikIntent = new Intent();
            tatvikIntent.setComponent(new ComponentName("com.tatvik.bio.tmf20", "com.tatvik.bio.tmf20.RDMainActivity"));
            tatvikIntent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");

            tatvikIntent.putExtra("PID_OPTIONS", pidOptions);

            startActivityForResult(tatvikIntent, TATVIK_CAPTURE_REQUEST);
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, AppResources.StyleRes.alertDialog);
            alertDialogBuilder.setTitle("Get Service");
            alertDialogBuilder.setMessage("Tatvik RD Services Not Found.Click OK to Download Now.");
            alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.tatvik.bio.tmf20"));
                        startActivity(intent);
                    } catch (Exception e) {
                        new UiHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", AppConstants.MESSAGE_TYPE_ERROR);
                        e.printStackTrace();
                    }
                }
            });
            alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialogBuilder.show();
        }
    }

    /**
     * Returns a random number with exactly n decimal digits. The leading digit is never zero, so
     * the parsed value keeps all n digits; for example, n = 8 yields a value from 10000000 to
     * 99999999. n must be at least 1, or digits[0] is out of bounds. From 19 digits up the value
     * can exceed Long.MAX_VALUE, and parseLong then throws.
     */
    public static long generateRandomDigits(int n) {
        Random random = new Random();
        char[] digits = new char[n];
        // nextInt(9) gives 0 to 8, and adding '1' maps that to the characters '1' to '9'.
        digits[0] = (char) (random.nextInt(9) + '1');
        for (int i = 1; i < n; i++) {
            // Each remaining position gets nextInt(10) + '0', that is, any character '0' to '9'.
            digits[i] = (char) (random.nextInt(10) + '0');
        }
        return Long.parseLong(new String(digits));
    }

    /**
     * Enables the submit button only when the input holds 12 digits once spaces are removed and a
     * bank other than the placeholder label is shown. It is called after every text change, bank
     * pick and capture result, so the button always reflects the current input.
     */
    private void updateSubmitButtonState() {
        // Example: "1234 5678 9012" becomes "123456789012", which has length 12, so with a bank
        // chosen the button is enabled; with the label still reading "Select Your Bank Account" it
        // stays disabled.
        boolean isEnabled = aadharNumberInput.getText().toString().replace(" ", "").length() == 12
                && !bankNameView.getText().toString().trim().equalsIgnoreCase("Select Your Bank Account");


        // A length of 14 is 12 digits plus the two spaces that the formatter inserts, so the
        // keyboard is hidden once the number is complete.
        if (aadharNumberInput.getText().toString().length() == 14 && aadharNumberInput.isFocused()) {
            new UiHelper().hideKeyboard(aadharNumberInput, this);
        }

        // Clickability and background change together, so a grey button is also one that cannot be
        // pressed.
        if (isEnabled) {
            submitButton.setClickable(true);
            submitButton.setBackgroundResource(AppResources.DrawableRes.layout_button_bg);


        } else {
            submitButton.setClickable(false);
            submitButton.setBackgroundResource(AppResources.DrawableRes.curve_rect_gray);
        }
    }

    /**
     * Sends the captured fingerprint data for the non-"BE" service type, and on success opens
     * AirtelMiniStatement and closes this screen. The dialog passed in is dismissed in every
     * callback.
     */
    protected void submitBalanceInquiry(Dialog dialog, AepsFieldSet data) {
        // Each numbered slot of data maps to one PID field here; submitAirtelTransaction reads the
        // same slots into its own field names, so a change to the slot layout must be applied to
        // both methods.
        AepsMiniStatementBody body = new AepsMiniStatementBody();
        body.setSaltkey(TransactionData.getInstance().getSaltKey());
        body.setSecretkey(TransactionData.getInstance().getSecretKey());
        body.setIIN(bankIin);
        body.setDpid(data.getValueFive());
        body.setRdsid(data.getValueEight());
        body.setRdVer(data.getValueNine());
        body.setMi(data.getValueSeven());
        body.setMc(data.getValueSix());
        body.setDc(data.getValueFour());
        body.setDeviceSn(data.getValueTen());
        body.setTs(data.getValueTwelve());
        body.setSysId(data.getValueEleven());
        body.setHmac(data.getValueThirteen());
        body.setSkey(data.getValueFifteen());
        body.setCi(data.getValueFourteen());
        body.setFingerdata(data.getValueThree());

        // Agent and customer fields come from the TransactionData singleton, the views and the
        // launching intent; the Aadhaar number is sent with the display spaces removed.
        body.setBcId(TransactionData.getInstance().getBcId());
        body.setIp(new UiHelper().getIpAddress(context));
        body.setAadhar(aadharNumberInput.getText().toString().replace(" ", ""));
        body.setPhone1(TransactionData.getInstance().getBcMobile());
        // Prefixing with "" turns a missing extra into the literal text "null" rather than a null
        // field.
        body.setCustno("" + getIntent().getStringExtra("edit_mobile_verify"));
        body.setBnknme("" + bankNameView.getText().toString().trim());
        body.setUserid(TransactionData.getInstance().getUserId());
        // The amount is fixed at "0" because no money moves in this request.
        body.setAmount("0");
        body.setNmPoints(data.getValueSixteen());
        body.setClientRefId("");
        body.setUdf1("");
        body.setUdf2("");
        body.setUdf3("");
        body.setUdf4("");

        // The call is asynchronous; Retrofit on Android delivers onResponse and onFailure on the
        // main thread, which is why they can touch views directly.
        ApiClient.getClient("https://uat.payments.example/AEPS/").getIciciBalInquiryScan(body).enqueue(new Callback<AepsListResponse>() {
            @Override
            public void onResponse(Call<AepsListResponse> call, Response<AepsListResponse> response) {
                // The progress dialog is dismissed before any branch so it never stays on screen,
                // whatever the outcome.
                dialog.dismiss();
                if (response.code() == 200) {
                    // Success needs status "000" and at least one data entry; the non-empty check
                    // is what makes the get(0) calls below valid.
                    if (response.body().getStatusCode().equalsIgnoreCase("000") && !response.body().getData().isEmpty()) {
                        // Every receipt value comes from the first data entry, except the bank
                        // name and customer name, which are read back from this screen's views.
                        Intent intent = new Intent(context, AirtelMiniStatement.class);
                        intent.putExtra("TransactionType", "IciciBalanceInquiryActivity");
                        intent.putExtra("StanNo", "" + response.body().getData().get(0).getStanNo());
                        intent.putExtra("RRN", "" + response.body().getData().get(0).getRrn());
                        intent.putExtra("TxnStatus", "" + response.body().getData().get(0).getTxnStatus());
                        intent.putExtra("Balance", "" + response.body().getData().get(0).getBalanceDetails());
                        intent.putExtra("customerNo", "" + response.body().getData().get(0).getCustNo());
                        intent.putExtra("bcCode", "" + TransactionData.getInstance().getBcId());
                        intent.putExtra("bcMobile", "" + response.body().getData().get(0).getBcMobile());
                        intent.putExtra("bcEmail", "" + response.body().getData().get(0).getBcEmail());
                        intent.putExtra("BCName", "" + response.body().getData().get(0).getBcName());
                        intent.putExtra("bankMessage", "" + response.body().getData().get(0).getBankMessage());

                        intent.putExtra("bankName", "" + bankNameView.getText().toString());
                        intent.putExtra("customerName", "" + customerNameView.getText().toString());

                        intent.putExtra("dateTime", "" + response.body().getData().get(0).getDate());
                        intent.putExtra("aadharNo", "" + response.body().getData().get(0).getCustomerAadhaarNo());

                        intent.putExtra("IciciPidData", "" + getIntent().getStringExtra("IciciPidData"));
                        intent.putExtra("edit_mobile_verify", "" + getIntent().getStringExtra("edit_mobile_verify"));
                        intent.putExtra("ministatement", "" + response.body().getData().get(0).getMiniStatement());
                        intent.putExtra("BankImageUrl","" + bankImageUrl);

                        // With this flag, a result set by the started activity goes back to
                        // whoever started this activity, since this one finishes right away.
                        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                        startActivity(intent);
                        // Both finish() and UiHelper.finishActivity run, so this screen is not
                        // left on the back stack behind the statement.
                        finish();
                        new UiHelper().finishActivity(Airtelbalanceinquiryactivity.this);
                    } else {
                        // Any other status code, or an empty data list, shows the server's own
                        // message.
                        new UiHelper().showMessage(parentLayout, response.body().getMessage(), AppConstants.MESSAGE_TYPE_ERROR);
                    }
                } else {
                    // Any HTTP code other than 200 shows a generic error and leaves the screen as
                    // it was.
                    new UiHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", AppConstants.MESSAGE_TYPE_ERROR);
                }
            }

            @Override
            public void onFailure(Call<AepsListResponse> call, Throwable t) {
                // Network or conversion failures land here; the dialog is closed and the user may
                // retry.
                dialog.dismiss();
                new UiHelper().showMessage(parentLayout, "Connection Problem.Please try again later.", AppConstants.MESSAGE_TYPE_ERROR);
            }
        });
    }

    /**
     * Chooses the capture launcher from the device code stored in TransactionData. Only an exact
     * match with one of the listed codes starts a capture; any other value shows an error.
     */
    private void selectDeviceByProvider() {
        // Concatenating with "" turns a null device code into the text "null", which reaches the
        // default branch instead of throwing in the switch.
        String providerType = "" + TransactionData.getInstance().getDeviceCode();
        switch (providerType) {
            case "MANTRA.MSIPL": // Mantra
                launchMantraService();
                break;
            case "Morpho.SmartChip": // Morpho
                launchMorphoService();
                break;
            case "SECUGEN.SGI": // SecuGen
                launchSecuGenService();
                break;
            case "TATVIK.TATVIK": // Tatvik
                launchTatvikService();
                break;

            case  "STARTEK.ACPL":
                launchStartekService();
                break;
            case "EVOLUTE.EVOLUTE":
                launchEvoluteService();
                break;
            // An empty stored code means no device was configured, and the dedicated message is
            // shown.
            case "": // No device selected
                new UiHelper().showMessage(parentLayout, AppConstants.NO_DEVICE_SELECTED_MESSAGE, AppConstants.MESSAGE_TYPE_ERROR);
                break;
            // Any unrecognised code, including "null", ends with the generic error and starts no
            // capture.
            default: // Invalid Device
                new UiHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", AppConstants.MESSAGE_TYPE_ERROR);
                break;
        }
    }

    /**
     * Direct-capture launcher for this package; it follows the same install check and store
     * fallback as the others, with its own request code.
     */
    private void launchEvoluteService() {
        boolean isEvoluteInstalled = UiHelper.isPackageInstalled("com.evolute.rdservice", context.getPackageManager());
        if (isEvoluteInstalled) {
            Intent evoluteIntent = new Intent();
            evoluteIntent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            evoluteIntent.setComponent(new ComponentName("com.evolute.rdservice", "com.evolute.rdservice.RDserviceActivity"));
            evoluteIntent.putExtra("PID_OPTIONS", pidOptions);
            startActivityForResult(evoluteIntent, EVOLUTE_CAPTURE_REQUEST);
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, AppResources.StyleRes.alertDialog);
            alertDialogBuilder.setTitle("Get Service");
            alertDialogBuilder.setMessage("Evolute RD Services Not Found.Click OK to Download Now.");
            alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.evolute.rdservice"));
                        startActivity(intent);
                    } catch (Exception e) {
                        new UiHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", AppConstants.MESSAGE_TYPE_ERROR);
                        e.printStackTrace();
                    }
                }
            });
            alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialogBuilder.show();
        }

    }


    /**
     * Direct-capture launcher for this package; when the store cannot be opened, the exception is
     * only printed and no message is shown.
     */
    public void launchStartekService() {
        boolean isStartekInstalled = UiHelper.isPackageInstalled("com.acpl.registersdk", context.getPackageManager());
        if (isStartekInstalled) {
            Intent startekIntent = new Intent();
            startekIntent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
            startekIntent.setComponent(new ComponentName("com.acpl.registersdk", "com.acpl.registersdk.MainActivity"));
            startekIntent.putExtra("PID_OPTIONS", pidOptions);
            startActivityForResult(startekIntent, STARTEK_CAPTURE_REQUEST);
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, AppResources.StyleRes.alertDialog);
            alertDialogBuilder.setTitle("Get Service");
            alertDialogBuilder.setMessage("Startek RD Service not found. Click OK to download now.");
            alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.acpl.registersdk"));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialogBuilder.show();
        }
    }



    /**
     * Sends the captured data as a "BE" transaction for the "BE" service type, and on one of three
     * accepted status codes opens AirtelAepsReceipt. The body nests agent details and customer
     * details, with the PID block inside the customer details. Extra parameters travel separately
     * as a JSON string.
     */
    public void submitAirtelTransaction(Dialog dialog, AepsFieldSet data) {
        AirtelAepsInitiateTransactionBody.AgentDetails agentDetails = new AirtelAepsInitiateTransactionBody.AgentDetails();
        // A new 8-digit terminal id is drawn on each call, for example 10000000 to 99999999, so
        // two requests never share one by design.
        agentDetails.setTerminalId("" + generateRandomDigits(8));
        agentDetails.setAgentName("");
        agentDetails.setShopName("demo shop");
        agentDetails.setLocalAddress("");
        agentDetails.setCity("");
        agentDetails.setState("");
        agentDetails.setCountryCode("IN");
        agentDetails.setPincode("");
        // Latitude and longitude are concatenated with "", so missing values are sent as the text
        // "null".
        agentDetails.setLatitude("" + TransactionData.getInstance().getAgentLatitude());
        agentDetails.setLongitude("" + TransactionData.getInstance().getAgentLongitude());

        //Pid Block
        AirtelAepsInitiateTransactionBody.PidBlock pidBlock = new AirtelAepsInitiateTransactionBody.PidBlock();
        // The same AepsFieldSet slots as in submitBalanceInquiry feed these PID fields; slot six
        // fills both mc and the public key certificate field.
        pidBlock.setCi(data.getValueFourteen());
        pidBlock.setHmac(data.getValueThirteen());
        pidBlock.setPid(data.getValueThree());
        pidBlock.setMc(data.getValueSix());
        pidBlock.setPidTs(data.getValueTwelve());
        pidBlock.setRegisteredDeviceCode(data.getValueFour());
        pidBlock.setRegisteredDeviceModelID(data.getValueSeven());
        pidBlock.setRegisteredDeviceProviderCode(data.getValueFive());
        pidBlock.setRegisteredDevicePublicKeyCertificate(data.getValueSix());
        pidBlock.setRegisteredDeviceServiceID(data.getValueEight());
        pidBlock.setRegisteredDeviceServiceVersion(data.getValueNine());
        pidBlock.setServiceType("abc");
        pidBlock.setSkey(data.getValueFifteen());
        pidBlock.setSubType("1");
        pidBlock.setUdc("1234");

        // The PID block is attached to the customer details, not to the top-level body, so the
        // request nests three levels deep.
        AirtelAepsInitiateTransactionBody.CustomerDetails customerDetails = new AirtelAepsInitiateTransactionBody.CustomerDetails();
        customerDetails.setCustomerMobileNo("" + getIntent().getStringExtra("edit_mobile_verify"));
        customerDetails.setAadhaarId(aadharNumberInput.getText().toString().replace(" ", ""));
        customerDetails.setCustomerBankIin(bankIin);
        customerDetails.setPidBlock(pidBlock);


        // The "BE" transaction type matches the serviceType value that routes captures to this
        // method, and the amount is zero because only the balance is asked.
        AirtelAepsInitiateTransactionBody body = new AirtelAepsInitiateTransactionBody();
        body.setTranType("BE");
        body.setAmount("0.00");
        body.setAgentDetails(agentDetails);
        body.setCustomerDetails(customerDetails);

        // These parameters are serialized to a JSON string with Gson and sent as a separate
        // argument of the call, not inside the body.
        UdfParamsAirtelAepsInitiateTxnBody udfParamsAirtelAepsInitiateTxnBody = new UdfParamsAirtelAepsInitiateTxnBody();
        udfParamsAirtelAepsInitiateTxnBody.setBcId("" + TransactionData.getInstance().getBcId());
        udfParamsAirtelAepsInitiateTxnBody.setBcIP("" + new UiHelper().getIpAddress(this));
        udfParamsAirtelAepsInitiateTxnBody.setBcMobile(TransactionData.getInstance().getBcMobile());
        udfParamsAirtelAepsInitiateTxnBody.setClientRefId("test123");
        udfParamsAirtelAepsInitiateTxnBody.setDevice_sn("" + data.getValueTen());
        udfParamsAirtelAepsInitiateTxnBody.setRouteType("APP");
        udfParamsAirtelAepsInitiateTxnBody.setUserid("" + TransactionData.getInstance().getUserId());

        Gson gson = new Gson();
        String paramsBody = gson.toJson(udfParamsAirtelAepsInitiateTxnBody);
        // The secret and salt keys, the parameter JSON, the static DashboardActivity.accessToken
        // and the body are passed together; the token must already be set by the time this runs.
        ApiClient.getClient("").getAirtelAepsInitiateTransaction(
                "" + TransactionData.getInstance().getSecretKey(),
                "" + TransactionData.getInstance().getSaltKey(),
                paramsBody,
                DashboardActivity.accessToken,
                body
        ).enqueue(new Callback<BankTransactionResponse>() {
            @Override
            public void onResponse(@NonNull Call<BankTransactionResponse> call, @NonNull Response<BankTransactionResponse> response) {
                // The progress dialog closes first in every branch.
                dialog.dismiss();
                if (response.code() == 200) {
                    // An empty data list is checked before the status so the later get(0) calls
                    // cannot run on an empty list.
                    if (response.body().getData().isEmpty()) {
                        new UiHelper().showMessage(parentLayout, response.body().getErrorMessage(), AppConstants.MESSAGE_TYPE_ERROR);
                    } else if (response.body().getStatusCode().equalsIgnoreCase("000") || response.body().getStatusCode().equalsIgnoreCase("001") || response.body().getStatusCode().equalsIgnoreCase("002")) {
                        Intent intent = new Intent(context, AirtelAepsReceipt.class);
                        intent.putExtra("ActivityName", "AirtelBalanceInquiryActivity");
                        intent.putExtra("StatusCode", "" + response.body().getStatusCode());
                        intent.putExtra("BankStatusCode", "" + response.body().getData().get(0).getStatus());
                        intent.putExtra("StanNo", "" + response.body().getStanNo());
                        intent.putExtra("BankCode", "" + response.body().getData().get(0).getCode());
                        intent.putExtra("RRN", "" + response.body().getData().get(0).getRrn());
                        intent.putExtra("TerminalId", "" + response.body().getData().get(0).getTerminalId());
                        intent.putExtra("Balance", "" + response.body().getData().get(0).getAvailableBalance());
                        intent.putExtra("BCName", "" + response.body().getData().get(0).getBcName());
                        intent.putExtra("BCLocation", "" + response.body().getData().get(0).getBcLocation());
                        // The customer number comes from this activity's own launching extra, not
                        // from the response.
                        intent.putExtra("customerNo", "" + getIntent().getStringExtra("edit_mobile_verify"));
                        intent.putExtra("customerNamee", "" + response.body().getData().get(0).getCustomerName());
                        intent.putExtra("bankName", "" + bankNameView.getText().toString());
                        intent.putExtra("bcCode", "" + TransactionData.getInstance().getBcId());
                        intent.putExtra("bcMobile", "" + TransactionData.getInstance().getBcMobile());
                        intent.putExtra("bcEmail", "" + TransactionData.getInstance().getBcEmail());
                        intent.putExtra("TxnStatus", "" + response.body().getErrorMessage());
                        intent.putExtra("dateTime", "" + response.body().getData().get(0).getTxnDate());
                        intent.putExtra("bankMessage", "" + response.body().getData().get(0).getDescription());

                        intent.putExtra("customerName", "" + customerNameView.getText().toString());
                        intent.putExtra("customerAadharNo", "" + response.body().getData().get(0).getAadhaarId());
                        intent.putExtra("uidaiauthcode", "" + response.body().getData().get(0).getUidaiAuthCode());

                        intent.putExtra("IciciPidData", "" + getIntent().getStringExtra("IciciPidData"));
                        intent.putExtra("edit_mobile_verify", "" + getIntent().getStringExtra("edit_mobile_verify")); // mobile number variable
                        intent.putExtra("AepsIntent", "" + getIntent().getStringExtra("AepsIntent"));

                        // Unlike the statement path, no result-forwarding flag is set before this
                        // screen finishes.
                        startActivity(intent);
                        finish();
                        new UiHelper().finishActivity(Airtelbalanceinquiryactivity.this);
                    } else {
                        // Any other status shows the first entry's description; this branch only
                        // runs when data is non-empty.
                        new UiHelper().showMessage(parentLayout, response.body().getData().get(0).getDescription(), AppConstants.MESSAGE_TYPE_ERROR);
                    }
                } else {
                    // Any HTTP code other than 200 shows a fixed server-error message.
                    new UiHelper().showMessage(parentLayout, "Server Error.Please try again later", AppConstants.MESSAGE_TYPE_ERROR);
                }
            }

            @Override
            public void onFailure(Call<BankTransactionResponse> call, Throwable t) {
                dialog.dismiss();
                // Transport failure: the dialog is closed and a connection message is shown.
                new UiHelper().showMessage(parentLayout, "Connection Problem.Please try again later.", AppConstants.MESSAGE_TYPE_ERROR);
            }
        });
    }

    /**
     * Shows a bottom sheet that the user must accept before any capture starts; submitting it is
     * the only path to selectDeviceByProvider.
     */
    public void showConsentDialog() {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context);
        // Not cancelable, so back presses and taps outside do not close it; only the cross icon or
        // the submit button do.
        mBottomSheetDialog.setCancelable(false);
        // Window features must be requested before content is set, so this has to come ahead of
        // setContentView or Android throws.
        mBottomSheetDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mBottomSheetDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View sheetView = LayoutInflater.from(context).inflate(AppResources.LayoutRes.consent_dialog, null);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final CheckBox consent = mBottomSheetDialog.findViewById(AppResources.IdRes.consentPermission);
        ImageView ivcrossIcon = mBottomSheetDialog.findViewById(AppResources.IdRes.ivCrossIcon);
        final LinearLayout consentSubmitButton = mBottomSheetDialog.findViewById(AppResources.IdRes.consentSubmitButton);
        TextView tvSuccessMessage = mBottomSheetDialog.findViewById(AppResources.IdRes.tv_success_message);
        tvSuccessMessage.setText(getResources().getString(AppResources.StringRes.Airtel_constent_string));

        // The submit row starts disabled and unchecked, so consent has to be given again on each
        // opening.
        consentSubmitButton.setEnabled(false);
        consentSubmitButton.setBackgroundColor(getResources().getColor(AppResources.ColorRes.bitGreen));

        consent.setChecked(false);

        // Enablement and colour follow the checkbox on every toggle, so unchecking disables submit
        // again.
        consent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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

        // Dismissing first keeps the sheet from staying visible behind the RD service screen that
        // selectDeviceByProvider opens.
        consentSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                selectDeviceByProvider();
            }
        });

        // Closing by the cross starts no capture; the user can press the main submit button again.
        ivcrossIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        mBottomSheetDialog.show();
    }

        /**
         * Binds the views and sets the header. It must run after setContentView and before any
         * listener or updateSubmitButtonState uses these fields. DashboardActivity.serviceType has
         * to be non-null here, or the equals call throws.
         */
        public void init() {
        parentLayout =  findViewById(AppResources.IdRes.ParentLayout_BE);
        crossButton =  findViewById(AppResources.IdRes.cross);
        aadharNumberInput =  findViewById(AppResources.IdRes.AadharNumberEditText);
        submitButton =  findViewById(AppResources.IdRes.btn_inquiry_submit_airtel);
        customerNameView =  findViewById(AppResources.IdRes.tv_customerName);
        bankLayout =  findViewById(AppResources.IdRes.BankLayout);
        bankNameView =  findViewById(AppResources.IdRes.BankNameTextView);
            buttonTextView = findViewById(AppResources.IdRes.btn_airtel_text);
            logoView = findViewById(AppResources.IdRes.logo_appHeader);
            // "BE" labels the button as a balance inquiry; any other value labels it as a mini
            // statement, matching the endpoint that onActivityResult later picks.
            if (DashboardActivity.serviceType.equals("BE")){
                buttonTextView.setText("Balance Inquiry");
            }else {
                buttonTextView.setText("Mini Statement");
            }

            // The header logo is loaded with Glide from the value of TransactionData's getLogoUrl().
            Glide.with(context).load(TransactionData.getInstance().getLogoUrl())
                    .apply(new RequestOptions()
                            .placeholder(AppResources.DrawableRes.aeps_logo))
                    .into(logoView);

    }


    /**
     * Routes each returned request code: the device-info step may start capture, and each capture
     * result is parsed and then submitted or reported. The bank picker result fills the bank
     * fields. Any result code other than RESULT_OK is ignored without a message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case MORPHO_INFO_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    // The DEVICE_INFO text is parsed and kept in deviceInfo so the capture parse
                    // in the next step can use it.
                    deviceInfo = new RdServiceHelper().getDeviceInfo(parentLayout, data.getStringExtra("DEVICE_INFO"));
                    // Capture starts only when the first parsed field equals the code compared
                    // here; for any other value the flow stops with no further call.
                    if (deviceInfo.getValueOne().equalsIgnoreCase("919")) {
                        startMorphoCapture();
                    }
                }
                break;

            case MORPHO_CAPTURE_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    // This parser also takes the deviceInfo from the earlier info step, unlike the
                    // single-step parsers below.
                    AepsFieldSet morphoPidData = new RdServiceHelper().parseMorphoPidData(parentLayout, data.getStringExtra("PID_DATA"), deviceInfo);
                    // A first field of "0" means the capture is submitted; serviceType "BE" picks
                    // submitAirtelTransaction and any other value picks submitBalanceInquiry, each
                    // with a new progress dialog.
                    if (morphoPidData.getValueOne().equalsIgnoreCase("0")) {
                        if (DashboardActivity.serviceType.equals("BE")){
                            submitAirtelTransaction(new UiHelper().showProgressDialog(this), morphoPidData);
                        }else {
                            submitBalanceInquiry(new UiHelper().showProgressDialog(this), morphoPidData);
                        }
                    } else {
                        // On a failed capture, an empty checkRdService answer leads to a message
                        // built from the code and text fields; any non-empty answer opens this
                        // package's store listing instead.
                        String pkg = "com.scl.rdservice";
                        if (RdServiceHelper.checkRdService(this, pkg).equalsIgnoreCase("")) {
                            new UiHelper().showMessage(parentLayout, "" + morphoPidData.getValueOne() + " : Morpho " + morphoPidData.getValueTwo() + RdServiceHelper.checkRdService(this, pkg), AppConstants.MESSAGE_TYPE_ERROR);
                        } else {
                            new RdServiceHelper().launchPlayStore(this, pkg);
                        }
                    }
                    // The button state is refreshed after every successful return, whichever
                    // branch ran.
                    updateSubmitButtonState();
                }
                break;

            // Same parse, submit or report, and refresh sequence as above, but with a single-step
            // parser that needs no device info.
            case MANTRA_CAPTURE_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    AepsFieldSet mantraPidData = new RdServiceHelper().parseMantraPidData(parentLayout, data.getStringExtra("PID_DATA"));
                    if (mantraPidData.getValueOne().equalsIgnoreCase("0")) {
                        if (DashboardActivity.serviceType.equals("BE")){
                            submitAirtelTransaction(new UiHelper().showProgressDialog(this), mantraPidData);
                        }else {
                            submitBalanceInquiry(new UiHelper().showProgressDialog(this), mantraPidData);
                        }
                    } else {
                        String pkg = "com.mantra.rdservice";
                        if (RdServiceHelper.checkRdService(this, pkg).equalsIgnoreCase("")) {
                            new UiHelper().showMessage(parentLayout, "" + mantraPidData.getValueOne() + " : Mantra " + mantraPidData.getValueTwo() + RdServiceHelper.checkRdService(this, pkg), AppConstants.MESSAGE_TYPE_ERROR);
                        } else {
                            new RdServiceHelper().launchPlayStore(this, pkg);
                        }
                    }
                    updateSubmitButtonState();
                }
                break;

            // Same single-step pattern for this package's capture result.
            case SECUGEN_CAPTURE_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    AepsFieldSet secugenPidData = new RdServiceHelper().parseSecuGenPidData(parentLayout, data.getStringExtra("PID_DATA"));
                    if (secugenPidData.getValueOne().equalsIgnoreCase("0")) {
                        if (DashboardActivity.serviceType.equals("BE")){
                            submitAirtelTransaction(new UiHelper().showProgressDialog(this), secugenPidData);
                        }else {
                            submitBalanceInquiry(new UiHelper().showProgressDialog(this), secugenPidData);
                        }
                    } else {
                        String pkg = "com.secugen.rdservice";
                        if (RdServiceHelper.checkRdService(this, pkg).equalsIgnoreCase("")) {
                            new UiHelper().showMessage(parentLayout, "" + secugenPidData.getValueOne() + " : SecuGen " + secugenPidData.getValueTwo() + RdServiceHelper.checkRdService(this, pkg), AppConstants.MESSAGE_TYPE_ERROR);
                        } else {
                            new RdServiceHelper().launchPlayStore(this, pkg);
                        }
                    }
                    updateSubmitButtonState();
                }
                break;

            // Same single-step pattern for this package's capture result.
            case TATVIK_CAPTURE_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    AepsFieldSet tatvikPidData = new RdServiceHelper().parseTatvikPidData(parentLayout, data.getStringExtra("PID_DATA"));
                    if (tatvikPidData.getValueOne().equalsIgnoreCase("0")) {
                        if (DashboardActivity.serviceType.equals("BE")){
                            submitAirtelTransaction(new UiHelper().showProgressDialog(this), tatvikPidData);
                        }else {
                            submitBalanceInquiry(new UiHelper().showProgressDialog(this), tatvikPidData);
                        }
                    } else {
                        String pkg = "com.tatvik.bio.tmf20";
                        if (RdServiceHelper.checkRdService(this, pkg).equalsIgnoreCase("")) {
                            new UiHelper().showMessage(parentLayout, "" + tatvikPidData.getValueOne() + " : Tatvik " + tatvikPidData.getValueTwo() + RdServiceHelper.checkRdService(this, pkg), AppConstants.MESSAGE_TYPE_ERROR);
                        } else {
                            new RdServiceHelper().launchPlayStore(this, pkg);
                        }
                    }
                    updateSubmitButtonState();
                }
                break;


            // Same single-step pattern for this package's capture result.
            case STARTEK_CAPTURE_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    AepsFieldSet startekPidData = new  RdServiceHelper().parseStartekPidData(parentLayout, data.getStringExtra("PID_DATA"));
                    if (startekPidData.getValueOne().equalsIgnoreCase("0")) {
                        if (DashboardActivity.serviceType.equals("BE")){
                            submitAirtelTransaction(new UiHelper().showProgressDialog(this), startekPidData);
                        }else {
                            submitBalanceInquiry(new UiHelper().showProgressDialog(this), startekPidData);
                        }
                    } else {
                        String pkg = "com.acpl.registersdk";
                        if (RdServiceHelper.checkRdService(this, pkg).equalsIgnoreCase("")) {
                            new UiHelper().showMessage(parentLayout, "" + startekPidData.getValueOne() + " : Startek " + startekPidData.getValueTwo() + RdServiceHelper.checkRdService(this, pkg), AppConstants.MESSAGE_TYPE_ERROR);
                        } else {
                            new RdServiceHelper().launchPlayStore(this, pkg);
                        }
                    }
                    updateSubmitButtonState();
                }
                break;


            // Same single-step pattern for this package's capture result.
            case EVOLUTE_CAPTURE_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    AepsFieldSet evolutePidData = new  RdServiceHelper().parseEvolutePidData(parentLayout, data.getStringExtra("PID_DATA"));
                    if (evolutePidData.getValueOne().equalsIgnoreCase("0")) {
                        if (DashboardActivity.serviceType.equals("BE")){
                            submitAirtelTransaction(new UiHelper().showProgressDialog(this), evolutePidData);
                        }else {
                            submitBalanceInquiry(new UiHelper().showProgressDialog(this), evolutePidData);
                        }
                    } else {
                        String pkg = "com.evolute.rdservice";
                        if (RdServiceHelper.checkRdService(this, pkg).equalsIgnoreCase("")) {
                            new UiHelper().showMessage(parentLayout, "" + evolutePidData.getValueOne() + " : Evolute " + evolutePidData.getValueTwo() + RdServiceHelper.checkRdService(this, pkg), AppConstants.MESSAGE_TYPE_ERROR);
                        } else {
                            new RdServiceHelper().launchPlayStore(this, pkg);
                        }
                    }
                    updateSubmitButtonState();
                }
                break;

            // The picker returns the shown name, the IIN used in both requests and the image URL
            // forwarded on success; any error while reading them is reported as a generic message.
            case BANK_SELECTION_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        bankNameView.setText(data.getStringExtra("BankName"));
                        bankIin = data.getStringExtra("BankIIN");
                        bankImageUrl = data.getStringExtra("BankImageUrl");
                    } catch (Exception e) {
                        e.printStackTrace();
                        new UiHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", AppConstants.MESSAGE_TYPE_ERROR);
                    }
                    // Refreshing here lets a valid Aadhaar number and the newly picked bank enable
                    // the button together.
                    updateSubmitButtonState();
                }

                break;
        }
    }


    /**
     * Sets up the screen, reads the launch extras and wires the listeners, then disables the
     * submit button until the inputs are valid.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init looks up views that exist only after
        // inflation.
        setContentView(AppResources.LayoutRes.activity_airtelbalanceinquiryactivity);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().hide();
        }

        init();


        // pidOptions is read once here and reused by every capture launch for the lifetime of the
        // activity.
        pidOptions = getIntent().getStringExtra("IciciPidData");
        // A missing customerName extra is concatenated as text, so the greeting would read
        // "Welcome null !".
        customerNameView.setText("Welcome " + getIntent().getStringExtra("customerName") + " !");

        transactionType = getIntent().getStringExtra("TransactionType");
        // The cross and the back button both go through UiHelper.confirmExit rather than closing
        // the screen directly.
        crossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new UiHelper().confirmExit(Airtelbalanceinquiryactivity.this);
            }
        });
        // Tapping the bank row first clears the shown bank and the IIN, so if the picker returns
        // without RESULT_OK the button stays disabled until a bank is picked again.
        bankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bankNameView.setText("Select Your Bank Account");
                bankIin = "";
                Intent bankIntent = new Intent(context, AirtelBankSelectionacitiy.class);
                startActivityForResult(bankIntent, BANK_SELECTION_REQUEST);
                overridePendingTransition(AppResources.AnimRes.slide_in, AppResources.AnimRes.slide_out);
                updateSubmitButtonState();
            }
        });

        // Formats the Aadhaar number into groups of four digits separated by spaces
        aadharNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Inserts a space after the fourth and eighth digits as the user types and removes a
            // dangling space on delete, then re-checks the button state.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int count) {
                String aadhaar = aadharNumberInput.getText().toString();
                // The listener removes itself before setText, because setText would otherwise call
                // this same method again and recurse.
                aadharNumberInput.removeTextChangedListener(this);
                // A count of zero means characters were removed rather than added.
                if (count == 0) {
                    // Deleting the 5 from "1234 5" leaves "1234 ", which has length 5, so the
                    // trailing space is cut to give "1234"; length 10 does the same for the second
                    // space.
                    if (aadhaar.length() == 5 || aadhaar.length() == 10) {
                        aadharNumberInput.setText(aadhaar.substring(0, aadhaar.length() - 1));

                    }
                } else {
                    // On insertion, only lengths 1 to 10 are examined, since the second space
                    // falls at position 10 and nothing after it needs formatting.
                    if (aadhaar.length() >= 1 && aadhaar.length() <= 10) {
                        // Typing the fourth digit gives "1234", which has length 4, so it becomes
                        // "1234 "; the eighth digit at length 9 likewise gets a trailing space.
                        if (aadhaar.length() == 4 || aadhaar.length() == 9) {
                            aadharNumberInput.setText(aadhaar.substring(0, aadhaar.length()) + " ");
                        } else if (aadhaar.length() == 5 || aadhaar.length() == 10) {
                            aadharNumberInput.setText(aadhaar.substring(0, aadhaar.length() - 1) + " " + aadhaar.charAt(aadhaar.length() - 1));
                        }

                    }
                }

                // The listener is re-added only after the formatted text is in place, so later
                // keystrokes are formatted again.
                aadharNumberInput.addTextChangedListener(this);

                updateSubmitButtonState();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Moves the caret to the end after the text is replaced, so typing continues after
                // the inserted spaces instead of at the start.
                aadharNumberInput.setSelection(aadharNumberInput.getText().length());
            }
        });
        // Checks the digits with AadhaarValidator before any capture; only a valid number opens
        // the consent sheet.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String aadhaarNumber = aadharNumberInput.getText().toString().replace(" ", "");
                boolean isValidAadhaar = AadhaarValidator.isValid(aadhaarNumber);

                if (isValidAadhaar) {
                    showConsentDialog();
                } else {
                    new UiHelper().showMessage(parentLayout, "Please enter valid Aadhar Number!", AppConstants.MESSAGE_TYPE_ERROR);
                }
            }
        });

        // setOnClickListener makes the view clickable again, so this final call is what restores
        // the disabled state until the number and bank are valid.
        updateSubmitButtonState();
    }

    /**
     * Back asks UiHelper.confirmExit instead of finishing at once, the same as the cross button.
     */
    @Override
    public void onBackPressed() {
        new UiHelper().confirmExit(this);


    }
}
