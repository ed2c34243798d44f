/*
 * Fans out offline-task lifecycle events to listeners and attaches the elapsed time to each event.
 * Every dispatch call notifies all global listeners first, then the listeners registered for the
 * event's bid. Timing is keyed by taskId rather than bid: dispatchOnStart records the start, later
 * dispatches measure from it, and dispatchOnCompleted clears it, so dispatchOnStart must come
 * first for a task. Listener lists are copy-on-write, so adding or removing a listener during a
 * dispatch does not disturb the iteration already in progress.
 */
package com.tencent.kandian.offline.callback

import com.tencent.kandian.offline.model.PackageInfo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class StateChangedDispatcher {

    /**
     * Per-bid listener lists. An entry is created on the first registration and stays, possibly
     * empty, after its listeners are unregistered.
     */
    private val listeners = ConcurrentHashMap<Int, CopyOnWriteArrayList<OfflineStateChangedListener>>()
    /**
     * Listeners that receive events for every bid, called in registration order.
     */
    private val globalListeners = CopyOnWriteArrayList<OfflineStateChangedListener>()
    /**
     * Start timestamps per taskId. Only dispatchOnStart writes an entry and only
     * dispatchOnCompleted removes one.
     */
    private val taskStartTime = ConcurrentHashMap<String, Long>()

    /**
     * Returns the milliseconds since the task's recorded start. For example, a start at 1000 and a
     * call at 1450 return 450. With no recorded start it falls back to now, so the result is 0.
     */
    private fun timeCost(taskId: String, isCompleted: Boolean = false): Long {
        val now = System.currentTimeMillis()
        val taskStart = taskStartTime[taskId] ?: now
        // Only the completion event drops the entry, so every intermediate event measures from the
        // same start.
        if (isCompleted) {
            taskStartTime.remove(taskId)
        }
        return now - taskStart
    }

    fun dispatchAlreadyLatestVersion(taskId: String, bid: Int, packageInfo: PackageInfo) {
        // The time is computed once, before either loop, so global and per-bid listeners see the
        // same timeCostInMs.
        val timeCostInMs = timeCost(taskId)
        globalListeners.forEach { listener ->
            listener.onAlreadyLatestVersion(bid, packageInfo, timeCostInMs)
        }
        listeners[bid]?.forEach { listener ->
            listener.onAlreadyLatestVersion(bid, packageInfo, timeCostInMs)
        }
    }

    fun dispatchCheckUpdateFailed(taskId: String, bid: Int, code: Int, msg: String) {
        val timeCostInMs = timeCost(taskId)
        globalListeners.forEach { listener ->
            listener.onCheckUpdateFailed(bid, code, msg, timeCostInMs)
        }
        listeners[bid]?.forEach { listener ->
            listener.onCheckUpdateFailed(bid, code, msg, timeCostInMs)
        }
    }

    fun dispatchCheckUpdateFallback(
        taskId: String,
        bid: Int,
        packageInfo: PackageInfo,
        code: Int,
        msg: String
    ) {
        val timeCostInMs = timeCost(taskId)
        globalListeners.forEach { listener ->
            listener.onCheckUpdateFallback(bid, packageInfo, code, msg, timeCostInMs)
        }
        listeners[bid]?.forEach { listener ->
            listener.onCheckUpdateFallback(bid, packageInfo, code, msg, timeCostInMs)
        }
    }

    fun dispatchCheckUpdateRetry(
        taskId: String,
        bid: Int,
        curRetryNum: Int,
        code: Int,
        msg: String
    ) {
        // curRetryNum is passed through unchanged. The elapsed time covers all attempts so far,
        // because it is measured from the task start and not from the retry.
        val timeCostInMs = timeCost(taskId)
        globalListeners.forEach { listener ->
            listener.onCheckUpdateRetry(bid, curRetryNum, code, msg, timeCostInMs)
        }
        listeners[bid]?.forEach { listener ->
            listener.onCheckUpdateRetry(bid, curRetryNum, code, msg, timeCostInMs)
        }
    }

    fun dispatchCheckUpdateSucceed(taskId: String, bid: Int, packageInfo: PackageInfo) {
        val timeCostInMs = timeCost(taskId)
        globalListeners.forEach { listener ->
            listener.onCheckUpdateSucceed(bid, packageInfo, timeCostInMs)
        }
        listeners[bid]?.forEach { listener ->
            listener.onCheckUpdateSucceed(bid, packageInfo, timeCostInMs)
        }
    }

    /**
     * Reports the total task duration. A later event with this taskId measures 0 unless
     * dispatchOnStart runs again.
     */
    fun dispatchOnCompleted(taskId: String, bid: Int, code: Int, msg: String) {
        // Passes isCompleted, so this task's start time is removed from taskStartTime.
        val timeCostInMs = timeCost(taskId, isCompleted = true)
        globalListeners.forEach { listener ->
            listener.onCompleted(bid, code, msg, timeCostInMs)
        }
        listeners[bid]?.forEach { listener ->
            listener.onCompleted(bid, code, msg, timeCostInMs)
        }
    }

    fun dispatchOnDownloadFailed(taskId: String, bid: Int, code: Int, msg: String) {
        val timeCostInMs = timeCost(taskId)
        globalListeners.forEach { listener ->
            listener.onDownloadFailed(bid, code, msg, timeCostInMs)
        }
        listeners[bid]?.forEach { listener ->
            listener.onDownloadFailed(bid, code, msg, timeCostInMs)
        }
    }

    fun dispatchOnDownloadProgress(
        taskId: String,
        bid: Int,
        packageInfo: PackageInfo,
        progress: Int
    ) {
        // Progress events carry no timing, so taskId is not read and taskStartTime is left
        // untouched.
        globalListeners.forEach { listener ->
            listener.onDownloadProgress(bid, packageInfo, progress)
        }
        listeners[bid]?.forEach { listener ->
            listener.onDownloadProgress(bid, packageInfo, progress)
        }
    }

    fun dispatchOnDownloadSucceed(taskId: String, bid: Int, packageInfo: PackageInfo) {
        val timeCostInMs = timeCost(taskId)
        globalListeners.forEach { listener ->
            listener.onDownloadSucceed(bid, packageInfo, timeCostInMs)
        }
        listeners[bid]?.forEach { listener ->
            listener.onDownloadSucceed(bid, packageInfo, timeCostInMs)
        }
    }

    /**
     * Overwrites any earlier start for the same taskId, so restarting a task resets its clock.
     * Listeners get the absolute timestamp, not a duration.
     */
    fun dispatchOnStart(taskId: String, bid: Int) {
        val startTime = System.currentTimeMillis()
        taskStartTime[taskId] = startTime
        globalListeners.forEach { listener ->
            listener.onStart(bid, startTime)
        }
        listeners[bid]?.forEach { listener ->
            listener.onStart(bid, startTime)
        }
    }

    fun dispatchOnUnpackFailed(
        taskId: String,
        bid: Int,
        count: Int,
        code: Int,
        msg: String
    ) {
        val timeCostInMs = timeCost(taskId)
        globalListeners.forEach { listener ->
            listener.onUnpackFailed(bid, count, code, msg, timeCostInMs)
        }
        listeners[bid]?.forEach { listener ->
            listener.onUnpackFailed(bid, count, code, msg, timeCostInMs)
        }
    }

    fun dispatchOnUnpackSucceed(
        taskId: String,
        bid: Int,
        count: Int,
        packageInfo: PackageInfo
    ) {
        val timeCostInMs = timeCost(taskId)
        globalListeners.forEach { listener ->
            listener.onUnpackSucceed(bid, count, packageInfo, timeCostInMs)
        }
        listeners[bid]?.forEach { listener ->
            listener.onUnpackSucceed(bid, count, packageInfo, timeCostInMs)
        }
    }

    /**
     * A listener that is already present by equals is ignored, so registering it twice does not
     * cause double delivery.
     */
    fun registerGlobalListener(globalListener: OfflineStateChangedListener) {
        if (globalListeners.contains(globalListener)) {
            return
        }
        globalListeners.add(globalListener)
    }

    /**
     * Reuses the bid's list or creates one, and skips duplicates. The final put stores a new list,
     * or writes an existing list back unchanged.
     */
    fun registerListener(bid: Int, listener: OfflineStateChangedListener) {
        val list = listeners[bid] ?: CopyOnWriteArrayList<OfflineStateChangedListener>()
        if (list.contains(listener)) {
            return
        }
        list.add(listener)
        listeners[bid] = list
    }

    fun unregisterGlobalListener(globalListener: OfflineStateChangedListener) {
        globalListeners.remove(globalListener)
    }

    /**
     * Does nothing for an unknown bid. An emptied list is put back instead of removed, so the bid
     * keeps its entry.
     */
    fun unregisterListener(bid: Int, listener: OfflineStateChangedListener) {
        val list = listeners[bid] ?: return
        list.remove(listener)
        listeners[bid] = list
    }
}
