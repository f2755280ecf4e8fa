/*
 * Shows the add-beneficiary form for payout senders. Its views are handed to the shared
 * AddBeneficiaryScreen logic, which sends requests to the endpoint given in the constructor.
 */
package com.payment.blinkpe.views.moneytransfer.pgpayout;

import android.os.Bundle;
import android.view.View;

import com.payment.blinkpe.views.moneytransfer.AddBeneficiaryScreen;

import app.ui.binding.AddBeneficiaryBinding;

/**
 * Adds a bank beneficiary to a payout sender, on the dmt/transaction endpoint; the layout's UPI/bank
 * choice is not used.
 */
public class PGAddBeneficiary extends AddBeneficiaryScreen {

    public PGAddBeneficiary() {
        super("https://api.payments.example/api/android/dmt/transaction");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AddBeneficiaryBinding binding = AddBeneficiaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUp(binding.toolbarTitle, binding.validateButton, binding.proceedButton, binding.holderNameInput,
                binding.accountNumberInput, binding.ifscInput, binding.bankNameInput, binding.benMobileInput,
                binding.bankDetailText);
        // Hidden so that only the bank account fields are shown and the UPI option is never
        // offered.
        binding.upiBankGroup.setVisibility(View.GONE);
    }
}
