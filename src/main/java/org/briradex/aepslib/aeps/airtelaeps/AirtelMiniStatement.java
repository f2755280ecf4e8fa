/*
 * Shows the result of a mini-statement request whose values all arrive as intent extras: labelled
 * text views get terminal, reference, balance and bank values, and the "ministatement" extra is
 * cut into rows for a vertical list. onCreate reads the extras and creates the row list before
 * init looks up views and populateStatement fills them, so that order must be kept. The close
 * button and the back key both open the balance inquiry screen with four extras forwarded and
 * finish this one. The share button captures the scroll view and title bar as a screenshot, first
 * asking for storage permission when it is needed.
 */
package org.briradex.aepslib.aeps.airtelaeps;

import android.Manifest;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.briradex.aepslib.R;
import org.briradex.aepslib.other.AppConstants;
import org.briradex.aepslib.other.ScreenshotHelper;
import org.briradex.aepslib.other.UiHelper;

public class AirtelMiniStatement extends AppCompatActivity implements View.OnClickListener {

    /**
     * The activity itself serves as the context for intents, the adapter and the screenshot
     * helper.
     */
    private Context context = this;

    private Bundle extras;
    private ScrollView screenScrollView;
    ArrayList<String> statementRows, unusedRowsOne, unusedRowsTwo, unusedRowsThree;
    private LinearLayout parentLayout , statusLayout, unusedLayout, unusedLayoutTwo;
    private TextView unusedTextOne , unusedTextTwo;
    private ImageView unusedIcon, printerButton, shareButton;
    private View closeButton, titleBar;
    /**
     * The same code is sent with the permission request and checked in onRequestPermissionsResult,
     * which is how the result is matched to this request.
     */
    private final int storageRequestCode = 1;


    /**
     * Each forwarded value is concatenated onto an empty string, so a missing extra arrives at the
     * next screen as the text "null", not as null. FLAG_ACTIVITY_FORWARD_RESULT hands any pending
     * result request of this activity to the new one, and finish removes this screen before the
     * closing animation is applied.
     */
    private void goToBalanceInquiry() {
        Intent navigator = new Intent(context, Airtelbalanceinquiryactivity.class);
        navigator.putExtra("TransactionType", "" + extras.getString("TransactionType"));
        navigator.putExtra("IciciPidData", "" + extras.getString("IciciPidData"));
        navigator.putExtra("edit_mobile_verify", "" + extras.getString("edit_mobile_verify"));
        navigator.putExtra("customerName", "" + extras.getString("customerName"));
        navigator.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(navigator);
        finish();
        overridePendingTransition(R.anim.close1, R.anim.close2);
    }

    private void checkPermissionAndShare() {
        // A permission request is made only when neither storage permission is granted; in every
        // other case the screenshot is shared at once.
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, storageRequestCode);
        } else {
            ScreenshotHelper screenshotHelper = new ScreenshotHelper();
            screenshotHelper.shareScreenshot(screenScrollView, titleBar, context);
        }
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout; onCreate
     * relies on closeButton and shareButton being set here to attach listeners.
     */
    private void init() {
        parentLayout = findViewById(R.id.parentLayout);
        statusLayout = findViewById(R.id.StatusLayout);
        closeButton = findViewById(R.id.cross);
        printerButton = findViewById(R.id.iv_printer);
        shareButton = findViewById(R.id.share);
        titleBar = findViewById(R.id.titlebar);
        screenScrollView = findViewById(R.id.screen);
    }

    private void populateStatement() {

        TextView terminalIdTextView = findViewById(R.id.tv_bcCode);
        TextView stanNoTextView = findViewById(R.id.StanNoTextView);
        TextView rrnTextView = findViewById(R.id.RRNTextView);
        TextView balanceTextView = findViewById(R.id.BalanceTextView);
        TextView remarksTextView = findViewById(R.id.RemarksTextView);
        TextView remarksTextViewSecond = findViewById(R.id.RemarksTextView1);
        TextView custAadharNo = findViewById(R.id.tv_custAadharNo);
        RecyclerView statementRecyclerView = findViewById(R.id.rcministatement);
        ImageView bankLogo = findViewById(R.id.image_bank_logo);
        TextView bankTextView = findViewById(R.id.bankTextView);
        TextView uidaTextView = findViewById(R.id.uidaiTextView);
        LinearLayout noTransactionLayout = findViewById(R.id.linear_no_transaction);

        statementRecyclerView.setFocusable(false);

        terminalIdTextView.setText(extras.getString("terminalid"));
        // For example, a bankMessage of "Timeout" and a BankCode of "91" show as "Due to : Timeout
        // (91)".
        remarksTextView.setText("Due to : " + extras.getString("bankMessage") + " (" + extras.getString("BankCode") + ")");
        stanNoTextView.setText(extras.getString("StanNo"));
        rrnTextView.setText(extras.getString("RRN"));
        custAadharNo.setText(extras.getString("aadharNo"));
        bankTextView.setText(extras.getString("bankName"));
        uidaTextView.setText(extras.getString("uidaiauthcode"));
        balanceTextView.setText("\u20b9" + extras.getString("Balance"));

        // Concatenating with "" turns a missing extra into the text "null", which is why the check
        // below compares against "null" as well as the empty string and "[]".
        String responseString = "" + extras.getString("ministatement");

        if (responseString.equals("[]") || responseString.equals("null") || responseString.equals("")) {
            noTransactionLayout.setVisibility(View.VISIBLE);
            statementRecyclerView.setVisibility(View.GONE);
        } else {


            // Removes every pair of adjacent single quotes before splitting.
            String statementRawString = responseString.replaceAll("''", "");

            List<String> statementList = Arrays.asList(statementRawString.split(","));

            // The first and last comma-separated parts are skipped
            for (int i = 1; i < statementList.size() - 1; i++) {

                // Worked example: "[a b, c  d, e]" splits into "[a b", " c  d" and " e]", so only
                // " c  d" is used here; with fewer than three parts the loop adds no rows.
                String rows = statementList.get(i);

                // A leading space leaves an empty first token, so " c  d" becomes ["", "c", "d"]
                // and Arrays.toString renders it as "[, c, d]".
                String[] rawValues = rows.split("\\s+");
                String statementRowString = Arrays.toString(rawValues);

                statementRows.add("" + statementRowString);
            }


            // The adapter keeps a reference to statementRows itself, so the list must be complete
            // before it is handed over.
            StatementAdapter statementAdapter = new StatementAdapter(context, statementRows);
            statementRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            statementRecyclerView.setAdapter(statementAdapter);
        }
    }

    @Override
    public void onClick(View view) {

        // Only the close and share views are handled here, matching the two listeners set in
        // onCreate.
        if (view.getId() == R.id.cross) {
            goToBalanceInquiry();
        } else if (view.getId() == R.id.share) {
            checkPermissionAndShare();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airtel_mini_statement);

        extras = getIntent().getExtras();
        statementRows = new ArrayList<>();

        unusedRowsOne = new ArrayList<>();
        unusedRowsTwo = new ArrayList<>();
        unusedRowsThree = new ArrayList<>();

        init();
        populateStatement();
        // The action bar is hidden whenever present, so only the layout's own title bar is visible
        // and captured.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().hide();
        }

        closeButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

    }


    /**
     * Only the first grant result is checked, which matches the single permission requested in
     * checkPermissionAndShare; a denial shows an error message on parentLayout.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == storageRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ScreenshotHelper screenshotHelper = new ScreenshotHelper();
                screenshotHelper.shareScreenshot(screenScrollView, titleBar, context);
            } else {
                UiHelper uiHelper = new UiHelper();
                uiHelper.showMessage(parentLayout, "Permission Denied", AppConstants.ERROR_STYLE);
            }
        }
    }

    /**
     * Back always leads to the balance inquiry screen, not to whatever screen was open before.
     */
    @Override
    public void onBackPressed() {
        goToBalanceInquiry();
    }

    /**
     * Shows one row per string of the given list; getItemCount follows the list size.
     */
    public class StatementAdapter extends RecyclerView.Adapter<StatementAdapter.StatementViewHolder> {

        Context context;
        ArrayList<String> dateList, cachedEntries, filteredEntries, sortedEntries;

        public StatementAdapter(Context context, ArrayList<String> dateList) {
            this.context = context;
            this.dateList = dateList;
        }

        @NonNull
        @Override
        public StatementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because RecyclerView attaches the row itself, while passing
            // parent still applies its layout parameters.
            View view = layoutInflater.inflate(R.layout.icic_ministatement_list, parent, false);
            return new StatementViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull StatementViewHolder holder, int position) {

            String statementRowString = dateList.get(position);

            // Continuing the example above, the row reads "On [, c, d]".
            holder.txt_date.setText("On " + statementRowString);


        }

        @Override
        public int getItemCount() {
            return dateList.size();
        }

        public class StatementViewHolder extends RecyclerView.ViewHolder {

            TextView txt_date;

            public StatementViewHolder(@NonNull View itemView) {
                super(itemView);

                txt_date = itemView.findViewById(R.id.txt_date);
            }
        }
    }
}
