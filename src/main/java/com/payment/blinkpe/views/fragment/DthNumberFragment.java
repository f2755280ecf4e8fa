/*
 * Runs a DTH recharge screen: the user enters a customer id, chooses an operator, can fetch
 * customer details or browse plans, enters an amount, confirms with a TPIN, and on success sees an
 * invoice screen. The operator comes from a bottom-sheet provider list, an operator lookup call,
 * or a result returned to onActivityResult. The shared field requestType chooses both the
 * parameters that buildRequestParams sends and how a response is parsed, so each action sets it
 * before its request starts. Provider-list and customer-info requests go through fetchDthDetails
 * with an inline callback, while operator lookup and payment go through requestApi to this
 * fragment's own onResponse and onError.
 */
package com.payment.blinkpe.views.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.payment.blinkpe.R;
import com.payment.blinkpe.app.AppState;
import com.payment.blinkpe.app.NetworkUtils;
import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.AppLogger;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.GridSpacingDecoration;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.utill.generic.GenericAdapter;
import com.payment.blinkpe.views.browseplan.ViewPlans;
import com.payment.blinkpe.views.contact.AndroidContactList;
import com.payment.blinkpe.views.invoice.ReportInvoice;
import com.payment.blinkpe.views.invoice.model.KeyValueItem;

import app.ui.binding.AccountListingsBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import model.BankItem;

/**
 * Implements ApiCallback so requestApi can pass the fragment itself as the callback for operator
 * lookup (type 7) and payment responses.
 */
public class DthNumberFragment extends Fragment implements ApiCallback, View.OnClickListener {

    private TextView offersView;
    private ImageView contactImage;
    private AppCompatButton proceedButton;
    private TextView plansButtonView;
    private EditText numberInput;
    private EditText amountInput;
    private TextView operatorFetchView;

    /**
     * Set by the provider sheet, the operator lookup response or a request-code-120 result, and
     * cleared to empty after a successful payment; validateInputs, openPlans and fetchDthInfo
     * refuse to continue while it is empty.
     */
    private String providerId;
    private String providerName;
    /**
     * Stored in onConfirmPayment just before the pay request, because buildRequestParams reads it
     * for the "pin" parameter.
     */
    private String tpin;
    private TextView custDetailsView;
    private TextView cycleView;
    private TextView refreshView;
    private TextView dthInfoView;
    private TextView nameView;
    private TextView balanceView;
    private TextView monthlyRechargeView;
    private TextView lastRechargeAmountView;
    private TextView lastRechargeDateView;
    private TextView nextRechargeDateView;
    private TextView statusView;
    private TextView planNameView;
    /**
     * Captured in bindViews and used for toasts and as the context of requestApi requests.
     */
    private Activity activity;
    private TextView operatorView;
    private TextView placeholderView;

    LinearLayout customerInfoLayout;
    /**
     * Replaced with a new Dialog on each showConfirmDialog call; dismissDialog checks it for null
     * and visibility first.
     */
    Dialog confirmDialog;
    private LinearLayout operatorSection;

    /**
     * 5 = provider list, 0 = customer info, 7 = operator lookup, and any other value (1 or 2 here)
     * = payment. Both buildRequestParams and the response handlers read it, so it must hold the
     * current action's value while the request is built and when the reply arrives.
     */
    private int requestType = 0;
    private ImageView headerImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_dth_number_first, container, false);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        nameView = view.findViewById(R.id.tvName);
        customerInfoLayout = view.findViewById(R.id.dthInfoLayout);
        balanceView = view.findViewById(R.id.tvBalance);
        monthlyRechargeView = view.findViewById(R.id.tvMrecharge);
        lastRechargeAmountView = view.findViewById(R.id.tvLastRec);
        lastRechargeDateView = view.findViewById(R.id.tvLastDate);
        nextRechargeDateView = view.findViewById(R.id.tvNextDate);
        statusView = view.findViewById(R.id.tvStatus);
        planNameView = view.findViewById(R.id.tvPlanName);
        dthInfoView = view.findViewById(R.id.tvDthInfo);

        numberInput = view.findViewById(R.id.etNumber);
        numberInput.setHint("Customer Id");
        cycleView = view.findViewById(R.id.tvCicle);
        refreshView = view.findViewById(R.id.tvRefresh);
        operatorFetchView = view.findViewById(R.id.operatorFetch);
        refreshView.setVisibility(View.GONE);
        cycleView.setVisibility(View.GONE);
        offersView = view.findViewById(R.id.tvOffers);
        custDetailsView = view.findViewById(R.id.tvCustDetails);
        contactImage = view.findViewById(R.id.imgContactBook);
        // The contact icon is swapped to a user icon; setupListeners then hides it.
        contactImage.setImageDrawable(getActivity().getDrawable(R.drawable.ic_user));
        proceedButton = view.findViewById(R.id.btnProceed);
        plansButtonView = view.findViewById(R.id.tvPlans);
        // Stored here, before setupListeners, so later toasts and requests have a context without
        // calling getActivity again.
        activity = getActivity();

        amountInput = view.findViewById(R.id.etAmount);

        operatorSection = view.findViewById(R.id.secOperator);
        operatorView = view.findViewById(R.id.tvOperator);
        // Must run after the lookups above, since it dereferences contactImage and dthInfoView.
        setupListeners();
    }

    /**
     * Parameters are built by buildRequestParams at the moment of the call, so callers set
     * requestType first. Unlike requestApi, this path does not check network availability before
     * executing.
     */
    private void fetchDthDetails(String url) {
        new ApiRequest(new ApiCallback() {
            @Override
            public void onResponse(String JSonResponse) {
                try {
                    JSONObject mJsonObject = new JSONObject(JSonResponse);
                    // requestType is read when the response arrives, not when the request was
                    // sent.
                    if (requestType == 5) {
                        JSONArray jsonArray = mJsonObject.getJSONArray("data");
                        // Entries are parsed under the "mobile" category and sorted with
                        // BankItem.COMPARATOR before the sheet is shown.
                        ArrayList<BankItem> dataSet = new ArrayList<>(ResponseHelper.parseBankList("mobile", jsonArray));
                        Collections.sort(dataSet, BankItem.COMPARATOR);
                        showOperatorList(dataSet);

                    } else if (requestType == 6) {
                        String messageTxt = mJsonObject.getString("data");
                        custDetailsView.setText(messageTxt);
                    } else {
                        // The test is a substring search on the raw response text. If "Customer
                        // Details Not Found" appears anywhere, the else branch shows "Customer not
                        // found" and hides the details layout; otherwise "data" must be an object
                        // or the catch below reports the error.
                        if (!JSonResponse.contains("Customer Details Not Found")) {
                            custDetailsView.setVisibility(View.GONE);
                            customerInfoLayout.setVisibility(View.VISIBLE);

                            JSONObject dataJson = mJsonObject.getJSONObject("data");
                            // Each field is written only when its key is present, so a missing key
                            // leaves whatever an earlier lookup put in that view.
                            if (dataJson.has("customerName"))
                                nameView.setText(dataJson.getString("customerName"));
                            if (dataJson.has("Balance"))
                                balanceView.setText(dataJson.getString("Balance"));
                            if (dataJson.has("MonthlyRecharge"))
                                monthlyRechargeView.setText(dataJson.getString("MonthlyRecharge"));
                            if (dataJson.has("lastrechargeamount"))
                                lastRechargeAmountView.setText(dataJson.getString("lastrechargeamount"));
                            if (dataJson.has("lastrechargedate"))
                                lastRechargeDateView.setText(dataJson.getString("lastrechargedate"));
                            if (dataJson.has("NextRechargeDate"))
                                nextRechargeDateView.setText(dataJson.getString("NextRechargeDate"));
                            if (dataJson.has("status"))
                                statusView.setText(dataJson.getString("status"));
                            if (dataJson.has("planname"))
                                planNameView.setText(dataJson.getString("planname"));
                        } else {
                            custDetailsView.setVisibility(View.VISIBLE);
                            customerInfoLayout.setVisibility(View.GONE);
                            custDetailsView.setText("Customer not found");
                        }
                    }
                } catch (Exception e) {
                    // Parse failures are printed and shown to the user.
                    e.printStackTrace();
                    showError(ResponseHelper.getErrorMessage(e));
                }
            }

            // Request errors on this path are shown to the user; the fragment's own onError is not
            // reached.
            @Override
            public void onError(String message) {
                showError(message);
            }
        }, getActivity(), url, 1, buildRequestParams(), true).execute();
    }

    private void showOperatorList(List<BankItem> dataListAll) {
        // The sheet is shown before its list gets a layout manager and adapter; items appear once
        // the adapter is attached.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        AccountListingsBinding accountListBinding = AccountListingsBinding.inflate(getLayoutInflater());
        bottomSheetDialog.setContentView(accountListBinding.getRoot());
        bottomSheetDialog.show();
        // The sheet is passed into each bound item so tapping an operator can dismiss it.
        GenericAdapter adapter = new GenericAdapter<BankItem>(dataListAll, R.layout.operator_item, (v, dataItem, i) -> bindOperatorItem(bottomSheetDialog, v, dataItem, i));
        // Three-column grid with 2dp spacing converted to pixels through NetworkUtils.
        accountListBinding.operatorList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        accountListBinding.operatorList.addItemDecoration(new GridSpacingDecoration(3, NetworkUtils.getInstance().dpToPx(2, getActivity()), true));
        accountListBinding.operatorList.setAdapter(adapter);
    }

    /**
     * Checks in order operator, number, amount and stops at the first empty one with its own
     * toast. Only emptiness is tested; the amount's value is not inspected.
     */
    private boolean validateInputs() {
        if (!CommonUtils.isNotEmpty(providerId)) {
            Toast.makeText(activity, "Operator selection is required", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!CommonUtils.isNotEmpty(numberInput.getText().toString())) {
            Toast.makeText(activity, "Number is required", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!CommonUtils.isNotEmpty(amountInput.getText().toString())) {
            Toast.makeText(activity, "Amount is required", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * The sheet is dismissed first, then the picked item's name and id become the current operator
     * and the name is shown.
     */
    private void onOperatorPicked(BottomSheetDialog bottomSheetDialog, BankItem item, View v) {
        bottomSheetDialog.dismiss();
        providerName = item.getName();
        providerId = item.getId();
        operatorView.setText(providerName);
    }

    private void bindOperatorItem(BottomSheetDialog bottomSheetDialog, View view, BankItem dataItem, int position) {
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        ImageView thumbNail = view.findViewById(R.id.thumbnail);
        // Loads the operator image under the "mobile" category, with the name passed alongside.
        CommonUtils.loadImage(dataItem.getImage(), thumbNail, dataItem.getName(), getActivity(), "mobile");
        tvTitle.setText(dataItem.getName());
        view.setOnClickListener(v -> onOperatorPicked(bottomSheetDialog, dataItem, v));
    }

    /**
     * Needs the customer id (checked by validateRequiredFields) and then an operator. Request code
     * 121 makes onActivityResult copy the returned "amount" extra into the amount field.
     */
    private void openPlans(View view) {
        if (ResponseHelper.validateRequiredFields(new EditText[]{numberInput})) {
            if (!CommonUtils.isNotEmpty(providerId)) {
                Toast.makeText(activity, "Operator selection is required", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(getActivity(), ViewPlans.class);
            intent.putExtra("provider_id", providerId);
            intent.putExtra("provider_name", providerName);
            intent.putExtra("mobile", numberInput.getText().toString());
            intent.putExtra("type", "dth");
            startActivityForResult(intent, 121);
        }
    }

    /**
     * Same checks and extras as openPlans, plus "offertype" = "yes"; the result also comes back
     * under code 121.
     */
    private void openOfferPlans(View view) {
        if (ResponseHelper.validateRequiredFields(new EditText[]{numberInput})) {
            if (!CommonUtils.isNotEmpty(providerId)) {
                Toast.makeText(activity, "Operator selection is required", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(getActivity(), ViewPlans.class);
            intent.putExtra("provider_id", providerId);
            intent.putExtra("provider_name", providerName);
            intent.putExtra("mobile", numberInput.getText().toString());
            intent.putExtra("type", "dth");
            intent.putExtra("offertype", "yes");
            startActivityForResult(intent, 121);
        }
    }

    /**
     * A customer id is required even to list providers. requestType is set to 5 before the call
     * because the parameters are built inside fetchDthDetails.
     */
    private void fetchProviders(View view) {
        if (ResponseHelper.validateRequiredFields(new EditText[]{numberInput})) {
            requestType = 5;
            fetchDthDetails("https://api.rechargeportal.example/api/android/recharge/providers");
        }
    }

    /**
     * Type 1 selects the payment branch of buildRequestParams; the request itself is sent only
     * after the TPIN is entered in the dialog.
     */
    private void onProceedClicked(View view) {
        if (validateInputs()) {
            requestType = 1;
            showConfirmDialog(getActivity());
        }
    }

    /**
     * No input check here: an empty number is still sent, under both "number" and "mobile". The
     * reply reaches this fragment's onResponse through the type-7 branch.
     */
    private void fetchOperator(View view) {
        requestType = 7;
        requestApi("https://api.rechargeportal.example/api/android/recharge/getoperator", true);
    }

    private void fetchDthInfo(View view) {
        // The reset to 0 happens before validation, so even a failed check leaves the fragment in
        // the customer-info state.
        requestType = 0;
        if (ResponseHelper.validateRequiredFields(new EditText[]{numberInput})) {
            if (!CommonUtils.isNotEmpty(providerId)) {
                Toast.makeText(getActivity(), "Select Operator", Toast.LENGTH_SHORT).show();
                return;
            }
            fetchDthDetails("https://api.rechargeportal.example/api/android/recharge/dthinfo");
        }
    }

    /**
     * Behaves exactly like fetchDthInfo; it is the handler wired to dthInfoView.
     */
    private void refreshDthInfo(View view) {
        requestType = 0;
        if (ResponseHelper.validateRequiredFields(new EditText[]{numberInput})) {
            if (!CommonUtils.isNotEmpty(providerId)) {
                Toast.makeText(getActivity(), "Select Operator", Toast.LENGTH_SHORT).show();
                return;
            }
            fetchDthDetails("https://api.rechargeportal.example/api/android/recharge/dthinfo");
        }
    }

    private void onConfirmPayment(EditText tPinView, View view) {
        // requestType becomes 2 even when the TPIN is missing; since 2 also falls into the payment
        // branch, this matches the earlier value of 1.
        requestType = 2;
        // With an empty TPIN the dialog stays open and the field shows an error. Otherwise the
        // dialog closes and tpin is stored before requestApi builds the parameters.
        if (tPinView.length() > 0) {
            dismissDialog();
            tpin = tPinView.getText().toString();
            requestApi("https://api.rechargeportal.example/api/android/recharge/pay", true);
        } else {
            tPinView.setError("TPin is required");
        }
    }

    /**
     * Without a network the request is skipped and only a toast is shown. loadCache is passed
     * through to ApiRequest unchanged.
     */
    private void requestApi(String url, boolean loadCache) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            new ApiRequest(this, activity, url, 1, buildRequestParams(), loadCache).execute();
        } else {
            Toast.makeText(activity, "Network connection error", Toast.LENGTH_LONG).show();
        }
    }

    private Map<String, String> buildRequestParams() {
        Map<String, String> params = new HashMap<>();
        // "number" is always present. Branches 0/6 and 7 put the same text again or under
        // "mobile". Example for payment with number 1234567890 and amount 300: number=1234567890,
        // operatorid=providerId, amount=300, pin=tpin.
        params.put("number", numberInput.getText().toString());
        if (requestType == 5) {
            params.put("type", "dth");
        } else if (requestType == 0 || requestType == 6) {
            params.put("provider_id", providerId);
            params.put("number", numberInput.getText().toString());
        } else if (requestType == 7) {
            params.put("type", "dth");
            params.put("mobile", numberInput.getText().toString());
        } else {
            params.put("operatorid", providerId);
            params.put("amount", amountInput.getText().toString());
            params.put("pin", tpin);
        }
        return params;
    }

    private void dismissDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    /**
     * A null contact makes normalizeNumber throw inside replaceAll; the catch prints the exception
     * and leaves the field unchanged. The cursor is moved to the end of the new text.
     */
    private void fillNumberFromContact(String swissNumberStr) {
        try {
            AppLogger.log("LOG : " + normalizeNumber(swissNumberStr));
            numberInput.setText(normalizeNumber(swissNumberStr));
            numberInput.setSelection(normalizeNumber(swissNumberStr).length());
        } catch (Exception e) {
            System.err.println("NumberParseException was thrown: " + e.toString());
        }
    }

    /**
     * Removes only spaces, then keeps the last 10 characters. Example: "+91 98765 43210" becomes
     * "+919876543210" (13 characters), is reversed, cut to 10 and reversed back to "9876543210".
     * Strings shorter than 10 are returned as they are.
     */
    private String normalizeNumber(String contact) {
        contact = contact.replaceAll(" ", "");
        if (contact.length() >= 10) {
            StringBuilder sb = new StringBuilder(contact).reverse();
            String last10 = sb.substring(0, 10);
            sb.setLength(0);
            sb.append(last10).reverse();
            contact = sb.toString();
        }
        return contact;
    }

    private void setupListeners() {
        // The listener is attached but the icon is hidden on the next line; the visible
        // dthInfoView is the control that triggers the info lookup.
        contactImage.setOnClickListener(v -> fetchDthInfo(v));
        contactImage.setVisibility(View.GONE);
        dthInfoView.setVisibility(View.VISIBLE);
        dthInfoView.setOnClickListener(v -> refreshDthInfo(v));
    }

    @SuppressLint("SetTextI18n")
    private void showConfirmDialog(Activity context) {
        // Translucent theme with no title, stretched to MATCH_PARENT in both directions, so the
        // layout fills the screen while the window is centered.
        confirmDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setContentView(R.layout.pay_confirmation_dialog);

        /* Centering the dialog window */
        Window window = confirmDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);

        /* Defining custom with and height*/
        int screenWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        int screenHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        confirmDialog.getWindow().setLayout(screenWidth, screenHeight);

        ImageView imageView = confirmDialog.findViewById(R.id.imgProvider);
        EditText tPinView = confirmDialog.findViewById(R.id.etTPin);
        // The header image is loaded under the "dth" category using the current operator name.
        CommonUtils.loadImage("", imageView, providerName, getActivity(), "dth");
        ((TextView) confirmDialog.findViewById(R.id.tvMobile)).setText(numberInput.getText().toString());
        ((TextView) confirmDialog.findViewById(R.id.tvOperator)).setText(providerName);

        ImageView mEditImage = confirmDialog.findViewById(R.id.imgEdit);
        Button cancelButton = confirmDialog.findViewById(R.id.btnCancel);
        // Cancel and edit only close the dialog; number, amount and operator stay filled, so
        // Proceed opens a fresh dialog.
        cancelButton.setOnClickListener(v -> onCancelClicked(v));
        mEditImage.setOnClickListener(v -> onEditClicked(v));

        Button btnPay = confirmDialog.findViewById(R.id.btnConfirm);
        tPinView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The TPIN field is read only when Confirm is tapped; IME_ACTION_DONE just changes the
        // keyboard action.
        btnPay.setOnClickListener(v -> onConfirmPayment(tPinView, v));

        confirmDialog.show();
    }

    @Override
    public void onResponse(String JSonResponse) {
        try {
            JSONObject jsonObject = new JSONObject(JSonResponse);
            // Operator lookup writes providerId and providerName only on success; a failed lookup
            // is silent. Both keys are read from the top level of the response.
            if (requestType == 7) {
                if (ResponseHelper.isSuccessResponse(JSonResponse)) {
                    operatorView.setText(jsonObject.getString("providername"));
                    providerId = jsonObject.getString("provider_id");
                    providerName = jsonObject.getString("providername");
                }
            } else {
                // "message" is read before the success check, so a response without it raises an
                // exception and is shown through showError.
                String message = jsonObject.getString("message");
                if (!ResponseHelper.isSuccessResponse(JSonResponse)) {
                    showError(message);
                    return;
                }
                // A successful payment response must carry "txnid" and "rrn"; a missing one raises
                // an exception and no invoice is built.
                String transId = jsonObject.getString("txnid");
                String rrn = jsonObject.getString("rrn");

                // The shared invoice list is replaced, not appended to, so ReportInvoice sees only
                // this transaction. Number, amount and operator are read here, before the fields
                // are cleared below.
                AppState.invoiceItems = new ArrayList<>();
                AppState.invoiceItems.add(new KeyValueItem("Txn Id", transId));
                AppState.invoiceItems.add(new KeyValueItem("RRN No", rrn));
                AppState.invoiceItems.add(new KeyValueItem("Customer Id", numberInput.getText().toString()));
                AppState.invoiceItems.add(new KeyValueItem("Date", AppState.dateFormat.format(new Date())));
                AppState.invoiceItems.add(new KeyValueItem("Provider ID", providerId));
                AppState.invoiceItems.add(new KeyValueItem("Provider Name", providerName));
                AppState.invoiceItems.add(new KeyValueItem("Trans Type", "Dth Recharge"));
                AppState.invoiceItems.add(new KeyValueItem("Amount", CommonUtils.formatAmount(getActivity(), amountInput.getText().toString())));
                AppState.invoiceItems.add(new KeyValueItem("Status", "success"));

                Intent intent = new Intent(getActivity(), ReportInvoice.class);
                intent.putExtra("status", "success");
                intent.putExtra("remark", "" + message);

                // Inputs and operator are cleared only after the invoice has copied them, then the
                // invoice screen is opened.
                numberInput.setText("");
                amountInput.setText("");
                providerId = "";
                providerName = "";
                operatorView.setText("");
                startActivity(intent);
            }
        } catch (Exception e) {
            showError(ResponseHelper.getErrorMessage(e));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked. For 100 and 120, null data throws inside the try and is
        // only printed.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            switch (requestCode) {
                case 100:
                    fillNumberFromContact(data.getStringExtra("contact"));
                    break;
                case 120:
                    providerName = data.getStringExtra("provider_name");
                    providerId = data.getStringExtra("provider_id");
                    operatorView.setText(providerName);
                    break;
                // Plans return the chosen amount here; null data means nothing was picked. A
                // missing "amount" extra makes amount.length() throw, which the catch prints.
                case 121:
                    if (data == null) {
                        break;
                    }
                    String amount = data.getStringExtra("amount");
                    amountInput.setText(amount);
                    amountInput.setSelection(amount.length());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the contact icon id is handled; it opens the contact list with code 100 so the
        // picked number fills the customer id.
        switch (v.getId()) {
            case R.id.imgContactBook:
                startActivityForResult(new Intent(getActivity(), AndroidContactList.class), 100);
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts every new view in the customer-info state before the click handlers are wired.
        requestType = 0;
        plansButtonView.setOnClickListener(v -> openPlans(v));
        offersView.setOnClickListener(v -> openOfferPlans(v));
        operatorSection.setOnClickListener(v -> fetchProviders(v));
        proceedButton.setOnClickListener(v -> onProceedClicked(v));
        operatorFetchView.setOnClickListener(v -> fetchOperator(v));
    }

    /**
     * Every error toast uses the "Error : " prefix and a short duration.
     */
    private void showError(String error) {
        Toast.makeText(activity, "Error : " + error, Toast.LENGTH_SHORT).show();
    }

    private void onCancelClicked(View v) {
        dismissDialog();
    }

    private void onEditClicked(View v) {
        dismissDialog();
    }

    /**
     * Receives failures only from requestApi requests (operator lookup and payment);
     * fetchDthDetails reports its failures through its inline callback.
     */
    @Override
    public void onError(String errorString) {
        showError(errorString);
    }
}
