/*
 * Implements three suspend DAO operations over Room. insert writes an array of UserInfo in one
 * transaction through an INSERT OR REPLACE statement. getAll and loadByUins run SELECT queries and
 * map each cursor row to a UserInfo the same way. Each method hands a Callable to
 * CoroutinesRoom.execute, which runs it and resumes the continuation with the result; the Object
 * return follows the Kotlin suspend calling convention. The column list, the bind positions and
 * the cursor lookups must all stay in step with the UserInfo fields.
 */
package com.tencent.kandian.biz.account.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to the UserInfo table of the app database (AppDatabase_Impl.userInfoDao), in the
 * form Room generates for UserInfoDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDao_Impl implements UserInfoDao {
  // The database handle used by every operation for transactions and queries.
  private final RoomDatabase __db;

  // Built once and reused for every insert. createQuery supplies the SQL, and bind fills its
  // placeholders for each entity.
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  public UserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that breaks one of the table's unique constraints replace the
        // stored one instead of failing the insert. The twelve columns match placeholders 1 to 12
        // in bind below, so the two orders must agree.
        return "INSERT OR REPLACE INTO `UserInfo` (`uin`,`faceFlag`,`nick`,`headUrl`,`authorizeDesc`,`faceUrl`,`enableLiked`,`enableCollection`,`activeLevel`,`activeLevelIcon`,`headDecorationIconUrl`,`youngMode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // Primitive fields are bound directly. Each nullable string goes through bindNull, since
        // Android's bindString rejects null.
        stmt.bindLong(1, value.getUin());
        stmt.bindLong(2, value.getFaceFlag());
        if (value.getNick() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNick());
        }
        if (value.getHeadUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHeadUrl());
        }
        if (value.getAuthorizeDesc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAuthorizeDesc());
        }
        if (value.getFaceUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFaceUrl());
        }
        // SQLite has no boolean type, so flags are stored as 1 or 0 and read back as non-zero
        // meaning true.
        stmt.bindLong(7, value.getEnableLiked() ? 1 : 0);
        stmt.bindLong(8, value.getEnableCollection() ? 1 : 0);
        stmt.bindLong(9, value.getActiveLevel());
        if (value.getActiveLevelIcon() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getActiveLevelIcon());
        }
        if (value.getHeadDecorationIconUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHeadDecorationIconUrl());
        }
        stmt.bindLong(12, value.getYoungMode() ? 1 : 0);
      }
    };
  }

  @Override
  public Object insert(final UserInfo[] user, Continuation<? super Unit> continuation) {
    // true runs the work as a write transaction. Either the whole array is saved or, if any row
    // throws, none is.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserInfo.insert(user);
          // Marking success before endTransaction is what commits. An exception skips this line,
          // so the finally block rolls the transaction back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(Continuation<? super List<UserInfo>> continuation) {
    final String _sql = "SELECT * FROM UserInfo";
    // Room pools statements by argument count; this query takes none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets the running query be cancelled when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserInfo>>() {
      @Override
      public List<UserInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop. A missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfUin = CursorUtil.getColumnIndexOrThrow(_cursor, "uin");
          final int _cursorIndexOfFaceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "faceFlag");
          final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
          final int _cursorIndexOfHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headUrl");
          final int _cursorIndexOfAuthorizeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "authorizeDesc");
          final int _cursorIndexOfFaceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "faceUrl");
          final int _cursorIndexOfEnableLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "enableLiked");
          final int _cursorIndexOfEnableCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "enableCollection");
          final int _cursorIndexOfActiveLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "activeLevel");
          final int _cursorIndexOfActiveLevelIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "activeLevelIcon");
          final int _cursorIndexOfHeadDecorationIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headDecorationIconUrl");
          final int _cursorIndexOfYoungMode = CursorUtil.getColumnIndexOrThrow(_cursor, "youngMode");
          // Sized to the row count so the list doesn't grow while rows are added.
          final List<UserInfo> _result = new ArrayList<UserInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The first five columns go through the constructor and the rest through setters. A
            // row with activeLevel 3 and youngMode 0 becomes a UserInfo with activeLevel 3 and
            // youngMode false.
            final UserInfo _item = new UserInfo(_cursor.getLong(_cursorIndexOfUin), _cursor.getInt(_cursorIndexOfFaceFlag), _cursor.getString(_cursorIndexOfNick), _cursor.getString(_cursorIndexOfHeadUrl), _cursor.isNull(_cursorIndexOfAuthorizeDesc) ? null : _cursor.getString(_cursorIndexOfAuthorizeDesc));
            _item.setFaceUrl(_cursor.getString(_cursorIndexOfFaceUrl));
            _item.setEnableLiked(_cursor.getInt(_cursorIndexOfEnableLiked) != 0);
            _item.setEnableCollection(_cursor.getInt(_cursorIndexOfEnableCollection) != 0);
            _item.setActiveLevel(_cursor.getInt(_cursorIndexOfActiveLevel));
            _item.setActiveLevelIcon(_cursor.getString(_cursorIndexOfActiveLevelIcon));
            _item.setHeadDecorationIconUrl(_cursor.isNull(_cursorIndexOfHeadDecorationIconUrl) ? null : _cursor.getString(_cursorIndexOfHeadDecorationIconUrl));
            _item.setYoungMode(_cursor.getInt(_cursorIndexOfYoungMode) != 0);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when mapping throws, closing the cursor and returning the statement to
          // Room's pool; it must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // One row comes back per stored match, not per requested uin, and without ORDER BY the rows need
  // not follow the input order.
  @Override
  public Object loadByUins(final List<Long> uin, Continuation<? super List<UserInfo>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM UserInfo WHERE uin IN (");
    final int _inputSize = uin.size();
    // Writes one placeholder per uin, so three uins give "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Acquired with the input size so the pooled statement has a slot for every placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    // Bind positions are 1-based and follow the list order. A null uin is bound as NULL, which
    // SQL's IN never matches.
    int _argIndex = 1;
    for (Long _item : uin) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The SQL is built and bound at call time, and only the query and row mapping run inside
    // execute.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserInfo>>() {
      @Override
      public List<UserInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUin = CursorUtil.getColumnIndexOrThrow(_cursor, "uin");
          final int _cursorIndexOfFaceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "faceFlag");
          final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
          final int _cursorIndexOfHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headUrl");
          final int _cursorIndexOfAuthorizeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "authorizeDesc");
          final int _cursorIndexOfFaceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "faceUrl");
          final int _cursorIndexOfEnableLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "enableLiked");
          final int _cursorIndexOfEnableCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "enableCollection");
          final int _cursorIndexOfActiveLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "activeLevel");
          final int _cursorIndexOfActiveLevelIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "activeLevelIcon");
          final int _cursorIndexOfHeadDecorationIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headDecorationIconUrl");
          final int _cursorIndexOfYoungMode = CursorUtil.getColumnIndexOrThrow(_cursor, "youngMode");
          final List<UserInfo> _result = new ArrayList<UserInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserInfo _item = new UserInfo(_cursor.getLong(_cursorIndexOfUin), _cursor.getInt(_cursorIndexOfFaceFlag), _cursor.getString(_cursorIndexOfNick), _cursor.getString(_cursorIndexOfHeadUrl), _cursor.isNull(_cursorIndexOfAuthorizeDesc) ? null : _cursor.getString(_cursorIndexOfAuthorizeDesc));
            _item.setFaceUrl(_cursor.getString(_cursorIndexOfFaceUrl));
            _item.setEnableLiked(_cursor.getInt(_cursorIndexOfEnableLiked) != 0);
            _item.setEnableCollection(_cursor.getInt(_cursorIndexOfEnableCollection) != 0);
            _item.setActiveLevel(_cursor.getInt(_cursorIndexOfActiveLevel));
            _item.setActiveLevelIcon(_cursor.getString(_cursorIndexOfActiveLevelIcon));
            _item.setHeadDecorationIconUrl(_cursor.isNull(_cursorIndexOfHeadDecorationIconUrl) ? null : _cursor.getString(_cursorIndexOfHeadDecorationIconUrl));
            _item.setYoungMode(_cursor.getInt(_cursorIndexOfYoungMode) != 0);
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

  // Returns no type converters, because every column maps directly to a long, int, boolean or
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
