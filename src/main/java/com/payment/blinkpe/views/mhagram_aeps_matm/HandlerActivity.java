package com.payment.blinkpe.views.mhagram_aeps_matm;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.payment.blinkpe.views.mhagram_aeps_matm.kyc.KYCActivityFormOne;

import app.ui.binding.AepsMatmActivityHandlerBinding;

/**
 * Entry of the mhagram AEPS / micro ATM services, opened with "appUserId" and "type". It takes the
 * agent to the KYC form, passing those extras on.
 */
public class HandlerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AepsMatmActivityHandlerBinding binding = AepsMatmActivityHandlerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = new Intent(this, KYCActivityFormOne.class);
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }
}
