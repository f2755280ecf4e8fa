package com.payment.blinkpe.views.mhagram_aeps_matm;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.views.mhagram_aeps_matm.kyc.KYCActivityFormOne;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.ui.binding.AepsMatmActivityHandlerBinding;

/**
 * Entry of the mhagram AEPS / micro ATM services, opened with "appUserId" and "type". It asks the
 * server for the agent's KYC of that type: with none it takes the agent to the KYC form, passing
 * those extras on; otherwise it shows the server's message.
 */
public class HandlerActivity extends AppCompatActivity implements ApiCallback {

    private AepsMatmActivityHandlerBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AepsMatmActivityHandlerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Map<String, String> params = new HashMap<>();
        params.put("user_id", getIntent().getStringExtra("appUserId"));
        params.put("type", getIntent().getStringExtra("type"));
        new ApiRequest(this, this, "https://partners.example/api/android/mhagram/kyc/status", 1, params, true).execute();
    }

    @Override
    public void onResponse(String response) {
        String kycStatus = "";
        try {
            kycStatus = new JSONObject(response).optString("kycstatus");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ResponseHelper.isSuccessResponse(response) && kycStatus.equals("none")) {
            Intent intent = new Intent(this, KYCActivityFormOne.class);
            intent.putExtras(getIntent());
            startActivity(intent);
            finish();
        } else {
            binding.noDataText.setText(ResponseHelper.getResponseMessage(response));
        }
    }

    @Override
    public void onError(String error) {
        binding.noDataText.setText(error);
    }
}
