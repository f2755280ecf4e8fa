/*
 * Shows a paged list of provider transactions from the transaction endpoint for the given type,
 * with a filter screen and a PDF export of the loaded rows. The first page is requested in
 * onViewCreated with the filters stored in preferences, which are blanked straight after. Each
 * later page is requested by the scroll listener when the last row is visible, and onResponse
 * appends it and stores the total page count. The scroll listener, fetchData, onResponse and
 * onError share currentPage, totalPages and isLoadingMore to allow one scroll-triggered page
 * request at a time, stepping currentPage back when that request fails. A set
 * AppState.refreshReports flag makes onResume reload from page 1.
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
import com.payment.blinkpe.utill.AppLogger;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.PreferenceUtils;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.views.invoice.PdfManager2;
import com.payment.blinkpe.views.invoice.model.InvoiceKeyValueGroups;
import com.payment.blinkpe.views.invoice.model.KeyValueItem;
import com.payment.blinkpe.views.reports.adapter.TransactionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import transactions.ProviderTransaction;

/**
 * ApiRequest, started in fetchData, calls back into onResponse or onError of this fragment.
 */
public class TransactionReportFragment3 extends Fragment implements ApiCallback {
    /**
     * Every loaded page's rows, appended in the order pages arrive; both the adapter and exportPdf
     * use this list.
     */
    private List<ProviderTransaction> items;
    private TransactionAdapter adapter;
    private RecyclerView reportList;
    private static final int ZERO_INT = 0;
    // Read by StatementFragment as well.
    protected String type;
    protected String title;
    /**
     * 1-based and sent as "start"; raised before a next-page request and lowered again when that
     * request is not made or fails.
     */
    private int currentPage = 1;
    /**
     * Set from "pages" in each response; while it is still 1 the scroll listener requests nothing
     * further.
     */
    private int totalPages = 1;
    /**
     * True while no next-page request is outstanding; cleared by the scroll listener before a
     * request and set again by onResponse, onError and offline fetchData.
     */
    private boolean isLoadingMore = true;
    // The filters of the first page, kept for the later pages after clearFilters blanks them.
    private String fromDate, toDate, searchText, status;

    private View rootView;

    /**
     * The arguments are filled as well, since onCreate takes title and type back from them.
     */
    public TransactionReportFragment3(String title, String type) {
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
    public TransactionReportFragment3() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when no arguments were set, as happens with the empty
        // constructor alone.
        title = requireArguments().getString("title");
        type = requireArguments().getString("type");
    }

    private void showLoader(boolean loader) {
        if (loader) {
            rootView.findViewById(R.id.loader).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.loader).setVisibility(View.GONE);
        }
    }

    /**
     * load is true for the page-1 calls from onResume and onViewCreated and false for
     * scroll-triggered pages, which use the inline loader; ApiRequest receives it as given.
     */
    private void fetchData(String url, boolean load) {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            new ApiRequest(this, getActivity(), url, 1, buildParams(), load).execute();
        } else {
            Toast.makeText(getActivity(), "Network connection error", Toast.LENGTH_LONG).show();
            // No callback runs, so the inline loader is hidden here and a next page is asked for
            // again on the next scroll.
            showLoader(false);
            isLoadingMore = true;
            // Cancels the scroll listener's increment, so a page-4 request made offline leaves
            // currentPage at 3.
            if (!load)
                currentPage--;
        }
    }

    /**
     * The filters are read from preferences for the first page, so the later pages use the same
     * ones.
     */
    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        // A third-page request, for instance, sends start=3 with the filters captured for page 1.
        params.put("start", String.valueOf(currentPage));
        // Preferences are read only for page 1, so a reload through onResume applies filters
        // stored in the meantime.
        if (currentPage == 1) {
            fromDate = PreferenceUtils.getString(getActivity(), PreferenceUtils.FILTER_FROM_DATE);
            toDate = PreferenceUtils.getString(getActivity(), PreferenceUtils.FILTER_TO_DATE);
            searchText = PreferenceUtils.getString(getActivity(), PreferenceUtils.FILTER_SEARCH_TEXT);
            status = PreferenceUtils.getString(getActivity(), PreferenceUtils.FILTER_STATUS);
        }
        AppLogger.log("From " + fromDate + " To : " + toDate + " Search: " + searchText + " status" + status);
        // Blank or absent filters are omitted from the request instead of being sent empty.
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

    /**
     * Called once the first request has captured the filters, so they cover this report's pages
     * but not the next report opened.
     */
    private void clearFilters() {
        PreferenceUtils.putString(getActivity(), PreferenceUtils.FILTER_FROM_DATE, "");
        PreferenceUtils.putString(getActivity(), PreferenceUtils.FILTER_TO_DATE, "");
        PreferenceUtils.putString(getActivity(), PreferenceUtils.FILTER_SEARCH_TEXT, "");
        PreferenceUtils.putString(getActivity(), PreferenceUtils.FILTER_STATUS, "");
    }

    /**
     * The loaded rows remain in items; only the list view is hidden behind the message panel.
     */
    private void showMessage(String message) {
        ((TextView) rootView.findViewById(R.id.tvMsg)).setText(message);
        reportList.setVisibility(View.GONE);
        rootView.findViewById(R.id.noData).setVisibility(View.VISIBLE);
    }

    private void initViews() {
        reportList = rootView.findViewById(R.id.reportList);
        // The list is created before setupRecyclerView because the adapter is built from it.
        items = new ArrayList<>();
        setupRecyclerView();
        setupToolbar();
    }

    private void exportPdf() {
        // Nine headers, matching in order the nine pairs added for each row.
        String[] headers = {"ID", "Number", "Amount", "Charge", "Balance", "Via", "Trans Type", "Provider Name", "Status"};
        List<List<KeyValueItem>> allItems = new ArrayList<>();
        for (ProviderTransaction item : items) {
            List<KeyValueItem> pairs = new ArrayList<>();
            pairs.add(new KeyValueItem("Id", item.getId()));
            pairs.add(new KeyValueItem("Number", item.getNumber()));
            pairs.add(new KeyValueItem("Amount", CommonUtils.formatAmount(getActivity(), item.getAmount())));
            pairs.add(new KeyValueItem("Charge", CommonUtils.formatAmount(getActivity(), item.getCharge())));
            pairs.add(new KeyValueItem("Balance", CommonUtils.formatAmount(getActivity(), item.getBalance())));
            pairs.add(new KeyValueItem("Via", item.getVia()));
            pairs.add(new KeyValueItem("Trans Type", item.getTransType()));
            pairs.add(new KeyValueItem("Provider Name", item.getProviderName()));
            pairs.add(new KeyValueItem("Status", item.getStatus()));
            allItems.add(pairs);
        }
        // PdfManager2 takes the rows from the static AppState.pdfData; the intent only carries the
        // title.
        AppState.pdfData = new InvoiceKeyValueGroups(headers, allItems);
        Intent intent = new Intent(getActivity(), PdfManager2.class);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    private void setupRecyclerView() {
        // Unlike the list's other inputs, the report type is also given to the adapter.
        adapter = new TransactionAdapter(getActivity(), items, type);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        reportList.setLayoutManager(llm);
        reportList.setItemAnimator(new DefaultItemAnimator());
        reportList.setAdapter(adapter);
        // Loads the next page once the end of the list is reached
        reportList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Upward scrolls are ignored; with 6 rows visible from position 14 and 20 loaded,
                // 6 + 14 >= 20 triggers the next page.
                if (dy > 0) {
                    visibleItemCount = llm.getChildCount();
                    totalItemCount = llm.getItemCount();
                    firstVisibleItem = llm.findFirstVisibleItemPosition();
                    if (isLoadingMore) {
                        if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                            isLoadingMore = false;
                            if (currentPage < totalPages) {
                                currentPage++;
                                showLoader(true);
                                fetchData("https://partners.paymentapp.example/api/android/transaction", false);
                            } else {
                                // With every page loaded nothing is fetched, and the gate reopens
                                // straight away so later scrolls check again.
                                isLoadingMore = true;
                            }
                        }
                    }
                }
            }
        });
    }

    private void setupToolbar() {
        ((TextView) rootView.findViewById(R.id.toolbarTitle)).setText(title);
        LinearLayout imgBack = rootView.findViewById(R.id.imgBackCon);
        LinearLayout imgPdf = rootView.findViewById(R.id.imgPdfCon);
        LinearLayout imgFilter = rootView.findViewById(R.id.imgFilterCon);
        // Only the filter and PDF containers get listeners; the back container is found but not
        // wired here.
        imgFilter.setOnClickListener(v -> openFilter(v));
        imgPdf.setOnClickListener(v -> onPdfClicked(v));
    }

    /**
     * Written only by the scroll listener, fresh on each downward scroll.
     */
    int visibleItemCount, totalItemCount, firstVisibleItem;

    private void openFilter(View v) {
        Intent intent = new Intent(getActivity(), FilterView.class);
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
    }

    @Override
    public void onResponse(String resp) {
        // Hiding the loader and reopening the gate first means both happen even if the body cannot
        // be parsed.
        showLoader(false);
        isLoadingMore = true;
        try {
            JSONObject json = new JSONObject(resp);
            // Without "data" the response leaves the list as it was, apart from the loader being
            // hidden.
            if (json.has("data")) {
                // Index of the first row of the new page, e.g. 40 after two pages of 20, used for
                // the scroll below.
                int pos = items.size();
                JSONArray arry = json.getJSONArray("data");
                // A missing "pages" field throws here, and the catch then shows the error in place
                // of the list.
                totalPages = json.getInt("pages");
                items.addAll(ResponseHelper.parseProviderTransactions(getActivity(), arry));
                adapter.notifyDataSetChanged();
                reportList.scrollToPosition(pos);
                // Empty only after a first page with no rows, since later pages add to existing
                // rows.
                if (items.size() == 0) {
                    showMessage("Sorry Records are not available !");
                } else {
                    reportList.setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.noData).setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            showMessage(ResponseHelper.getErrorMessage(e));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated and stored before initViews, which looks up every child through
        // rootView.
        rootView = inflater.inflate(R.layout.activity_aeps_report_list, container, false);
        initViews();
        setupToolbar();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag first limits the reload to this resume; resetting currentPage to 1
        // makes buildParams read the filters again.
        if (AppState.refreshReports) {
            AppState.refreshReports = false;
            currentPage = 1;
            totalPages = 1;
            items.clear();
            adapter.notifyDataSetChanged();
            fetchData("https://partners.paymentapp.example/api/android/transaction", true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Filters are read from preferences while this request is built, which is why clearFilters
        // runs only afterwards.
        fetchData("https://partners.paymentapp.example/api/android/transaction", true);
        clearFilters();
    }

    private void onPdfClicked(View v) {
        exportPdf();
    }

    @Override
    public void onError(String error) {
        // A failed first page shows the message instead of the list; a failed next page keeps the
        // loaded rows and is asked for again on the next scroll.
        showLoader(false);
        isLoadingMore = true;
        if (items.isEmpty()) {
            showMessage(error);
        } else {
            // Returns to the last page that loaded, e.g. 4 to 3, so reaching the end again
            // requests page 4.
            currentPage--;
            Toast.makeText(rootView.getContext(), error, Toast.LENGTH_LONG).show();
        }
    }
}
