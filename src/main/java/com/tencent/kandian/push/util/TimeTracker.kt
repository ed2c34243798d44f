package com.tencent.kandian.push.util

import android.os.SystemClock
import com.tencent.kandian.log.QLog

/**
 * Records named points (ms since the tracker was made) and the cost of named blocks, and logs them all at once.
 */
class TimeTracker(private val tag: String) {
    private val start = SystemClock.elapsedRealtime()
    private val records = LinkedHashMap<String, Long>()

    @Synchronized
    fun mark(name: String) {
        records[name] = SystemClock.elapsedRealtime() - start
    }

    fun <T> run(name: String, block: () -> T): T {
        val begin = SystemClock.elapsedRealtime()
        val result = block()
        synchronized(this) { records["$name.cost"] = SystemClock.elapsedRealtime() - begin }
        return result
    }

    /** Marks name (when given), then logs every record in order. */
    fun print(name: String? = null) {
        name?.let { mark(it) }
        val text = synchronized(this) { records.entries.joinToString { "${it.key}=${it.value}ms" } }
        QLog.i(tag, text)
    }
}
