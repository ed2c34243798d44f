/*
 * Converts a server material record into a MaterialEntity. It picks one thumbnail URL, puts the
 * use count, first subcategory and shooting tips into a MaterialExtra, and then attaches an
 * optional download state to the built entity.
 */
package com.tencent.videocut.resource.ext

import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMetaMaterial
import com.tencent.videocut.download.DownloadInfo
import com.tencent.videocut.download.DownloadableRes
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MaterialExtra

/**
 * 素材
 */
fun stMetaMaterial.toMaterialEntity(
    categoryId: String,
    subCategoryId: String,
    thirdCategoryId: String,
    downloadInfo: DownloadInfo<DownloadableRes>? = null
): MaterialEntity =
    MaterialEntity(
        id,
        name,
        packageUrl,
        when {
            // Prefers thumbUrl and falls back to bigThumbUrl only when thumbUrl is blank; if both
            // are blank, the blank thumbUrl is kept.
            thumbUrl.isNotBlank() -> {
                thumbUrl
            }
            bigThumbUrl.isNotBlank() -> {
                bigThumbUrl
            }
            else -> {
                thumbUrl
            }
        },
        priority,
        categoryId,
        subCategoryId,
        thirdCategoryId,
        desc,
        reserveMap,
        MaterialExtra(
            useCount,
            vecSubcategoryList.firstOrNull(),
            shootingTips
        ),
        version
    ).apply {
        // Assigned after construction; it stays null when the caller passes none.
        this.downloadInfo = downloadInfo
    }
