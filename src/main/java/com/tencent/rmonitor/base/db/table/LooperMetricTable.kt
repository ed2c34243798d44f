/*
 * Keeps looper metric snapshots in the looper_metric table as JSON text and hands them back.
 * insert writes the DropFrameResultMeta given to the four-argument constructor under the
 * instance's process name, version and product id, with its scene as stage and its timestamp as
 * time. search, used with the three-argument constructor, returns the stored JSON objects for that
 * same identity newest first and then deletes those rows. Neither method calls its block.
 */
package com.tencent.rmonitor.base.db.table

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.tencent.rmonitor.base.db.BaseTable
import com.tencent.rmonitor.base.meta.DropFrameResultMeta
import com.tencent.rmonitor.common.logger.Logger
import org.json.JSONObject

class LooperMetricTable constructor() : BaseTable(
    TABLE_LOOPER_METRIC,
    CREATE_LOOPER_METRICS
) {
    private var processName = ""
    private var version = ""
    private var productId = ""
    /**
     * The three-argument constructor, used for searching, leaves this as an empty meta; insert
     * serialises the whole object into the content column.
     */
    private var resultMeta: DropFrameResultMeta = DropFrameResultMeta()

    companion object {
        private const val TAG = "RMonitor_table_LooperMetricTable"

        private const val TABLE_LOOPER_METRIC = "looper_metric"

        private const val COLUMN_ID = "_id"
        private const val COLUMN_PROCESS_NAME = "process_name"
        private const val COLUMN_VERSION = "version"
        private const val COLUMN_PRODUCT_ID = "product_id"
        private const val COLUMN_STAGE = "stage"
        private const val COLUMN_TIME = "time"
        private const val COLUMN_CONTENT = "content"

        private const val CREATE_LOOPER_METRICS =
            "CREATE TABLE $TABLE_LOOPER_METRIC ($COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "$COLUMN_PROCESS_NAME TEXT," +
                "$COLUMN_VERSION TEXT," +
                "$COLUMN_PRODUCT_ID TEXT," +
                "$COLUMN_STAGE TEXT," +
                "$COLUMN_TIME BIGINT," +
                "$COLUMN_CONTENT TEXT);"

        // Creates one instance when the class is loaded.
        init {
            LooperMetricTable()
        }
    }

    /**
     * Returns the new row id as an Int, or -1 if SQLite could not insert the row.
     */
    override fun insert(dataBase: SQLiteDatabase, block: () -> Int): Int {
        val values = ContentValues()
        values.put(COLUMN_PROCESS_NAME, processName)
        values.put(COLUMN_VERSION, version)
        values.put(COLUMN_PRODUCT_ID, productId)
        values.put(COLUMN_STAGE, resultMeta.scene)
        values.put(COLUMN_TIME, resultMeta.timeStamp)
        values.put(COLUMN_CONTENT, resultMeta.toJSONObject().toString())
        return dataBase.insert(TABLE_LOOPER_METRIC, "name", values).toInt()
    }

    override fun search(dataBase: SQLiteDatabase, block: () -> Any?): Any? {
        val jsonArray = ArrayList<JSONObject>()
        // Sorted by time descending, so the list starts with the newest snapshot; a failed or null
        // query returns the empty list.
        val cursor = try {
            dataBase.query(
                TABLE_LOOPER_METRIC,
                null,
                "$COLUMN_PROCESS_NAME=? and $COLUMN_PRODUCT_ID=? and $COLUMN_VERSION=?",
                arrayOf(processName, productId, version),
                null,
                null,
                "$COLUMN_TIME DESC"
            )
        } catch (e: Exception) {
            Logger.exception(TAG, e)
            return jsonArray
        } ?: return jsonArray

        try {
            cursor.use {
                it.moveToFirst()
                while (!it.isAfterLast) {
                    val content = it.getString(it.getColumnIndex(COLUMN_CONTENT))
                    // JSONObject throws on text that is not a JSON object; the outer catch then
                    // logs it, returns the objects parsed so far and skips the delete below, so
                    // the rows stay stored.
                    jsonArray.add(JSONObject(content))
                    it.moveToNext()
                }
                // After reading, only the rows matching this process, product and version are deleted.
                dataBase.delete(
                    TABLE_LOOPER_METRIC,
                    "$COLUMN_PROCESS_NAME=? and $COLUMN_PRODUCT_ID=? and $COLUMN_VERSION=?",
                    arrayOf(processName, productId, version)
                )
            }
        } catch (e: Exception) {
            Logger.exception(TAG, e)
        }

        return jsonArray
    }

    /**
     * Prepares an insert of the given meta under this identity.
     */
    constructor(
        processName: String,
        version: String,
        productId: String,
        dropFrameResultMeta: DropFrameResultMeta
    ) : this() {
        this.processName = processName
        this.version = version
        this.productId = productId
        this.resultMeta = dropFrameResultMeta
    }

    /**
     * Prepares a search; the identity must match the one used when inserting.
     */
    constructor(
        processName: String,
        version: String,
        productId: String
    ) : this() {
        this.processName = processName
        this.version = version
        this.productId = productId
    }
}
