/*
 * Holds one cached value together with its last update time, so callers can tell when it is stale.
 * `update` replaces the value and restarts the clock.
 */
package com.tencent.kandian.repo.article

class OutDateLimitCacheField<T>(
    var cacheData: T?,
    private val outDateTime: Long = DEFAULT_OUT_DATE_TIME
) {
    /**
     * The clock starts at construction, so a new field counts as fresh even while `cacheData` is
     * null.
     */
    private var lastUpdateTime = System.currentTimeMillis()

    fun get(): T? {
        return cacheData
    }

    fun isOutDate(): Boolean {
        // The value is stale once the elapsed time reaches `outDateTime`, so a window of 0 makes
        // it stale immediately.
        return System.currentTimeMillis() - lastUpdateTime >= outDateTime
    }

    fun update(obj: T?) {
        cacheData = obj
        lastUpdateTime = System.currentTimeMillis()
    }

    companion object {
        /**
         * Ten minutes in milliseconds: 1000 * 60 * 10 = 600000.
         */
        private const val DEFAULT_OUT_DATE_TIME = 1000L * 60 * 10
    }
}
