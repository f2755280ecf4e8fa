/*
 * Takes a whole-number amount for topping up the main wallet, showing the stored wallet balance
 * above the field. It then opens one of three gateway screens with the amount, a fixed reason and
 * description, and paymentType "1". Quick-amount labels copy their text into the field, and the
 * amount is checked only when Proceed is tapped.
 */
package com.payment.blinkpe.views.payment_gateway;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.AddMoneyToWalletBinding;

import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.PreferenceUtils;
import com.payment.blinkpe.views.payment_gateway.paytm.PaytmIntentActivity;
import com.payment.blinkpe.views.payment_gateway.paytm.PaytmPaymentPageActivity;
import com.payment.blinkpe.views.payment_gateway.rajorpay.RazorPaymentPageActivity;

/**
 * Takes the amount to add to the main wallet and opens the chosen payment gateway page
 * (paymentType "1" = wallet load).
 */
public class AddWalletAmount extends AppCompatActivity {
    private AddMoneyToWalletBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddMoneyToWalletBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvWallet.setText("Wallet Balance : " + CommonUtils.formatAmount(this,
                PreferenceUtils.getPreference(this, PreferenceUtils.KEY_MAIN_WALLET)));

        // Quick amounts fill the amount field.
        for (TextView quick : new TextView[]{binding.tvAmount1, binding.tvAmount2, binding.tvAmount3,
                binding.tvAmount4, binding.tvAmount5}) {
            // Each lambda captures its own label from the loop, so a tap copies that label's text.
            quick.setOnClickListener(v -> binding.etAmount.setText(quick.getText().toString()));
        }

        binding.btnProceed.setOnClickListener(v -> {
            String amount = binding.etAmount.getText().toString().trim();
            // Only digit strings that parse to more than zero pass. "0", "12.5", " " and
            // "99999999999" (too large for an int) are all rejected with the same message.
            if (!amount.matches("[0-9]+") || !isPositiveInt(amount)) {
                binding.etAmount.setError("Please enter amount");
                binding.etAmount.requestFocus();
                return;
            }
            // This default page is used when neither the Razor option nor the UPI option is
            // checked.
            Class<?> page = PaytmPaymentPageActivity.class;
            if (binding.rbRazor.isChecked()) {
                page = RazorPaymentPageActivity.class;
            } else if (binding.rbUpi.isChecked()) {
                page = PaytmIntentActivity.class;
            }
            Intent intent = new Intent(this, page);
            intent.putExtra("amount", amount);
            intent.putExtra("reason", "Add Money");
            intent.putExtra("reasonExplain", "Wallet top-up");
            intent.putExtra("paymentType", "1");
            startActivity(intent);
        });
    }

    private static boolean isPositiveInt(String value) {
        try {
            return Integer.parseInt(value) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
