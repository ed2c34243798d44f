/*
 * Works out where a resource download is saved: a directory under the material root named by
 * MD5Utils.urlToMd5 of the URL, plus a file name. JvmName makes Java see these functions on
 * DownloadableResKt.
 */
@file:JvmName("DownloadableResKt")

package com.tencent.videocut.download

import android.net.Uri
import com.tencent.videocut.entity.ResourceDownloadEntity
import com.tencent.videocut.utils.MD5Utils
import java.io.File

fun ResourceDownloadEntity.resolveSavePath(): SavePath {
    //下载url
    val url = Uri.parse(this.resDownloadUrl)
    //保存目录
    val savePath = com.tencent.videocut.constant.Constants.materialRootDir + File.separator +
        MD5Utils.urlToMd5(this.resDownloadUrl)
    //保存的文件名称
    val saveFileName = url.lastPathSegment.orEmpty()
    // The file name is the URL's last path segment, or empty when there is none, e.g. a path
    // ending in /a/b.zip gives b.zip.
    return SavePath(savePath, saveFileName)
}
