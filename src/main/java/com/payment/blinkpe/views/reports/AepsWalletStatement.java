package com.payment.blinkpe.views.reports;

import androidx.fragment.app.Fragment;

/**
 * AEPS and MATM wallet ledgers (type awalletstatement, matmwalletstatement).
 */
public class AepsWalletStatement extends ReportScreen {

    @Override
    protected Fragment createFragment(String title, String type) {
        return new StatementFragment(title, type);
    }
}
