/*
 * A do-nothing ILog that LogWrapper uses when no custom implementation is configured: calls are
 * ignored, getLogFile returns an empty list, and zipped files are never deleted.
 */
package com.tencent.raftlog.sdk.log

/**
 * 日志默认实现
 */
class DefaultLogImpl : ILog {

    override fun initialize(logConfig: LogConfig) {
    }

    override fun log(tag: String, level: Int, message: String?) {
    }

    override fun log(tag: String, level: Int, message: String?, throwable: Throwable?) {
    }

    override fun closeLog() {
    }

    override fun flushLog() {
    }

    override fun setLogLevel(level: Int) {
    }

    override fun getLogFile(day: String, beginHour: Int, endHour: Int): List<String> {
        return listOf()
    }

    override fun isDeleteLogFileAfterZipped(): Boolean {
        return false
    }
}
