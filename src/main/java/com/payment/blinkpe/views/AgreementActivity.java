/*
 * Shows an agreement page from a stored URL in a WebView and lets the user accept it. After the
 * first page finishes loading, the page's clickFunction() is run once. Accepting with the box
 * ticked sets AppState.TERMS_ACCEPTED to "yes", opens MainActivityMintra and closes this screen. A
 * progress dialog tracks page loading.
 */
package com.payment.blinkpe.views;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.payment.blinkpe.MainActivityMintra;
import com.payment.blinkpe.R;
import com.payment.blinkpe.app.AppState;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.utill.PreferenceUtils;

public class AgreementActivity  extends Activity {

    WebView webView;
    Button acceptButton;
    CheckBox termsCheckBox;

    /**
     * Kept per activity instance, so clickFunction() runs once per screen, not on every page load.
     */
    private boolean firstLoad = true;

    /**
     * Only a ticked box lets the user move on. An unticked box records "no" and stays on this
     * screen.
     */
    private void onAcceptClicked(View view) {
        if(termsCheckBox.isChecked()){
            AppState.TERMS_ACCEPTED = "yes";
            Intent intent =new Intent(this, MainActivityMintra.class);
            startActivity(intent);
            finish();
        }else{
            AppState.TERMS_ACCEPTED = "no";
            Toast.makeText(this,"Please accept terms and conditions",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Steps back through the WebView's page history first. Only when there is no history does back
     * leave the activity.
     */
    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cannot be cancelled, so it stays up until the chrome client sees progress reach 100.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading Data...");
        progressDialog.setCancelable(false);

        setContentView(R.layout.activity_agreement);

        webView = findViewById(R.id.web_view);
        termsCheckBox = findViewById(R.id.checkBox);
        acceptButton =findViewById(R.id.btnSubmit);

        String url = PreferenceUtils.getPreference(this, PreferenceUtils.KEY_AGREEMENT_URL);
        // If the stored URL fails the check, nothing is loaded, and the page and progress
        // callbacks never run.
        if(CommonUtils.isValidUrl(url)) {
            webView.loadUrl(url);
        }

        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.getSaveFormData();
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setGeolocationEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setLoadsImagesAutomatically(true);

        webView.requestFocus();

        // Remote WebView debugging is turned on only when the app is built as debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                /*Runs the page's clickFunction() once, after the first page load*/
                if(firstLoad){
                    // The flag is cleared before the script call, so later page loads skip
                    // clickFunction().
                    firstLoad = false;
                    view.loadUrl("javascript:clickFunction()");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The dialog is shown on each progress step below 100 and dismissed at exactly
                // 100.
                if (progress < 100) {
                    progressDialog.show();
                }
                if (progress == 100) {
                    progressDialog.dismiss();
                }
            }
        });

        acceptButton.setOnClickListener(this::onAcceptClicked);
    }
}
