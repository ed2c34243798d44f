package com.tencent.tavcut.render.player

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.tencent.tavcut.rendermodel.RenderModel
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the TavCut render engine's player (the maker's closed SDK, not rebuilt). It draws nothing: it
 * keeps the duration of the render model it was given, a play clock on the main thread (position, play,
 * pause, seek, loop or finish at the end) and tells its listeners of the source, the position and each
 * status.
 */
class CutPlayer : IPlayer {
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = CopyOnWriteArrayList<IPlayer.PlayerListener>()
    private var loop = false
    private var playing = false
    private var released = false
    private var position = 0L
    private var duration = 0L
    private var lastTickMs = 0L

    override var isAutoPlay: Boolean = false

    override val isPlaying: Boolean get() = playing

    override val currentPlayUs: Long get() = position

    override val durationUs: Long get() = duration

    private val tick = object : Runnable {
        override fun run() {
            if (!playing) return
            val now = SystemClock.uptimeMillis()
            position += (now - lastTickMs) * 1000
            lastTickMs = now
            if (position >= duration) {
                if (loop && duration > 0) {
                    position = if (duration > 0) position % duration else 0L
                } else {
                    position = duration
                    playing = false
                    tellPosition()
                    tellStatus(IPlayer.PlayerStatus.FINISHED)
                    return
                }
            }
            tellPosition()
            handler.postDelayed(this, FRAME_MS)
        }
    }

    override fun setLoopPlay(loop: Boolean) {
        this.loop = loop
    }

    override fun setRenderModel(renderModel: RenderModel) {
        if (released) return
        handler.post {
            duration = renderModel.durationUs
            if (position > duration) position = duration
            listeners.forEach { it.onPlayerSourceReady(this) }
            tellStatus(IPlayer.PlayerStatus.READY)
            tellPosition()
            if (isAutoPlay && !playing) play()
        }
    }

    override fun addPlayerListener(listener: IPlayer.PlayerListener) {
        listeners.addIfAbsent(listener)
    }

    override fun removePlayerListener(listener: IPlayer.PlayerListener) {
        listeners.remove(listener)
    }

    override fun play() {
        if (released || playing || duration <= 0) return
        if (position >= duration) position = 0L
        playing = true
        lastTickMs = SystemClock.uptimeMillis()
        tellStatus(IPlayer.PlayerStatus.PLAYING)
        handler.postDelayed(tick, FRAME_MS)
    }

    override fun pause() {
        if (!playing) return
        playing = false
        handler.removeCallbacks(tick)
        tellStatus(IPlayer.PlayerStatus.PAUSED)
    }

    override fun seek(positionUs: Long?) {
        if (released || positionUs == null) return
        position = positionUs.coerceIn(0L, duration)
        lastTickMs = SystemClock.uptimeMillis()
        tellPosition()
    }

    override fun release() {
        playing = false
        released = true
        handler.removeCallbacksAndMessages(null)
        tellStatus(IPlayer.PlayerStatus.RELEASED)
        listeners.clear()
    }

    private fun tellPosition() = listeners.forEach { it.onPositionChanged(position, duration) }

    private fun tellStatus(status: IPlayer.PlayerStatus) = listeners.forEach { it.onStatusChanged(status, this) }

    private companion object {
        const val FRAME_MS = 40L
    }
}
