/*
 * Extension helpers on MaterialEntity for comparing materials and reading their state. Two
 * entities count as the same resource when packageUrl and version match, and as the same material
 * when categoryId, subCategoryId and id match. Download completion is read from the status in
 * nonNullDownloadInfo.
 */
package com.tencent.videocut.download.ext

import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMetaMaterial
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.utils.UrlUtils

/**
 * 比较两个素材是否同一个资源,即packageUrl和version相同
 */
fun MaterialEntity.hasSameRes(entity: MaterialEntity) =
    this.packageUrl == entity.packageUrl && this.version == entity.version

/**
 * Applies the same packageUrl-and-version rule as the overload above, but compares against an
 * stMetaMaterial.
 */
fun MaterialEntity.hasSameRes(metaMaterial: stMetaMaterial) =
    this.packageUrl == metaMaterial.packageUrl && this.version == metaMaterial.version

/**
 * 判断素材是否是zip文件
 */
fun MaterialEntity.isZip() = UrlUtils.isZipFile(packageUrl)

/**
 * 判断素材是否一样
 */
fun MaterialEntity.isSame(entity: MaterialEntity) = categoryId == entity.categoryId && subCategoryId == entity.subCategoryId && id == entity.id

// 判断已经下载完成
fun MaterialEntity.isDownloaded(): Boolean = nonNullDownloadInfo.status == DownloadStatus.COMPLETE
