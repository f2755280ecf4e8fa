/*
 * Builds the Kotak withdrawal request from the form and the fingerprint field set, sends it
 * without blocking, and turns the answer into the receipt screen or an error message. Only
 * submitAepsCashWithdraw is overridden; the form, bankIin and bankImageUrl come from
 * AadhaarpayBankselectionActivity. fillScanBody receives the field set, IIN, Aadhaar number and
 * bank name before the amount is added. The caller shows the progress dialog, and each branch of
 * the callback dismisses it.
 */
package org.briradex.aepslib.aeps.kotakAeps;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import api.ApiClient;
import org.briradex.aepslib.AppResources;
import org.briradex.aepslib.aeps.Aadharpay.AadhaarpayBankselectionActivity;
import org.briradex.aepslib.aeps.Aadharpay.AadharpayRecepitActivity;
import org.briradex.aepslib.apiService.Body.KotakAepsCashWithdrawScanBody;
import org.briradex.aepslib.apiService.DataModel.AepsFieldSet;
import org.briradex.aepslib.apiService.DataModel.TxnAmountResponse;
import org.briradex.aepslib.other.AppConstants;
import org.briradex.aepslib.other.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Kotak cash withdrawal and Aadhaar Pay: the Aadhaar Pay screen's form (bank, Aadhaar number, an
 * amount within the agent's limits), consent and fingerprint capture, with the capture sent to
 * gateway3cashwithdrawal. The answer opens AadharpayRecepitActivity as "KotakAadhaarPayActivity",
 * whose back comes here; a refusal shows its message and stays.
 */
public class KotakCashWithdrawActivity extends AadhaarpayBankselectionActivity {

    @Override
    protected void submitAepsCashWithdraw(final Dialog progressDialog, final AepsFieldSet aepsFieldSet) {
        final View parentLayout = findViewById(AppResources.IdRes.parentLayout);
        // Dashes from the formatted input are removed, so "1111-2222-3333" becomes "111122223333";
        // unlike the bank name and amount, this number is not trimmed.
        String aadhaar = ((TextView) findViewById(AppResources.IdRes.AadharNumberEditText)).getText().toString().replace("-", "");
        final String bankName = ((TextView) findViewById(AppResources.IdRes.BankNameTextView)).getText().toString().trim();
        KotakAepsCashWithdrawScanBody body = new KotakAepsCashWithdrawScanBody();
        fillScanBody(this, body, aepsFieldSet, "" + bankIin, aadhaar, bankName);
        // This is set after fillScanBody, so it replaces any amount that call may have stored; it
        // is trimmed, so " 500 " becomes "500", but it is not parsed or checked here.
        body.setAmount(((TextView) findViewById(AppResources.IdRes.edit_amount)).getText().toString().trim());

        ApiClient.getClient("").getKotakCashWithdrawScan(body).enqueue(new Callback<TxnAmountResponse>() {
            @Override
            public void onResponse(Call<TxnAmountResponse> call, Response<TxnAmountResponse> response) {
                progressDialog.dismiss();
                // Only status 200 with a parsed body counts as an answer; any other code,
                // including other 2xx codes such as 201, shows the generic server error.
                if (response.code() == 200 && response.body() != null) {
                    // A 200 whose data list is null or empty is treated as a refusal and shows the
                    // server's message; otherwise only the first entry is read.
                    if (response.body().getData() != null && !response.body().getData().isEmpty()) {
                        TxnAmountResponse.TxnAmountData result = response.body().getData().get(0);
                        Intent intent = new Intent(KotakCashWithdrawActivity.this, AadharpayRecepitActivity.class);
                        intent.putExtra("TransactionType", "KotakAadhaarPayActivity");
                        // Each extra is built by concatenating with "", so a null value arrives as
                        // the text "null" rather than as a missing extra.
                        intent.putExtra("StatusCode", "" + response.body().getStatusCode());
                        intent.putExtra("RRN", "" + result.getRrn());
                        intent.putExtra("Stan", "" + result.getStanNo());
                        intent.putExtra("bankMessage", "" + result.getBankMessage());
                        intent.putExtra("DateTime", "" + result.getDt());
                        intent.putExtra("customeraadharno", "" + result.getCustomerAadharNo());
                        intent.putExtra("TxnAmount", "" + result.getTxnAmount());
                        intent.putExtra("bankName", bankName);
                        intent.putExtra("BankImageUrl", "" + bankImageUrl);
                        intent.putExtra("customerName", "" + getIntent().getStringExtra("customerName"));
                        intent.putExtra("IciciPidData", "" + getIntent().getStringExtra("IciciPidData"));
                        intent.putExtra("edit_mobile_verify", "" + getIntent().getStringExtra("edit_mobile_verify"));
                        // FORWARD_RESULT hands this activity's result target to the receipt, so a
                        // caller that started this screen for a result gets the receipt's result
                        // instead.
                        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                        startActivity(intent);
                        finish();
                        new UiHelper().finishActivity(KotakCashWithdrawActivity.this);
                    } else {
                        new UiHelper().showMessage(parentLayout, response.body().getMessage(), AppConstants.MESSAGE_TYPE_ERROR);
                    }
                } else {
                    new UiHelper().showMessage(parentLayout, "Server Error.Please try again later", AppConstants.MESSAGE_TYPE_ERROR);
                }
            }

            @Override
            public void onFailure(Call<TxnAmountResponse> call, Throwable t) {
                progressDialog.dismiss();
                // Retrofit calls onFailure for network errors and for failures to build the
                // request or read the reply, so there is no response data to show here.
                new UiHelper().showMessage(parentLayout, "Connection Problem.Please try again later.", AppConstants.MESSAGE_TYPE_ERROR);
            }
        });
    }
}
