/*
 * Members a table exposes for schema setup: its name, creation SQL, version, upgrade statements
 * per version pair, and hooks around creation and alteration.
 */
package com.tencent.yybsdk.apkpatch.storage.table;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.yybsdk.apkpatch.storage.helper.SqliteHelper;

public interface IBaseTable {
    void afterTableAlter(int oldVersion, int newVersion, SQLiteDatabase db);

    void afterTableCreated();

    void beforeTableAlter(int oldVersion, int newVersion, SQLiteDatabase db);

    String createTableSQL();

    String[] getAlterSQL(int oldVersion, int newVersion);

    SqliteHelper getHelper();

    String tableName();

    int tableVersion();
}
