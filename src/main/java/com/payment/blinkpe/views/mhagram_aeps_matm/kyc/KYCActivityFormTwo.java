package com.payment.blinkpe.views.mhagram_aeps_matm.kyc;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.payment.blinkpe.views.mhagram_aeps_matm.model.KycFormData;

import app.ui.binding.AepsKycPageBinding;

/**
 * Second page of the KYC form. It gets the details of page one in "data" and hands them back in
 * "data" when the agent leaves it.
 */
public class KYCActivityFormTwo extends AppCompatActivity {

    private KycFormData kycData;

    private void returnData() {
        setResult(RESULT_OK, new Intent().putExtra("data", kycData));
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AepsKycPageBinding binding = AepsKycPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        kycData = getIntent().getParcelableExtra("data");
        if (kycData == null) {
            kycData = new KycFormData();
        }

        binding.btnBack.setOnClickListener(view -> returnData());
        binding.btnProceed.setOnClickListener(view -> returnData());
    }

    @Override
    public void onBackPressed() {
        returnData();
    }
}
