/*
 * Activity that finishes a login by posting the mobile number and password from its intent, and
 * optionally an entered OTP, to one auth endpoint through ApiRequest, with replies coming back
 * through the ApiCallback methods. Both buttons share the sendOtp flag: resend clears it so only
 * the credentials are posted, and proceed sets it so the typed OTP is added. A reply whose status
 * is "otp" clears the OTP box, while any other status passes the response to
 * ResponseHelper.saveLoginData.
 */
package com.payment.blinkpe.views.otpview;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.payment.blinkpe.R;
import com.payment.blinkpe.app.NetworkUtils;
import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.utill.CommonUtils;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.HashMap;
import java.util.Map;

public class OTPValidateAuth extends AppCompatActivity implements ApiCallback {

    private String userId, password;
    private String message, placeholder;
    // 1 when the entered OTP is sent along with the credentials
    private int sendOtp = 0;
    private Button proceedButton, resendButton;
    private String authUrl;
    private OtpTextView otpView;
    private Context context;
    private TextView titleView;

    private void sendRequest(String url) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The parameters are built here from the current sendOtp value, so each click handler
            // must set the flag before calling this.
            new ApiRequest(this, this, url, 1, buildParams()).execute();
        } else {
            Toast.makeText(this, "Network connection error", Toast.LENGTH_LONG).show();
        }
    }

    private Map<String, String> buildParams() {
        Map<String, String> m = new HashMap<>();
        m.put("mobile", userId);
        m.put("password", password);
        // With sendOtp at 0 the map holds two entries, mobile and password; at 1 it also holds
        // otp, taken from the view's current text.
        if (sendOtp == 1) {
            m.put("otp", otpView.getOTP());
        }
        return m;
    }

    private void init() {
        context = this;
        userId = getIntent().getStringExtra("USER_ID");
        password = getIntent().getStringExtra("PASSWORD");
        message = getIntent().getStringExtra("MSG");
        otpView = findViewById(R.id.otp_view);
        proceedButton = findViewById(R.id.btnProceed);
        resendButton = findViewById(R.id.btnResend);
        titleView = findViewById(R.id.title);
        titleView.setText(message);
    }

    @Override
    public void onResponse(String response) {
        String message = ResponseHelper.getResponseStatus(response);
        // The match ignores case, so "OTP" also clears the box for a new entry.
        if (message.equalsIgnoreCase("otp")) {
            otpView.setOTP("");
        } else {
            ResponseHelper.saveLoginData(userId, response, this);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.setupActivity(this);
        setContentView(R.layout.otp_validate_view);
        // init must follow setContentView, because findViewById only finds views in the inflated
        // layout.
        init();
        authUrl = "https://partners.example/api/android/auth";
        resendButton.setOnClickListener(v -> {
            sendOtp = 0;
            sendRequest(authUrl);
        });
        proceedButton.setOnClickListener(v -> {
            sendOtp = 1;
            sendRequest(authUrl);
        });
    }

    @Override
    public void onError(String msg) {
        // An error only shows a toast and leaves sendOtp at its last value.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
