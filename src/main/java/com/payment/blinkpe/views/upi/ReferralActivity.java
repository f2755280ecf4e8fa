/*
 * Shows the user's stored referral code and offers two actions on it. onCreate binds the views,
 * reads the code from PreferenceUtils and builds a store link that carries the code as its
 * campaign parameter. Tapping the share section sends that link through a share chooser, while the
 * copy button puts the bare code, not the link, on the clipboard.
 */
package com.payment.blinkpe.views.upi;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.payment.blinkpe.R;
import com.payment.blinkpe.utill.PreferenceUtils;

public class ReferralActivity extends Activity {

    String referralText;
    private TextView referralValue;
    private TextView copyButton;
    private RelativeLayout shareSection;

    /**
     * Places refText on the system clipboard as a plain-text clip labelled lbl, replacing whatever
     * clip was there.
     */
    private void copyToClipboard(String refText) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipText = ClipData.newPlainText("lbl", refText);
        clipboardManager.setPrimaryClip(clipText);
    }

    private void bindViews() {
        referralValue = findViewById(R.id.tvReferralValue);
        copyButton = findViewById(R.id.tvRefCopy);
        shareSection = findViewById(R.id.secShare);
        // Replaces this thread's StrictMode policy with one that permits every operation.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }

    /**
     * ACTION_SEND with text/plain lets any app that accepts shared text receive the link, and the
     * chooser asks the user to pick one each time.
     */
    private void shareReferralLink(String referralLink) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Referral Link");
        intent.putExtra(Intent.EXTRA_TEXT, referralLink);
        startActivity(Intent.createChooser(intent, "Share Via"));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral_bonus);
        bindViews();

        String referrCode = PreferenceUtils.getValue(this, PreferenceUtils.KEY_REFERRAL_CODE);
        String referralLink = "https://play.google.com/store/apps/details?id=YOUR_APP_ID&referrer=utm_source%3Dgoogle%26utm_medium%3Dcpc%26utm_campaign%3D" + referrCode;

        // If no code is stored and the value is null, the concatenation shows the text null.
        referralValue.setText("" + referrCode);

        shareSection.setOnClickListener(view -> shareLink(referralLink, view));

        copyButton.setOnClickListener(view -> copyLink(referrCode, view));


    }

    private void shareLink(String link, View view) {
        shareReferralLink(link);
    }

    private void copyLink(String link, View view) {
        copyToClipboard(link);
    }
}
