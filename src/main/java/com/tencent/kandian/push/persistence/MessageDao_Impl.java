/*
 * Carries out the push-message DAO on message_table through the given database. Insert, update and
 * delete each run as a suspending call in their own write transaction through
 * CoroutinesRoom.execute, and getMessage is a one-shot suspending lookup. getAllMessages is a Flow
 * that reruns its query whenever the invalidation tracker reports a change to message_table. The
 * writes share bindMessage for the 17 column values, and the reads share readMessage to build a
 * Message from a cursor row.
 */
package com.tencent.kandian.push.persistence;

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

import com.tencent.kandian.push.models.Message;

import java.lang.Integer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room access to message_table of the push database (PushDatabase_Impl.messageDao), in the form
 * Room generates for MessageDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  // The database whose transactions, queries and invalidation tracker every method here uses.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;

  private final EntityDeletionOrUpdateAdapter<Message> __deletionAdapterOfMessage;

  private final EntityDeletionOrUpdateAdapter<Message> __updateAdapterOfMessage;

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next AUTOINCREMENT id;
        // e.g. a Message with id 0 gets a fresh row id, while id 5 is inserted as 5. With OR
        // IGNORE, an insert that would break the primary key or a NOT NULL constraint does nothing
        // and raises no error.
        return "INSERT OR IGNORE INTO `message_table` (`id`,`msgId`,`type`,`notificationId`,`notificationActionType`,`pushChannel`,`title`,`content`,`customContent`,`activity`,`templateId`,`imageUrl`,`traceId`,`kid`,`uin`,`isClick`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        bindMessage(stmt, value);
      }
    };
    this.__deletionAdapterOfMessage = new EntityDeletionOrUpdateAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `message_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // Only the id is bound: the row is deleted by primary key, whatever the other fields hold.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMessage = new EntityDeletionOrUpdateAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation stops the statement with an error and undoes only
        // that statement's change.
        return "UPDATE OR ABORT `message_table` SET `id` = ?,`msgId` = ?,`type` = ?,`notificationId` = ?,`notificationActionType` = ?,`pushChannel` = ?,`title` = ?,`content` = ?,`customContent` = ?,`activity` = ?,`templateId` = ?,`imageUrl` = ?,`traceId` = ?,`kid` = ?,`uin` = ?,`isClick` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        bindMessage(stmt, value);
        // Parameter 18 is the WHERE id, since bindMessage fills 1 to 17. The id is therefore bound
        // twice: once as the new value and once to find the row.
        stmt.bindLong(18, value.getId());
      }
    };
  }

  // A null string is bound as SQL NULL, which the nullable TEXT columns accept.
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // The parameter order must follow the column lists of both the INSERT and the UPDATE statements;
  // moving one entry shifts every later value into the wrong column.
  private static void bindMessage(SupportSQLiteStatement stmt, Message value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getMsgId());
    stmt.bindLong(3, value.getType());
    stmt.bindLong(4, value.getNotificationId());
    stmt.bindLong(5, value.getNotificationActionType());
    stmt.bindLong(6, value.getPushChannel());
    bindString(stmt, 7, value.getTitle());
    bindString(stmt, 8, value.getContent());
    bindString(stmt, 9, value.getCustomContent());
    bindString(stmt, 10, value.getActivity());
    bindString(stmt, 11, value.getTemplateId());
    bindString(stmt, 12, value.getImageUrl());
    bindString(stmt, 13, value.getTraceId());
    bindString(stmt, 14, value.getKid());
    bindString(stmt, 15, value.getUin());
    // isClick is bound as a number into a NOT NULL column whose default is 0.
    stmt.bindLong(16, value.isClick());
    bindString(stmt, 17, value.getTimestamp());
  }

  @Override
  public Object insertMessage(final Message m, Continuation<? super Unit> continuation) {
    // true runs the work in Room's transaction context; the explicit begin and end below wrap the
    // single insert. An ignored insert still returns normally.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessage.insert(m);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateMessage(final Message m, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed: 0 when no row has m's id, otherwise 1,
          // since id is the primary key.
          _total += __updateAdapterOfMessage.handle(m);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Message m, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Returns 0 when no row had m's id, otherwise 1.
          _total += __deletionAdapterOfMessage.handle(m);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<Message>> getAllMessages() {
    // timestamp is a TEXT column, so rows are ordered by string comparison; rows with a NULL
    // timestamp come last in this descending order.
    final String _sql = "SELECT * FROM message_table ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means no transaction. The array names the table whose changes rerun call() and emit a
    // new list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"message_table"}, new Callable<List<Message>>() {
      @Override
      public List<Message> call() throws Exception {
        // Runs on every emission with the same statement, which is released only when the Callable
        // is finalized.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(readMessage(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getMessage(final String msgId, Continuation<? super Message> continuation) {
    // Only the first matching row is returned; when no row matches, the result is null.
    final String _sql = "SELECT * FROM message_table WHERE msgId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null msgId is bound as NULL, and msgId=NULL matches no row, so the result is then null.
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
    // Lets cancelling the coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Message>() {
      @Override
      public Message call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Message _result;
          if(_cursor.moveToFirst()) {
            _result = readMessage(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after its single use, unlike the statement of the Flow.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Room builds the row through the constructor with the column fields (the no-argument one is
  // @Ignore), then sets id, which that constructor leaves out.
  private static Message readMessage(Cursor _cursor) {
    // Indices are looked up by name, so the column order of SELECT * doesn't matter; a missing
    // column throws.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
    final int _cursorIndexOfNotificationActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationActionType");
    final int _cursorIndexOfPushChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "pushChannel");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
    final int _cursorIndexOfCustomContent = CursorUtil.getColumnIndexOrThrow(_cursor, "customContent");
    final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
    final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
    final int _cursorIndexOfTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "traceId");
    final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
    final int _cursorIndexOfUin = CursorUtil.getColumnIndexOrThrow(_cursor, "uin");
    final int _cursorIndexOfIsClick = CursorUtil.getColumnIndexOrThrow(_cursor, "isClick");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    // Values are passed by position in this order, which differs from the column order (traceId
    // follows title); any change to Message's constructor parameters must be mirrored here.
    final Message _item = new Message(_cursor.getLong(_cursorIndexOfMsgId), _cursor.getInt(_cursorIndexOfType),
        _cursor.getInt(_cursorIndexOfNotificationId), _cursor.getInt(_cursorIndexOfNotificationActionType),
        _cursor.getInt(_cursorIndexOfPushChannel),
        _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle),
        _cursor.isNull(_cursorIndexOfTraceId) ? null : _cursor.getString(_cursorIndexOfTraceId),
        _cursor.isNull(_cursorIndexOfActivity) ? null : _cursor.getString(_cursorIndexOfActivity),
        _cursor.isNull(_cursorIndexOfTemplateId) ? null : _cursor.getString(_cursorIndexOfTemplateId),
        _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl),
        _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent),
        _cursor.getInt(_cursorIndexOfIsClick),
        _cursor.isNull(_cursorIndexOfCustomContent) ? null : _cursor.getString(_cursorIndexOfCustomContent),
        _cursor.isNull(_cursorIndexOfKid) ? null : _cursor.getString(_cursorIndexOfKid),
        _cursor.isNull(_cursorIndexOfUin) ? null : _cursor.getString(_cursorIndexOfUin),
        _cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp));
    _item.setId(_cursor.getInt(_cursorIndexOfId));
    return _item;
  }

  // Empty: no column here needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
