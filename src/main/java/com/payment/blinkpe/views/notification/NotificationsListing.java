package com.payment.blinkpe.views.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.NotificationListBinding;

import com.payment.blinkpe.database.AppDatabase;

import java.util.List;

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
        List<Notification> notifications = AppDatabase.getInstance(this).notificationDao().getAll();
        binding.noList.setLayoutManager(new LinearLayoutManager(this));
        binding.noList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Notification notification = notifications.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(notification.getTitle());
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(notification.getTime() + "\n" + notification.getDetail());
            }

            @Override
            public int getItemCount() {
                return notifications.size();
            }
        });
    }
}
