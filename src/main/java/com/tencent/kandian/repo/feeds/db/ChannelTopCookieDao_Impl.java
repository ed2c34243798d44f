/*
 * Keeps one nullable byte blob per channel id in the ChannelTopCookie table, using suspend-style
 * Room calls. insert replaces any existing row for the same key, so it also acts as an upsert.
 * delete and update locate rows by mChannelID. Each write call applies its whole array in a single
 * transaction. getAll reads every row back into new entities, keeping a NULL blob as a null array.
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

import com.tencent.kandian.repo.feeds.entity.ChannelTopCookie;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelTopCookieDao_Impl implements ChannelTopCookieDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChannelTopCookie> __insertionAdapterOfChannelTopCookie;

  private final EntityDeletionOrUpdateAdapter<ChannelTopCookie> __deletionAdapterOfChannelTopCookie;

  private final EntityDeletionOrUpdateAdapter<ChannelTopCookie> __updateAdapterOfChannelTopCookie;

  public ChannelTopCookieDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE turns a key clash into a replacement. Inserting a cookie for a channel that
    // already has a row overwrites the old blob instead of failing.
    this.__insertionAdapterOfChannelTopCookie = new EntityInsertionAdapter<ChannelTopCookie>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ChannelTopCookie` (`mChannelID`,`mSetTopCookie`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelTopCookie value) {
        stmt.bindLong(1, value.getMChannelID());
        // A null cookie is stored as SQL NULL. Any array, even an empty one, is stored through
        // bindBlob.
        if (value.getMSetTopCookie() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindBlob(2, value.getMSetTopCookie());
        }
      }
    };
    // Only mChannelID is bound, so the blob in the passed entity does not affect which row is
    // removed.
    this.__deletionAdapterOfChannelTopCookie = new EntityDeletionOrUpdateAdapter<ChannelTopCookie>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ChannelTopCookie` WHERE `mChannelID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelTopCookie value) {
        stmt.bindLong(1, value.getMChannelID());
      }
    };
    // mChannelID fills both placeholder 1 and placeholder 3, so the update replaces the blob of an
    // existing channel row and cannot move it to another id. OR ABORT makes a constraint violation
    // throw instead of being skipped.
    this.__updateAdapterOfChannelTopCookie = new EntityDeletionOrUpdateAdapter<ChannelTopCookie>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ChannelTopCookie` SET `mChannelID` = ?,`mSetTopCookie` = ? WHERE `mChannelID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelTopCookie value) {
        stmt.bindLong(1, value.getMChannelID());
        if (value.getMSetTopCookie() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindBlob(2, value.getMSetTopCookie());
        }
        stmt.bindLong(3, value.getMChannelID());
      }
    };
  }

  @Override
  public Object insert(final ChannelTopCookie[] channelTopCookie,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // One transaction covers the whole array. If any element throws, endTransaction in
          // finally rolls back and nothing from this call is kept.
          __insertionAdapterOfChannelTopCookie.insert(channelTopCookie);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final ChannelTopCookie[] channelTopCookie,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded. A channel with no stored row is passed over
          // without error.
          __deletionAdapterOfChannelTopCookie.handleMultiple(channelTopCookie);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final ChannelTopCookie[] channelTopCookie,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A channel with no existing row matches nothing and gets no row, so new cookies must go
          // through insert. An abort on any element rolls back the earlier ones too.
          __updateAdapterOfChannelTopCookie.handleMultiple(channelTopCookie);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(Continuation<? super List<ChannelTopCookie>> continuation) {
    final String _sql = "SELECT * FROM ChannelTopCookie";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A read outside any transaction. The zero-argument pooled statement must be released once,
    // which the finally block does.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChannelTopCookie>>() {
      @Override
      public List<ChannelTopCookie> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMChannelID = CursorUtil.getColumnIndexOrThrow(_cursor, "mChannelID");
          final int _cursorIndexOfMSetTopCookie = CursorUtil.getColumnIndexOrThrow(_cursor, "mSetTopCookie");
          final List<ChannelTopCookie> _result = new ArrayList<ChannelTopCookie>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChannelTopCookie _item;
            _item = new ChannelTopCookie();
            final int _tmpMChannelID;
            // The id is read with getInt because setMChannelID takes an int. It is written with
            // bindLong, which accepts the value widened to long.
            _tmpMChannelID = _cursor.getInt(_cursorIndexOfMChannelID);
            _item.setMChannelID(_tmpMChannelID);
            final byte[] _tmpMSetTopCookie;
            // A NULL column becomes a null cookie rather than an empty array, which keeps an
            // absent cookie distinct from a stored one.
            if (_cursor.isNull(_cursorIndexOfMSetTopCookie)) {
              _tmpMSetTopCookie = null;
            } else {
              _tmpMSetTopCookie = _cursor.getBlob(_cursorIndexOfMSetTopCookie);
            }
            _item.setMSetTopCookie(_tmpMSetTopCookie);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cleanup runs even if mapping throws. The cursor is closed before its statement goes
          // back to Room's pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // The list is empty because byte[] maps straight to a BLOB column and the id is a plain integer,
  // so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
