/*
 * Runs a mobile recharge screen. It loads recent recharges into a list, and once ten digits are
 * typed it fills the operator and circle from a lookup. It also lets the user pick an operator, a
 * circle, a plan amount or a contact number, and pays after a TPIN confirmation dialog. The int
 * field requestType selects both the parameters that buildParams sends and the branch that
 * onResponse takes, so each action sets it before starting a request. Requests go through
 * ApiRequest with this fragment as callback, except fetchData, which parses replies into bottom
 * sheets in its own callback; results of the plans and contact screens come back through
 * onActivityResult and refill the inputs.
 */
package com.payment.blinkpe.views.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.payment.blinkpe.R;
import com.payment.blinkpe.app.AppState;
import com.payment.blinkpe.app.NetworkUtils;
import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.AppLogger;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.GridSpacingDecoration;
import com.payment.blinkpe.utill.RecyclerItemClickListener;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.utill.generic.GenericAdapter;
import com.payment.blinkpe.views.browseplan.ViewPlans;
import com.payment.blinkpe.views.contact.AndroidContactList;
import com.payment.blinkpe.views.invoice.ReportInvoice;
import com.payment.blinkpe.views.invoice.model.KeyValueItem;
import com.payment.blinkpe.views.otpview.OTPPinReset;
import com.payment.blinkpe.views.reports.BillRechargeTransaction;

import app.ui.binding.AccountListingsBinding;
import app.ui.binding.SearchWithListBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import model.BankItem;

import transactions.ProviderTransaction;

import adapter.RecentAdapter;

/**
 * Acts as its own ApiCallback for sendRequest replies and as the click listener for the contact
 * icon.
 */
public class MobileRechargeFragment extends Fragment implements ApiCallback, View.OnClickListener {
    private AppCompatButton proceedButton;
    private RecyclerView recentList;
    private RecentAdapter recentAdapter;
    private EditText numberInput, amountInput;
    private Activity activity;
    private ImageView contactBookIcon;
    /**
     * tpin is stored when the confirmation dialog is confirmed and is read only by buildParams for
     * the payment request. providerId and providerName come from the number lookup, the operator
     * sheet, a recent item or a returned screen.
     */
    private String providerId, providerName,tpin;
    /**
     * Mode shared by buildParams and onResponse: 0 asks for the statement, 5 for the operator list
     * and 7 for the operator of the typed number. 1, set in onProceed, falls to the payment branch
     * in both.
     */
    private int requestType=0;
    private ImageView providerImage;
    private List<ProviderTransaction> recentItems;
    private TextView circleText, operatorText,showAllText,plansText,genPinText;
    private LinearLayout operatorSection;
    private RelativeLayout recentView;
    private ProgressBar loader;
    /**
     * Circle sent to the plans screen; it keeps this default until the number lookup or the circle
     * sheet replaces it.
     */
    private String circle="UP East";
    /**
     * Created anew by each showConfirmDialog call and null until then, which dismissDialog checks.
     */
    Dialog confirmDialog;

    public MobileRechargeFragment() {
    }

    /**
     * Used by confirm, cancel and edit; the checks let it run when no dialog was built or it is
     * already closed.
     */
    private void dismissDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    /**
     * Uses its own callback, so these replies never reach onResponse and never touch the loader.
     * Parse failures and request errors show no sheet but an error message.
     */
    private void fetchData(String url){
        new ApiRequest(new ApiCallback() {
            @Override
            public void onResponse(String JSonResponse) {
                try {
                    JSONObject response = new JSONObject(JSonResponse);
                    JSONArray array = response.getJSONArray("data");
                    // requestType decides how the data array is read: 5 gives the operator grid
                    // sorted by name, and any other value gives the circle list.
                    if(requestType==5){
                        List<BankItem> dataList = ResponseHelper.parseBankList("mobile",array);
                        List<BankItem> dataListAll = new ArrayList<>(dataList);
                        // Sorting a copy leaves the order of the parsed list unchanged.
                        Collections.sort(dataListAll,BankItem.BY_NAME);
                        showOperatorSheet(dataListAll);

                    }else{
                        List<UserData> dataList = ResponseHelper.parseFragmentItems(array);
                        showCircleSheet(new ArrayList<>(dataList));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    showError(ResponseHelper.getErrorMessage(e));
                }
            }

            @Override
            public void onError(String msg) {
                showError(msg);
            }
        }, getActivity(), url, 1, buildParams(), true).execute();
    }


    /**
     * Binds the views and must run before setupRecyclerView and the listeners in onViewCreated,
     * which use recentList, recentItems and the text views found here. activity is cached here for
     * toasts, adapters and network checks.
     */
    private void initViews(View view) {
        recentList = view.findViewById(R.id.recentList);
        numberInput = view.findViewById(R.id.etNumber);
        contactBookIcon = view.findViewById(R.id.imgContactBook);
        proceedButton = view.findViewById(R.id.btnProceed);
        recentView = view.findViewById(R.id.recentView);
        showAllText = view.findViewById(R.id.tvShowAll);
        plansText = view.findViewById(R.id.tvPlans);
        loader = view.findViewById(R.id.loader);
        genPinText = view.findViewById(R.id.tvGenPin);
        recentItems = new ArrayList<>();
        activity = getActivity();
        amountInput = view.findViewById(R.id.etAmount);
        operatorSection = view.findViewById(R.id.secOperator);
        operatorText = view.findViewById(R.id.tvOperator);
        circleText = view.findViewById(R.id.tvCicle);
        providerImage = view.findViewById(R.id.imgProvider);
        setContactListener();
        genPinText.setOnClickListener(view1->{
            openPinReset(view1);
        });
        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires each time the text changes to exactly ten characters, such as typing the
                // tenth digit or filling a number from a contact or recent item; an eleventh
                // character or clearing the field sends nothing. Mode 7 makes buildParams send the
                // number and makes onResponse fill the operator, provider id and circle.
                if(charSequence.length()==10){
                    requestType = 7;
                    // goBack is true here, so the loader stays hidden during the lookup.
                    sendRequest("https://api.service.example/api/android/recharge/getoperator",true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Keeps two copies: dataList is what the adapter shows and is refilled on each search, while
     * dataListAll keeps every circle so a shorter query can bring items back.
     */
    private void showCircleSheet(List<UserData> data){
        List<UserData> dataList = new ArrayList<>(data);
        List<UserData> dataListAll = new ArrayList<>(data);

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        SearchWithListBinding binding = SearchWithListBinding.inflate(getLayoutInflater());
        bottomSheetDialog.setContentView(binding.getRoot());
        bottomSheetDialog.show();

        GenericAdapter adapter = new GenericAdapter<>(
                dataList,
                R.layout.operator_bank_row,
                (view, circleItem, position) -> {
                    TextView tvTitle = view.findViewById(R.id.tvTitle);
                    ImageView thumbnail = view.findViewById(R.id.thumbnail);
                    thumbnail.setVisibility(View.GONE);

                    tvTitle.setText(circleItem.getName());


                    // Choosing a row closes the sheet and stores the circle that openPlans later
                    // sends.
                    view.setOnClickListener(v -> {
                        bottomSheetDialog.dismiss();
                        circle = circleItem.getName();
                        circleText.setText("Circle - "+circle);
                    });
                }
        );

        binding.listView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        binding.listView.setAdapter(adapter);

        binding.icBack.setOnClickListener(v->{
            bottomSheetDialog.dismiss();
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Case-insensitive substring filter: typing "up" keeps "UP East", and an empty
                // query matches every name, which restores the full list.
                dataList.clear();
                for (UserData data : dataListAll) {
                    if (data.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                        dataList.add(data);
                    }
                }
                adapter.notifyDataSetChanged(); // Refresh the adapter
            }
        });
    }

    /**
     * Must run after initViews, because the adapter wraps the same recentItems list that
     * onResponse appends to, and notifyDataSetChanged there relies on this shared reference.
     */
    private void setupRecyclerView() {
        recentAdapter = new RecentAdapter(activity,recentItems);
        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);

        recentList.setLayoutManager(mLayoutManager);
        recentList.setItemAnimator(new DefaultItemAnimator());
        recentList.setAdapter(recentAdapter);

    }
    /**
     * Shows the operators in a three-column grid with 2 dp spacing. A tap stores providerName and
     * providerId, which validateInputs, openPlans and buildParams read, and loads the logo; the
     * circle is left as it was.
     */
    private void showOperatorSheet(List<BankItem> dataListAll){
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        AccountListingsBinding binding = AccountListingsBinding.inflate(getLayoutInflater());
        bottomSheetDialog.setContentView(binding.getRoot());
        bottomSheetDialog.show();

        GenericAdapter adapter = new GenericAdapter<>(
                dataListAll,
                R.layout.operator_item,
                (view, data, position) -> {
                    TextView tvTitle = view.findViewById(R.id.tvTitle);
                    ImageView thumbnail = view.findViewById(R.id.thumbnail);
                    CommonUtils.loadImage(data.getImage(),thumbnail,data.getName(),getActivity(),"mobile");
                    tvTitle.setText(data.getName());


                    view.setOnClickListener(v -> {
                        bottomSheetDialog.dismiss();
                        providerName = data.getName();
                        providerId = data.getId();
                        operatorText.setText(providerName);
                        CommonUtils.loadProviderLogo(providerName, providerImage,
                                getContext(),
                                "mobile");
                    });
                }
        );

        binding.operatorList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.operatorList.addItemDecoration(new GridSpacingDecoration(3, NetworkUtils.getInstance().dpToPx(2, getActivity()), true));
        binding.operatorList.setAdapter(adapter);

    }
    /**
     * Checks in a fixed order (operator, then number, then amount) and shows only the toast for
     * the first missing item. The length of the number is checked afterwards by onProceed.
     */
    private boolean validateInputs() {
        if (!CommonUtils.isNotEmpty(providerId)) {
            Toast.makeText(activity, "Operator selection is required", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!CommonUtils.isNotEmpty(numberInput.getText().toString())) {
            Toast.makeText(activity, "Number is required", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!CommonUtils.isNotEmpty(amountInput.getText().toString())) {
            Toast.makeText(activity, "Amount is required", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Needs the number to pass validateRequiredFields and providerId to be non-null. The plans
     * screen is started with request code 121, and onActivityResult writes the amount it returns
     * into the amount field.
     */
    private void openPlans(View view) {
        if (ResponseHelper.validateRequiredFields(numberInput)) {
            if(providerId==null){
                Toast.makeText(activity, "Operator selection is required", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(getActivity(), ViewPlans.class);
            intent.putExtra("provider_id", providerId);
            intent.putExtra("provider_name", providerName);
            intent.putExtra("mobile", numberInput.getText().toString());
            intent.putExtra("type", "mobile");
            intent.putExtra("circle", circle);
            startActivityForResult(intent, 121);
        }
    }

    /**
     * Sets mode 5 so that buildParams sends the number with the mobile type; the reply opens the
     * operator sheet through the callback in fetchData.
     */
    private void onOperatorClick(View view) {
        if (ResponseHelper.validateRequiredFields(numberInput)) {
            requestType =5;
            fetchData("https://api.service.example/api/android/recharge/providers");
        }
    }


    /**
     * Requires a number of exactly ten characters, so nine or eleven shows the toast. requestType
     * 1 is set here so that the later pay request, sent from the dialog, carries provider, amount,
     * number and pin.
     */
    private void onProceed(View view) {
        if (validateInputs()) {
            if (numberInput.getText().toString().length() == 10) {
                requestType=1;
                showConfirmDialog(getActivity());
            } else {
                Toast.makeText(activity, "Valid Mobile number is required", Toast.LENGTH_SHORT).show();

            }
        }
    }


    /**
     * Opens the recharge statement screen, passing the statement type and title as extras.
     */
    private void openRechargeStatement(View view) {
        Intent intent = new Intent(getActivity(), BillRechargeTransaction.class);
        intent.putExtra("title", "Recharge Statement");
        intent.putExtra("type", "rechargestatement");
        startActivity(intent);
    }
    /**
     * An empty TPIN only sets an error on the field and keeps the dialog open. Otherwise the
     * dialog closes first, and the pin is stored before sendRequest because buildParams reads the
     * tpin field when building the pay parameters.
     */
    private void onPinConfirm(EditText tPin, View view) {
        if (tPin.length() > 0) {
            dismissDialog();
            tpin = tPin.getText().toString();
            sendRequest("https://api.service.example/api/android/recharge/pay",true);
        } else {
            tPin.setError("TPin is required");
        }
    }
    /**
     * Checks connectivity first; without it only a toast appears and nothing is sent. The loader
     * is shown only when goBack is false, as for the statement request, while onResponse and
     * onError hide it in every case.
     */
    private void sendRequest(String url, boolean goBack) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            if (!goBack) {
                loader.setVisibility(View.VISIBLE);
            }
            new ApiRequest(this,
                    activity,
                    url,
                    1,
                    buildParams(),
                    goBack).execute();

        } else {
            Toast.makeText(activity, "Network connection error", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Builds the POST fields from requestType and from the inputs as they are at call time. Any
     * mode other than 0, 5 and 7, such as 1, gives the payment fields, with pin taken from the
     * tpin field.
     */
    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        if (requestType==5) {
            params.put("number", numberInput.getText().toString());
            params.put("type", "mobile");
        }
        else if(requestType==0) {
            params.put("type", "rechargestatement");
            params.put("start", "1");
        }else if(requestType==7) {
            params.put("type", "mobile");
            params.put("number", numberInput.getText().toString());
        }else{
            params.put("provider_id", providerId);
            params.put("amount", amountInput.getText().toString());
            params.put("number", numberInput.getText().toString());
            params.put("pin", tpin);
        }
        return params;
    }
    /**
     * Routes taps on the contact icon to onClick.
     */
    private void setContactListener() {
        contactBookIcon.setOnClickListener(this);
    }

    /**
     * Trims the number from the contact screen with normalizeNumber and puts the cursor at its
     * end. An exception, such as from a null number, is printed to standard error.
     */
    private void setNumberFromContact(String swissNumberStr) {
        try {
            AppLogger.log("LOG : " + normalizeNumber(swissNumberStr));
            numberInput.setText(normalizeNumber(swissNumberStr));
            numberInput.setSelection(normalizeNumber(swissNumberStr).length());
        } catch (Exception e) {
            System.err.println("NumberParseException was thrown: " + e.toString());
        }

    }
    // Strips spaces and keeps only the last 10 digits of longer numbers
    private String normalizeNumber(String numberString) {
        // Example: "+91 12345 67890" becomes "+911234567890" (13 characters). Reversing and taking
        // ten characters gives the last ten in reverse, and reversing again yields "1234567890". A
        // number shorter than ten is returned with only its spaces removed.
        String phone = numberString.replaceAll(" ", "");
        if (phone.length() >= 10) {
            phone = new StringBuilder().append(phone).reverse().substring(0, 10);
            phone = new StringBuilder().append(phone).reverse().toString();
        }
        return phone;
    }
    /**
     * Builds a full-screen translucent dialog that shows the number and operator. Cancel and the
     * edit icon both only dismiss it, while confirm passes the pin field of the dialog to
     * onPinConfirm.
     */
    @SuppressLint("SetTextI18n")
    private void showConfirmDialog(final Activity context) {
        confirmDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setContentView(R.layout.pay_confirmation_dialog);
        Window window = confirmDialog.getWindow();
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        windowLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(windowLayoutParams);
        confirmDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView provider = confirmDialog.findViewById(R.id.imgProvider);
        // This local tpin is the pin EditText, and it hides the tpin field within this method.
        EditText tpin = confirmDialog.findViewById(R.id.etTPin);
        CommonUtils.loadImage("",provider,providerName,getActivity(),"mobile");
        TextView mobileNo = confirmDialog.findViewById(R.id.tvMobile);
        mobileNo.setText(numberInput.getText().toString());
        TextView operatorName = confirmDialog.findViewById(R.id.tvOperator);
        operatorName.setText(providerName);
        ImageView imgEdit = confirmDialog.findViewById(R.id.imgEdit);
        Button cancel = confirmDialog.findViewById(R.id.btnCancel);
        cancel.setOnClickListener(this::onCancel);
        imgEdit.setOnClickListener(this::onEdit);
        Button confirm = confirmDialog.findViewById(R.id.btnConfirm);
        tpin.setImeOptions(EditorInfo.IME_ACTION_DONE);
        confirm.setOnClickListener(v -> onPinConfirm(tpin, v));
        confirmDialog.show();
    }
    /**
     * Handles replies from sendRequest only, branching on the value requestType holds when the
     * reply arrives. A parse error or missing key lands in the catch and shows a toast.
     */
    @Override
    public void onResponse(String JSonResponse) {
        loader.setVisibility(View.GONE);
        try {
            JSONObject response = new JSONObject(JSonResponse);
            if(requestType==5){
                providerId = response.getString("data");
                providerName = response.getString("operatorname");
                operatorText.setText(providerName);
            }else if(requestType==7){
                // Fields are taken only from a success reply; otherwise the operator stays as it
                // was and no message is shown.
                if(ResponseHelper.isSuccessResponse(JSonResponse)){
                    operatorText.setText(response.getString("providername"));
                    providerId = response.getString("provider_id");
                    providerName = response.getString("providername");
                    circle = response.getString("circle");
                    CommonUtils.loadProviderLogo(providerName, providerImage,
                            getContext(),
                            "mobile");

                }
            }else if(requestType==0) {
                if (response.has("data")) {
                    // Position of the first new item: with 0 items before and 5 appended, the list
                    // scrolls to 0. Items are appended, so a repeated statement reply adds to the
                    // list rather than replacing it.
                    int initialPosition = recentItems.size();
                    JSONArray jsonArray = response.getJSONArray("data");

                    List<ProviderTransaction> dataList = ResponseHelper.parseTopProviders(activity,jsonArray);
                    recentItems.addAll(dataList);
                    recentAdapter.notifyDataSetChanged();
                    recentList.scrollToPosition(initialPosition);
                    // When the list holds zero items after appending, an error toast appears and
                    // the recent section is not made visible.
                    if (recentItems.size()==0){
                        showError("Sorry Records are not available !");
                    }else{
                        recentView.setVisibility(View.VISIBLE);
                        recentList.setVisibility(View.VISIBLE);
                    }

                }
            } else{
                JSONObject jsonResponse = new JSONObject(JSonResponse);
                // A failed payment shows the server message and leaves the form as entered.
                if (!ResponseHelper.isSuccessResponse(JSonResponse)) {
                    showError(jsonResponse.optString("message"));
                    return;
                }
                String message = jsonResponse.getString("message");
                String txnId = jsonResponse.getString("txnid");
                String rrn = jsonResponse.getString("rrn");
                // A new list replaces the shared invoice items with nine rows for the invoice
                // screen. The number and amount are read here, before the fields are cleared
                // below, so this order matters.
                AppState.invoiceItems = new ArrayList<>();
                AppState.invoiceItems.add(new KeyValueItem("Txn Id",txnId));
                AppState.invoiceItems.add(new KeyValueItem("RRN No",rrn));
                AppState.invoiceItems.add(new KeyValueItem("Mobile Number",numberInput.getText().toString()));
                AppState.invoiceItems.add(new KeyValueItem("Date",AppState.dateFormat.format(new Date())));
                AppState.invoiceItems.add(new KeyValueItem("Provider ID",providerId));
                AppState.invoiceItems.add(new KeyValueItem("Provider Name",providerName));
                AppState.invoiceItems.add(new KeyValueItem("Trans Type","Mobile Recharge"));
                AppState.invoiceItems.add(new KeyValueItem("Amount",CommonUtils.formatAmount(getActivity(),amountInput.getText().toString())));
                AppState.invoiceItems.add(new KeyValueItem("Status","success"));
                Intent intent = new Intent(getActivity(), ReportInvoice.class);
                intent.putExtra("status","success");
                intent.putExtra("remark", message+"");
                // Clearing the number gives a length of zero, so the text watcher starts no
                // lookup; the operator fields are emptied along with the number and amount.
                numberInput.setText("");
                amountInput.setText("");
                providerId = "";
                providerName = "";
                operatorText.setText("");
                startActivity(intent);
            }

        } catch (Exception ex) {
            String msg = ResponseHelper.getErrorMessage(ex);
            showError(msg);

        }
    }

    /**
     * Hides the loader for any failed sendRequest call, whatever the mode, and shows the message.
     */
    @Override
    public void onError(String errorMessage) {
        loader.setVisibility(View.GONE);
        showError(errorMessage);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on the request code alone: 100 comes from the contact picker, 121 from the
        // plans screen, and 120 carries a provider name and id.
        switch (requestCode) {
            case 100:
                try {
                    // A null data intent throws here and is caught, so the number stays unchanged.
                    String contactNumber = data.getStringExtra("contact");
                    setNumberFromContact(contactNumber);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 120:
                try {
                    providerName = data.getStringExtra("provider_name");
                    providerId = data.getStringExtra("provider_id");
                    operatorText.setText(providerName);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 121:
                // With no data intent, the current amount is kept.
                if (data == null) {
                    break;
                }
                try {
                    String amount = data.getStringExtra("amount");
                    amountInput.setText(amount);
                    // Moves the cursor to the end. If the amount extra is missing, amount is null
                    // and the length call throws into the catch.
                    amountInput.setSelection(amount.length());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Only the contact icon is registered with this listener, and its result arrives as
        // request code 100.
        if (id == R.id.imgContactBook) {
            Intent intent = new Intent(getActivity(), AndroidContactList.class);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews runs before the view is returned, so onViewCreated finds every field set.
        View rootView = inflater.inflate(R.layout.frag_mobile_recharge_number_first, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the statement request, whose reply calls
        // recentAdapter.notifyDataSetChanged.
        setupRecyclerView();
        // Selects the statement parameters until another action sets a different mode, and asks
        // for the recent recharges.
        requestType = 0;
        // With goBack false, the loader is shown for this first request.
        sendRequest("https://api.service.example/api/android/transaction", false);
        plansText.setOnClickListener(view1->{
            openPlans(view1);
        });
        operatorText.setOnClickListener(view1->{
            onOperatorClick(view1);
        });
        proceedButton.setOnClickListener(view1->{
            onProceed(view1);
        });
        recentList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recentList, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Fills the number, operator text and providerId from the tapped recharge. Setting
                // a ten-character number starts an operator lookup through the text watcher, and
                // its reply can later replace providerId.
                ProviderTransaction data = recentItems.get(position);
                numberInput.setText(data.getMobile());
                operatorText.setText(data.getProviderName());
                providerId = data.getProviderId();
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        showAllText.setOnClickListener(view1->{
            openRechargeStatement(view1);
        });

    }

    /**
     * Prefixes every message with "Error : ", and a null message prints as null.
     */
    private void showError(String msg){
        Toast.makeText(activity,"Error : " + msg, Toast.LENGTH_SHORT).show();
    }
    /**
     * Opened from the generate-pin text; nothing is returned to this fragment.
     */
    private void openPinReset(View view) {
        Intent intent = new Intent(getActivity(), OTPPinReset.class);
        startActivity(intent);

    }
    private void onCancel(View view){
        dismissDialog();
    }
    /**
     * Same as onCancel: the dialog closes and the inputs stay in place for editing before the next
     * proceed.
     */
    private void onEdit(View view){
        dismissDialog();
    }
}
