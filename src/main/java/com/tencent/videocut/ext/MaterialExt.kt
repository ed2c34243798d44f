/*
 * Extensions that read material fields from the reserve slots, build a save location from a
 * download URL, and turn a material into a downloadable resource. The save directory is named by
 * the MD5 of the whole URL, and the file name is the URL's last path segment.
 */
package com.tencent.videocut.ext

import android.net.Uri
import com.tencent.videocut.constant.Constants
import com.tencent.videocut.download.DownloadableRes
import com.tencent.videocut.download.SavePath
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.ResType
import com.tencent.videocut.entity.ResourceDownloadEntity
import com.tencent.videocut.utils.MD5Utils
import java.io.File

/**
 * 当前素材对应的预览视频地址
 */
val MaterialEntity.previewVideoUrl: String
    get() {
        // A null entry at slot 2 gives an empty string, so callers always get a non-null URL.
        return reserve[2] ?: ""
    }

fun MaterialEntity.isLightSource(): Boolean {
    // Only the exact string "1" at slot 25 counts as true; null or any other value gives false.
    return reserve[25] == "1"
}

/**
 * @return SavePath(savePath, fileName)
 */
fun ResourceDownloadEntity.resolveRelativePath(
    url: String
): SavePath {
    val uri = Uri.parse(url)
    // 根据url生成md5命名
    val savePath = "${Constants.materialRootDir}${File.separator}${MD5Utils.urlToMd5(url)}"
    // A URL with no path segments gives an empty file name.
    val fileName = uri.lastPathSegment ?: ""
    return SavePath(savePath, fileName)
}

fun MaterialEntity.toDownloadableRes(): DownloadableRes {
    return DownloadableRes(
        type = ResType.TYPE_MATERIAL,
        downloadUrl = packageUrl,
        version = version
    )
}
