/*
 * Turns a material entity into a loading-list item. It copies the icon, name and a
 * category-qualified id into item data, then picks a status. The status comes from the given
 * download record, or, when none is given, from whether the material is already downloaded. A
 * succeeded item also gets full progress and the material's save path.
 */
package com.tencent.videocut.base.edit.extension

import com.tencent.videocut.download.DownloadInfo
import com.tencent.videocut.download.ext.isDownloaded
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.model.LoadingItemData
import com.tencent.videocut.model.LoadingItemInfo
import com.tencent.videocut.model.LoadingItemStatus

const val MAX_PROGRESS = 100

fun MaterialEntity.convertLoadingItemInfo(itemType: Int, downloadInfo: DownloadInfo<MaterialEntity>? = null): LoadingItemInfo {
    val commonMaterial = this
    val commonMaterialData = LoadingItemData().apply {
        coverUrl = commonMaterial.icon
        // Ids are prefixed with the category, so material 7 in category 3 gives "3_7".
        id = "${commonMaterial.categoryId}_${commonMaterial.id}"
        customMaterialData = commonMaterial
        name = commonMaterial.name
    }

    return LoadingItemInfo(commonMaterialData, itemType).apply {
        loadingStatus = getDownloadStatus(downloadInfo, commonMaterial)
        if (loadingStatus == LoadingItemStatus.SUCCEED) {
            loadingProgress = MAX_PROGRESS
            commonMaterialData.filePath = commonMaterial.getSavePath()
        }
    }
}

private fun getDownloadStatus(downloadInfo: DownloadInfo<MaterialEntity>?, materialEntity: MaterialEntity): LoadingItemStatus {
    return if (downloadInfo != null) downloadInfo.status.toLoadingItemStatus() else if (materialEntity.isDownloaded()) LoadingItemStatus.SUCCEED else LoadingItemStatus.DEFAULT
}

fun MaterialEntity.getSavePath(): String {
    return this.nonNullDownloadInfo.savePath
}
