/*
 * Opens the settings actions reached from the home's more button. Each tap starts another screen:
 * lock settings, the PIN entry screen built with newIntent(this, true), the WebViewPAge contact
 * screen, or the referral screen. This screen keeps no state apart from the view binding.
 */
package com.payment.blinkpe.views.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.SettingsBinding;

import com.payment.blinkpe.lockScreenApp.EnterPinActivityLockScreen;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.views.upi.ReferralActivity;

/**
 * Settings from the home's more button: app lock, PIN change, contact page and referral.
 */
public class SettingsActivity extends AppCompatActivity {
    private SettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CommonUtils prepares the activity before the binding's layout is set.
        CommonUtils.setupActivity(this);
        binding = SettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvManageAppLock.setOnClickListener(v -> startActivity(new Intent(this, LockSettings.class)));
        binding.tvPinChange.setOnClickListener(v -> startActivity(EnterPinActivityLockScreen.newIntent(this, true)));
        binding.tvContactUS.setOnClickListener(v -> startActivity(new Intent(this, WebViewPAge.class)));
        // The bottom bar, not a menu row, opens the referral screen.
        binding.bottombar.setOnClickListener(v -> startActivity(new Intent(this, ReferralActivity.class)));
    }
}
