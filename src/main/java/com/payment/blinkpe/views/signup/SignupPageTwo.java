package com.payment.blinkpe.views.signup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.SignupPageTwoBinding;

import com.payment.blinkpe.network.ApiCallback;
import com.payment.blinkpe.network.ApiRequest;
import com.payment.blinkpe.utill.ResponseHelper;
import com.payment.blinkpe.views.payment_gateway.paytm.PaytmPaymentPageActivity;
import com.payment.blinkpe.views.payment_gateway.rajorpay.RazorPaymentPageActivity;
import com.payment.blinkpe.views.signup.model.SignupDetails;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-up, page two: Aadhaar and address. It gets page one's SignupDetails in "data". Submit
 * registers the account; a role with a fee is first paid on the chosen gateway's payment page
 * (paymentType "2" hands the order back here), and the order goes with the registration. Once
 * the server has opened the account, its message is the result ("message") and the page closes.
 */
public class SignupPageTwo extends AppCompatActivity implements ApiCallback {
    private static final int PAYMENT = 100;
    private SignupPageTwoBinding binding;
    private SignupDetails details;

    private boolean hasFee() {
        try {
            return Double.parseDouble(details.getSlugPrice()) > 0;
        } catch (Exception e) {
            return false;
        }
    }

    private void submit() {
        if (!ResponseHelper.validateRequiredFields(binding.aadhar, binding.address, binding.city, binding.pincode, binding.state)) {
            return;
        }
        details.setAadhar(binding.aadhar.getText().toString());
        details.setAddress(binding.address.getText().toString());
        details.setCity(binding.city.getText().toString());
        details.setPincode(binding.pincode.getText().toString());
        details.setState(binding.state.getText().toString());
        if (!hasFee()) {
            register(null);
            return;
        }
        // Razorpay when it is checked; any other choice goes to the Paytm page.
        Intent intent = new Intent(this, binding.razor.isChecked() ? RazorPaymentPageActivity.class : PaytmPaymentPageActivity.class);
        intent.putExtra("amount", details.getSlugPrice());
        intent.putExtra("reason", details.getSlug());
        intent.putExtra("reasonExplain", "Registration fee");
        intent.putExtra("paymentType", "2");
        intent.putExtra("email", details.getEmail());
        intent.putExtra("contact", details.getMobile());
        startActivityForResult(intent, PAYMENT);
    }

    /** Sends both pages, and the payment page's order when there is one. */
    private void register(@Nullable Intent payment) {
        Map<String, String> params = new HashMap<>();
        params.put("name", details.getName());
        params.put("mobile", details.getMobile());
        params.put("email", details.getEmail());
        params.put("shopname", details.getShop());
        params.put("pancard", details.getPan());
        params.put("aadharcard", details.getAadhar());
        params.put("address", details.getAddress());
        params.put("city", details.getCity());
        params.put("state", details.getState());
        params.put("pincode", details.getPincode());
        params.put("slug", details.getSlug());
        params.put("reference", details.getReference());
        if (payment != null) {
            params.put("gateway", payment.getStringExtra("gateway"));
            params.put("txnid", payment.getStringExtra("orderId"));
            params.put("transactionid", payment.getStringExtra("paymentId"));
            params.put("signature", payment.getStringExtra("extras"));
        }
        new ApiRequest(this, this, "https://partners.example/api/android/signup/register", 1, params, true).execute();
    }

    @Override
    public void onResponse(String response) {
        if (ResponseHelper.isSuccessResponse(response)) {
            setResult(RESULT_OK, new Intent().putExtra("message", ResponseHelper.getResponseMessage(response)));
            finish();
        } else {
            Toast.makeText(this, ResponseHelper.getResponseMessage(response), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /** The payment page's answer, paid or not: the server decides whether the fee is paid. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PAYMENT) {
            register(data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SignupPageTwoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        details = getIntent().getParcelableExtra("data");

        if (hasFee()) {
            binding.select.setText(details.getSlug() + " registration fee ₹ " + details.getSlugPrice() + ", pay with");
            binding.paytm.setChecked(true);
        } else {
            binding.select.setText("No registration fee");
            binding.radioGroup.setVisibility(View.GONE);
        }
        binding.submit.setOnClickListener(v -> submit());
    }
}
