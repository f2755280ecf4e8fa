/*
 * Runs the OTP step of a cash deposit: the user enters a six-digit code, the server checks it, and
 * on success the deposit itself is sent and a receipt screen opens. The activity's own launching
 * intent holds the shared state. Account, amount and mobile arrive as extras, and the request ids
 * (cdpkid, fingpaytransactionid, merchanttranid) are read from it by the validate and deposit
 * calls and overwritten by a resend. Control runs from onClick to verifyOtp to submitTransaction.
 * Each Retrofit callback dismisses its progress dialog, then branches on HTTP 200 and status
 * "000". A resend starts a 20-second countdown that keeps the resend button disabled.
 */
package org.briradex.aepslib.aeps.CashDeposite;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mukesh.OnOtpCompletionListener;
import com.mukesh.OtpView;

import java.util.Timer;
import java.util.TimerTask;

import api.ApiClient;

import org.briradex.aepslib.AppResources;
import org.briradex.aepslib.apiService.Body.CashDepositeOtpBody;
import org.briradex.aepslib.apiService.Body.CashDepostieInputBody;
import org.briradex.aepslib.apiService.Body.CashDepositefinal;
import org.briradex.aepslib.apiService.DataModel.BalanceInquiryResponse;
import org.briradex.aepslib.apiService.DataModel.EldevexStatusResponse;
import org.briradex.aepslib.apiService.DataModel.EldevexTransactionResponse;
import org.briradex.aepslib.other.AppConstants;
import org.briradex.aepslib.other.TransactionData;
import org.briradex.aepslib.other.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for both the next and resend buttons, and onClick tells them apart
 * by view id.
 */
public class IciciCashDepositeOtpActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout nextButton;
    private TextView resendButton;
    private TextView verificationText;
    private RelativeLayout parentLayout;
    private Context context=this;
    private OtpView otpView;
    /**
     * Set while the 20-second resend countdown runs. The 10-second timer in onClick reads it so
     * that it won't re-enable the button in the middle of a countdown.
     */
    private boolean resendCountdownRunning;
    /**
     * Kept in a field so that onDestroy can cancel it, because a running CountDownTimer would keep
     * ticking and updating resendButton after the activity is gone.
     */
    private CountDownTimer resendTimer;

    private View closeButton;
    private View titleBar;
    private ImageView logoImage;


    /**
     * Asks the generate endpoint, as the deposit screen does, for a new OTP for the same account,
     * amount and mobile. A "000" reply carries the ids of the new request, which the validation
     * and the deposit then send, and starts the resend countdown.
     */
    private void resendOtp(Dialog dialog){
        CashDepostieInputBody cashDepostieInputBody=new CashDepostieInputBody();
        // Concatenating with "" makes each value a String and turns a missing extra into the
        // four-letter text "null" rather than a null reference; every body built in this class
        // does the same.
        cashDepostieInputBody.setAccountNumber(""+getIntent().getStringExtra("Account_no"));
        cashDepostieInputBody.setAmount(""+getIntent().getStringExtra("Amount"));
        cashDepostieInputBody.setBcid(""+ TransactionData.getInstance().getBcId());
        cashDepostieInputBody.setIin("508534");
        cashDepostieInputBody.setMobileNumber(""+getIntent().getStringExtra("mobilenumber"));
        ApiClient.getApiService("https://uat.aeps-service.example/aeps/").getIcicICashDepositeOtp(cashDepostieInputBody).enqueue(new Callback<EldevexStatusResponse>() {
            @Override
            public void onResponse(Call<EldevexStatusResponse> call, Response<EldevexStatusResponse> response) {
                dialog.dismiss();
                if(response.code()==200){
                    if(response.body().getStatusCode().equals("000")){
                        // Writing back into getIntent() replaces the ids the screen was launched
                        // with. A later verifyOtp and submitTransaction then send the ids of the
                        // newest OTP request, and only the first data element is read.
                        getIntent().putExtra("fingpaytransactionid",""+response.body().getData().get(0).getEldevexTransactionId());
                        getIntent().putExtra("cdpkid",""+response.body().getData().get(0).getCdpkId());
                        getIntent().putExtra("merchanttranid",""+response.body().getData().get(0).getMerchantTranId());
                        // The countdown starts only on a "000" reply, so an error reply or a
                        // failed call leaves the button as it was.
                        startResendTimer();
                    } else{
                        new UiHelper().showMessage(parentLayout, response.body().getMessage()+"",AppConstants.ERROR_TYPE);
                    }
                }else{
                    new UiHelper().showMessage(parentLayout, "Server Error.Please try again later",AppConstants.ERROR_TYPE);
                }
            }

            @Override
            public void onFailure(Call<EldevexStatusResponse> call, Throwable t) {
                dialog.dismiss();
                new UiHelper().showMessage(parentLayout, "Connection Problem.Please try again later.",AppConstants.ERROR_TYPE);
            }
        });
    }


    private void startResendTimer(){
        resendButton.setEnabled(false);
        resendCountdownRunning = true;
        resendButton.setTextColor(getResources().getColor(AppResources.ColorRes.bhartgray));
        // Runs 20000 ms in 1000 ms ticks. Integer division shows whole seconds left, so 14700 ms
        // remaining reads "RESEND IN 14".
        resendTimer = new CountDownTimer(20000, 1000) {
            public void onTick(long millisUntilFinished) {
                resendButton.setText("RESEND IN "+ millisUntilFinished / 1000);
            }
            // Restores the label and colour, clears the running flag and enables the button again,
            // so the user can request another code.
            public void onFinish() {
                resendButton.setText("RESEND OTP");
                resendCountdownRunning = false;
                resendButton.setEnabled(true);
                resendButton.setTextColor(Color.parseColor("#343352"));
            }
        }.start();
    }




    /**
     * Sends the final deposit. The beneficiary name and RRN come from the validation reply, the
     * request ids come from the intent extras, and the BC id and both keys come from the
     * TransactionData singleton. It is called only from the success branch of verifyOtp.
     */
    private void submitTransaction(Dialog dialog, String beneficiaryName, String rrn){
        CashDepositefinal cashDepositefinal=new CashDepositefinal();
        cashDepositefinal.setAccountNumber(""+getIntent().getStringExtra("Account_no"));
        cashDepositefinal.setAmount(""+getIntent().getStringExtra("Amount"));
        cashDepositefinal.setBcId(""+ TransactionData.getInstance().getBcId());
        cashDepositefinal.setSaltkey(""+ TransactionData.getInstance().getSaltKey());
        cashDepositefinal.setSecretkey(""+TransactionData.getInstance().getSecretKey());
        cashDepositefinal.setRrn(""+rrn);
        cashDepositefinal.setBenename(""+beneficiaryName);
        cashDepositefinal.setCdpkid(""+getIntent().getStringExtra("cdpkid"));
        cashDepositefinal.setFingpayid(""+getIntent().getStringExtra("fingpaytransactionid"));
        cashDepositefinal.setIin("508534");
        cashDepositefinal.setIp(new UiHelper().getIpAddress(IciciCashDepositeOtpActivity.this));
        cashDepositefinal.setOtp(""+otpView.getText().toString().trim());
        cashDepositefinal.setPhone1(""+getIntent().getStringExtra("mobilenumber"));
        // The merchant transaction id of the latest OTP request is sent as the stan field.
        cashDepositefinal.setStan(""+getIntent().getStringExtra("merchanttranid"));
        ApiClient.getService("https://uat.aeps-api.example/aeps/").getIciciCashDepostie(cashDepositefinal).enqueue(new Callback<BalanceInquiryResponse>() {
            @Override
            public void onResponse(Call<BalanceInquiryResponse> call, Response<BalanceInquiryResponse> response) {
                dialog.dismiss();
                if(response.code()==200){
                    if(response.body().getStatusCode().equals("000")){
                        // The receipt gets the fields of the first data element, plus values
                        // passed straight through from this screen's launch intent, such as the
                        // customer name and the PID data.
                        Intent intent=new Intent(IciciCashDepositeOtpActivity.this, IciciCashDepostieRecepit.class);
                        intent.putExtra("TransactionType",""+getIntent().getStringExtra("TransactionType"));
                        intent.putExtra("StatusCode",""+response.body().getStatusCode());
                        intent.putExtra("BankStatusCode",""+response.body().getData().get(0).getBankStatusCode());
                        intent.putExtra("IIN",""+response.body().getData().get(0).getIin());
                        intent.putExtra("StanNo",""+response.body().getData().get(0).getStanNo());
                        intent.putExtra("RRN",""+response.body().getData().get(0).getRrn());
                        intent.putExtra("TxnStatus",""+response.body().getData().get(0).getTxnStatus());
                        intent.putExtra("Balance",""+response.body().getData().get(0).getBalanceDetails());
                        intent.putExtra("customerNo",""+response.body().getData().get(0).getCustNo());
                        intent.putExtra("bcCode",""+ TransactionData.getInstance().getBcId());
                        intent.putExtra("bcMobile",""+response.body().getData().get(0).getBcMobile());
                        intent.putExtra("BCLocation",""+response.body().getData().get(0).getBcLoc());
                        intent.putExtra("bcEmail",""+response.body().getData().get(0).getBcEmail());
                        intent.putExtra("dateTime",""+response.body().getData().get(0).getDt());
                        intent.putExtra("BCName",""+response.body().getData().get(0).getBcName());
                        intent.putExtra("benificaryname",""+beneficiaryName);
                        intent.putExtra("bankMessage",""+response.body().getData().get(0).getBankMessage());
                        intent.putExtra("customeraadharno",""+response.body().getData().get(0).getCustomerAadharNo());
                        intent.putExtra("customerName",""+getIntent().getStringExtra("customerName"));
                        intent.putExtra("IciciPidData",""+getIntent().getStringExtra("IciciPidData"));
                        intent.putExtra("edit_mobile_verify",""+getIntent().getStringExtra("edit_mobile_verify"));
                        // FORWARD_RESULT passes the receipt's result back to whichever activity
                        // started this one for a result, since this screen finishes right after.
                        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                        startActivity(intent);
                        // Finishing removes the OTP screen, so going back from the receipt doesn't
                        // return to a code that has already been used.
                        finish();
                        new UiHelper().closeTransactionFlow(IciciCashDepositeOtpActivity.this);
                    }else{
                        new UiHelper().showMessage(parentLayout, response.body().getMessage()+"",AppConstants.ERROR_TYPE);
                    }
                }else{
                    new UiHelper().showMessage(parentLayout, "Server Error.Please try again later",AppConstants.ERROR_TYPE);
                }
            }

            @Override
            public void onFailure(Call<BalanceInquiryResponse> call, Throwable t) {
                dialog.dismiss();
                new UiHelper().showMessage(parentLayout, "Connection Problem.Please try again later.",AppConstants.ERROR_TYPE);
            }
        });
    }


    /**
     * Makes the next button clickable with the active background whenever the OTP field holds any
     * text, and makes it unclickable and gray when the field is empty. It runs once at startup and
     * again each time the OTP view reports completion.
     */
    private void updateNextButtonState() {
        if (!TextUtils.isEmpty(otpView.getText().toString())) {
            nextButton.setClickable(true);
            nextButton.setBackgroundResource(AppResources.DrawableRes.layout_button_bg);
        }  else {
            nextButton.setClickable(false);
            nextButton.setBackgroundResource(AppResources.DrawableRes.curve_rect_gray);
        }
    }

    @SuppressLint("SetTextI18n")
    private void init(){
        nextButton = findViewById(AppResources.IdRes.Next_btn_otp);
        resendButton=findViewById(AppResources.IdRes.text_resned_otp);
        verificationText=findViewById(AppResources.IdRes.text_no_verfication);
        parentLayout = findViewById(AppResources.IdRes.ParentLayout_otp);
        otpView = findViewById(AppResources.IdRes.otp_view_one);
        closeButton=findViewById(AppResources.IdRes.cross);
        titleBar=findViewById(AppResources.IdRes.titlebars);
        logoImage=findViewById(AppResources.IdRes.logo_appHeader);
        resendButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);
        // Glide loads the logo URL held in TransactionData and shows the bundled AEPS logo until
        // the load finishes.
        Glide.with(context).load(TransactionData.getInstance().getLogoUrl()).apply(new RequestOptions().placeholder(AppResources.DrawableRes.aeps_logo)).into(logoImage);
        verificationText.setText("A text message with a 6-digit \nverification code was just \nsent to "+getIntent().getStringExtra("mobilenumber"));
    }

    /**
     * The OTP is sent untrimmed, exactly as counted by the length check.
     */
    private void verifyOtp(Dialog dialog){
        CashDepositeOtpBody cashDepositeOtpBody=new CashDepositeOtpBody();
        cashDepositeOtpBody.setAccountNumber(""+getIntent().getStringExtra("Account_no"));
        cashDepositeOtpBody.setAmount(""+getIntent().getStringExtra("Amount"));
        cashDepositeOtpBody.setBcid(""+ TransactionData.getInstance().getBcId());
        cashDepositeOtpBody.setCdPkId(""+getIntent().getStringExtra("cdpkid"));
        cashDepositeOtpBody.setEldevexTransactionId(""+getIntent().getStringExtra("fingpaytransactionid"));
        cashDepositeOtpBody.setMHreferid(""+getIntent().getStringExtra("merchanttranid"));
        cashDepositeOtpBody.setIin("508534");
        cashDepositeOtpBody.setMobileNumber(""+getIntent().getStringExtra("mobilenumber"));
        cashDepositeOtpBody.setOtp(""+otpView.getText().toString());
        ApiClient.getService("https://uat.aeps-api.example/aeps/").getIcicICashDepositeVaildateOtp(cashDepositeOtpBody).enqueue(new Callback<EldevexTransactionResponse>() {
            @Override
            public void onResponse(Call<EldevexTransactionResponse> call, Response<EldevexTransactionResponse> response) {
                dialog.dismiss();
                if(response.code()==200){
                    if(response.body().getStatusCode().equals("000")){
                        // A valid OTP opens a second progress dialog and sends the deposit at
                        // once, with no further confirmation from the user. The beneficiary name
                        // and bank RRN are taken from the first data element.
                        Dialog submitDialog=new UiHelper().showProgressDialog(IciciCashDepositeOtpActivity.this);
                        submitTransaction(submitDialog,response.body().getData().get(0).getBeneficiaryName()+"",response.body().getData().get(0).getBankRrn()+"");
                    } else{
                        new UiHelper().showMessage(parentLayout, response.body().getMessage()+"",AppConstants.ERROR_TYPE);
                    }
                }else{
                    new UiHelper().showMessage(parentLayout, "Server Error.Please try again later",AppConstants.ERROR_TYPE);
                }
            }

            @Override
            public void onFailure(Call<EldevexTransactionResponse> call, Throwable t) {
                dialog.dismiss();
                new UiHelper().showMessage(parentLayout, "Connection Problem.Please try again later.",AppConstants.ERROR_TYPE);
            }
        });

    }


    @Override
    public void onClick(View view) {
        if(view.getId()== AppResources.IdRes.Next_btn_otp){
            // updateNextButtonState allows clicks for any non-empty text, so this exact-length
            // check is what rejects one to five digits; for example, "12345" shows "Please Fill
            // OTP First!".
            if(otpView.getText().toString().length()==6){
                Dialog dialog=new UiHelper().showProgressDialog(IciciCashDepositeOtpActivity.this);
                verifyOtp(dialog);
            }else{
                new UiHelper().showMessage(parentLayout, "Please Fill OTP First!",AppConstants.ERROR_TYPE);
            }
        }else if(view.getId()==AppResources.IdRes.text_resned_otp){
            // resendOtp dismisses this dialog in every callback path, whether the reply is
            // success, error or failure.
            Dialog dialog=new UiHelper().showProgressDialog(IciciCashDepositeOtpActivity.this);
            resendOtp(dialog);
            // re-enable the resend button after 10 seconds
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    // Timer runs its task on a background thread, so the view change is posted to
                    // the UI thread, where Android requires it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If the countdown started by a successful resend is still running,
                            // the button stays disabled; the countdown's onFinish enables it
                            // instead.
                            if (!resendCountdownRunning) resendButton.setEnabled(true);
                        }
                    });
                }
            }, 10000);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_icici_cash_deposite_otp);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The action bar is hidden because the layout provides its own title bar, close button
            // and logo.
            getSupportActionBar().hide();
        }
        init();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button and the back key both open the exit dialog rather than
                // finishing the activity directly.
                new UiHelper().showExitDialog(IciciCashDepositeOtpActivity.this);
            }
        });

        otpView.setOtpCompletionListener(new OnOtpCompletionListener() {
            @Override
            public void onOtpCompleted(String s) {
                // Hides the keyboard once all digits are entered, then refreshes the next button
                // so that it becomes clickable.
                new UiHelper().hideKeyboard(otpView,IciciCashDepositeOtpActivity.this);
                updateNextButtonState();
            }
        });
        // This must run after init, because setOnClickListener there marks the next button
        // clickable; this call makes it unclickable again while the OTP field is empty.
        updateNextButtonState();
    }

    @Override
    public void onBackPressed() {
        new UiHelper().showExitDialog(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any further onTick or onFinish calls on views of a destroyed activity.
        // The 10-second Timer from onClick is not cancelled here.
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
        super.onDestroy();
    }
}
