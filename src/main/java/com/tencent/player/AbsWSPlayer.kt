/*
 * Base class for players that holds the config and video view and turns engine events into typed
 * notifications. A subclass calls the notify methods. Each one wraps its values in the payload
 * type of the matching sub-registry of a single lazily created PlayerEventRegistry, then calls
 * notifyListeners. release clears that registry, which drops all registered listeners.
 */
package com.tencent.player

import androidx.annotation.IntDef

import com.tencent.player.core.PlayerConfig
import com.tencent.player.core.PlayerEventRegistry

/**
 * @brief 抽象一个Player，声明外部需要的通用方法和事件
 */
abstract class AbsWSPlayer: IWsPlayer {

    /**
     * Lint-only check, since the retention is SOURCE; TP_PLAYER (0) is the only allowed value.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(TP_PLAYER)
    annotation class PlayerType
    var playerConfig: PlayerConfig? = null

    var videoView: IPlayerVideoView? = null

    /**
     * Created on first use, whether by a notify call or by a read of playerEventRegistry, and both
     * get this same instance.
     */
    private val eventRegistry: PlayerEventRegistry by lazy { PlayerEventRegistry() }

    /**
     * Final, so subclasses cannot swap in a different registry than the one the notify methods
     * use.
     */
    final override val playerEventRegistry: PlayerEventRegistry
        get() = eventRegistry

    /**
     * Start and end share bufferingRegistry and differ only by the boolean: false here, true in
     * notifyOnBufferingStart.
     */
    fun notifyOnBufferingEnd() {
        eventRegistry.bufferingRegistry.notifyListeners(
            PlayerEventRegistry.BufferingRegistry.BufferingInfo(
                this,
                false
            )
        )
    }

    fun notifyOnBufferingStart() {
        eventRegistry.bufferingRegistry.notifyListeners(
            PlayerEventRegistry.BufferingRegistry.BufferingInfo(
                this,
                true
            )
        )
    }

    fun notifyOnCompletion() {
        eventRegistry.completionRegistry.notifyListeners(this)
    }

    /**
     * The first DownloadInfo argument tags the kind of event: 2 is finished, 1 is progress, 0 is
     * server info.
     */
    fun notifyOnDownloadFinishedInfo() {
        eventRegistry.downloadRegistry.notifyListeners(
            PlayerEventRegistry.DownloadRegistry.DownloadInfo(2)
        )
    }

    fun notifyOnDownloadProgress(speed: Int, downloadSize: Long, totalSize: Long) {
        eventRegistry.downloadRegistry.notifyListeners(
            PlayerEventRegistry.DownloadRegistry.DownloadInfo(
                1,
                progressInfo = PlayerEventRegistry.DownloadRegistry.ProgressInfo(
                    speed,
                    downloadSize,
                    totalSize
                )
            )
        )
    }

    fun notifyOnDownloadServerInfo(serverIp: String?) {
        eventRegistry.downloadRegistry.notifyListeners(
            PlayerEventRegistry.DownloadRegistry.DownloadInfo(
                0,
                serverIp = serverIp
            )
        )
    }

    /**
     * what and extra are passed through unchanged, together with this player.
     */
    fun notifyOnError(what: Int, extra: Int) {
        eventRegistry.errorRegistry.notifyListeners(
            PlayerEventRegistry.ErrorRegistry.ErrMsg(
                this,
                what,
                extra
            )
        )
    }

    fun notifyOnFirstFrameRenderStartListener() {
        eventRegistry.firstFrameRenderStartRegistry.notifyListeners(this)
    }

    fun notifyOnPrepared() {
        eventRegistry.preparedRegistry.notifyListeners(this)
    }

    fun notifyOnSeekComplete() {
        eventRegistry.seekCompleteRegistry.notifyListeners(this)
    }

    /**
     * Unlike most events here, the payload holds only the two states and not the player itself.
     */
    fun notifyOnStateChange(preState: Int, curState: Int) {
        eventRegistry.stateChangeRegistry.notifyListeners(
            PlayerEventRegistry.StateChangeRegistry.StateInfo(preState, curState)
        )
    }

    fun notifyOnVideoSizeChanged(width: Int, height: Int) {
        eventRegistry.videoSizeChangeRegistry.notifyListeners(
            PlayerEventRegistry.VideoSizeRegistry.Size(this, width, height)
        )
    }

    /**
     * Both values are in microseconds.
     */
    fun notifyPlayProgress(curPositionUs: Long, durationUs: Long) {
        eventRegistry.playProgressRegistry.notifyListeners(
            PlayerEventRegistry.PlayProgressRegistry.ProgressInfo(curPositionUs, durationUs)
        )
    }


    /**
     * An override that does not call super leaves listeners registered.
     */
    override fun release() {
        eventRegistry.clear()
    }

    companion object {
        const val TP_PLAYER = 0
    }
}
