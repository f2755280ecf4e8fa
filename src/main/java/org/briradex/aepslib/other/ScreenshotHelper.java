/*
 * Draws the title bar and the full scroll-view content into one white bitmap, inserts it into the
 * MediaStore image collection, and opens an ACTION_SEND chooser with the stored image attached.
 */
package org.briradex.aepslib.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ScrollView;

/**
 * Shares a receipt as a picture: the title bar above the whole content of the scroll view.
 * captureAndShare and shareScreenshot are the same step.
 */
public class ScreenshotHelper {

    public void captureAndShare(ScrollView scrollView, View titleBar, Context context) {
        try {
            // The first child holds the whole scrollable content, so its height covers the full
            // receipt and not just the visible part. A scroll view with no child draws itself
            // instead.
            View content = scrollView.getChildCount() > 0 ? scrollView.getChildAt(0) : scrollView;
            int width = Math.max(1, scrollView.getWidth());
            int titleHeight = titleBar != null ? titleBar.getHeight() : 0;
            // Math.max keeps createBitmap from getting a zero size before layout. For example, a
            // title of 120 and content of 900 give a height of 1020, while the width comes from
            // the scroll view.
            int height = Math.max(1, titleHeight + content.getHeight());

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            if (titleBar != null) {
                titleBar.draw(canvas);
            }
            // Shifting by the title height puts the content directly under the title bar.
            canvas.translate(0, titleHeight);
            content.draw(canvas);

            String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Receipt", null);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            // If the image insert returns null, the chooser still opens, but with no image
            // attached.
            if (path != null) {
                share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
            }
            context.startActivity(Intent.createChooser(share, "Share Receipt"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareScreenshot(ScrollView scrollView, View titleBar, Context context) {
        captureAndShare(scrollView, titleBar, context);
    }
}
