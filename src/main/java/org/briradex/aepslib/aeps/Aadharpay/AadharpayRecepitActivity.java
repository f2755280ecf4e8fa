/*
 * Shows the result of an Aadhaar Pay transaction as a receipt built from the launching Intent's
 * extras, and lets the user share it as a screenshot. onCreate inflates the layout, hides the
 * action bar and calls init. init binds every view, picks the status text, icon and colours from
 * the StatusCode extra, loads the bank logo with Glide and copies the other extras into text
 * views. The share button checks storage permissions before handing the scroll view and title bar
 * to ScreenshotHelper. Back does not just close the screen: it opens a follow-up screen chosen by
 * the TransactionType extra.
 */
package org.briradex.aepslib.aeps.Aadharpay;

import android.Manifest.permission;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import org.briradex.aepslib.AppResources;
import org.briradex.aepslib.aeps.kotakAeps.KotakCashWithdrawActivity;
import org.briradex.aepslib.other.ScreenshotHelper;

public class AadharpayRecepitActivity extends AppCompatActivity {
    TextView customerNameView, aadhaarView, stanView, rrnView, remarksView, dateView;
    Button shareButton;
    TextView bankNameView, statusTextView, amountView;
    ImageView statusIcon, bankLogoIcon;
    LinearLayout parentLayout;
    /**
     * Request code passed to requestPermissions, so the storage permission request can be told
     * apart when its result comes back.
     */
    private final int requestCode = 1;
    /**
     * Set in init and read again by navigateByTransactionType on back press, so init must have run
     * before back is handled.
     */
    private Bundle intentExtras;
    private View titleBarView;
    private ScrollView scrollView;
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_aadharpay_recepit);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Up is enabled but the bar is then hidden, so no action bar or Up arrow appears on
            // this screen.
            getSupportActionBar().hide();
        }

        // Must run before the listener below is attached, because init is what binds shareButton.
        init();

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareReceipt();
            }
        });
    }

    private void navigateByTransactionType() {
        // TransactionType must be present, since equalsIgnoreCase on a null extra throws. The
        // Kotak value opens KotakCashWithdrawActivity and the ICICI value opens bank selection.
        // Any other value opens nothing and, with super.onBackPressed never called, the back press
        // does nothing.
        if (intentExtras.getString("TransactionType").equalsIgnoreCase("KotakAadhaarPayActivity")) {
            Intent intent = new Intent(context, KotakCashWithdrawActivity.class);
            intent.putExtra("TransactionType", intentExtras.getString("TransactionType"));
            // The "" + prefix turns a missing extra into the text "null" rather than passing null
            // on.
            intent.putExtra("IciciPidData", "" + intentExtras.getString("IciciPidData"));
            intent.putExtra("edit_mobile_verify", "" + intentExtras.getString("edit_mobile_verify"));
            intent.putExtra("customerName", "" + intentExtras.getString("customerName"));
            // This screen finishes right after starting the next one, so any result request made
            // by the caller is forwarded to the new activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
            finish();

        } else if (intentExtras.getString("TransactionType").equalsIgnoreCase("IciciCashWithdrawActivity")) {
            Intent intent = new Intent(context, AadhaarpayBankselectionActivity.class);
            intent.putExtra("TransactionType", intentExtras.getString("TransactionType"));
            intent.putExtra("IciciPidData", "" + intentExtras.getString("IciciPidData"));
            intent.putExtra("edit_mobile_verify", "" + intentExtras.getString("edit_mobile_verify"));
            intent.putExtra("customerName", "" + intentExtras.getString("customerName"));
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
            finish();
            // Only this ICICI branch applies the custom closing animation.
            overridePendingTransition(AppResources.AnimRes.close1, AppResources.AnimRes.close2);
        }
    }

    private void shareReceipt() {
        // Write permission is requested only when both storage permissions are denied; if either
        // one is granted, sharing goes ahead.
        if (checkSelfPermission(permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        } else {
            ScreenshotHelper helper = new ScreenshotHelper();
            helper.shareScreenshot(scrollView, titleBarView, context);
        }
    }

    public void init() {
        parentLayout = findViewById(AppResources.IdRes.parentLayout);
        customerNameView = findViewById(AppResources.IdRes.txtCustName);
        bankNameView = findViewById(AppResources.IdRes.txtbankname);
        aadhaarView = findViewById(AppResources.IdRes.txtaadhar);
        dateView = findViewById(AppResources.IdRes.txtdate);
        rrnView = findViewById(AppResources.IdRes.txtrrn);
        stanView = findViewById(AppResources.IdRes.txtstanno);
        remarksView = findViewById(AppResources.IdRes.txtremarks);
        statusTextView = findViewById(AppResources.IdRes.txtsuccssorfailed);
        shareButton = findViewById(AppResources.IdRes.btnshare);
        statusIcon = findViewById(AppResources.IdRes.imgicon);
        scrollView = findViewById(AppResources.IdRes.scrollView);
        titleBarView = findViewById(AppResources.IdRes.tittle_bar);
        bankLogoIcon = findViewById(AppResources.IdRes.img_bank_logo_icon);
        amountView = findViewById(AppResources.IdRes.txtamount);

        intentExtras = getIntent().getExtras();
        // StatusCode must be present. "000" gives the green success state, "002" the yellow
        // pending state and "006" the red failed state; any other code keeps the layout defaults.
        // The success branch colours only the remarks, not the status text.
        if (intentExtras.getString("StatusCode").equalsIgnoreCase("000")) {
            statusTextView.setText("Successfully paid");
            statusIcon.setImageResource(AppResources.DrawableRes.ic_check_icon);
            remarksView.setTextColor(getResources().getColor(AppResources.ColorRes.darkGreen2));
        } else if (intentExtras.getString("StatusCode").equalsIgnoreCase("002")) {
            statusTextView.setText("Transaction Pending");
            statusIcon.setImageResource(AppResources.DrawableRes.icon_pend);
            remarksView.setTextColor(getResources().getColor(AppResources.ColorRes.yellow_dark));
            statusTextView.setTextColor(getResources().getColor(AppResources.ColorRes.yellow_dark));
        } // Failed
        else if (intentExtras.getString("StatusCode").equalsIgnoreCase("006")) {
            statusTextView.setText("Transaction Failed");
            statusIcon.setImageResource(AppResources.DrawableRes.icon_wrong);
            remarksView.setTextColor(getResources().getColor(AppResources.ColorRes.red1));
            statusTextView.setTextColor(getResources().getColor(AppResources.ColorRes.red1));
        }

        // The logo is loaded only when a URL extra exists, and the bank placeholder shows until
        // Glide finishes.
        if (intentExtras.getString("BankImageUrl") != null) {
            Glide.with(context)
                    .load(intentExtras.getString("BankImageUrl"))
                    .apply(new RequestOptions().placeholder(AppResources.DrawableRes.icon_bank))
                    .into(bankLogoIcon);
        }
        // A missing extra gives null here, which TextView shows as empty text.
        rrnView.setText(intentExtras.getString("RRN"));
        stanView.setText(intentExtras.getString("Stan"));
        remarksView.setText(intentExtras.getString("bankMessage"));
        dateView.setText(intentExtras.getString("DateTime"));
        aadhaarView.setText(intentExtras.getString("customeraadharno"));
        bankNameView.setText(intentExtras.getString("bankName"));
        customerNameView.setText(intentExtras.getString("customerName"));
        amountView.setText(intentExtras.getString("TxnAmount"));

    }

    @Override
    public void onBackPressed() {
        // Back is routed to the next transaction screen instead of the default finish.
        navigateByTransactionType();
    }

}
