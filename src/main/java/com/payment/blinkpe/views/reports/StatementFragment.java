package com.payment.blinkpe.views.reports;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.payment.blinkpe.R;
import com.payment.blinkpe.app.AppState;
import com.payment.blinkpe.app.NetworkUtils;
import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.AppLogger;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.PreferenceUtils;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.views.invoice.PdfManager2;
import com.payment.blinkpe.views.invoice.model.InvoiceKeyValueGroups;
import com.payment.blinkpe.views.invoice.model.KeyValueItem;
import com.payment.blinkpe.views.reports.adapter.AepsFundRequestAdapter;
import com.payment.blinkpe.views.reports.adapter.AepsReportAdapter;
import com.payment.blinkpe.views.reports.adapter.TransactionReportAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import transactions.AccountStatement;
import transactions.PayoutRecord;
import transactions.TransactionRecord;

/**
 * Paged statement for one report type, the same way as the other report fragments. The type picks
 * the rows: wallet statements (accountstatement, ...walletstatement) list AccountStatement ledger
 * rows, fund requests (...fundrequest) list PayoutRecord, every other type (AEPS, Aadhaar pay,
 * MATM, UPI) lists TransactionRecord.
 */
public class StatementFragment extends Fragment implements ApiCallback {

    private static final String URL = "https://partners.paymentapp.example/api/android/transaction";

    private final List<Object> items = new ArrayList<>();
    private RecyclerView.Adapter<?> adapter;
    private RecyclerView reportList;
    private String type;
    private String title;
    private int currentPage = 1;
    private int totalPages = 1;
    private boolean isLoadingMore = true;

    private View rootView;

    int visibleItemCount, totalItemCount, firstVisibleItem;

    /**
     * title is shown in the toolbar and passed to the PDF screen; type is sent as the "type"
     * request parameter.
     */
    public StatementFragment(String title, String type) {
        this.title = title;
        this.type = type;
    }

    private boolean isWalletStatement() {
        return type.equalsIgnoreCase("accountstatement") || type.toLowerCase().endsWith("walletstatement");
    }

    private boolean isFundRequest() {
        return type.toLowerCase().endsWith("fundrequest");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_aeps_report_list, container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first request carries the stored filters; they are cleared afterwards.
        fetchData(true);
        clearFilters();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppState.refreshReports) {
            AppState.refreshReports = false;
            currentPage = 1;
            totalPages = 1;
            items.clear();
            fetchData(true);
        }
    }

    private void initViews() {
        reportList = rootView.findViewById(R.id.reportList);
        setupRecyclerView();
        ((TextView) rootView.findViewById(R.id.toolbarTitle)).setText(title);
        LinearLayout imgPdf = rootView.findViewById(R.id.imgPdfCon);
        LinearLayout imgFilter = rootView.findViewById(R.id.imgFilterCon);
        imgFilter.setOnClickListener(this::openFilter);
        imgPdf.setOnClickListener(v -> exportPdf());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void setupRecyclerView() {
        List rows = items;
        if (isWalletStatement()) {
            adapter = new TransactionReportAdapter(getActivity(), rows);
        } else if (isFundRequest()) {
            adapter = new AepsFundRequestAdapter(getActivity(), rows);
        } else {
            adapter = new AepsReportAdapter(getActivity(), rows, type);
        }
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        reportList.setLayoutManager(llm);
        reportList.setItemAnimator(new DefaultItemAnimator());
        reportList.setAdapter(adapter);
        // Loads the next page once the end of the list is reached
        reportList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    visibleItemCount = llm.getChildCount();
                    totalItemCount = llm.getItemCount();
                    firstVisibleItem = llm.findFirstVisibleItemPosition();
                    if (isLoadingMore && visibleItemCount + firstVisibleItem >= totalItemCount) {
                        isLoadingMore = false;
                        if (currentPage < totalPages) {
                            currentPage++;
                            showLoader(true);
                            fetchData(false);
                        }
                        isLoadingMore = true;
                    }
                }
            }
        });
    }

    private void showLoader(boolean loader) {
        rootView.findViewById(R.id.loader).setVisibility(loader ? View.VISIBLE : View.GONE);
    }

    private void fetchData(boolean load) {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            new ApiRequest(this, getActivity(), URL, 1, buildParams(), load).execute();
        } else {
            Toast.makeText(getActivity(), "Network connection error", Toast.LENGTH_LONG).show();
        }
    }

    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("start", String.valueOf(currentPage));
        String fromDate = PreferenceUtils.getString(getActivity(), PreferenceUtils.FILTER_FROM_DATE);
        String toDate = PreferenceUtils.getString(getActivity(), PreferenceUtils.FILTER_TO_DATE);
        String searchText = PreferenceUtils.getString(getActivity(), PreferenceUtils.FILTER_SEARCH_TEXT);
        String status = PreferenceUtils.getString(getActivity(), PreferenceUtils.FILTER_STATUS);
        AppLogger.log("From " + fromDate + " To : " + toDate + " Search: " + searchText + " status" + status);
        if (CommonUtils.isNotEmpty(fromDate)) {
            params.put("fromdate", fromDate);
        }
        if (CommonUtils.isNotEmpty(toDate)) {
            params.put("todate", toDate);
        }
        if (CommonUtils.isNotEmpty(searchText)) {
            params.put("searchtext", searchText);
        }
        if (CommonUtils.isNotEmpty(status)) {
            params.put("status", status);
        }
        return params;
    }

    private void clearFilters() {
        PreferenceUtils.putString(getActivity(), PreferenceUtils.FILTER_FROM_DATE, "");
        PreferenceUtils.putString(getActivity(), PreferenceUtils.FILTER_TO_DATE, "");
        PreferenceUtils.putString(getActivity(), PreferenceUtils.FILTER_SEARCH_TEXT, "");
        PreferenceUtils.putString(getActivity(), PreferenceUtils.FILTER_STATUS, "");
    }

    private void showMessage(String message) {
        ((TextView) rootView.findViewById(R.id.tvMsg)).setText(message);
        reportList.setVisibility(View.GONE);
        rootView.findViewById(R.id.noData).setVisibility(View.VISIBLE);
    }

    private void openFilter(View v) {
        Intent intent = new Intent(getActivity(), FilterView.class);
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
    }

    private List<?> parse(JSONArray array) {
        if (isWalletStatement()) {
            return ResponseHelper.parseAccountStatements(getActivity(), array);
        } else if (isFundRequest()) {
            return ResponseHelper.parseBeneficiaries(getActivity(), array);
        }
        return ResponseHelper.parseTransactionRecords(getActivity(), array);
    }

    private void exportPdf() {
        String[] headers;
        List<List<KeyValueItem>> allItems = new ArrayList<>();
        if (isWalletStatement()) {
            headers = new String[]{"Txn ID", "Product", "Provider", "Number", "Amount", "Opening", "Closing", "Type", "Status", "Date"};
            for (Object row : items) {
                AccountStatement item = (AccountStatement) row;
                List<KeyValueItem> pairs = new ArrayList<>();
                pairs.add(new KeyValueItem("Txn ID", item.getTxnId()));
                pairs.add(new KeyValueItem("Product", item.getProduct()));
                pairs.add(new KeyValueItem("Provider", item.getProviderName()));
                pairs.add(new KeyValueItem("Number", item.getNumber()));
                pairs.add(new KeyValueItem("Amount", CommonUtils.formatAmount(getActivity(), item.getAmount())));
                pairs.add(new KeyValueItem("Opening", CommonUtils.formatAmount(getActivity(), item.getOpeningBalance())));
                pairs.add(new KeyValueItem("Closing", CommonUtils.formatAmount(getActivity(), item.getClosingBalance())));
                pairs.add(new KeyValueItem("Type", item.getTransType()));
                pairs.add(new KeyValueItem("Status", item.getStatus()));
                pairs.add(new KeyValueItem("Date", item.getCreatedAt()));
                allItems.add(pairs);
            }
        } else if (isFundRequest()) {
            headers = new String[]{"ID", "Bank", "Account", "Pay Type", "Amount", "Type", "Status", "Date"};
            for (Object row : items) {
                PayoutRecord item = (PayoutRecord) row;
                List<KeyValueItem> pairs = new ArrayList<>();
                pairs.add(new KeyValueItem("ID", item.getId()));
                pairs.add(new KeyValueItem("Bank", item.getBank()));
                pairs.add(new KeyValueItem("Account", item.getAccount()));
                pairs.add(new KeyValueItem("Pay Type", item.getPayType()));
                pairs.add(new KeyValueItem("Amount", CommonUtils.formatAmount(getActivity(), item.getAmount())));
                pairs.add(new KeyValueItem("Type", item.getType()));
                pairs.add(new KeyValueItem("Status", item.getStatus()));
                pairs.add(new KeyValueItem("Date", item.getCreatedAt()));
                allItems.add(pairs);
            }
        } else {
            headers = new String[]{"Txn ID", "Mobile", "Aadhar", "Bank", "Amount", "Charge", "Balance", "Type", "Status", "Date"};
            for (Object row : items) {
                TransactionRecord item = (TransactionRecord) row;
                List<KeyValueItem> pairs = new ArrayList<>();
                pairs.add(new KeyValueItem("Txn ID", item.getTxnId()));
                pairs.add(new KeyValueItem("Mobile", item.getMobile()));
                pairs.add(new KeyValueItem("Aadhar", item.getAadhar()));
                pairs.add(new KeyValueItem("Bank", item.getBank()));
                pairs.add(new KeyValueItem("Amount", CommonUtils.formatAmount(getActivity(), item.getAmount())));
                pairs.add(new KeyValueItem("Charge", CommonUtils.formatAmount(getActivity(), item.getCharge())));
                pairs.add(new KeyValueItem("Balance", CommonUtils.formatAmount(getActivity(), item.getBalance())));
                pairs.add(new KeyValueItem("Type", item.getType()));
                pairs.add(new KeyValueItem("Status", item.getStatus()));
                pairs.add(new KeyValueItem("Date", item.getCreatedAt()));
                allItems.add(pairs);
            }
        }
        // Rows reach PdfManager2 through AppState; only the title travels as an extra.
        AppState.pdfData = new InvoiceKeyValueGroups(headers, allItems);
        Intent intent = new Intent(getActivity(), PdfManager2.class);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public void onResponse(String resp) {
        showLoader(false);
        try {
            JSONObject json = new JSONObject(resp);
            if (json.has("data")) {
                JSONArray arry = json.getJSONArray("data");
                totalPages = json.getInt("pages");
                items.addAll(parse(arry));
                adapter.notifyDataSetChanged();
                if (items.size() == 0) {
                    showMessage("Sorry Records are not available !");
                } else {
                    reportList.setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.noData).setVisibility(View.GONE);
                }
            } else {
                showMessage(ResponseHelper.getResponseMessage(resp));
            }
        } catch (Exception e) {
            showMessage(ResponseHelper.getErrorMessage(e));
        }
    }

    @Override
    public void onError(String error) {
        showMessage(error);
    }
}
