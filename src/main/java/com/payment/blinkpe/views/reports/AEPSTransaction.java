package com.payment.blinkpe.views.reports;

import androidx.fragment.app.Fragment;

/**
 * AEPS, IAEPS and MATM transactions (type aepsstatement, iaepsstatement, matmstatement).
 */
public class AEPSTransaction extends ReportScreen {

    @Override
    protected Fragment createFragment(String title, String type) {
        return new StatementFragment(title, type);
    }
}
