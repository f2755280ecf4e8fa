package com.payment.blinkpe.views.moneytransfer.pgpayout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.payment.blinkpe.R;
import com.payment.blinkpe.app.NetworkUtils;
import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.AppLogger;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.utill.generic.GenericAdapter;
import com.payment.blinkpe.views.moneytransfer.DMTTransaction;
import com.payment.blinkpe.views.moneytransfer.model.PayoutBeneficiary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.ui.binding.ActivityPdmtBeniListBinding;
import app.ui.binding.DmtBenListRowBinding2;

/**
 * The payout sender's limits and beneficiaries (reloaded on every return); a beneficiary's Proceed
 * opens DMTTransaction, Add Beneficiary opens PGAddBeneficiary.
 */
public class PGBeneficiaryList extends AppCompatActivity implements ApiCallback {

    private ActivityPdmtBeniListBinding binding;
    private String senderName, senderNumber, dmtType;
    private final List<PayoutBeneficiary> beneficiaries = new ArrayList<>();
    private GenericAdapter<PayoutBeneficiary> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPdmtBeniListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        senderName = getIntent().getStringExtra("sender_name");
        senderNumber = getIntent().getStringExtra("sender_number");
        dmtType = getIntent().getStringExtra("dmtType");
        binding.tvName.setText(senderName);
        binding.tvContact.setText(senderNumber);

        adapter = new GenericAdapter<>(beneficiaries, R.layout.dmt_ben_list_row_pdmt, this::bindRow);
        binding.benList.setLayoutManager(new LinearLayoutManager(this));
        binding.benList.setAdapter(adapter);

        binding.btnAddBen.setOnClickListener(v -> {
            Intent intent = new Intent(this, PGAddBeneficiary.class);
            intent.putExtra("sender_number", senderNumber);
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (NetworkUtils.isNetworkAvailable(this)) {
            Map<String, String> params = new HashMap<>();
            params.put("type", "verification");
            params.put("mobile", senderNumber);
            new ApiRequest(this, this, "https://api.payments.example/api/android/dmt/transaction", 1, params, true).execute();
        } else {
            Toast.makeText(this, "Network connection error", Toast.LENGTH_LONG).show();
        }
    }

    private void bindRow(View view, PayoutBeneficiary item, int position) {
        DmtBenListRowBinding2 row = DmtBenListRowBinding2.bind(view);
        row.tvName.setText(item.getName());
        row.tvAccount.setText(item.getAccount());
        row.tvBank.setText(item.getBankName());
        row.tvTxnId.setText(item.getIfsc());
        row.tvMobile.setText(item.getMobile());
        row.secStatus.setVisibility(View.GONE);
        row.btnDeleteP.setVisibility(View.GONE);
        row.btnProceed.setOnClickListener(v -> {
            Intent intent = new Intent(this, DMTTransaction.class);
            intent.putExtra("sender_name", senderName);
            intent.putExtra("sender_number", senderNumber);
            intent.putExtra("dmtType", dmtType);
            intent.putExtra("data", item);
            startActivity(intent);
        });
    }

    @Override
    public void onResponse(String response) {
        try {
            if (!ResponseHelper.getResponseStatus(response).equalsIgnoreCase("TXN")) {
                Toast.makeText(this, ResponseHelper.getResponseMessage(response), Toast.LENGTH_SHORT).show();
                return;
            }
            JSONObject object = new JSONObject(response);
            JSONObject data = object.getJSONObject("data");
            binding.tvMin.setText("Available Limit : " + CommonUtils.formatAmount(this, data.getString("availablelimit")));
            binding.tvMax.setText("Monthly Limit : " + CommonUtils.formatAmount(this, data.getString("totallimit")));

            beneficiaries.clear();
            beneficiaries.addAll(ResponseHelper.parsePayoutBeneficiaries(this, object.getJSONArray("beneficiaries")));
            adapter.notifyDataSetChanged();
            binding.noData.setVisibility(beneficiaries.isEmpty() ? View.VISIBLE : View.GONE);
            binding.tvMsg.setText(beneficiaries.isEmpty() ? "No beneficiary added yet" : "");
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Getting unhandled response", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error) {
        AppLogger.log(error);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
