/*
 * Runs a full-screen QR/barcode scan on a DecoratedBarcodeView and hands decoding and camera
 * lifecycle to a ZXing CaptureManager. The manager is set up from the launching intent in
 * onCreate, then receives every pause, resume, save and destroy callback. A flashlight button
 * toggles the torch, and torchState follows the torch only through the TorchListener callbacks,
 * which also tint the button. When a result intent comes back, an action that is not a plain
 * number and parses as an http or https URI is opened in a browser.
 */
package com.payment.blinkpe.views.scanpay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.payment.blinkpe.R;

import java.util.Random;
import java.util.regex.Pattern;

public class QRScanActivity extends Activity implements DecoratedBarcodeView.TorchListener {

    private CaptureManager captureManager;
    private DecoratedBarcodeView barcodeView;
    private ImageView backButton;
    private Button flashlightButton;
    private ViewfinderView viewfinderView;

    /**
     * Torch state as last reported by the barcode view, 0 for off and 1 for on; switchFlashlight
     * reads it to choose the next call.
     */
    private int torchState = 0;

    /**
     * Check if the device's camera has a Flashlight.
     *
     * @return true if there is Flashlight, otherwise false.
     */
    private boolean hasFlashlight() {
        // Asks the package manager for the camera-flash feature; onCreate uses the answer to hide
        // the flashlight button.
        return getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    @Override
    public void onTorchOff() {
        torchState = 0;
        // Wrapping lets the tint apply to the button's current background; white marks the torch
        // as off.
        Drawable wrapDrawable = DrawableCompat.wrap(flashlightButton.getBackground());
        DrawableCompat.setTint(wrapDrawable, Color.WHITE);
        flashlightButton.setBackground(wrapDrawable);
    }

    @Override
    public void onTorchOn() {
        // Set here rather than in switchFlashlight, so the state changes only once the barcode
        // view reports that the torch switched.
        torchState = 1;
        Drawable wrapDrawable = DrawableCompat.wrap(flashlightButton.getBackground());
        DrawableCompat.setTint(wrapDrawable, Color.MAGENTA);
        flashlightButton.setBackground(wrapDrawable);
    }

    public void changeMaskColor(View view) {
        Random rnd = new Random();
        // Alpha 100 of 255 gives a translucent mask of about 39% opacity; for example red 200,
        // green 10 and blue 90 give a see-through purple. The View argument is unused, so onCreate
        // passes null.
        int color = Color.argb(100, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        viewfinderView.setBackgroundColor(color);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // A result of one to thirteen digits, such as a numeric code, is ignored; anything
            // else is tried as a URI.
            if (!Pattern.matches("[0-9]{1,13}",action)) {
                Uri uri = Uri.parse(action);
                String scheme = uri.getScheme();
                // Only web links open; URIs with another scheme or no scheme (getScheme returns
                // null) fall through and nothing happens.
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    Intent openInBrowser = new Intent(Intent.ACTION_VIEW);
                    // Restricts handlers to activities that declare they can be opened from a web
                    // link.
                    openInBrowser.addCategory(Intent.CATEGORY_BROWSABLE);
                    openInBrowser.setData(uri);
                    startActivity(openInBrowser);
                }
            }
        }
    }

    @Override
    @SuppressLint("MissingInflatedId")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscan);

        backButton = findViewById(R.id.imBackButton);
        barcodeView = findViewById(R.id.zxing_barcode_scanner);
        // Registered before any torch change, so onTorchOn and onTorchOff keep torchState and the
        // button tint in step.
        barcodeView.setTorchListener(this);

        flashlightButton = findViewById(R.id.switch_flashlight);

        viewfinderView = findViewById(R.id.zxing_viewfinder_view);

        // if the device does not have flashlight in its camera,
        // then remove the switch flashlight button...
        if (!hasFlashlight()) {
            flashlightButton.setVisibility(View.GONE);
        }

        backButton.setOnClickListener(v -> closeScreen(v));

        captureManager = new CaptureManager(this, barcodeView);
        // Must run before decode so the manager picks up scan options from the launching intent
        // and any saved state.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();

        // Gives the viewfinder an initial random mask colour.
        changeMaskColor(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    public void switchFlashlight(View view) {

        // Only requests the change; torchState flips later, in onTorchOn or onTorchOff.
        if (torchState == 0) {
            barcodeView.setTorchOn();
        } else {
            barcodeView.setTorchOff();
        }
    }

    private void closeScreen(View view){
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key first, and the activity's default handling runs only if
        // the scanner view does not consume it.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

}
