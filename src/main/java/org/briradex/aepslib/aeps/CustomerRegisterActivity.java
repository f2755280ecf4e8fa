/*
 * Registers a new customer under the current BC by name and mobile number, then forwards to the
 * Aadhaar Pay bank screen. The mobile number arrives as the "edit_mobile_verify" extra and is only
 * displayed. The button checks that a trimmed name was entered before calling register with a
 * progress dialog. On a success status the flow moves on with the registered name and the shared
 * PID options, passing the caller's result through. Any other answer leaves the user here with a
 * message.
 */
package org.briradex.aepslib.aeps;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import api.ApiClient;
import org.briradex.aepslib.R;
import org.briradex.aepslib.aeps.Aadharpay.AadhaarpayBankselectionActivity;
import org.briradex.aepslib.apiService.Body.AepsCustRegistrationBody;
import org.briradex.aepslib.apiService.DataModel.FingerprintResponse;
import org.briradex.aepslib.other.AppConstants;
import org.briradex.aepslib.other.TransactionData;
import org.briradex.aepslib.other.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers a customer whose mobile number ("edit_mobile_verify") is not known yet, then goes on to
 * Aadhaar Pay with the registered name.
 */
public class CustomerRegisterActivity extends AppCompatActivity {

    private Context context = this;
    private LinearLayout parentLayout;
    private EditText nameEdit;
    /**
     * Customer number from the launching intent. It is sent as custno and forwarded unchanged, and
     * is null if the extra is absent.
     */
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_register);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        parentLayout = findViewById(R.id.register_parent);
        nameEdit = findViewById(R.id.edit_customer_name);
        mobile = getIntent().getStringExtra("edit_mobile_verify");
        ((TextView) findViewById(R.id.tv_register_mobile)).setText("Mobile : " + mobile);
        findViewById(R.id.btn_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A name made only of spaces counts as empty, and the same trimmed text is what
                // gets registered.
                if (nameEdit.getText().toString().trim().isEmpty()) {
                    new UiHelper().showMessage(parentLayout, "Please enter customer name!", AppConstants.ERROR);
                } else {
                    register(new UiHelper().showProgressDialog(context), nameEdit.getText().toString().trim());
                }
            }
        });
    }

    private void register(final Dialog dialog, final String name) {
        AepsCustRegistrationBody body = new AepsCustRegistrationBody();
        // BC id, salt key and secret key come from the TransactionData singleton, so they must be
        // set before this screen submits.
        body.setBcId(TransactionData.getInstance().getBcId());
        body.setCustno(mobile);
        body.setCustname(name);
        body.setSaltkey(TransactionData.getInstance().getSaltKey());
        body.setSecretkey(TransactionData.getInstance().getSecretKey());
        ApiClient.getClient("https://uat.payments.example/AEPS/").getAepsCustRegistration(body).enqueue(new Callback<ArrayList<FingerprintResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<FingerprintResponse>> call, Response<ArrayList<FingerprintResponse>> response) {
                dialog.dismiss();
                if (response.code() == 200 && response.body() != null && !response.body().isEmpty()) {
                    // Only the first list element is read, and "001" is the only status treated as
                    // success. Calling equals on the literal keeps a null status code from
                    // throwing.
                    if ("001".equals(response.body().get(0).getStatusCode())) {
                        Intent intent = new Intent(context, AadhaarpayBankselectionActivity.class);
                        // TransactionType is relayed from this screen's own launch intent, since
                        // this screen does not choose it.
                        intent.putExtra("TransactionType", getIntent().getStringExtra("TransactionType"));
                        intent.putExtra("customerName", name);
                        intent.putExtra("IciciPidData", MobileVerifyActivity.PID_OPTIONS);
                        intent.putExtra("edit_mobile_verify", mobile);
                        // With FORWARD_RESULT, whatever the next screen returns goes to the
                        // activity that started this one. That is why this screen can finish right
                        // away.
                        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                        startActivity(intent);
                        finish();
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
