/*
 * Lock-screen activity that either stores a new PIN or checks an entered PIN against the saved
 * one. onCreate picks the mode, links the PinLockView to its IndicatorDots and routes each
 * completed PIN to onPinEntered. A matching PIN opens MainActivityMintra and closes this screen,
 * while a wrong one shows a message and clears the pad.
 */
package com.payment.blinkpe.lockScreenApp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.EnterPinBinding;

import com.payment.blinkpe.MainActivityMintra;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.PreferenceUtils;

/**
 * App lock PIN: sets a new PIN (change mode, or when none is set yet) or checks the PIN before
 * the home screen opens.
 */
public class EnterPinActivityLockScreen extends AppCompatActivity {
    private static final String EXTRA_CHANGE_PIN = "changePin";
    private static final String KEY_PIN = "lock_pin";

    private EnterPinBinding binding;
    /**
     * True when the screen saves the entered PIN instead of comparing it; it is fixed once in
     * onCreate.
     */
    private boolean setPin;

    public static Intent newIntent(Context context, boolean changePin) {
        return new Intent(context, EnterPinActivityLockScreen.class).putExtra(EXTRA_CHANGE_PIN, changePin);
    }

    private void onPinEntered(String pin) {
        if (setPin) {
            // There is no confirmation entry: the first complete PIN is saved as it is, and the
            // screen finishes without opening the home screen.
            PreferenceUtils.save(this, KEY_PIN, pin);
            Toast.makeText(this, "PIN saved", Toast.LENGTH_SHORT).show();
            finish();
        } else if (pin.equals(PreferenceUtils.getPreference(this, KEY_PIN))) {
            startActivity(new Intent(this, MainActivityMintra.class));
            finish();
        } else {
            binding.attempts.setText("Wrong PIN, please try again");
            binding.pinLockView.resetPinLockView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EnterPinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Set mode is used when the caller asked for a change, or when no PIN is saved yet; null,
        // empty or the text "null" all count as none.
        setPin = getIntent().getBooleanExtra(EXTRA_CHANGE_PIN, false)
                || !CommonUtils.isNotEmpty(PreferenceUtils.getPreference(this, KEY_PIN));
        binding.title.setText(setPin ? "Enter a new 4 digit PIN" : "Enter your PIN");
        binding.pinLockView.attachIndicatorDots(binding.indicatorDots);
        binding.pinLockView.setPinLockListener(this::onPinEntered);
    }
}
