/*
 * Shows a fund payment report as a paged list inside a fragment. onViewCreated fetches page 1
 * through ApiRequest, with parameters built from the type, the page, an optional agent id and the
 * stored filters, and then blanks those filters. onResponse appends the parsed rows to the list
 * the adapter shares and records the page count. Scrolling to the last row requests the next page,
 * and the loading flag holds back further paging fetches until onResponse, onError or the
 * no-network branch sets it again. The PDF button hands the loaded rows to PdfManager2 through
 * AppState, and the filter button opens FilterView.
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
import com.payment.blinkpe.views.reports.adapter.FundTransactionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import transactions.FundPayment;

public class TransactionReportFragment extends Fragment implements ApiCallback {
   private RecyclerView reportList;
   /**
    * The adapter is given this same list object, so rows added here are shown after
    * notifyDataSetChanged; the list is only assigned in initViews.
    */
   private List<FundPayment> transactions;
   private FundTransactionAdapter adapter;
   private View rootView;
   /**
    * One-based page number sent as "start". It is raised before a paging fetch and stepped back
    * when that fetch fails or cannot be sent.
    */
   private int page = 1;
   /**
    * Page count from the last reply's "pages". Starting at 1 keeps the scroll listener from paging
    * before the first reply arrives, since 1 < 1 is false.
    */
   private int totalPages = 1;
   private String title;
   private String type;
   private String agentId;
   // The filters of the first page, kept for the later pages after clearFilterPrefs blanks them.
   private String fromdate, todate, searchtext, status;

   /**
    * Scratch values of the scroll listener, refreshed on each downward scroll.
    */
   int visibleItemCount, totalItemCount, firstVisibleItem;
   /**
    * True when a paging fetch may start. The scroll listener clears it when it reaches the end,
    * and the callbacks and the no-network branch set it back.
    */
   private boolean loading = true;
   /**
    * Scroll threshold: only a positive dy, which is a downward scroll, is checked for paging.
    */
   private static final int defaultIndex = 0;

   /**
    * Title and type are fixed at construction and used for the toolbar, the PDF title and every
    * request. They are kept in the arguments too, for the framework's recreation.
    */
   TransactionReportFragment (String title, String type){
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
   public TransactionReportFragment() {
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // requireArguments throws when no arguments were set, so the fragment relies on the
      // two-argument constructor having run before its first creation.
      title = requireArguments().getString("title");
      type = requireArguments().getString("type");
   }

   @Override
   public View onCreateView (LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState){
      // Inflate the layout for this fragment
      rootView = inflater.inflate(R.layout.activity_aeps_report_list, container, false);
      // A member's statement, opened from MemberListAll, names the member as "agentid".
      agentId = getActivity().getIntent().getStringExtra("agentid");

      // initViews creates the list, adapter and scroll listener that the fetch callbacks use, so
      // it must run before onViewCreated starts the first fetch.
      initViews();
      setupListeners();

      return rootView;
   }

   @Override
   public void onViewCreated (@NonNull View view, @Nullable Bundle savedInstanceState){
      super.onViewCreated(view, savedInstanceState);
      // The parameters are built synchronously here, on page 1, so the filter preferences are
      // copied into the fields before clearFilterPrefs runs on the next line. With no network the
      // parameters are never built, and the filters are cleared without being used.
      fetchTransactions("https://portal.example/api/android/transaction", true);
      clearFilterPrefs();
   }

   /**
    * The loader is set to GONE rather than INVISIBLE, so when hidden it takes no room in the
    * layout.
    */
   private void showLoader (boolean show){
      if (show)
         rootView.findViewById(R.id.loader).setVisibility(View.VISIBLE);
      else
         rootView.findViewById(R.id.loader).setVisibility(View.GONE);
   }

   private void fetchTransactions (String URL,boolean showProgress){
      // With no network, only a toast is shown and no callback runs, so the inline loader is hidden
      // here and a paging fetch steps its page back so it can be requested again.
      if (NetworkUtils.isNetworkAvailable(getActivity())) {
         // This fragment is the callback, so the reply comes back to onResponse or onError.
         // buildRequestParams runs now, with the page already raised for a scroll fetch.
         new ApiRequest(this, getActivity(), URL, 1, buildRequestParams(), showProgress).execute();
      } else {
         Toast.makeText(getActivity(), "Network connection error", Toast.LENGTH_LONG).show();
         showLoader(false);
         loading = true;
         if (!showProgress)
            page--;
      }
   }

   /**
    * Example: page 3 with agentId "A7", and only searchtext "abc" kept from page 1, gives type,
    * start "3", agentid "A7" and searchtext "abc". A filter that fails isNotEmpty adds no key.
    */
   private Map<String, String> buildRequestParams(){

      Map<String, String> params = new HashMap<>();
      params.put("type", type);
      params.put("start", String.valueOf(page));

      if (CommonUtils.isNotEmpty(agentId))
         params.put("agentid", agentId);

      // Only page 1 reads the preferences, so a change to them while later pages load does not
      // alter the filter of the running report.
      if (page == 1) {
         fromdate = PreferenceUtils.getPref(getActivity(), PreferenceUtils.FILTER_FROM_DATE);
         todate = PreferenceUtils.getPref(getActivity(), PreferenceUtils.FILTER_TO_DATE);
         searchtext = PreferenceUtils.getPref(getActivity(), PreferenceUtils.FILTER_SEARCH_TEXT);
         status = PreferenceUtils.getPref(getActivity(), PreferenceUtils.FILTER_STATUS);
      }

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

   /**
    * Blanks the four filter preferences that buildRequestParams reads on page 1.
    */
   private void clearFilterPrefs() {
      PreferenceUtils.setPref(getActivity(), PreferenceUtils.FILTER_FROM_DATE, "");
      PreferenceUtils.setPref(getActivity(), PreferenceUtils.FILTER_TO_DATE, "");
      PreferenceUtils.setPref(getActivity(), PreferenceUtils.FILTER_SEARCH_TEXT, "");
      PreferenceUtils.setPref(getActivity(), PreferenceUtils.FILTER_STATUS, "");
   }

   /**
    * Swaps the list for the noData panel showing the given text; onResponse swaps back once rows
    * exist.
    */
   private void showMessage(String msg) {
      TextView tvMsg = rootView.findViewById(R.id.tvMsg);
      tvMsg.setText(msg);

      reportList.setVisibility(View.GONE);
      rootView.findViewById(R.id.noData).setVisibility(View.VISIBLE);
   }

   /**
    * transactions is created before setupRecyclerView because the adapter is built around that
    * same list.
    */
   private void initViews() {
      reportList = rootView.findViewById(R.id.reportList);
      transactions = new ArrayList<>();
      setupRecyclerView();
      setupListeners();
   }

   private void onPdfClick(View v){
      exportPdf();
   }

   /**
    * Builds one group of nine items per loaded row, in the order of the headers. Only the rows
    * loaded so far are exported, and when there are none the groups list is empty.
    */
   private void exportPdf() {
      String[] headers = {"ID", "Type", "Fundbank ID", "Pay Mode", "Amount", "Actual Amount", "Ref Number",
              "Pay Data", "Status"};
      List<List<KeyValueItem>> groups = new ArrayList<>();
      List<KeyValueItem> kvItems;

      for (FundPayment fp : transactions){
         kvItems  = new ArrayList<>();
         kvItems.add(new KeyValueItem("Id", fp.getId()));
         kvItems.add(new KeyValueItem("Type", fp.getType()));
         kvItems.add(new KeyValueItem("Fundbank", fp.getFundBankId()));
         kvItems.add(new KeyValueItem("Mode", fp.getPayMode()));
         kvItems.add(new KeyValueItem("Amount", CommonUtils.formatAmount(getActivity(),fp.getAmount())));
         kvItems.add(new KeyValueItem("Actual Amount", CommonUtils.formatAmount(getActivity(),fp.getActualAmount())));
         kvItems.add(new KeyValueItem("Ref Number", fp.getRefNo()));
         kvItems.add(new KeyValueItem("Pay Data", fp.getPayDate()));
         kvItems.add(new KeyValueItem("Status", fp.getStatus()));

         groups.add(kvItems);
      }

      // The rows pass through the shared AppState field rather than the intent; only the title
      // travels as an extra.
      AppState.pdfData = new InvoiceKeyValueGroups(headers,groups);
      Intent pdfIntent = new Intent(getActivity(), PdfManager2.class);
      pdfIntent.putExtra("title",title);
      startActivity(pdfIntent);
   }

   /**
    * Example: with 20 rows, the first visible at 14 and 6 on screen, 14 + 6 >= 20 marks the end.
    * If page 1 is below a totalPages of 3, page becomes 2, and loading stays false until that
    * request ends.
    */
   private void setupRecyclerView() {
      adapter = new FundTransactionAdapter(getActivity(), transactions);
      final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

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

               if (TransactionReportFragment.this.loading) {
                  if ((firstVisibleItem + visibleItemCount) >= totalItemCount) {
                     TransactionReportFragment.this.loading = false;

                     // On the last page no fetch is made, so loading is set back at once and later
                     // scrolls check again.
                     if (page < totalPages) {
                        page++;
                        showLoader(true);
                        fetchTransactions("https://portal.example/api/android/transaction", false);
                     }
                     else
                        TransactionReportFragment.this.loading = true;
                  }
               }
            }
         }
      });
   }

   /**
    * Sets the toolbar title and wires the filter and PDF buttons. It finds these views through
    * rootView, so it needs the inflate in onCreateView to have run first.
    */
   private void setupListeners() {
      TextView toolbarTitle = rootView.findViewById(R.id.toolbarTitle);
      toolbarTitle.setText(title);

      LinearLayout imgPdfCon = rootView.findViewById(R.id.imgPdfCon);
      LinearLayout imgFilterCon = rootView.findViewById(R.id.imgFilterCon);

      imgFilterCon.setOnClickListener((v) -> openFilter(v));
      imgPdfCon.setOnClickListener((v) -> onPdfClick(v));
   }

   /**
    * Opens FilterView with a scene transition animation from the host activity.
    */
   private void openFilter(View v) {
      startActivity(new Intent(getActivity(), FilterView.class),
              ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
   }

   @Override
   public void onResponse (String JSonResponse){
      // The loader and the loading flag are reset before parsing, so they are reset even when the
      // reply fails to parse.
      showLoader(false);
      loading = true;

      try{
         JSONObject response = new JSONObject(JSonResponse);
         // A reply without "data" leaves the list, the page count and the views as they are.
         if (response.has("data")) {
            int currentSize = transactions.size();
            JSONArray jArray = response.getJSONArray("data");
            // A missing or non-numeric "pages" throws here, before any rows are added, and the
            // catch then shows its message in place of the list.
            totalPages = response.getInt("pages");

            transactions.addAll(ResponseHelper.parseFundPayments(getActivity(), jArray));
            adapter.notifyDataSetChanged();
            // Scrolls to the first new row: with 20 rows before and 20 added, position 20 is
            // brought into view.
            reportList.scrollToPosition(currentSize);

            // The list can be empty here only when the first page returned no rows, since later
            // pages add to rows already shown.
            if (transactions.size() == 0)
               showMessage("Sorry Records are not available !");
            else {
               reportList.setVisibility(View.VISIBLE);
               rootView.findViewById(R.id.noData).setVisibility(View.GONE);
            }
         }
      }
      catch (Exception e){
         showMessage(ResponseHelper.getErrorMessage(e));
      }
   }

   @Override
   public void onError (String msg){
      // A failed first page shows the message instead of the list; a failed next page keeps the
      // loaded rows and is asked for again on the next scroll.
      showLoader(false);
      loading = true;
      if (transactions.isEmpty())
         showMessage(msg);
      else {
         page--;
         Toast.makeText(rootView.getContext(), msg, Toast.LENGTH_LONG).show();
      }
   }
}
