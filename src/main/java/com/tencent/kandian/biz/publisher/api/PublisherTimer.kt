package com.tencent.kandian.biz.publisher.api

import com.tencent.mobileqq.app.ThreadManagerV2

/**
 * @Description: periodically do some work, it will help run the task immediately, and then loop with a certain interval
 * @param task the work of timer
 * @param intervalMillis running interval
 */
class PublisherTimer(private val task: Runnable, val intervalMillis: Long) {

    var isRunning = false

    /**
     * A second start is ignored, so the runnable is never queued twice.
     */
    fun start() {
        if (isRunning) {
            return
        }

        isRunning = true
        // The first run is queued on the UI handler and happens on a later pass, not inside start.
        ThreadManagerV2.getUIHandlerV2().post(regularRunnable)
    }

    fun stop() {
        ThreadManagerV2.getUIHandlerV2().removeCallbacks(regularRunnable)
        isRunning = false
    }

    private val regularRunnable = object : Runnable {
        override fun run() {
            task.run()

            // Rescheduled only after the task returns, so each period is the task's run time plus
            // intervalMillis.
            if (isRunning) {
                ThreadManagerV2.getUIHandlerV2().postDelayed(this, intervalMillis)
            }
        }
    }
}
