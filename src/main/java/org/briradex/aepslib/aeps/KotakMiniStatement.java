/*
 * Shows a mini-statement receipt built from Intent extras: fixed fields, a bank logo and a list of
 * statement entries parsed from a JSON array string. onCreate reads the extras, creates four
 * parallel lists, binds views in init, fills them in populateViews, then sets the bank logo from
 * DashboardActivity.bankType. The share button captures the scroll view and title bar through
 * ScreenshotHelper, asking for storage permission first when needed and finishing the share in
 * onRequestPermissionsResult once it is granted. Close and Back both open
 * KotakBalanceInquiryActivity with four extras passed on and finish this screen. StatementAdapter
 * turns index i of the four lists into one row.
 */
package org.briradex.aepslib.aeps;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import org.briradex.aepslib.DashboardActivity;
import org.briradex.aepslib.R;
import org.briradex.aepslib.aeps.kotakAeps.KotakBalanceInquiryActivity;
import org.briradex.aepslib.other.AppConstants;
import org.briradex.aepslib.other.ScreenshotHelper;
import org.briradex.aepslib.other.TransactionData;
import org.briradex.aepslib.other.UiHelper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KotakMiniStatement extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout parentLayout, statusLayout, emptyLayout, contentLayout;
    private View closeButton;
    private Context context = this;
    private Bundle extras;
    private ImageView printerButton, logoImage, shareButton, bankLogo;
    private TextView headerText, footerText;
    private View titleBar;
    private ScrollView screenScroll;
    /**
     * Matched in onRequestPermissionsResult so only the storage request made by printStatement
     * triggers the share.
     */
    private final int permissionRequestCode = 1;

    /**
     * Parallel lists filled together in populateViews, where index i of each list describes the
     * same statement entry; StatementAdapter holds references to these same lists, not copies.
     */
    ArrayList<String> dates, narrations, txnTypes, amounts;

    /**
     * Passes transaction type, PID data, mobile and customer name on to the balance-inquiry
     * screen; a missing extra becomes the text "null" through the "" prefix.
     * FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result target to the new one, so it can
     * answer the original caller after this screen finishes.
     */
    private void openBalanceInquiry() {
        Intent in = new Intent(context, KotakBalanceInquiryActivity.class);
        in.putExtra("TransactionType", "" + extras.getString("TransactionType"));
        in.putExtra("IciciPidData", "" + extras.getString("IciciPidData"));
        in.putExtra("edit_mobile_verify", "" + extras.getString("edit_mobile_verify"));
        in.putExtra("customerName", "" + extras.getString("customerName"));
        in.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(in);
        finish();
        overridePendingTransition(R.anim.close1, R.anim.close2);
    }

    /**
     * Asks for permission only when neither write nor read storage is granted; if either is
     * granted it shares at once. Only write storage is requested, and a grant leads to the share
     * in onRequestPermissionsResult.
     */
    private void printStatement() {
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
            String[] permissionRequest = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            requestPermissions(permissionRequest, permissionRequestCode);
        } else {
            new ScreenshotHelper().shareScreenshot(screenScroll, titleBar, context);
        }
    }

    private void init() {
        parentLayout = findViewById(R.id.parentLayout);
        statusLayout = findViewById(R.id.StatusLayout);
        closeButton = findViewById(R.id.cross);
        printerButton = findViewById(R.id.iv_printer);
        shareButton = findViewById(R.id.share);
        logoImage = findViewById(R.id.logo_appHeader);
        titleBar = findViewById(R.id.titlebar);
        screenScroll = findViewById(R.id.screen);
        bankLogo = findViewById(R.id.img_icici_airtel);
        // The header logo is loaded from the TransactionData logo URL, with the aeps_logo
        // drawable passed to the request options.
        Glide.with(context).load(TransactionData.getInstance().getLogoUrl()).apply(new RequestOptions().placeholder(R.drawable.aeps_logo)).into(logoImage);
    }


    @SuppressLint("SetTextI18n")
    private void populateViews() {
        TextView bcCodeTextView = findViewById(R.id.tv_bcCode);
        TextView stanNoTextView = findViewById(R.id.StanNoTextView);
        TextView rrnTextView = findViewById(R.id.RRNTextView);
        TextView balanceTextView = findViewById(R.id.BalanceTextView);
        TextView remarksTextView = findViewById(R.id.RemarksTextView);
        TextView aadharNoTextView = findViewById(R.id.tv_custAadharNo);
        RecyclerView statementRecyclerView = findViewById(R.id.rcministatement);
        ImageView imagebanklogo = findViewById(R.id.image_bank_logo);
        LinearLayout emptyListLayout = findViewById(R.id.linear_no_transaction);


        bcCodeTextView.setText(extras.getString("bcCode"));
        // Builds two lines: "Due to : " plus the bank message, then the bank status code on the
        // next line.
        remarksTextView.setText("Due to : " + extras.getString("bankMessage") + "\n" + extras.getString("BankStatusCode"));
        stanNoTextView.setText(extras.getString("StanNo"));
        rrnTextView.setText(extras.getString("RRN"));
        aadharNoTextView.setText(extras.getString("aadharNo"));
        // Prefixes the rupee sign, so a Balance extra of "250.00" shows as "₹250.00".
        balanceTextView.setText("\u20b9" + extras.getString("Balance"));

        // The bank image is loaded only when a URL extra exists; otherwise the layout's own image
        // stays.
        if (extras.getString("BankImageUrl") != null) {
            Glide.with(context).load(extras.getString("BankImageUrl")).apply(new RequestOptions().placeholder(R.drawable.icon_bank)).into(imagebanklogo);

        }
        // A missing extra becomes "null" here, which the next check treats as an empty statement.
        String miniStatement = "" + extras.getString("ministatement");

        // The strings "[]", "null" and "" all count as no transactions: the empty-state layout is
        // shown and the list is hidden.
        if (miniStatement.equals("[]") || miniStatement.equals("null") || miniStatement.equals("")) {
            emptyListLayout.setVisibility(View.VISIBLE);
            statementRecyclerView.setVisibility(View.GONE);
        } else {


            // Each object's four keys are read in order and added to the lists. A JSONException,
            // such as a missing key, stops the loop and is ignored, and the adapter is still
            // attached to whatever the lists hold at that point.
            try {
                JSONArray responseJsonArray = new JSONArray(miniStatement);
                for (int i = 0; i < responseJsonArray.length(); i++) {


                    JSONObject object = responseJsonArray.getJSONObject(i);
                    String date = object.getString("date");
                    String narration = object.getString("narration");
                    String amount = object.getString("amount");
                    String txnType = object.getString("txnType");
                    dates.add(date);
                    narrations.add(narration);
                    amounts.add(amount);
                    txnTypes.add(txnType);

                }

            } catch (JSONException e) {

            }
            // The adapter receives the activity's own lists, so it sees exactly what the parse
            // loop added.
            StatementAdapter adapter = new StatementAdapter(context, dates, narrations, amounts, txnTypes);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            statementRecyclerView.setLayoutManager(layoutManager);
            statementRecyclerView.setAdapter(adapter);
        }
    }


    @Override
    public void onClick(View view) {
        // Close opens the balance inquiry, share starts the screenshot path, and any other view id
        // does nothing.
        int id = view.getId();
        if (id != R.id.cross) {
            if (id == R.id.share) {
                printStatement();
            }
        } else {
            openBalanceInquiry();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_kotak_mini_statement);
        extras = getIntent().getExtras();

        dates = new ArrayList<>();
        narrations = new ArrayList<>();
        amounts = new ArrayList<>();
        txnTypes = new ArrayList<>();

        init();

        populateViews();

        // Only "ICICI" and "Airtel" change the bank logo; any other value leaves the image from
        // the layout.
        if (DashboardActivity.bankType.equals("ICICI")) {
            bankLogo.setImageResource(R.drawable.icici_logo);
        } else if (DashboardActivity.bankType.equals("Airtel")) {
            bankLogo.setImageResource(R.drawable.ic_airtel_logo);
        }


        // The action bar is hidden because the layout draws its own title bar and close button.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().hide();
        }

        closeButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is checked, which is the write-storage permission because it
        // is the only one requested.
        if (requestCode == permissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new ScreenshotHelper().shareScreenshot(screenScroll, titleBar, context);
            } else {
                new UiHelper().showSnackbar(parentLayout, "Permission Denied", AppConstants.ERROR_TYPE);
            }
        }
    }

    /**
     * Shows one row per entry in dates; getItemCount uses dates.size, so the other three lists are
     * indexed by the same positions.
     */
    public class StatementAdapter extends RecyclerView.Adapter<StatementAdapter.StatementViewHolder> {
        Context context;
        ArrayList<String> dates, narrations, txnTypes, amounts;


        public StatementAdapter(Context context, ArrayList<String> dates, ArrayList<String> narrations, ArrayList<String> amounts, ArrayList<String> txnTypes) {
            this.context = context;
            this.dates = dates;
            this.narrations = narrations;
            this.amounts = amounts;
            this.txnTypes = txnTypes;


        }


        @Override
        @NonNull
        public StatementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The inflater comes from the adapter's context as a system service, and the row
            // layout is inflated without attaching it to the parent.
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.icic_ministatement_list, parent, false);
            return new StatementViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull StatementAdapter.StatementViewHolder holder, int position) {

            holder.narrationText.setText(narrations.get(position));
            holder.dateText.setText("On " + dates.get(position));
            // Type "C" shows a plus and green, so amount "500" reads "+ ₹500"; "D" shows a minus
            // and purple. Any other type leaves the amount view untouched, so a recycled row keeps
            // its earlier text and color.
            if (txnTypes.get(position).equals("C")) {
                holder.amountText.setText("+ \u20b9" + amounts.get(position));
                holder.amountText.setTextColor(getResources().getColor(R.color.greeneministatement));
            } else if (txnTypes.get(position).equals("D")) {
                holder.amountText.setText("- \u20b9" + amounts.get(position));
                holder.amountText.setTextColor(getResources().getColor(R.color.purpleministatement));
            }


        }

        @Override
        public int getItemCount() {
            // The row count follows dates, the list every parsed entry is added to first.
            return dates.size();
        }


        /**
         * Holds the three row text views so onBindViewHolder does not look them up again for each
         * bind.
         */
        public class StatementViewHolder extends RecyclerView.ViewHolder {
            TextView amountText, dateText, narrationText;


            public StatementViewHolder(@NonNull View itemView) {
                super(itemView);
                amountText = itemView.findViewById(R.id.txt_amount);
                dateText = itemView.findViewById(R.id.txt_date);
                narrationText = itemView.findViewById(R.id.txt_transaction);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the balance inquiry just like the close button, instead of simply returning
        // to the previous screen.
        openBalanceInquiry();
    }
}
