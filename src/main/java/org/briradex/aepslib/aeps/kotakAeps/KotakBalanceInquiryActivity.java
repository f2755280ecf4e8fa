/*
 * Reuses its superclass's balance enquiry screen and replaces two things: the bank picker and the
 * submission. Tapping the bank field opens BankSelectionActivity under the superclass's request
 * code. Both submit hooks lead to one private method, which reads the Aadhaar and bank name
 * fields, fills the scan body through AadhaarpayBankselectionActivity.fillScanBody and posts it. A
 * success answer with data opens the statement screen with the result and this screen's own launch
 * extras, then closes this screen. Other answers keep it open with a message.
 */
package org.briradex.aepslib.aeps.kotakAeps;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import api.ApiClient;
import org.briradex.aepslib.AppResources;
import org.briradex.aepslib.DashboardActivity;
import org.briradex.aepslib.aeps.Aadharpay.AadhaarpayBankselectionActivity;
import org.briradex.aepslib.aeps.BankSelectionActivity;
import org.briradex.aepslib.aeps.KotakMiniStatement;
import org.briradex.aepslib.aeps.airtelaeps.Airtelbalanceinquiryactivity;
import org.briradex.aepslib.apiService.Body.KotakAepsBalInquiryScanBody;
import org.briradex.aepslib.apiService.DataModel.AepsFieldSet;
import org.briradex.aepslib.apiService.DataModel.BalanceResponse;
import org.briradex.aepslib.other.AppConstants;
import org.briradex.aepslib.other.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Kotak balance enquiry and mini statement (DashboardActivity.serviceType "BE" or "MS"): the Airtel
 * screen's form, consent and fingerprint capture, with the bank picked from the common bank list
 * and the capture sent to gateway3balanceenquiry. The answer opens KotakMiniStatement, whose close
 * comes back here; the statement rows are handed on for a mini statement only.
 */
public class KotakBalanceInquiryActivity extends Airtelbalanceinquiryactivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Airtel bank list needs the Airtel login's token, which Kotak has not. The answer comes
        // back under the Airtel screen's request code, whose onActivityResult keeps the bank.
        findViewById(AppResources.IdRes.BankLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker reuses the list cached in BankListHolder, so once a list has loaded
                // it opens without a fetch.
                startActivityForResult(new Intent(KotakBalanceInquiryActivity.this, BankSelectionActivity.class), BANK_SELECTION_REQUEST);
                // These slide animations play on the picker's entry; the picker plays its own when
                // cancelled.
                overridePendingTransition(AppResources.AnimRes.slide_in, AppResources.AnimRes.slide_out);
            }
        });
    }

    /**
     * Both submit hooks the superclass may call lead to the same request, so either path sends
     * this screen's scan body.
     */
    @Override
    public void submitAirtelTransaction(Dialog dialog, AepsFieldSet data) {
        submitKotakInquiry(dialog, data);
    }

    @Override
    protected void submitBalanceInquiry(Dialog dialog, AepsFieldSet data) {
        submitKotakInquiry(dialog, data);
    }

    private void submitKotakInquiry(final Dialog dialog, AepsFieldSet data) {
        final View parentLayout = findViewById(AppResources.IdRes.ParentLayout_BE);
        // Spaces are removed, so a number shown in groups, such as "2345 6789 0123", is sent as 12
        // plain digits.
        String aadhaar = ((TextView) findViewById(AppResources.IdRes.AadharNumberEditText)).getText().toString().replace(" ", "");
        String bankName = ((TextView) findViewById(AppResources.IdRes.BankNameTextView)).getText().toString().trim();
        KotakAepsBalInquiryScanBody body = new KotakAepsBalInquiryScanBody();
        // fillScanBody puts the capture data, the selected bank's IIN, the space-free number and
        // the bank name into the request body.
        AadhaarpayBankselectionActivity.fillScanBody(this, body, data, bankIin, aadhaar, bankName);

        ApiClient.getClient("").getKotakBalInquiryScan(body).enqueue(new Callback<BalanceResponse>() {
            @Override
            public void onResponse(Call<BalanceResponse> call, Response<BalanceResponse> response) {
                dialog.dismiss();
                if (response.code() == 200 && response.body() != null) {
                    // Success needs status "000" and a non-empty data list, and only the first row
                    // is passed on.
                    if (response.body().getStatusCode().equals("000") && response.body().getData() != null && !response.body().getData().isEmpty()) {
                        BalanceResponse.BalanceData result = response.body().getData().get(0);
                        Intent intent = new Intent(KotakBalanceInquiryActivity.this, KotakMiniStatement.class);
                        // Each value is prefixed with an empty string, so a null reaches the
                        // statement screen as the text "null" instead of a missing extra.
                        intent.putExtra("bcCode", "" + result.getBcCode());
                        intent.putExtra("bankMessage", "" + result.getBankMessage());
                        intent.putExtra("BankStatusCode", "" + result.getBankStatusCode());
                        intent.putExtra("StanNo", "" + result.getStanNo());
                        intent.putExtra("RRN", "" + result.getRrn());
                        intent.putExtra("aadharNo", "" + result.getCustomerAadharNo());
                        intent.putExtra("Balance", "" + result.getBalanceDetails());
                        intent.putExtra("BankImageUrl", "" + bankImageUrl);
                        // For a balance enquiry the statement screen gets the text "[]", so it has
                        // no rows to list. Only service type "MS" sends the real statement.
                        intent.putExtra("ministatement", DashboardActivity.serviceType.equals("MS") ? "" + result.getMiniStatement() : "[]");
                        // What KotakMiniStatement hands back to this screen.
                        intent.putExtra("TransactionType", "" + getIntent().getStringExtra("TransactionType"));
                        intent.putExtra("IciciPidData", "" + getIntent().getStringExtra("IciciPidData"));
                        intent.putExtra("edit_mobile_verify", "" + getIntent().getStringExtra("edit_mobile_verify"));
                        intent.putExtra("customerName", "" + getIntent().getStringExtra("customerName"));
                        // Forwarding hands the statement screen's eventual result to whoever
                        // started this one, since this screen finishes right away.
                        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                        startActivity(intent);
                        finish();
                        new UiHelper().finishActivity(KotakBalanceInquiryActivity.this);
                    } else {
                        // The server's own message is shown and the screen stays open for another
                        // try.
                        new UiHelper().showMessage(parentLayout, response.body().getMessage(), AppConstants.MESSAGE_TYPE_ERROR);
                    }
                } else {
                    new UiHelper().showMessage(parentLayout, "Server Error.Please try again later", AppConstants.MESSAGE_TYPE_ERROR);
                }
            }

            @Override
            public void onFailure(Call<BalanceResponse> call, Throwable t) {
                dialog.dismiss();
                new UiHelper().showMessage(parentLayout, "Connection Problem.Please try again later.", AppConstants.MESSAGE_TYPE_ERROR);
            }
        });
    }
}
