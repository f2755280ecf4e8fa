/*
 * Room DAO for notification rows: getAll reads every row of the table, and insert adds one row.
 */
package com.payment.blinkpe.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import notification.Notification;

@Dao
public interface NotificationDao {

    @Query("SELECT * FROM notification")
    List<Notification> getAll();

    @Insert
    void insert(Notification notification);
}
