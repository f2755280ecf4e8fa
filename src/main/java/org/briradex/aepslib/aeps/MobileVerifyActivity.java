/*
 * Asks for a customer's mobile number, looks the customer up for the current BC, and routes to the
 * transaction screen chosen by the "AepsIntent" extra. The proceed button checks only the trimmed
 * length, then hides the keyboard and calls fetchCustomer. fetchCustomer shows a progress dialog
 * and posts the BC id, the number and the keys from TransactionData. A success status opens the
 * chosen screen with the customer's name, the number, PID_OPTIONS and the intent name, then closes
 * this one. Every other outcome stays here with a message.
 */
package org.briradex.aepslib.aeps;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import api.ApiClient;
import org.briradex.aepslib.AppResources;
import org.briradex.aepslib.DashboardActivity;
import org.briradex.aepslib.apiService.Body.AepsCustomersDetailsbyMobileBody;
import org.briradex.aepslib.apiService.DataModel.FingerprintResponse;
import org.briradex.aepslib.aeps.airtelaeps.Airtelbalanceinquiryactivity;
import org.briradex.aepslib.aeps.airtelaeps.Airtelcashwithdrawlactivity;
import org.briradex.aepslib.aeps.kotakAeps.KotakBalanceInquiryActivity;
import org.briradex.aepslib.aeps.kotakAeps.KotakCashWithdrawActivity;
import org.briradex.aepslib.other.AppConstants;
import org.briradex.aepslib.other.TransactionData;
import org.briradex.aepslib.other.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes the customer's mobile number after the BC's Airtel verification (or from the hub for
 * Kotak), looks the customer up and opens the screen named by the "AepsIntent" extra: Airtel cash
 * withdrawal for "AirtelCashWithdrawActivity", Kotak cash withdrawal for "KotakAadhaarPayActivity",
 * Kotak balance enquiry / mini statement for "KotakBalanceInquiryActivity", otherwise Airtel
 * balance enquiry / mini statement.
 */
public class MobileVerifyActivity extends AppCompatActivity {

    /** The PID options the next screens capture with (also CustomerRegisterActivity's). */
    static final String PID_OPTIONS = "<?xml version=\"1.0\"?>" +
            " <PidOptions ver=\"1.0\">" +
            " <Opts fCount=\"1\" fType=\"0\" iCount=\"0\" pCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" posh=\"UNKNOWN\" env=\"P\" />" +
            " <CustOpts><Param name=\"mantrakey\" value=\"\" /></CustOpts>" +
            " </PidOptions>";

    private Context context = this;
    private EditText mobileEdit;
    private LinearLayout parentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_customer_registration);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        mobileEdit = findViewById(AppResources.IdRes.edit_mobile_verify);
        parentLayout = findViewById(AppResources.IdRes.ParentLayout);
        ImageView logo = findViewById(AppResources.IdRes.AepsTypeLogo);
        // Picks one of two logos by the static DashboardActivity.bankType, which must be non-null
        // when this screen is created.
        logo.setImageResource(DashboardActivity.bankType.equals("Airtel") ? AppResources.DrawableRes.ic_airtel_logo : AppResources.DrawableRes.aeps_logo);
        Button proceed = findViewById(AppResources.IdRes.btn_proceed);

        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = mobileEdit.getText().toString().trim();
                // Only the length is checked, and only the ends are trimmed. For example, "98765
                // 4321" keeps its inner space, has length 10, and passes.
                if (mobile.length() != 10) {
                    new UiHelper().showMessage(parentLayout, "Please enter valid 10 digit mobile number!", AppConstants.ERROR);
                } else {
                    new UiHelper().hideKeyboard(mobileEdit, MobileVerifyActivity.this);
                    fetchCustomer(mobile);
                }
            }
        });
    }

    private void fetchCustomer(final String customerMobile) {
        // Both callbacks dismiss this dialog first, so it is gone whichever way the request ends.
        final Dialog dialog = new UiHelper().showProgressDialog(context);
        AepsCustomersDetailsbyMobileBody body = new AepsCustomersDetailsbyMobileBody();
        body.setBcId(TransactionData.getInstance().getBcId());
        body.setCustno(customerMobile);
        body.setSaltkey(TransactionData.getInstance().getSaltKey());
        body.setSecretkey(TransactionData.getInstance().getSecretKey());

        ApiClient.getClient("https://uat.payments.example/AEPS/").getCustomersDetailsbyMobile(body).enqueue(new Callback<ArrayList<FingerprintResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<FingerprintResponse>> call, Response<ArrayList<FingerprintResponse>> response) {
                dialog.dismiss();
                // Any non-200 code is reported as a server error without reading the body.
                if (response.code() == 200) {
                    if (response.body() == null || response.body().isEmpty()) {
                        new UiHelper().showMessage(parentLayout, "Data not found!", AppConstants.ERROR);
                    } else if (response.body().get(0).getStatusCode().equalsIgnoreCase("001")) {
                        // Prefixing an empty string turns a missing extra into "null". That
                        // matches none of the names, so it falls through to the last screen in the
                        // chain.
                        String aepsIntent = "" + getIntent().getStringExtra("AepsIntent");
                        // Exact, case-sensitive comparisons pick one of four screens, and any
                        // unmatched value opens the last class in the chain.
                        Intent intent = new Intent(context, aepsIntent.equals("AirtelCashWithdrawActivity") ? Airtelcashwithdrawlactivity.class
                                : aepsIntent.equals("KotakAadhaarPayActivity") ? KotakCashWithdrawActivity.class
                                : aepsIntent.equals("KotakBalanceInquiryActivity") ? KotakBalanceInquiryActivity.class
                                : Airtelbalanceinquiryactivity.class);
                        intent.putExtra("AepsIntent", aepsIntent);
                        // The same name is sent as both AepsIntent and TransactionType, so later
                        // screens reading either key see the same value.
                        intent.putExtra("TransactionType", aepsIntent);
                        intent.putExtra("customerName", response.body().get(0).getCustName());
                        intent.putExtra("IciciPidData", PID_OPTIONS);
                        // The number goes on under "edit_mobile_verify", the key the register path
                        // also uses, so later screens read it the same way from either path.
                        intent.putExtra("edit_mobile_verify", customerMobile);
                        startActivity(intent);
                        finish();
                        new UiHelper().finishActivity(MobileVerifyActivity.this);
                    } else {
                        new UiHelper().showMessage(parentLayout, "" + response.body().get(0).getMessage(), AppConstants.ERROR);
                    }
                } else {
                    new UiHelper().showMessage(parentLayout, "Server Error.Please try again later", AppConstants.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<FingerprintResponse>> call, Throwable t) {
                dialog.dismiss();
                new UiHelper().showMessage(parentLayout, "Connection Problem.Please try again later.", AppConstants.ERROR);
            }
        });
    }
}
