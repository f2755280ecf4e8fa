package com.payment.blinkpe.views.moneytransfer.pgpayout;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.payment.blinkpe.app.NetworkUtils;
import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.AppLogger;
import com.payment.blinkpe.utill.ResponseHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.ui.binding.AddBeneficiaryBinding;

/**
 * Adds a bank beneficiary to a payout sender (extra "sender_number"). Validate fetches the account
 * holder's name from the bank; Proceed saves the beneficiary and closes the screen.
 */
public class PGAddBeneficiary extends AppCompatActivity implements ApiCallback {

    private AddBeneficiaryBinding binding;
    private String senderNumber;
    // 1 = account validation, 2 = add beneficiary
    private int requestMode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddBeneficiaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        senderNumber = getIntent().getStringExtra("sender_number");
        binding.toolbarTitle.setText("Add Beneficiary");
        binding.upiBankGroup.setVisibility(View.GONE);

        binding.validateButton.setOnClickListener(v -> {
            if (ResponseHelper.validateRequiredFields(binding.accountNumberInput, binding.ifscInput)) {
                requestMode = 1;
                sendRequest();
            }
        });
        binding.proceedButton.setOnClickListener(v -> {
            if (ResponseHelper.validateRequiredFields(binding.holderNameInput, binding.accountNumberInput,
                    binding.ifscInput, binding.benMobileInput)) {
                requestMode = 2;
                sendRequest();
            }
        });
    }

    private void sendRequest() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "Network connection error", Toast.LENGTH_LONG).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", senderNumber);
        params.put("beneaccount", binding.accountNumberInput.getText().toString());
        params.put("beneifsc", binding.ifscInput.getText().toString());
        if (requestMode == 1) {
            params.put("type", "beneverify");
        } else {
            params.put("type", "addbeneficiary");
            params.put("benename", binding.holderNameInput.getText().toString());
            params.put("benebank", binding.bankNameInput.getText().toString());
            params.put("benemobile", binding.benMobileInput.getText().toString());
        }
        new ApiRequest(this, this, "https://api.payments.example/api/android/dmt/transaction", 1, params, true).execute();
    }

    @Override
    public void onResponse(String response) {
        try {
            String message = ResponseHelper.getResponseMessage(response);
            if (!ResponseHelper.getResponseStatus(response).equalsIgnoreCase("TXN")) {
                binding.bankDetailText.setText(message);
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            } else if (requestMode == 1) {
                JSONObject object = new JSONObject(response);
                binding.holderNameInput.setText(object.getString("benename"));
                binding.bankNameInput.setText(object.getString("benebank"));
                binding.bankDetailText.setText(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Getting unhandled response", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error) {
        AppLogger.log(error);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
