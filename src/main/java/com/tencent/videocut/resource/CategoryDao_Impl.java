/*
 * Persists category rows and reads them back, either once on the calling thread or as LiveData
 * that re-runs whenever the category table changes. Each write runs its adapter inside a
 * transaction on the shared database, so a list of entities is written or deleted as a unit. Each
 * read binds the caller's ids into a pooled RoomSQLiteQuery, finds column positions by name and
 * rebuilds every CategoryEntity, decoding extra with the same converter instance used when
 * binding. Every pooled statement must be released once after its last use: synchronous reads do
 * this in finally, and LiveData reads do it when their query callable is finalized.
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

import com.tencent.videocut.entity.CategoryEntity;
import com.tencent.videocut.resource.converter.MapTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the category table. Rows are keyed by id, parentId and parentSubId; extra is stored as
 * JSON text through MapTypeConverter.
 */
public final class CategoryDao_Impl implements CategoryDao {
  /**
   * Shared by both adapters and every query; each write method opens and closes its own
   * transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Upsert adapter: INSERT OR REPLACE replaces any existing row whose key conflicts with the
   * incoming entity instead of failing, so saving a category again overwrites name, priority,
   * extra and hasNew.
   */
  private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

  /**
   * One instance serves both directions: fromMap when binding extra and toMap when reading it
   * back.
   */
  private final MapTypeConverter __mapTypeConverter = new MapTypeConverter();

  /**
   * Delete adapter that matches only on id, parentId and parentSubId; every other field of the
   * passed entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<CategoryEntity> __deletionAdapterOfCategoryEntity;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order fixes the bind indexes below: 1 id, 2 parentId, 3 parentSubId, 4
        // name, 5 priority, 6 extra, 7 hasNew. Adding or reordering a column means shifting every
        // index after it.
        return "INSERT OR REPLACE INTO `category` (`id`,`parentId`,`parentSubId`,`name`,`priority`,`extra`,`hasNew`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
        // Android's bindString rejects null, so each nullable text field is split into bindNull or
        // bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentId());
        }
        if (value.getParentSubId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentSubId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // priority and hasNew have no null branch and are always bound as integers.
        stmt.bindLong(5, value.getPriority());
        // The map is converted before the null check, so a null coming back from fromMap stores
        // SQL NULL in extra.
        final String _tmpExtra = __mapTypeConverter.fromMap(value.getExtra());
        if (_tmpExtra == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpExtra);
        }
        stmt.bindLong(7, value.getHasNew());
      }
    };
    this.__deletionAdapterOfCategoryEntity = new EntityDeletionOrUpdateAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // In SQL a comparison with NULL is never true, so an entity whose id, parentId or
        // parentSubId is null deletes no row.
        return "DELETE FROM `category` WHERE `id` = ? AND `parentId` = ? AND `parentSubId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentId());
        }
        if (value.getParentSubId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentSubId());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<CategoryEntity> arg) {
    // Room's guard against running this blocking write while a suspending Room transaction is
    // active.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction: if any row throws, endTransaction runs without
    // success having been marked and all rows from this call are rolled back. An empty list
    // commits nothing, and for duplicate keys within the list the later element wins through
    // REPLACE.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryEntity.insert(arg);
      // Must stay the last step in try; endTransaction in finally commits only when this line was
      // reached.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSubCategory(final CategoryEntity arg) {
    __db.assertNotSuspendingTransaction();
    // Same transaction pattern for a single entity, so a failed insert leaves the table as it was
    // and the exception reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryEntity.insert(arg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<CategoryEntity> arg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per element inside the transaction; elements matching
      // nothing are passed over silently, and the affected-row count is discarded.
      __deletionAdapterOfCategoryEntity.handleMultiple(arg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<CategoryEntity>> querySubCategoryList(final String categoryId) {
    // Ascending priority: stored priorities 3, 1, 2 come back as 1, 2, 3. A null categoryId binds
    // NULL, which `parentId = ?` never matches, so the list is empty.
    final String _sql = "SELECT * FROM category WHERE parentId = ? ORDER BY priority";
    // The pooled statement is sized for one argument and stays bound for the whole life of the
    // returned LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex1 = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex1);
    } else {
      _statement.bindString(_argIndex1, categoryId);
    }
    // Watches only the category table, outside a transaction; while the LiveData is active, each
    // change reported by the invalidation tracker re-runs the callable off the main thread and
    // posts a new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"category"}, false, new Callable<List<CategoryEntity>>() {
      @Override
      public List<CategoryEntity> call() throws Exception {
        // Every run executes the same bound statement, which is why it cannot be released at the
        // end of a run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name on each run; a missing column throws before any
          // row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfParentSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSubId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfHasNew = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNew");
          // getCount only presizes the list; an empty cursor gives an empty list, never null.
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final String _tmpParentSubId;
            if (_cursor.isNull(_cursorIndexOfParentSubId)) {
              _tmpParentSubId = null;
            } else {
              _tmpParentSubId = _cursor.getString(_cursorIndexOfParentSubId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final String _tmpRawExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpRawExtra = null;
            } else {
              _tmpRawExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            // A NULL column hands null to toMap, and whatever it returns is stored as the entity's
            // extra unchanged.
            final java.util.Map<Integer, String> _tmpExtra = __mapTypeConverter.toMap(_tmpRawExtra);
            final int _tmpHasNew;
            _tmpHasNew = _cursor.getInt(_cursorIndexOfHasNew);
            // Arguments must follow CategoryEntity's parameter order; four of them are adjacent
            // Strings, so a swap would still compile but mix up fields.
            final CategoryEntity _item = new CategoryEntity(_tmpId,_tmpParentId,_tmpParentSubId,_tmpName,_tmpPriority,_tmpExtra,_tmpHasNew);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor belongs to a single run; the statement outlives it.
          _cursor.close();
        }
      }

      // Releases the statement once the callable itself is garbage-collected, after no LiveData
      // holds it, because call may run any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public CategoryEntity querySubCategoryById(final String categoryId, final String subCategoryId) {
    // Matches parentId and id but not parentSubId; if several rows qualify, ORDER BY priority with
    // LIMIT 1 returns the lowest priority, e.g. rows with priorities 4 and 2 yield the one with 2.
    final String _sql = "SELECT * FROM category WHERE parentId = ? AND id = ? ORDER BY priority LIMIT 1";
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
    __db.assertNotSuspendingTransaction();
    // Runs blocking on the caller's thread; Room rejects this on the main thread unless the
    // database allows main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfParentSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSubId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfHasNew = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNew");
      final CategoryEntity _result;
      // No matching row, which includes any null argument, returns null instead of an entity.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpParentSubId;
        if (_cursor.isNull(_cursorIndexOfParentSubId)) {
          _tmpParentSubId = null;
        } else {
          _tmpParentSubId = _cursor.getString(_cursorIndexOfParentSubId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpRawExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpRawExtra = null;
        } else {
          _tmpRawExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        final java.util.Map<Integer, String> _tmpExtra = __mapTypeConverter.toMap(_tmpRawExtra);
        final int _tmpHasNew;
        _tmpHasNew = _cursor.getInt(_cursorIndexOfHasNew);
        _result = new CategoryEntity(_tmpId,_tmpParentId,_tmpParentSubId,_tmpName,_tmpPriority,_tmpExtra,_tmpHasNew);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement serves a single query, so finally returns it to the pool on every path,
      // including when reading the row throws.
      _statement.release();
    }
  }

  @Override
  public CategoryEntity querySubCategoryById(final String categoryId, final String subCategoryId, final String thirdCategory) {
    // Also narrows by parentSubId, so the same id under different parentSubId values resolves to
    // one row; ties still go to the lowest priority.
    final String _sql = "SELECT * FROM category WHERE parentId = ? AND parentSubId = ? AND id = ? ORDER BY priority LIMIT 1";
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
    if (thirdCategory == null) {
      _statement.bindNull(_argIndex3);
    } else {
      _statement.bindString(_argIndex3, thirdCategory);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfParentSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSubId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfHasNew = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNew");
      final CategoryEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpParentSubId;
        if (_cursor.isNull(_cursorIndexOfParentSubId)) {
          _tmpParentSubId = null;
        } else {
          _tmpParentSubId = _cursor.getString(_cursorIndexOfParentSubId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpRawExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpRawExtra = null;
        } else {
          _tmpRawExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        final java.util.Map<Integer, String> _tmpExtra = __mapTypeConverter.toMap(_tmpRawExtra);
        final int _tmpHasNew;
        _tmpHasNew = _cursor.getInt(_cursorIndexOfHasNew);
        _result = new CategoryEntity(_tmpId,_tmpParentId,_tmpParentSubId,_tmpName,_tmpPriority,_tmpExtra,_tmpHasNew);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CategoryEntity> synQuerySubCategoryList(final String categoryId) {
    // Same SQL and ordering as querySubCategoryList, but executed once and returned as a plain
    // list, so later table changes are not reflected.
    final String _sql = "SELECT * FROM category WHERE parentId = ? ORDER BY priority";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex1 = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex1);
    } else {
      _statement.bindString(_argIndex1, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfParentSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentSubId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfHasNew = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNew");
      final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpParentSubId;
        if (_cursor.isNull(_cursorIndexOfParentSubId)) {
          _tmpParentSubId = null;
        } else {
          _tmpParentSubId = _cursor.getString(_cursorIndexOfParentSubId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpRawExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpRawExtra = null;
        } else {
          _tmpRawExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        final java.util.Map<Integer, String> _tmpExtra = __mapTypeConverter.toMap(_tmpRawExtra);
        final int _tmpHasNew;
        _tmpHasNew = _cursor.getInt(_cursorIndexOfHasNew);
        final CategoryEntity _item = new CategoryEntity(_tmpId,_tmpParentId,_tmpParentSubId,_tmpName,_tmpPriority,_tmpExtra,_tmpHasNew);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, in finally, so the pool gets it back even if decoding
      // a row throws.
      _statement.release();
    }
  }
}
