/*
 * Mobile and DTH recharge are handed to fragments placed in frameLayout. Every other position
 * inflates an operator grid into frameLayout and fetches that bill type's providers from the
 * server. The response fills the grid sorted by name, and tapping a tile opens DTHAmountInput with
 * the provider's name, image and id.
 */
package com.payment.blinkpe.views.billpayment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.payment.blinkpe.R;
import com.payment.blinkpe.app.NetworkUtils;
import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.GridSpacingDecoration;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.utill.generic.GenericAdapter;
import com.payment.blinkpe.views.fragment.DthNumberFragment;
import com.payment.blinkpe.views.fragment.MobileRechargeFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.session.MenuItems;
import app.ui.binding.AccountListingsBinding;
import app.ui.binding.RechargeAndBillPaymentBinding;
import model.BankItem;
import models.ActivityListModel;

/**
 * Recharge and bill payment host, opened with the String extra "position": "0" shows the mobile
 * recharge, "1" the DTH recharge; any other position lists that bill's operators, and the picked
 * operator's bill is paid in DTHAmountInput.
 */
public class RechargeAndBillPayment extends AppCompatActivity implements ApiCallback {
    private RechargeAndBillPaymentBinding binding;
    /**
     * Set only for bill positions; onResponse relies on it being non-null, which holds because
     * fetchOperators is only called after it is inflated.
     */
    private AccountListingsBinding operatorBinding;
    private String position;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.setupWindow(this);
        binding = RechargeAndBillPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.icBack.setOnClickListener(v -> finish());
        binding.tab.setVisibility(View.GONE);

        position = getIntent().getStringExtra("position");
        // A missing extra falls back to "0", so the screen opens as mobile recharge.
        if (position == null) {
            position = "0";
        }
        binding.tvTitle.setText(titleOf(position));

        if (position.equals("0") || position.equals("1")) {
            // After recreation the FragmentManager restores the earlier fragment itself; adding it
            // again here would stack a second copy.
            if (savedInstanceState == null) {
                Fragment fragment = position.equals("0") ? new MobileRechargeFragment() : new DthNumberFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
            }
        } else {
            // attachToRoot is true, so the operator layout becomes frameLayout's child in place of
            // a fragment.
            operatorBinding = AccountListingsBinding.inflate(getLayoutInflater(), binding.frameLayout, true);
            operatorBinding.operatorList.setLayoutManager(new GridLayoutManager(this, 3));
            // Three columns to match the GridLayoutManager, with a 2dp gap converted to pixels for
            // this screen.
            operatorBinding.operatorList.addItemDecoration(new GridSpacingDecoration(3, NetworkUtils.getInstance().dpToPx(2, this), true));
            fetchOperators();
        }
    }

    /**
     * Positions "0", "1", "2" and "9" have fixed titles. Any other position is looked up in the
     * bill-payment menu by its position string, with newlines turned to spaces so a two-line menu
     * title fits on one line. An unknown position gets "Bill Payment".
     */
    private String titleOf(String position) {
        switch (position) {
            case "0":
                return "Mobile Recharge";
            case "1":
                return "DTH Recharge";
            case "2":
                return "Electricity";
            case "9":
                return "FastTag";
        }
        for (ActivityListModel item : MenuItems.billPaymentServices(this)) {
            if (position.equals(item.getPosition())) {
                return item.getTitle().replace("\n", " ");
            }
        }
        return "Bill Payment";
    }

    private void fetchOperators() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            Map<String, String> params = new HashMap<>();
            // The server receives the screen's position string as the bill type, for example "2"
            // for electricity.
            params.put("type", position);
            new ApiRequest(this, this, "https://api.service.example/api/android/recharge/providers", 1, params, true).execute();
        } else {
            Toast.makeText(this, "Network connection error", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only the operator request is sent from this activity, so each response here is a provider
     * list.
     */
    @Override
    public void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            List<BankItem> operators = new ArrayList<>();
            if (object.has("data")) {
                operators.addAll(ResponseHelper.parseBankList("bill", object.getJSONArray("data")));
            }
            // Both a missing "data" key and an empty array show the server's message and leave the
            // grid empty.
            if (operators.isEmpty()) {
                Toast.makeText(this, ResponseHelper.getResponseMessage(response), Toast.LENGTH_SHORT).show();
                return;
            }
            // Tiles are ordered by BankItem.BY_NAME rather than in the order the server sent them.
            Collections.sort(operators, BankItem.BY_NAME);
            operatorBinding.operatorList.setAdapter(new GenericAdapter<>(operators, R.layout.operator_item, (view, item, i) -> {
                TextView tvTitle = view.findViewById(R.id.tvTitle);
                ImageView thumbnail = view.findViewById(R.id.thumbnail);
                CommonUtils.loadImage(item.getImage(), thumbnail, item.getName(), this, "dth");
                tvTitle.setText(item.getName());
                // The click listener is set on each bind, so a recycled tile opens the provider it
                // currently shows.
                view.setOnClickListener(v -> {
                    Intent intent = new Intent(this, DTHAmountInput.class);
                    intent.putExtra("provider_name", item.getName());
                    intent.putExtra("provider_image", item.getImage());
                    intent.putExtra("provider_id", item.getId());
                    startActivity(intent);
                });
            }));
        } catch (Exception e) {
            Toast.makeText(this, "Error : " + ResponseHelper.getErrorMessage(e), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String msg) {
        // Network failures reach the user only as this toast, and the grid stays as it was.
        Toast.makeText(this, "Error : " + msg, Toast.LENGTH_SHORT).show();
    }
}
