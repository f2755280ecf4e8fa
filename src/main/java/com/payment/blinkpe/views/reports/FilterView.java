/*
 * Lets the user pick a date range, a status and search text for the report screens, with the dates
 * and search text prefilled from the saved filter. Apply writes all four values to preferences,
 * sets both reload flags in AppState and finishes, so the report screen underneath picks up the
 * filter when it resumes.
 */
package com.payment.blinkpe.views.reports;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.payment.blinkpe.app.AppState;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.PreferenceUtils;

import java.util.Calendar;
import java.util.Locale;

import app.ui.binding.ReportFilterBinding;

/**
 * Report filter: from/to date, status and search text are stored under the FILTER_* keys that the
 * report screens send with their next request, and both reload flags are set (the report
 * fragments read AppState.refreshReports, UpiTransactionReport reads AppState.filterApplied).
 */
public class FilterView extends AppCompatActivity {

    private ReportFilterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.prepareActivity(this);
        binding = ReportFilterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Starts from the filter in force, if any.
        binding.tvFromDate.setText(PreferenceUtils.getString(this, PreferenceUtils.FILTER_FROM_DATE));
        binding.tvToDate.setText(PreferenceUtils.getString(this, PreferenceUtils.FILTER_TO_DATE));
        binding.etSearch.setText(PreferenceUtils.getString(this, PreferenceUtils.FILTER_SEARCH_TEXT));

        binding.tvFromDate.setOnClickListener(v -> pickDate(binding.tvFromDate));
        binding.tvToDate.setOnClickListener(v -> pickDate(binding.tvToDate));
        binding.imgClose.setOnClickListener(v -> finish());
        binding.filterButton.setOnClickListener(v -> applyFilter());
    }

    /** Dates are kept as yyyy-MM-dd, the date part of the rows' created_at. */
    private void pickDate(TextView target) {
        // The picker opens at today's date, not at the date already shown in the field.
        Calendar c = Calendar.getInstance();
        // Calendar months are zero-based, so month index 2 becomes "03". Month and day are padded
        // to two digits, and Locale.ENGLISH keeps the digits ASCII.
        new DatePickerDialog(this, (view, year, month, day) ->
                target.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day)),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private String selectedStatus() {
        // The first checked option wins, tested in this order. With none checked the status is the
        // empty string, which is stored as it is.
        if (binding.rbAccept.isChecked()) return "approved";
        if (binding.rbSuccess.isChecked()) return "success";
        if (binding.rbPending.isChecked()) return "pending";
        if (binding.rbFailed.isChecked()) return "failed";
        if (binding.rbRefunded.isChecked()) return "refunded";
        if (binding.rbReversed.isChecked()) return "reversed";
        return "";
    }

    private void applyFilter() {
        // Empty fields are stored as empty strings, replacing any earlier filter value; only the
        // search text is trimmed.
        PreferenceUtils.putString(this, PreferenceUtils.FILTER_FROM_DATE, binding.tvFromDate.getText().toString());
        PreferenceUtils.putString(this, PreferenceUtils.FILTER_TO_DATE, binding.tvToDate.getText().toString());
        PreferenceUtils.putString(this, PreferenceUtils.FILTER_SEARCH_TEXT, binding.etSearch.getText().toString().trim());
        PreferenceUtils.putString(this, PreferenceUtils.FILTER_STATUS, selectedStatus());
        // The flags are set after the preferences are written, so a screen that reloads when it
        // sees a flag already finds the new values.
        AppState.refreshReports = true;
        AppState.filterApplied = true;
        finish();
    }
}
