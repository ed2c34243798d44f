/*
 * Stores and reads search history rows in the Room table history. The insert and the bulk delete
 * each run synchronously inside their own transaction on the caller's thread. Both queries return
 * LiveData whose Callable re-reads the table, newest searchTimeMs first, whenever Room's
 * invalidation tracker sees history change. The insertion adapter and the shared delete statement
 * are built once in the constructor and reused by every call, while each query method prepares one
 * RoomSQLiteQuery that stays bound for the life of its LiveData.
 */
package com.tencent.tav.publisher.music.history;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  /**
   * Database that owns the history table; every statement and transaction below runs against it.
   */
  private final RoomDatabase __db;

  /**
   * Binds one entity to the four placeholders of the insert, in column order searchKey,
   * searchTimeMs, searchResultCount, success.
   */
  private final EntityInsertionAdapter<SearchHistoryEntity> __insertionAdapterOfSearchHistoryEntity;

  /**
   * Compiled delete reused across calls; each acquire must be paired with a release so the
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistory;

  public SearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistoryEntity = new EntityInsertionAdapter<SearchHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that clashes with an existing row's constraint overwrite that
        // row instead of failing.
        return "INSERT OR REPLACE INTO `history` (`searchKey`,`searchTimeMs`,`searchResultCount`,`success`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryEntity value) {
        // Placeholder indexes start at 1; a null key is stored as SQL NULL.
        if (value.getSearchKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSearchKey());
        }
        stmt.bindLong(2, value.getSearchTimeMs());
        stmt.bindLong(3, value.getSearchResultCount());
        final int _tmp;
        // SQLite has no boolean type, so success is stored as 1 for true and 0 for false, and the
        // queries read any nonzero value back as true.
        _tmp = value.getSuccess() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAllHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM history";
        return _query;
      }
    };
  }

  @Override
  public void deleteAllHistory() {
    // Fails fast when called inside a suspending transaction, which this blocking method must not
    // join.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistory.acquire();
    // The delete commits only if setTransactionSuccessful runs; an exception from
    // executeUpdateDelete skips it, so endTransaction rolls back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the shared statement is not left
      // checked out.
      __preparedStmtOfDeleteAllHistory.release(_stmt);
    }
  }

  @Override
  public void insertHistory(final SearchHistoryEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An exception here leaves the transaction unmarked, so nothing is written.
      __insertionAdapterOfSearchHistoryEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<SearchHistoryEntity>> querySearchHistory(final int count) {
    // Returns the count most recent searches; SQLite treats a negative LIMIT as no limit, so a
    // count of -1 returns every row.
    final String _sql = "SELECT * FROM history ORDER BY searchTimeMs DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once here; the same bound query runs again each time the LiveData refreshes.
    _statement.bindLong(_argIndex, count);
    // The Callable runs when the LiveData is observed and again after any write to history, such
    // as insertHistory or deleteAllHistory; false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"history"}, false, new Callable<List<SearchHistoryEntity>>() {
      @Override
      public List<SearchHistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
          final int _cursorIndexOfSearchTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTimeMs");
          final int _cursorIndexOfSearchResultCount = CursorUtil.getColumnIndexOrThrow(_cursor, "searchResultCount");
          final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "success");
          // Capacity is taken from the cursor's row count so the list never resizes while filling.
          final List<SearchHistoryEntity> _result = new ArrayList<SearchHistoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchHistoryEntity _item;
            final String _tmpSearchKey;
            _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
            final long _tmpSearchTimeMs;
            _tmpSearchTimeMs = _cursor.getLong(_cursorIndexOfSearchTimeMs);
            final int _tmpSearchResultCount;
            _tmpSearchResultCount = _cursor.getInt(_cursorIndexOfSearchResultCount);
            final boolean _tmpSuccess;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSuccess);
            _tmpSuccess = _tmp != 0;
            _item = new SearchHistoryEntity(_tmpSearchKey,_tmpSearchTimeMs,_tmpSearchResultCount,_tmpSuccess);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when getColumnIndexOrThrow finds a
          // column missing.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this Callable is garbage collected, because every
      // refresh reuses it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<SearchHistoryEntity>> querySearchHistory() {
    final String _sql = "SELECT * FROM history ORDER BY searchTimeMs DESC";
    // Takes no arguments: unlike the counted variant, this LiveData carries every stored search,
    // newest first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"history"}, false, new Callable<List<SearchHistoryEntity>>() {
      @Override
      public List<SearchHistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
          final int _cursorIndexOfSearchTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTimeMs");
          final int _cursorIndexOfSearchResultCount = CursorUtil.getColumnIndexOrThrow(_cursor, "searchResultCount");
          final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "success");
          final List<SearchHistoryEntity> _result = new ArrayList<SearchHistoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchHistoryEntity _item;
            final String _tmpSearchKey;
            _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
            final long _tmpSearchTimeMs;
            _tmpSearchTimeMs = _cursor.getLong(_cursorIndexOfSearchTimeMs);
            final int _tmpSearchResultCount;
            _tmpSearchResultCount = _cursor.getInt(_cursorIndexOfSearchResultCount);
            final boolean _tmpSuccess;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSuccess);
            _tmpSuccess = _tmp != 0;
            _item = new SearchHistoryEntity(_tmpSearchKey,_tmpSearchTimeMs,_tmpSearchResultCount,_tmpSuccess);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
