/*
 * Shows a paged transaction report in an activity, with the title and type taken from the
 * launching intent. onCreate blanks the stored filters and the AppState.filterApplied flag, builds
 * the views and fetches page 1. Each later page is requested when the list is scrolled to its end,
 * and the filters are read from the preferences for every request. When onResume finds
 * filterApplied set, it resets paging and empties the list. It then fetches page 1 at once or,
 * while a paging fetch is still out, marks reloadPending so that requestEnded restarts the report
 * and drops the stale reply.
 */
package com.payment.blinkpe.views.reports;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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
import com.payment.blinkpe.views.reports.adapter.UpiTransactionAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import transactions.AepsTransaction;

public class UpiTransactionReport extends AppCompatActivity implements ApiCallback {
   private RecyclerView reportList;
   private List<AepsTransaction> transactions;
   private UpiTransactionAdapter adapter;

   private int page = 1;
   private int totalPages = 1;
   /**
    * Replaced in init by the intent extras "title" and "type". The type goes into every request,
    * and the title goes into the toolbar and the PDF.
    */
   private String title = "";
   private String type = "";

   /**
    * Scratch values of the scroll listener, refreshed on each downward scroll.
    */
   int visibleItemCount, totalItemCount, firstVisibleItem;
   /**
    * False while a paging fetch is out. The scroll listener checks it before paging, and onResume
    * checks it to decide whether to reload at once.
    */
   private boolean loading = true;
   /**
    * Set by onResume when a filter change arrives during a paging fetch; requestEnded consumes it
    * when that fetch ends.
    */
   private boolean reloadPending = false;
   /**
    * Scroll threshold: only a positive dy, which is a downward scroll, is checked for paging.
    */
   private static final int defaultIndex = 0;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // Filters are cleared before init and the first fetch, so the first request is built without
      // filter values, or a reload flag, left over from an earlier screen.
      CommonUtils.configureWindow(this);
      clearFilterPrefs();
      AppState.filterApplied = false;
      setContentView(R.layout.activity_aeps_report_list);
      init();
      fetchTransactions("https://portal.example/api/android/transaction", true);
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Example: on return from a filter with 40 rows loaded and no fetch out, page and totalPages
      // go back to 1, the list empties, and page 1 is fetched with the new filters.
      if (AppState.filterApplied) {
         AppState.filterApplied = false;
         page = 1;
         totalPages = 1;
         transactions.clear();
         // While a paging fetch is out, a new page 1 request would race it, and the old reply
         // could append rows of the old filter, so the reload waits for requestEnded.
         if (loading)
            fetchTransactions("https://portal.example/api/android/transaction", true);
         else
            reloadPending = true;
      }
   }

   /**
    * Blanks the four filter preferences that buildRequestParams reads for every page.
    */
   private void clearFilterPrefs() {
      PreferenceUtils.setPref(this, PreferenceUtils.FILTER_FROM_DATE, "");
      PreferenceUtils.setPref(this, PreferenceUtils.FILTER_TO_DATE, "");
      PreferenceUtils.setPref(this, PreferenceUtils.FILTER_SEARCH_TEXT, "");
      PreferenceUtils.setPref(this, PreferenceUtils.FILTER_STATUS, "");
   }

   /**
    * Swaps the list for the noData panel showing the given text; onResponse swaps back once rows
    * exist.
    */
   private void showMessage(String msg) {
      TextView tvMsg = findViewById(R.id.tvMsg);
      tvMsg.setText(msg);

      reportList.setVisibility(View.GONE);
      findViewById(R.id.noData).setVisibility(View.VISIBLE);
   }

   private void onPdfClick(View v) {
      exportPdf();
   }

   /**
    * Builds one group of eight items per loaded row, in header order, with amount and balance
    * formatted through CommonUtils.
    */
   private void exportPdf() {
      String[] headers = {"ID", "Mobile", "Amount", "Balance", "Type", "Via", "Date", "Status"};

      List<List<KeyValueItem>> groups = new ArrayList<>();
      List<KeyValueItem> kvItems;
      for (AepsTransaction t : transactions){
         kvItems = new ArrayList<>();
         kvItems.add(new KeyValueItem("Id", t.getId()));
         kvItems.add(new KeyValueItem("Mobile", t.getMobile()));
         kvItems.add(new KeyValueItem("Amount", CommonUtils.formatAmount(this,t.getAmount())));
         kvItems.add(new KeyValueItem("Balance", CommonUtils.formatAmount(this, t.getBalance())));
         kvItems.add(new KeyValueItem("Type", t.getType()));
         kvItems.add(new KeyValueItem("Via", t.getVia()));
         kvItems.add(new KeyValueItem("Date", t.getCreatedAt()));
         kvItems.add(new KeyValueItem("Status", t.getStatus()));

         groups.add(kvItems);
      }

      AppState.pdfData = new InvoiceKeyValueGroups(headers,groups);
      Intent pdfIntent = new Intent(this, PdfManager2.class);
      pdfIntent.putExtra("title",title);
      startActivity(pdfIntent);
   }

   /**
    * A downward scroll that shows the last row raises page and fetches it, unless page has already
    * reached totalPages. The adapter is built around the list created in init.
    */
   private void setupRecyclerView() {
      adapter = new UpiTransactionAdapter(this, transactions);
      final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

      reportList.setLayoutManager(layoutManager);
      reportList.setItemAnimator(new DefaultItemAnimator());
      reportList.setAdapter(adapter);
      reportList.addOnScrollListener(new RecyclerView.OnScrollListener() {

         @Override
         public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > defaultIndex) { //check for scroll down
               visibleItemCount = layoutManager.getChildCount();
               totalItemCount = layoutManager.getItemCount();
               firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

               if (UpiTransactionReport.this.loading) {
                  if ((firstVisibleItem + visibleItemCount) >= totalItemCount) {
                     UpiTransactionReport.this.loading = false;

                     // On the last page loading is restored at once, so no request is left marked
                     // as out.
                     if (page < totalPages) {
                        page++;
                        showLoader(true);
                        fetchTransactions("https://portal.example/api/android/transaction", false);
                     }
                     else
                        UpiTransactionReport.this.loading = true;
                  }
               }
            }
         }
      });
   }

   /**
    * Sets the title and wires the filter, PDF and back buttons, so it must run after init has read
    * the title.
    */
   private void setupToolbar() {
      TextView toolbarTitle = findViewById(R.id.toolbarTitle);
      toolbarTitle.setText(title);

      LinearLayout imgPdfCon = findViewById(R.id.imgPdfCon);
      LinearLayout imgBackCon = findViewById(R.id.imgBackCon);
      LinearLayout imgFilterCon = findViewById(R.id.imgFilterCon);

      imgFilterCon.setOnClickListener((v) -> openFilter(v));
      imgPdfCon.setOnClickListener((v) -> onPdfClick(v));
      imgBackCon.setOnClickListener((v) -> onBackClick(v));
   }

   /**
    * Hides the loader and lets the next request go. Returns true when a filter applied while the
    * request was in flight has started its first page instead, so the reply is not used.
    */
   private boolean requestEnded() {
      showLoader(false);
      loading = true;
      if (!reloadPending)
         return false;
      reloadPending = false;
      // page is already 1 here, set by onResume, so this fetches the first page with the filters
      // stored now.
      fetchTransactions("https://portal.example/api/android/transaction", true);
      return true;
   }

   @Override
   public void onResponse (String JSonResponse){
      // A reply that arrives after a filter change belongs to the old filter and is discarded.
      if (requestEnded())
         return;

      try{
         JSONObject response = new JSONObject(JSonResponse);
         if (response.has("data")) {
            int currentSize = transactions.size();
            JSONArray jArray = response.getJSONArray("data");
            totalPages = response.getInt("pages");

            transactions.addAll(ResponseHelper.parseAepsTransactions(this, jArray));
            adapter.notifyDataSetChanged();
            reportList.scrollToPosition(currentSize);

            if (transactions.size() == 0)
               showMessage("Sorry Records are not available !");
            else {
               reportList.setVisibility(View.VISIBLE);
               findViewById(R.id.noData).setVisibility(View.GONE);
            }
         }
      }
      catch (Exception e){
         showMessage(ResponseHelper.getErrorMessage(e));
      }
   }

   @Override
   public void onError (String msg){
      if (requestEnded())
         return;
      // An empty list means the first page failed, so the message replaces the list instead of
      // appearing as a toast.
      if (transactions.isEmpty())
         showMessage(msg);
      else {
         // A failed next page is asked for again on the next scroll
         page--;
         Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
      }
   }

   /**
    * Closes the activity from the toolbar back button.
    */
   private void onBackClick (View v){
      finish();
   }

   private void openFilter (View v){
      startActivity(new Intent(this, FilterView.class),
              ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
   }

   /**
    * Missing extras leave title or type null. transactions must exist before setupRecyclerView,
    * which hands that same list to the adapter.
    */
   private void init (){
      title = getIntent().getStringExtra("title");
      type = getIntent().getStringExtra("type");

      reportList = findViewById(R.id.reportList);
      transactions = new ArrayList<>();

      setupRecyclerView();
      setupToolbar();
   }

   /**
    * The loader is set to GONE rather than INVISIBLE, so when hidden it takes no room in the
    * layout.
    */
   private void showLoader (boolean show){
      if (show)
         findViewById(R.id.loader).setVisibility(View.VISIBLE);
      else
         findViewById(R.id.loader).setVisibility(View.GONE);
   }

   private void fetchTransactions (String URL,boolean showProgress){
      // With no network, only a toast is shown and no callback runs, so the inline loader is hidden
      // here and a paging fetch steps its page back so it can be requested again.
      if (NetworkUtils.isNetworkAvailable(this)) {
         // The activity is both the callback and the context. buildRequestParams is evaluated now,
         // so it sees the current page and the filters stored at this moment.
         new ApiRequest(this, this, URL, 1, buildRequestParams(), showProgress).execute();
      } else {
         Toast.makeText(this, "Network connection error", Toast.LENGTH_LONG).show();
         showLoader(false);
         loading = true;
         if (!showProgress)
            page--;
      }
   }

   /**
    * The preferences are read for every page, so a filter stored between pages shows up in the
    * next request. Example: page 2 with only status "done" stored gives type, start "2" and status
    * "done".
    */
   private Map<String, String> buildRequestParams(){
      Map<String, String> params = new HashMap<>();
      params.put("type", type);
      params.put("start", String.valueOf(page));

      String fromdate = PreferenceUtils.getPref(this, PreferenceUtils.FILTER_FROM_DATE);
      String todate = PreferenceUtils.getPref(this, PreferenceUtils.FILTER_TO_DATE);
      String searchtext = PreferenceUtils.getPref(this, PreferenceUtils.FILTER_SEARCH_TEXT);
      String status = PreferenceUtils.getPref(this, PreferenceUtils.FILTER_STATUS);

      AppLogger.log("From " + fromdate + " To : " + todate + " Search: " + searchtext + " status" + status);

      if (CommonUtils.isNotEmpty(fromdate))
         params.put("fromdate", fromdate);
      if (CommonUtils.isNotEmpty(todate))
         params.put("todate", todate);
      if (CommonUtils.isNotEmpty(searchtext))
         params.put("searchtext", searchtext);
      if (CommonUtils.isNotEmpty(status))
         params.put("status", status);

      return params;
   }
}
