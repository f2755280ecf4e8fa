package com.payment.blinkpe;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.ui.binding.MainHomeTwoBinding;

import com.payment.blinkpe.design_two.fragment.HomeFragment;
import com.payment.blinkpe.design_two.fragment.ProfileOptionListFragment;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.views.allservices_search.AllServicesSearch;
import com.payment.blinkpe.views.commission.CommitionListActivity;
import com.payment.blinkpe.views.reports.AllReportsNew;
import com.payment.blinkpe.views.settings.SettingsActivity;

/**
 * Home: shows HomeFragment or the profile menu in the frame container; the bottom bar opens the
 * reports, the commission chart, the settings and (its middle button) the service search.
 */
public class MainActivityMintra extends AppCompatActivity {
    private MainHomeTwoBinding binding;

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.setupActivity(this);
        binding = MainHomeTwoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showFragment(new HomeFragment());

        binding.ivHome.setOnClickListener(v -> showFragment(new HomeFragment()));
        binding.btnProfile.setOnClickListener(v -> showFragment(new ProfileOptionListFragment()));
        binding.btnReports.setOnClickListener(v -> startActivity(new Intent(this, AllReportsNew.class).putExtra("title", "Reports")));
        binding.btnProfit.setOnClickListener(v -> startActivity(new Intent(this, CommitionListActivity.class)));
        binding.btnMore.setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));
        binding.fabButton.setOnClickListener(v -> startActivity(new Intent(this, AllServicesSearch.class)));
    }

    /**
     * Fragments that start a screen through this activity (HomeFragment's QR scan) get its result
     * here, so every result is passed on to the fragments shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ResponseHelper.showMicroAtmResult(this, requestCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
