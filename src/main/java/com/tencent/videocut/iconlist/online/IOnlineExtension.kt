/*
 * Hooks through which an online item view receives download progress and status.
 */
package com.tencent.videocut.iconlist.online

interface IOnlineExtension {
    /**
     * 更新进度
     */
    fun updateProgress(progress: Int)

    /**
     * 设置完成/未完成状态，用于在线样式icon更新进度显示
     */
    fun setStatus(status: OnlineItemStatusEnum)
}
