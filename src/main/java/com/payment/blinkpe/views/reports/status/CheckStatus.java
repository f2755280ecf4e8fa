/*
 * Runs one status query when the screen opens and shows the answer. onCreate shows the txnId extra
 * and starts checkStatus, which posts buildParams() to statusUrl() if the network is up.
 * onResponse shows txnstatus with a colour only on a success response, and shows the server
 * message in either case. statusUrl and buildParams are protected hooks; UPICheckStatus overrides
 * both with a fixed URL and only type and txnid.
 */
package com.payment.blinkpe.views.reports.status;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.payment.blinkpe.R;
import com.payment.blinkpe.app.NetworkUtils;
import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.ResponseHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Asks the server for the current status of one transaction and shows it. Extras from the report
 * adapters: typeValue (aeps, matm, money, ...), id and txnId of the row, url of the status endpoint.
 */
public class CheckStatus extends AppCompatActivity implements ApiCallback {

    /**
     * Filled only by the response callbacks: tvStatus on success, tvMsg always.
     */
    private TextView tvStatus, tvMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.prepareActivity(this);
        setContentView(R.layout.activity_check_status);
        tvStatus = findViewById(R.id.tvStatus);
        tvMsg = findViewById(R.id.tvMsg);
        ((TextView) findViewById(R.id.tvTxnId)).setText(getIntent().getStringExtra("txnId"));
        findViewById(R.id.btnClose).setOnClickListener(v -> finish());
        // The request starts only after both text views are found, because the callbacks write to
        // them.
        checkStatus();
    }

    protected String statusUrl() {
        // The url extra from the report adapter that opened this screen.
        return getIntent().getStringExtra("url");
    }

    protected Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        // The "" + turns a missing extra into the text "null" rather than leaving the map value
        // null.
        params.put("type", "" + getIntent().getStringExtra("typeValue"));
        params.put("id", "" + getIntent().getStringExtra("id"));
        params.put("txnid", "" + getIntent().getStringExtra("txnId"));
        return params;
    }

    private void checkStatus() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // With no network, nothing is sent and the status and message stay empty apart from
            // the toast.
            new ApiRequest(this, this, statusUrl(), 1, buildParams(), true).execute();
        } else {
            Toast.makeText(this, "Network connection error", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(String response) {
        try {
            if (ResponseHelper.isSuccessResponse(response)) {
                JSONObject object = new JSONObject(response);
                // optString gives an empty text if txnstatus is absent, which then falls to the
                // red branch.
                String status = object.optString("txnstatus");
                tvStatus.setText(status);
                if (status.equalsIgnoreCase("success")) {
                    tvStatus.setBackgroundResource(R.drawable.success_border_green);
                } else if (status.equalsIgnoreCase("pending")) {
                    tvStatus.setBackgroundResource(R.drawable.pending_border_orange);
                } else {
                    tvStatus.setBackgroundResource(R.drawable.primary_border_red);
                }
            }
            // Runs for failed responses too, so the server's own message is always shown.
            tvMsg.setText(ResponseHelper.getResponseMessage(response));
        } catch (Exception e) {
            // A malformed body ends here, with the parse error's message in place of the server's.
            tvMsg.setText(ResponseHelper.getErrorMessage(e));
        }
    }

    @Override
    public void onError(String error) {
        tvMsg.setText(error);
    }
}
