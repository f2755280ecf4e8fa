/*
 * Sends the typed mobile number and password to the auth endpoint and routes on the reply: an
 * "otp" status leads to the OTP screen, a success hands the reply to ResponseHelper.saveLoginData,
 * and anything else toasts the server's message. The credentials are kept in fields because the
 * reply arrives later in onResponse, which needs them on both follow-up paths.
 */
package com.payment.blinkpe.views.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.AuthLoginBinding;

import com.payment.blinkpe.R;
import com.payment.blinkpe.app.NetworkUtils;
import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.views.otpview.OTPValidateAuth;
import com.payment.blinkpe.views.signup.SignupActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Login with mobile number and password. A user who needs the OTP step goes on to
 * OTPValidateAuth with the same credentials; otherwise the login data is saved and home opens.
 * The sign-up link opens SignupActivity; once an account is opened there, the server's message shows here.
 */
public class LoginActivity extends AppCompatActivity implements ApiCallback {
    /**
     * Request code for the sign-up screen, checked in onActivityResult.
     */
    private static final int SIGNUP = 1;
    private AuthLoginBinding binding;
    private String mobile, password;

    private Map<String, String> buildParams() {
        Map<String, String> m = new HashMap<>();
        m.put("mobile", mobile);
        m.put("password", password);
        return m;
    }

    private void login() {
        // Stops before reading the fields when a required one is empty.
        if (!ResponseHelper.validateRequiredFields(binding.etUser, binding.etPassword)) {
            return;
        }
        mobile = binding.etUser.getText().toString();
        password = binding.etPassword.getText().toString();
        // Without a connection no request is made and only a toast shows.
        if (NetworkUtils.isNetworkAvailable(this)) {
            new ApiRequest(this, this, "https://partners.example/api/android/auth", 1, buildParams()).execute();
        } else {
            Toast.makeText(this, "Network connection error", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(String response) {
        String status = ResponseHelper.getResponseStatus(response);
        // The "otp" status is checked before the success test, so an OTP reply always goes to the
        // OTP screen.
        if (status.equalsIgnoreCase("otp")) {
            Intent intent = new Intent(this, OTPValidateAuth.class);
            // The OTP screen gets the same credentials that were sent, and MSG carries the
            // server's message.
            intent.putExtra("USER_ID", mobile);
            intent.putExtra("PASSWORD", password);
            intent.putExtra("MSG", ResponseHelper.getResponseMessage(response));
            startActivity(intent);
        } else if (ResponseHelper.isSuccessResponse(response)) {
            ResponseHelper.saveLoginData(mobile, response, this);
        } else {
            Toast.makeText(this, ResponseHelper.getResponseMessage(response), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK that carries data shows its "message" extra; leaving sign-up any other
        // way shows nothing.
        if (requestCode == SIGNUP && resultCode == RESULT_OK && data != null) {
            Toast.makeText(this, data.getStringExtra("message"), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.setupActivity(this);
        binding = AuthLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnLogin.setOnClickListener(v -> login());
        // Opened for a result so the sign-up message comes back to this screen.
        findViewById(R.id.tvSignup).setOnClickListener(v -> startActivityForResult(new Intent(this, SignupActivity.class), SIGNUP));
    }
}
