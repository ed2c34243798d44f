/*
 * A resource to fetch by type and URL; version defaults to 0, and Java callers can omit it too.
 */
package com.tencent.videocut.download

import com.tencent.videocut.entity.ResType

data class DownloadableRes @JvmOverloads constructor(
    val type: ResType,
    val downloadUrl: String,
    val version: Int = 0,
)
