/*
 * Converts a material entity into the FilterResData shown in the filter list, merging in its
 * download record when one exists.
 */
package com.tencent.tav.publisher.compose.viewmodel

import com.tencent.tav.publisher.compose.filter.FilterResData
import com.tencent.videocut.base.edit.extension.toEntryState
import com.tencent.videocut.download.DownloadInfo
import com.tencent.videocut.download.ext.isDownloaded
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.widget.sticker.StickerEntry

internal fun MaterialEntity.toLutResData(downloadInfo: DownloadInfo<MaterialEntity>?): FilterResData {
    // A download record's status wins; without a record, the state comes from isDownloaded.
    val downloadState =
        downloadInfo?.status?.toEntryState()
            ?: if (isDownloaded()) StickerEntry.DownloadState.DOWNLOADED else StickerEntry.DownloadState.DOWNLOAD_NOT_STARTED

    // The id joins category and material id, so categoryId c1 and id 7 give "c1_7". The savePath
    // is empty when there is no download record.
    return FilterResData(
        id = "${categoryId}_$id",
        name = name,
        cover = icon,
        categoryId = thirdCategoryId,
        themeId = subCategoryId,
        downloadState = downloadState,
        materialEntity = this,
        savePath = downloadInfo?.savePath ?: ""
    )
}
