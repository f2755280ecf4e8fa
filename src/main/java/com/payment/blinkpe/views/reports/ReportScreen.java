package com.payment.blinkpe.views.reports;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.payment.blinkpe.R;
import com.payment.blinkpe.app.AppState;
import com.payment.blinkpe.utill.CommonUtils;

/**
 * A statement screen opened from AllReportsNew with the extras "title" and "type": it shows the
 * report fragment for that statement, rebuilt on every resume (as AllReports does), so a filter
 * chosen in FilterView is applied when the screen comes back.
 */
abstract class ReportScreen extends AppCompatActivity {

    protected String title = "";
    protected String type = "";

    /** The report fragment that lists this statement. */
    protected abstract Fragment createFragment(String title, String type);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.prepareActivity(this);
        setContentView(R.layout.activity_bill_report_list);
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The rebuilt fragment loads with the stored filters itself.
        AppState.refreshReports = false;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_container, createFragment(title, type))
                .commit();
    }
}
