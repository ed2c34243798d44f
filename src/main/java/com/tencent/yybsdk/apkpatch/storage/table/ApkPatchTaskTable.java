/*
 * Stores resumable state for APK patch tasks in one SQLite table, with one row per combination of
 * old APK path, patch path, new APK path and algorithm. query and del build that four-part key
 * from a live ApkPatchTask, while add takes an ApkPatchTaskInfo snapshot and upserts it by
 * updating first and inserting only when no row matched. readFromCursor and writeToContentValues
 * map between rows and ApkPatchTaskInfo. Every database call goes through the helper returned by
 * getHelper, built from mContext.
 */
package com.tencent.yybsdk.apkpatch.storage.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.tencent.yybsdk.apkpatch.ApkPatchTask;
import com.tencent.yybsdk.apkpatch.ApkPatchTaskInfo;
import com.tencent.yybsdk.apkpatch.storage.helper.ApkPatchSDKDBHelper;
import com.tencent.yybsdk.apkpatch.storage.helper.SqliteHelper;

public class ApkPatchTaskTable implements IBaseTable {
    public static final String TABLE_NAME = "apkpatchtask";
    private static final String TAG = "ApkPatchTaskTable";
    /**
     * The alorithms column is declared TEXT, and every read and write passes the algorithm as a
     * decimal string, so matching on it is a string comparison.
     */
    public static final String CREATE_TABLE_SQL =
            "CREATE TABLE if not exists apkpatchtask( "
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "taskId INTEGER , "
                    + "oldApkPath TEXT, patchPath TEXT, successFileIndex INTEGER, alorithms TEXT, successFilePosition INTEGER , newApkPath TEXT, status INTEGER, updateTime INTEGER, process INTEGER, bspatchNewPointer INTEGER, bspatchOldPointer INTEGER, bspatchReadedBytes INTEGER, successInflateCount INTEGER, successDeflateCount INTEGER);";
    public static final String QUERY_ALL = "select * from apkpatchtask";
    public static final String QUERY_APKPATCHINFO = "select * from apkpatchtask where oldApkPath = ? and patchPath = ? and newApkPath = ? and alorithms = ?";

    /**
     * Column names as spelled in CREATE_TABLE_SQL; the methods below use literal strings rather
     * than these constants.
     */
    private final String OLDAPKPATH = "oldApkPath";
    private final String PATCHPATH = "patchPath";
    private final String NEWAPKPATH = "newApkPath";
    private final String ALORITHMS = "alorithms";
    private final String PROCESS = "process";
    private final String SUCCESSFILEINDEX = "successFileIndex";
    private final String SUCCESSFILEPOSIION = "successFilePosition";
    private final String BSPATCHNEWPOINTER = "bspatchNewPointer";
    private final String BSPATCHOLDPOINTER = "bspatchOldPointer";
    private final String BSPATCHREADEDBYTES = "bspatchReadedBytes";
    private final String SUCCESSINFLATECOUNT = "successInflateCount";
    private final String SUCCESSDEFLATECOUNT = "successDeflateCount";
    private final String STATUS = "status";
    private final String UPDATETIME = "updateTime";

    /**
     * Passed to ApkPatchSDKDBHelper.getInstance on every getHelper call.
     */
    public Context mContext;

    public ApkPatchTaskTable() {
    }

    public ApkPatchTaskTable(Context context) {
        mContext = context;
    }

    @Override
    public String tableName() {
        return TABLE_NAME;
    }

    @Override
    public String createTableSQL() {
        return CREATE_TABLE_SQL;
    }

    @Override
    public String[] getAlterSQL(int oldVersion, int newVersion) {
        // Only the 5 to 6 upgrade adds columns, namely the algorithm, progress, inflate/deflate
        // counters and bspatch pointer columns; any other version pair gets null.
        if (oldVersion == 5 && newVersion == 6) {
            return new String[]{"ALTER TABLE apkpatchtask ADD alorithms INTEGER;", "ALTER TABLE apkpatchtask ADD process INTEGER;", "ALTER TABLE apkpatchtask ADD successInflateCount INTEGER;", "ALTER TABLE apkpatchtask ADD successDeflateCount INTEGER;", "ALTER TABLE apkpatchtask ADD bspatchNewPointer INTEGER;", "ALTER TABLE apkpatchtask ADD bspatchOldPointer INTEGER;", "ALTER TABLE apkpatchtask ADD bspatchReadedBytes INTEGER;"};
        }
        return null;
    }

    @Override
    public int tableVersion() {
        return 0;
    }

    @Override
    public SqliteHelper getHelper() {
        return ApkPatchSDKDBHelper.getInstance(this.mContext);
    }

    public ApkPatchTaskInfo query(ApkPatchTask task) {
        // An empty old, patch or new path skips the database and returns null. The patch path is
        // read from the task's patchInputStream, not from a field on the task.
        if (!TextUtils.isEmpty(task.oldApkPath) && !TextUtils.isEmpty(task.patchInputStream.getPatchPath()) && !TextUtils.isEmpty(task.newApkPath)) {
            Cursor cursor = null;
            try {
                // The algorithm is cast to int and then made into a string, so a patchAlgorithm of
                // 2 is matched as "2". This uses the same key format as update and del.
                cursor = getHelper().getReadableDatabase().rawQuery(QUERY_APKPATCHINFO, new String[]{task.oldApkPath, task.patchInputStream.getPatchPath(), task.newApkPath, (int) task.patchAlgorithm + ""});
                // Only the first matching row is read. If no row matches, null is returned, just
                // as for a failed query.
                if (cursor == null || !cursor.moveToFirst()) {
                    return null;
                }
                // Any exception thrown while reading, including one from readFromCursor, is caught
                // below and turns into null; finally closes the cursor on every path.
                return readFromCursor(cursor);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }

    /**
     * Reads the cursor's current row, so the caller must position it first. Note that the
     * successFileIndex column fills the successEntryCount field.
     */
    private ApkPatchTaskInfo readFromCursor(Cursor cursor) {
        ApkPatchTaskInfo info = new ApkPatchTaskInfo();
        info.oldApkPath = cursor.getString(cursor.getColumnIndex("oldApkPath"));
        info.patchPath = cursor.getString(cursor.getColumnIndex("patchPath"));
        info.newApkPath = cursor.getString(cursor.getColumnIndex("newApkPath"));
        // Short.valueOf throws NumberFormatException when this column is null or not numeric;
        // query catches that and returns null.
        info.alorithms = Short.valueOf(cursor.getString(cursor.getColumnIndex("alorithms")));
        info.successEntryCount = cursor.getLong(cursor.getColumnIndex("successFileIndex"));
        info.successFilePosition = cursor.getLong(cursor.getColumnIndex("successFilePosition"));
        info.status = cursor.getInt(cursor.getColumnIndex("status"));
        info.updateTime = cursor.getLong(cursor.getColumnIndex("updateTime"));
        info.successDeflateCount = cursor.getInt(cursor.getColumnIndex("successDeflateCount"));
        info.successInflateCount = cursor.getInt(cursor.getColumnIndex("successInflateCount"));
        info.bspatchNewPointer = cursor.getInt(cursor.getColumnIndex("bspatchNewPointer"));
        info.bspatchReadedBytes = cursor.getInt(cursor.getColumnIndex("bspatchReadedBytes"));
        info.bspatchOldPointer = cursor.getInt(cursor.getColumnIndex("bspatchOldPointer"));
        info.process = cursor.getInt(cursor.getColumnIndex("process"));
        return info;
    }

    /**
     * Returns -1 for a null task, the number of rows changed if any matched, 0 if none matched,
     * and -2 if the update threw. add treats all three non-positive results as a cue to insert.
     */
    private int update(ApkPatchTaskInfo task, SQLiteDatabase database) {
        if (task == null) {
            return -1;
        }
        try {
            // The WHERE key uses the same four columns as query and del, with the algorithm
            // written as task.alorithms + "", so a stored row is overwritten in place instead of
            // duplicated.
            int updateCount = database.update(TABLE_NAME, writeToContentValues(task), "oldApkPath = ? and patchPath = ? and newApkPath=? and alorithms=?", new String[]{task.oldApkPath, task.patchPath, task.newApkPath, task.alorithms + ""});
            if (updateCount > 0) {
                return updateCount;
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -2;
        }
    }

    private ContentValues writeToContentValues(ApkPatchTaskInfo task) {
        ContentValues values = new ContentValues();
        values.put("oldApkPath", task.oldApkPath);
        values.put("patchPath", task.patchPath);
        values.put("newApkPath", task.newApkPath);
        // Stored as a string so that it compares equal to the string arguments used in the WHERE
        // clauses.
        values.put("alorithms", task.alorithms + "");
        values.put("successFileIndex", Long.valueOf(task.successEntryCount));
        values.put("successFilePosition", Long.valueOf(task.successFilePosition));
        values.put("process", Integer.valueOf(task.process));
        values.put("successDeflateCount", Integer.valueOf(task.successDeflateCount));
        values.put("successInflateCount", Integer.valueOf(task.successInflateCount));
        values.put("bspatchNewPointer", Integer.valueOf(task.bspatchNewPointer));
        values.put("bspatchOldPointer", Integer.valueOf(task.bspatchOldPointer));
        values.put("bspatchReadedBytes", Integer.valueOf(task.bspatchReadedBytes));
        values.put("status", Integer.valueOf(task.status));
        values.put("updateTime", Long.valueOf(task.updateTime));
        return values;
    }

    /**
     * Returns true for a null argument and whenever no exception escapes. The result of insert is
     * not checked.
     */
    public boolean add(ApkPatchTaskInfo patchTaskInfo) {
        if (patchTaskInfo != null) {
            try {
                SQLiteDatabase writableDatabase = getHelper().getWritableDatabase();
                // Updating first keeps one row per key; insert runs only when update matched
                // nothing or failed.
                if (update(patchTaskInfo, writableDatabase) <= 0) {
                    writableDatabase.insert(TABLE_NAME, null, writeToContentValues(patchTaskInfo));
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    public boolean del(ApkPatchTask task) {
        // With an empty path nothing is deleted, yet true is still returned. Only an exception
        // from delete gives false.
        if (!TextUtils.isEmpty(task.oldApkPath) && !TextUtils.isEmpty(task.patchInputStream.getPatchPath()) && !TextUtils.isEmpty(task.newApkPath)) {
            try {
                getHelper().getWritableDatabase().delete(TABLE_NAME, "oldApkPath = ? and patchPath = ? and newApkPath = ? and alorithms = ?", new String[]{task.oldApkPath, task.patchInputStream.getPatchPath(), task.newApkPath, (int) task.patchAlgorithm + ""});
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    public boolean delFinishedOrExpired() {
        try {
            // Removes rows whose status is above 4, or whose updateTime is older than now minus
            // 2592000000 ms (30 × 24 × 3600 × 1000, i.e. 30 days). Returns true only when at least
            // one row was deleted.
            return getHelper().getWritableDatabase().delete(TABLE_NAME, "status>4 or updateTime<" + (System.currentTimeMillis() - 2592000000L), null) > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void beforeTableAlter(int oldVersion, int newVersion, SQLiteDatabase db) {
    }

    @Override
    public void afterTableAlter(int oldVersion, int newVersion, SQLiteDatabase db) {
    }

    @Override
    public void afterTableCreated() {
    }
}
