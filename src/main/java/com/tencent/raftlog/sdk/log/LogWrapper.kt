/*
 * Single logging entry point: initialize stores the SDK config and picks the custom ILog or
 * DefaultLogImpl, and every ILog call is forwarded to it. Before initialize these calls do
 * nothing, and getLogFile returns an empty list. It also keeps per-uid "dyeing" entries in
 * SharedPreferences: an expiry time in epoch seconds and a log level. While the expiry is in the
 * future, setLogLevel passes on the lower of the requested and the stored level. getLogZipFile
 * gathers the files for a day and hour range and zips them.
 */
package com.tencent.raftlog.sdk.log

import android.content.Context
import android.text.TextUtils
import com.tencent.raftlog.sdk.RFLConfig
import com.tencent.raftlog.sdk.RFLEngine
import com.tencent.raftlog.sdk.utils.FileUtils
import java.io.File

object LogWrapper : ILog {

    private const val COLOR_SP_FILE_NAME = "RFLColorLogSpFile"
    private const val COLOR_EXPIRE_TIME_ = "colorExpireTime_"
    private const val COLOR_LEVEL_ = "colorLevel_"

    private var logImpl: ILog? = null
    private var config: RFLConfig? = null

    private fun getUserLogLevel(uid: String?): Int {
        // Returning NONE (6) when there is no uid or the dye has expired leaves the requested
        // level unchanged in getFinalLogLevel.
        uid ?: return LogConfig.NONE
        if (uid.isNotEmpty()) {
            val app = RFLEngine.getInstance().runtime.context
            val sp = app.getSharedPreferences(COLOR_SP_FILE_NAME, Context.MODE_MULTI_PROCESS)
            val expireTime = sp.getInt(COLOR_EXPIRE_TIME_ + uid, 0)
            // Current time in epoch seconds; a missing expiry entry reads as 0, so a uid that was
            // never dyed gets no dye level.
            val diff: Long = System.currentTimeMillis() / 1000
            if (diff < expireTime) {
                return sp.getInt(COLOR_LEVEL_ + uid, LogConfig.NONE)
            }
        }
        return LogConfig.NONE
    }

    /**
     * 染色
     */
    fun dyeingTheLog(expireTime: Int, level: Int) {
        val engine = RFLEngine.getInstance()
        val config = engine.config
        val uid = config.uid
        // With an empty uid nothing is stored and the level is not reapplied.
        if (!TextUtils.isEmpty(uid)) {
            val app = engine.runtime.context
            app.getSharedPreferences(COLOR_SP_FILE_NAME, Context.MODE_MULTI_PROCESS).edit()
                .putInt(COLOR_EXPIRE_TIME_ + uid, expireTime)
                .putInt(COLOR_LEVEL_ + uid, level)
                .apply()
            // Reapplies the configured level so that the new dye level takes effect at once. apply
            // updates the in-memory preferences before this read.
            setLogLevel(config.logConfig.logLevel)
        }
    }

    fun getFinalLogLevel(level: Int): Int {
        // Example: INFO 2 with an active DEBUG 1 dye gives 1; with the dye expired, min(2, 6)
        // keeps 2.
        return Math.min(level, getUserLogLevel(config?.uid))
    }

    /**
     * 获取压缩后的日志文件
     */
    fun getLogZipFile(day: String, beginHour: Int, endHour: Int): File? {
        val filePath = FileUtils.getRflZipFileName()
        val fileList = getLogFile(day, beginHour, endHour)
        // No matching files means no archive is written and null is returned.
        if (fileList.isNotEmpty()) {
            FileUtils.zipFile(fileList, filePath)
            if (isDeleteLogFileAfterZipped()) {
                FileUtils.deleteFileList(fileList)
            }
            return File(filePath)
        }
        return null
    }

    /**
     * Uses the same expiry check as getUserLogLevel but ignores the stored level.
     */
    fun isColorUser(uid: String?): Boolean {
        if (!uid.isNullOrEmpty()) {
            val app = RFLEngine.getInstance().runtime.context
            val sp = app.getSharedPreferences(COLOR_SP_FILE_NAME, Context.MODE_MULTI_PROCESS)
            val expireTime = sp.getInt(COLOR_EXPIRE_TIME_ + uid, 0)
            val diff: Long = System.currentTimeMillis() / 1000
            return diff < expireTime
        }
        return false
    }

    @JvmStatic
    fun initialize(config: RFLConfig) {
        // config is stored first so that getFinalLogLevel can read the uid.
        this.config = config
        logImpl = config.customLogImpl ?: DefaultLogImpl()
        logImpl?.initialize(config.logConfig)
    }

    override fun log(tag: String, level: Int, message: String?) {
        logImpl?.log(tag, level, message)
    }

    override fun log(tag: String, level: Int, message: String?, throwable: Throwable?) {
        logImpl?.log(tag, level, message, throwable)
    }

    override fun closeLog() {
        logImpl?.closeLog()
    }

    override fun flushLog() {
        logImpl?.flushLog()
    }

    override fun setLogLevel(level: Int) {
        // Every level change goes through the dye adjustment in getFinalLogLevel.
        logImpl?.setLogLevel(getFinalLogLevel(level))
    }

    override fun getLogFile(day: String, beginHour: Int, endHour: Int): List<String> {
        return logImpl?.getLogFile(day, beginHour, endHour) ?: emptyList()
    }

    override fun isDeleteLogFileAfterZipped(): Boolean {
        return logImpl?.isDeleteLogFileAfterZipped() ?: false
    }

    override fun initialize(logConfig: LogConfig) {
        // Only re-initializes the current implementation; unlike the RFLConfig overload, it
        // neither stores a config nor replaces logImpl.
        logImpl?.initialize(logConfig)
    }

}
