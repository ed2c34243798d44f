/*
 * Wraps the native xlog library behind the SDK's ILog interface, so logging calls become xlog
 * writes and xlog's files can be found again by day. The constructor loads the native libraries
 * and fixes a cache path and a process name. initialize() must run next: it stores the config that
 * the log path depends on, opens the async appender and routes Log calls to Xlog. After that,
 * log() maps SDK levels onto Log methods, and getLogFile() lists the log directory to collect
 * prefixes and asks xlog for each prefix's files within an hour range.
 */
package com.tencent.raftlog.sdk.log

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.text.TextUtils

import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import com.tencent.raftlog.sdk.RFLEngine

import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter

class XLogImpl constructor(context: Context) : ILog {
    private var logConfig: LogConfig = LogConfig()
    private var cachePath = ""
    private var processName = ""

    init {
        // Both native libraries must load before any Xlog call, so this runs before initialize()
        // can be called.
        System.loadLibrary("stlport_shared")
        System.loadLibrary("marsxlog")
        // The cache path sits under the app's internal files directory, in a subfolder named xlog.
        val cachePath = context.filesDir.absolutePath + File.separator + "xlog"
        this.cachePath = cachePath
        processName = getCurProcessName(context) ?: ""
        // Falls back to raftlog_ when the process name is null or empty, because it is passed to
        // appenderOpen as a name.
        if (TextUtils.isEmpty(processName)) {
            processName = "raftlog_"
        }
    }

    /**
     * Finds the current process by matching its pid in the running-process list. Returns null if
     * the service is missing, the list is null or no entry matches.
     */
    private fun getCurProcessName(context: Context): String? {
        val pid = android.os.Process.myPid()
        val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val appProcesses = mActivityManager?.runningAppProcesses ?: return null
        for (appProcess in appProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName
            }
        }
        return null
    }

    /**
     * Keeps only names containing the date and at least one underscore, and returns the part
     * before the last one. For example, "main_Dx.xlog" with date "D" gives "main", and
     * "a_b_D.xlog" gives "a_b". Returns an empty list when the directory is missing or empty.
     */
    private fun getLogPrefixList(date: String): List<String> {
        val xLogPath = xLogPath
        val xLogDirectory = File(xLogPath)
        val xlogPrefixes: MutableList<String> = ArrayList()
        if (!xLogDirectory.exists() || !xLogDirectory.isDirectory) {
            return xlogPrefixes
        }
        val fileNameList = xLogDirectory.list()
        if (fileNameList == null || fileNameList.isEmpty()) {
            return xlogPrefixes
        }
        val logFileNameList: MutableList<String> = ArrayList()
        for (fileName in fileNameList) {
            // The date may match anywhere in the name, not only in the date part.
            if (fileName.contains(date)) {
                logFileNameList.add(fileName)
            }
        }
        val logFileNameSplitList: MutableList<List<String>> = ArrayList()
        for (logFileName in logFileNameList) {
            val index = logFileName.lastIndexOf('_')
            // A name with no underscore yields a one-element list and is dropped below.
            val strings = if (index >= 0) listOf(logFileName.substring(0, index), logFileName.substring(index + 1)) else listOf(logFileName)
            logFileNameSplitList.add(strings)
        }
        val logFileSplitFixedList: MutableList<List<String>> = ArrayList()
        for (strings in logFileNameSplitList) {
            if (strings.size == 2) {
                logFileSplitFixedList.add(strings)
            }
        }
        // Duplicates are kept, so several files sharing one prefix add that prefix several times.
        for (strings in logFileSplitFixedList) {
            xlogPrefixes.add(strings[0])
        }
        return xlogPrefixes
    }

    /**
     * Prints the stack trace into an in-memory writer and returns it as text.
     */
    private fun getThrowableStack(throwable: Throwable): String {
        var out: StringWriter? = null
        var writer: PrintWriter? = null
        try {
            out = StringWriter()
            writer = PrintWriter(out)
            throwable.printStackTrace(writer)
            writer.flush()
            out.flush()
        } finally {
            if (out != null) {
                try {
                    out.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            writer?.close()
        }
        return out!!.toString()
    }

    /**
     * Re-evaluated on every read, so it reflects logConfig only after initialize() has replaced
     * the default config. An empty logFilePath selects a default directory on external storage
     * that ends in the app's package name.
     */
    private val xLogPath: String
        private get() = if (TextUtils.isEmpty(logConfig.logFilePath)) Environment.getExternalStorageDirectory().absolutePath + File.separator + "Tencent" + File.separator + "raftlog" + File.separator + "log" + File.separator + "/xlog" + File.separator + RFLEngine.instance.runtime.context.packageName else logConfig.logFilePath

    private fun xLog(tag: String, level: Int, message: String?) {
        val finalMessage = message ?: ""
        // A level outside VERBOSE..FATAL matches no branch, so the message is dropped silently.
        when (level) {
            LogConfig.VERBOSE -> Log.v(tag, finalMessage)
            LogConfig.DEBUG -> Log.d(tag, finalMessage)
            LogConfig.INFO -> Log.i(tag, finalMessage)
            LogConfig.WARN -> Log.w(tag, finalMessage)
            LogConfig.ERROR -> Log.e(tag, finalMessage)
            LogConfig.FATAL -> Log.f(tag, finalMessage)
        }
    }

    private fun xLog(tag: String, level: Int, message: String?, throwable: Throwable?) {
        val finalMessage = message ?: ""
        // With a throwable, "msg" becomes "msg----" followed by the trace. With a null throwable
        // it stays "msg".
        val finalThrowable = if (throwable != null) "----" + getThrowableStack(throwable) else ""
        xLog(tag, level, finalMessage + finalThrowable)
    }

    override fun initialize(logConfig: LogConfig) {
        // This must be stored before xLogPath is read, because the path depends on logConfig.
        this.logConfig = logConfig
        val logPath = xLogPath
        Xlog.appenderOpen(
                logLevel2XLogLevel(LogWrapper.getFinalLogLevel(logConfig.logLevel)),
                Xlog.AppednerModeAsync,
                cachePath,
                logPath,
                processName,
                "8c80dfc7b404983f56c61509124f97808f82cbd6993cd955a05dffed10abeee566657f199a043c85c892ac8c4c12d986dd1911ca184c576a8e0de3bcbd6e2d06"
        )
        Xlog.setConsoleLogOpen(logConfig.consoleLog)
        Xlog.setAsyncFlushOpportunity(logConfig.logInterval,logConfig.logPercent)
        // Converts days to seconds: 7 days gives 7 × 86400 = 604800.
        Xlog.setMaxLogAliveTime(logConfig.logAliveDay * 24 * 60 * 60.toLong())
        // Installed last, so Log calls go to Xlog only once the appender is set up.
        Log.setLogImp(Xlog())
    }

    override fun closeLog() {
        Log.appenderClose()
    }

    override fun flushLog() {
        Log.appenderFlush(true)
    }

    override fun log(tag: String, level: Int, message: String?) {
        this.xLog(tag, level, message)
    }

    override fun log(tag: String, level: Int, message: String?, throwable: Throwable?) {
        this.xLog(tag, level, message, throwable)
    }

    /**
     * For each prefix found for the day, xlog returns a path for the hour window. Empty paths are
     * skipped, so with no matching files the result is an empty list.
     */
    override fun getLogFile(day: String, beginHour: Int, endHour: Int): List<String> {
        val logPrefixes = getLogPrefixList(day)
        val result: MutableList<String> = ArrayList()
        for (logPrefix in logPrefixes) {
            val logPeriodPath = Log.getPeriodLogs(logPrefix, day, beginHour, endHour, "")
            if (!TextUtils.isEmpty(logPeriodPath)) {
                result.add(logPeriodPath)
            }
        }
        return result
    }

    override fun isDeleteLogFileAfterZipped(): Boolean = true

    override fun setLogLevel(level: Int) {
        // Unlike initialize(), the level is mapped directly, without LogWrapper.getFinalLogLevel.
        Log.setLevel(logLevel2XLogLevel(level), true)
    }

    companion object {
        /**
         * This evaluates to raftlog_XLogImpl.
         */
        private val TAG = "raftlog_" + XLogImpl::class.java.simpleName
    }

    // Maps the SDK's log levels 0..5 onto xlog levels; anything else disables logging
    private fun logLevel2XLogLevel(logLevel: Int): Int {
        var XLogLevel = Xlog.LEVEL_NONE
        when (logLevel) {
            LogConfig.VERBOSE -> XLogLevel = Xlog.LEVEL_VERBOSE
            LogConfig.DEBUG -> XLogLevel = Xlog.LEVEL_DEBUG
            LogConfig.INFO -> XLogLevel = Xlog.LEVEL_INFO
            LogConfig.WARN -> XLogLevel = Xlog.LEVEL_WARNING
            LogConfig.ERROR -> XLogLevel = Xlog.LEVEL_ERROR
            LogConfig.FATAL -> XLogLevel = Xlog.LEVEL_FATAL
        }
        return XLogLevel
    }
}
