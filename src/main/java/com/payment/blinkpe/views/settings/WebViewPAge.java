package com.payment.blinkpe.views.settings;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.payment.blinkpe.R;

/**
 * Shows a fixed web page in a WebView with JavaScript and DOM storage enabled. The page client
 * hides the WebView while a page loads. When loading finishes, it shows the WebView again and
 * hides the progress bar.
 */
public class WebViewPAge extends AppCompatActivity {
    private ImageView headerImage;
    private ProgressBar progressBar;
    private TextView titleView;
    private WebView webView;

    private void init() {
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setContentView(R.layout.web_page_activity);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar1);

        webView.setWebViewClient(new PageLoadClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Turns off the overscroll glow and bounce at the page edges.
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        webView.loadUrl("https://colorlib.com/etc/cf/ContactFrom_v10/index.html");
    }

    class PageLoadClient extends WebViewClient {
        PageLoadClient() {
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // Nothing shows the progress bar again, so on later loads only the WebView is hidden
            // and then shown.
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            super.onPageFinished(webView, url);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            // The WebView stays invisible until onPageFinished, so a half-rendered page is never
            // shown.
            webView.setVisibility(View.INVISIBLE);
        }
    }
}
