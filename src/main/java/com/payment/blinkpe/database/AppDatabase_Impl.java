/*
 * The concrete Room database behind AppDatabase: it creates, checks and clears the single
 * notification table and lazily builds the NotificationDao. createOpenHelper connects a
 * RoomOpenHelper delegate to the SQLite open helper. On first creation the delegate builds the
 * tables and records the identity hash. On every open it stores the live database, starts
 * invalidation tracking and runs the registered callbacks. After a migration, validateMigration
 * compares the table's actual shape with the expected one.
 */
package com.payment.blinkpe.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.payment.blinkpe.database.dao.NotificationDao;
import com.payment.blinkpe.database.dao.NotificationDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile, so that the unlocked read in notificationDao sees a fully built DAO published by
   * another thread.
   */
  private volatile NotificationDao _notificationDao;

  @Override
  public NotificationDao notificationDao() {
    // This is double-checked locking. Once the DAO exists, the fast path skips the lock. The
    // second check under the lock stops two threads from each creating a DAO.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `notification`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally, after the transaction ends. VACUUM is skipped
      // while an outer transaction is still open, because SQLite cannot vacuum inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Changes to the listed table are what notify Room's observers.
    return new InvalidationTracker(this, "notification");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate carries schema version 3, matching the @Database version. The two hash strings
    // after it are what RoomOpenHelper compares with the hash stored in room_master_table to
    // detect a schema change.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `url` TEXT, `detail` TEXT, `time` TEXT, `isRead` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row id is fixed, so INSERT OR REPLACE keeps at most one row holding the current
        // hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"fdd4c42d7b2aeda7b1fff638ec411680\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the notification table is dropped when the schema is rebuilt.
        _db.execSQL("DROP TABLE IF EXISTS `notification`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null. When it isn't, its entries are called in list order.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before tracker setup and callbacks run, so they can use it.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // id is the not-null INTEGER primary key at position 1. The other five columns are
        // nullable TEXT with no key position.
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(6);
        _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsNotification.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsNotification.put("detail", new TableInfo.Column("detail", "TEXT", false, 0));
        _columnsNotification.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsNotification.put("isRead", new TableInfo.Column("isRead", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(_db, "notification");
        // Any difference in columns, foreign keys or indices aborts the open, and the message
        // shows both the expected and the found shape.
        if (! _infoNotification.equals(_existingNotification)) {
          throw new IllegalStateException("Migration didn't properly handle notification(notification.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
      }
    }, "fdd4c42d7b2aeda7b1fff638ec411680", "f8a907b0a77581e744f739ce75431bc0");
    // The open helper comes from whatever factory the configuration supplies, using the configured
    // database name and this callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
