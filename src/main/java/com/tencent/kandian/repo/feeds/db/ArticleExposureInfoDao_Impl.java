/*
 * Stores ArticleExposureInfo rows in a Room database and reads them back, running every operation
 * through CoroutinesRoom.execute so callers suspend instead of blocking. The constructor builds
 * three statement adapters over the shared RoomDatabase: insert-or-replace, delete by rowkey, and
 * update by rowkey. insert, delete and update each wrap one adapter call in its own transaction,
 * so a batch is written all-or-nothing. getAll and getArticleInfoList take a pooled query, map
 * each cursor row onto a new entity field by field, and release the cursor and query in a finally
 * block.
 */
package com.tencent.kandian.repo.feeds.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tencent.kandian.repo.feeds.entity.ArticleExposureInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticleExposureInfoDao_Impl implements ArticleExposureInfoDao {
  // The one database that all three adapters and both read queries run against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ArticleExposureInfo> __insertionAdapterOfArticleExposureInfo;

  private final EntityDeletionOrUpdateAdapter<ArticleExposureInfo> __deletionAdapterOfArticleExposureInfo;

  private final EntityDeletionOrUpdateAdapter<ArticleExposureInfo> __updateAdapterOfArticleExposureInfo;

  public ArticleExposureInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that clashes on a uniqueness constraint is replaced instead of
    // raising an error. Re-inserting an exposure whose key already exists therefore overwrites the
    // stored row. The delete and update statements treat rowkey as that key.
    this.__insertionAdapterOfArticleExposureInfo = new EntityInsertionAdapter<ArticleExposureInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ArticleExposureInfo` (`channelID`,`exposureTime`,`rowkey`,`articleID`,`feedsType`,`algorithmID`,`title`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleExposureInfo value) {
        // Placeholder numbers follow the column list in createQuery: 1 channelID, 2 exposureTime,
        // 3 rowkey, 4 articleID, 5 feedsType, 6 algorithmID, 7 title. Reordering one side without
        // the other stores values in the wrong columns without any error.
        stmt.bindLong(1, value.getChannelID());
        stmt.bindLong(2, value.getExposureTime());
        // Only the two text fields can be absent. A null is bound as SQL NULL, while the numeric
        // fields are always bound as values.
        if (value.getRowkey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRowkey());
        }
        stmt.bindLong(4, value.getArticleID());
        stmt.bindLong(5, value.getFeedsType());
        stmt.bindLong(6, value.getAlgorithmID());
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
      }
    };
    // Deletes match on rowkey alone, so the other fields of the passed entity play no part. An
    // entity whose rowkey is null binds NULL, and because `rowkey = NULL` is never true in SQL it
    // deletes nothing.
    this.__deletionAdapterOfArticleExposureInfo = new EntityDeletionOrUpdateAdapter<ArticleExposureInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ArticleExposureInfo` WHERE `rowkey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleExposureInfo value) {
        if (value.getRowkey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRowkey());
        }
      }
    };
    // The entity's own rowkey is bound both as the new value (3) and as the WHERE key (8), so this
    // update can never change a row's rowkey. It only rewrites the other columns of the row that
    // already has that key. OR ABORT makes a constraint violation throw instead of being skipped.
    this.__updateAdapterOfArticleExposureInfo = new EntityDeletionOrUpdateAdapter<ArticleExposureInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ArticleExposureInfo` SET `channelID` = ?,`exposureTime` = ?,`rowkey` = ?,`articleID` = ?,`feedsType` = ?,`algorithmID` = ?,`title` = ? WHERE `rowkey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleExposureInfo value) {
        stmt.bindLong(1, value.getChannelID());
        stmt.bindLong(2, value.getExposureTime());
        if (value.getRowkey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRowkey());
        }
        stmt.bindLong(4, value.getArticleID());
        stmt.bindLong(5, value.getFeedsType());
        stmt.bindLong(6, value.getAlgorithmID());
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getRowkey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRowkey());
        }
      }
    };
  }

  // The true flag tells CoroutinesRoom that the block runs in a transaction. The caller stays
  // suspended until the whole array has been written.
  @Override
  public Object insert(final ArticleExposureInfo[] articleInfo,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls back. None of the array is kept in that case. An empty array just commits an empty
        // transaction.
        __db.beginTransaction();
        try {
          __insertionAdapterOfArticleExposureInfo.insert(articleInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final ArticleExposureInfo[] articleInfo,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per element. The affected-row count it returns is
          // discarded, so an element that matches no row is passed over without any signal to the
          // caller.
          __deletionAdapterOfArticleExposureInfo.handleMultiple(articleInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final ArticleExposureInfo[] articleInfo,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Elements whose rowkey matches no row are skipped without error, so update cannot
          // create rows; use insert for that. An ABORT on any element throws out of call(), which
          // undoes the earlier elements as well.
          __updateAdapterOfArticleExposureInfo.handleMultiple(articleInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // A plain read, so the false flag runs it outside a transaction. The statement is taken from
  // Room's pool with zero arguments and must be released exactly once, which the finally block
  // below does.
  @Override
  public Object getAll(Continuation<? super List<ArticleExposureInfo>> continuation) {
    final String _sql = "SELECT * FROM ArticleExposureInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArticleExposureInfo>>() {
      @Override
      public List<ArticleExposureInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws if a column is missing, so a schema lacking any of these columns fails the
          // whole call rather than returning partly filled items.
          final int _cursorIndexOfChannelID = CursorUtil.getColumnIndexOrThrow(_cursor, "channelID");
          final int _cursorIndexOfExposureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "exposureTime");
          final int _cursorIndexOfRowkey = CursorUtil.getColumnIndexOrThrow(_cursor, "rowkey");
          final int _cursorIndexOfArticleID = CursorUtil.getColumnIndexOrThrow(_cursor, "articleID");
          final int _cursorIndexOfFeedsType = CursorUtil.getColumnIndexOrThrow(_cursor, "feedsType");
          final int _cursorIndexOfAlgorithmID = CursorUtil.getColumnIndexOrThrow(_cursor, "algorithmID");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          // The list is sized to the row count up front. An empty table yields an empty list,
          // never null.
          final List<ArticleExposureInfo> _result = new ArrayList<ArticleExposureInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ArticleExposureInfo _item;
            _item = new ArticleExposureInfo();
            final long _tmpChannelID;
            _tmpChannelID = _cursor.getLong(_cursorIndexOfChannelID);
            _item.setChannelID(_tmpChannelID);
            final long _tmpExposureTime;
            _tmpExposureTime = _cursor.getLong(_cursorIndexOfExposureTime);
            _item.setExposureTime(_tmpExposureTime);
            final String _tmpRowkey;
            // Only the two text columns are null-checked. The numeric columns are read straight
            // into primitives.
            if (_cursor.isNull(_cursorIndexOfRowkey)) {
              _tmpRowkey = null;
            } else {
              _tmpRowkey = _cursor.getString(_cursorIndexOfRowkey);
            }
            _item.setRowkey(_tmpRowkey);
            final long _tmpArticleID;
            _tmpArticleID = _cursor.getLong(_cursorIndexOfArticleID);
            _item.setArticleID(_tmpArticleID);
            final int _tmpFeedsType;
            // feedsType is read with getInt because setFeedsType takes an int. The other numeric
            // columns are read as long.
            _tmpFeedsType = _cursor.getInt(_cursorIndexOfFeedsType);
            _item.setFeedsType(_tmpFeedsType);
            final long _tmpAlgorithmID;
            _tmpAlgorithmID = _cursor.getLong(_cursorIndexOfAlgorithmID);
            _item.setAlgorithmID(_tmpAlgorithmID);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released even when mapping throws. The
          // statement is released only after the cursor built from it is closed.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns at most limitCount rows, newest exposureTime first. For example, with stored exposure
  // times 100, 300 and 200 and limitCount 2, the result holds the 300 row and then the 200 row. A
  // limitCount of 0 returns an empty list.
  @Override
  public Object getArticleInfoList(final int limitCount,
      Continuation<? super List<ArticleExposureInfo>> continuation) {
    final String _sql = "SELECT * FROM ArticleExposureInfo ORDER BY exposureTime DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound into the pooled statement before the query is dispatched. Index 1 is its
    // only placeholder.
    _statement.bindLong(_argIndex, limitCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArticleExposureInfo>>() {
      @Override
      public List<ArticleExposureInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The row mapping is the same as in getAll. A change to the entity's columns has to be
          // made in both loops.
          final int _cursorIndexOfChannelID = CursorUtil.getColumnIndexOrThrow(_cursor, "channelID");
          final int _cursorIndexOfExposureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "exposureTime");
          final int _cursorIndexOfRowkey = CursorUtil.getColumnIndexOrThrow(_cursor, "rowkey");
          final int _cursorIndexOfArticleID = CursorUtil.getColumnIndexOrThrow(_cursor, "articleID");
          final int _cursorIndexOfFeedsType = CursorUtil.getColumnIndexOrThrow(_cursor, "feedsType");
          final int _cursorIndexOfAlgorithmID = CursorUtil.getColumnIndexOrThrow(_cursor, "algorithmID");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final List<ArticleExposureInfo> _result = new ArrayList<ArticleExposureInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ArticleExposureInfo _item;
            _item = new ArticleExposureInfo();
            final long _tmpChannelID;
            _tmpChannelID = _cursor.getLong(_cursorIndexOfChannelID);
            _item.setChannelID(_tmpChannelID);
            final long _tmpExposureTime;
            _tmpExposureTime = _cursor.getLong(_cursorIndexOfExposureTime);
            _item.setExposureTime(_tmpExposureTime);
            final String _tmpRowkey;
            if (_cursor.isNull(_cursorIndexOfRowkey)) {
              _tmpRowkey = null;
            } else {
              _tmpRowkey = _cursor.getString(_cursorIndexOfRowkey);
            }
            _item.setRowkey(_tmpRowkey);
            final long _tmpArticleID;
            _tmpArticleID = _cursor.getLong(_cursorIndexOfArticleID);
            _item.setArticleID(_tmpArticleID);
            final int _tmpFeedsType;
            _tmpFeedsType = _cursor.getInt(_cursorIndexOfFeedsType);
            _item.setFeedsType(_tmpFeedsType);
            final long _tmpAlgorithmID;
            _tmpAlgorithmID = _cursor.getLong(_cursorIndexOfAlgorithmID);
            _item.setAlgorithmID(_tmpAlgorithmID);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // The list is empty because every column maps directly to a long, int or String and needs no
  // type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
