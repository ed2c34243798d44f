/*
 * Stores material rows and reads them back by category path, as a one-shot list, a single entity,
 * or LiveData that re-runs when the material table changes. Writes wrap the insert or delete
 * adapter in a transaction on the shared database, so a batch is applied or rolled back as a unit.
 * Reads bind up to three ids into a pooled RoomSQLiteQuery, resolve column positions by name, then
 * rebuild each MaterialEntity, decoding reserve with toMap and extra with stringToMaterialExtra to
 * mirror fromMap and materialExtraToString on write. Synchronous reads release their statement in
 * finally; LiveData reads keep it bound and release it only when the query callable is finalized.
 */
package com.tencent.videocut.resource;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tencent.videocut.entity.MaterialEntity;
import com.tencent.videocut.resource.converter.MapTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the material table. Rows are keyed by id with the three category ids; reserve and extra
 * are stored as JSON text through MapTypeConverter.
 */
public final class MaterialDao_Impl implements MaterialDao {
  /**
   * Shared by both adapters and every query; each write method opens and closes its own
   * transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Upsert adapter: INSERT OR REPLACE replaces any row whose key conflicts with the entity being
   * written, so saving a material again overwrites every stored column, version included.
   */
  private final EntityInsertionAdapter<MaterialEntity> __insertionAdapterOfMaterialEntity;

  /**
   * One instance handles both reserve (a map) and extra (a MaterialExtra) in both directions, so
   * binding and reading stay paired.
   */
  private final MapTypeConverter __mapTypeConverter = new MapTypeConverter();

  /**
   * Delete adapter keyed on id together with categoryId, subCategoryId and thirdCategoryId; name,
   * version and the other fields of the passed entity play no part.
   */
  private final EntityDeletionOrUpdateAdapter<MaterialEntity> __deletionAdapterOfMaterialEntity;

  public MaterialDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMaterialEntity = new EntityInsertionAdapter<MaterialEntity>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order sets the bind indexes: 1 id, 2 name, 3 packageUrl, 4 icon, 5
        // priority, 6 to 8 the three category ids, 9 desc, 10 reserve, 11 extra, 12 version.
        // `desc` must stay quoted, because DESC is an SQL keyword and the statement would not
        // parse without the backticks.
        return "INSERT OR REPLACE INTO `material` (`id`,`name`,`packageUrl`,`icon`,`priority`,`categoryId`,`subCategoryId`,`thirdCategoryId`,`desc`,`reserve`,`extra`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaterialEntity value) {
        // Android's bindString rejects null, so each nullable text field chooses between bindNull
        // and bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPackageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPackageUrl());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon());
        }
        // priority has no null branch and is always bound as an integer.
        stmt.bindLong(5, value.getPriority());
        if (value.getCategoryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryId());
        }
        if (value.getSubCategoryId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubCategoryId());
        }
        if (value.getThirdCategoryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThirdCategoryId());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDesc());
        }
        // reserve is converted through fromMap first; a null result stores SQL NULL.
        final String _tmpReserve = __mapTypeConverter.fromMap(value.getReserve());
        if (_tmpReserve == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmpReserve);
        }
        // extra goes through materialExtraToString rather than fromMap; reads decode it with the
        // matching stringToMaterialExtra, so changing one side means changing the other.
        final String _tmpExtra = __mapTypeConverter.materialExtraToString(value.getExtra());
        if (_tmpExtra == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmpExtra);
        }
        // version fills the last slot and, like priority, is always bound as an integer.
        stmt.bindLong(12, value.getVersion());
      }
    };
    this.__deletionAdapterOfMaterialEntity = new EntityDeletionOrUpdateAdapter<MaterialEntity>(__db) {
      @Override
      public String createQuery() {
        // In SQL `= NULL` is never true, so an entity with any of these four fields null deletes
        // nothing.
        return "DELETE FROM `material` WHERE `id` = ? AND `categoryId` = ? AND `subCategoryId` = ? AND `thirdCategoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaterialEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        if (value.getSubCategoryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubCategoryId());
        }
        if (value.getThirdCategoryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThirdCategoryId());
        }
      }
    };
  }

  @Override
  public void insert(final MaterialEntity arg) {
    // Room's guard against running this blocking write while a suspending Room transaction is
    // active.
    __db.assertNotSuspendingTransaction();
    // A single entity in its own transaction: a failing insert is rolled back in endTransaction
    // and the exception propagates to the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMaterialEntity.insert(arg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<MaterialEntity> arg) {
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction, so a failure part-way leaves none of this call's rows
    // written. An empty list commits nothing, and for duplicate keys inside the list the later
    // element replaces the earlier one.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMaterialEntity.insert(arg);
      // Reached only after every insert succeeded; endTransaction in finally commits only if this
      // call ran.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MaterialEntity arg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes the rows matching the four key columns; the affected-row count it returns
      // is dropped, so the caller can't tell whether anything was removed.
      __deletionAdapterOfMaterialEntity.handle(arg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<MaterialEntity> arg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes element by element inside one transaction; an entity matching nothing is passed
      // over silently, while an exception rolls back the deletions already made in this call.
      __deletionAdapterOfMaterialEntity.handleMultiple(arg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<MaterialEntity>> queryByCategory(final String categoryId) {
    // Descending priority: stored priorities 5, 9, 1 come back as 9, 5, 1. Rows from every sub-
    // and third category under categoryId are included, and a null categoryId matches nothing.
    final String _sql = "SELECT * FROM material WHERE categoryId = ? ORDER BY priority DESC";
    // The pooled statement is bound once and kept for the LiveData's whole lifetime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex1 = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex1);
    } else {
      _statement.bindString(_argIndex1, categoryId);
    }
    // Watches only the material table; while an observer is active, each write there re-runs the
    // query off the main thread and posts a new list. Writes to the category table do not trigger
    // it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"material"}, false, new Callable<List<MaterialEntity>>() {
      @Override
      public List<MaterialEntity> call() throws Exception {
        // Each run executes the same bound statement again, so it cannot be released here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are found by name on each run; a missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPackageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageUrl");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
          final int _cursorIndexOfThirdCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdCategoryId");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          // getCount only presizes the list; no matching rows gives an empty list.
          final List<MaterialEntity> _result = new ArrayList<MaterialEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPackageUrl;
            if (_cursor.isNull(_cursorIndexOfPackageUrl)) {
              _tmpPackageUrl = null;
            } else {
              _tmpPackageUrl = _cursor.getString(_cursorIndexOfPackageUrl);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpSubCategoryId;
            if (_cursor.isNull(_cursorIndexOfSubCategoryId)) {
              _tmpSubCategoryId = null;
            } else {
              _tmpSubCategoryId = _cursor.getString(_cursorIndexOfSubCategoryId);
            }
            final String _tmpThirdCategoryId;
            if (_cursor.isNull(_cursorIndexOfThirdCategoryId)) {
              _tmpThirdCategoryId = null;
            } else {
              _tmpThirdCategoryId = _cursor.getString(_cursorIndexOfThirdCategoryId);
            }
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final String _tmpRawReserve;
            if (_cursor.isNull(_cursorIndexOfReserve)) {
              _tmpRawReserve = null;
            } else {
              _tmpRawReserve = _cursor.getString(_cursorIndexOfReserve);
            }
            // A NULL reserve column hands null to toMap; its result is stored unchanged.
            final java.util.Map<Integer, String> _tmpReserve = __mapTypeConverter.toMap(_tmpRawReserve);
            final String _tmpRawExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpRawExtra = null;
            } else {
              _tmpRawExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            // extra is decoded with stringToMaterialExtra, the counterpart of
            // materialExtraToString used when binding.
            final com.tencent.videocut.entity.MaterialExtra _tmpExtra = __mapTypeConverter.stringToMaterialExtra(_tmpRawExtra);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            // Arguments must follow MaterialEntity's parameter order exactly; several are adjacent
            // Strings, so a swap would compile yet mix up fields.
            final MaterialEntity _item = new MaterialEntity(_tmpId,_tmpName,_tmpPackageUrl,_tmpIcon,_tmpPriority,_tmpCategoryId,_tmpSubCategoryId,_tmpThirdCategoryId,_tmpDesc,_tmpReserve,_tmpExtra,_tmpVersion);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is per run; the statement survives until finalization.
          _cursor.close();
        }
      }

      // Releases the shared statement when the callable is garbage-collected, after no LiveData
      // holds it, because call may run many times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<MaterialEntity> synQueryByCategory(final String categoryId) {
    // Same rows and order as the LiveData form, but read once; later table changes are not seen.
    final String _sql = "SELECT * FROM material WHERE categoryId = ? ORDER BY priority DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex1 = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex1);
    } else {
      _statement.bindString(_argIndex1, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs blocking on the caller's thread; Room rejects this on the main thread unless the
    // database allows main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPackageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageUrl");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
      final int _cursorIndexOfThirdCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdCategoryId");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final List<MaterialEntity> _result = new ArrayList<MaterialEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPackageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageUrl)) {
          _tmpPackageUrl = null;
        } else {
          _tmpPackageUrl = _cursor.getString(_cursorIndexOfPackageUrl);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpSubCategoryId;
        if (_cursor.isNull(_cursorIndexOfSubCategoryId)) {
          _tmpSubCategoryId = null;
        } else {
          _tmpSubCategoryId = _cursor.getString(_cursorIndexOfSubCategoryId);
        }
        final String _tmpThirdCategoryId;
        if (_cursor.isNull(_cursorIndexOfThirdCategoryId)) {
          _tmpThirdCategoryId = null;
        } else {
          _tmpThirdCategoryId = _cursor.getString(_cursorIndexOfThirdCategoryId);
        }
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final String _tmpRawReserve;
        if (_cursor.isNull(_cursorIndexOfReserve)) {
          _tmpRawReserve = null;
        } else {
          _tmpRawReserve = _cursor.getString(_cursorIndexOfReserve);
        }
        // reserve and extra use different converter methods, matching how each was written.
        final java.util.Map<Integer, String> _tmpReserve = __mapTypeConverter.toMap(_tmpRawReserve);
        final String _tmpRawExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpRawExtra = null;
        } else {
          _tmpRawExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        final com.tencent.videocut.entity.MaterialExtra _tmpExtra = __mapTypeConverter.stringToMaterialExtra(_tmpRawExtra);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final MaterialEntity _item = new MaterialEntity(_tmpId,_tmpName,_tmpPackageUrl,_tmpIcon,_tmpPriority,_tmpCategoryId,_tmpSubCategoryId,_tmpThirdCategoryId,_tmpDesc,_tmpReserve,_tmpExtra,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Used for one query only, so finally returns it to the pool after the cursor closes, even
      // if decoding a row throws.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<MaterialEntity>> queryByCategory(final String categoryId, final String subCategoryId) {
    // Adds subCategoryId to the filter; a null in either argument matches no row, so the LiveData
    // then holds an empty list.
    final String _sql = "SELECT * FROM material WHERE categoryId = ? AND subCategoryId = ? ORDER BY priority DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex1 = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex1);
    } else {
      _statement.bindString(_argIndex1, categoryId);
    }
    int _argIndex2 = 2;
    if (subCategoryId == null) {
      _statement.bindNull(_argIndex2);
    } else {
      _statement.bindString(_argIndex2, subCategoryId);
    }
    // Same invalidation scope as the one-argument form: any change to material re-runs this query,
    // even if it touches other categories.
    return __db.getInvalidationTracker().createLiveData(new String[]{"material"}, false, new Callable<List<MaterialEntity>>() {
      @Override
      public List<MaterialEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPackageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageUrl");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
          final int _cursorIndexOfThirdCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdCategoryId");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          // Presized from the cursor; an empty result still posts a non-null empty list.
          final List<MaterialEntity> _result = new ArrayList<MaterialEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPackageUrl;
            if (_cursor.isNull(_cursorIndexOfPackageUrl)) {
              _tmpPackageUrl = null;
            } else {
              _tmpPackageUrl = _cursor.getString(_cursorIndexOfPackageUrl);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpSubCategoryId;
            if (_cursor.isNull(_cursorIndexOfSubCategoryId)) {
              _tmpSubCategoryId = null;
            } else {
              _tmpSubCategoryId = _cursor.getString(_cursorIndexOfSubCategoryId);
            }
            final String _tmpThirdCategoryId;
            if (_cursor.isNull(_cursorIndexOfThirdCategoryId)) {
              _tmpThirdCategoryId = null;
            } else {
              _tmpThirdCategoryId = _cursor.getString(_cursorIndexOfThirdCategoryId);
            }
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final String _tmpRawReserve;
            if (_cursor.isNull(_cursorIndexOfReserve)) {
              _tmpRawReserve = null;
            } else {
              _tmpRawReserve = _cursor.getString(_cursorIndexOfReserve);
            }
            final java.util.Map<Integer, String> _tmpReserve = __mapTypeConverter.toMap(_tmpRawReserve);
            final String _tmpRawExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpRawExtra = null;
            } else {
              _tmpRawExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            final com.tencent.videocut.entity.MaterialExtra _tmpExtra = __mapTypeConverter.stringToMaterialExtra(_tmpRawExtra);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final MaterialEntity _item = new MaterialEntity(_tmpId,_tmpName,_tmpPackageUrl,_tmpIcon,_tmpPriority,_tmpCategoryId,_tmpSubCategoryId,_tmpThirdCategoryId,_tmpDesc,_tmpReserve,_tmpExtra,_tmpVersion);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on each run, including runs where decoding throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only on finalization, for the same reason as in the one-argument LiveData
        // query.
        _statement.release();
      }
    });
  }

  @Override
  public List<MaterialEntity> synQueryByCategory(final String categoryId, final String subCategoryId) {
    // One-shot form of the two-argument query, highest priority first; third-category rows of
    // every value under that pair are included.
    final String _sql = "SELECT * FROM material WHERE categoryId = ? AND subCategoryId = ? ORDER BY priority DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex1 = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex1);
    } else {
      _statement.bindString(_argIndex1, categoryId);
    }
    int _argIndex2 = 2;
    if (subCategoryId == null) {
      _statement.bindNull(_argIndex2);
    } else {
      _statement.bindString(_argIndex2, subCategoryId);
    }
    // Blocking read on the calling thread, guarded like the writes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPackageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageUrl");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
      final int _cursorIndexOfThirdCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdCategoryId");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final List<MaterialEntity> _result = new ArrayList<MaterialEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPackageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageUrl)) {
          _tmpPackageUrl = null;
        } else {
          _tmpPackageUrl = _cursor.getString(_cursorIndexOfPackageUrl);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpSubCategoryId;
        if (_cursor.isNull(_cursorIndexOfSubCategoryId)) {
          _tmpSubCategoryId = null;
        } else {
          _tmpSubCategoryId = _cursor.getString(_cursorIndexOfSubCategoryId);
        }
        final String _tmpThirdCategoryId;
        if (_cursor.isNull(_cursorIndexOfThirdCategoryId)) {
          _tmpThirdCategoryId = null;
        } else {
          _tmpThirdCategoryId = _cursor.getString(_cursorIndexOfThirdCategoryId);
        }
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final String _tmpRawReserve;
        if (_cursor.isNull(_cursorIndexOfReserve)) {
          _tmpRawReserve = null;
        } else {
          _tmpRawReserve = _cursor.getString(_cursorIndexOfReserve);
        }
        final java.util.Map<Integer, String> _tmpReserve = __mapTypeConverter.toMap(_tmpRawReserve);
        final String _tmpRawExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpRawExtra = null;
        } else {
          _tmpRawExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        final com.tencent.videocut.entity.MaterialExtra _tmpExtra = __mapTypeConverter.stringToMaterialExtra(_tmpRawExtra);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final MaterialEntity _item = new MaterialEntity(_tmpId,_tmpName,_tmpPackageUrl,_tmpIcon,_tmpPriority,_tmpCategoryId,_tmpSubCategoryId,_tmpThirdCategoryId,_tmpDesc,_tmpReserve,_tmpExtra,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returned to the pool in finally after the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public List<MaterialEntity> synQueryByCategory(final String categoryId, final String subCategoryId, final String thirdCategoryId) {
    // Filters on the full three-level path; priorities 2 and 7 come back as 7 then 2. A null in
    // any argument binds NULL and yields an empty list.
    final String _sql = "SELECT * FROM material WHERE categoryId = ? AND subCategoryId = ? AND thirdCategoryId = ? ORDER BY priority DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex1 = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex1);
    } else {
      _statement.bindString(_argIndex1, categoryId);
    }
    int _argIndex2 = 2;
    if (subCategoryId == null) {
      _statement.bindNull(_argIndex2);
    } else {
      _statement.bindString(_argIndex2, subCategoryId);
    }
    int _argIndex3 = 3;
    if (thirdCategoryId == null) {
      _statement.bindNull(_argIndex3);
    } else {
      _statement.bindString(_argIndex3, thirdCategoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPackageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageUrl");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
      final int _cursorIndexOfThirdCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdCategoryId");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // No matching rows yields an empty list, never null.
      final List<MaterialEntity> _result = new ArrayList<MaterialEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPackageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageUrl)) {
          _tmpPackageUrl = null;
        } else {
          _tmpPackageUrl = _cursor.getString(_cursorIndexOfPackageUrl);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpSubCategoryId;
        if (_cursor.isNull(_cursorIndexOfSubCategoryId)) {
          _tmpSubCategoryId = null;
        } else {
          _tmpSubCategoryId = _cursor.getString(_cursorIndexOfSubCategoryId);
        }
        final String _tmpThirdCategoryId;
        if (_cursor.isNull(_cursorIndexOfThirdCategoryId)) {
          _tmpThirdCategoryId = null;
        } else {
          _tmpThirdCategoryId = _cursor.getString(_cursorIndexOfThirdCategoryId);
        }
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final String _tmpRawReserve;
        if (_cursor.isNull(_cursorIndexOfReserve)) {
          _tmpRawReserve = null;
        } else {
          _tmpRawReserve = _cursor.getString(_cursorIndexOfReserve);
        }
        final java.util.Map<Integer, String> _tmpReserve = __mapTypeConverter.toMap(_tmpRawReserve);
        final String _tmpRawExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpRawExtra = null;
        } else {
          _tmpRawExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        final com.tencent.videocut.entity.MaterialExtra _tmpExtra = __mapTypeConverter.stringToMaterialExtra(_tmpRawExtra);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        // Each row becomes a new entity, so the list holds no shared instances.
        final MaterialEntity _item = new MaterialEntity(_tmpId,_tmpName,_tmpPackageUrl,_tmpIcon,_tmpPriority,_tmpCategoryId,_tmpSubCategoryId,_tmpThirdCategoryId,_tmpDesc,_tmpReserve,_tmpExtra,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after its single use, on every path.
      _statement.release();
    }
  }

  @Override
  public MaterialEntity queryByMaterialId(final String categoryId, final String subCategoryId, final String materialId) {
    // Filters on categoryId, subCategoryId and id but not thirdCategoryId, so when the same id
    // exists under two third categories only the higher-priority row comes back, e.g. priorities 3
    // and 8 yield the row with 8.
    final String _sql = "SELECT * FROM material WHERE categoryId = ? AND subCategoryId = ? AND id= ? ORDER BY priority DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex1 = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex1);
    } else {
      _statement.bindString(_argIndex1, categoryId);
    }
    int _argIndex2 = 2;
    if (subCategoryId == null) {
      _statement.bindNull(_argIndex2);
    } else {
      _statement.bindString(_argIndex2, subCategoryId);
    }
    int _argIndex3 = 3;
    if (materialId == null) {
      _statement.bindNull(_argIndex3);
    } else {
      _statement.bindString(_argIndex3, materialId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPackageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageUrl");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
      final int _cursorIndexOfThirdCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdCategoryId");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final MaterialEntity _result;
      // Only the first row of the ordered result is read; no match, including any null argument,
      // returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPackageUrl;
        if (_cursor.isNull(_cursorIndexOfPackageUrl)) {
          _tmpPackageUrl = null;
        } else {
          _tmpPackageUrl = _cursor.getString(_cursorIndexOfPackageUrl);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpSubCategoryId;
        if (_cursor.isNull(_cursorIndexOfSubCategoryId)) {
          _tmpSubCategoryId = null;
        } else {
          _tmpSubCategoryId = _cursor.getString(_cursorIndexOfSubCategoryId);
        }
        final String _tmpThirdCategoryId;
        if (_cursor.isNull(_cursorIndexOfThirdCategoryId)) {
          _tmpThirdCategoryId = null;
        } else {
          _tmpThirdCategoryId = _cursor.getString(_cursorIndexOfThirdCategoryId);
        }
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final String _tmpRawReserve;
        if (_cursor.isNull(_cursorIndexOfReserve)) {
          _tmpRawReserve = null;
        } else {
          _tmpRawReserve = _cursor.getString(_cursorIndexOfReserve);
        }
        // Decoded the same way as in the list queries, so a single row and a listed row carry
        // equal reserve and extra.
        final java.util.Map<Integer, String> _tmpReserve = __mapTypeConverter.toMap(_tmpRawReserve);
        final String _tmpRawExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpRawExtra = null;
        } else {
          _tmpRawExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        final com.tencent.videocut.entity.MaterialExtra _tmpExtra = __mapTypeConverter.stringToMaterialExtra(_tmpRawExtra);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _result = new MaterialEntity(_tmpId,_tmpName,_tmpPackageUrl,_tmpIcon,_tmpPriority,_tmpCategoryId,_tmpSubCategoryId,_tmpThirdCategoryId,_tmpDesc,_tmpReserve,_tmpExtra,_tmpVersion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor closes, in finally, so the pool gets it back whether or not a
      // row was found.
      _statement.release();
    }
  }
}
