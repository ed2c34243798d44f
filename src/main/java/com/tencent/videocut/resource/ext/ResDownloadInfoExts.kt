/*
 * Tells whether a download record's resource matches a URL and version, with the version
 * defaulting to 0.
 */
package com.tencent.videocut.resource.ext

import com.tencent.videocut.download.DownloadInfo
import com.tencent.videocut.download.DownloadableRes

fun DownloadInfo<DownloadableRes>.hasSameRes(url: String, version: Int = 0): Boolean {
    return entity.isSame(url, version)
}
