/*
 * Handles the OTP step: the BC mobile number from TransactionData is shown, a six-digit code is
 * typed, and verifyOtp posts it with the current verification token. On a "000" status it opens
 * AirtelScanverifyactivity with the returned token and the incoming activityName, then finishes.
 * The token starts as the "verificationtoken" extra and is replaced whenever a resend succeeds, so
 * verification uses the latest one. A successful resend starts a 20-second countdown that disables
 * the link; resendCountdownRunning is shared with a separate 10-second timer so that timer leaves
 * the link alone during the countdown. Close and back ask for exit confirmation, and onDestroy
 * cancels the countdown.
 */
package org.briradex.aepslib.aeps.airtelaeps;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mukesh.OnOtpCompletionListener;
import com.mukesh.OtpView;

import java.util.Timer;
import java.util.TimerTask;

import api.ApiClient;

import org.briradex.aepslib.R;
import org.briradex.aepslib.apiService.Body.AirtelAepsOtpBody;
import org.briradex.aepslib.apiService.Body.AirtelAepsVerifyOtpBody;
import org.briradex.aepslib.apiService.DataModel.AuthChallengeResponse;
import org.briradex.aepslib.apiService.DataModel.BankStatusResponse;
import org.briradex.aepslib.other.AppConstants;
import org.briradex.aepslib.other.TransactionData;
import org.briradex.aepslib.other.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AirtelOtpscreenactivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout nextButton;
    private TextView resendButton, phoneText;
    private RelativeLayout parentLayout;
    private OtpView otpView;
    private String verificationToken, unusedMobile;
    private View closeButton, titleBar;
    /**
     * True from startResendCountdown until the countdown's onFinish; read by the 10-second timer
     * in onClick.
     */
    private boolean resendCountdownRunning;
    /**
     * Kept so onDestroy can cancel a countdown still running.
     */
    private CountDownTimer resendTimer;

    /**
     * Enables the button for any non-empty text; the exact six-character rule is enforced in
     * onClick. It runs only at creation and when OtpView reports completion, not on each
     * keystroke.
     */
    private void updateNextButtonState() {
        String otpText = otpView.getText().toString();

        if (!TextUtils.isEmpty(otpText)) {
            nextButton.setClickable(true);
            nextButton.setBackgroundResource(R.drawable.layout_button_bg);
        } else {
            nextButton.setClickable(false);
            nextButton.setBackgroundResource(R.drawable.curve_rect_gray);
        }

    }

    @SuppressLint("SetTextI18n")
    private void init() {
        nextButton = findViewById(R.id.Next_btn);
        resendButton = findViewById(R.id.text_resned);
        phoneText = findViewById(R.id.text_no);
        parentLayout = findViewById(R.id.ParentLayout);
        otpView = findViewById(R.id.otp_view);
        closeButton = findViewById(R.id.cross);
        titleBar = findViewById(R.id.titlebares);

        resendButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        phoneText.setText("A text message with a 6-digit "+ "\n" + "verification code was just " +"\n" + "sent to " + TransactionData.getInstance().getBcMobile());
    }

    /**
     * The caller passes an already shown progress dialog, and every response and failure branch
     * dismisses it. A "000" status code in the body counts as success, and the first data entry's
     * token is forwarded; concatenation with "" turns a null activityName or token into "null".
     */
    public void verifyOtp(Dialog progressDialog, String activityName) {
        AirtelAepsVerifyOtpBody requestBody = new AirtelAepsVerifyOtpBody();
        requestBody.setBcId(TransactionData.getInstance().getBcId());
        requestBody.setBcMobile(TransactionData.getInstance().getBcMobile());
        requestBody.setOtp(""+otpView.getText().toString());
        requestBody.setVerificationToken(verificationToken);
        Call<BankStatusResponse> call = ApiClient.getService("").getAirtelAepsVerifyOtp(""+TransactionData.getInstance().getSecretKey(),""+TransactionData.getInstance().getSaltKey(),requestBody);
        call.enqueue(new Callback<BankStatusResponse>() {
            @Override
            public void onResponse(Call<BankStatusResponse> call, Response<BankStatusResponse> response) {
                // Only HTTP 200 is parsed; any other code shows the generic server error.
                if (response.code() == 200) {
                    if(response.body().getStatusCode().equals("000")) {
                        progressDialog.dismiss();
                        Intent navigator = new Intent(AirtelOtpscreenactivity.this, AirtelScanverifyactivity.class);
                        navigator.putExtra("activityName",""+activityName);
                        navigator.putExtra("verificationtoken",""+response.body().getData().get(0).getVerificationToken());
                        startActivity(navigator);
                        // Finishing here means the back key on the next screen does not return to
                        // the OTP entry.
                        finish();
                    } else {
                       progressDialog.dismiss();
                        UiHelper uiHelper = new UiHelper();
                        uiHelper.showMessage(parentLayout, "" + response.body().getDescription(), AppConstants.ERROR_STYLE);
                    }
                } else {
                    progressDialog.dismiss();
                    UiHelper uiHelper = new UiHelper();
                    uiHelper.showMessage(parentLayout, "Server Error.Please try again later", AppConstants.ERROR_STYLE);
                }
            }

            @Override
            public void onFailure(Call<BankStatusResponse> call, Throwable t) {
                progressDialog.dismiss();
                UiHelper uiHelper = new UiHelper();
                uiHelper.showMessage(parentLayout, "Connection Problem.Please try again later.", AppConstants.ERROR_STYLE);
            }
        });
    }

    /**
     * Back does not close the screen directly; the exit confirmation decides.
     */
    @Override
    public void onBackPressed() {
        UiHelper uiHelper = new UiHelper();
        uiHelper.confirmExit(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId()== R.id.Next_btn) {
            // Exactly six characters are required before a request is sent.
            if(otpView.getText().toString().length()!=6) {
                UiHelper uiHelper = new UiHelper();
                uiHelper.showMessage(parentLayout, "Please Fill OTP First!", AppConstants.ERROR_STYLE);
            } else {
                UiHelper uiHelper = new UiHelper();
                // The activityName this screen was started with is passed through unchanged to the
                // next screen.
                verifyOtp(uiHelper.showProgressDialog(this),""+getIntent().getStringExtra("activityName"));
            }
        } else if (view.getId() == R.id.text_resned) {
            UiHelper uiHelper = new UiHelper();
            requestOtp(uiHelper.showProgressDialog(this));
            // This re-enables the link 10 seconds later, unless the resend countdown is running.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    // The Timer runs its task on a background thread, so the view change is posted
                    // to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!resendCountdownRunning) {
                                resendButton.setEnabled(true);
                            }
                        }
                    });
                }
            }, 10000);
        }
    }

    /**
     * Ticks every 1000 ms for 20000 ms; the label shows whole seconds by integer division, so
     * 19999 ms left reads "RESEND IN 19".
     */
    private void startResendCountdown() {
        resendCountdownRunning = true;
        resendButton.setEnabled(false);
        resendButton.setTextColor(getResources().getColor(R.color.bhartgray));

        // Start the countdown timer
        resendTimer = new CountDownTimer(20000, 1000) {

            public void onTick(long millisUntilFinished) {
                resendButton.setText("RESEND IN " + millisUntilFinished / 1000);
            }

            // Clearing the flag lets the 10-second timer re-enable the link again on later
            // resends.
            public void onFinish() {
                resendCountdownRunning = false;
                resendButton.setText("RESEND OTP");
                resendButton.setEnabled(true);
                resendButton.setTextColor(Color.parseColor("#343352"));
            }

        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airtel_otpscreenactivity);
        init();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiHelper uiHelper = new UiHelper();
                uiHelper.confirmExit(AirtelOtpscreenactivity.this);
            }
        });



        // On a full code the keyboard is hidden and the button refreshed so it becomes clickable.
        otpView.setOtpCompletionListener(new OnOtpCompletionListener() {
            @Override
            public void onOtpCompleted(String otp) {
                UiHelper uiHelper = new UiHelper();
                uiHelper.hideKeyboard(otpView, AirtelOtpscreenactivity.this);
                updateNextButtonState();
            }
        });
        // Read before any verify can run; it may be replaced later by requestOtp.
        verificationToken = getIntent().getStringExtra("verificationtoken");

        // Sets the initial grey, unclickable state while the OTP box is still empty.
        updateNextButtonState();
    }

    /**
     * Unlike verifyOtp, this checks that the body exists and its data list is non-empty before
     * reading it. Only full success starts the countdown and stores a new token; every other
     * response gives the same server error, and each branch dismisses the dialog.
     */
    public void requestOtp(Dialog progressDialog) {
        AirtelAepsOtpBody requestBody =new AirtelAepsOtpBody();
        requestBody.setBcId(TransactionData.getInstance().getBcId());
        requestBody.setBcMobile(TransactionData.getInstance().getBcMobile());
        Call<AuthChallengeResponse> call = ApiClient.getService("").getAirtelAepsOtp(""+TransactionData.getInstance().getSecretKey(),""+TransactionData.getInstance().getSaltKey(), requestBody);
        call.enqueue(new Callback<AuthChallengeResponse>() {
            @Override
            public void onResponse(Call<AuthChallengeResponse> call, Response<AuthChallengeResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    if("000".equals(response.body().getStatusCode()) && response.body().getData() != null && !response.body().getData().isEmpty()) {
                        progressDialog.dismiss();
                        startResendCountdown();
                        // Replaces the token that the next verifyOtp call will send.
                        verificationToken = ""+response.body().getData().get(0).getVerificationToken();
                    } else {
                        progressDialog.dismiss();
                        UiHelper uiHelper = new UiHelper();
                        uiHelper.showMessage(parentLayout, "Server Error.Please try again later", AppConstants.ERROR_STYLE);
                    }
                } else {
                    progressDialog.dismiss();
                    UiHelper uiHelper = new UiHelper();
                    uiHelper.showMessage(parentLayout, "Server Error.Please try again later", AppConstants.ERROR_STYLE);
                }
            }

            @Override
            public void onFailure(Call<AuthChallengeResponse> call, Throwable t) {
                progressDialog.dismiss();
                UiHelper uiHelper = new UiHelper();
                uiHelper.showMessage(parentLayout, "Connection Problem.Please try again later.", AppConstants.ERROR_STYLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching views after the activity is
        // destroyed.
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
        super.onDestroy();
    }
}
