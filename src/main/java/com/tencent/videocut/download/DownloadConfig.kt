/*
 * Download options; @JvmOverloads gives Java constructors that default to NORMAL priority and zip
 * deletion.
 */
package com.tencent.videocut.download

data class DownloadConfig @JvmOverloads constructor(
    val priority: DownloadPriority = DownloadPriority.NORMAL,
    val deleteZipFile: Boolean = true
)
