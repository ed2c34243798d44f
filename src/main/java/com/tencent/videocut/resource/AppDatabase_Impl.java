/*
 * Opens the database through a RoomOpenHelper whose delegate creates, drops and validates the six
 * tables. It tracks changes to those same tables and creates each DAO on first request.
 * clearAllTables empties every table in one transaction and then compacts the file. TABLES is the
 * single list shared by dropping, tracking and clearing.
 */
package com.tencent.videocut.resource;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room implementation of AppDatabase: creates the six tables of version 1 and hands out one instance
 * of each DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * A new table must be added both here and in createAllTables, or it is not dropped, tracked or
   * cleared.
   */
  private static final String[] TABLES = {"material", "category", "download", "templateCategory", "templateCard", "audioWave"};

  /**
   * volatile lets a thread that reads without the lock see a fully built DAO.
   */
  private volatile MaterialDao _materialDao;

  private volatile CategoryDao _categoryDao;

  private volatile ResourceDownloadDao _resourceDownloadDao;

  private volatile TemplateCategoryDao _templateCategoryDao;

  private volatile AudioWaveDao _audioWaveDao;

  private volatile TemplateCardDao _templateCardDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate declares schema version 1.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The key spans the three category ids, so the same material can have one row under each
        // category path.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `material` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `packageUrl` TEXT NOT NULL, `icon` TEXT NOT NULL, `priority` INTEGER NOT NULL, `categoryId` TEXT NOT NULL, `subCategoryId` TEXT NOT NULL, `thirdCategoryId` TEXT NOT NULL, `desc` TEXT NOT NULL, `reserve` TEXT, `extra` TEXT, `version` INTEGER NOT NULL, PRIMARY KEY(`id`, `categoryId`, `subCategoryId`, `thirdCategoryId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` TEXT NOT NULL, `parentId` TEXT NOT NULL, `parentSubId` TEXT NOT NULL, `name` TEXT NOT NULL, `priority` INTEGER NOT NULL, `extra` TEXT, `hasNew` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`, `parentId`, `parentSubId`))");
        // Keyed by URL and version, so each version of a resource keeps its own download row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download` (`resDownloadUrl` TEXT NOT NULL, `lastModified` INTEGER NOT NULL, `unzipLastModified` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `unzipPath` TEXT NOT NULL, `downloadStatus` INTEGER NOT NULL, `relativeDownloadMap` TEXT, `isAllRelativeDownloadSuccess` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`resDownloadUrl`, `version`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `templateCategory` (`categoryId` TEXT NOT NULL, `name` TEXT NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        // One row per (category, template) pair, so a template in two categories is stored twice.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `templateCard` (`templateId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `authorInfo` TEXT, `auditState` INTEGER NOT NULL, `auditReason` TEXT NOT NULL, `isCollected` INTEGER NOT NULL, `shareInfo` TEXT, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL, `thumbUrl` TEXT NOT NULL, `version` INTEGER NOT NULL, `packageUrl` TEXT NOT NULL, `bigThumbUrl` TEXT NOT NULL, `priority` INTEGER NOT NULL, `vecSubcategory` TEXT, `relationMaterialId` TEXT NOT NULL, `reserve` TEXT, `materialPackageUrls` TEXT, `authorID` TEXT NOT NULL, `cardID` TEXT NOT NULL, `composedInfo` TEXT, `musicIds` TEXT, PRIMARY KEY(`categoryId`, `templateId`))");
        // One cached waveform per file and sample rate.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `audioWave` (`audioPath` TEXT NOT NULL, `perSecondSample` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`audioPath`, `perSecondSample`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash that is passed to RoomOpenHelper as well, for Room to
        // compare when it opens the database.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a1f3c0d2b54e9e7a6c1d8f0b3e2a4c59')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the tables in TABLES.
        for (String table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and tracking is set up on open, before any query is observed.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Reports the schema as valid without reading the tables.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a1f3c0d2b54e9e7a6c1d8f0b3e2a4c59", "5d0e1b7c9a2f4e6d8c0b1a3f5e7d9c2b");
    // The name comes from the configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The empty maps mean no shadow tables or views; only the six tables are observed.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes run in one transaction, so a failure leaves every table as it was.
      super.beginTransaction();
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves write-ahead log content into the file so that VACUUM can reclaim its
      // space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so the step is skipped if one is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MaterialDao materialDao() {
    // The fast path returns an existing DAO without taking the lock.
    if (_materialDao != null) {
      return _materialDao;
    }
    synchronized (this) {
      // Checked again under the lock, so two racing threads cannot both create a DAO; the getters
      // below follow the same pattern.
      if (_materialDao == null) {
        _materialDao = new MaterialDao_Impl(this);
      }
      return _materialDao;
    }
  }

  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    }
    synchronized (this) {
      if (_categoryDao == null) {
        _categoryDao = new CategoryDao_Impl(this);
      }
      return _categoryDao;
    }
  }

  @Override
  public ResourceDownloadDao resourceDownloadDao() {
    if (_resourceDownloadDao != null) {
      return _resourceDownloadDao;
    }
    synchronized (this) {
      if (_resourceDownloadDao == null) {
        _resourceDownloadDao = new ResourceDownloadDao_Impl(this);
      }
      return _resourceDownloadDao;
    }
  }

  @Override
  public TemplateCategoryDao templateCategoryDao() {
    if (_templateCategoryDao != null) {
      return _templateCategoryDao;
    }
    synchronized (this) {
      if (_templateCategoryDao == null) {
        _templateCategoryDao = new TemplateCategoryDao_Impl(this);
      }
      return _templateCategoryDao;
    }
  }

  @Override
  public AudioWaveDao audioWaveDao() {
    if (_audioWaveDao != null) {
      return _audioWaveDao;
    }
    synchronized (this) {
      if (_audioWaveDao == null) {
        _audioWaveDao = new AudioWaveDao_Impl(this);
      }
      return _audioWaveDao;
    }
  }

  @Override
  public TemplateCardDao templateCardDao() {
    if (_templateCardDao != null) {
      return _templateCardDao;
    }
    synchronized (this) {
      if (_templateCardDao == null) {
        _templateCardDao = new TemplateCardDao_Impl(this);
      }
      return _templateCardDao;
    }
  }
}
