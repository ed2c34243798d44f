/*
 * Stores and reads resource download records in the SQLite table `download` through Room. The
 * constructor builds three statement adapters on one RoomDatabase: an upsert that writes all nine
 * columns, a delete matched on URL plus version, and a delete matched on URL alone. Each write
 * method runs its adapter inside its own transaction. Each read method binds its arguments into a
 * pooled RoomSQLiteQuery, rebuilds ResourceDownloadEntity objects column by column from the
 * cursor, and closes the cursor and releases the statement in a finally block. One
 * MapTypeConverter turns the map column into text on write and back into a map on read.
 */
package com.tencent.videocut.resource;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tencent.videocut.entity.ResDownloadUrl;
import com.tencent.videocut.entity.ResourceDownloadEntity;
import com.tencent.videocut.resource.converter.MapTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ResourceDownloadDao_Impl implements ResourceDownloadDao {
  /**
   * Database that every adapter and query runs against; each method first asserts it is not inside
   * a suspending transaction before touching it.
   */
  private final RoomDatabase __db;

  /**
   * Upsert adapter: because the SQL is INSERT OR REPLACE, a row that would clash with an existing
   * row on a key or unique constraint replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<ResourceDownloadEntity> __insertionAdapterOfResourceDownloadEntity;

  /**
   * Removes only the row whose URL and version both match the entity, so other versions of the
   * same URL stay stored.
   */
  private final EntityDeletionOrUpdateAdapter<ResourceDownloadEntity> __deletionAdapterOfResourceDownloadEntity;

  /**
   * Removes every row with the given URL whatever its version, since only the URL goes into the
   * WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<ResDownloadUrl> __deletionAdapterOfResDownloadUrl;

  /**
   * Shared by the insert binding and all three readers, so the text written for
   * relativeDownloadMap is parsed back by the same converter.
   */
  private final MapTypeConverter __mapTypeConverter = new MapTypeConverter();

  public ResourceDownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResourceDownloadEntity = new EntityInsertionAdapter<ResourceDownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indexes 1 to 9 used in bind below; a column
        // added or moved must change both together.
        return "INSERT OR REPLACE INTO `download` (`resDownloadUrl`,`lastModified`,`unzipLastModified`,`filePath`,`unzipPath`,`downloadStatus`,`relativeDownloadMap`,`isAllRelativeDownloadSuccess`,`version`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResourceDownloadEntity value) {
        // Nullable strings are bound as SQL NULL explicitly; the long and int fields below are
        // primitives and are bound directly.
        if (value.getResDownloadUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getResDownloadUrl());
        }
        stmt.bindLong(2, value.getLastModified());
        stmt.bindLong(3, value.getUnzipLastModified());
        if (value.getFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilePath());
        }
        if (value.getUnzipPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUnzipPath());
        }
        stmt.bindLong(6, value.getDownloadStatus());
        final String _tmp;
        // The map is stored as a single text value; if the converter yields null for it, the
        // column gets NULL.
        _tmp = __mapTypeConverter.fromStrMap(value.getRelativeDownloadMap());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final int _tmp_1;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; readers turn any nonzero
        // value back into true.
        _tmp_1 = value.isAllRelativeDownloadSuccess() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        stmt.bindLong(9, value.getVersion());
      }
    };
    this.__deletionAdapterOfResourceDownloadEntity = new EntityDeletionOrUpdateAdapter<ResourceDownloadEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `download` WHERE `resDownloadUrl` = ? AND `version` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResourceDownloadEntity value) {
        if (value.getResDownloadUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getResDownloadUrl());
        }
        // The version is bound as a long; an entity whose version differs from the stored row's
        // matches nothing and deletes nothing.
        stmt.bindLong(2, value.getVersion());
      }
    };
    this.__deletionAdapterOfResDownloadUrl = new EntityDeletionOrUpdateAdapter<ResDownloadUrl>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `download` WHERE `resDownloadUrl` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResDownloadUrl value) {
        // Only the URL of the ResDownloadUrl is read, so all versions stored under it are deleted.
        if (value.getResDownloadUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getResDownloadUrl());
        }
      }
    };
  }

  @Override
  public void insert(final ResourceDownloadEntity resourceDownloadEntity) {
    // The upsert runs inside a transaction; setTransactionSuccessful must come before
    // endTransaction, otherwise endTransaction rolls the write back. If the insert throws, the
    // finally block ends the transaction without that mark, so nothing is kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfResourceDownloadEntity.insert(resourceDownloadEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ResourceDownloadEntity resourceDownloadEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows it removed, but this method drops that count; a missing row
      // is not an error.
      __deletionAdapterOfResourceDownloadEntity.handle(resourceDownloadEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByUrl(final ResDownloadUrl resource) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed; for example, a URL stored under versions 1 and 2 gives
      // 2, and an unknown URL gives 0. The count is taken before the finally block commits.
      int _total = 0;
      _total += __deletionAdapterOfResDownloadUrl.handle(resource);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ResourceDownloadEntity queryDownloadByUrl(final String url, final int version) {
    // URL is bound at index 1 and version at index 2. A null URL binds NULL, and in SQL `= NULL`
    // is never true, so a null URL always yields null.
    final String _sql = "SELECT * FROM download WHERE resDownloadUrl = ? AND version = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, version);
    __db.assertNotSuspendingTransaction();
    // The read runs without an explicit transaction; the finally block below guarantees the cursor
    // and statement are freed even if mapping a row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query; a missing column throws here rather
      // than yielding wrong data later.
      final int _cursorIndexOfResDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resDownloadUrl");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfUnzipLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "unzipLastModified");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfUnzipPath = CursorUtil.getColumnIndexOrThrow(_cursor, "unzipPath");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfRelativeDownloadMap = CursorUtil.getColumnIndexOrThrow(_cursor, "relativeDownloadMap");
      final int _cursorIndexOfIsAllRelativeDownloadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllRelativeDownloadSuccess");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final ResourceDownloadEntity _result;
      // Only the first matching row is mapped; an empty result gives null, and any extra rows are
      // ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpResDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfResDownloadUrl)) {
          _tmpResDownloadUrl = null;
        } else {
          _tmpResDownloadUrl = _cursor.getString(_cursorIndexOfResDownloadUrl);
        }
        final long _tmpLastModified;
        _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        final long _tmpUnzipLastModified;
        _tmpUnzipLastModified = _cursor.getLong(_cursorIndexOfUnzipLastModified);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpUnzipPath;
        if (_cursor.isNull(_cursorIndexOfUnzipPath)) {
          _tmpUnzipPath = null;
        } else {
          _tmpUnzipPath = _cursor.getString(_cursorIndexOfUnzipPath);
        }
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        final Map<String, String> _tmpRelativeDownloadMap;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRelativeDownloadMap)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRelativeDownloadMap);
        }
        // The converter receives null when the column is NULL; what it returns then is decided by
        // MapTypeConverter.
        _tmpRelativeDownloadMap = __mapTypeConverter.toStrMap(_tmp);
        final boolean _tmpIsAllRelativeDownloadSuccess;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAllRelativeDownloadSuccess);
        // Any nonzero stored value reads as true, e.g. 1 gives true and 0 gives false.
        _tmpIsAllRelativeDownloadSuccess = _tmp_1 != 0;
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _result = new ResourceDownloadEntity(_tmpResDownloadUrl,_tmpLastModified,_tmpUnzipLastModified,_tmpFilePath,_tmpUnzipPath,_tmpDownloadStatus,_tmpRelativeDownloadMap,_tmpIsAllRelativeDownloadSuccess,_tmpVersion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool; the statement must not be
      // used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ResourceDownloadEntity> queryDownloadByUrls(final List<String> urlList) {
    // The IN list is built at call time because its placeholder count depends on the list size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM download WHERE resDownloadUrl IN (");
    // The list must not be null, since its size is read directly. An empty list produces `IN ()`,
    // which SQLite accepts and which matches no rows.
    final int _inputSize = urlList.size();
    // Appends one comma-separated placeholder per URL; for example, 3 URLs give `IN (?,?,?)` and
    // an argument count of 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : urlList) {
      // A null entry binds NULL, which equals no stored URL, so it matches nothing. Duplicate URLs
      // do not duplicate rows, because IN only tests membership.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfResDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resDownloadUrl");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfUnzipLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "unzipLastModified");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfUnzipPath = CursorUtil.getColumnIndexOrThrow(_cursor, "unzipPath");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfRelativeDownloadMap = CursorUtil.getColumnIndexOrThrow(_cursor, "relativeDownloadMap");
      final int _cursorIndexOfIsAllRelativeDownloadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllRelativeDownloadSuccess");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // The list is presized to the row count. With no ORDER BY, rows come in whatever order
      // SQLite returns them, not the order of urlList.
      final List<ResourceDownloadEntity> _result = new ArrayList<ResourceDownloadEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so this loop visits every row and an empty result
      // leaves the list empty.
      while(_cursor.moveToNext()) {
        final ResourceDownloadEntity _item_1;
        final String _tmpResDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfResDownloadUrl)) {
          _tmpResDownloadUrl = null;
        } else {
          _tmpResDownloadUrl = _cursor.getString(_cursorIndexOfResDownloadUrl);
        }
        final long _tmpLastModified;
        _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        final long _tmpUnzipLastModified;
        _tmpUnzipLastModified = _cursor.getLong(_cursorIndexOfUnzipLastModified);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpUnzipPath;
        if (_cursor.isNull(_cursorIndexOfUnzipPath)) {
          _tmpUnzipPath = null;
        } else {
          _tmpUnzipPath = _cursor.getString(_cursorIndexOfUnzipPath);
        }
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        final Map<String, String> _tmpRelativeDownloadMap;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRelativeDownloadMap)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRelativeDownloadMap);
        }
        _tmpRelativeDownloadMap = __mapTypeConverter.toStrMap(_tmp);
        final boolean _tmpIsAllRelativeDownloadSuccess;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAllRelativeDownloadSuccess);
        _tmpIsAllRelativeDownloadSuccess = _tmp_1 != 0;
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _item_1 = new ResourceDownloadEntity(_tmpResDownloadUrl,_tmpLastModified,_tmpUnzipLastModified,_tmpFilePath,_tmpUnzipPath,_tmpDownloadStatus,_tmpRelativeDownloadMap,_tmpIsAllRelativeDownloadSuccess,_tmpVersion);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ResourceDownloadEntity queryDownloadOnlyUrl(final String url) {
    // Matches on URL alone, ignoring version.
    final String _sql = "SELECT * FROM download WHERE resDownloadUrl = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfResDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resDownloadUrl");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfUnzipLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "unzipLastModified");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfUnzipPath = CursorUtil.getColumnIndexOrThrow(_cursor, "unzipPath");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfRelativeDownloadMap = CursorUtil.getColumnIndexOrThrow(_cursor, "relativeDownloadMap");
      final int _cursorIndexOfIsAllRelativeDownloadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllRelativeDownloadSuccess");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final ResourceDownloadEntity _result;
      // If several versions share the URL, only the first row is mapped, and with no ORDER BY
      // which version comes first is not fixed.
      if(_cursor.moveToFirst()) {
        final String _tmpResDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfResDownloadUrl)) {
          _tmpResDownloadUrl = null;
        } else {
          _tmpResDownloadUrl = _cursor.getString(_cursorIndexOfResDownloadUrl);
        }
        final long _tmpLastModified;
        _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        final long _tmpUnzipLastModified;
        _tmpUnzipLastModified = _cursor.getLong(_cursorIndexOfUnzipLastModified);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpUnzipPath;
        if (_cursor.isNull(_cursorIndexOfUnzipPath)) {
          _tmpUnzipPath = null;
        } else {
          _tmpUnzipPath = _cursor.getString(_cursorIndexOfUnzipPath);
        }
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        final Map<String, String> _tmpRelativeDownloadMap;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRelativeDownloadMap)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRelativeDownloadMap);
        }
        _tmpRelativeDownloadMap = __mapTypeConverter.toStrMap(_tmp);
        final boolean _tmpIsAllRelativeDownloadSuccess;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAllRelativeDownloadSuccess);
        _tmpIsAllRelativeDownloadSuccess = _tmp_1 != 0;
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _result = new ResourceDownloadEntity(_tmpResDownloadUrl,_tmpLastModified,_tmpUnzipLastModified,_tmpFilePath,_tmpUnzipPath,_tmpDownloadStatus,_tmpRelativeDownloadMap,_tmpIsAllRelativeDownloadSuccess,_tmpVersion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Same cleanup order as the other readers: close the cursor, then return the statement to
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
