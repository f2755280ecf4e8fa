/*
 * Gives SenderSearchScreen the money transfer endpoint and DMTBeneficiaryList as the screen for a
 * known sender. onCreate sets the title and passes the binding's views to setUp. The content view
 * is set first because setUp hides the registration fields at once.
 */
package com.payment.blinkpe.views.moneytransfer;

import android.os.Bundle;

import app.ui.binding.MintraDmtAccountSearchBinding;

/**
 * Money transfer (dmtType "MDmt") sender search, on the m2money endpoint; a known sender opens
 * DMTBeneficiaryList.
 */
public class DMTSearchAccount extends SenderSearchScreen {

    public DMTSearchAccount() {
        super("https://api.payments.example/api/android/m2money/dmt", DMTBeneficiaryList.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MintraDmtAccountSearchBinding binding = MintraDmtAccountSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbarTitle.setText("Money Transfer");
        setUp(binding.proceedButton, binding.etMobile, binding.etFirstName, binding.etLastName, binding.etPincode,
                binding.bankDetail);
    }
}
