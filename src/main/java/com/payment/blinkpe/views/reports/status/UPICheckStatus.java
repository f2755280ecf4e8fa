package com.payment.blinkpe.views.reports.status;

import java.util.HashMap;
import java.util.Map;

/**
 * Status of a UPI transfer, which the UPI report knows by its txnId only.
 */
public class UPICheckStatus extends CheckStatus {

    @Override
    protected String statusUrl() {
        return "https://api.upiapp.example/api/android/transaction/status";
    }

    @Override
    protected Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "upi");
        params.put("txnid", "" + getIntent().getStringExtra("txnId"));
        return params;
    }
}
