/*
 * Sends a payout request from the AEPS or micro ATM wallet to the fund request endpoint. onCreate
 * picks the wallet from the activity_type extra and sets the title. It also fills the bank fields
 * from saved preferences and starts with the wallet option, bank section hidden. The two radio
 * buttons only toggle that section; requestParams reads which one is checked when the request is
 * built. Proceed requires amount and TPIN, then sendRequest posts the parameters and closes the
 * screen on a success response.
 */
package com.payment.blinkpe.views.walletsection;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.AepsMatmFundRequestBinding;

import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.PreferenceUtils;
import com.payment.blinkpe.utill.ResponseHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Moves money out of the AEPS wallet (extra activity_type "aeps") or the micro ATM wallet
 * ("matm"): to the main wallet, or to the bank account saved in the profile.
 */
public class AepsMatmWalletReqest extends AppCompatActivity {
    private AepsMatmFundRequestBinding binding;
    /**
     * Stays "aeps" unless a non-empty activity_type extra replaces it in onCreate.
     */
    private String activityType = "aeps";

    private Map<String, String> requestParams() {
        Map<String, String> params = new HashMap<>();
        // The wallet and the destination join into one type: "matm" with bank checked gives
        // "matmbank", while "aeps" with wallet checked gives "aepswallet".
        params.put("type", activityType + (binding.rbBank.isChecked() ? "bank" : "wallet"));
        params.put("amount", binding.etAmount.getText().toString());
        params.put("pin", binding.etTPin.getText().toString());
        // Bank details are sent only for the bank option, so the prefilled fields are ignored for
        // a wallet transfer.
        if (binding.rbBank.isChecked()) {
            params.put("account", binding.etAccount.getText().toString());
            params.put("bank", binding.etBankName.getText().toString());
            params.put("ifsc", binding.etIFSC.getText().toString());
            params.put("mode", binding.etMode.getText().toString());
        }
        return params;
    }

    private void sendRequest() {
        // The callback is anonymous, so this activity does not implement ApiCallback itself.
        new ApiRequest(new ApiCallback() {
            @Override
            public void onResponse(String JSonResponse) {
                // The server message is shown on both outcomes; only success closes the screen, so
                // a failed request can be edited and sent again.
                Toast.makeText(AepsMatmWalletReqest.this, ResponseHelper.getResponseMessage(JSonResponse), Toast.LENGTH_SHORT).show();
                if (ResponseHelper.isSuccessResponse(JSonResponse)) {
                    finish();
                }
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(AepsMatmWalletReqest.this, "" + msg, Toast.LENGTH_SHORT).show();
            }
        }, this, "https://partners.example/api/android/fundrequest", 1, requestParams(), true).execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AepsMatmFundRequestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Only a valid value replaces the default, so a missing extra keeps the AEPS wallet.
        if (CommonUtils.isValidString(getIntent().getStringExtra("activity_type"))) {
            activityType = getIntent().getStringExtra("activity_type");
        }
        // Any type other than "matm", in any case, gets the AEPS title.
        binding.toolbarTitle.setText(activityType.equalsIgnoreCase("matm") ? "Micro ATM Wallet Request" : "AEPS Wallet Request");

        // Prefilled from the saved profile, and still editable before sending.
        binding.etAccount.setText(PreferenceUtils.getPreference(this, PreferenceUtils.KEY_ACCOUNT));
        binding.etBankName.setText(PreferenceUtils.getPreference(this, PreferenceUtils.KEY_BANK));
        binding.etIFSC.setText(PreferenceUtils.getPreference(this, PreferenceUtils.KEY_IFSC));
        // IMPS is only the starting text; whatever the field holds is sent as mode.
        binding.etMode.setText("IMPS");

        // The wallet option starts checked, so the hidden bank section matches the state
        // requestParams reads.
        binding.rbWallet.setChecked(true);
        binding.secBank.setVisibility(View.GONE);
        binding.rbWallet.setOnClickListener(v -> binding.secBank.setVisibility(View.GONE));
        binding.rbBank.setOnClickListener(v -> binding.secBank.setVisibility(View.VISIBLE));

        binding.btnProceed.setOnClickListener(v -> {
            // Only amount and TPIN are required; the bank fields are not checked even when bank is
            // chosen.
            if (ResponseHelper.validateRequiredFields(binding.etAmount, binding.etTPin)) {
                sendRequest();
            }
        });
    }
}
