/*
 * Opens the URL from the payment_url extra inside an in-app WebView, after passing it through
 * NetworkUtils.resolveUrl.
 */
package com.payment.blinkpe.views.online;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.LoadOnlineMoneyBinding;

import com.payment.blinkpe.app.NetworkUtils;

/**
 * Shows the online payment page of a wallet top-up request (extra "payment_url").
 */
public class LoadOnlineMoneyActivity extends AppCompatActivity {
    private LoadOnlineMoneyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoadOnlineMoneyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String paymentUrl = getIntent().getStringExtra("payment_url");
        binding.paymentWebview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links and redirects inside this WebView instead of handing
        // them to an external browser.
        binding.paymentWebview.setWebViewClient(new WebViewClient());
        binding.paymentWebview.loadUrl(NetworkUtils.resolveUrl(paymentUrl));
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's page history; the screen closes only when there
        // is no earlier page.
        if (binding.paymentWebview.canGoBack()) {
            binding.paymentWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
