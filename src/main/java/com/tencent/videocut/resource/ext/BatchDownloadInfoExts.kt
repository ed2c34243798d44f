/*
 * Folds a stream of per-item download updates into one batch status for a list of resources.
 * createInitInfo seeds a NOT_STARTED entry for each resource, keyed by its download URL. The
 * mapping function keeps that batch as state and merges each emitted DownloadInfo into it through
 * update, and a MediatorLiveData republishes each result.
 */
package com.tencent.videocut.resource.ext

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import com.tencent.videocut.download.BatchDownloadInfo
import com.tencent.videocut.download.DownloadInfo
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.utils.safeAddSource

/**
 * Returns an empty batch for an empty list; otherwise resources that share one URL collapse to a
 * single entry, and the later one wins.
 */
private fun <T> createInitInfo(resList: List<T>, downloadUrlSelector: (T) -> String): BatchDownloadInfo<T> {
    if (resList.isEmpty()) return BatchDownloadInfo()
    val sample = DownloadInfo(DownloadStatus.NOT_STARTED, resList.first())
    return BatchDownloadInfo(detail = resList.associateByTo(
        mutableMapOf(), keySelector = { downloadUrlSelector(it) }, valueTransform = { sample.copy(entity = it) }))
}

/**
 * 将LiveData<DownloadInfo>转为LiveData<BatchDownloadInfo>
 * @param compose 单个资源的下载信息源
 * @param allSuccessFlag 为true时，出现取消或失败后不再监听数据源
 * @param resList 资源列表
 * @param downloadUrlSelector 获取资源下载链接
 * */
fun <T> LiveData<DownloadInfo<T>>.toLiveData(allSuccessFlag: Boolean, resList: List<T>, downloadUrlSelector: (T) -> String): LiveData<BatchDownloadInfo<T>> {
    val mediator = MediatorLiveData<BatchDownloadInfo<T>>()
    val map = Transformations.map(this, object : Function<DownloadInfo<T>, BatchDownloadInfo<T>> {
        // Kept across emissions so that each update builds on the batch produced by the previous
        // one instead of starting over.
        var result: BatchDownloadInfo<T> = createInitInfo(resList, downloadUrlSelector)

        override fun apply(input: DownloadInfo<T>): BatchDownloadInfo<T> {
            return result.update(downloadUrlSelector(input.entity), input).also { result = it }
        }
    })
    mediator.safeAddSource(map) {
        mediator.value = it
        if (!allSuccessFlag) return@safeAddSource
        when (it.status) {
            // After the source is removed, later item updates are no longer applied, so the batch
            // stays at the failed or canceled state.
            DownloadStatus.CANCELED, DownloadStatus.FAILED -> mediator.removeSource(map)
            else -> Unit
        }
    }
    return mediator
}
