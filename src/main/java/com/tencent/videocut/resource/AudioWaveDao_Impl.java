/*
 * Room data-access implementation for the audioWave table, where each row holds an audio path, a
 * per-second sample count and the sample data. The sample data is serialised to a string by
 * MapTypeConverter when written and parsed back to a list of floats when read. Inserts replace any
 * row they conflict with, and deletes match on both path and sample count. Every write and the
 * lookup each run in their own transaction, which is ended in a finally block.
 */
package com.tencent.videocut.resource;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tencent.videocut.entity.AudioWaveEntity;
import com.tencent.videocut.resource.converter.MapTypeConverter;

import java.util.List;

public final class AudioWaveDao_Impl implements AudioWaveDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AudioWaveEntity> __insertionAdapterOfAudioWaveEntity;

  /**
   * A single converter instance is shared by the insert binding and the query mapping.
   */
  private final MapTypeConverter __mapTypeConverter = new MapTypeConverter();

  private final EntityDeletionOrUpdateAdapter<AudioWaveEntity> __deletionAdapterOfAudioWaveEntity;

  public AudioWaveDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAudioWaveEntity = new EntityInsertionAdapter<AudioWaveEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `audioWave` (`audioPath`,`perSecondSample`,`data`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AudioWaveEntity value) {
        // A null path is bound as SQL NULL.
        if (value.getAudioPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAudioPath());
        }
        stmt.bindLong(2, value.getPerSecondSample());
        // The float list becomes one string column, and a null conversion result is stored as
        // NULL.
        final String _tmp = __mapTypeConverter.floatsToString(value.getData());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfAudioWaveEntity = new EntityDeletionOrUpdateAdapter<AudioWaveEntity>(__db) {
      @Override
      public String createQuery() {
        // In SQL, `= NULL` is never true, so deleting an entity whose path is null matches no
        // rows.
        return "DELETE FROM `audioWave` WHERE `audioPath` = ? AND `perSecondSample` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AudioWaveEntity value) {
        if (value.getAudioPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAudioPath());
        }
        stmt.bindLong(2, value.getPerSecondSample());
      }
    };
  }

  @Override
  public void delete(final AudioWaveEntity audioWaveEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but that count is discarded.
      __deletionAdapterOfAudioWaveEntity.handle(audioWaveEntity);
      __db.setTransactionSuccessful();
    } finally {
      // If setTransactionSuccessful was not reached, for example because the adapter threw,
      // endTransaction rolls the work back.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final AudioWaveEntity audioWaveEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAudioWaveEntity.insert(audioWaveEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<AudioWaveEntity> audioWaveEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletions share one transaction, so a failure undoes every one of them. An empty list
      // runs no statements and commits nothing.
      __deletionAdapterOfAudioWaveEntity.handleMultiple(audioWaveEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AudioWaveEntity synQueryByPerSecondSample(final String path, final int perSecondSample) {
    final String _sql = "SELECT * FROM audioWave WHERE audioPath = ? AND perSecondSample = ?";
    // The pooled query is acquired with room for two arguments and is given back by release in the
    // inner finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    // SQLite argument indices start at 1, so the sample count goes in slot 2.
    _argIndex = 2;
    _statement.bindLong(_argIndex, perSecondSample);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // getColumnIndexOrThrow throws if the result has no column of that name, instead of
        // returning -1.
        final int _cursorIndexOfAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioPath");
        final int _cursorIndexOfPerSecondSample = CursorUtil.getColumnIndexOrThrow(_cursor, "perSecondSample");
        final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
        final AudioWaveEntity _result;
        // Only the first matching row is read, and any others are ignored; with no match, the
        // method returns null.
        if(_cursor.moveToFirst()) {
          final String _tmpAudioPath;
          _tmpAudioPath = _cursor.getString(_cursorIndexOfAudioPath);
          final int _tmpPerSecondSample;
          _tmpPerSecondSample = _cursor.getInt(_cursorIndexOfPerSecondSample);
          final List<Float> _tmpData;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfData);
          _tmpData = __mapTypeConverter.stringToFloatList(_tmp);
          _result = new AudioWaveEntity(_tmpAudioPath,_tmpPerSecondSample,_tmpData);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement released before the outer finally ends the
        // transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
