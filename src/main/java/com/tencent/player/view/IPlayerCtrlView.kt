/*
 * Declares a player control view's contract: attach or release an IWsPlayer, and show, hide or
 * query visibility.
 */
package com.tencent.player.view

import com.tencent.player.IWsPlayer

/**
 * 播放器控制视图
 */
interface IPlayerCtrlView {

    /**
     * 绑定播放器
     */
    fun bindPlayer(player: IWsPlayer)

    /**
     * 隐藏
     */
    fun hide()

    /**
     * 是否显示
     */
    fun isShowing(): Boolean


    /**
     * 显示视图
     */
    fun show()

    fun unbindPlayer()

}
