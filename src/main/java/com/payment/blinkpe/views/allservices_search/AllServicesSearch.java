/*
 * Shows the bill payment services in a vertical list and narrows it as the user types in the
 * search box. init creates both lists and looks up the views, then setupList fills the lists. init
 * must therefore run before onCreate attaches the text listener. Each edit rebuilds
 * filteredServices from allServices and passes it to the adapter. A tap reads that same filtered
 * list to decide which service RechargeAndBillPayment opens.
 */
package com.payment.blinkpe.views.allservices_search;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.MenuItems;
import com.payment.blinkpe.R;
import com.payment.blinkpe.utill.RecyclerItemClickListener;
import com.payment.blinkpe.views.billpayment.RechargeAndBillPayment;

import java.util.ArrayList;
import java.util.List;

import models.ActivityListModel;
import adapter.ServiceAdapter;

public class AllServicesSearch extends AppCompatActivity {
    public Context context;
    private List<ActivityListModel> allServices;
    /**
     * Holds exactly what the adapter shows, because click positions index into it. Reassign it
     * each time the adapter's list is updated, or taps would open the wrong service.
     */
    private List<ActivityListModel> filteredServices;
    private ServiceAdapter adapter;
    private RecyclerView recyclerView;
    private Cursor cursor;
    private EditText searchInput;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_with_list_activity);

        init();

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Rebuilt from the full list on every change rather than narrowed in place, so
                // deleting characters brings services back. Matching is a case-insensitive
                // substring test on the name: typing "ELEC" keeps a service named "Electricity".
                // An empty box matches every service and restores the full list.
                filteredServices = new ArrayList<>();
                for (ActivityListModel service : allServices) {
                    if (service.getName().toLowerCase().contains(editable.toString().toLowerCase())) {
                        filteredServices.add(service);
                    }
                }
                adapter.updateList(filteredServices);
            }
        });


    }

    private void setupList() {
        // Both lists start with the full set, so before any typing the filtered list lines up row
        // for row with what the adapter shows.
        filteredServices.addAll(MenuItems.billPaymentServices(this));
        allServices.addAll(MenuItems.billPaymentServices(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ServiceAdapter(this, MenuItems.billPaymentServices(this));
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onLongItemClick(View view, int position) {

            }

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(AllServicesSearch.this, RechargeAndBillPayment.class);
                // Sends the service's own position value rather than the row index. After
                // filtering, a tap on row 0 still opens the service shown in that row.
                intent.putExtra("position", filteredServices.get(position).getPosition());
                startActivity(intent);

            }


        }));

    }


    private void onBackClicked(View v) {
        finish();
    }

    private void init() {
        context = this;
        // Created here because setupList, called at the end of init, adds to both lists straight
        // away.
        filteredServices = new ArrayList<>();
        allServices = new ArrayList<>();
        recyclerView = findViewById(R.id.listView);
        searchInput = findViewById(R.id.etSearch);

        findViewById(R.id.icBack).setOnClickListener(this::onBackClicked);

        setupList();
    }
}
