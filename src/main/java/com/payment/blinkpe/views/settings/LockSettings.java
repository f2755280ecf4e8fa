/*
 * Screen for the app-lock setting. A switch stores whether the lock is on under
 * PreferenceUtils.LOCK_KEY, and a row opens the PIN entry screen to change the PIN. The switch is
 * set from the stored value before its listener is attached, so only the user's toggles write the
 * preference.
 */
package com.payment.blinkpe.views.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.payment.blinkpe.R;
import com.payment.blinkpe.lockScreenApp.EnterPinActivityLockScreen;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.PreferenceUtils;

public class LockSettings extends AppCompatActivity {
    private ImageView backButton;
    private RelativeLayout pinChangeLayout;
    private SwitchCompat lockSwitch;
    private TextView toolbarTitle;

    private void onLockToggled(CompoundButton buttonView,
                               boolean isChecked) {
        if (isChecked){
            // On is stored as the string "1" and off as an empty string, not as a boolean; init
            // turns it back into a boolean through CommonUtils.toBoolean.
            PreferenceUtils.saveString(this, PreferenceUtils.LOCK_KEY,"1");
        }else {
            PreferenceUtils.saveString(this, PreferenceUtils.LOCK_KEY,"");
        }

    }

    private void openChangePin(View view) {
        startActivity(EnterPinActivityLockScreen.newIntent(this,true));
    }

    private void closeScreen(View view) {
        finish();
    }

    private void init() {
        this.backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(v -> closeScreen(v));
        this.lockSwitch = findViewById(R.id.switchBtn);
        this.toolbarTitle = findViewById(R.id.toolbartext);
        this.toolbarTitle.setText("Manage App Lock");
        this.pinChangeLayout = findViewById(R.id.secChangePin);

        // Set before the listener below is attached, so restoring the saved state does not call
        // onLockToggled and rewrite the preference.
        lockSwitch.setChecked(CommonUtils.toBoolean(PreferenceUtils.getString(this,PreferenceUtils.LOCK_KEY)));

        lockSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onLockToggled(buttonView,isChecked));
        pinChangeLayout.setOnClickListener(view -> openChangePin(view));


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_lock_options);
        init();

    }
}
