/*
 * Implements the feed cache DAO over Room. Each suspend method hands a Callable to
 * CoroutinesRoom.execute, which suspends the caller until the Callable has run and then resumes it
 * with the result. Reads map every row through __entityCursorConverter. Writes go through
 * insertion, update or deletion adapters bound per entity, or through shared prepared statements
 * acquired and released on each call. The adapters match rows on id together with innerUniqueID,
 * while the shared statements match on innerUniqueID alone. The three list methods run the
 * interface's default bodies through withTransaction.
 */
package com.tencent.kandian.repo.feeds.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tencent.kandian.repo.feeds.entity.AbsBaseArticlePBInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to the AbsBaseArticlePBInfo table (the feed cache), in the form Room's generator
 * gives; the list methods run in one transaction each.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AbsBaseArticlePBInfoDao_Impl implements AbsBaseArticlePBInfoDao {
  // Every statement and transaction below runs against this database. Apart from it, the DAO holds
  // only the adapters and statements built from it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AbsBaseArticlePBInfo> __insertionAdapterOfAbsBaseArticlePBInfo;

  private final EntityDeletionOrUpdateAdapter<AbsBaseArticlePBInfo> __deletionAdapterOfAbsBaseArticlePBInfo;

  private final EntityDeletionOrUpdateAdapter<AbsBaseArticlePBInfo> __updateAdapterOfAbsBaseArticlePBInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWithInnerUniqueID;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReadStatus;

  public AbsBaseArticlePBInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that clashes on a key is deleted and the new one written, so
    // inserting an article again overwrites its stored form instead of failing.
    this.__insertionAdapterOfAbsBaseArticlePBInfo = new EntityInsertionAdapter<AbsBaseArticlePBInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AbsBaseArticlePBInfo` (`id`,`updateTime`,`recommendSeq`,`readStatus`,`innerUniqueID`,`articleSummary`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AbsBaseArticlePBInfo value) {
        // Positions 1 to 6 follow the column list in createQuery. If either side is reordered
        // without the other, values are stored in the wrong columns without any error.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUpdateTime());
        stmt.bindLong(3, value.getRecommendSeq());
        stmt.bindLong(4, value.getReadStatus());
        stmt.bindString(5, value.getInnerUniqueID());
        // articleSummary is the only value tested for null here. A null summary is stored as SQL
        // NULL, and the converter turns it back into null.
        if (value.getArticleSummary() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindBlob(6, value.getArticleSummary());
        }
      }
    };
    // The row must match both id and innerUniqueID, so an entity whose id differs from the stored
    // row's id deletes nothing.
    this.__deletionAdapterOfAbsBaseArticlePBInfo = new EntityDeletionOrUpdateAdapter<AbsBaseArticlePBInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AbsBaseArticlePBInfo` WHERE `id` = ? AND `innerUniqueID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AbsBaseArticlePBInfo value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getInnerUniqueID());
      }
    };
    // Rewrites all six columns of the row found by id and innerUniqueID. With OR ABORT, a
    // constraint clash throws, and the transaction opened in update then ends without committing
    // any entity of the batch.
    this.__updateAdapterOfAbsBaseArticlePBInfo = new EntityDeletionOrUpdateAdapter<AbsBaseArticlePBInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `AbsBaseArticlePBInfo` SET `id` = ?,`updateTime` = ?,`recommendSeq` = ?,`readStatus` = ?,`innerUniqueID` = ?,`articleSummary` = ? WHERE `id` = ? AND `innerUniqueID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AbsBaseArticlePBInfo value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUpdateTime());
        stmt.bindLong(3, value.getRecommendSeq());
        stmt.bindLong(4, value.getReadStatus());
        stmt.bindString(5, value.getInnerUniqueID());
        if (value.getArticleSummary() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindBlob(6, value.getArticleSummary());
        }
        // Parameters 7 and 8 take the same entity's id and innerUniqueID as positions 1 and 5, so
        // an update never moves a row to different key values.
        stmt.bindLong(7, value.getId());
        stmt.bindString(8, value.getInnerUniqueID());
      }
    };
    // Each shared statement is compiled once and handed out by acquire. Each caller releases it in
    // a finally block so it can be reused.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM AbsBaseArticlePBInfo";
      }
    };
    this.__preparedStmtOfDeleteWithInnerUniqueID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with this innerUniqueID, whatever its id.
        return "DELETE FROM AbsBaseArticlePBInfo WHERE innerUniqueID = ?";
      }
    };
    this.__preparedStmtOfUpdateReadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes readStatus alone and leaves recommendSeq, updateTime and the summary as they
        // were.
        return "UPDATE AbsBaseArticlePBInfo SET readStatus = ? WHERE innerUniqueID = ?";
      }
    };
  }

  // Looks each column up by name, so it works whatever column order SELECT * returns, but it
  // throws if a column is missing. The primitive columns are read without a null test because the
  // insert always binds them as numbers.
  private static AbsBaseArticlePBInfo __entityCursorConverter(Cursor _cursor) {
    final AbsBaseArticlePBInfo _item = new AbsBaseArticlePBInfo();
    _item.setId(_cursor.getLong(_cursor.getColumnIndexOrThrow("id")));
    _item.setUpdateTime(_cursor.getLong(_cursor.getColumnIndexOrThrow("updateTime")));
    _item.setRecommendSeq(_cursor.getLong(_cursor.getColumnIndexOrThrow("recommendSeq")));
    _item.setReadStatus(_cursor.getInt(_cursor.getColumnIndexOrThrow("readStatus")));
    _item.setInnerUniqueID(_cursor.getString(_cursor.getColumnIndexOrThrow("innerUniqueID")));
    final int _index = _cursor.getColumnIndexOrThrow("articleSummary");
    // A NULL summary comes back as null rather than as an empty array, which keeps it
    // distinguishable from a stored summary of no bytes.
    _item.setArticleSummary(_cursor.isNull(_index) ? null : _cursor.getBlob(_index));
    return _item;
  }

  @Override
  public Object getAll(final Continuation<? super List<AbsBaseArticlePBInfo>> continuation) {
    // Returns every cached row. There is no ORDER BY, so the order is not defined, and an empty
    // table gives an empty list.
    final String _sql = "SELECT * FROM AbsBaseArticlePBInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the calling coroutine interrupt a query that is already running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read that needs no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AbsBaseArticlePBInfo>>() {
      @Override
      public List<AbsBaseArticlePBInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized up front to the number of rows the cursor holds.
          final List<AbsBaseArticlePBInfo> _result = new ArrayList<AbsBaseArticlePBInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter(_cursor));
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen in finally, so both run even
          // when a row conversion throws. _statement must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getArticleInfoByCount(final int count, final Continuation<? super List<AbsBaseArticlePBInfo>> continuation) {
    // Returns the highest recommendSeq values first. For example, with 50 rows and count 20 it
    // returns the 20 highest sequences, and with count 0 it returns none. SQLite treats a negative
    // LIMIT as no limit, so a negative count returns all 50.
    final String _sql = "SELECT * FROM AbsBaseArticlePBInfo ORDER BY recommendSeq DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, count);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AbsBaseArticlePBInfo>>() {
      @Override
      public List<AbsBaseArticlePBInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AbsBaseArticlePBInfo> _result = new ArrayList<AbsBaseArticlePBInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final AbsBaseArticlePBInfo[] articleInfo, final Continuation<? super Unit> continuation) {
    // true marks this as a write. The explicit begin and end inside make every entity in the array
    // commit together, or none of them if one throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element goes through the INSERT OR REPLACE adapter. An empty array writes nothing
          // and still commits.
          __insertionAdapterOfAbsBaseArticlePBInfo.insert(articleInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertArticlePBInfoList(final List<AbsBaseArticlePBInfo> articleInfoList, final Continuation<? super Unit> continuation) {
    // The interface's default body runs inside withTransaction. The DAO calls it makes join that
    // transaction instead of each committing on its own.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> AbsBaseArticlePBInfoDao.DefaultImpls.insertArticlePBInfoList(AbsBaseArticlePBInfoDao_Impl.this, articleInfoList, __cont), continuation);
  }

  @Override
  public Object deleteArticleInfoList(final List<AbsBaseArticlePBInfo> articleInfoList, final Continuation<? super Unit> continuation) {
    // Because the default body runs inside withTransaction, a failure partway through rolls back
    // the deletions this call has already made.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> AbsBaseArticlePBInfoDao.DefaultImpls.deleteArticleInfoList(AbsBaseArticlePBInfoDao_Impl.this, articleInfoList, __cont), continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction begins and released only after
        // it has ended.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          final int _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released in finally, so the statement goes back for reuse whether the delete committed
          // or threw.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllAndInsert(final List<AbsBaseArticlePBInfo> articleInfoList, final Continuation<? super Unit> continuation) {
    // If the default body fails, everything it has already changed is rolled back and the earlier
    // cache contents remain.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> AbsBaseArticlePBInfoDao.DefaultImpls.deleteAllAndInsert(AbsBaseArticlePBInfoDao_Impl.this, articleInfoList, __cont), continuation);
  }

  @Override
  public Object update(final AbsBaseArticlePBInfo[] articleInfo, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the update once for each entity. An entity that matches
          // no row changes nothing and raises no error.
          __updateAdapterOfAbsBaseArticlePBInfo.handleMultiple(articleInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final AbsBaseArticlePBInfo[] articleInfo, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes one row per entity by id and innerUniqueID inside a single transaction. An
          // entity with no matching row is skipped without error.
          __deletionAdapterOfAbsBaseArticlePBInfo.handleMultiple(articleInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteWithInnerUniqueID(final String innerUniqueID, final Continuation<? super Integer> continuation) {
    // Resolves to the number of rows deleted. This is 0 for an unknown innerUniqueID, and it can
    // be more than 1 when several ids share that innerUniqueID.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithInnerUniqueID.acquire();
        // The argument is bound before the transaction starts, and each call binds it afresh, so a
        // reused statement never carries the previous caller's value.
        _stmt.bindString(1, innerUniqueID);
        __db.beginTransaction();
        try {
          final int _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // The count comes from executeUpdateDelete and is boxed into the Integer the
          // continuation receives.
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteWithInnerUniqueID.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateReadStatus(final String innerUniqueID, final int readStatus, final Continuation<? super Unit> continuation) {
    // Sets readStatus on every row with this innerUniqueID. When no row matches, the call still
    // completes normally.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is bound with readStatus at 1 and innerUniqueID at 2, in the order of the
        // question marks in its query.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadStatus.acquire();
        _stmt.bindLong(1, readStatus);
        _stmt.bindString(2, innerUniqueID);
        __db.beginTransaction();
        try {
          final int _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateReadStatus.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empty because every column maps directly onto a SQLite integer, text or blob type.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
