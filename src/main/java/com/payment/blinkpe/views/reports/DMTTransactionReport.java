/*
 * Shows the money transfer statement in the AEPS report fragment for the given title and type.
 */
package com.payment.blinkpe.views.reports;

import androidx.fragment.app.Fragment;

/**
 * Money transfer statement (type pdmtstatement).
 */
public class DMTTransactionReport extends ReportScreen {

    @Override
    protected Fragment createFragment(String title, String type) {
        return new AepsReportFragment(title, type);
    }
}
