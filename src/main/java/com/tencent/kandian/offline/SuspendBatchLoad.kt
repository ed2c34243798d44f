/*
 * Loads several bids concurrently in the caller's scope and reports which of them loaded.
 */
package com.tencent.kandian.offline

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.suspendBatchLoad(
    bids: List<Int>,
    offlineService: OfflineService
): IOfflineService.BatchOfflineResult {
    val batchLoadJobs = bids.map {
        async {
            offlineService.suspendLoad(it)
        }
    }
    // Jobs are awaited in list order, so the succeeded bids keep input order. Failures are
    // dropped, and the batch code is always 0 with an empty message.
    return IOfflineService.BatchOfflineResult(
        batchLoadJobs.mapNotNull {
            val offlineResult = it.await()
            if (offlineResult.code == 0) {
                offlineResult.bid
            } else {
                null
            }
        },
        0,
        ""
    )
}
