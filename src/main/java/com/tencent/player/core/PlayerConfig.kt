package com.tencent.player.core

/**
 * 播放器配置
 *
 * @property codecStrategy   解码策略，见 [Strategy.DecStrategy]
 * @property enableCodecReuse 是否允许解码器复用
 * @property useP2P           是否开启点播 P2P 功能
 * @property playerStrategy   播放策略
 * @property isLive           是否直播
 */
data class PlayerConfig(
    @Strategy.DecStrategy val codecStrategy: Int = 0,
    val enableCodecReuse: Boolean = true,
    val useP2P: Boolean = true,
    val playerStrategy: Int = 2,
    val isLive: Boolean = true
) {
    companion object {

        /**
         * 创建默认配置实例
         */
        fun create(playerStrategy: Int = 2): PlayerConfig {
            // Only playerStrategy is set here, so the result has codec strategy 0, codec reuse and
            // P2P on, and isLive true.
            return PlayerConfig(playerStrategy = playerStrategy)
        }
    }
}
