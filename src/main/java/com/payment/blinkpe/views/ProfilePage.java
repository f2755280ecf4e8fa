/*
 * Copies twelve saved values into the page's views once, in onCreate, with no network call. The
 * fields show whatever login last wrote, and any key never saved shows as empty.
 */
package com.payment.blinkpe.views;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.ProfilePageBinding;

import com.payment.blinkpe.utill.PreferenceUtils;

/**
 * The signed-in user's profile as saved at login.
 */
public class ProfilePage extends AppCompatActivity {

    private String pref(String key) {
        return PreferenceUtils.getPreference(this, key);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProfilePageBinding binding = ProfilePageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvUserName.setText(pref(PreferenceUtils.KEY_NAME));
        binding.tvUserId.setText(pref(PreferenceUtils.KEY_USER_ID));
        // The card title holds the role name rather than a fixed heading.
        binding.tvFirstCardTitle.setText(pref(PreferenceUtils.KEY_ROLE_NAME));
        binding.tvMobile.setText(pref(PreferenceUtils.KEY_MOBILE));
        binding.tvEmail.setText(pref(PreferenceUtils.KEY_EMAIL));
        binding.tvShopName.setText(pref(PreferenceUtils.KEY_SHOP_NAME));
        binding.tvAadhaarCard.setText(pref(PreferenceUtils.KEY_AADHAAR));
        binding.tvPanCard.setText(pref(PreferenceUtils.KEY_PAN));
        binding.tvKYC.setText(pref(PreferenceUtils.KEY_KYC));
        // The parent fields are those saved under the parent keys: name, mobile and role.
        binding.tvParentName.setText(pref(PreferenceUtils.KEY_PARENT_NAME));
        binding.tvParentContact.setText(pref(PreferenceUtils.KEY_PARENT_MOBILE));
        binding.tvParentRole.setText(pref(PreferenceUtils.KEY_PARENT_ROLE));
    }
}
