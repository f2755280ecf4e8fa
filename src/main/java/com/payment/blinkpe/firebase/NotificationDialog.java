/*
 * The message shown here comes from static fields that MessageReceiveService fills in before
 * opening this screen or posting its notification. onCreate copies those fields into the views and
 * shows the image only when a url is present. Both the close button and the back key go through
 * exitToSplash. That method decides from the "isFromMain" extra whether to just finish or to
 * restart at SplashScreen.
 */
package com.payment.blinkpe.firebase;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.payment.blinkpe.R;
import com.payment.blinkpe.app.NetworkUtils;
import com.payment.blinkpe.utill.CommonUtils;
import com.payment.blinkpe.views.SplashScreen;

/*
 * Dialog-style screen that shows the title, body and optional image of a push notification
 * */
public class NotificationDialog extends AppCompatActivity {

    /**
     * These static fields keep their values after the screen closes, until the next incoming
     * message overwrites them.
     */
    public static String notificationTitle;
    public static String notificationUrl;
    public static String notificationBody;
    public static String notificationType;
    public static String notificationExtra;

    private TextView titleView, descriptionView;
    private Button closeButton;
    private ImageView imageView;

    @Override
    public void onBackPressed() {
        // The superclass call finishes this screen first, and exitToSplash may then start
        // SplashScreen on top of that.
        super.onBackPressed();
        exitToSplash();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Layout for the window
        setContentView(R.layout.notification_popup);
        //Find each view by ID
        init();
        //Actions
        closeButton.setOnClickListener(view -> {
            exitToSplash();
        });
        //Assign values
        titleView.setText(notificationTitle);
        descriptionView.setText(notificationBody);
        // With no url the image view is removed from the layout, so the text takes its space.
        if (CommonUtils.isNotEmpty(notificationUrl)) {
            imageView.setVisibility(View.VISIBLE);
            NetworkUtils.loadImage(this, imageView, notificationUrl);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /*
     * Finishes this screen, or opens SplashScreen when it was not opened from the main screen
     * */
    private void exitToSplash() {
        // A launch without this extra, such as a tap on the system notification, goes to
        // SplashScreen instead of just finishing.
        String isFromMain = getIntent().getStringExtra("isFromMain");
        if (CommonUtils.isNotEmpty(isFromMain)) {
            finish();
        } else {
            Intent intent = new Intent(NotificationDialog.this, SplashScreen.class);
            startActivity(intent);
            // finishAffinity also closes the activities below this one in the task, so
            // SplashScreen becomes the only screen left.
            finishAffinity();
        }
    }

    /*
     * Initialize all the view by id
     * */
    private void init() {
        imageView = findViewById(R.id.img);
        titleView = findViewById(R.id.tvTitle);
        descriptionView = findViewById(R.id.tvDes);
        closeButton = findViewById(R.id.btnClose);
        // Lets a long body scroll inside its TextView instead of being cut off.
        descriptionView.setMovementMethod(new ScrollingMovementMethod());
    }
}
