/*
 * Declares the Room database that holds the notification table at schema version 3, using
 * Converters for field types. getInstance hands out one shared instance per process, and callers
 * reach stored notifications through its notificationDao.
 */
package com.payment.blinkpe.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.payment.blinkpe.database.dao.NotificationDao;

import converter.Converters;
import notification.Notification;

@Database(entities = {Notification.class}, version = 3, exportSchema = false)
@TypeConverters({Converters.class})
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;
    private static final String DATABASE_NAME = "db-notification";

    public abstract NotificationDao notificationDao();

    // Synchronized, so concurrent first calls build only one database. The application context is
    // used so the instance holds no activity.
    public static synchronized AppDatabase getInstance(final Context context) {
        if (instance == null) {
            // Queries may run on the main thread. On a version change with no matching migration,
            // the tables are dropped and rebuilt, which loses stored notifications.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

        }
    };
}
