/*
 * Shows a paged list of transactions of one report type, loads further pages as the user scrolls
 * to the end, and exports the loaded rows to a PDF screen. onViewCreated requests page 1 with
 * filter values read from preferences, then blanks those preferences; the values stay in fields,
 * so later pages send the same filters. The scroll listener, onResponse and onError share
 * currentPage, totalPages and the isLoading flag: the listener claims a load by clearing the flag
 * and advancing the page, and each outcome sets the flag back, rolling the page back on failure.
 * Parsed rows are appended to one list that the adapter shows and the PDF export reads.
 */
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
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.PreferenceUtils;
import com.payment.blinkpe.utill.AppLogger;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.views.invoice.PdfManager2;
import com.payment.blinkpe.views.invoice.model.InvoiceKeyValueGroups;
import com.payment.blinkpe.views.invoice.model.KeyValueItem;
import com.payment.blinkpe.views.reports.adapter.PanCardReportAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import transactions.DetailedTransaction;

/**
 * Page results come back through the ApiCallback methods onResponse and onError.
 */
public class TransactionReportFragment2 extends Fragment implements ApiCallback {

    /**
     * The title is used as the toolbar text and as the PDF title. The type is sent as the "type"
     * request parameter on every page request. Both are kept in the arguments too, for the
     * framework's recreation.
     */
    public TransactionReportFragment2(String title,String type){
        this.title = title;
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("type", type);
        setArguments(arguments);
    }

    /**
     * Used by the framework when it recreates the fragment; title and type come back from the
     * arguments that the other constructor sets.
     */
    public TransactionReportFragment2() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when no arguments were set, so the no-argument constructor works
        // only when the framework restores the arguments the other constructor stored.
        title = requireArguments().getString("title");
        type = requireArguments().getString("type");
    }

    private static final int INITIAL_PAGE = 0;
    private RecyclerView recyclerView;
    private PanCardReportAdapter adapter;
    private List<DetailedTransaction> transactions;
    private View rootView;
    /**
     * currentPage is 1-based. totalPages stays 1 until a response supplies "pages", so no scroll
     * load can start before the first page arrives.
     */
    private int currentPage = 1,totalPages = 1;
    int visibleCount, totalCount, firstVisibleItem;
    /**
     * True means a next page may be requested; the scroll listener sets it false while a page is
     * in flight.
     */
    private boolean isLoading = true;

    private String title, type;
    // The filters of the first page, kept for the later pages after clearFilters blanks them.
    private String fromDate, toDate, searchText, status;
    private void showLoader(boolean show){
        if(show){
            rootView.findViewById(R.id.loader).setVisibility(View.VISIBLE);
        }else{
            rootView.findViewById(R.id.loader).setVisibility(View.GONE);
        }
    }

    /**
     * showLoader is true only for the first page and is passed to the request; scroll loads pass
     * false because the listener has already shown the inline loader.
     */
    private void fetchData(String url, boolean showLoader) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), "Network connection error", Toast.LENGTH_LONG).show();
            // No callback runs, so the inline loader is hidden here and a next page is asked for
            // again on the next scroll.
            showLoader(false);
            isLoading = true;
            // The scroll listener advanced currentPage before calling here, so a scroll load
            // undoes that step; the first page stays at 1.
            if (!showLoader)
                currentPage--;
        }
        else new ApiRequest(this, getActivity(), url, 1,  buildRequestParams(), showLoader).execute();
    }

    private Map<String, String> buildRequestParams() {

        Map<String, String> params = new HashMap<>();
        params.put("type",type);
        // The page number goes in "start": page 1 first, then 2, 3 and so on, one per scroll load.
        params.put("start", String.valueOf(currentPage));

        // Filter values saved by FilterView
        if (currentPage == 1) {
            // Only page 1 reads preferences, because clearFilters blanks them right after the
            // first request; later pages reuse these fields.
            fromDate = PreferenceUtils.getString(getActivity(), PreferenceUtils.KEY_FROM_DATE);
            toDate = PreferenceUtils.getString(getActivity(), PreferenceUtils.KEY_TO_DATE);
            searchText = PreferenceUtils.getString(getActivity(), PreferenceUtils.KEY_SEARCH_TEXT);
            status = PreferenceUtils.getString(getActivity(), PreferenceUtils.FILTER_STATUS);
        }

        AppLogger.log("From " + fromDate + " To : " + toDate + " Search: " + searchText + " status" + status);

        // Missing or empty filters are left out of the request instead of being sent blank.
        if (CommonUtils.hasText(fromDate)) {
            params.put("fromdate", fromDate);
        }

        if (CommonUtils.hasText(toDate)) {
            params.put("todate", toDate);
        }

        if (CommonUtils.hasText(searchText)) {
            params.put("searchtext", searchText);
        }

        if (CommonUtils.hasText(status)) {
            params.put("status", status);
        }

        return params;
    }

    private void clearFilters() {
        // Empty strings are written here, so the hasText checks in buildRequestParams leave these
        // filters out of the next first page.
        PreferenceUtils.putString(getActivity(), PreferenceUtils.KEY_FROM_DATE, "");
        PreferenceUtils.putString(getActivity(), PreferenceUtils.KEY_TO_DATE, "");
        PreferenceUtils.putString(getActivity(), PreferenceUtils.KEY_SEARCH_TEXT, "");
        PreferenceUtils.putString(getActivity(), PreferenceUtils.FILTER_STATUS, "");
    }

    /**
     * onResponse reverses this by showing the list and hiding the no-data panel again once rows
     * exist.
     */
    private void showEmptyMessage(String msg) {
        TextView tvMsg = rootView.findViewById(R.id.tvMsg);
        tvMsg.setText(msg);

        recyclerView.setVisibility(View.GONE);
        rootView.findViewById(R.id.noData).setVisibility(View.VISIBLE);
    }


    private void initViews() {
        recyclerView = rootView.findViewById(R.id.reportList);
        // Created before setupRecyclerView, which hands this list to the adapter; onResponse
        // appends to it.
        transactions = new ArrayList<>();

        setupRecyclerView();

        setupClickListeners();
    }



    /**
     * Exports only the rows loaded so far, one row per transaction, with cells added in the same
     * order as the headers and amounts formatted through CommonUtils.formatAmount.
     */
    private void generatePdfReport() {
// 1. Define Columns
        String[] headers = {"ID", "Number", "Amount", "Charge", "Balance", "Trans Type", "Status"};

// 2. Prepare Data
        List<List<KeyValueItem>> rows = new ArrayList<>();


        for(DetailedTransaction tx: transactions){
            List<KeyValueItem> row = new ArrayList<>();
            row.add(new KeyValueItem("Id", tx.getId()));
            row.add(new KeyValueItem("Number", tx.getNumber()));
            row.add(new KeyValueItem("Amount", CommonUtils.formatAmount(getActivity(), tx.getAmount())));
            row.add(new KeyValueItem("Charge", CommonUtils.formatAmount(getActivity(), tx.getCharge())));
            row.add(new KeyValueItem("Balance", CommonUtils.formatAmount(getActivity(), tx.getBalance())));
            row.add(new KeyValueItem("Trans Type", tx.getTransType()));
            row.add(new KeyValueItem("Status", tx.getStatus()));
            rows.add(row);

        }

        // The rows are handed over through AppState.pdfData. Only the title travels in the
        // intent.
        AppState.pdfData = new InvoiceKeyValueGroups(headers, rows);
        Intent intent = new Intent(getActivity(), PdfManager2.class);
        intent.putExtra("title",title);

        startActivity(intent);

    }

    private void setupRecyclerView() {
        adapter = new PanCardReportAdapter(getActivity(),transactions);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // Upward and zero-distance scrolls never trigger a load.
                if (dy > 0) //check for scroll down
                {

                    visibleCount = layoutManager.getChildCount();
                    totalCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    if (isLoading) {
                        // Fires when the last row is on screen, e.g. 8 visible rows starting at
                        // position 12 with 20 rows in total gives 8 + 12 = 20, which is at least
                        // 20.
                        if ((visibleCount + firstVisibleItem) >= totalCount) {
                            // Cleared before fetching so further scroll events cannot request the
                            // same page again; onResponse or onError sets it back.
                            isLoading = false;

                            if (currentPage < totalPages) {
                                currentPage = currentPage + 1;
                                showLoader(true);
                                fetchData("https://portal.example/api/android/transaction", false);
                            } else {
                                // On the last page nothing is requested, so the flag is restored
                                // at once.
                                isLoading = true;
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Puts the title on the toolbar and wires the filter and PDF buttons.
     */
    private void setupClickListeners() {
        TextView toolbarTitle = rootView.findViewById(R.id.toolbarTitle);
        toolbarTitle.setText(title);
        LinearLayout imgPdfCon = rootView.findViewById(R.id.imgPdfCon);
        LinearLayout imgBackCon = rootView.findViewById(R.id.imgBackCon);
        LinearLayout imgFilterCon = rootView.findViewById(R.id.imgFilterCon);

        imgFilterCon.setOnClickListener(this::openFilter);
        imgPdfCon.setOnClickListener(this::onPdfClicked);
    }

    /**
     * Opens FilterView with a scene transition built from the activity.
     */
    private void openFilter(View view) {
        Intent i = new Intent(getActivity(), FilterView.class);
        Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle();
        startActivity(i, bundle);
    }

    @Override
    public void onResponse(String response) {
        showLoader(false);
        isLoading = true;
        try {
            JSONObject jsonObject = new JSONObject(response);

            // A response without "data" ends here, with the loader hidden and the list left
            // unchanged.
            if (!jsonObject.has("data")) return;

            // The old size is the index of the first new row; with 20 rows loaded and 10 arriving,
            // the list scrolls to position 20.
            int positionStart = transactions.size();
            JSONArray keyValuePairs = jsonObject.getJSONArray("data");
            // This updates the limit that the scroll listener checks before asking for another
            // page.
            totalPages = jsonObject.getInt("pages");

            transactions.addAll(ResponseHelper.parseDetailedTransactions(getActivity(),keyValuePairs));

            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(positionStart);

            // The list can be empty here only when the first page brought no rows.
            if(transactions.size() == 0){
                showEmptyMessage("Sorry Records are not available !");
            }else{
                recyclerView.setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.noData).setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // A parse failure, including a missing "pages" value, hides the list even when earlier
            // pages were loaded.
            showEmptyMessage(ResponseHelper.getErrorMessage(e));
        }
    }

    @Override
    public void onError(String errorMessage) {
        // A failed first page replaces the list with the message; a failed next page keeps the
        // loaded rows and is asked for again on the next scroll.
        showLoader(false);
        isLoading = true;
        if (transactions.isEmpty()) {
            showEmptyMessage(errorMessage);
        } else {
            currentPage--;
            Toast.makeText(rootView.getContext(), errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The same layout is inflated for every report type; only the title and the "type"
        // parameter differ.
        rootView = inflater.inflate(R.layout.activity_aeps_report_list, container, false);
        initViews();
        setupClickListeners();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // buildRequestParams runs while the request is being constructed inside fetchData, so page
        // 1 reads the saved filters before clearFilters wipes them; swapping these two calls would
        // send no filters.
        fetchData("https://portal.example/api/android/transaction", true);

        clearFilters();
    }

    private void onPdfClicked(View view) {
        generatePdfReport();
    }

}
