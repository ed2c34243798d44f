/*
 * Holds at most one Deferred offline task per bid in a concurrent map, letting callers look up an
 * in-flight task for a bid and remove it when it is done.
 */
package com.tencent.kandian.offline.core

import com.tencent.kandian.offline.IOfflineService
import com.tencent.kandian.offline.log.OfflineLogger
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Deferred

class TaskManager {
    private val taskMap: ConcurrentHashMap<Int, Deferred<IOfflineService.OfflineResult>> = ConcurrentHashMap()

    companion object {
        private const val TAG = "AK.OfflinePackage.TaskManager"
    }

    fun addTask(bid: Int, deferredTask: Deferred<IOfflineService.OfflineResult>): Boolean = taskMap.run {
        // An existing entry is never replaced: the caller gets false, and the first task stays
        // registered until removeTask.
        if (containsKey(bid)) {
            OfflineLogger.i(TAG, "addTask failed, task of bid=$bid already exist")
            return@run false
        }

        put(bid, deferredTask)
        OfflineLogger.i(TAG, "addTask succeed, bid=$bid")
        true
    }

    fun getTaskByBid(bid: Int): Deferred<IOfflineService.OfflineResult>? = taskMap[bid].also {
        OfflineLogger.i(TAG, "getTaskByBid bid=$bid ${it?.let { "succeed" } ?: "not exist"}")
    }

    /**
     * Returns the removed Deferred, or null if none was registered; the task itself is not
     * cancelled here.
     */
    fun removeTask(bid: Int): Deferred<IOfflineService.OfflineResult>?  = taskMap.remove(bid).also {
        OfflineLogger.i(TAG, "remoteTask bid=$bid ${it?.let { "succeed" } ?: "not exist"}")
    }
}
