/*
 * Downloads an image off the UI thread and then offers it, with a caption, through a share
 * chooser. onPreExecute shows a progress dialog, and doInBackground fetches and decodes the
 * address passed to execute into the bitmap field. onPostExecute then closes the dialog and calls
 * shareImage, which saves the bitmap to MediaStore and shares the resulting content URI. The url
 * given to the constructor is used only as caption text, separate from the image address.
 */
package com.payment.blinkpe.views.upi;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ShareImageTask extends AsyncTask<String, Void, Bitmap> {
    ProgressDialog progressDialog;
    String url;
    Context context;
    String referralInfo;

    Bitmap bitmap;

    public ShareImageTask(String url, String referralInfo, Context context) {
        this.url = url;
        this.referralInfo = referralInfo;
        this.context = context;


    }

    private void shareImage() {
        // The caption is the referral text and the link on two lines; for example, Join and x
        // become Join\nx.
        String shareString = referralInfo + "\n" + url;
        // MediaStore returns null when the image cannot be saved, and in that case the task ends
        // without sharing anything.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "title", null);
        if (path == null) {
            return;
        }
        Uri uri = Uri.parse(path);
        Intent theIntent = new Intent();
        theIntent.setAction(Intent.ACTION_SEND);
        // NEW_TASK lets the chooser start from a non-Activity context, and the read-grant flag
        // lets the receiving app open the stored image URI.
        theIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        theIntent.putExtra(Intent.EXTRA_STREAM, uri);
        theIntent.setType("image/png");
        theIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        theIntent.putExtra(Intent.EXTRA_TEXT, shareString);
        context.startActivity(Intent.createChooser(theIntent, "Share this"));
    }

    @Override
    protected Bitmap doInBackground(String... strings) {
        String imageUrl = strings[0];
        // Any IOException leaves bitmap null, and that null is both returned and left in the field
        // that shareImage reads.
        bitmap = null;
        try (InputStream in = new URL(imageUrl).openStream()) {
            bitmap = BitmapFactory.decodeStream(
                    in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        shareImage();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait ....");
        progressDialog.show();

    }
}
