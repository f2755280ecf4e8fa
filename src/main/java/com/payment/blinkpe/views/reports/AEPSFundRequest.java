package com.payment.blinkpe.views.reports;

import androidx.fragment.app.Fragment;

/**
 * AEPS and MATM settlement requests (type aepsfundrequest, matmfundrequest).
 */
public class AEPSFundRequest extends ReportScreen {

    @Override
    protected Fragment createFragment(String title, String type) {
        return new StatementFragment(title, type);
    }
}
