package com.payment.blinkpe.views.moneytransfer;

import android.os.Bundle;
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

import app.ui.binding.DmtAddBenBinding;

/**
 * Adds a bank beneficiary to a money transfer sender (extra "sender_number"). Validate fetches the account
 * holder's name from the bank; Proceed saves the beneficiary and closes the screen.
 */
public class DMTAddBeneficiary extends AppCompatActivity implements ApiCallback {

    private DmtAddBenBinding binding;
    private String senderNumber;
    // 1 = account validation, 2 = add beneficiary
    private int requestMode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DmtAddBenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        senderNumber = getIntent().getStringExtra("sender_number");
        binding.toolbarTitle.setText("Add Beneficiary");

        binding.btnValidate.setOnClickListener(v -> {
            if (ResponseHelper.validateRequiredFields(binding.etAccountNumber, binding.etIFSC)) {
                requestMode = 1;
                sendRequest();
            }
        });
        binding.btnProceed.setOnClickListener(v -> {
            if (ResponseHelper.validateRequiredFields(binding.etHolderName, binding.etAccountNumber,
                    binding.etIFSC, binding.etBenMobile)) {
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
        params.put("beneaccount", binding.etAccountNumber.getText().toString());
        params.put("beneifsc", binding.etIFSC.getText().toString());
        if (requestMode == 1) {
            params.put("type", "beneverify");
        } else {
            params.put("type", "addbeneficiary");
            params.put("benename", binding.etHolderName.getText().toString());
            params.put("benebank", binding.etBankName.getText().toString());
            params.put("benemobile", binding.etBenMobile.getText().toString());
        }
        new ApiRequest(this, this, "https://api.payments.example/api/android/m2money/dmt", 1, params, true).execute();
    }

    @Override
    public void onResponse(String response) {
        try {
            String message = ResponseHelper.getResponseMessage(response);
            if (!ResponseHelper.getResponseStatus(response).equalsIgnoreCase("TXN")) {
                binding.tvBankDetail.setText(message);
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            } else if (requestMode == 1) {
                JSONObject object = new JSONObject(response);
                binding.etHolderName.setText(object.getString("benename"));
                binding.etBankName.setText(object.getString("benebank"));
                binding.tvBankDetail.setText(message);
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
