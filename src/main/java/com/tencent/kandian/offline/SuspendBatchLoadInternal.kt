/*
 * Downloads and unpacks the given packages concurrently, then collects the bids that succeeded
 * into the caller's list.
 */
package com.tencent.kandian.offline

import com.tencent.kandian.offline.model.PackageInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.suspendBatchLoadInternal(
    needUpdatePackageList: List<PackageInfo>,
    succeedBids: MutableList<Int>,
    offlineService: OfflineService,
    taskIdMap: Map<Int, String>
): IOfflineService.BatchOfflineResult {
    val asyncJobList = needUpdatePackageList
        .map { packageInfo ->
            async {
                // A bid with no entry in taskIdMap gets a null task id.
                offlineService.singleDownloadAndUnpack(taskIdMap[packageInfo.bid], packageInfo)
            }
        }
    // Awaiting in list order appends successes in input order, whatever order the jobs finish in.
    asyncJobList.forEach {
        val offlineResult = it.await()
        if (offlineResult.code == 0) {
            val bid = offlineResult.bid
            // Each successful bid has its cached package info evicted before being added.
            offlineService.packageInfoManager.removePackageInfoCachedByBid(bid)
            succeedBids.add(bid)
        }
    }
    // Returns the same mutable list it was given, which may already hold earlier bids.
    return IOfflineService.BatchOfflineResult(succeedBids, 0, null)
}
