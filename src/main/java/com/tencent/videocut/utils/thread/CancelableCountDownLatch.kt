package com.tencent.videocut.utils.thread

import java.util.concurrent.CountDownLatch

/**
 * A CountDownLatch whose waiters can be released early by cancel(); tag carries what its user
 * stores, such as the reason.
 */
class CancelableCountDownLatch(count: Int) : CountDownLatch(count) {

    @Volatile
    var tag: Any? = null

    /**
     * Counts down to zero, so await returns at once.
     */
    fun cancel() {
        while (count > 0) {
            countDown()
        }
    }
}
