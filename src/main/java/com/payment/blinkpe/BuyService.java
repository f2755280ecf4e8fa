/*
 * Shows a service name and amount taken from the launching Intent and lets the user pay for it
 * from the wallet or through a Paytm payment page. With the wallet option checked, Proceed posts
 * the service id to the server, toasts the reply's message and closes the screen. Otherwise it
 * opens the payment page for a result, and closes once that page sends back a message.
 */
package com.payment.blinkpe;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.ActivityBuyServiceBinding;

import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.AppLogger;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.views.payment_gateway.paytm.PaytmPaymentPageActivity;

import java.util.HashMap;
import java.util.Map;

public class BuyService extends AppCompatActivity {
    private ActivityBuyServiceBinding binding;
    /**
     * All three are overwritten with the launching Intent's extras in onCreate, so any extra that
     * was not passed becomes null here.
     */
    String serviceId = "", amount = "", serviceName = "";

    /**
     * The serviceId read in onCreate is the only per-purchase value sent for a wallet payment.
     */
    private Map<String, String> walletParams() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "wallet");
        params.put("serviceid", serviceId);
        return params;
    }

    private void payServiceCharge() {
        new ApiRequest(new ApiCallback() {
            @Override
            public void onResponse(String JSonResponse) {
                // The screen closes after any response, whatever the message says.
                Toast.makeText(BuyService.this, ResponseHelper.getResponseMessage(JSonResponse), Toast.LENGTH_SHORT).show();
                BuyService.this.finish();
            }

            @Override
            public void onError(String msg) {

            }
        }, this, "https://api.payments.example/api/android/payservicecharge", 1, walletParams(), true).execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code passed to startActivityForResult for the payment page.
        if (requestCode == 100) {
            try {
                // If the payment page returns no Intent, data is null and the exception is caught
                // below, so the screen stays open.
                String msg = data.getStringExtra("message");
                // Only a valid message closes this screen; without one the user stays here.
                if (CommonUtils.isValidString(msg)) {
                    AppLogger.logMessage(msg);
                    Toast.makeText(BuyService.this, "" + msg, Toast.LENGTH_SHORT).show();
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBuyServiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        amount = getIntent().getStringExtra("amount");
        serviceName = getIntent().getStringExtra("service");
        serviceId = getIntent().getStringExtra("serviceId");

        binding.tvService.setText(serviceName);
        binding.tvAmount.setText("₹ " + amount);

        binding.btnProceed.setOnClickListener(v -> {
            if (binding.rbWallet.isChecked())
                payServiceCharge();
            else {
                Intent intent = new Intent(this, PaytmPaymentPageActivity.class);
                intent.putExtra("amount", amount);
                intent.putExtra("reason", serviceName);
                intent.putExtra("reasonExplain", "Service fee payment");
                intent.putExtra("paymentType", "3");
                intent.putExtra("serviceId", serviceId);
                // The code 100 must match the check in onActivityResult, or the returned message
                // is never handled.
                startActivityForResult(intent, 100);
            }
        });
    }
}
