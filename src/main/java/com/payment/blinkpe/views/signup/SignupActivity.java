/*
 * First sign-up page. onCreate asks the server for the roles, and onResponse fills the roles list
 * and the spinner from the response's data array. submit checks the five required fields and a
 * loaded role, then puts this page's entries and the chosen role's user type and fees into a
 * SignupDetails. It passes that to SignupPageTwo under "data" and waits for a result. A RESULT_OK
 * from page two is passed on unchanged as this page's result before it closes.
 */
package com.payment.blinkpe.views.signup;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.SignupActivityBinding;

import com.payment.blinkpe.app.NetworkUtils;
import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.views.signup.adapter.RoleAdapter;
import com.payment.blinkpe.views.signup.model.SignupDetails;
import com.payment.blinkpe.views.signup.model.UserTypeItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Sign-up, page one: name, contacts, shop, PAN, referral code and the role, whose list and fees
 * come from the server. Submit hands a SignupDetails to SignupPageTwo in "data"; once page two has
 * registered the account, its result (the server's "message") goes back to the login screen.
 */
public class SignupActivity extends AppCompatActivity implements ApiCallback {
    /**
     * Request code that ties onActivityResult to the SignupPageTwo launch.
     */
    private static final int PAGE_TWO = 1;
    private SignupActivityBinding binding;
    /**
     * Shared by onResponse and submit; the spinner adapter is built on this same list, so spinner
     * positions match its indexes.
     */
    private final List<UserTypeItem> roles = new ArrayList<>();

    private void loadRoles() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            new ApiRequest(this, this, "https://partners.example/api/android/signup/roles", 1, new HashMap<>()).execute();
        } else {
            Toast.makeText(this, "Network connection error", Toast.LENGTH_LONG).show();
        }
    }

    private void submit() {
        if (!ResponseHelper.validateRequiredFields(binding.etName, binding.etEmail, binding.etMobile, binding.etShop, binding.etPan)) {
            return;
        }
        // Roles come only from the server, so before a successful response, or if the server
        // returns none, submit stops here.
        if (roles.isEmpty()) {
            Toast.makeText(this, "Please select a role", Toast.LENGTH_SHORT).show();
            return;
        }
        // Valid because the spinner's adapter holds exactly these roles in the same order.
        UserTypeItem role = roles.get(binding.spnrSlug.getSelectedItemPosition());
        SignupDetails details = new SignupDetails();
        details.setName(binding.etName.getText().toString());
        details.setEmail(binding.etEmail.getText().toString());
        details.setMobile(binding.etMobile.getText().toString());
        details.setShop(binding.etShop.getText().toString());
        details.setPan(binding.etPan.getText().toString());
        // The referral field is not in the required check, so an empty referral is sent as empty
        // text.
        details.setReference(binding.etReferral.getText().toString());
        details.setSlug(role.getUserType());
        // The fee travels with the role name; SignupPageTwo uses it to decide whether a payment
        // step is needed.
        details.setSlugPrice(role.getFees());
        startActivityForResult(new Intent(this, SignupPageTwo.class).putExtra("data", details), PAGE_TWO);
    }

    @Override
    public void onResponse(String response) {
        if (!ResponseHelper.isSuccessResponse(response)) {
            Toast.makeText(this, ResponseHelper.getResponseMessage(response), Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // Clearing first keeps a repeated response from adding the roles twice.
            roles.clear();
            roles.addAll(ResponseHelper.parseSignupUsers(this, new JSONObject(response).getJSONArray("data")));
            binding.spnrSlug.setAdapter(new RoleAdapter(this, roles));
        } catch (Exception e) {
            Toast.makeText(this, "Getting unhandled response", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the back press from page two, leaves this page open with its
        // entries.
        if (requestCode == PAGE_TWO && resultCode == RESULT_OK) {
            // Page two's intent, with its "message" extra, is passed on as this page's result.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SignupActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnSubmit.setOnClickListener(v -> submit());
        // Called after the binding is set, since onResponse writes to the spinner.
        loadRoles();
    }
}
