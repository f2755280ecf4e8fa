/*
 * Collects a customer's Aadhaar number, PAN and mobile number for an eKYC OTP request, then hands
 * off to the OTP entry screen. The text watchers group digits with spaces as the user types and
 * call updateVerifyState after each edit to grey out or restore the verify button. On click, the
 * inputs are checked again in order, a progress dialog is shown, and fetchOtp posts the request
 * with agent data from the TransactionData singleton. On success the activity starts
 * EnterekycOtpActivity and finishes; a back press or the exit dialog's yes button finishes with
 * RESULT_CANCELED instead.
 */
package org.briradex.aepslib.aeps.Ekyc;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import api.ApiClient;

import org.briradex.aepslib.AppResources.DrawableRes;
import org.briradex.aepslib.AppResources.StyleRes;
import org.briradex.aepslib.aeps.AadhaarValidator;
import org.briradex.aepslib.apiService.Body.GetAepsEkycOtp;
import org.briradex.aepslib.apiService.DataModel.KeyListResponse;
import org.briradex.aepslib.other.AppConstants;
import org.briradex.aepslib.other.TransactionData;
import org.briradex.aepslib.other.UiHelper;
import org.briradex.aepslib.res.IdRes;
import org.briradex.aepslib.res.LayoutRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AadhaarPanInput extends AppCompatActivity {
    private CheckBox consentCheckBox;
    private EditText aadhaarInput, mobileInput, panInput;
    private LinearLayout verifyButton, mobileLayout, panLayout, aadhaarLayout;
    private RelativeLayout parentLayout;
    private View crossButton;
    private Context context = this;
    private ImageView logoImage;

    /**
     * Builds the request from the current field values plus the agent's BC id and location, and
     * sends it asynchronously. The dialog passed in is dismissed on both the response and failure
     * paths, so the caller must pass the progress dialog it showed.
     */
    private void fetchOtp(final Dialog dialog, String mobileNumberStr) {
        GetAepsEkycOtp getEkycOtp = new GetAepsEkycOtp();
        getEkycOtp.setBcid(TransactionData.getInstance().getBcId() + "");
        getEkycOtp.setMobilenumber(mobileNumberStr);
        // Spaces added by the Aadhaar watcher are stripped, so "1234 5678 9012" is sent as twelve
        // digits.
        getEkycOtp.setAadharnumber(aadhaarInput.getText().toString().replace(" ", "") + "");
        getEkycOtp.setLatitude(TransactionData.getInstance().getAgentLatitude() + "");
        getEkycOtp.setLongitude(TransactionData.getInstance().getAgentLongitude() + "");
        getEkycOtp.setPannumber(panInput.getText().toString() + "");
        Call<KeyListResponse> call = ApiClient.getApiService("https://uat.aeps-provider.example/aeps/").getIciciekycOtp(getEkycOtp);
        call.enqueue(new Callback<KeyListResponse>() {
            @Override
            public void onResponse(Call<KeyListResponse> call, Response<KeyListResponse> response) {
                dialog.dismiss();
                if (response.code() == 200) {
                    // A 200 reply with an empty data list is reported using the server's own
                    // message rather than treated as success.
                    if (response.body().getDataList().isEmpty()) {
                        new UiHelper().showSnackbar(parentLayout, response.body().getMessage() + "", AppConstants.SNACKBAR_ERROR);
                    } else {
                        // Only the status code "000" leads to the OTP screen; any other code shows
                        // the server message and stays here.
                        if (response.body().getStatusCode().equalsIgnoreCase("000")) {
                            Intent intent = new Intent(AadhaarPanInput.this, EnterekycOtpActivity.class);
                            intent.putExtra("PrimaryKeyId", response.body().getDataList().get(0).getPrimaryKeyId() + "");
                            intent.putExtra("Encodefptxnid", response.body().getDataList().get(0).getEncodeFpTxnId() + "");
                            intent.putExtra("aadharnumber", aadhaarInput.getText().toString().replace(" ", "") + "");
                            intent.putExtra("mobilenumber", mobileNumberStr);
                            // With FLAG_ACTIVITY_FORWARD_RESULT, the result the OTP screen sets is
                            // passed to whoever started this activity, which is why this activity
                            // can finish right after starting it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                            startActivity(intent);
                            finish();
                        } else
                            new UiHelper().showSnackbar(parentLayout, response.body().getMessage() + "", AppConstants.SNACKBAR_ERROR);
                    }
                } else {
                    // Any non-200 HTTP code gets the same generic message; the body is not read on
                    // this path.
                    new UiHelper().showSnackbar(parentLayout, "Server Error.Please try again later", AppConstants.SNACKBAR_ERROR);
                }
            }

            @Override
            public void onFailure(Call<KeyListResponse> call, Throwable t) {
                dialog.dismiss();
                new UiHelper().showSnackbar(parentLayout, "Connection Problem.Please try again later.", AppConstants.SNACKBAR_ERROR);
            }
        });
    }


    /**
     * The button counts as enabled only when all three fields have full length after spaces are
     * removed: 12 Aadhaar digits, 10 PAN characters and 10 mobile digits. The consent box is not
     * part of this check; the click handler checks it.
     */
    private void updateVerifyState() {
        boolean isEnabled = aadhaarInput.getText().toString().replace(" ", "").length() == 12 && panInput.getText().toString().length() == 10 && mobileInput.getText().toString().replace(" ", "").length() == 10;

        // Fourteen characters is the formatted Aadhaar length ("1234 5678 9012"), so the keyboard
        // closes once the last digit is typed.
        if (aadhaarInput.getText().toString().length() == 14 && aadhaarInput.isFocused()) {
            new UiHelper().hideKeyboard(aadhaarInput, AadhaarPanInput.this);
        }

        if (isEnabled) {
            verifyButton.setClickable(true);
            verifyButton.setBackgroundResource(DrawableRes.layout_button_bg);
        } else {
            verifyButton.setClickable(false);
            verifyButton.setBackgroundResource(DrawableRes.curve_rect_gray);
        }
    }


    /**
     * Asks the user to confirm leaving. The dialog cannot be cancelled by touch or back, so only
     * its two buttons close it.
     */
    public void showExitDialog() {
        final Dialog dialog = new Dialog(
                context,
                StyleRes.Base_Theme_AppCompat_Light_Dialog_Alert
        );

        dialog.setCancelable(false);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(LayoutRes.confirmation_dialog, null);
        dialog.setContentView(v);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView ok = dialog.findViewById(IdRes.btn_yes);
        TextView cancel = dialog.findViewById(IdRes.btn_no);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                // The cancel status code and message are returned as extras so the caller receives
                // a reason alongside RESULT_CANCELED.
                intent.putExtra("StatusCode", AppConstants.CANCEL_STATUS_CODE);
                intent.putExtra("Message", AppConstants.CANCEL_MESSAGE);
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Binds every view field, so it must run after setContentView and before any listener setup
     * that uses those fields.
     */
    public void init() {
        aadhaarInput = findViewById(IdRes.EditText_Aadhar_Number);
        panInput = findViewById(IdRes.EditText_Pan_Number);
        mobileInput = findViewById(IdRes.EditText_Mobile_Number);
        consentCheckBox = findViewById(IdRes.consentPermission);
        verifyButton = findViewById(IdRes.btn_scan_verify);
        mobileLayout = findViewById(IdRes.linearMobile);
        aadhaarLayout = findViewById(IdRes.linearAadhaar);
        panLayout = findViewById(IdRes.linearPan);
        parentLayout = findViewById(IdRes.Parentlayouts);
        crossButton = findViewById(IdRes.cross);
        logoImage = findViewById(IdRes.logo_appHeader);
        // Loads the logo from the URL held in TransactionData, showing the bundled logo as a
        // placeholder until the image arrives.
        Glide.with(context).load(TransactionData.getInstance().getLogoUrl()).apply(new RequestOptions().
                placeholder(DrawableRes.aeps_logo)).into(logoImage);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_aadhaar_pan_input);
        // The action bar is hidden; the layout's own header and cross button take its place.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().hide();
        }


        init();

        // Each input's surrounding layout switches to a highlighted background while that input
        // has focus and reverts when focus leaves; the three listeners below follow the same
        // pattern.
        mobileInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    mobileLayout.setBackground(getResources().getDrawable(DrawableRes.layout_bg));
                } else {
                    mobileLayout.setBackground(getResources().getDrawable(DrawableRes.edit_background));
                }
            }
        });


        aadhaarInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    aadhaarLayout.setBackground(getResources().getDrawable(DrawableRes.layout_bg));
                } else {
                    aadhaarLayout.setBackground(getResources().getDrawable(DrawableRes.edit_background));
                }
            }
        });

        panInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    panLayout.setBackground(getResources().getDrawable(DrawableRes.layout_bg));

                } else {
                    panLayout.setBackground(getResources().getDrawable(DrawableRes.edit_background));
                }
            }
        });


        crossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing is delegated to UiHelper.handleClose rather than the exit dialog used
                // for back presses.
                new UiHelper().handleClose(AadhaarPanInput.this);
            }
        });

        mobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed, so a trailing grouping space does not count toward the
                // length checks.
                String mobile = mobileInput.getText().toString().trim();
                // The listener is removed while it rewrites the text, so its own setText calls do
                // not trigger it again; it is re-added below.
                mobileInput.removeTextChangedListener(this);
                // A count of zero means characters were removed. If the trimmed text is then 5 or
                // 10 characters long, its last character is dropped as well.
                if (count == 0) {
                    if ((mobile.length() == 5 || mobile.length() == 10)) {
                        mobileInput.setText(mobile.substring(0, mobile.length() - 1));
                    }
                } else {
                    if (mobile.length() >= 1 && mobile.length() <= 10) {
                        // On insertion, a space is added after the third digit, or inserted before
                        // the newest digit at length 4 or 8. Typing 9876543210 ends as "987 654
                        // 3210", twelve characters.
                        if ((mobile.length() == 3 || mobile.length() == 9)) {
                            mobileInput.setText(mobile.substring(0, mobile.length()) + " ");
                        } else if ((mobile.length() == 4 || mobile.length() == 8)) {
                            mobileInput.setText(mobile.substring(0, mobile.length() - 1) + " " + mobile.charAt(mobile.length() - 1));
                        }
                    }


                }
                mobileInput.addTextChangedListener(this);

                // Twelve characters is the full formatted mobile number, so the keyboard closes
                // once the last digit is entered.
                if (mobileInput.getText().toString().length() == 12 && mobileInput.isFocused()) {
                    new UiHelper().hideKeyboard(mobileInput, AadhaarPanInput.this);
                }
                updateVerifyState();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText moves the cursor to the start, so the cursor is put back at the end
                // after every change.
                mobileInput.setSelection(mobileInput.getText().toString().length());
            }
        });


        panInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                panInput.removeTextChangedListener(this);
                panInput.addTextChangedListener(this);
                // A PAN has no grouping, so the keyboard closes as soon as ten characters are
                // present.
                if (panInput.getText().toString().length() == 10 && panInput.isFocused()) {
                    new UiHelper().hideKeyboard(panInput, AadhaarPanInput.this);
                }
                updateVerifyState();
            }

            @Override
            public void afterTextChanged(Editable s) {
                panInput.setSelection(panInput.getText().toString().length());
            }
        });


        aadhaarInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exceptions from the reformatting are printed and swallowed so a bad edit does
                // not crash the screen.
                try {
                    String aadhaar = aadhaarInput.getText().toString();
                    aadhaarInput.removeTextChangedListener(this);
                    // After a deletion that leaves 5 or 10 characters, the last character is
                    // removed too; for example, deleting back to "1234 " leaves "1234", so no
                    // trailing space remains.
                    if (count == 0) {
                        if ((aadhaar.length() == 5 || aadhaar.length() == 10)) {
                            aadhaarInput.setText(aadhaar.substring(0, aadhaar.length() - 1));
                        }
                    } else {
                        if (aadhaar.length() >= 1 && aadhaar.length() <= 10) {
                            // A space is appended after the fourth and ninth characters, or
                            // inserted before the newest character at length 5 or 10. Typing
                            // 123456789012 gives "1234 5678 9012".
                            if ((aadhaar.length() == 4 || aadhaar.length() == 9)) {
                                aadhaarInput.setText(aadhaar.substring(0, aadhaar.length()) + " ");
                            } else if ((aadhaar.length() == 5 || aadhaar.length() == 10)) {
                                aadhaarInput.setText(aadhaar.substring(0, aadhaar.length() - 1) + " " + aadhaar.charAt(aadhaar.length() - 1));
                            }
                        }

                    }
                    aadhaarInput.addTextChangedListener(this);
                    updateVerifyState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                aadhaarInput.setSelection(aadhaarInput.getText().length());
            }
        });

        // Runs once on start so the button begins in its greyed, disabled state while the fields
        // are empty.
        updateVerifyState();

        // Validation is repeated here and stops at the first failure, in this order: mobile
        // length, Aadhaar through AadhaarValidator, PAN through UiHelper.isValidPan, then consent.
        // Only that failure's message is shown.
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Grouping spaces are stripped before the length check, so "987 654 3210" counts
                // as 10 digits.
                String mobileNumberStr = mobileInput.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(mobileNumberStr)) {
                    new UiHelper().showSnackbar(parentLayout, "Please enter customer's 10 digit mobile number!", AppConstants.SNACKBAR_ERROR);
                    return;
                } else {
                    if (mobileNumberStr.length() != 10) {
                        new UiHelper().showSnackbar(parentLayout, "Please enter customer's 10 digit mobile number!", AppConstants.SNACKBAR_ERROR);
                        return;
                    }

                }


                if (!AadhaarValidator.isValidAadhaar(aadhaarInput.getText().toString().replace(" ", ""))) {
                    new UiHelper().showSnackbar(parentLayout, "Please enter valid Aadhar Number!", AppConstants.SNACKBAR_ERROR);
                } else {
                    if (!new UiHelper().isValidPan(panInput.getText().toString().trim())) {
                        new UiHelper().showSnackbar(parentLayout, "Please Enter Valid Pan Number", AppConstants.SNACKBAR_ERROR);
                    } else {
                        if (!consentCheckBox.isChecked()) {
                            new UiHelper().showSnackbar(parentLayout, "Please Enable the checkbox", AppConstants.SNACKBAR_ERROR);
                        } else {
                            // The progress dialog is created here and handed to fetchOtp, which
                            // dismisses it when the call completes.
                            fetchOtp(new UiHelper().showProgressDialog(AadhaarPanInput.this), mobileNumberStr);
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back presses show the exit confirmation instead of finishing directly.
        showExitDialog();
    }
}
