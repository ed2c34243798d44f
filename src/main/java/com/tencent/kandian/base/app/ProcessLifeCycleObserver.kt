/*
 * Tracks whether the app process is in the foreground by reacting to ON_START and ON_STOP events
 * from the lifecycle it is registered on. Each callback updates the shared appFront flag and posts
 * a numbered event on LifecycleEventBus. The counters belong to each instance, while the flag and
 * the stored observer live in the companion and are shared.
 */
package com.tencent.kandian.base.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.tencent.kandian.log.QLog
import com.tencent.lifecycleeventbus.LifecycleEventBus

class ProcessLifeCycleObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun appBackground() {
        QLog.i(TAG, "appBackground")
        appFront = false
        // The prefix increment makes the first background event carry 1, the second 2, and so on.
        LifecycleEventBus.sendEvent(AppBackgroundEvent(this, ++switchToBackgroundTimes))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun appForeground() {
        QLog.i(TAG, "appForeground")
        appFront = true
        LifecycleEventBus.sendEvent(AppForegroundEvent(this, ++switchToForegroundTimes))
    }

    private var switchToBackgroundTimes = 0
    private var switchToForegroundTimes = 0

    companion object {

        const val TAG = "ProcessLifeCycleObserver"

        /**
         * Stays false until the first ON_START arrives, so isAppFront reports background before
         * then.
         */
        private var appFront = false

        @JvmStatic
        fun isAppFront(): Boolean = appFront

        // Only the first observer assigned is kept
        private var processLifeCycleObserver: ProcessLifeCycleObserver? = null

        @JvmStatic
        fun getProcessLifeCycleObserver(): ProcessLifeCycleObserver? = processLifeCycleObserver

        @JvmStatic
        fun setProcessLifeCycleObserver(value: ProcessLifeCycleObserver?) {
            // Passing null leaves the slot empty, so a later non-null value can still be stored.
            if (processLifeCycleObserver == null) {
                processLifeCycleObserver = value
            }
        }
    }
}
