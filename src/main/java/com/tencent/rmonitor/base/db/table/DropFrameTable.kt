/*
 * Stores frame-drop measurements in the drop_frame SQLite table and reads them back merged per
 * scene. An instance built with a DropFrameResultMeta feeds insert, which writes one row marked
 * TO_SEND with its two per-slot arrays flattened to comma strings. An instance built with a time
 * window feeds search, whose block picks one of the SEARCH_SCENE_* filters. search parses each row
 * back into a DropFrameResultMeta and folds rows sharing a scene into one map entry through
 * dealDataFromDB. It then deletes what it read unless the search was a PERIOD one; the identity
 * fields set by the constructors are the state insert and search share.
 */
package com.tencent.rmonitor.base.db.table

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.tencent.rmonitor.base.db.BaseTable
import com.tencent.rmonitor.base.db.DBDataStatus
import com.tencent.rmonitor.base.meta.DropFrameResultMeta
import com.tencent.rmonitor.common.logger.Logger

class DropFrameTable constructor() : BaseTable(
    TABLE_DROP_FRAME,
    CREATE_DROP_FRAME
) {
    /**
     * These default to empty, and every search filter matches on pId, processName and version, so
     * a searching instance must carry the same three values the inserting instance wrote.
     */
    private var pId = ""
    private var processName = ""
    private var version = ""
    private var uin = ""
    /**
     * Only the first secondary constructor sets this; insert reads every measured column from it.
     */
    private var dropFrameResult = DropFrameResultMeta()
    /**
     * Time window for SEARCH_SCENE_PERIOD, which matches rows with lastTime < occur_time <
     * curTime, both ends excluded; left at 0 and 0, that search matches no row.
     */
    private var lastTime = 0L
    private var curTime = 0L

    companion object {
        private const val TAG = "RMonitor_table_DropFrameTable"

        /**
         * Values the search block returns to choose a filter: ALL matches by process, product and
         * version, REPORT also requires status TO_SEND, and PERIOD also requires occur_time inside
         * the window.
         */
        const val SEARCH_SCENE_ALL = 3
        const val SEARCH_SCENE_REPORT = 4
        const val SEARCH_SCENE_PERIOD = 5

        private const val TABLE_DROP_FRAME = "drop_frame"

        private const val COLUMN_ID = "_id"
        private const val COLUMN_PROCESS_NAME = "process_name"
        private const val COLUMN_PRODUCT_ID = "p_id"
        private const val COLUMN_VERSION = "version"
        private const val COLUMN_UIN = "uin"
        private const val COLUMN_SCENE = "scene"
        private const val COLUMN_STATE = "state"
        private const val COLUMN_HITCHES_DURATION = "hitches_duration"
        private const val COLUMN_TOTAL_DURATION = "total_duration"
        private const val COLUMN_REFRESH_DURATION = "refresh_duration"
        private const val COLUMN_REFRESH_COUNT = "refresh_count"
        private const val COLUMN_SUSPEND_DURATION = "suspend_duration"
        private const val COLUMN_OCCUR_TIME = "occur_time"
        private const val COLUMN_STATUS = "status"

        /**
         * refresh_duration and refresh_count are TEXT because they hold the comma-joined arrays
         * built by makeStringFromArray.
         */
        private const val CREATE_DROP_FRAME =
            "CREATE TABLE $TABLE_DROP_FRAME " +
                    "($COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "$COLUMN_PROCESS_NAME TEXT," +
                    "$COLUMN_PRODUCT_ID TEXT," +
                    "$COLUMN_VERSION TEXT," +
                    "$COLUMN_UIN TEXT," +
                    "$COLUMN_SCENE TEXT," +
                    "$COLUMN_STATE TINYINT," +
                    "$COLUMN_TOTAL_DURATION BIGINT," +
                    "$COLUMN_REFRESH_DURATION TEXT," +
                    "$COLUMN_REFRESH_COUNT TEXT," +
                    "$COLUMN_HITCHES_DURATION BIGINT," +
                    "$COLUMN_SUSPEND_DURATION BIGINT," +
                    "$COLUMN_STATUS TINYINT," +
                    "$COLUMN_OCCUR_TIME BIGINT);"

        // Creates one instance when the class is loaded.
        init {
            DropFrameTable()
        }
    }

    /**
     * Writes the current dropFrameResult as one new row with status TO_SEND, so a later REPORT
     * search will pick it up; block is not called.
     */
    override fun insert(dataBase: SQLiteDatabase, block: () -> Int): Int {
        val values = ContentValues()
        values.put(COLUMN_PROCESS_NAME, processName)
        values.put(COLUMN_PRODUCT_ID, pId)
        values.put(COLUMN_VERSION, version)
        values.put(COLUMN_UIN, uin)
        values.put(COLUMN_SCENE, dropFrameResult.scene)
        values.put(COLUMN_STATE, dropFrameResult.state)
        values.put(COLUMN_TOTAL_DURATION, dropFrameResult.totalDuration)
        values.put(COLUMN_REFRESH_COUNT, makeStringFromArray(dropFrameResult.refreshCount))
        values.put(COLUMN_REFRESH_DURATION, makeStringFromArray(dropFrameResult.refreshDuration))
        values.put(COLUMN_HITCHES_DURATION, dropFrameResult.hitchesDuration)
        values.put(COLUMN_SUSPEND_DURATION, dropFrameResult.suspendDuration)
        values.put(COLUMN_STATUS, DBDataStatus.TO_SEND.getValue())
        values.put(COLUMN_OCCUR_TIME, dropFrameResult.timeStamp)
        // SQLiteDatabase.insert returns the new row id, or -1 when the row cannot be inserted, and
        // that value is returned as an Int.
        return dataBase.insert(TABLE_DROP_FRAME, "name", values).toInt()
    }

    /**
     * Joins the values with commas and no spaces, e.g. [3, 0, 7] becomes "3,0,7"; an empty array
     * gives an empty string. parseStringToArray reads this format back.
     */
    fun makeStringFromArray(value: LongArray): String {
        val builder = StringBuilder()
        value.forEach {
            if (builder.isNotEmpty()) builder.append(",")
            builder.append(it)
        }
        return builder.toString()
    }

    /**
     * Splits on commas and stores each number at its own position in an array of the given size;
     * an entry that does not parse as Long, blanks included, leaves 0 there. For example size 4
     * and "3, x,5" give [3, 0, 5, 0], and an empty string gives all zeros.
     */
    fun parseStringToArray(size: Int, value: String): LongArray {
        val result = LongArray(size)
        val strs = value.split(',')
        for (i in strs.indices) {
            val num = runCatching {
                strs[i].trim().toLong()
            }.getOrNull()
            num?.let {
                result[i] = it
            }
        }
        return result
    }

    /**
     * block is called several times, for the filter, its arguments and the delete, so it must
     * return the same value on each call. A value that is none of the three SEARCH_SCENE_*
     * constants queries every row. Returns a map from scene to merged result, empty when the query
     * fails.
     */
    override fun search(dataBase: SQLiteDatabase, block: () -> Any?): Any? {
        val results = HashMap<String, DropFrameResultMeta>()
        val cursor = try {
            dataBase.query(
                TABLE_DROP_FRAME,
                null,
                when (block()) {
                    SEARCH_SCENE_ALL -> "$COLUMN_PROCESS_NAME=? and $COLUMN_PRODUCT_ID=? and $COLUMN_VERSION=?"
                    SEARCH_SCENE_REPORT -> "$COLUMN_STATUS=? and $COLUMN_PROCESS_NAME=? and $COLUMN_PRODUCT_ID=? and $COLUMN_VERSION=?"
                    SEARCH_SCENE_PERIOD -> "$COLUMN_PROCESS_NAME=? and $COLUMN_PRODUCT_ID=? and $COLUMN_VERSION=? and $COLUMN_OCCUR_TIME > ? and $COLUMN_OCCUR_TIME < ?"
                    else -> ""
                }, when (block()) {
                    SEARCH_SCENE_ALL -> arrayOf(processName, "$pId", version)
                    SEARCH_SCENE_REPORT -> arrayOf(
                        DBDataStatus.TO_SEND.getValue().toString(),
                        processName,
                        "$pId",
                        version
                    )
                    SEARCH_SCENE_PERIOD -> arrayOf(
                        processName,
                        "$pId",
                        version,
                        "$lastTime",
                        "$curTime"
                    )
                    else -> null
                },
                null,
                null,
                null
            )
        } catch (e: Exception) {
            Logger.exception(TAG, e)
            // A failed or null query returns the empty map without reading or deleting anything.
            return results
        } ?: return results

        try {
            cursor.use {
                // On an empty cursor moveToFirst leaves it after the last row, so the loop body
                // never runs.
                it.moveToFirst()
                while (!it.isAfterLast) {
                    val scene = it.getString(it.getColumnIndex(COLUMN_SCENE))
                    val state = it.getShort(it.getColumnIndex(COLUMN_STATE)).toInt()
                    val totalDuration = it.getLong(it.getColumnIndex(COLUMN_TOTAL_DURATION))
                    var refreshDuration =
                        it.getString(it.getColumnIndex(COLUMN_REFRESH_DURATION)).run {
                            // Both arrays are read back with 60 slots so that rows of the same
                            // scene can be added slot by slot in dealDataFromDB.
                            parseStringToArray(60, this)
                        }
                    val refreshCount =
                        it.getString(it.getColumnIndex(COLUMN_REFRESH_COUNT)).run {
                            parseStringToArray(60, this)
                        }
                    val hitchesDuration = it.getLong(it.getColumnIndex(COLUMN_HITCHES_DURATION))
                    val suspendDuration = it.getLong(it.getColumnIndex(COLUMN_SUSPEND_DURATION))
                    // A row whose scene is already in results is added into that entry rather than
                    // replacing it.
                    dealDataFromDB(
                        DropFrameResultMeta(
                            scene,
                            totalDuration,
                            refreshDuration,
                            refreshCount,
                            hitchesDuration,
                            suspendDuration,
                            0,
                            state
                        ), results
                    )
                    it.moveToNext()
                }
                // Every search except SEARCH_SCENE_PERIOD deletes the rows matching its own
                // filter once all rows are read. A PERIOD search leaves rows in place so they
                // can be read again.
                if (block() != SEARCH_SCENE_PERIOD) {
                    // When block returns a value outside the three constants, the else branch
                    // clears the whole table. Because this runs after the loop inside the same
                    // try, an exception while reading skips the delete and leaves every row
                    // stored.
                    when (block()) {
                        SEARCH_SCENE_ALL -> dataBase.delete(
                            TABLE_DROP_FRAME,
                            "$COLUMN_PROCESS_NAME=? and $COLUMN_PRODUCT_ID=? and $COLUMN_VERSION=?",
                            arrayOf(processName, "$pId", version)
                        )
                        SEARCH_SCENE_REPORT -> dataBase.delete(
                            TABLE_DROP_FRAME,
                            "$COLUMN_STATUS=? and $COLUMN_PROCESS_NAME=? and $COLUMN_PRODUCT_ID=? and $COLUMN_VERSION=?",
                            arrayOf(
                                DBDataStatus.TO_SEND.getValue().toString(),
                                processName,
                                "$pId",
                                version
                            )
                        )
                        else -> dataBase.delete(TABLE_DROP_FRAME, null, null)
                    }
                }
            }
        } catch (e: Exception) {
            Logger.exception(TAG, e)
        }

        return results
    }

    /**
     * Merges one row into sceneMap keyed by scene. The first row of a scene is stored as is, and
     * later rows add their totalDuration, hitchesDuration, suspendDuration and each array slot
     * into that stored object, which is changed in place while keeping the first row's state. E.g.
     * two rows of one scene with totalDuration 10 and 5 leave one entry with 15. The loops index
     * data's arrays by the stored entry's lengths, which match when both come from search with 60
     * slots.
     */
    fun dealDataFromDB(
        data: DropFrameResultMeta,
        sceneMap: HashMap<String, DropFrameResultMeta>
    ) {
        if (sceneMap.containsKey(data.scene)) {
            sceneMap[data.scene]?.let {
                it.totalDuration += data.totalDuration
                for (i in it.refreshDuration.indices) {
                    it.refreshDuration[i] += data.refreshDuration[i]
                }
                for (i in it.refreshCount.indices) {
                    it.refreshCount[i] += data.refreshCount[i]
                }
                it.hitchesDuration += data.hitchesDuration
                it.suspendDuration += data.suspendDuration
                sceneMap[data.scene] = it
            }
        } else {
            sceneMap[data.scene] = data
        }
    }

    /**
     * Prepares an insert: identity fields plus the measurement to write, with the time window left
     * at 0.
     */
    constructor(
        pId: String,
        processName: String,
        version: String,
        uin: String,
        dropFrameResult: DropFrameResultMeta
    ) : this() {
        this.pId = pId
        this.processName = processName
        this.version = version
        this.uin = uin
        this.dropFrameResult = dropFrameResult
    }

    /**
     * Prepares a search; lastTime and curTime only matter to SEARCH_SCENE_PERIOD.
     */
    constructor(
        pId: String,
        processName: String,
        version: String,
        lastTime: Long = 0L,
        curTime: Long = 0L
    ) : this() {
        this.pId = pId
        this.processName = processName
        this.version = version
        this.lastTime = lastTime
        this.curTime = curTime
    }
}
