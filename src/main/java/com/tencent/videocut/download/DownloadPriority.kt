/*
 * Priority levels for a download, declared from LOW up to URGENT; DownloadConfig defaults to
 * NORMAL.
 */
package com.tencent.videocut.download

enum class DownloadPriority {
    LOW,
    NORMAL,
    HIGH,
    URGENT
}
