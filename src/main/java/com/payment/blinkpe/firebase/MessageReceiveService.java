/*
 * Receives Firebase data messages and turns each one into a stored record plus a visible alert.
 * onMessageReceived reads title, body, type and url from the data payload. It copies them into
 * NotificationDialog's static fields, saves a Notification row with the current date, and
 * broadcasts "onMessageReceived". An "alert" type then opens NotificationDialog directly. Any
 * other type goes to showNotification, which builds a system notification that may carry a
 * downloaded picture. onNewToken saves each new registration token in preferences.
 */
package com.payment.blinkpe.firebase;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.payment.blinkpe.R;
import com.payment.blinkpe.app.AppState;
import com.payment.blinkpe.database.AppDatabase;
import com.payment.blinkpe.utill.AppLogger;
import com.payment.blinkpe.utill.PreferenceUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Date;
import java.util.Map;

import notification.Notification;

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
public class MessageReceiveService extends FirebaseMessagingService {
    private final String serviceName = MessageReceiveService.class.getSimpleName();

    private static final String TAG = "FCM";
    /**
     * Counter passed to setNumber. It is pre-incremented, so the first notification from this
     * instance shows 1, the second 2, and so on.
     */
    private int notificationId = 0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // A message whose data payload is empty is skipped entirely: nothing is stored,
            // broadcast or shown.
            if (remoteMessage.getData().size() > 0) {
                Map<String, String> data = remoteMessage.getData();;
                String title = data.get("title");
                String bodyMessage = data.get("body");
                String type = data.get("type");
                String picture = data.get("url");
                // NotificationDialog reads these static fields when it opens. They are set before
                // both the alert and the notification paths, so each path shows this message.
                NotificationDialog.notificationBody = bodyMessage;
                NotificationDialog.notificationTitle = title;
                NotificationDialog.notificationUrl = picture;
                AppLogger.log("TITLE: " + title + " body: " + bodyMessage + " type: " + type);
                // The database insert and the broadcast have their own try, so a failure in either
                // still lets the dialog or notification appear below.
                try {
                    // The stored date is the time of receipt, formatted with the shared
                    // AppState.dateFormat.
                    String date = AppState.dateFormat.format(new Date());
                    AppDatabase.getInstance(getApplicationContext()).notificationDao().insert(new Notification(title,picture,bodyMessage,date,"false"));
                    try {
                        Intent intent = new Intent();
                        // The broadcast is sent only after the insert call returns. If the insert
                        // throws, it is skipped.
                        intent.setAction("onMessageReceived");
                        sendBroadcast(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The type is matched without regard to case. A null type, or any type other than
                // "alert", falls through to a system notification.
                if (type != null && type.equalsIgnoreCase("alert")) {
                    NotificationDialog.notificationBody = bodyMessage;
                    NotificationDialog.notificationTitle = title;
                    Intent intent = new Intent(this, NotificationDialog.class);
                    // Required because the activity is started from a Service context, not from an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    showNotification(title, bodyMessage, picture);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*
     * Plays the alert sound at full music volume and restores the previous volume when it ends
     * */
    private void playAlertSound() {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            // The current music volume is saved before it is raised to the maximum, so it can be
            // restored afterwards.
            int oldVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);

            // MediaPlayer.create returns null if the resource cannot be prepared. The start call
            // would then throw, and the catch below absorbs it.
            MediaPlayer mp = MediaPlayer.create(this, R.raw.sound_file_one);
            mp.start();

            mp.setOnCompletionListener(MediaPlayer::release);

            // A MediaPlayer keeps only one completion listener, so this listener replaces the one
            // set just above. On completion it restores the saved volume and then releases the
            // player.
            mp.setOnCompletionListener(mp1 -> {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, oldVolume, 0);
                mp.release();
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void showNotification(String title, String bodyMessage, String picture) {
        Intent intent = new Intent(this, NotificationDialog.class);
        // The intent carries no extras and NotificationDialog reads its static fields. Tapping the
        // notification therefore shows the most recently received message, and since "isFromMain"
        // is absent, closing the dialog leads to SplashScreen.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(MessageReceiveService.this, getString(R.string.default_notification_channel_id));
        // setColor is called twice, and the later red value is the one kept. setLights keeps the
        // light on for 1000 ms and off for 300 ms.
        notificationBuilder.setContentTitle(title)
                .setContentText(bodyMessage)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setColor(getResources().getColor(R.color.colorAccent))
                .setLights(0xFFFF0000,
                        1000,
                        300)
                .setPriority(2)
                .setDefaults(4)
                .setNumber(++notificationId)
                .setSmallIcon(R.drawable.app_logo)
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.red));

        // The picture is downloaded on the calling thread before the notification is posted. An
        // IOException only drops the big-picture style; the plain notification is still shown.
        if (picture != null && !"".equals(picture)) {
            try {
                URL url = new URL(picture);
                try (InputStream in = url.openConnection().getInputStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(bodyMessage));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. This channel uses the same id as the
        // builder, and the message body becomes its description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel;
            mChannel = new NotificationChannel(getString(R.string.default_notification_channel_id), "FCM", importance);
            mChannel.setDescription(bodyMessage);
            mChannel.setShowBadge(true);
            mChannel.canShowBadge();
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            mNotificationManager.createNotificationChannel(mChannel);
        }

        // A fixed id of 0 means each new notification replaces the previous one, while
        // notificationId only changes the displayed number.
        mNotificationManager.notify(0, notificationBuilder.build());
    }


    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        AppLogger.log("NEW TOKEN received");
        // The token is saved under KEY_FCM_TOKEN, overwriting any earlier token.
        PreferenceUtils.put(getApplicationContext(), PreferenceUtils.KEY_FCM_TOKEN, token);
    }


}
