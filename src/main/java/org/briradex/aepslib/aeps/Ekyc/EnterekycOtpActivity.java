/*
 * Collects an eKYC OTP and sends it, with the transaction identifiers from the launching intent,
 * to the OTP endpoint. On a "000" status it opens CaptureEkycBIometric with the same identifiers
 * and a fixed PID options string. onCreate binds the views through init, then wires the OTP
 * completion, close, resend and submit listeners. Each network call shows a progress dialog that
 * every response and failure branch dismisses. The resend countdown is the only running state, and
 * onDestroy cancels it.
 */
package org.briradex.aepslib.aeps.Ekyc;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mukesh.OnOtpCompletionListener;
import com.mukesh.OtpView;

import api.ApiClient;

import org.briradex.aepslib.R;
import org.briradex.aepslib.apiService.Body.GetAepsEkyInputBodyOtp;
import org.briradex.aepslib.apiService.Body.GetAepsEkyResendInputBodyOtp;
import org.briradex.aepslib.apiService.Body.GetEkycResendInputOtpModel;
import org.briradex.aepslib.apiService.DataModel.DataListResponse;
import org.briradex.aepslib.other.AppConstants;
import org.briradex.aepslib.other.TransactionData;
import org.briradex.aepslib.other.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterekycOtpActivity extends AppCompatActivity {

    /**
     * Holds the activity itself; init passes it to Glide to load the header logo.
     */
    private Context context= this;
    private TextView resendButton, numberText;
    private View closeButton;
    private OtpView otpView;
    private ImageView logoImage;
    private LinearLayout submitButton;
    private EditText inputField;
    /**
     * Set only by startResendTimer and kept so onDestroy can cancel a countdown still running.
     */
    CountDownTimer resendTimer;
    private RelativeLayout parentLayout;

    // Keeps the resend button disabled for 20 seconds
    @SuppressLint("ResourceAsColor")
    private void startResendTimer() {
        resendButton.setEnabled(false);
        resendButton.setTextColor(getResources().getColor(R.color.bhartgray));
        // Runs 20000 ms with a tick every 2000 ms, so onTick fires about ten times before
        // onFinish.
        resendTimer = new android.os.CountDownTimer(20000, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining milliseconds are divided by 2000, so with 18000 ms left the label
                // reads "RESEND IN 9".
                resendButton.setText("RESEND IN " + (millisUntilFinished / 2000));
            }

            @Override
            public void onFinish() {
                // Restores the label, the enabled state and the colour that startResendTimer
                // changed.
                resendButton.setText("RESEND OTP");
                resendButton.setEnabled(true);
                resendButton.setTextColor(Color.parseColor("#343352"));
            }
        }.start();

    }
    /**
     * Each field is built as "" plus a value, so a missing intent extra is sent as the text "null"
     * rather than null.
     */
    private void submitOtp() {
        final Dialog dialog = new UiHelper().showProgressDialog(EnterekycOtpActivity.this);
        GetAepsEkyInputBodyOtp otpBody = new GetAepsEkyInputBodyOtp();
        otpBody.setBcid("" + TransactionData.getInstance().getBcId());
        otpBody.setEncodeFPTxnId("" + getIntent().getStringExtra("Encodefptxnid"));
        otpBody.setPrimaryKeyId("" + getIntent().getStringExtra("PrimaryKeyId"));
        otpBody.setOtp("" + otpView.getText().toString());

        // The call is queued asynchronously, and Retrofit on Android delivers the callback on the
        // main thread, so the views can be touched directly.
        ApiClient.getService("https://uat.aeps-service.example/aeps/").getIciciekycInputOtp(otpBody).enqueue(new Callback<DataListResponse>() {
            @Override
            public void onResponse(Call<DataListResponse> call, Response<DataListResponse> response) {
                dialog.dismiss();
                // Only HTTP 200 is read further; any other code shows a generic server error.
                if (response.code() == 200) {
                    // An empty data list shows the server message without checking the status
                    // code; only a non-empty list reaches the "000" check.
                    if (response.body().getData().isEmpty()) {
                        new UiHelper().showMessage(parentLayout, "" + response.body().getMessage(), AppConstants.ERROR);
                    } else {
                        if (response.body().getStatusCode().equals("000")) {
                            Intent intent = new Intent(EnterekycOtpActivity.this, CaptureEkycBIometric.class);
                            intent.putExtra("Encodefptxnid","" + getIntent().getStringExtra("Encodefptxnid"));
                            intent.putExtra("PrimaryKeyId","" +  getIntent().getStringExtra("PrimaryKeyId"));
                            // Reads the extra "aadharnumber" and passes it on under the key
                            // "AaddharNumber".
                            intent.putExtra("AaddharNumber","" +  getIntent().getStringExtra("aadharnumber"));
                            // A fixed PID options XML string passed unchanged to the capture
                            // screen.
                            intent.putExtra("icipiddata", "<?xml version=\"1.0\"?><PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"0\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"E0jzJ/P8UopUHAieZn8CKqS4WPMi5ZSYXgfnlfkWjrc=\" posh=\"UNKNOWN\" /></PidOptions>");
                            // Makes the new activity's result go back to whatever started this
                            // screen, not to this screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                            startActivity(intent);
                            // Finishing removes the OTP screen, so going back from the capture
                            // screen skips it.
                            finish();
                        } else {
                            new UiHelper().showMessage(parentLayout, "" + response.body().getMessage(), AppConstants.ERROR);
                        }

                    }

                } else {
                    new UiHelper().showMessage(parentLayout, "Server Error.Please try again later", AppConstants.ERROR);
                }
            }

            @Override
            public void onFailure(Call<DataListResponse> call, Throwable t) {
                dialog.dismiss();
                new UiHelper().showMessage(parentLayout, "Connection Problem.Please try again later.", AppConstants.ERROR);
            }
        });
    }
    /**
     * Called once at the end of onCreate, when the view is empty and so turns grey and
     * unclickable, and again whenever the OTP view reports completion.
     */
    private void updateSubmitState() {
        if (!TextUtils.isEmpty(otpView.getText().toString())) {
            submitButton.setClickable(true);
            submitButton.setBackgroundResource(R.drawable.layout_button_bg);
        } else {
            submitButton.setClickable(false);
            submitButton.setBackgroundResource(R.drawable.curve_rect_gray);
        }
    }
    /**
     * Requests a new OTP with the same identifiers as submitOtp but an empty OTP field.
     */
    private void resendOtp() {
        final Dialog dialog = new UiHelper().showProgressDialog(EnterekycOtpActivity.this);
        GetAepsEkyResendInputBodyOtp otpBody = new GetAepsEkyResendInputBodyOtp();
        otpBody.setBcid("" + TransactionData.getInstance().getBcId());
        otpBody.setEncodeFPTxnId("" + getIntent().getStringExtra("Encodefptxnid"));
        otpBody.setPrimaryKeyId("" + getIntent().getStringExtra("PrimaryKeyId"));
        otpBody.setOtp("");
        ApiClient.getService("https://uat.aeps-service.example/aeps/").getIciciekycResenrdInputOtp(otpBody).enqueue(new Callback<GetEkycResendInputOtpModel>() {
            @Override
            public void onResponse(Call<GetEkycResendInputOtpModel> call, Response<GetEkycResendInputOtpModel> response) {
                try {
                    if (response.code() == 200) {
                            // A null body or an empty data list shows no message; only the
                            // progress dialog closes.
                            if (response.body() != null && !response.body().getData().isEmpty()) {
                                // Uses a case-insensitive compare, unlike submitOtp. Success
                                // starts the countdown, which disables resend for its duration.
                                if (response.body().getStatuscode().equalsIgnoreCase("000")) {
                                    startResendTimer();
                                    new UiHelper().showMessage(parentLayout, response.body().getMessage(), AppConstants.SUCCESS);
                                } else {
                                    // On failure the error text comes from the first data item,
                                    // not from the top-level message.
                                    new UiHelper().showMessage(parentLayout, response.body().getData().get(0).getMessage(), AppConstants.ERROR);
                                }
                            }
                    } else {
                        new UiHelper().showMessage(parentLayout, "Server Error.Please try again later", AppConstants.ERROR);
                    }
                } catch (Exception e) {
                    // Catches any exception thrown while reading the response, such as a null
                    // status code, and shows a generic error instead.
                    new UiHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", AppConstants.ERROR);
                    e.printStackTrace();
                }
                // Placed after the try/catch so the dialog closes on every onResponse path,
                // including the caught exception.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<GetEkycResendInputOtpModel> call, Throwable t) {
                dialog.dismiss();
                new UiHelper().showMessage(parentLayout, "Connection Problem.Please try again later.", AppConstants.ERROR);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public void init() {
        parentLayout=findViewById(R.id.Parentlayoutes);
        resendButton = findViewById(R.id.text_resned);
        numberText = findViewById(R.id.text_no);
        submitButton = findViewById(R.id.btn_submit);
        closeButton = findViewById(R.id.cross);
        otpView = findViewById(R.id.otp_view_);
        logoImage = findViewById(R.id.logo_appHeader);
        // Shows the aeps_logo drawable as a placeholder while the logo URL from TransactionData
        // loads.
        Glide.with(context).load(TransactionData.getInstance().getLogoUrl()).apply(new RequestOptions().placeholder(R.drawable.aeps_logo)).into(logoImage);
        // The number comes from the "mobilenumber" extra; if the extra is absent, the text shows
        // "null".
        numberText.setText("A text message with a 7-digit \nverification code was just \nsent to "+getIntent().getStringExtra("mobilenumber"));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterekyc_otp);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().hide();
        }
        init();
        // Fires when the OTP view is fully filled; it hides the keyboard and then enables submit.
        otpView.setOtpCompletionListener(new OnOtpCompletionListener() {
            @Override
            public void onOtpCompleted(String otp) {
                new UiHelper().hideKeyboard(otpView,EnterekycOtpActivity.this);
                updateSubmitState();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new UiHelper().closeActivity(EnterekycOtpActivity.this);
            }
        });

        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resendOtp();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits only when exactly seven characters are entered, matching the 7-digit
                // code promised in init's text.
                if (otpView.getText().toString().length()==7)
                {
                    submitOtp();
                }else {
                    new UiHelper().showMessage(parentLayout,"Please Enter Otp First",AppConstants.ERROR);
                }
            }
        });
        // Sets the starting state; with an empty OTP view the submit button begins grey and
        // unclickable.
        updateSubmitState();
    }

    @Override
    public void onBackPressed() {
        // Back is routed through UiHelper.closeActivity, the same path as the close button.
        new UiHelper().closeActivity(this);

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later onTick or onFinish calls from touching views after the activity
        // is destroyed.
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
        super.onDestroy();
    }
}
