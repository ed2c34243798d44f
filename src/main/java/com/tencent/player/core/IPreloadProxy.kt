/*
 * Defines how a video is preloaded before playback. startPreload returns an Int id that
 * stopPreload takes to cancel that preload. Registered listeners get success, error and progress
 * callbacks.
 */
package com.tencent.player.core

import com.tencent.player.WsVideoInfo

interface IPreloadProxy {
    /**
     * 预下载监听器
     */
    interface IPreloadListener {
        fun onPrepareSuccess()

        fun onPrepareError()

        /**
         * Progress gives playable duration in milliseconds, speed in KB/s, and downloaded and
         * total size in bytes.
         */
        fun onPrepareDownloadProgressUpdate(
            playableDurationMS: Int,
            downloadSpeedKBs: Int,
            currentDownloadSizeByte: Long,
            totalFileSizeByte: Long
        )
    }

    /**
     * 开始预加载
     */
    fun startPreload(videoInfo: WsVideoInfo): Int

    /**
     * 停止预加载
     */
    fun stopPreload(preloadId: Int)

    /**
     * 注册预下载进度监听器
     */
    fun registerPreloadListener(listener: IPreloadListener)

    /**
     * 取消注册预下载进度监听器
     */
    fun unregisterPreloadListener(listener: IPreloadListener)
}
