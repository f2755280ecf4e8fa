/*
 * Fills the page's text views from values saved in PreferenceUtils when the screen is created. The
 * profile layout's views are reused here: tvMobile shows the account number, tvShopName the bank
 * and tvEmail the IFSC. A value that was never saved shows as an empty field.
 */
package com.payment.blinkpe.views;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.BankPageNewBinding;

import com.payment.blinkpe.utill.PreferenceUtils;

/**
 * The bank account saved at login: holder, account number, bank and IFSC.
 */
public class BankAccountPage extends AppCompatActivity {

    /**
     * Every field comes from the shared store; an unsaved key gives "".
     */
    private String pref(String key) {
        return PreferenceUtils.getPreference(this, key);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BankPageNewBinding binding = BankPageNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvFirstCardTitle.setText("Bank Account");
        binding.tvUserName.setText(pref(PreferenceUtils.KEY_NAME));
        binding.tvMobile.setText(pref(PreferenceUtils.KEY_ACCOUNT));
        binding.tvShopName.setText(pref(PreferenceUtils.KEY_BANK));
        binding.tvEmail.setText(pref(PreferenceUtils.KEY_IFSC));
    }
}
