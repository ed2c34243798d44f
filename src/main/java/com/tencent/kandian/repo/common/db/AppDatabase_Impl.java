/*
 * Supplies the Room plumbing behind AppDatabase. createOpenHelper wires a RoomOpenHelper delegate
 * that creates, drops and validates the UserInfo table and records the schema's identity hash.
 * createInvalidationTracker watches that one table, and userInfoDao lazily builds the single DAO.
 * Room calls createOpenHelper while building the database, and the delegate's callbacks run when
 * SQLite creates, opens or migrates the file. onOpen must run before mDatabase or the tracker is
 * used. clearAllTables empties UserInfo and then compacts the file.
 */
package com.tencent.kandian.repo.common.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.tencent.kandian.biz.account.db.UserInfoDao;
import com.tencent.kandian.biz.account.db.UserInfoDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for the app's own table UserInfo, in the form Room's generator gives.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that the unlocked fast path in userInfoDao sees a DAO that another thread has
  // fully built and published.
  private volatile UserInfoDao _userInfoDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the version in the @Database annotation. The first hash string is
    // the value createAllTables writes into room_master_table, and RoomOpenHelper checks the
    // stored value against it when the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column types, NOT NULL flags and primary key here must agree with the TableInfo
        // built in onValidateSchema. If they differ, even a freshly created file fails validation
        // on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfo` (`uin` INTEGER NOT NULL, `faceFlag` INTEGER NOT NULL, `nick` TEXT NOT NULL, `headUrl` TEXT NOT NULL, `authorizeDesc` TEXT, `faceUrl` TEXT NOT NULL, `enableLiked` INTEGER NOT NULL, `enableCollection` INTEGER NOT NULL, `activeLevel` INTEGER NOT NULL, `activeLevelIcon` TEXT NOT NULL, `headDecorationIconUrl` TEXT, `youngMode` INTEGER NOT NULL, PRIMARY KEY(`uin`))");
        // Records the schema identity, so a later open can tell that this file was built from this
        // schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f1c0a3e2b9d4c5a8e7f1b2c3d4e5f60')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on the destructive fallback path. After the drop, every callback registered through
        // the builder is told that the data was discarded.
        _db.execSQL("DROP TABLE IF EXISTS `UserInfo`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the tracker is initialised and before the callbacks run, so that both work
        // against the database that has just been opened.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears FTS sync triggers before any migration step runs. onPostMigrate has nothing to
        // restore for this schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of UserInfo. Each of the 12 columns has its type affinity,
        // whether it is NOT NULL, and its primary-key position: 1 for uin and 0 for all the
        // others.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(12);
        _columnsUserInfo.put("uin", new TableInfo.Column("uin", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("faceFlag", new TableInfo.Column("faceFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("nick", new TableInfo.Column("nick", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("headUrl", new TableInfo.Column("headUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // authorizeDesc and headDecorationIconUrl are the two columns marked false here, matching
        // the two columns that have no NOT NULL in createAllTables.
        _columnsUserInfo.put("authorizeDesc", new TableInfo.Column("authorizeDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("faceUrl", new TableInfo.Column("faceUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("enableLiked", new TableInfo.Column("enableLiked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("enableCollection", new TableInfo.Column("enableCollection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("activeLevel", new TableInfo.Column("activeLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("activeLevelIcon", new TableInfo.Column("activeLevelIcon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("headDecorationIconUrl", new TableInfo.Column("headDecorationIconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("youngMode", new TableInfo.Column("youngMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("UserInfo", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        // Reads the live table's shape and compares it as a whole. Any difference in a column's
        // type, nullability, key position, foreign keys or indices makes validation fail, and the
        // message prints both the expected and the found shape.
        final TableInfo _existingUserInfo = TableInfo.read(_db, "UserInfo");
        if (!_infoUserInfo.equals(_existingUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "UserInfo(com.tencent.kandian.biz.account.db.UserInfo).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6f1c0a3e2b9d4c5a8e7f1b2c3d4e5f60", "0c9b8a7f6e5d4c3b2a1f0e9d8c7b6a59");
    // The helper takes the file name and the open callback from the Room configuration. The
    // configured factory decides which SQLite open-helper implementation backs it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so change notifications are tracked for UserInfo alone.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserInfo");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries. The builder in
    // AppDatabase does not, so this runs only off the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UserInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint after the transaction has ended, so the deletions
      // reach the main file before it is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When an outer caller still holds one, compaction
      // is skipped, but the rows are deleted either way.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserInfoDao userInfoDao() {
    // The first check avoids taking the lock once the DAO exists. The second check, inside the
    // lock, stops two racing threads from each building an instance.
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDao_Impl(this);
        }
        return _userInfoDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the type converters the DAO reports as required, so that Room can check the builder
    // supplied them.
    _typeConvertersMap.put(UserInfoDao.class, UserInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
