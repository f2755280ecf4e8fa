/*
 * Resets the transaction PIN with two server calls that share one callback. Opening the screen, or
 * tapping resend, requests an OTP, and Proceed sends the OTP together with the new PIN. The
 * requestType field records which call was sent last, and both buildParams and onResponse read it,
 * so it must be set before sendRequest runs. A successful OTP reply puts the server message in the
 * title, and a successful reset closes the screen.
 */
package com.payment.blinkpe.views.otpview;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.payment.blinkpe.app.NetworkUtils;
import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.ResponseHelper;

import java.util.HashMap;
import java.util.Map;

import app.ui.binding.OtpResetPinBinding;

/**
 * TPIN reset: an OTP is sent to the registered mobile when the screen opens (and on resend); the
 * OTP with the new pin and its confirmation sets the new TPIN.
 */
public class OTPPinReset extends AppCompatActivity implements ApiCallback {
    private OtpResetPinBinding binding;
    // 0 for the OTP request, 1 for the reset
    private int requestType = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.setupWindow(this);
        binding = OtpResetPinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.setText("Reset TPIN");
        binding.btnResend.setOnClickListener(v -> sendOtp());
        binding.btnProceed.setOnClickListener(v -> {
            // All three fields must be filled before the PINs are compared. If they differ, the
            // confirm field is marked and nothing is sent.
            if (ResponseHelper.validateRequiredFields(binding.etOTP, binding.etPin, binding.etConfirmPin)) {
                if (!binding.etPin.getText().toString().equals(binding.etConfirmPin.getText().toString())) {
                    binding.etConfirmPin.setError("Pin and confirm pin does not match");
                    return;
                }
                requestType = 1;
                sendRequest("https://api.service.example/api/android/tpin/reset");
            }
        });
        sendOtp();
    }

    private void sendOtp() {
        requestType = 0;
        sendRequest("https://api.service.example/api/android/tpin/getotp");
    }

    private void sendRequest(String url) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            new ApiRequest(this, this, url, 1, buildParams(), true).execute();
        } else {
            Toast.makeText(this, "Network connection error", Toast.LENGTH_LONG).show();
        }
    }

    private Map<String, String> buildParams() {
        // The OTP request sends an empty map; only the reset carries otp and the new pin.
        Map<String, String> params = new HashMap<>();
        if (requestType == 1) {
            params.put("otp", binding.etOTP.getText().toString());
            params.put("pin", binding.etPin.getText().toString());
        }
        return params;
    }

    @Override
    public void onResponse(String response) {
        // The server message is shown for success and failure alike. On failure the screen stays
        // as it is, so the user can retry.
        String message = ResponseHelper.getResponseMessage(response);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        if (!ResponseHelper.isSuccessResponse(response)) {
            return;
        }
        if (requestType == 0) {
            binding.title.setText(message);
        } else {
            finish();
        }
    }

    @Override
    public void onError(String msg) {
        // The concatenation turns a null message into the text "null".
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }
}
