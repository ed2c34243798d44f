/*
 * Receives a new total player duration so that implementers can re-time their render entities.
 */
package com.tencent.tav.publisher.compose.render

/**
 * 播放器总时长改变接口
 *
 * 时长更新统一调用
 */
interface IPlayTimeChange {
    fun updatePlayDuration(duration: Long)
}
