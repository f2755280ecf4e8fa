/*
 * Wires the wallet screen's tiles to their follow-up screens and shows the main, AEPS and micro
 * ATM balances saved in preferences. Two tiles open the same request screen and differ only by an
 * "activity_type" extra. The balance text is rebuilt in onResume, so it is read again each time
 * the screen returns to the foreground and shows values saved while another screen was on top.
 */
package com.payment.blinkpe.views.walletsection;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.WalletSectionBinding;

import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.PreferenceUtils;
import com.payment.blinkpe.views.reports.AllReports;
import com.payment.blinkpe.views.online.LoadMoneyAmountActivity;
import com.payment.blinkpe.views.payment_gateway.AddWalletAmount;

/**
 * The wallet section: balances, adding money, the online top-up request and the fund requests of
 * the main, AEPS and micro ATM wallets.
 */
public class WalletOptions extends AppCompatActivity {
    private WalletSectionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WalletSectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.div1.setOnClickListener(v -> startActivity(new Intent(this, AddWalletAmount.class)));
        binding.sec3.setOnClickListener(v -> startActivity(new Intent(this, LoadMoneyAmountActivity.class)));
        binding.walletSec.setOnClickListener(v -> startActivity(new Intent(this, WalletFundRequest.class)));
        binding.div2.setOnClickListener(v -> openWalletRequest("aeps"));
        binding.div3.setOnClickListener(v -> openWalletRequest("matm"));
        // The report list receives its heading through the "title" extra rather than choosing one
        // itself.
        binding.imgAllReport.setOnClickListener(v -> startActivity(new Intent(this, AllReports.class).putExtra("title", "All Reports")));
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.lbl1.setText("Main Wallet : " + balance(PreferenceUtils.KEY_MAIN_WALLET)
                + "\nAEPS Wallet : " + balance(PreferenceUtils.KEY_AEPS_BALANCE)
                + "\nMicro ATM Wallet : " + balance(PreferenceUtils.KEY_MICRO_ATM_BALANCE));
    }

    private String balance(String key) {
        String value = PreferenceUtils.getPreference(this, key);
        // A blank value or "NO" in any case is shown as a formatted zero; for example, "no"
        // becomes formatAmount(this, "0"). Any other text goes to formatAmount unchanged.
        return CommonUtils.formatAmount(this, value.isEmpty() || value.equalsIgnoreCase("NO") ? "0" : value);
    }

    private void openWalletRequest(String type) {
        Intent intent = new Intent(this, AepsMatmWalletReqest.class);
        // This extra is the only thing that separates the two wallets: div2 sends "aeps" and div3
        // sends "matm".
        intent.putExtra("activity_type", type);
        startActivity(intent);
    }
}
