package com.payment.blinkpe;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.UtiPanFormBinding;

/**
 * NSDL PAN card screen (home grid case "NSDL"): shows the PAN application form.
 */
public class UtiPancard extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtiPanFormBinding binding = UtiPanFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbarTitle.setText("NSDL Pan Card");
    }
}
