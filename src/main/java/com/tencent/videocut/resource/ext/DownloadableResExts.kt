/*
 * Helpers around a downloadable resource: identity by URL and version, record lookup, save path,
 * and merging item states into a BatchDownloadInfo. update replaces one item in the batch map,
 * then recomputes progress as the average over all items. It sets the batch status to the
 * highest-priority item status, found through getNewStatus and statusPriority.
 */
package com.tencent.videocut.resource.ext

import androidx.annotation.WorkerThread
import com.tencent.videocut.download.BatchDownloadInfo
import com.tencent.videocut.download.DownloadError
import com.tencent.videocut.download.DownloadInfo
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.download.DownloadableRes
import com.tencent.videocut.download.SavePath
import com.tencent.videocut.download.resolveSavePath
import com.tencent.videocut.entity.ResourceDownloadEntity
import com.tencent.videocut.resource.ResourceDownloadDao
import com.tencent.videocut.utils.UrlUtils

/**
 * 是否相同资源
 * */
fun DownloadableRes.isSame(url: String, version: Int): Boolean = downloadUrl == url && this.version == version

/**
 * 是否Zip压缩包
 * */
fun DownloadableRes.isZip(): Boolean = UrlUtils.isZipFile(downloadUrl)

/**
 * 同步查询下载记录
 * */
@WorkerThread
fun DownloadableRes.synQueryDownloadEntity(dao: ResourceDownloadDao): ResourceDownloadEntity? {
    // The lookup uses both URL and version, which matches how isSame identifies a resource.
    return dao.queryDownloadByUrl(downloadUrl, version)
}

/**
 * 创建下载实体
 * */
fun DownloadableRes.toEntity(): ResourceDownloadEntity {
    return ResourceDownloadEntity(downloadUrl, version = version)
}

/**
 * 保存路径
 * */
fun DownloadableRes.resolveSavePath(): SavePath {
    // The save path depends only on the URL and version that toEntity fills in.
    return toEntity().resolveSavePath()
}

/**
 * A lower number wins. FAILED in any item makes the batch FAILED, and COMPLETE results only when
 * no item has a lower-numbered status.
 */
private val statusPriority = mapOf(
    DownloadStatus.FAILED to 0,   //优先级越高，哪怕只有一个项是该状态，父状态也是该状态。
    DownloadStatus.DOWNLOADING to 1,
    DownloadStatus.STARTED to 2,
    DownloadStatus.PENDING to 3,
    DownloadStatus.PAUSED to 4,
    DownloadStatus.NOT_STARTED to 5,
    DownloadStatus.CANCELED to 6,
    DownloadStatus.COMPLETE to 7
)

private fun <T> getNewStatus(map: Map<String, DownloadInfo<T>>): DownloadStatus {
    // Example: COMPLETE, PAUSED and DOWNLOADING reduce to DOWNLOADING (1). An empty map gives
    // NOT_STARTED, and statuses missing from the table rank last.
    return map.values.reduceOrNull { acc, downloadInfo ->
        val priorityAcc = statusPriority[acc.status] ?: Int.MAX_VALUE
        val priorityNew = statusPriority[downloadInfo.status] ?: Int.MAX_VALUE
        if (priorityAcc > priorityNew) downloadInfo else acc
    }?.status ?: DownloadStatus.NOT_STARTED
}

/**
 * 刷新BatchDownloadInfo的子项信息及显示信息
 * @param downloadUrl 子项下载链接
 * @param info 子项下载信息
 * @return BatchDownloadInfo
 * */
fun <T> BatchDownloadInfo<T>.update(downloadUrl: String, info: DownloadInfo<T>): BatchDownloadInfo<T> {
    val map = detail.toMutableMap().apply { put(downloadUrl, info) }
    // Averages over all items; for example, progresses 100, 50 and 0 give 150 / 3 = 50. The map
    // always holds at least the item just put.
    val newProgress = map.values.sumOf { it.progress } / map.size.coerceAtLeast(1)
    val newStatus = getNewStatus(map)
    val newError = when (newStatus) {
        // The error comes from the item just updated when it carries the batch status, otherwise
        // from an item that does.
        DownloadStatus.FAILED, DownloadStatus.CANCELED -> if (info.status == newStatus) info.error
        else map.values.firstOrNull { it.status == newStatus }?.error ?: error
        else -> error
    }
    // Returns a new batch with a fresh detail map and leaves the receiver unchanged.
    return copy(newStatus, newProgress, newError, map)
}
