package com.payment.blinkpe.views.moneytransfer.pgpayout;

import android.os.Bundle;
import android.view.View;

import com.payment.blinkpe.views.moneytransfer.SenderSearchScreen;

import app.ui.binding.DmtAccountSearchBinding;

/**
 * Payout (dmtType "PDmt") sender search, on the dmt/transaction endpoint; a known sender opens
 * PGBeneficiaryList. The layout's OTP, Aadhaar and device views are not used.
 */
public class PGSearchAccount extends SenderSearchScreen {

    public PGSearchAccount() {
        super("https://api.payments.example/api/android/dmt/transaction", PGBeneficiaryList.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DmtAccountSearchBinding binding = DmtAccountSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbarTitle.setText("Payout");
        setUp(binding.proceedButton, binding.mobileInput, binding.nameInput, binding.lastNameInput, binding.pinCodeInput,
                binding.bankDetailText);
        binding.otpInput.setVisibility(View.GONE);
        binding.aadhaarNumberInput.setVisibility(View.GONE);
        binding.resendText.setVisibility(View.GONE);
        binding.deviceText.setVisibility(View.GONE);
    }
}
