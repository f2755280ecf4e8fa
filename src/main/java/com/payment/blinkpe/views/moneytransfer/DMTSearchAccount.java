package com.payment.blinkpe.views.moneytransfer;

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

import app.ui.binding.MintraDmtAccountSearchBinding;

/**
 * Money transfer (dmtType "MDmt") sender search: the sender's mobile is looked up; a known sender opens the
 * beneficiary list, an unknown one ("RNF") is registered with name and pin code first.
 */
public class DMTSearchAccount extends AppCompatActivity implements ApiCallback {

    private MintraDmtAccountSearchBinding binding;
    private String dmtType;
    // 1 = sender lookup, 2 = sender registration
    private int requestMode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MintraDmtAccountSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        dmtType = getIntent().getStringExtra("dmtType");
        binding.toolbarTitle.setText("Money Transfer");
        showRegistration(false);

        binding.proceedButton.setOnClickListener(this::onProceedClicked);
    }

    private void showRegistration(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        binding.etFirstName.setVisibility(visibility);
        binding.etLastName.setVisibility(visibility);
        binding.etPincode.setVisibility(visibility);
    }

    private void onProceedClicked(View view) {
        if (binding.etMobile.getText().toString().length() != 10) {
            binding.etMobile.setError("Enter 10 digit mobile number");
            return;
        }
        if (requestMode == 2 && !ResponseHelper.validateRequiredFields(binding.etFirstName, binding.etLastName, binding.etPincode)) {
            return;
        }
        sendRequest("https://api.payments.example/api/android/m2money/dmt", true);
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
        params.put("mobile", binding.etMobile.getText().toString());
        if (requestMode == 1) {
            params.put("type", "verification");
        } else {
            params.put("type", "registration");
            params.put("fname", binding.etFirstName.getText().toString());
            params.put("lname", binding.etLastName.getText().toString());
            params.put("pincode", binding.etPincode.getText().toString());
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
                Intent intent = new Intent(this, DMTBeneficiaryList.class);
                intent.putExtra("sender_name", data.getString("name"));
                intent.putExtra("sender_number", data.getString("mobile"));
                intent.putExtra("dmtType", dmtType);
                startActivity(intent);
                requestMode = 1;
                showRegistration(false);
                binding.bankDetail.setText("");
            } else if (status.equalsIgnoreCase("RNF")) {
                // Unknown sender: the next Proceed registers the number
                requestMode = 2;
                showRegistration(true);
                binding.bankDetail.setText(message);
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
