package com.tencent.player.core

import android.content.Context
import com.tencent.player.IWsPlayer

/**
 * 播放器构造者抽象类
 *
 * @param context 播放器上下文环境
 */
abstract class PlayerBuilder<T : IWsPlayer>(
    val context: Context
) {

    /**
     * 构造播放器
     */
    abstract fun build(playerConfig: PlayerConfig = PlayerConfig.create()): T
}
