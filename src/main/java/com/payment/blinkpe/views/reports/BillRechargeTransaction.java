package com.payment.blinkpe.views.reports;

import androidx.fragment.app.Fragment;

/**
 * Recharge and bill payment statements (type rechargestatement, billpaystatement).
 */
public class BillRechargeTransaction extends ReportScreen {

    @Override
    protected Fragment createFragment(String title, String type) {
        return new TransactionReportFragment3(title, type);
    }
}
