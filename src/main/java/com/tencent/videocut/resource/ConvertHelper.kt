/*
 * Builds a fresh material entity from an online material record. The local download info is kept
 * only when hasSameRes says it matches the record's package URL and version. One overload takes it
 * from an old entity, the other takes it directly.
 */
package com.tencent.videocut.resource

import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMetaMaterial
import com.tencent.videocut.download.DownloadInfo
import com.tencent.videocut.download.DownloadableRes
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.resource.ext.hasSameRes
import com.tencent.videocut.resource.ext.toMaterialEntity

fun getNewMaterialEntity(
    oldEntity: MaterialEntity?,
    onlineMaterial: stMetaMaterial,
    categoryId: String,
    subCategoryId: String,
    thirdCategoryId: String
): MaterialEntity {
    val newCategoryEntity = onlineMaterial.toMaterialEntity(categoryId, subCategoryId, thirdCategoryId)
    // A null old entity, or one whose download points at another URL or version, keeps only the
    // online data.
    if (oldEntity != null && oldEntity.nonNullDownloadInfo.hasSameRes(
            onlineMaterial.packageUrl,
            onlineMaterial.version
        )
    ) {
        // Otherwise the new entity keeps whatever download info toMaterialEntity gave it.
        newCategoryEntity.downloadInfo = oldEntity.nonNullDownloadInfo
    }
    return newCategoryEntity
}

fun getNewMaterialEntity(
    oldDownloadInfo: DownloadInfo<DownloadableRes>?,
    onlineMaterial: stMetaMaterial,
    categoryId: String,
    subCategoryId: String,
    thirdCategoryId: String
): MaterialEntity {
    // A null oldDownloadInfo turns the check into null, which is not equal to true, so the else
    // branch builds the entity without it.
    return if (oldDownloadInfo?.hasSameRes(
            onlineMaterial.packageUrl,
            onlineMaterial.version
        ) == true
    ) {
        onlineMaterial.toMaterialEntity(categoryId, subCategoryId, thirdCategoryId, oldDownloadInfo)
    } else {
        onlineMaterial.toMaterialEntity(categoryId, subCategoryId, thirdCategoryId)
    }
}
