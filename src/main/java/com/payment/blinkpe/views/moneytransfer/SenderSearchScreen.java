/*
 * Runs a two-step sender flow on one endpoint: a lookup first, then, after an RNF reply, a
 * registration using the extra name and pin code fields. requestMode is the state shared by
 * onProceedClicked, buildParams and onResponse. It decides which fields are checked and which
 * request type is sent, and it is reset to lookup once a sender is found. setUp must run after the
 * content view is set, since it hides the registration fields and wires Proceed.
 */
package com.payment.blinkpe.views.moneytransfer;

import android.app.Activity;
import android.content.Intent;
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
 * Sender search of money transfer (DMTSearchAccount) and payout (PGSearchAccount): the sender's mobile is
 * looked up; a known sender opens the beneficiary list, an unknown one ("RNF") is registered with name and
 * pin code first. Each screen shows its own layout and hands its views to setUp.
 */
public abstract class SenderSearchScreen extends AppCompatActivity implements ApiCallback {

    private final String url;
    private final Class<? extends Activity> beneficiaryList;
    /**
     * Read from the launching intent and passed on to the beneficiary list unchanged.
     */
    private String dmtType;
    private EditText mobileInput, firstNameInput, lastNameInput, pinCodeInput;
    private TextView bankDetailText;
    // 1 = sender lookup, 2 = sender registration
    private int requestMode = 1;

    protected SenderSearchScreen(String url, Class<? extends Activity> beneficiaryList) {
        this.url = url;
        this.beneficiaryList = beneficiaryList;
    }

    protected void setUp(View proceedButton, EditText mobileInput, EditText firstNameInput, EditText lastNameInput,
                         EditText pinCodeInput, TextView bankDetailText) {
        this.mobileInput = mobileInput;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.pinCodeInput = pinCodeInput;
        this.bankDetailText = bankDetailText;
        dmtType = getIntent().getStringExtra("dmtType");
        // Starts in lookup mode with the registration fields hidden.
        showRegistration(false);

        proceedButton.setOnClickListener(this::onProceedClicked);
    }

    private void showRegistration(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        firstNameInput.setVisibility(visibility);
        lastNameInput.setVisibility(visibility);
        pinCodeInput.setVisibility(visibility);
    }

    private void onProceedClicked(View view) {
        // Checks length only: any ten characters pass. For example, 9876543210 passes, while
        // 987654321 is rejected before any request is sent.
        if (mobileInput.getText().toString().length() != 10) {
            mobileInput.setError("Enter 10 digit mobile number");
            return;
        }
        // Name and pin code are only required once an RNF reply has switched the screen to
        // registration.
        if (requestMode == 2 && !ResponseHelper.validateRequiredFields(firstNameInput, lastNameInput, pinCodeInput)) {
            return;
        }
        sendRequest();
    }

    private void sendRequest() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            new ApiRequest(this, this, url, 1, buildParams(), true).execute();
        } else {
            Toast.makeText(this, "Network connection error", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Both modes send the mobile; registration adds first name, last name and pin code.
     */
    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobileInput.getText().toString());
        if (requestMode == 1) {
            params.put("type", "verification");
        } else {
            params.put("type", "registration");
            params.put("fname", firstNameInput.getText().toString());
            params.put("lname", lastNameInput.getText().toString());
            params.put("pincode", pinCodeInput.getText().toString());
        }
        return params;
    }

    @Override
    public void onResponse(String response) {
        try {
            String status = ResponseHelper.getResponseStatus(response);
            String message = ResponseHelper.getResponseMessage(response);

            if (status.equalsIgnoreCase("TXN")) {
                // A TXN reply to either a lookup or a registration lands here and opens the list
                // with the sender's name and mobile taken from the reply's data.
                JSONObject data = new JSONObject(response).getJSONObject("data");
                Intent intent = new Intent(this, beneficiaryList);
                intent.putExtra("sender_name", data.getString("name"));
                intent.putExtra("sender_number", data.getString("mobile"));
                intent.putExtra("dmtType", dmtType);
                startActivity(intent);
                // Reset so that coming back to this screen starts a new lookup rather than another
                // registration.
                requestMode = 1;
                showRegistration(false);
                bankDetailText.setText("");
            } else if (status.equalsIgnoreCase("RNF")) {
                // Unknown sender: the next Proceed registers the number
                requestMode = 2;
                showRegistration(true);
                bankDetailText.setText(message);
            } else {
                // Other statuses keep the current mode, so a failed registration can be retried
                // with the same fields.
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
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
