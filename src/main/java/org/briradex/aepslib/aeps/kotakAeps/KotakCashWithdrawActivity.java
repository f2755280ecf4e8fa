package org.briradex.aepslib.aeps.kotakAeps;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.briradex.aepslib.R;

/**
 * Kotak cash withdrawal screen that the Kotak receipts return to. It shows the customer it was opened for
 * ("customerName", "edit_mobile_verify"); the cross closes it.
 */
public class KotakCashWithdrawActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kotak_aeps);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        ((TextView) findViewById(R.id.tv_customerName)).setText("Welcome " + getIntent().getStringExtra("customerName") + " !");
        ((TextView) findViewById(R.id.tv_custMobileNo)).setText("" + getIntent().getStringExtra("edit_mobile_verify"));
        findViewById(R.id.cross).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
