/*
 * Loads the address from the "url" extra into the layout's WebView, but only when
 * CommonUtils.isValidUrl accepts it; otherwise the view stays blank.
 */
package com.payment.blinkpe.views.webPage;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.ActivityWebViewBinding;

import com.payment.blinkpe.utill.CommonUtils;

/**
 * Shows the web page of the "url" extra.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWebViewBinding binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A WebView with no client hands link taps to another app, such as a browser. Setting a
        // plain WebViewClient keeps navigation inside this view.
        binding.webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (CommonUtils.isValidUrl(url)) {
            binding.webView.loadUrl(url);
        }
    }
}
