/*
 * Provides one shared SQLite helper for the patch SDK's database, fixing its file name, schema
 * version and the single table class handed to the base SqliteHelper; callers reach it only
 * through getInstance.
 */
package com.tencent.yybsdk.apkpatch.storage.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.yybsdk.apkpatch.storage.table.ApkPatchTaskTable;

public class ApkPatchSDKDBHelper extends SqliteHelper {
	private static final String DB_NAME = "tmapkpatch_sdk.db";

	/**
	 * Passed to the super constructor and also returned by getDBVersion, so both report the same
	 * version.
	 */
	private static final int DB_VERSION = 6;

	private static final Class<?>[] TABLES = {ApkPatchTaskTable.class};

	private static ApkPatchSDKDBHelper mInstance;

	private ApkPatchSDKDBHelper(Context context, String dbName,
			SQLiteDatabase.CursorFactory factory, int dbVersion) {
		super(context, dbName, factory, dbVersion);
	}

	public static ApkPatchSDKDBHelper getInstance(Context context) {
		// With a null context and no instance yet, this returns null; a later call with a context
		// still creates the instance.
		if (null == mInstance && null != context) {
			mInstance = new ApkPatchSDKDBHelper(context, DB_NAME, null,
					DB_VERSION);
		}
		return mInstance;
	}

	@Override
	public int getDBVersion() {
		return DB_VERSION;
	}

	@Override
	public Class<?>[] getTables() {
		return TABLES;
	}

}
