package com.payment.blinkpe.views.notification;

import androidx.appcompat.app.AppCompatActivity;

public class NotificationsListing extends AppCompatActivity {
}
