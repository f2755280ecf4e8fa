/*
 * Supplies the report screen's page as a StatementFragment, built with the title and type it is
 * given.
 */
package com.payment.blinkpe.views.reports;

import androidx.fragment.app.Fragment;

/**
 * Main wallet ledger (type accountstatement).
 */
public class WalletStatement extends ReportScreen {

    @Override
    protected Fragment createFragment(String title, String type) {
        return new StatementFragment(title, type);
    }
}
