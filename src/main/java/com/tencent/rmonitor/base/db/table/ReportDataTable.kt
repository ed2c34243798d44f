/*
 * Queues report payloads in the report_data table. insert stores one payload with status TO_SEND,
 * filling in the current clock as occurrence time when none was given. search reads rows back as
 * ReportData objects and, unlike the drop-frame and looper tables, leaves them stored. A Boolean
 * true from the search block narrows the read to TO_SEND rows of the last three days; any other
 * value returns every row of the instance's process, product and version. The eight-argument
 * constructor prepares an insert, the three-argument one a search.
 */
package com.tencent.rmonitor.base.db.table

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.tencent.rmonitor.base.db.BaseTable
import com.tencent.rmonitor.base.db.DBDataStatus
import com.tencent.rmonitor.base.reporter.data.ReportData
import com.tencent.rmonitor.common.logger.Logger
import org.json.JSONObject

class ReportDataTable constructor() : BaseTable(
    TABLE_REPORT_DATA,
    CREATE_REPORT_DATA_TABLE
) {

    companion object {

        private const val TAG = "RMonitor_base_ReportDataTable"

        private const val TABLE_REPORT_DATA = "report_data"

        private const val COLUMN_ID = "_id"
        private const val COLUMN_PROCESS_NAME = "process_name"
        private const val COLUMN_PRODUCT_ID = "p_id"
        private const val COLUMN_VERSION = "version"
        private const val COLUMN_REPORT_TYPE = "report_type"
        private const val COLUMN_PARAMS = "params"
        private const val COLUMN_IS_REAL_TIME = "is_real_time"
        private const val COLUMN_UIN = "uin"
        private const val COLUMN_STATUS = "status"
        private const val COLUMN_OCCUR_TIME = "occur_time"

        /**
         * Gives code outside the class the table name while the constant itself stays private.
         */
        val tableName: String
            get() = TABLE_REPORT_DATA

        private const val CREATE_REPORT_DATA_TABLE =
            "CREATE TABLE $TABLE_REPORT_DATA " +
                "($COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "$COLUMN_PROCESS_NAME TEXT," +
                "$COLUMN_PRODUCT_ID TEXT," +
                "$COLUMN_VERSION TEXT," +
                "$COLUMN_REPORT_TYPE TINYINT," +
                "$COLUMN_PARAMS TEXT," +
                "$COLUMN_IS_REAL_TIME TINYINT," +
                "$COLUMN_UIN TEXT," +
                "$COLUMN_STATUS TINYINT," +
                "$COLUMN_OCCUR_TIME BIGINT);"

        // Creates one instance when the class is loaded.
        init {
            ReportDataTable()
        }
    }

    private var processName = ""
    private var productId = ""
    private var version = ""
    private var reportType = 0
    private var params = ""
    private var isRealTime = false
    private var occurTime = 0L
    private var uin = ""

    /**
     * Maps the cursor's current row to a ReportData with its id, type, params, real-time flag and
     * uin; process, product, version, status and time are not copied. params must hold a JSON
     * object or the JSONObject constructor throws, and is_real_time counts as true for any value
     * above 0.
     */
    private fun cursorToResultObject(cursor: Cursor?): ReportData? {
        if (cursor != null) {
            val reportData = ReportData()
            reportData.dbId = cursor.getInt(cursor.getColumnIndex(COLUMN_ID))
            reportData.reportType = cursor.getInt(cursor.getColumnIndex(COLUMN_REPORT_TYPE))
            reportData.params = JSONObject(cursor.getString(cursor.getColumnIndex(COLUMN_PARAMS)))
            reportData.realTime = cursor.getInt(cursor.getColumnIndex(COLUMN_IS_REAL_TIME)) > 0
            reportData.uin = cursor.getString(cursor.getColumnIndex(COLUMN_UIN))
            return reportData
        }
        return null
    }

    override fun insert(dataBase: SQLiteDatabase, block: () -> Int): Int {
        val values = ContentValues()
        values.put(COLUMN_PROCESS_NAME, processName)
        values.put(COLUMN_PRODUCT_ID, productId)
        values.put(COLUMN_VERSION, version)
        values.put(COLUMN_REPORT_TYPE, reportType)
        values.put(COLUMN_PARAMS, params)
        // The Boolean is stored as the integer 1 or 0, which cursorToResultObject reads back with
        // a > 0 test.
        values.put(COLUMN_IS_REAL_TIME, isRealTime)
        values.put(COLUMN_UIN, uin)
        values.put(COLUMN_STATUS, DBDataStatus.TO_SEND.getValue())
        // 0 means no time was given. The current time is written back into the field, so a second
        // insert from the same instance reuses that time.
        if (occurTime == 0L) {
            occurTime = System.currentTimeMillis()
        }
        values.put(COLUMN_OCCUR_TIME, occurTime)
        return dataBase.insert(TABLE_REPORT_DATA, "name", values).toInt()
    }

    /**
     * block is called twice, and only an exact Boolean true selects the narrow filter; null or any
     * other value falls back to the identity-only filter. Rows are returned in no requested order
     * and are not deleted.
     */
    override fun search(dataBase: SQLiteDatabase, block: () -> Any?): Any? {
        val resultArray = ArrayList<ReportData>()
        val cursor = try {

            // The cutoff is 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms, three days, which fits in an
            // Int before it is subtracted from the Long clock; a row exactly at the cutoff still
            // matches because of >=.
            dataBase.query(
                TABLE_REPORT_DATA,
                null,
                if (block()==true) "$COLUMN_PROCESS_NAME=? and $COLUMN_PRODUCT_ID=? and $COLUMN_VERSION=? and $COLUMN_STATUS=? and $COLUMN_OCCUR_TIME>=?" else "$COLUMN_PROCESS_NAME=? and $COLUMN_PRODUCT_ID=? and $COLUMN_VERSION=?",
                if (block()==true) arrayOf(
                    processName,
                    productId,
                    version,
                    DBDataStatus.TO_SEND.getValue().toString(),
                    (System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000).toString()
                ) else arrayOf(processName, productId, version),
                null,
                null,
                null
            )
        } catch (e: Exception) {
            Logger.exception(TAG, e)
            return resultArray
        } ?: return resultArray

        try {
            cursor.use {
                it.moveToFirst()
                while (!it.isAfterLast) {
                    // A row whose params fail to parse throws here and ends the loop; the outer
                    // catch keeps the rows read before it.
                    val resultObj = cursorToResultObject(it)
                    if (resultObj != null) {
                        resultArray.add(resultObj)
                    }
                    it.moveToNext()
                }
            }
        } catch (e: Exception) {
            Logger.exception(TAG, e)
        }
        return resultArray
    }

    /**
     * Prepares an insert; pId is stored as productId, and an occurTime of 0 is replaced by the
     * clock at insert time.
     */
    constructor(
        pId: String,
        processName: String,
        version: String,
        reportType: Int,
        uin: String,
        params: String,
        isRealTime: Boolean,
        occurTime: Long
    ) : this() {
        this.processName = processName
        this.productId = pId
        this.version = version
        this.reportType = reportType
        this.params = params
        this.isRealTime = isRealTime
        this.uin = uin
        this.occurTime = occurTime
    }

    /**
     * Prepares a search; pId is stored as productId and must match the value used when inserting.
     */
    constructor(
        pId: String,
        processName: String,
        version: String
    ) : this() {
        this.processName = processName
        this.productId = pId
        this.version = version
    }
}
