/*
 * Records a sticker's download state as one of three values.
 */
package com.tencent.videocut.widget.sticker

/**
 * 贴纸元素，记录下载状态
 */
data class StickerEntry(
        val downloadState: DownloadState
) {
    enum class DownloadState{
        DOWNLOADED,
        DOWNLOADING,
        DOWNLOAD_NOT_STARTED;
    }
}
