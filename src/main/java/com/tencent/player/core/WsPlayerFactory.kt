/*
 * Builds the player parts behind the core interfaces: a player builder, a video view and a preload
 * proxy. Each creator switches on playerType, but every branch, unknown types included, returns
 * the same WsTpPlayer.Builder, TpVideoView or WsTpPreloadProxy.
 */
package com.tencent.player.core

import android.content.Context
import com.tencent.player.IPlayerVideoView
import com.tencent.player.IWsPlayer
import com.tencent.player.core.tp.WsTpPlayer
import com.tencent.player.core.tp.WsTpPreloadProxy
import com.tencent.player.core.tp.view.TpVideoView

object WsPlayerFactory {

    fun createBuilder(
        context: Context,
        playerType: Int = 0
    ): PlayerBuilder<out IWsPlayer> {
        return when (playerType) {
            0 -> WsTpPlayer.Builder(context)
            else -> WsTpPlayer.Builder(context)
        }
    }

    /**
     * isUseTextureView is passed as is to TpVideoView, which picks the render surface.
     */
    fun createPlayerVideoView(
        context: Context,
        playerType: Int = 0,
        isUseTextureView: Boolean = true
    ): IPlayerVideoView {
        return when (playerType) {
            0 -> TpVideoView(context, isUseTextureView)
            else -> TpVideoView(context, isUseTextureView)
        }
    }

    /**
     * Each call makes a new WsTpPreloadProxy and caches nothing, so callers must keep one instance
     * to pair register and unregister calls.
     */
    fun createPreloadProxy(
        playerType: Int = 0
    ): IPreloadProxy {
        return when (playerType) {
            0 -> WsTpPreloadProxy()
            else -> WsTpPreloadProxy()
        }
    }
}
