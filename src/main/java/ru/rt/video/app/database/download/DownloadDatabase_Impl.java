/*
 * Room database implementation holding a single table of offline assets. createOpenHelper wires a
 * RoomOpenHelper delegate that creates the schema at version 6, drops it, and runs registered
 * callbacks on create and on open. After migrations it checks that the table matches the expected
 * columns and index, and throws if it does not. onOpen stores the connection and starts the
 * invalidation tracker before user callbacks run. clearAllTables empties the table inside a
 * transaction and then checkpoints and vacuums, while getOfflineAssetDAO lazily builds one shared
 * DAO.
 */
package ru.rt.video.app.database.download;

import android.util.Log;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import ru.rt.video.app.database.download.dao.OfflineAssetDAO;
import ru.rt.video.app.database.download.dao.OfflineAssetDAO_Impl;

public final class DownloadDatabase_Impl extends DownloadDatabase {
  /**
   * Volatile so that the unlocked first check in getOfflineAssetDAO sees a fully constructed DAO
   * published by another thread.
   */
  private volatile OfflineAssetDAO _offlineAssetDAO;

  static void initInvalidationTracker(DownloadDatabase_Impl impl, SupportSQLiteDatabase database) {
    // The tracker creates its temp table and cleanup statement itself, once per tracker.
    impl.internalInitInvalidationTracker(database);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // OfflineAsset is the only table listed, so it is the only one whose writes notify observers.
    return new InvalidationTracker(this, "OfflineAsset");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // Room compares version 6 with the version stored in the file to choose between create,
    // migrate or reject. The first hash passed below equals the one written into
    // room_master_table, which lets a later open detect a schema change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineAsset` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaItemId` INTEGER NOT NULL, `mediaItemName` TEXT NOT NULL, `mediaItemType` TEXT NOT NULL, `mediaItemLogo` TEXT NOT NULL, `mediaItemPosterBgColor` TEXT, `mediaItemScreenshots` TEXT, `mediaItemAgeLevelName` TEXT, `assetId` INTEGER NOT NULL, `assetIfn` TEXT, `assetUrl` TEXT, `assetQuality` TEXT NOT NULL, `state` TEXT NOT NULL, `fullDirPath` TEXT NOT NULL, `totalFileSize` INTEGER NOT NULL, `lastPausedPosition` INTEGER NOT NULL, `duration` INTEGER NOT NULL)");
        // The unique index lets each (mediaItemId, assetId) pair appear only once. A second row
        // with the same pair violates the constraint.
        db.execSQL("CREATE UNIQUE INDEX `index_OfflineAsset_mediaItemId_assetId` ON `OfflineAsset` (`mediaItemId`, `assetId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"74d2fb430e6f0fb964d1486efd5d0177\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `OfflineAsset`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Guarded because a callback list may never have been set. Callbacks run in list order.
        if (mCallbacks != null) {
         int _size = mCallbacks.size();
         for (int _i = 0; _i < _size; _i++) {
           mCallbacks.get(_i).onCreate(_db);
         }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the tracker started before user callbacks, so callbacks
        // that query through the database find it ready.
        mDatabase = _db;
         DownloadDatabase_Impl.initInvalidationTracker(DownloadDatabase_Impl.this, _db);
         if (mCallbacks != null) {
           int _size = mCallbacks.size();
           for (int _i = 0; _i < _size; _i++) {
             mCallbacks.get(_i).onOpen(_db);
           }
        }
      }


      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column holds a name, a type affinity, a NOT NULL flag and a primary-key position.
        // Only id has position 1.
        HashMap<String, TableInfo.Column> _columnsOfflineAsset = new HashMap<String, TableInfo.Column>(17);
        _columnsOfflineAsset.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsOfflineAsset.put("mediaItemId", new TableInfo.Column("mediaItemId", "INTEGER", true, 0));
        _columnsOfflineAsset.put("mediaItemName", new TableInfo.Column("mediaItemName", "TEXT", true, 0));
        _columnsOfflineAsset.put("mediaItemType", new TableInfo.Column("mediaItemType", "TEXT", true, 0));
        _columnsOfflineAsset.put("mediaItemLogo", new TableInfo.Column("mediaItemLogo", "TEXT", true, 0));
        _columnsOfflineAsset.put("mediaItemPosterBgColor", new TableInfo.Column("mediaItemPosterBgColor", "TEXT", false, 0));
        _columnsOfflineAsset.put("mediaItemScreenshots", new TableInfo.Column("mediaItemScreenshots", "TEXT", false, 0));
        _columnsOfflineAsset.put("mediaItemAgeLevelName", new TableInfo.Column("mediaItemAgeLevelName", "TEXT", false, 0));
        _columnsOfflineAsset.put("assetId", new TableInfo.Column("assetId", "INTEGER", true, 0));
        _columnsOfflineAsset.put("assetIfn", new TableInfo.Column("assetIfn", "TEXT", false, 0));
        _columnsOfflineAsset.put("assetUrl", new TableInfo.Column("assetUrl", "TEXT", false, 0));
        _columnsOfflineAsset.put("assetQuality", new TableInfo.Column("assetQuality", "TEXT", true, 0));
        _columnsOfflineAsset.put("state", new TableInfo.Column("state", "TEXT", true, 0));
        _columnsOfflineAsset.put("fullDirPath", new TableInfo.Column("fullDirPath", "TEXT", true, 0));
        _columnsOfflineAsset.put("totalFileSize", new TableInfo.Column("totalFileSize", "INTEGER", true, 0));
        _columnsOfflineAsset.put("lastPausedPosition", new TableInfo.Column("lastPausedPosition", "INTEGER", true, 0));
        _columnsOfflineAsset.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineAsset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineAsset = new HashSet<TableInfo.Index>(1);
        _indicesOfflineAsset.add(new TableInfo.Index("index_OfflineAsset_mediaItemId_assetId", true, Arrays.asList("mediaItemId", "assetId")));
        final TableInfo _infoOfflineAsset = new TableInfo("OfflineAsset", _columnsOfflineAsset, _foreignKeysOfflineAsset, _indicesOfflineAsset);
        final TableInfo _existingOfflineAsset = TableInfo.read(_db, "OfflineAsset");
        // A difference in any column, the empty foreign-key set or the unique index aborts
        // opening, and the message shows both schemas.
        if (! _infoOfflineAsset.equals(_existingOfflineAsset)) {
          throw new IllegalStateException("Migration didn't properly handle OfflineAsset(ru.rt.video.app.database.download.entity.OfflineAsset).\n"
                  + " Expected:\n" + _infoOfflineAsset + "\n"
                  + " Found:\n" + _existingOfflineAsset);
        }
      }
    }, "74d2fb430e6f0fb964d1486efd5d0177", "c9aa9d7f80be19edd006d74a944c6e65");
    // build() rejects a missing callback or context.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which concrete helper is used. Creating the
    // helper here does not yet open the file.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Disk work that blocks. Calling it from the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a Room transaction so it is all-or-nothing.
      // setTransactionSuccessful must come before endTransaction, or the delete is rolled back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `OfflineAsset`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves WAL content into the main file so that VACUUM can shrink it. VACUUM
      // is skipped while an outer transaction is still open, because SQLite refuses to vacuum
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public OfflineAssetDAO getOfflineAssetDAO() {
    // Double-checked locking: the fast path reads the volatile field without a lock, and the
    // synchronized re-check ensures only one DAO is ever built.
    if (_offlineAssetDAO != null) {
      return _offlineAssetDAO;
    } else {
      synchronized(this) {
        if(_offlineAssetDAO == null) {
          _offlineAssetDAO = new OfflineAssetDAO_Impl(this);
        }
        return _offlineAssetDAO;
      }
    }
  }
}
