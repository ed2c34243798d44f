/*
 * Contract for a player built around int state constants, with time values given in microseconds.
 * Callers set a data source from a WsVideoInfo, prepare, then control playback and read timing,
 * size and codec details. Events reach callers through playerEventRegistry. The nested listener
 * interfaces mirror the notifications AbsWSPlayer sends. The download listener's three callbacks
 * match its codes 0, 1 and 2, and the buffering listener's start and end match its boolean flag.
 */
package com.tencent.player

import android.content.Context
import android.view.Surface

import androidx.annotation.IntDef

import com.tencent.player.core.PlayerConfig
import com.tencent.player.core.PlayerEventRegistry

import java.io.IOException

/**
 * 自有封装的播放器组件接口
 */

interface IWsPlayer {

    /**
     * SOURCE retention means only lint checks that an Int is one of the eleven STATE_ constants;
     * nothing checks this at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(STATE_IDLE, STATE_INITIALIZED, STATE_PREPARING,
        STATE_PREPARED, STATE_START, STATE_PAUSE,
        STATE_COMPLETE, STATE_STOPPING, STATE_STOPPED,
        STATE_ERROR, STATE_RELEASED)
    annotation class State

    /**
     * Lint-only set of the three DECODE_TYPE_ values.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(DECODE_TYPE_HW_MEDIA_CODEC, DECODE_TYPE_SOFT_FFMPEG, DECODE_TYPE_UNKNOWN)
    annotation class DecodeType

    fun setPlayerVideoView(playerVideoView: IPlayerVideoView?)

    /**
     * The registry that AbsWSPlayer's notify methods dispatch through.
     */
    val playerEventRegistry: PlayerEventRegistry
    /**
     * Returns one of the STATE_ constants from 0x1 to 0xb.
     */
    @State
    fun getCurrentState(): Int
    fun getDataSource(): WsVideoInfo?
    fun isAvailable(): Boolean
    fun isPlaying(): Boolean
    /**
     * Position, duration and playable duration are all in microseconds.
     */
    fun getCurrentPositionUs(): Long
    fun getDurationUs(): Long
    fun getPlayableDurationUs(): Long
    fun getVideoWidth(): Int
    fun getVideoHeight(): Int
    /**
     * Returns a DECODE_TYPE_ value, where -1 means unknown.
     */
    fun getDecodeType(): Int
    fun getVideoCodec(): String?
    fun getAudioCodec(): String?
    fun getBitRate(): Long
    fun getFps(): Float
    fun getBufferPercent(): Int
    @Throws(
        IOException::class,
        IllegalArgumentException::class,
        SecurityException::class,
        IllegalStateException::class,
        UnsupportedOperationException::class
    )
    fun setDataSource(context: Context, videoInfo: WsVideoInfo)

    @Throws(
        IOException::class,
        IllegalArgumentException::class,
        SecurityException::class,
        IllegalStateException::class,
        UnsupportedOperationException::class
    )
    fun playDataSource(context: Context, videoInfo: WsVideoInfo)

    fun prepareAsync()

    /**
     * usec is in microseconds; the overload below adds an isAccurate flag.
     */
    @Throws(IllegalStateException::class)
    fun seekTo(usec: Long)

    @Throws(IllegalStateException::class)
    fun seekTo(usec: Long, isAccurate: Boolean)

    /**
     * Left and right channels are set separately.
     */
    fun setVolume(leftVolume: Float, rightVolume: Float)

    fun start()

    fun pause()

    fun stop()

    fun reset()

    fun release()

    fun setIsActive(isActive: Boolean)

    fun setOutputMute(isOutputMute: Boolean)

    fun setSurface(surface: Surface?)

    /**
     * 设置属性
     * @param playerConfig 配置类
     */
    fun applyPlayerConfig(playerConfig: PlayerConfig)

    fun setLoopback(loopback: Boolean)

    fun setScheduleTimeUs(time: Long)

    interface OnPreparedListener {
        fun onPrepared(mp: IWsPlayer)
    }

    interface OnFirstFrameRenderStartListener {
        fun onFirstFrameRenderStart(mp: IWsPlayer)
    }

    interface OnCompletionListener {
        fun onCompletion(mp: IWsPlayer)
    }

    interface OnBufferingListener {
        fun onBufferingStart(mp: IWsPlayer)

        fun onBufferingEnd(mp: IWsPlayer)
    }

    interface OnSeekCompleteListener {
        fun onSeekComplete(mp: IWsPlayer)
    }

    interface OnVideoSizeChangedListener {
        fun onVideoSizeChanged(mp: IWsPlayer, width: Int, height: Int)
    }

    interface OnErrorListener {
        fun onError(mp: IWsPlayer, what: Int, extra: Int)
    }

    interface OnStateChangeListener {
        fun onStateChange(@State preState:Int, @State curState: Int)
    }

    /**
     * Each callback matches one DownloadInfo code that AbsWSPlayer sends.
     */
    interface OnDownloadListener {
        fun onDownloadFinished()

        fun onDownloadProgress(speed: Int, downloadSize: Long, totalSize: Long)

        fun onDownloadServerInfo(serverIp: String?)
    }

    interface OnPlayProgressListener {
        fun onProgressChange(curPositionUs: Long, durationUs: Long)
    }

    companion object {
        // playStatus
        const val STATE_IDLE: Int = 0x1

        /**
         * The states run in order from 0x1 to 0xb, and the State annotation lists all of them.
         */
        const val STATE_INITIALIZED: Int = 0x2

        const val STATE_PREPARING: Int = 0x3

        const val STATE_PREPARED: Int = 0x4

        const val STATE_START: Int = 0x5

        const val STATE_PAUSE: Int = 0x6

        const val STATE_COMPLETE: Int = 0x7

        const val STATE_STOPPING: Int = 0x8

        const val STATE_STOPPED: Int = 0x9

        const val STATE_ERROR: Int = 0xa

        const val STATE_RELEASED: Int = 0xb

        // decodeType
        const val DECODE_TYPE_SOFT_FFMPEG: Int = 0

        const val DECODE_TYPE_HW_MEDIA_CODEC:Int = 1

        /**
         * Negative, so it cannot clash with the two real decoder values 0 and 1.
         */
        const val DECODE_TYPE_UNKNOWN: Int = -1
    }
}
