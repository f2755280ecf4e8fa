package com.payment.blinkpe.views.moneytransfer;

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
import com.payment.blinkpe.views.moneytransfer.model.TransferBeneficiary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.ui.binding.DmtBenDetailsBinding;
import app.ui.binding.DmtBenListRowBinding;

/**
 * The money transfer sender's limits and beneficiaries (reloaded on every return); a beneficiary's Proceed
 * opens DMTTransaction, Add Beneficiary opens DMTAddBeneficiary.
 */
public class DMTBeneficiaryList extends AppCompatActivity implements ApiCallback {

    private DmtBenDetailsBinding binding;
    private String senderName, senderNumber, dmtType;
    private final List<TransferBeneficiary> beneficiaries = new ArrayList<>();
    private GenericAdapter<TransferBeneficiary> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DmtBenDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        senderName = getIntent().getStringExtra("sender_name");
        senderNumber = getIntent().getStringExtra("sender_number");
        dmtType = getIntent().getStringExtra("dmtType");
        binding.tvName.setText(senderName);
        binding.tvContact.setText(senderNumber);

        adapter = new GenericAdapter<>(beneficiaries, R.layout.dmt_ben_list_row, this::bindRow);
        binding.benList.setLayoutManager(new LinearLayoutManager(this));
        binding.benList.setAdapter(adapter);

        binding.btnAddBen.setOnClickListener(v -> {
            Intent intent = new Intent(this, DMTAddBeneficiary.class);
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
            new ApiRequest(this, this, "https://api.payments.example/api/android/m2money/dmt", 1, params, true).execute();
        } else {
            Toast.makeText(this, "Network connection error", Toast.LENGTH_LONG).show();
        }
    }

    private void bindRow(View view, TransferBeneficiary item, int position) {
        DmtBenListRowBinding row = DmtBenListRowBinding.bind(view);
        row.tvName.setText(item.getName());
        row.tvAccount.setText(item.getAccount());
        row.tvBank.setText(item.getBankName());
        row.tvTxnId.setText(item.getIfsc());
        row.tvMobile.setText(item.getMobile());
        row.btnProceed.setOnClickListener(v -> {
            Intent intent = new Intent(this, DMTTransaction.class);
            intent.putExtra("sender_name", senderName);
            intent.putExtra("sender_number", senderNumber);
            intent.putExtra("dmtType", dmtType);
            intent.putExtra("dataMDMT", item);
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
            beneficiaries.addAll(ResponseHelper.parseTransferBeneficiaries(this, object.getJSONArray("beneficiaries")));
            adapter.notifyDataSetChanged();
            if (beneficiaries.isEmpty()) {
                Toast.makeText(this, "No beneficiary added yet", Toast.LENGTH_SHORT).show();
            }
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
