/*
 * Shows the result screen of an Airtel AEPS cash withdrawal or balance inquiry, built entirely
 * from the string extras of the launching Intent. onCreate reads the "ActivityName" extra to
 * choose a layout and calls init to bind the shared views. A fill method then maps the
 * "StatusCode" extra to a status message, icon and colour, and copies the other extras into text
 * views. The share icon captures the scroll view as a screenshot once storage permission is held,
 * and the done button prints the receipt through PrintManager. Back or the close cross relaunches
 * the originating activity with its input extras and finishes this one.
 */
package org.briradex.aepslib.aeps.airtelaeps;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.print.PrintManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import java.util.ArrayList;

import org.briradex.aepslib.AppResources;
import org.briradex.aepslib.apiService.Body.PrintDataModel;
import org.briradex.aepslib.other.AppConstants;
import org.briradex.aepslib.other.DampedCosineInterpolator;
import org.briradex.aepslib.other.ReceiptPrintAdapter;
import org.briradex.aepslib.other.ScreenshotHelper;
import org.briradex.aepslib.other.UiHelper;

public class AirtelAepsReceipt extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set when the object is constructed; the anonymous listeners and navigateBack use it as the
     * Context for intents and screenshot sharing.
     */
    private Context context = this;
    private TextView transactionStatusText;
    private LinearLayout statusLayout;
    private LinearLayout parentLayout;
    private ImageView shareImage;
    private View closeButton;
    private ImageView statusImage;
    private View titleBar;
    private ScrollView scrollView;
    /**
     * Captured once in onCreate and read by every later method through string keys, so these keys
     * must match the ones the launching activity puts.
     */
    private Bundle extras;
    private AppCompatButton doneButton;
    /**
     * Request code for the storage permission request; onRequestPermissionsResult compares against
     * it.
     */
    private final int permissionRequestCode = 1;
    /**
     * Kept as a field because printReceipt reads its displayed text back; it is bound only in
     * fillCashWithdrawReceipt, and printReceipt reads it only in the cash withdrawal case.
     */
    private TextView remainingBalanceText;

    @SuppressLint("SetTextI18n")
    private void fillCashWithdrawReceipt() {

        TextView terminalIdText    = findViewById(AppResources.IdRes.TerminalIdTextView);
        TextView agentIdText       = findViewById(AppResources.IdRes.AgentIdTextView);
        TextView rrnText           = findViewById(AppResources.IdRes.RRNTextView);
        TextView stanText          = findViewById(AppResources.IdRes.StanTextView);
        TextView txnStatusText     = findViewById(AppResources.IdRes.TxnStatusTextView);
        TextView txnAmountText     = findViewById(AppResources.IdRes.TxnAmountTextView);
        TextView bankNameText      = findViewById(AppResources.IdRes.tv_bankName);
        TextView custMobileText    = findViewById(AppResources.IdRes.tv_custMobileNo);
        TextView bcCodeText        = findViewById(AppResources.IdRes.tv_bcCode);
        TextView bcNameText        = findViewById(AppResources.IdRes.BCNameTextView);
        TextView bcLocationText    = findViewById(AppResources.IdRes.BCLocationTextView);
        TextView bcEmailText        = findViewById(AppResources.IdRes.tv_bcEmailid);
        TextView bcMobileText     = findViewById(AppResources.IdRes.tv_bcMobileNo);

        TextView remarksText       = findViewById(AppResources.IdRes.RemarksTextView);

        TextView aadharText        = findViewById(AppResources.IdRes.AdharNumberTextView);
        TextView uidaiAuthCodeText = findViewById(AppResources.IdRes.uidaiauthcodetext);
        TextView custNameText = findViewById(AppResources.IdRes.tv_custName);

        remainingBalanceText = findViewById(AppResources.IdRes.RemBalanceTextView);


        // "000" means success, "001" failed and "002" pending; any other code is also shown as
        // failed. The extra must be present, since equalsIgnoreCase is called on the returned
        // string.
        if(extras.getString("StatusCode").equalsIgnoreCase("000")){

            transactionStatusText.setText("Cash Withdrawal Success");
            statusImage.setImageResource(AppResources.DrawableRes.hotel_booked_success);
            remarksText.setTextColor(getResources().getColor(AppResources.ColorRes.darkGreen2));

            // On success the balance is shown exactly as received, with a rupee sign in front and
            // no check for empty text.
            remainingBalanceText.setText("\u20b9" + extras.getString("BalanceDetails"));


        }
        else if(extras.getString("StatusCode").equalsIgnoreCase("001")){

            transactionStatusText.setText("Cash Withdrawal Failed");
            statusImage.setImageResource(AppResources.DrawableRes.icon_wrong);
            remarksText.setTextColor(getResources().getColor(AppResources.ColorRes.red1));

            // Shown without a rupee sign; printReceipt copies this text into the printed
            // "Remaining Balance" row.
            remainingBalanceText.setText("N/A");

        }
        else if(extras.getString("StatusCode").equalsIgnoreCase("002")){

            transactionStatusText.setText("Cash Withdrawal Pending");
            statusImage.setImageResource(AppResources.DrawableRes.icon_pend);
            remarksText.setTextColor(getResources().getColor(AppResources.ColorRes.yellow_dark));

            // For pending, the balance is shown unless it is empty or the literal text "null" in
            // any case. For example, "1500.00" gives "₹1500.00", while "null" gives "₹NA", because
            // the rupee sign is always prefixed.
            remainingBalanceText.setText("\u20b9" + ((!extras.getString("BalanceDetails").equalsIgnoreCase("null") && !extras.getString("BalanceDetails").isEmpty())?extras.getString("BalanceDetails"):"NA"));

        }
        else{

            transactionStatusText.setText("Cash Withdrawal Failed");
            statusImage.setImageResource(AppResources.DrawableRes.icon_wrong);
            remarksText.setTextColor(getResources().getColor(AppResources.ColorRes.red1));

            remainingBalanceText.setText("N/A");

        }

        terminalIdText.setText(extras.getString("TerminalId"));
        aadharText.setText(extras.getString("customerAadharNo"));
        agentIdText.setText(extras.getString("AgentId"));
        rrnText.setText(extras.getString("RRN"));
        stanText.setText(extras.getString("StanNo"));
        txnStatusText.setText(extras.getString("TxnStatus"));

        txnAmountText.setText("\u20b9" + extras.getString("TxnAmount"));

        bcNameText.setText(extras.getString("BCName"));
        bcLocationText.setText(extras.getString("BCLocation"));
        bankNameText.setText(extras.getString("bankName"));
        custMobileText.setText(extras.getString("customerNo"));
        custNameText.setText(extras.getString("customerNamee"));
        bcCodeText.setText(extras.getString("bcCode"));
        uidaiAuthCodeText.setText(extras.getString("uidaiauthcode"));

        // Joins the bank message and bank code, so "Approved" with code "00" reads "Approved
        // (00)".
        remarksText.setText(extras.getString("bankMessage") + " (" + extras.getString("BankCode") + ")");

        // Together with the next line this forms the same "Email Id : ..., Contact No : ..." text
        // that printReceipt builds as its single Helpline row.
        bcEmailText.setText("Email Id : " + extras.getString("bcEmail"));
        bcMobileText.setText(", Contact No : " + extras.getString("bcMobile"));



    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        extras = this.getIntent().getExtras();

        // A switch on a String throws on null, so "ActivityName" is required. The default branch
        // sets no layout and only calls init.
        switch (extras.getString("ActivityName")) {
            case "AirtelCashWithdrawActivity":
                setContentView(AppResources.LayoutRes.activity_airtel_aeps_cw_receipt);
                init();
                fillCashWithdrawReceipt();
                break;
            case "AirtelBalanceInquiryActivity":
                setContentView(AppResources.LayoutRes.activity_airtel_aeps_be_receipt);
                init();
                fillBalanceInquiryReceipt();
                break;

            default:
                init();
                break;
        }

        // The close cross takes the same path as the back button.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                navigateBack();
            }
        });

        /***** Bounce Anim *****/
        final Animation animBounce = AnimationUtils.loadAnimation(this, AppResources.AnimRes.bounce);
        DampedCosineInterpolator pdInterpolator = new DampedCosineInterpolator(0.2, 20.0);
        animBounce.setInterpolator(pdInterpolator);

        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Permission is requested only when both write and read storage are not granted.
                // Only write is requested, and the result arrives in onRequestPermissionsResult,
                // which repeats the capture on success.
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED &&
                        checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);


                } else {
                    // Captures the scroll view content, with the title bar, and shares it through
                    // the activity context.
                    ScreenshotHelper screenshotHelper = new ScreenshotHelper();
                    screenshotHelper.captureAndShare(scrollView, titleBar, context);

                }

            }
        });


        /***** Bounce Anim For Status Layout *****/
        Handler handler = new Handler();
        // Posting through a Handler runs the bounce from the main thread's message queue after
        // onCreate has returned, rather than starting it inside onCreate.
        handler.postDelayed(new Runnable() {
            public void run() {
                statusLayout.startAnimation(animBounce);
            }
        }, 1);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked, which matches the single permission passed to
        // requestPermissions.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // This must match permissionRequestCode, the request code passed to requestPermissions, or a
        // granted permission never triggers the share.
        if (requestCode == permissionRequestCode) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ScreenshotHelper screenshotHelper = new ScreenshotHelper();
                screenshotHelper.captureAndShare(scrollView, titleBar, context);

            } else {
                UiHelper uiHelper = new UiHelper();
                // A denial is reported as an error message shown on the root layout.
                uiHelper.showMessage(parentLayout,"Permission Denied", AppConstants.MESSAGE_TYPE_ERROR);

            }
        }
    }

    /**
     * Restarts the source activity by class rather than relying on the back stack, forwarding four
     * of this screen's extras. With any other ActivityName, no activity is started and this one
     * does not finish; only the transition below is applied.
     */
    private void navigateBack(){

        if (extras.getString("ActivityName").equalsIgnoreCase("AirtelBalanceInquiryActivity")) {

            Intent intent = new Intent(context, Airtelbalanceinquiryactivity.class);
            // Prefixing "" turns a missing extra into the text "null". The cash withdrawal branch
            // passes AepsIntent without the prefix, so there it stays null.
            intent.putExtra("AepsIntent", "" + extras.getString("AepsIntent"));
            intent.putExtra("IciciPidData", "" + extras.getString("IciciPidData"));
            intent.putExtra("edit_mobile_verify", "" + extras.getString("edit_mobile_verify"));
            intent.putExtra("customerName", "" + extras.getString("customerName"));

            startActivity(intent);
            finish();

        }
        else if (extras.getString("ActivityName").equalsIgnoreCase("AirtelCashWithdrawActivity")) {

            Intent intent = new Intent(context, Airtelcashwithdrawlactivity.class);
            intent.putExtra("AepsIntent", extras.getString("AepsIntent"));
            intent.putExtra("IciciPidData", "" + extras.getString("IciciPidData"));
            intent.putExtra("edit_mobile_verify", "" + extras.getString("edit_mobile_verify"));
            intent.putExtra("customerName", "" + extras.getString("customerName"));
            startActivity(intent);
            finish();

        }

        // Runs on every path, including when neither name matched.
        overridePendingTransition(AppResources.AnimRes.close1, AppResources.AnimRes.close2);

    }

    @Override
    public void onBackPressed() {

        navigateBack();

    }

    @SuppressLint("SetTextI18n")
    private void printReceipt() {

        try {

            PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
            String jobName = getString(AppResources.StringRes.app_name) + " Document";

            ArrayList<PrintDataModel> array = new ArrayList<>();

            // With an unknown ActivityName the list stays empty, and an empty receipt is still
            // sent to print.
            switch (extras.getString("ActivityName")) {
                case "AirtelCashWithdrawActivity":

                    array.add(new PrintDataModel("Bank Name", extras.getString("bankName")));
                    array.add(new PrintDataModel("Customer Name", extras.getString("customerNamee")));
                    array.add(new PrintDataModel("BC Code", extras.getString("bcCode")));
                    array.add(new PrintDataModel("BC Name", extras.getString("BCName")));
                    array.add(new PrintDataModel("BC Location", extras.getString("BCLocation")));
                    array.add(new PrintDataModel("Terminal Id", extras.getString("TerminalId")));
                    array.add(new PrintDataModel("Aadhaar Number", extras.getString("customerAadharNo")));
                    array.add(new PrintDataModel("RRN", extras.getString("RRN")));
                    // The "" prefix prints a missing StanNo as the text "null" instead of passing
                    // null.
                    array.add(new PrintDataModel("Stan Number", (""+extras.getString("StanNo"))));
                    array.add(new PrintDataModel("Uidai Auth Code", extras.getString("uidaiauthcode")));
                    array.add(new PrintDataModel("Txn Amount", "\u20b9" + extras.getString("TxnAmount")));
                    // Reads the on-screen text rather than the extra, so the printout matches the
                    // display, including "N/A" or "₹NA".
                    array.add(new PrintDataModel("Remaining Balance", remainingBalanceText.getText().toString()));
                    array.add(new PrintDataModel("Remarks", extras.getString("bankMessage")));
                    array.add(new PrintDataModel("Helpline", "Email Id : " + extras.getString("bcEmail") + ", Contact No : " + extras.getString("bcMobile")));
                    break;
                case "AirtelBalanceInquiryActivity":

                    array.add(new PrintDataModel("Bank Name", extras.getString("bankName")));
                    array.add(new PrintDataModel("Customer Name", extras.getString("customerNamee")));
                    array.add(new PrintDataModel("BC Code", extras.getString("bcCode")));
                    array.add(new PrintDataModel("BC Name", extras.getString("BCName")));
                    array.add(new PrintDataModel("BC Location", extras.getString("BCLocation")));
                    array.add(new PrintDataModel("Terminal Id", extras.getString("TerminalId")));
                    array.add(new PrintDataModel("Aadhaar Number", extras.getString("customerAadharNo")));
                    array.add(new PrintDataModel("RRN", extras.getString("RRN")));
                    array.add(new PrintDataModel("Stan Number", (""+extras.getString("StanNo"))));
                    array.add(new PrintDataModel("Uidai Auth Code", extras.getString("uidaiauthcode")));
                    // The balance inquiry receipt prints the "Balance" extra under the label
                    // "Amount".
                    array.add(new PrintDataModel("Amount", "\u20b9" + extras.getString("Balance")));
                    array.add(new PrintDataModel("Remarks", extras.getString("bankMessage")));
                    array.add(new PrintDataModel("Helpline", "Email Id : " + extras.getString("bcEmail") + ", Contact No : " + extras.getString("bcMobile")));
                    break;

            }

            // The status heading shown on screen, such as "Cash Withdrawal Success", becomes the
            // receipt title argument.
            printManager.print(jobName, new ReceiptPrintAdapter(this, array, transactionStatusText.getText().toString() + "", "Icici"), null);


        } catch (Exception e) {

            UiHelper uiHelper = new UiHelper();
            uiHelper.showMessage(parentLayout,"Something went wrong.Please try again later.", AppConstants.MESSAGE_TYPE_ERROR);

        }

    }

    /**
     * Binds the views that both receipt layouts share and must run after setContentView.
     * Registering this activity as the done button's listener routes taps to onClick, which
     * prints.
     */
    private void init() {
        // init views
        transactionStatusText = findViewById(AppResources.IdRes.tv_transactionStatus);
        statusLayout   = findViewById(AppResources.IdRes.StatusLayout);
        parentLayout   = findViewById(AppResources.IdRes.parentLayout);
        shareImage     = findViewById(AppResources.IdRes.share);
        closeButton    = findViewById(AppResources.IdRes.cross);
        statusImage    = findViewById(AppResources.IdRes.iv_transStatus);
        titleBar       = findViewById(AppResources.IdRes.titlebar);
        scrollView     = findViewById(AppResources.IdRes.screen);

        doneButton = findViewById(AppResources.IdRes.btn_dones);
        doneButton.setOnClickListener(this);

    }


    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
    private void fillBalanceInquiryReceipt() {

        TextView remarksText      = findViewById(AppResources.IdRes.RemarksTextView);
        TextView bankNameText     = findViewById(AppResources.IdRes.tv_bankName);
        TextView custMobileText   = findViewById(AppResources.IdRes.tv_custMobileNo);
        TextView bcCodeText       = findViewById(AppResources.IdRes.tv_bcCode);
        TextView bcNameText       = findViewById(AppResources.IdRes.BCNameTextView);
        TextView bcLocationText   = findViewById(AppResources.IdRes.BCLocationTextView);
        TextView bcEmailText      = findViewById(AppResources.IdRes.tv_bcEmailid);
        TextView bcMobileText     = findViewById(AppResources.IdRes.tv_bcMobileNo);
        // The STAN view here uses the id StanNoTextView, while the cash withdrawal layout uses
        // StanTextView.
        TextView stanText         = findViewById(AppResources.IdRes.StanNoTextView);
        TextView rrnText          = findViewById(AppResources.IdRes.RRNTextView);
        TextView terminalIdText   = findViewById(AppResources.IdRes.TerminalIdTextView);
        TextView balanceText      = findViewById(AppResources.IdRes.BalanceTextView);
        TextView aadharText       = findViewById(AppResources.IdRes.AdharNumberTextView);
        TextView uidaiAuthCodeText = findViewById(AppResources.IdRes.uidaiauthcodetext);
        TextView custNameText = findViewById(AppResources.IdRes.tv_custName);
        TextView bankCodeText = findViewById(AppResources.IdRes.tv_bankcode);

        if(extras.getString("StatusCode").equalsIgnoreCase("000")){

            transactionStatusText.setText("Balance Inquiry Success");
            transactionStatusText.setTextColor(getResources().getColor(AppResources.ColorRes.darkGreen2));
            statusImage.setImageResource(AppResources.DrawableRes.hotel_booked_success);
            remarksText.setTextColor(getResources().getColor(AppResources.ColorRes.darkGreen2));
        }
        else if(extras.getString("StatusCode").equalsIgnoreCase("001")){

            transactionStatusText.setText("Balance Inquiry Failed");
            transactionStatusText.setTextColor(getResources().getColor(AppResources.ColorRes.red1));
            statusImage.setImageResource(AppResources.DrawableRes.icon_wrong);
            remarksText.setTextColor(getResources().getColor(AppResources.ColorRes.red1));

        }
        else if(extras.getString("StatusCode").equalsIgnoreCase("002")){

            // Pending is shown in the dark yellow colour on both the heading and the remarks.
            transactionStatusText.setTextColor(getResources().getColor(AppResources.ColorRes.yellow_dark));

            transactionStatusText.setText("Balance Inquiry Pending");
            statusImage.setImageResource(AppResources.DrawableRes.icon_pend);
            remarksText.setTextColor(getResources().getColor(AppResources.ColorRes.yellow_dark));

        }
        else{

            transactionStatusText.setText("Balance Inquiry Failed");
            transactionStatusText.setTextColor(getResources().getColor(AppResources.ColorRes.red1));
            statusImage.setImageResource(AppResources.DrawableRes.icon_wrong);
            remarksText.setTextColor(getResources().getColor(AppResources.ColorRes.red1));

        }


        bcNameText.setText(extras.getString("BCName"));
        aadharText.setText(extras.getString("customerAadharNo"));
        bcLocationText.setText(extras.getString("BCLocation"));
        bankNameText.setText(extras.getString("bankName"));
        custMobileText.setText(extras.getString("customerNo"));
        custNameText.setText(extras.getString("customerNamee"));
        bcCodeText.setText(extras.getString("bcCode"));
        remarksText.setText(extras.getString("bankMessage"));

        stanText.setText(extras.getString("StanNo"));
        rrnText.setText(extras.getString("RRN"));

        // Sets the final remarks text, "bankMessage (BankCode)", replacing the plain message set a
        // few lines above.
        remarksText.setText(extras.getString("bankMessage") + " (" + extras.getString("BankCode") + ")");
        terminalIdText.setText(extras.getString("TerminalId"));
        uidaiAuthCodeText.setText(extras.getString("uidaiauthcode"));

        // Shows the "Balance" extra as received, with a rupee sign in front; a missing value shows
        // as "₹null".
        balanceText.setText("\u20b9" + extras.getString("Balance"));
        bcEmailText.setText("Email Id : " + extras.getString("bcEmail"));
        bcMobileText.setText(", Contact No : " + extras.getString("bcMobile"));

    }

    @Override
    public void onClick(View view) {

        printReceipt();

    }
}
