/*
 * Rows come from two places: onResponse appends each page's rows to the items list, and onResume
 * clears that list when a reload is flagged. onCreateView binds the list to an adapter picked by
 * the type, and parse and exportPdf pick by type with the same predicates in the same order. A row
 * of the wrong class would break the adapter or the casts in exportPdf. exportPdf turns the rows
 * loaded so far into header and key-value groups and passes them to PdfManager2 through
 * AppState.pdfData.
 */
package com.payment.blinkpe.views.reports;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payment.blinkpe.R;
import com.payment.blinkpe.app.AppState;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.views.invoice.PdfManager2;
import com.payment.blinkpe.views.invoice.model.InvoiceKeyValueGroups;
import com.payment.blinkpe.views.invoice.model.KeyValueItem;
import com.payment.blinkpe.views.reports.adapter.AepsFundRequestAdapter;
import com.payment.blinkpe.views.reports.adapter.AepsReportAdapter;
import com.payment.blinkpe.views.reports.adapter.TransactionReportAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import transactions.AccountStatement;
import transactions.PayoutRecord;
import transactions.TransactionRecord;

/**
 * Paged statement for one report type. TransactionReportFragment3 does the paging, the filters, the
 * loader and the empty view; this fragment shows the rows of its type in their adapter and exports them.
 * The type picks the rows: wallet statements (accountstatement, ...walletstatement) list AccountStatement
 * ledger rows, fund requests (...fundrequest) list PayoutRecord, every other type (AEPS, Aadhaar pay,
 * MATM, UPI) lists TransactionRecord.
 */
public class StatementFragment extends TransactionReportFragment3 {

    /**
     * The adapter holds this same list, so each addAll followed by notifyDataSetChanged shows the
     * new rows; the list grows page by page and is emptied only in onResume.
     */
    private final List<Object> items = new ArrayList<>();
    private RecyclerView.Adapter<?> adapter;
    private RecyclerView reportList;

    private View rootView;

    public StatementFragment(String title, String type) {
        super(title, type);
    }

    /**
     * Used by the framework when it recreates the fragment; the report fragment reads title and
     * type back from its arguments.
     */
    public StatementFragment() {
    }

    /**
     * For example, "matmwalletstatement" lower-cases to a string ending in "walletstatement", and
     * "AccountStatement" matches through equalsIgnoreCase.
     */
    private boolean isWalletStatement() {
        return type.equalsIgnoreCase("accountstatement") || type.toLowerCase().endsWith("walletstatement");
    }

    /**
     * Checked only after isWalletStatement everywhere, so a type matching both tests would be
     * treated as a wallet statement.
     */
    private boolean isFundRequest() {
        return type.toLowerCase().endsWith("fundrequest");
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Must run first: the report fragment's layout supplies reportList, imgPdfCon, tvMsg and
        // noData, which this class looks up.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The raw List lets one Object list feed adapters whose element types differ; the
        // unchecked warnings are suppressed for this.
        List rows = items;
        if (isWalletStatement()) {
            adapter = new TransactionReportAdapter(getActivity(), rows);
        } else if (isFundRequest()) {
            adapter = new AepsFundRequestAdapter(getActivity(), rows);
        } else {
            adapter = new AepsReportAdapter(getActivity(), rows, type);
        }
        reportList = rootView.findViewById(R.id.reportList);
        reportList.setAdapter(adapter);
        // The export covers only the pages loaded so far, not the whole statement.
        rootView.findViewById(R.id.imgPdfCon).setOnClickListener(v -> exportPdf());
        return rootView;
    }

    @Override
    public void onResume() {
        // A reload starts again from page 1 without the old rows.
        if (AppState.refreshReports) {
            // This runs before super.onResume, so the list is already empty when the report
            // fragment resumes. The adapter exists because onCreateView runs before onResume.
            items.clear();
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    /**
     * Used when a reply has no "data": the list is hidden and the server's message is shown in the
     * empty view.
     */
    private void showMessage(String message) {
        ((TextView) rootView.findViewById(R.id.tvMsg)).setText(message);
        reportList.setVisibility(View.GONE);
        rootView.findViewById(R.id.noData).setVisibility(View.VISIBLE);
    }

    /**
     * The parser has to agree with the adapter chosen in onCreateView and the cast in exportPdf.
     * Fund requests are read by parseBeneficiaries and later cast to PayoutRecord.
     */
    private List<?> parse(JSONArray array) {
        if (isWalletStatement()) {
            return ResponseHelper.parseAccountStatements(getActivity(), array);
        } else if (isFundRequest()) {
            return ResponseHelper.parseBeneficiaries(getActivity(), array);
        }
        return ResponseHelper.parseTransactionRecords(getActivity(), array);
    }

    /**
     * Each row becomes a list of KeyValueItem whose keys repeat the headers in the same order.
     * Amounts go through CommonUtils.formatAmount. With no rows loaded, only the headers are sent.
     */
    private void exportPdf() {
        String[] headers;
        List<List<KeyValueItem>> allItems = new ArrayList<>();
        if (isWalletStatement()) {
            // Ten columns for ledger rows, including the opening and closing balance.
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
            // Eight columns, since PayoutRecord has no transaction id, opening balance or closing
            // balance.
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
            // Ten columns for AEPS-style records, with charge and balance in place of the ledger's
            // opening and closing.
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
        // PdfManager2 reads the rows from AppState.pdfData, so that must be set before this
        // activity starts.
        Intent intent = new Intent(getActivity(), PdfManager2.class);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public void onResponse(String resp) {
        // The report fragment takes the page count, hides the loader and shows the list or its
        // empty view; the rows of the page are added here.
        super.onResponse(resp);
        // Each page's rows are added after the ones already shown, so page 2 follows page 1 in the
        // list.
        try {
            JSONObject json = new JSONObject(resp);
            if (json.has("data")) {
                // If "data" is present but is not an array, getJSONArray throws and the catch
                // below leaves the list unchanged.
                items.addAll(parse(json.getJSONArray("data")));
                adapter.notifyDataSetChanged();
            } else {
                // A reply without "data" counts as no rows; rows from earlier pages stay in the
                // list but are hidden.
                showMessage(ResponseHelper.getResponseMessage(resp));
            }
        } catch (JSONException e) {
            // The report fragment has shown the error in the empty view.
        }
    }
}
