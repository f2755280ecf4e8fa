/*
 * Raising a complaint takes three steps: the two text fields must pass validation, then the
 * request is built from the intent extras plus the trimmed subject and description, then it is
 * posted. The server's message is always shown. Only a successful reply closes the screen, so
 * after a failure the user can edit the fields and send again.
 */
package com.payment.blinkpe.views.compain;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.payment.blinkpe.app.NetworkUtils;
import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.ResponseHelper;

import java.util.HashMap;
import java.util.Map;

import app.ui.binding.ActivityComplainBinding;

/**
 * Raises a complaint about one transaction. Extras from the report adapters: tranId (the row id),
 * product and the row's status.
 */
public class AppCompain extends AppCompatActivity implements ApiCallback {

    private ActivityComplainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.prepareActivity(this);
        binding = ActivityComplainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnProceed.setOnClickListener(v -> submit());
    }

    private void submit() {
        // When validation fails, nothing is sent.
        if (!ResponseHelper.validateRequiredFields(binding.etSubject, binding.etDes)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Concatenating with "" turns a missing extra into the text "null" rather than a null
        // parameter; the same holds for product and status.
        params.put("id", "" + getIntent().getStringExtra("tranId"));
        params.put("product", "" + getIntent().getStringExtra("product"));
        params.put("status", "" + getIntent().getStringExtra("status"));
        params.put("subject", binding.etSubject.getText().toString().trim());
        params.put("description", binding.etDes.getText().toString().trim());
        if (NetworkUtils.isNetworkAvailable(this)) {
            new ApiRequest(this, this, "https://partners.example/api/android/transaction/complain", 1, params, true).execute();
        } else {
            Toast.makeText(this, "Network connection error", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(String response) {
        Toast.makeText(this, ResponseHelper.getResponseMessage(response), Toast.LENGTH_LONG).show();
        // On failure the screen stays open with the fields still filled in.
        if (ResponseHelper.isSuccessResponse(response)) {
            finish();
        }
    }

    @Override
    public void onError(String error) {
        // Network or request errors leave the form as it was so it can be resent.
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }
}
