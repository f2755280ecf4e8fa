package com.payment.blinkpe.views.reports;

import androidx.fragment.app.Fragment;

/**
 * Main wallet fund requests (type fundrequest); also a member's wallet statements (accountstatement,
 * awalletstatement) for MemberListAll, with the member's id as the extra "agentid".
 */
public class MainWalletFundReqStatement extends ReportScreen {

    @Override
    protected Fragment createFragment(String title, String type) {
        return new TransactionReportFragment(title, type);
    }
}
