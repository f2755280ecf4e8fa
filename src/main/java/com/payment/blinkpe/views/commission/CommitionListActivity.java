/*
 * The `service` field is the screen's state. It is null while service types are listed, and it
 * also decides how onResponse reads the "data" array: as plain strings, or as CommissionRecord
 * objects mapped by Gson. Every request goes through load, which sets `service` before sending and
 * drops a reply that no longer matches it. Back steps from rates to the cached service list
 * without a new request.
 */
package com.payment.blinkpe.views.commission;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.ActivityCommitionListBinding;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.payment.blinkpe.app.NetworkUtils;
import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.ResponseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import models.CommissionRecord;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The commission chart (home's btnProfit): the service types from the server with OperatorAdapter;
 * a pick lists the user's rates for that service with CommissionAdapter, and back returns to the
 * service types. tvNoData shows when a service has no rates.
 */
public class CommitionListActivity extends AppCompatActivity implements ApiCallback {
    private ActivityCommitionListBinding binding;
    /**
     * Cached service types; showServices and the item-click lookup both index into this list.
     */
    private final List<String> services = new ArrayList<>();
    /** The service whose rates are shown, or null while the service types are. */
    private String service;

    /**
     * `service` changes only when the network is available, so an offline tap leaves the screen on
     * the service list.
     */
    private void load(String type) {
        Map<String, String> params = new HashMap<>();
        // A null type, used for the service list, is sent as an empty string.
        params.put("type", type == null ? "" : type);
        if (NetworkUtils.isNetworkAvailable(this)) {
            service = type;
            new ApiRequest(new ApiCallback() {
                @Override
                public void onResponse(String response) {
                    // A reply is dropped if the user has moved on since the request was sent. For
                    // example, picking "x" and then pressing back sets `service` to null, so the
                    // later reply for "x" fails this check. Errors are not filtered this way.
                    if (Objects.equals(type, service)) {
                        CommitionListActivity.this.onResponse(response);
                    }
                }

                @Override
                public void onError(String error) {
                    CommitionListActivity.this.onError(error);
                }
            }, this, "https://partners.example/api/android/getcommission", 1, params).execute();
        } else {
            Toast.makeText(this, "Network connection error", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Rebuilds the list from the cached types without a network call.
     */
    private void showServices() {
        service = null;
        binding.toolbar.setTitle("Commission");
        binding.tvNoData.setVisibility(View.GONE);
        binding.listView.setAdapter(new OperatorAdapter(this, services));
    }

    @Override
    public void onResponse(String response) {
        if (!ResponseHelper.isSuccessResponse(response)) {
            Toast.makeText(this, ResponseHelper.getResponseMessage(response), Toast.LENGTH_LONG).show();
            return;
        }
        try {
            JSONArray data = new JSONObject(response).getJSONArray("data");
            // With no service picked, "data" is read as an array of type names.
            if (service == null) {
                services.clear();
                for (int i = 0; i < data.length(); i++) {
                    services.add(data.getString(i));
                }
                showServices();
                return;
            }
            // Gson maps each rate object by the field names of CommissionRecord.
            List<CommissionRecord> rates = new Gson().fromJson(data.toString(), new TypeToken<List<CommissionRecord>>(){}.getType());
            binding.toolbar.setTitle(CommonUtils.toDisplayText(service));
            binding.listView.setAdapter(new CommissionAdapter(this, rates));
            binding.tvNoData.setText("No commission found for " + CommonUtils.toDisplayText(service));
            // An empty rate list keeps the list view, now empty, and shows the "No commission
            // found" text.
            binding.tvNoData.setVisibility(rates.isEmpty() ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            Toast.makeText(this, "Getting unhandled response", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // From the rates view, back returns to the service types instead of closing the activity.
        if (service != null) {
            showServices();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCommitionListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle("Commission");
        binding.tvNoData.setVisibility(View.GONE);
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            // Taps are ignored while rates are shown, because `position` would then index the rate
            // rows, not `services`.
            if (service == null) {
                load(services.get(position));
            }
        });
        load(null);
    }
}
