/*
 * Renders a view into an in-memory bitmap, writes it as a timestamped PNG file and toasts the
 * saved path. Any failure along the way is caught and reported with a short toast instead.
 */
package com.payment.blinkpe.views.invoice;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves a picture of the invoice view as a PNG in the app's pictures folder.
 */
public class InvoiceDownloader {

    public void download(View view, Context context) {
        try {
            // Width and height are clamped to at least 1 because createBitmap throws for a zero
            // size, which a view that has not been laid out yet reports.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Filling white first keeps transparent parts of the view from coming out transparent
            // in the PNG.
            canvas.drawColor(Color.WHITE);
            view.draw(canvas);
            // getExternalFilesDir returns null when shared storage is unavailable, so the app's
            // internal files folder is the fallback.
            File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (folder == null) {
                folder = context.getFilesDir();
            }
            folder.mkdirs();
            // The millisecond suffix keeps repeated saves from overwriting each other.
            File file = new File(folder, "invoice_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Toast.makeText(context, "Invoice saved to " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Invoice could not be saved", Toast.LENGTH_SHORT).show();
        }
    }
}
