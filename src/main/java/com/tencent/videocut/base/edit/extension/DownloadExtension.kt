/*
 * Maps the downloader's status to the state types used by sticker entries, loading items and
 * online list items. Each mapping sends COMPLETE to its finished state. The loading and online
 * mappings share one shape: PENDING, STARTED and DOWNLOADING mean loading, FAILED is kept apart,
 * and the rest fall to the idle state.
 */
package com.tencent.videocut.base.edit.extension

import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.iconlist.online.OnlineItemStatusEnum
import com.tencent.videocut.model.LoadingItemStatus
import com.tencent.videocut.widget.sticker.StickerEntry

fun DownloadStatus.toEntryState(): StickerEntry.DownloadState {
    return when (this) {
        // Failed, paused and cancelled downloads all show as not started here, unlike the other
        // two mappings; any status not named falls to downloading.
        DownloadStatus.NOT_STARTED, DownloadStatus.PAUSED, DownloadStatus.CANCELED, DownloadStatus.FAILED -> StickerEntry.DownloadState.DOWNLOAD_NOT_STARTED
        DownloadStatus.COMPLETE -> StickerEntry.DownloadState.DOWNLOADED
        else -> StickerEntry.DownloadState.DOWNLOADING
    }
}

fun DownloadStatus.toLoadingItemStatus(): LoadingItemStatus {
    return when (this) {
        DownloadStatus.COMPLETE -> LoadingItemStatus.SUCCEED
        DownloadStatus.PENDING, DownloadStatus.STARTED, DownloadStatus.DOWNLOADING -> LoadingItemStatus.LOADING
        DownloadStatus.FAILED -> LoadingItemStatus.FAILED
        else -> LoadingItemStatus.DEFAULT
    }
}

fun DownloadStatus.toOnlineItemStatus(): OnlineItemStatusEnum {
    return when (this) {
        DownloadStatus.COMPLETE -> OnlineItemStatusEnum.COMPLETED
        DownloadStatus.PENDING, DownloadStatus.STARTED, DownloadStatus.DOWNLOADING -> OnlineItemStatusEnum.LOADING
        DownloadStatus.FAILED -> OnlineItemStatusEnum.FAIL
        else -> OnlineItemStatusEnum.UNCOMPLETED
    }
}
