/*
 * Persists template categories in the table templateCategory through Room and reads them back
 * sorted by ascending priority. The constructor builds two adapters on one RoomDatabase, a list
 * upsert and a delete keyed on categoryId, and each list operation runs in a single transaction,
 * so a failure part-way rolls the whole batch back. Reads come in two forms with the same SQL and
 * row mapping: one returns a LiveData that the invalidation tracker re-runs whenever
 * templateCategory changes, the other queries right away on the calling thread.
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

import com.tencent.videocut.entity.template.TemplateCategoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TemplateCategoryDao_Impl implements TemplateCategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TemplateCategoryEntity> __insertionAdapterOfTemplateCategoryEntity;

  private final EntityDeletionOrUpdateAdapter<TemplateCategoryEntity> __deletionAdapterOfTemplateCategoryEntity;

  public TemplateCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTemplateCategoryEntity = new EntityInsertionAdapter<TemplateCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes this an upsert: a row clashing on a key or unique constraint is
        // replaced instead of failing.
        return "INSERT OR REPLACE INTO `templateCategory` (`categoryId`,`name`,`priority`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateCategoryEntity value) {
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getPriority());
      }
    };
    this.__deletionAdapterOfTemplateCategoryEntity = new EntityDeletionOrUpdateAdapter<TemplateCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on categoryId only; the entity's name and priority play no part.
        return "DELETE FROM `templateCategory` WHERE `categoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateCategoryEntity value) {
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<TemplateCategoryEntity> templateCategoryEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the list is inserted inside the one transaction opened above, so either
      // the whole list is stored or, on an exception, none of it is.
      __insertionAdapterOfTemplateCategoryEntity.insert(templateCategoryEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<TemplateCategoryEntity> templateCategoryEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per entity in the same transaction; ids not present remove nothing,
      // and the total count is discarded.
      __deletionAdapterOfTemplateCategoryEntity.handleMultiple(templateCategoryEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<TemplateCategoryEntity>> queryTemplateCategoryList() {
    final String _sql = "SELECT * FROM templateCategory ORDER BY priority ASC";
    // The statement is acquired once and reused on every re-run of the callable, so it is released
    // in finalize below rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing templateCategory makes any write to that table re-run the callable for active
    // observers; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"templateCategory"}, false, new Callable<List<TemplateCategoryEntity>>() {
      @Override
      public List<TemplateCategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          // Rows arrive in priority order from the SQL, so the list keeps that order; an empty
          // table yields an empty list.
          final List<TemplateCategoryEntity> _result = new ArrayList<TemplateCategoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TemplateCategoryEntity _item;
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item = new TemplateCategoryEntity(_tmpCategoryId,_tmpName,_tmpPriority);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the statement must stay usable for the next
          // re-run.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled statement goes back to Room only when this callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public List<TemplateCategoryEntity> synQueryTemplateCategoryList() {
    final String _sql = "SELECT * FROM templateCategory ORDER BY priority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This variant reads on the caller's thread and returns a plain list, with no change tracking.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final List<TemplateCategoryEntity> _result = new ArrayList<TemplateCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemplateCategoryEntity _item;
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item = new TemplateCategoryEntity(_tmpCategoryId,_tmpName,_tmpPriority);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Unlike the LiveData form, the statement is used once, so it is released right after the
      // cursor closes.
      _cursor.close();
      _statement.release();
    }
  }
}
