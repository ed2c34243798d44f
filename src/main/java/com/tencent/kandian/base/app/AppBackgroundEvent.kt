/*
 * Event for a switch to the background, carrying the switch count; the constructor throws unless
 * given the observer that getProcessLifeCycleObserver returns.
 */
package com.tencent.kandian.base.app

/**
 * App切换到后台
 */
class AppBackgroundEvent(processLifeCycleObserver: ProcessLifeCycleObserver, val switchToBackgroundTimes: Int) {
    init {
        if (ProcessLifeCycleObserver.getProcessLifeCycleObserver() != processLifeCycleObserver) {
            throw UnsupportedOperationException("只允许在ProcessLifeCycleObserver中抛出该事件")
        }
    }
}
