package com.tencent.videocut.download.model

/**
 * description: 侦听器方法
 */

enum class ListenerMethod {
    // 等待中
    ON_PENDING,

    // 正在下载
    ON_STARTED,

    // 已检测到
    ON_DETECTED,

    // 下载数据
    ON_RECEIVED,

    // 下载暂停
    ON_PAUSED,

    // 下载失败
    ON_FAILED,

    // 下载完毕
    ON_COMPLETED
}
