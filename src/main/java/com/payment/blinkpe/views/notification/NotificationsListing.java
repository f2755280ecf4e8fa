/*
 * Reads every stored notification from the app database once, in onCreate, and shows them in a
 * RecyclerView using the platform two-line list item. The title goes on the first line, and the
 * time and message go on the second. The list is loaded only when the screen is created.
 */
package com.payment.blinkpe.views.notification;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.NotificationListBinding;

import com.payment.blinkpe.database.AppDatabase;
import com.payment.blinkpe.utill.generic.GenericAdapter;

import notification.Notification;

/**
 * The push messages kept in the notification store, one row each (title, time, message).
 */
public class NotificationsListing extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationListBinding binding = NotificationListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle("Notifications");
        binding.noList.setLayoutManager(new LinearLayoutManager(this));
        // getAll runs in onCreate, so the whole list is read before the adapter is set. Time and
        // detail are joined with a newline inside text2.
        binding.noList.setAdapter(new GenericAdapter<>(AppDatabase.getInstance(this).notificationDao().getAll(),
                android.R.layout.simple_list_item_2, (view, notification, position) -> {
                    ((TextView) view.findViewById(android.R.id.text1)).setText(notification.getTitle());
                    ((TextView) view.findViewById(android.R.id.text2)).setText(notification.getTime() + "\n" + notification.getDetail());
                }));
    }
}
