/*
 * Supplies the money transfer endpoint to AddBeneficiaryScreen. onCreate inflates the view
 * binding, sets it as the content view, and then hands the form views to setUp, which needs them
 * in place before wiring the buttons.
 */
package com.payment.blinkpe.views.moneytransfer;

import android.os.Bundle;

import app.ui.binding.DmtAddBenBinding;

/**
 * Adds a bank beneficiary to a money transfer sender, on the m2money endpoint.
 */
public class DMTAddBeneficiary extends AddBeneficiaryScreen {

    public DMTAddBeneficiary() {
        super("https://api.payments.example/api/android/m2money/dmt");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DmtAddBenBinding binding = DmtAddBenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Bank detail text receives verification results and failure messages.
        setUp(binding.toolbarTitle, binding.btnValidate, binding.btnProceed, binding.etHolderName,
                binding.etAccountNumber, binding.etIFSC, binding.etBankName, binding.etBenMobile, binding.tvBankDetail);
    }
}
