package com.payment.blinkpe.views.reports;

import androidx.fragment.app.Fragment;

/**
 * Main wallet fund requests (type fundrequest).
 */
public class MainWalletFundReqStatement extends ReportScreen {

    @Override
    protected Fragment createFragment(String title, String type) {
        return new TransactionReportFragment(title, type);
    }
}
