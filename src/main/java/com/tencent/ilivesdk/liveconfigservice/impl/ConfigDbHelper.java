/*
 * Stores configuration key/value pairs in SQLite, with one table per uid named uid_ followed by
 * the uid. The database file name is fixed once, at class load, by the test-environment flag.
 * insertOrUpdate writes a ConfigModel's map in a single transaction; queryConfigValue reads one
 * key and queryConfigModel reads a whole table, both for the uid returned by Utils.getCurUid().
 * Each public instance method is synchronized, opens the database itself and closes it before
 * returning, so calls from different threads run one at a time.
 */
package com.tencent.ilivesdk.liveconfigservice.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p>@Description SQLite数据库帮助类
 * 每个Uid一张表
 * 表名 uid_+uid
 * 字段名 _id,key,value
 * 数据库名 live_sdk_config.db
 */
@SuppressWarnings("SpellCheckingInspection")
public class ConfigDbHelper extends SQLiteOpenHelper {

	private static final String TAG = "ConfigDbHelper";

	/**
	 * Set by the static block below; because it is static final, switching environments after the
	 * class loads does not change which file opens.
	 */
	private static final String DATABASE_NAME;
	private static final String DB_NAME = "live_sdk_config.db";
	private static final String TEST_DB_NAME = "live_sdk_config_test.db";
	private static final int    DB_VERSION = 1;
	private static final String ID_COLUMN = "_id";
	private static final String KEY_COLUMN = "key";
	private static final String VALUE_COLUMN = "value";

	private static final String TABLE_PREFIX = "uid_";
	/**
	 * key has no unique constraint, so one value per key is kept only by the insert-or-replace
	 * statement below.
	 */
	private static final String CREATE_TABLE_SQL = "create table if not exists %s ("
			             + "_id integer primary key autoincrement, "
			             + "key text not null, "
			             + "value text not null);";
	private static final String DELETE_TABLE_SQL = "delete from %s ";
	private static final String SELECT_KEY_SQL = "select * from %s where key=?";
	private static final String INSERT_SQL = "insert into %s (key,value) values(?,?)";
	/**
	 * The subselect looks up the existing row id for the key, so a replace keeps that id: with row
	 * (5,"a","1") stored, writing a=2 leaves (5,"a","2"). For a new key the subselect yields null
	 * and autoincrement assigns a fresh id.
	 */
	private static final String INSERT_OR_REPLACE_SQL = "insert or replace into %s (_id,key,value) values ((select _id from %s where key = ?), ?, ?)";

	static {
		DATABASE_NAME = (Utils.isTestEnv() ? TEST_DB_NAME : DB_NAME);
	}

	public ConfigDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DB_VERSION);
	}

	/**
	 * Deletes both the test and the production files, whichever environment is active; without an
	 * application context nothing is deleted.
	 */
	public static void deleteAllDatabases()
	{
		if (Constant.context == null) {
			return;
		}
		Constant.context.deleteDatabase(TEST_DB_NAME);
		Utils.logI(TAG, "deleteDatabase-> " + TEST_DB_NAME);
		Constant.context.deleteDatabase(DB_NAME);
		Utils.logI(TAG, "deleteDatabase-> " + DB_NAME);
	}

	/**
	 * Returns true when sqlite_master has at least one row for the name, closing the cursor on
	 * both paths.
	 */
	private boolean hasTable(SQLiteDatabase db, String tableName) {
		Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = '"+ tableName +"'", null);
		if(cursor != null) {
			if(cursor.getCount() > 0) {
				cursor.close();
				return true;
			}
			cursor.close();
		}
		return false;
	}

	/**
	 * 根据给定配置模型，在本地SQLite中insert或update(key相同)对应的value
	 */
	public synchronized void insertOrUpdate(ConfigModel configModel) {
		if (configModel == null) {
			return;
		}
		Utils.logI(TAG, "insertOrUpdate start " + configModel);
		SQLiteDatabase db = null;
		SQLiteStatement statement = null;
		try {
			db = getWritableDatabase();
			// A read-only handle would fail on the writes below, so the whole save is skipped and
			// nothing is logged as a failure.
			if (db != null && db.isOpen() && !db.isReadOnly()) {
				Map<String, String> configMap = configModel.getCommonConfigMap();
				// The table comes from the model's own uid, not the current uid used by the query
				// methods.
				String tableName = TABLE_PREFIX + configModel.getUid();
				db.beginTransaction();
				// Creating the table inside the transaction lets the first save for a new uid
				// succeed without a separate setup step.
				db.execSQL(String.format(CREATE_TABLE_SQL, tableName));
				// The table name is substituted twice: once as the insert target and once inside
				// the id subselect.
				statement = db.compileStatement(String.format(INSERT_OR_REPLACE_SQL, tableName, tableName));
				if (configMap != null) {
					for (Map.Entry<String, String> configItem : configMap.entrySet()) {
						String key = configItem.getKey();
						String value = configItem.getValue();
						// Parameters 1 and 2 both take the key: the first feeds the subselect and
						// the second the key column; the value goes to parameter 3.
						statement.bindString(1, key);
						statement.bindString(2, key);
						statement.bindString(3, value);
						// executeInsert returns -1 when the row was not written; the loop logs the
						// pair and continues with the remaining keys.
						if (statement.executeInsert() < 0) {
							Utils.logI(TAG, "insert key : " + key + " value : " + value);
						}
					}
				}
				// Reached only when every row was bound and executed; any exception skips it, so
				// endTransaction rolls back every row from this call.
				db.setTransactionSuccessful();
				Utils.logI(TAG, "insertOrUpdate success " + configModel);
			}
		} catch (Exception e) {
			Utils.logI(TAG, "insertOrUpdate fail " + e);
			e.printStackTrace();
		} finally {
			if (statement != null) {
				statement.close();
			}
			if (db != null) {
				try {
					// endTransaction must run before close, and it commits or rolls back depending
					// on whether setTransactionSuccessful was reached.
					db.endTransaction();
					db.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 查询本地SQLite中指定的key对应的value值
	 */
	public synchronized String queryConfigValue(String key) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = getReadableDatabase();
			// If the current uid has no table yet, rawQuery throws; the exception is caught and
			// the method returns null.
			long uid = Utils.getCurUid();

			if (db != null && db.isOpen()) {

				// 表名不能作为绑定参数，只绑定key
				cursor = db.rawQuery(String.format(SELECT_KEY_SQL, TABLE_PREFIX + uid), new String[] {key});

				if (cursor != null) {
					int keyPos = cursor.getColumnIndex(KEY_COLUMN);
					int valuePos = cursor.getColumnIndex(VALUE_COLUMN);
					for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
						String tempKey = cursor.getString(keyPos);
						String tempValue = cursor.getString(valuePos);
						// Returns the first row whose key matches exactly, re-checking the SQL
						// filter in Java.
						if (key.equals(tempKey)) {
							return tempValue;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (db != null) {
					if (cursor != null) {
						cursor.close();
					}
					db.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 查询当前uid在本地存储的配置并构建成ConfigModel，表不存在时创建表并返回null
	 */
	public synchronized ConfigModel queryConfigModel() {
		Utils.logI(TAG, "queryConfigModel start");
		SQLiteDatabase db = null;
		Cursor cursor = null;
		long uid = Utils.getCurUid();
		try {
			db = getReadableDatabase();

			if (db != null && db.isOpen()) {
				String tableName = TABLE_PREFIX + uid;
				// The first read for a uid creates its empty table and returns null, not an empty
				// model.
				if (!hasTable(db, tableName)) {
					Utils.logI(TAG, "table not exist and created " + tableName);
					db.execSQL(String.format(CREATE_TABLE_SQL, tableName));
					return null;
				}
				ConfigModel configModel = new ConfigModel(uid);
				// An existing but empty table yields a model with an empty map, which isEmpty()
				// reports as empty.
				cursor = db.query(tableName, new String[]{KEY_COLUMN, VALUE_COLUMN}, null, null, null, null, null);
				if (cursor == null) {
					return null;
				}

				ConcurrentHashMap<String, String> configMap = new ConcurrentHashMap<>(50);

				int keyPos = cursor.getColumnIndex(KEY_COLUMN);
				int valuePos = cursor.getColumnIndex(VALUE_COLUMN);
				for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
					String tempKey = cursor.getString(keyPos);
					String tempValue = cursor.getString(valuePos);
					configMap.put(tempKey, tempValue);
				}
				configModel.setCommonConfigMap(configMap);
				Utils.logI(TAG, "queryConfigModel success " + configModel);
				return configModel;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (db != null) {
					if (cursor != null) {
						cursor.close();
					}
					db.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		long uid = Utils.getCurUid();
		// Only a positive uid gets a table when the file is first created; other uids get theirs
		// on the first save or read.
		if (uid > 0) {
			db.execSQL(String.format(CREATE_TABLE_SQL, TABLE_PREFIX + uid));
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// No migration is done; with version 1 this runs only if the version constant is raised.
		Utils.logI(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion);
	}
}
