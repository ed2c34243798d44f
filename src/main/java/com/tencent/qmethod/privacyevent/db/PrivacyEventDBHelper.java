/*
 * Stores privacy events in a per-account SQLite table with one row per aggregation key, mapping
 * each PrivacyEventInfo and the fields of its PrivacyEventItem onto columns. getInstance hands out
 * one helper per account ID, and each public operation takes the same static lock, opens a
 * database, does its work and closes it again in a finally block. Failures are logged through PLog
 * and swallowed, so callers see an empty list, a false result or no effect instead of an
 * exception. insertOrUpdateInfo accumulates counts for a repeated key, while updateInfo overwrites
 * the whole row.
 */
package com.tencent.qmethod.privacyevent.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.qmethod.privacyevent.data.PrivacyEventInfo;
import com.tencent.qmethod.privacyevent.data.PrivacyEventItem;
import com.tencent.qmethod.privacyevent.util.PrivacyEventUtils;
import com.tencent.qmethod.protection.core.PLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PrivacyEventDBHelper extends SQLiteOpenHelper {
    public static final String TAG = "PrivacyEvent.PrivacyEventDBHelper";

    /**
     * Static, so operations on every helper instance, including those for different accounts, run
     * one at a time; insertOrUpdateInfo relies on this to keep its read-then-write step from
     * interleaving with another writer.
     */
    private static final Object synLock = new Object();

    private static final String BASE_DB_NAME = "PrivacyEventDB.db";

    /**
     * Cache keyed by account ID so repeated getInstance calls for one account share one helper;
     * entries are never removed here, and a null account ID is accepted as a key.
     */
    public static HashMap<String, PrivacyEventDBHelper> sInstanceMap = new HashMap<>();

    /**
     * Passed to SQLiteOpenHelper; raising it makes onUpgrade drop and recreate the table in
     * existing databases.
     */
    private static Integer DB_VERSION = 1;

    private static final String TABLE_NAME = "privacy_event";

    private static final String COL_KEY = "key";

    private static final String COL_EVENT_TIME = "event_time";

    private static final String COL_INFO_TYPE = "info_type";

    private static final String COL_INFO_NAME = "info_name";

    private static final String COL_INFO_REASON = "info_reason";

    private static final String COL_INFO_SCENE = "event_scene";

    private static final String COL_INFO_DESC = "info_desc";

    private static final String COL_INFO_COUNT = "info_count";

    private static final String COL_ACTION_TYPE = "action_type";

    private static final String COL_PRIVACY_CHANNEL = "privacy_channel";

    /**
     * key is the primary key, so a second insert with an existing aggregation key fails;
     * SQLiteDatabase.insert reports that as -1 instead of throwing, which insertAll and insertOne
     * ignore and insertOrUpdateInfo turns into false.
     */
    private static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME
                    + " (" + COL_KEY + " VARCHAR(50),"
                    + COL_EVENT_TIME + " VARCHAR(50),"
                    + COL_INFO_TYPE + " VARCHAR(50),"
                    + COL_INFO_NAME + " VARCHAR(50),"
                    + COL_INFO_REASON + " VARCHAR(50),"
                    + COL_INFO_SCENE + " VARCHAR(50),"
                    + COL_INFO_DESC + " VARCHAR(50),"
                    + COL_INFO_COUNT + " BIGINT,"
                    + COL_ACTION_TYPE + " BIGINT,"
                    + COL_PRIVACY_CHANNEL + " VARCHAR(50),"
                    + "PRIMARY KEY(" + COL_KEY + "))";

    /**
     * Query projection; wrapPrivacyEventInfoByCursor looks up each column by name, so every column
     * it reads must be listed here.
     */
    private static final String[] COLUMNS = {COL_KEY, COL_EVENT_TIME, COL_INFO_TYPE, COL_INFO_NAME, COL_INFO_REASON,
            COL_INFO_SCENE, COL_INFO_DESC, COL_INFO_COUNT, COL_ACTION_TYPE, COL_PRIVACY_CHANNEL};

    private PrivacyEventDBHelper(Context context, String dbName) {
        super(context, dbName, null, DB_VERSION);
    }

    /**
     * Synchronized on the class so two threads cannot both miss the map and create two helpers for
     * one account. The database file name is PrivacyEventUtils.encodeHexStr applied to
     * BASE_DB_NAME followed by the account ID, giving each account its own file.
     */
    public static synchronized PrivacyEventDBHelper getInstance(Context context, String accountID) {
        PrivacyEventDBHelper dbHelper = sInstanceMap.get(accountID);
        if (dbHelper == null) {
            String dbName = PrivacyEventUtils.encodeHexStr(BASE_DB_NAME + accountID);
            dbHelper = new PrivacyEventDBHelper(context, dbName);
            sInstanceMap.put(accountID, dbHelper);
        }
        return dbHelper;
    }

    /**
     * Converts the cursor's current row without moving the cursor, so the caller must have
     * positioned it on a row first; info_count and action_type are BIGINT columns read back as
     * int.
     */
    private PrivacyEventInfo wrapPrivacyEventInfoByCursor(Cursor cursor) {
        String eventTimeFlag = cursor.getString(cursor.getColumnIndex(COL_EVENT_TIME));
        String infoType = cursor.getString(cursor.getColumnIndex(COL_INFO_TYPE));
        String infoName = cursor.getString(cursor.getColumnIndex(COL_INFO_NAME));
        String infoReason = cursor.getString(cursor.getColumnIndex(COL_INFO_REASON));
        String infoScene = cursor.getString(cursor.getColumnIndex(COL_INFO_SCENE));
        String infoDesc = cursor.getString(cursor.getColumnIndex(COL_INFO_DESC));
        String privacyChannel = cursor.getString(cursor.getColumnIndex(COL_PRIVACY_CHANNEL));
        int infoCount = cursor.getInt(cursor.getColumnIndex(COL_INFO_COUNT));
        int actionType = cursor.getInt(cursor.getColumnIndex(COL_ACTION_TYPE));
        String aggKey = cursor.getString(cursor.getColumnIndex(COL_KEY));

        PrivacyEventItem item = new PrivacyEventItem.Builder()
                .infoType(infoType)
                .infoName(infoName)
                .infoReason(infoReason)
                .infoScene(infoScene)
                .infoDesc(infoDesc)
                .eventTime(eventTimeFlag)
                .actionType(actionType)
                .privacyChannel(privacyChannel)
                .build();

        return new PrivacyEventInfo(item, aggKey, infoCount);
    }

    /**
     * 删除表中所有记录
     */
    public void deleteAll() {
        // The delete runs under synLock and the database is closed afterwards, so the next
        // operation reopens it; a failure to open or delete is only logged.
        synchronized (synLock) {
            SQLiteDatabase db = null;
            try {
                db = getReadableDatabase();
                if (db != null) {
                    db.delete(TABLE_NAME, null, null);
                }
            } catch (Exception e) {
                PLog.e(TAG, "Table delete error: ", e);
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
    }

    /**
     * 删除指定 key 的记录
     *
     * @param key 要删除记录的 key
     */
    public void deleteOne(String key) {
        synchronized (synLock) {
            SQLiteDatabase db = null;
            try {
                db = getReadableDatabase();
                if (db != null) {
                    // The key is bound as a selection argument; a key with no matching row deletes
                    // nothing.
                    db.delete(TABLE_NAME, COL_KEY + "=?", new String[] { key });
                }
            } catch (Exception e) {
                PLog.e(TAG, "Table delete error: ", e);
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        // Returns null instead of throwing when the database cannot be opened; deleteAll and
        // deleteOne check for that, while the other operations reach their catch block through a
        // NullPointerException and log it.
        SQLiteDatabase database = null;
        try {
            database = super.getReadableDatabase();
        } catch (Exception ex) {
            PLog.e(TAG, "[getReadableDatabase] get database failed", ex);
        }
        return database;
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        // Same null-on-failure contract as getReadableDatabase.
        SQLiteDatabase database = null;
        try {
            database = super.getWritableDatabase();
        } catch (Exception ex) {
            PLog.e(TAG, "[getWritableDatabase] get database failed", ex);
        }
        return database;
    }

    /**
     * 批量增加
     *
     * @param items 隐私事件集合
     */
    public void insertAll(List<PrivacyEventInfo> items) {
        // A null list does nothing; a null element throws inside the try, which ends the loop with
        // the earlier rows already written, since no transaction wraps them.
        if (items == null) {
            return;
        }

        synchronized (synLock) {
            SQLiteDatabase db = null;
            try {
                db = getWritableDatabase();
                // One ContentValues is reused for every row and cleared after each insert; every
                // column is put again for each row.
                final ContentValues contentValues = new ContentValues();
                for (PrivacyEventInfo pvItem : items) {
                    contentValues.put(COL_KEY, pvItem.aggFlag);
                    contentValues.put(COL_EVENT_TIME, pvItem.item.eventTime);
                    contentValues.put(COL_INFO_TYPE, pvItem.item.infoType);
                    contentValues.put(COL_INFO_NAME, pvItem.item.infoName);
                    contentValues.put(COL_INFO_REASON, pvItem.item.infoReason);
                    contentValues.put(COL_INFO_SCENE, pvItem.item.infoScene);
                    contentValues.put(COL_INFO_DESC, pvItem.item.infoDesc);
                    contentValues.put(COL_INFO_COUNT, pvItem.infoCount);
                    contentValues.put(COL_ACTION_TYPE, pvItem.item.actionType);
                    contentValues.put(COL_PRIVACY_CHANNEL, pvItem.item.privacyChannel);

                    PLog.i(TAG, ">>insert event:" + pvItem.item.infoName);
                    // A duplicate key makes insert return -1 without throwing, so that element is
                    // skipped and the loop goes on.
                    db.insert(TABLE_NAME, null, contentValues);
                    contentValues.clear();
                }
            } catch (Exception e) {
                PLog.e(TAG, "insert all privacy event error", e);
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
    }

    /**
     * 单独插入
     */
    public void insertOne(PrivacyEventInfo info) {
        // A null info does nothing; if the key already exists the stored row stays unchanged,
        // because insert returns -1 instead of replacing it.
        if (info == null) {
            return;
        }

        synchronized (synLock) {
            SQLiteDatabase db = null;
            try {
                db = getWritableDatabase();
                final ContentValues contentValues = new ContentValues();
                contentValues.put(COL_KEY, info.aggFlag);
                contentValues.put(COL_EVENT_TIME, info.item.eventTime);
                contentValues.put(COL_INFO_TYPE, info.item.infoType);
                contentValues.put(COL_INFO_NAME, info.item.infoName);
                contentValues.put(COL_INFO_REASON, info.item.infoReason);
                contentValues.put(COL_INFO_SCENE, info.item.infoScene);
                contentValues.put(COL_INFO_DESC, info.item.infoDesc);
                contentValues.put(COL_INFO_COUNT, info.infoCount);
                contentValues.put(COL_ACTION_TYPE, info.item.actionType);
                contentValues.put(COL_PRIVACY_CHANNEL, info.item.privacyChannel);

                db.insert(TABLE_NAME, null, contentValues);
                PLog.i(TAG, ">>insert event:" + info.item.infoName);
            } catch (Exception e) {
                PLog.e(TAG, "insert all privacy event error", e);
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
    }

    /**
     * 已存在该 key 时累加次数，否则插入新记录
     */
    public boolean insertOrUpdateInfo(PrivacyEventInfo item) {
        if (item == null) {
            return false;
        }

        SQLiteDatabase db = null;
        synchronized (synLock) {
            long returnId = 0;
            ContentValues values = new ContentValues();
            Cursor cursor = null;
            try {
                db = getReadableDatabase();
                // Looks up the stored row for this aggregation key; at most one can exist because
                // key is the primary key.
                cursor = db.query(TABLE_NAME, COLUMNS, COL_KEY + "=?", new String[] {item.aggFlag}, null, null, null);
                // The insert or update goes through the writable handle, while the cursor from the
                // query is still read in the else branch.
                db = getWritableDatabase();
                // No stored row: insert the full event with its own infoCount.
                if (cursor == null || cursor.getCount() <= 0) {
                    values.put(COL_KEY, item.aggFlag);
                    values.put(COL_EVENT_TIME, item.item.eventTime);
                    values.put(COL_INFO_TYPE, item.item.infoType);
                    values.put(COL_INFO_NAME, item.item.infoName);
                    values.put(COL_INFO_REASON, item.item.infoReason);
                    values.put(COL_INFO_SCENE, item.item.infoScene);
                    values.put(COL_INFO_DESC, item.item.infoDesc);
                    values.put(COL_ACTION_TYPE, item.item.actionType);
                    values.put(COL_PRIVACY_CHANNEL, item.item.privacyChannel);
                    values.put(COL_INFO_COUNT, item.infoCount);
                    returnId = db.insert(TABLE_NAME, null, values);
                    PLog.i(TAG, ">>insert event:" + item.item.infoName);
                } else {
                    cursor.moveToFirst();
                    // Existing row: only info_count changes, set to the stored count plus the
                    // incoming one, e.g. stored 3 plus infoCount 1 gives 4, while the other
                    // columns keep the values from the first insert.
                    values.put(COL_INFO_COUNT,
                            cursor.getInt(cursor.getColumnIndex(COL_INFO_COUNT)) + item.infoCount);
                    returnId = db.update(TABLE_NAME, values, COL_KEY + " = ?", new String[] {item.aggFlag});
                    PLog.i(TAG, ">>update event:" + item.item.infoName);
                }
            } catch (Exception e) {
                PLog.e(TAG, "insert all privacy event error", e);
            } finally {
                values.clear();
                if (cursor != null) {
                    cursor.close();
                }

                if (db != null) {
                    db.close();
                }
            }
            // True when insert returned a positive row ID or update touched a row; an exception or
            // a failed insert (-1) leaves false.
            return returnId > 0;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // Creation errors are only logged, so a failure here leaves the database without the
            // table and later operations fail inside their own catch blocks.
            db.execSQL(CREATE_TABLE);
        } catch (Exception e) {
            PLog.e(TAG, "Table delete error: ", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it empty, discarding every stored event
        // for that account.
        if (oldVersion != newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            onCreate(db);
        }
    }

    /**
     * 查询全部数据
     */
    public List<PrivacyEventInfo> queryAll() {
        synchronized (synLock) {
            List<PrivacyEventInfo> result = new ArrayList<PrivacyEventInfo>();
            SQLiteDatabase db = null;
            Cursor cursor = null;
            try {
                db = getReadableDatabase();
                // No ORDER BY, so rows come back in no guaranteed order.
                cursor = db.query(TABLE_NAME, COLUMNS, null, null, null, null, null);
                // An empty table skips the do-while, whose first pass would otherwise read a row
                // that does not exist; the result stays an empty list, as it also does when the
                // query throws.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        PrivacyEventInfo info = wrapPrivacyEventInfoByCursor(cursor);
                        result.add(info);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                PLog.e(TAG, "Table query error: ", e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }

                if (db != null) {
                    db.close();
                }
            }

            return result;
        }
    }

    /**
     * 更新某一个 info，不存在时插入
     *
     * @param info 需要更新的 info
     */
    public void updateInfo(PrivacyEventInfo info) {
        if (info == null) {
            return;
        }
        SQLiteDatabase db = null;
        synchronized (synLock) {
            ContentValues values = new ContentValues();
            try {
                db = getWritableDatabase();
                values.put(COL_KEY, info.aggFlag);
                values.put(COL_EVENT_TIME, info.item.eventTime);
                values.put(COL_INFO_TYPE, info.item.infoType);
                values.put(COL_INFO_NAME, info.item.infoName);
                values.put(COL_INFO_REASON, info.item.infoReason);
                values.put(COL_INFO_SCENE, info.item.infoScene);
                values.put(COL_INFO_DESC, info.item.infoDesc);
                values.put(COL_ACTION_TYPE, info.item.actionType);
                values.put(COL_PRIVACY_CHANNEL, info.item.privacyChannel);
                values.put(COL_INFO_COUNT, info.infoCount);
                // Overwrites every column of the matching row, including info_count, so unlike
                // insertOrUpdateInfo nothing accumulates: a stored count of 3 with info.infoCount
                // 1 becomes 1.
                long updateCount = db.update(TABLE_NAME, values, COL_KEY + " = ?", new String[] { info.aggFlag });
                // No row had this key, so the same values are inserted as a new row.
                if (updateCount == 0) {
                    db.insert(TABLE_NAME, null, values);
                    PLog.i(TAG, ">>insert event:" + info.item.infoName);
                }
            } catch (Exception e) {
                PLog.e(TAG, "update privacy event info error", e);
            } finally {
                values.clear();
                if (db != null) {
                    db.close();
                }
            }
        }

    }
}
