/*
 * Deletes, updates and lists ArticleReadInfo rows keyed by mArticleID, using suspend-style Room
 * calls. This class has no insert adapter, so it can change or remove rows but never create them.
 * Each write call applies its whole array in a single transaction. getAll maps each row to a new
 * entity and turns the stored integer read flag back into a boolean.
 */
package com.tencent.kandian.repo.feeds.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tencent.kandian.repo.feeds.entity.ArticleReadInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticleReadInfoDao_Impl implements ArticleReadInfoDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<ArticleReadInfo> __deletionAdapterOfArticleReadInfo;

  private final EntityDeletionOrUpdateAdapter<ArticleReadInfo> __updateAdapterOfArticleReadInfo;

  public ArticleReadInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Rows are matched on mArticleID only, so the other fields of the passed entity are ignored.
    this.__deletionAdapterOfArticleReadInfo = new EntityDeletionOrUpdateAdapter<ArticleReadInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ArticleReadInfo` WHERE `mArticleID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleReadInfo value) {
        stmt.bindLong(1, value.getMArticleID());
      }
    };
    // mArticleID is bound both as the new value (1) and as the WHERE key (4). The update therefore
    // rewrites only the read flag and last-read time of the row with that id, and can never change
    // the id itself.
    this.__updateAdapterOfArticleReadInfo = new EntityDeletionOrUpdateAdapter<ArticleReadInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ArticleReadInfo` SET `mArticleID` = ?,`mIsRead` = ?,`mLastReadTime` = ? WHERE `mArticleID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleReadInfo value) {
        stmt.bindLong(1, value.getMArticleID());
        final int _tmp;
        // The boolean is stored as the integer 1 or 0, because SQLite has no boolean column type.
        _tmp = value.getMIsRead() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getMLastReadTime());
        stmt.bindLong(4, value.getMArticleID());
      }
    };
  }

  @Override
  public Object delete(final ArticleReadInfo[] articleReadInfo,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If any delete throws, endTransaction in finally rolls back without the success mark, so
        // no element of the array is removed.
        __db.beginTransaction();
        try {
          __deletionAdapterOfArticleReadInfo.handleMultiple(articleReadInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final ArticleReadInfo[] articleReadInfo,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count is discarded. An entity whose id has no row is skipped
          // silently, and a constraint failure aborts the whole batch.
          __updateAdapterOfArticleReadInfo.handleMultiple(articleReadInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(Continuation<? super List<ArticleReadInfo>> continuation) {
    final String _sql = "SELECT * FROM ArticleReadInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A read outside any transaction. The zero-argument pooled statement is released in the
    // finally block below.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArticleReadInfo>>() {
      @Override
      public List<ArticleReadInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMArticleID = CursorUtil.getColumnIndexOrThrow(_cursor, "mArticleID");
          final int _cursorIndexOfMIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "mIsRead");
          final int _cursorIndexOfMLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mLastReadTime");
          final List<ArticleReadInfo> _result = new ArrayList<ArticleReadInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ArticleReadInfo _item;
            _item = new ArticleReadInfo();
            final long _tmpMArticleID;
            _tmpMArticleID = _cursor.getLong(_cursorIndexOfMArticleID);
            _item.setMArticleID(_tmpMArticleID);
            final boolean _tmpMIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMIsRead);
            // Any nonzero stored value reads back as true. For example, 1 gives true and 0 gives
            // false, and a stray 2 would also give true.
            _tmpMIsRead = _tmp != 0;
            _item.setMIsRead(_tmpMIsRead);
            final long _tmpMLastReadTime;
            _tmpMLastReadTime = _cursor.getLong(_cursorIndexOfMLastReadTime);
            _item.setMLastReadTime(_tmpMLastReadTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled statement is returned, and both happen even if
          // mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // The list is empty because the boolean conversion is done inline and the other columns are
  // plain longs.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
