/*
 * Shows the outcome of a cash deposit as a receipt screen built from the launching Intent's
 * extras, and lets the user print it, share a screenshot of it, or return to the deposit screen.
 * onCreate calls init first, which binds views, wires the three buttons and stores the extras, and
 * then setData, which reads those extras to pick the success, pending or failed look and to fill
 * the fields. That order matters because setData and getPrintData both read the extras field that
 * init assigns. Printing turns the same extras into label/value rows through getPrintData, sharing
 * passes through a storage permission check and its callback, and both close and back go through
 * navigateBackToDeposit.
 */
package org.briradex.aepslib.aeps.CashDeposite;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import org.briradex.aepslib.R;
import org.briradex.aepslib.apiService.Body.PrintDataModel;
import org.briradex.aepslib.other.AppConstants;
import org.briradex.aepslib.other.DampedCosineInterpolator;
import org.briradex.aepslib.other.ReceiptPrintAdapter;
import org.briradex.aepslib.other.ScreenshotHelper;
import org.briradex.aepslib.other.TransactionData;
import org.briradex.aepslib.other.UiHelper;

public class IciciCashDepostieRecepit extends AppCompatActivity implements View.OnClickListener{
    /**
     * Holds this activity, and is used for Glide, the new Intent and the screenshot helper.
     */
    private Context context=this;
    private TextView statusText;
    private LinearLayout parentLayout, statusLayout;
    private View closeButton;
    private View titleBar;
    private ImageView logoImage;
    private ImageView shareButton;
    private ImageView printButton;
    private ScrollView scrollView;
    private LinearLayout brandingLayout;
    private Bundle extras;
    private TextView footerText;
    /**
     * Matched in onRequestPermissionsResult so only the request made by shareImage is handled
     * there.
     */
    private final int permissionRequestCode = 1;

    @Override
    public void onClick(View view) {
        // Dispatches by view id; the listeners for these three ids are attached in init.
        if (view.getId()==R.id.cross ){
        navigateBackToDeposit();
        } else if (view.getId()==R.id.share){
            shareImage();
        }else if (view.getId()==R.id.iv_printer){
            try {
                PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                // For example, an app name of "Pay" gives the job name "Pay Document".
                String jobName = getString(R.string.app_name) + " Document";
                // The adapter gets this activity, the rows from getPrintData, the status text that
                // setData already chose, and the fixed label "Icici".
                printManager.print(jobName, new ReceiptPrintAdapter(IciciCashDepostieRecepit.this, getPrintData(
                ), "" + statusText.getText().toString(),"Icici"), null);
            } catch (Exception e) {
                // Any exception from the print setup is caught here and shown as an error message
                // on parentLayout instead of crashing the screen.
                new UiHelper().showMessage(parentLayout, "Something went wrong.Please try again later.", AppConstants.ERROR_TYPE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icici_cash_depostie_recepit);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().hide();
        }

        init();
        setData();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().hide();
        }
        // statusLayout, bound in init, plays the bounce animation with the damped cosine
        // interpolator when the screen opens.
        final Animation zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        DampedCosineInterpolator interpolator = new DampedCosineInterpolator(0.2, 20);
        zoomAnimation.setInterpolator(interpolator);
        statusLayout.startAnimation(zoomAnimation);
    }
    /**
     * Builds ten rows in the fixed order they are printed. The Helpline row joins two extras, e.g.
     * "Email Id : a@b, Contact No : 123". Unlike the screen, the rows carry no Aadhaar number and
     * no beneficiary name.
     */
    private ArrayList<PrintDataModel> getPrintData() {
        ArrayList<PrintDataModel> printDataModels = new ArrayList<>();
        printDataModels.add(new PrintDataModel("Customer Mobile", extras.getString("customerNo")));
        printDataModels.add(new PrintDataModel("BC Code", extras.getString("bcCode")));
        printDataModels.add(new PrintDataModel("BC Name", extras.getString("BCName")));
        printDataModels.add(new PrintDataModel("BC Location", extras.getString("BCLocation")));
        printDataModels.add(new PrintDataModel("Terminal Id", extras.getString("TerminalId")));
        printDataModels.add(new PrintDataModel("RRN", extras.getString("RRN")));
        printDataModels.add(new PrintDataModel("Stan Number", ""+extras.getString("StanNo")));
        printDataModels.add(new PrintDataModel("Date", extras.getString("dateTime")));
        printDataModels.add(new PrintDataModel("Remarks",extras.getString("bankMessage")));
        printDataModels.add(new PrintDataModel("Helpline","Email Id : "+extras.getString("bcEmail")+", Contact No : "+extras.getString("bcMobile")));

        return printDataModels;
    }
    private void setData() {

        ImageView img = findViewById(R.id.iv_transStatus);
        TextView mDateTimeTV = findViewById(R.id.DateTimeTextView);
        TextView mBankTV = findViewById(R.id.tv_bankName);
        TextView mCustMobTV = findViewById(R.id.tv_custMobileNo);
        TextView mBcCodeTV = findViewById(R.id.tv_bcCode);
        TextView mBCNameTV = findViewById(R.id.BCNameTextView);
        TextView mBCLocationTV = findViewById(R.id.BCLocationTextView);
        TextView mTerminalIdTV = findViewById(R.id.TerminalIdTextView);
        TextView mStanNoTV = findViewById(R.id.StanNoTextView);
        TextView mRRNTV = findViewById(R.id.RRNTextView);
        TextView mBalanceTV = findViewById(R.id.BalanceTextView);
        TextView mMessageTV = findViewById(R.id.RemarksTextView);

        TextView mBCEmailIdTV=findViewById(R.id.tv_bcEmailid);
        TextView mBCMobileNoTV=findViewById(R.id.tv_bcMobileNo);
        TextView mCustAadDarNoTV = findViewById(R.id.tv_custaddhars);
       // Success needs StatusCode "000" and BankStatusCode "10000". Pending needs "999" with
       // "10000". Any other pair, such as "000" with "10001", counts as failed. Both comparisons
       // ignore case. Both keys must be present, since a missing key returns null and calling
       // equalsIgnoreCase on it throws.
       if (extras.getString("StatusCode").equalsIgnoreCase("000")&&extras.getString("BankStatusCode").equalsIgnoreCase("10000")) {
            statusText.setText("Cash Deposit Success");
            statusText.setTextColor(getResources().getColor(R.color.darkGreen2));
            img.setImageResource(R.drawable.hotel_booked_success);
           // The remarks text takes the same colour as the status so the bank message matches the
           // outcome.
           mMessageTV.setTextColor(getResources().getColor(R.color.darkGreen2));
        } else if (extras.getString("StatusCode").equalsIgnoreCase("999")&&extras.getString("BankStatusCode").equalsIgnoreCase("10000")) {
            statusText.setText("Cash Deposit Pending");
            statusText.setTextColor(getResources().getColor(R.color.yellow_dark));
            img.setImageResource(R.drawable.icon_pend);
            mMessageTV.setTextColor(getResources().getColor(R.color.yellow_dark));
        } else {
            statusText.setText("Cash Deposit Failed");
            img.setImageResource(R.drawable.icon_wrong);
            mMessageTV.setTextColor(getResources().getColor(R.color.red1));
           statusText.setTextColor(getResources().getColor(R.color.red1));
        }

        mCustMobTV.setText(extras.getString("customerNo"));
        mCustAadDarNoTV.setText(extras.getString("customeraadharno"));
        mBcCodeTV.setText(extras.getString("bcCode"));

        mBCNameTV.setText(extras.getString("BCName"));
        mBCLocationTV.setText(extras.getString("BCLocation"));
        mMessageTV.setText(extras.getString("bankMessage"));
        mStanNoTV.setText(extras.getString("StanNo"));
        mRRNTV.setText(extras.getString("RRN"));
        mDateTimeTV.setText(extras.getString("dateTime"));
        mTerminalIdTV.setText(extras.getString("TerminalId"));

        // Email and mobile are split over two views, so together they read "Email Id : x, Contact
        // No : y".
        mBCEmailIdTV.setText("Email Id : "+extras.getString("bcEmail"));
        mBCMobileNoTV.setText(", Contact No : "+extras.getString("bcMobile"));
        // The view bound from BalanceTextView shows the benificaryname extra. Joining it to an
        // empty string makes a missing value appear as the text "null".
        mBalanceTV.setText(""+extras.getString("benificaryname"));
    }

    private void init() {
    parentLayout = findViewById(R.id.parentlayoutesd);
        statusText = findViewById(R.id.tv_transactionStatus);
        statusLayout = findViewById(R.id.StatusLayoutes);
        closeButton = findViewById(R.id.cross);
        printButton = findViewById(R.id.iv_printer);
        shareButton = findViewById(R.id.share);
        logoImage = findViewById(R.id.logo_appHeader);
        titleBar = findViewById(R.id.titlebar);
        scrollView = findViewById(R.id.screen);
        brandingLayout = findViewById(R.id.hideShowBranding);
        // The branding block stays hidden on this receipt.
        brandingLayout.setVisibility(View.GONE);

        // Loads the logo from the URL held by the TransactionData singleton, and shows aeps_logo
        // until the image arrives.
        Glide.with(context).load(TransactionData.getInstance().getLogoUrl()).apply(new RequestOptions().placeholder(R.drawable.aeps_logo)).into(logoImage);

        closeButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        printButton.setOnClickListener(this);

        // Assigned before setData runs, which reads it. If the Intent carries no extras, this is
        // null and the later reads throw.
        extras = getIntent().getExtras();


    }

    private void shareImage() {
        // The permission is requested only when both write and read are denied. If either one is
        // granted, the screenshot is shared at once. The request asks for write only.
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    permissionRequestCode);
        } else {
            // Captures scrollView together with titleBar and hands the image to the share flow.
            new ScreenshotHelper().shareScreenshot(scrollView, titleBar, context);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // grantResults[0] is the write permission, because that is the only one shadowed in the
        // request shareImage makes.
        if (requestCode == permissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED) {
                new ScreenshotHelper().shareScreenshot(scrollView, titleBar, context);
            } else {
                new UiHelper().showMessage(parentLayout, "Permission Denied", AppConstants.ERROR_TYPE);
            }
        }
    }

   private void navigateBackToDeposit() {
       // The deposit screen is started and this one finished only when TransactionType equals
       // "IciciCashDepositActivity", ignoring case. For any other value, close and back leave the
       // user on the receipt.
       if(extras.getString("TransactionType").equalsIgnoreCase("IciciCashDepositActivity")){
           Intent intent = new Intent(context, IciciCashDepositActivity.class);
           intent.putExtra("TransactionType", ""+extras.getString("TransactionType"));
           // customerName is passed on from this screen's own Intent. The empty-string prefix
           // turns a missing value into "null".
           intent.putExtra("customerName", ""+getIntent().getStringExtra("customerName"));
           // Passes any pending result target on to the deposit screen instead of keeping it with
           // this finishing activity.
           intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
           startActivity(intent);
           finish();
           // Runs the close1/close2 transition in place of the default one for this finish.
           overridePendingTransition(
                   R.anim.close1, R.anim.close2);
       }
    }

    @Override
    public void onBackPressed() {
        // Back is sent here and super is not called, so back only leaves the screen under the same
        // condition as the close button.
        navigateBackToDeposit();
    }

}
