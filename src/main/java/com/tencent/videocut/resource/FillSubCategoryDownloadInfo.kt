/*
 * Fills download info into the given materials in place and returns that same list.
 */
package com.tencent.videocut.resource

import com.tencent.videocut.entity.MaterialEntity

/**
 * 素材补充素材中心库的下载信息
 */
internal suspend fun MaterialResourceServiceImpl.fillSubCategoryDownloadInfo(subCategories: List<MaterialEntity>) = subCategories.apply {
    downloadService.syncFillDownloadInfo(this)
}
