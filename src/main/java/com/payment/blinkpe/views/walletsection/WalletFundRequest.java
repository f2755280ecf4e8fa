/*
 * Sends the details of a bank deposit as a main wallet fund request. onCreate sets the title,
 * prefills the date and wires proceed. Proceed requires all six fields, then sendFundRequest posts
 * them with type "request" to the same endpoint the AEPS and micro ATM payouts use. The server
 * message is shown as a toast, and the screen closes only on a success response.
 */
package com.payment.blinkpe.views.walletsection;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.WalletFundRequestBinding;

import com.payment.blinkpe.app.AppState;
import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.ResponseHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Main wallet fund request: the details of a deposit made to the company's bank account, sent
 * for approval with the TPIN.
 */
public class WalletFundRequest extends AppCompatActivity {
    private WalletFundRequestBinding binding;

    private Map<String, String> requestParams() {
        Map<String, String> params = new HashMap<>();
        // The type "request" keeps this apart from the AEPS and micro ATM payout types on the
        // shared fund request endpoint.
        params.put("type", "request");
        params.put("amount", binding.etAmount.getText().toString());
        params.put("fundbank", binding.etBankName.getText().toString());
        params.put("paymode", binding.etMode.getText().toString());
        params.put("paydate", binding.etDate.getText().toString());
        params.put("ref_no", binding.etRefNo.getText().toString());
        // The TPIN is sent with the request, and the server checks it.
        params.put("pin", binding.etTPin.getText().toString());
        return params;
    }

    private void sendFundRequest() {
        new ApiRequest(new ApiCallback() {
            @Override
            public void onResponse(String JSonResponse) {
                Toast.makeText(WalletFundRequest.this, ResponseHelper.getResponseMessage(JSonResponse), Toast.LENGTH_SHORT).show();
                if (ResponseHelper.isSuccessResponse(JSonResponse)) {
                    finish();
                }
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(WalletFundRequest.this, "" + msg, Toast.LENGTH_SHORT).show();
            }
        }, this, "https://partners.example/api/android/fundrequest", 1, requestParams(), true).execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WalletFundRequestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbarTitle.setText("Wallet Fund Request");
        // Keeps the first ten characters of the formatted current time; substring throws if the
        // pattern gives fewer than ten.
        binding.etDate.setText(AppState.DATE_FORMAT.format(new Date()).substring(0, 10));

        binding.btnProceed.setOnClickListener(v -> {
            // Every field sent to the server, date and TPIN included, must be filled before
            // anything is sent.
            if (ResponseHelper.validateRequiredFields(binding.etAmount, binding.etBankName, binding.etDate,
                    binding.etMode, binding.etRefNo, binding.etTPin)) {
                sendFundRequest();
            }
        });
    }
}
