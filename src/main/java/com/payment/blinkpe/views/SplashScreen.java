package com.payment.blinkpe.views;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.payment.blinkpe.MainActivityMintra;
import com.payment.blinkpe.lockScreenApp.EnterPinActivityLockScreen;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.PreferenceUtils;
import com.payment.blinkpe.views.login.LoginActivity;

/**
 * Launcher: a signed-in user (user id and app token saved at login) goes to the home screen (through
 * the PIN screen when the app lock is on), anyone else to the login screen.
 */
public class SplashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.setupActivity(this);
        String userId = PreferenceUtils.getPreference(this, PreferenceUtils.KEY_USER_ID);
        String appToken = PreferenceUtils.getPreference(this, PreferenceUtils.KEY_APP_TOKEN);
        if (CommonUtils.isNotEmpty(userId) && CommonUtils.isNotEmpty(appToken)) {
            // With the app lock on, the PIN screen comes first and opens home.
            if (CommonUtils.toBoolean(PreferenceUtils.getPreference(this, PreferenceUtils.LOCK_KEY))) {
                startActivity(EnterPinActivityLockScreen.newIntent(this, false));
            } else {
                startActivity(new Intent(this, MainActivityMintra.class));
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }
}
