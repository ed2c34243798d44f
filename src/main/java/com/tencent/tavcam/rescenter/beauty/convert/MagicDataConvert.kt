/*
 * Maps material entities to MagicData for the camera UI, and updates an entity's download status
 * in place.
 */
package com.tencent.tavcam.rescenter.beauty.convert

import com.tencent.tavcam.uibusiness.camera.data.MagicData
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.MaterialEntity

object MagicDataConvert {

    @JvmStatic
    fun convert(entity: MaterialEntity?): MagicData {
        // A null entity yields a default MagicData rather than null, so callers never receive
        // null.
        if (entity == null) return MagicData()

        val magic = MagicData()
        magic.id = entity.id
        magic.name = entity.name
        magic.iconUrl = entity.icon
        magic.packageUrl = entity.packageUrl
        // categoryId takes the entity's sub-category id.
        magic.categoryId = entity.subCategoryId

        return magic
    }

    @JvmStatic
    fun changeDownloadState(entity: MaterialEntity, status: DownloadStatus): MaterialEntity {
        // Copies the non-null download info with the new status and assigns it back, so the same
        // entity instance is changed and returned.
        entity.downloadInfo = entity.nonNullDownloadInfo.copy(status)
        return entity
    }
}
