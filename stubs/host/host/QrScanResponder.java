package host;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;

/**
 * Stand-in for the camera behind zxing's scan screen (host-only code): answers the SCAN intent that IntentIntegrator
 * starts with the text of -Dapp.qr (e.g. "upi://pay?pa=meenastore@ybl&pn=Meena"), in the extras
 * IntentIntegrator.parseActivityResult reads; without -Dapp.qr the scan is cancelled.
 */
final class QrScanResponder implements AppDriver.Responder {

    static final String ACTION = "com.google.zxing.client.android.SCAN";

    @Override
    public Instrumentation.ActivityResult answer(Intent intent) {
        String text = System.getProperty("app.qr");
        if (text == null || text.isEmpty()) return new Instrumentation.ActivityResult(Activity.RESULT_CANCELED, null);
        Intent data = new Intent(ACTION)
                .putExtra("SCAN_RESULT", text)
                .putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
        return new Instrumentation.ActivityResult(Activity.RESULT_OK, data);
    }
}
