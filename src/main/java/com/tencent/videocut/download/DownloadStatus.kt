package com.tencent.videocut.download

/**
 * Declaration order fixes the ordinals; RELATIVE_DOWNLOADING comes after COMPLETE although the
 * main file is already done.
 */
enum class DownloadStatus {
    /**
     * 下载未开始
     */
    NOT_STARTED,
    /**
     * 等待中
     */
    PENDING,
    /**
     * 已开始
     */
    STARTED,
    /**
     * 下载中
     */
    DOWNLOADING,
    /**
     * 已暂停
     */
    PAUSED,
    /**
     * 下载完成
     */
    COMPLETE,
    /**
     * 失败
     */
    FAILED,
    /**
     * 已取消
     */
    CANCELED,
    /**
     * 主文件下载完成，关联内容下载中
     */
    RELATIVE_DOWNLOADING
}
