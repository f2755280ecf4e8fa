/*
 * Holds one add-beneficiary form shared by its subclasses, which differ only in the endpoint
 * passed to the constructor. setUp must be called after the subclass sets its content view: it
 * stores the fields, reads the sender number and wires two buttons. Each button sets requestMode
 * before calling sendRequest. onResponse reads the same requestMode to decide whether to fill in
 * the name and bank fields or close the screen.
 */
package com.payment.blinkpe.views.moneytransfer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.payment.blinkpe.app.NetworkUtils;
import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.AppLogger;
import com.payment.blinkpe.utill.ResponseHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Adds a bank beneficiary to a money transfer (DMTAddBeneficiary) or payout (PGAddBeneficiary) sender (extra
 * "sender_number"). Validate fetches the account holder's name from the bank; Proceed saves the beneficiary
 * and closes the screen. Each screen shows its own layout and hands its views to setUp.
 */
public abstract class AddBeneficiaryScreen extends AppCompatActivity implements ApiCallback {

    /**
     * Endpoint for both request kinds, fixed per subclass.
     */
    private final String url;
    private String senderNumber;
    private EditText holderNameInput, accountNumberInput, ifscInput, bankNameInput, benMobileInput;
    private TextView bankDetailText;
    // 1 = account validation, 2 = add beneficiary
    private int requestMode = 1;

    protected AddBeneficiaryScreen(String url) {
        this.url = url;
    }

    protected void setUp(TextView toolbarTitle, View validateButton, View proceedButton, EditText holderNameInput,
                         EditText accountNumberInput, EditText ifscInput, EditText bankNameInput,
                         EditText benMobileInput, TextView bankDetailText) {
        this.holderNameInput = holderNameInput;
        this.accountNumberInput = accountNumberInput;
        this.ifscInput = ifscInput;
        this.bankNameInput = bankNameInput;
        this.benMobileInput = benMobileInput;
        this.bankDetailText = bankDetailText;
        // Read in setUp, so it is null if the launching intent carried no "sender_number" extra.
        senderNumber = getIntent().getStringExtra("sender_number");
        toolbarTitle.setText("Add Beneficiary");

        validateButton.setOnClickListener(v -> {
            // Verification needs only the account number and IFSC; the name and mobile fields may
            // still be empty.
            if (ResponseHelper.validateRequiredFields(accountNumberInput, ifscInput)) {
                // Set before sending so that onResponse, which reads the same field, handles the
                // reply as a verification.
                requestMode = 1;
                sendRequest();
            }
        });
        proceedButton.setOnClickListener(v -> {
            // Bank name is not among the required fields, so it may be sent empty.
            if (ResponseHelper.validateRequiredFields(holderNameInput, accountNumberInput, ifscInput, benMobileInput)) {
                requestMode = 2;
                sendRequest();
            }
        });
    }

    private void sendRequest() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "Network connection error", Toast.LENGTH_LONG).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", senderNumber);
        params.put("beneaccount", accountNumberInput.getText().toString());
        params.put("beneifsc", ifscInput.getText().toString());
        // Both modes send mobile, account and IFSC; only the add request also sends name, bank and
        // beneficiary mobile.
        if (requestMode == 1) {
            params.put("type", "beneverify");
        } else {
            params.put("type", "addbeneficiary");
            params.put("benename", holderNameInput.getText().toString());
            params.put("benebank", bankNameInput.getText().toString());
            params.put("benemobile", benMobileInput.getText().toString());
        }
        // The reply comes back through onResponse or onError of this activity, which is passed in
        // as the callback.
        new ApiRequest(this, this, url, 1, params, true).execute();
    }

    @Override
    public void onResponse(String response) {
        try {
            String message = ResponseHelper.getResponseMessage(response);
            // Any status other than TXN (case ignored) is shown as a failure in both modes. A
            // failed verification, for example, leaves the name field as typed.
            if (!ResponseHelper.getResponseStatus(response).equalsIgnoreCase("TXN")) {
                bankDetailText.setText(message);
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            } else if (requestMode == 1) {
                JSONObject object = new JSONObject(response);
                // getString throws if the key is absent, which falls into the catch below and
                // shows the generic toast.
                holderNameInput.setText(object.getString("benename"));
                bankNameInput.setText(object.getString("benebank"));
                bankDetailText.setText(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                // When the screen was opened from BeneficiaryListScreen, closing it returns there,
                // and its onResume reloads the list so the new beneficiary appears.
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Getting unhandled response", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error) {
        AppLogger.log(error);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
