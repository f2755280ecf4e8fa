package com.payment.blinkpe.views.moneytransfer.pgpayout;

import android.content.Intent;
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

import app.ui.binding.DmtAccountSearchBinding;

/**
 * Payout (dmtType "PDmt") sender search: the sender's mobile is looked up; a known sender opens the
 * beneficiary list, an unknown one ("RNF") is registered with name and pin code first.
 */
public class PGSearchAccount extends AppCompatActivity implements ApiCallback {

    private DmtAccountSearchBinding binding;
    private String dmtType;
    // 1 = sender lookup, 2 = sender registration
    private int requestMode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DmtAccountSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        dmtType = getIntent().getStringExtra("dmtType");
        binding.toolbarTitle.setText("Payout");
        showRegistration(false);
        binding.otpInput.setVisibility(View.GONE);
        binding.aadhaarNumberInput.setVisibility(View.GONE);
        binding.resendText.setVisibility(View.GONE);
        binding.deviceText.setVisibility(View.GONE);

        binding.proceedButton.setOnClickListener(this::onProceedClicked);
    }

    private void showRegistration(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        binding.nameInput.setVisibility(visibility);
        binding.lastNameInput.setVisibility(visibility);
        binding.pinCodeInput.setVisibility(visibility);
    }

    private void onProceedClicked(View view) {
        if (binding.mobileInput.getText().toString().length() != 10) {
            binding.mobileInput.setError("Enter 10 digit mobile number");
            return;
        }
        if (requestMode == 2 && !ResponseHelper.validateRequiredFields(binding.nameInput, binding.lastNameInput, binding.pinCodeInput)) {
            return;
        }
        sendRequest("https://api.payments.example/api/android/dmt/transaction", true);
    }

    private void sendRequest(String url, boolean showLoader) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            new ApiRequest(this, this, url, 1, buildParams(), showLoader).execute();
        } else {
            Toast.makeText(this, "Network connection error", Toast.LENGTH_LONG).show();
        }
    }

    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", binding.mobileInput.getText().toString());
        if (requestMode == 1) {
            params.put("type", "verification");
        } else {
            params.put("type", "registration");
            params.put("fname", binding.nameInput.getText().toString());
            params.put("lname", binding.lastNameInput.getText().toString());
            params.put("pincode", binding.pinCodeInput.getText().toString());
        }
        return params;
    }

    @Override
    public void onResponse(String response) {
        try {
            String status = ResponseHelper.getResponseStatus(response);
            String message = ResponseHelper.getResponseMessage(response);

            if (status.equalsIgnoreCase("TXN")) {
                JSONObject data = new JSONObject(response).getJSONObject("data");
                Intent intent = new Intent(this, PGBeneficiaryList.class);
                intent.putExtra("sender_name", data.getString("name"));
                intent.putExtra("sender_number", data.getString("mobile"));
                intent.putExtra("dmtType", dmtType);
                startActivity(intent);
                requestMode = 1;
                showRegistration(false);
                binding.bankDetailText.setText("");
            } else if (status.equalsIgnoreCase("RNF")) {
                // Unknown sender: the next Proceed registers the number
                requestMode = 2;
                showRegistration(true);
                binding.bankDetailText.setText(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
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
