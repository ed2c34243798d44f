package com.tencent.tavcut.render.player

import com.tencent.tavcut.rendermodel.RenderModel

/**
 * Stand-in for the TavCut render engine's player (the maker's closed SDK, not rebuilt): plays the render
 * model its session hands it. Only the members the app calls.
 */
interface IPlayer {
    var isAutoPlay: Boolean

    val isPlaying: Boolean

    val currentPlayUs: Long

    val durationUs: Long

    fun setLoopPlay(loop: Boolean)

    fun setRenderModel(renderModel: RenderModel)

    fun addPlayerListener(listener: PlayerListener)

    fun removePlayerListener(listener: PlayerListener)

    fun play()

    fun pause()

    fun seek(positionUs: Long?)

    fun release()

    enum class PlayerStatus { IDLE, READY, PLAYING, PAUSED, FINISHED, RELEASED }

    interface PlayerListener {
        fun onPlayerSourceReady(player: IPlayer) {}

        fun onPositionChanged(currentDurationUs: Long, playerDurationUs: Long) {}

        fun onStatusChanged(status: PlayerStatus?, iPlayer: IPlayer) {}
    }
}
