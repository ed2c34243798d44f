/*
 * Holds one listener registry for each kind of player event, each created lazily the first time
 * its property is read. Every nested registry subclass hands EasyRegistry an Informer that turns
 * one params value into a call on the matching IWsPlayer listener method. Events that carry more
 * than a player get a small data class bundling their values, such as width and height or what and
 * extra. Every informer does nothing when params is null. clear() reads each property in turn, so
 * every registry ends up created and emptied.
 */
package com.tencent.player.core

import com.tencent.player.IWsPlayer
import com.tencent.videocut.utils.registry.EasyRegistry
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class PlayerEventRegistry {

    /**
     * Each property uses Kotlin's default lazy mode, which is synchronized, so concurrent first
     * reads still build a single registry. The declared type is the base EasyRegistry, so callers
     * see only its API and not the nested subclass.
     */
    val preparedRegistry: EasyRegistry<IWsPlayer.OnPreparedListener, IWsPlayer> by lazy { PreparedRegistry() }
    val completionRegistry: EasyRegistry<IWsPlayer.OnCompletionListener, IWsPlayer> by lazy { CompletionRegistry() }
    val firstFrameRenderStartRegistry: EasyRegistry<IWsPlayer.OnFirstFrameRenderStartListener, IWsPlayer> by lazy { FirstFrameRegistry() }
    /**
     * Both buffering callbacks share this one registry, and the Boolean inside BufferingInfo picks
     * which callback each listener receives.
     */
    val bufferingRegistry: EasyRegistry<IWsPlayer.OnBufferingListener, BufferingRegistry.BufferingInfo> by lazy { BufferingRegistry() }
    /**
     * The informer passes the player straight to onPrepared; a dispatch with null params reaches
     * no listener.
     */
    class PreparedRegistry :
        EasyRegistry<IWsPlayer.OnPreparedListener,IWsPlayer>(
            object : EasyRegistry.Informer<IWsPlayer.OnPreparedListener, IWsPlayer> {
                override fun inform(
                    listener: IWsPlayer.OnPreparedListener,
                    params: IWsPlayer?
                ) {
                    params?.let {
                        listener.onPrepared(it)
                    }
                }
            }
        ) {
    }

    class CompletionRegistry : EasyRegistry<IWsPlayer.OnCompletionListener, IWsPlayer>(
            object : EasyRegistry.Informer<IWsPlayer.OnCompletionListener, IWsPlayer> {
                override fun inform(
                    listener: IWsPlayer.OnCompletionListener,
                    params: IWsPlayer?
                ) {
                    params?.let {
                        listener.onCompletion(it)
                    }
                }
            }
        ) {
    }

    class FirstFrameRegistry : EasyRegistry<IWsPlayer.OnFirstFrameRenderStartListener, IWsPlayer>(
        object : EasyRegistry.Informer<IWsPlayer.OnFirstFrameRenderStartListener, IWsPlayer> {
            override fun inform(
                listener: IWsPlayer.OnFirstFrameRenderStartListener,
                params: IWsPlayer?
            ) {
                params?.let {
                    listener.onFirstFrameRenderStart(it)
                }
            }
        }
    ) {
    }

    class BufferingRegistry : EasyRegistry<IWsPlayer.OnBufferingListener, BufferingRegistry.BufferingInfo>(
            object : EasyRegistry.Informer<IWsPlayer.OnBufferingListener, BufferingRegistry.BufferingInfo> {
                override fun inform(
                    listener: IWsPlayer.OnBufferingListener,
                    params: BufferingRegistry.BufferingInfo?
                ) {
                    params?.let {
                        // The flag is read per listener, so BufferingInfo(p, true) calls
                        // onBufferingStart(p) on every listener and BufferingInfo(p, false) calls
                        // onBufferingEnd(p).
                        if (it.startOrEnd) {
                            listener.onBufferingStart(it.player)
                        } else {
                            listener.onBufferingEnd(it.player)
                        }
                    }
                }
            }
        ) {
        // A true startOrEnd means buffering began, and false means it ended.
        data class BufferingInfo(val player: IWsPlayer, val startOrEnd: Boolean)
    }

    val seekCompleteRegistry: EasyRegistry<IWsPlayer.OnSeekCompleteListener, IWsPlayer> by lazy { SeekCompleteRegistry() }
    class SeekCompleteRegistry : EasyRegistry<IWsPlayer.OnSeekCompleteListener, IWsPlayer>(
            object : EasyRegistry.Informer<IWsPlayer.OnSeekCompleteListener, IWsPlayer> {
                override fun inform(
                    listener: IWsPlayer.OnSeekCompleteListener,
                    params: IWsPlayer?
                ) {
                    params?.let {
                        listener.onSeekComplete(it)
                    }
                }
            }
        ) {
    }

    val videoSizeChangeRegistry: EasyRegistry<IWsPlayer.OnVideoSizeChangedListener, VideoSizeRegistry.Size> by lazy { VideoSizeRegistry() }
    class VideoSizeRegistry : EasyRegistry<IWsPlayer.OnVideoSizeChangedListener, VideoSizeRegistry.Size>(
            object : EasyRegistry.Informer<IWsPlayer.OnVideoSizeChangedListener, VideoSizeRegistry.Size> {
                override fun inform(
                    listener: IWsPlayer.OnVideoSizeChangedListener,
                    params: VideoSizeRegistry.Size?
                ) {
                    params?.let {
                        // Size carries the player along with the dimensions, so a listener shared
                        // by several players can tell which one changed size.
                        listener.onVideoSizeChanged(it.player, it.width, it.height)
                    }
                }
            }
        ) {
        data class Size(val player: IWsPlayer, val width: Int, val height: Int)
    }

    /**
     * This class is declared above its property, which appears further down the class; the order
     * does not matter because the lazy block runs only on first read.
     */
    class ErrorRegistry : EasyRegistry<IWsPlayer.OnErrorListener, ErrorRegistry.ErrMsg>(
            object : EasyRegistry.Informer<IWsPlayer.OnErrorListener, ErrorRegistry.ErrMsg> {
                override fun inform(
                    listener: IWsPlayer.OnErrorListener,
                    params: ErrorRegistry.ErrMsg?
                ) {
                    params?.let {
                        // The what and extra values reach the listener unchanged; this code gives
                        // them no meaning.
                        listener.onError(it.player, it.what, it.extra)
                    }
                }
            }
        ) {
        data class ErrMsg(val player: IWsPlayer, val what: Int, val extra: Int)
    }

    class StateChangeRegistry : EasyRegistry<IWsPlayer.OnStateChangeListener, StateChangeRegistry.StateInfo>(
            object : EasyRegistry.Informer<IWsPlayer.OnStateChangeListener, StateChangeRegistry.StateInfo> {
                override fun inform(
                    listener: IWsPlayer.OnStateChangeListener,
                    params: StateChangeRegistry.StateInfo?
                ) {
                    params?.let {
                        // StateInfo holds no player reference, so a listener gets only the
                        // previous and current state values.
                        listener.onStateChange(it.preState, it.curState)
                    }
                }
            }
        ) {
        data class StateInfo(val preState: Int, val curState: Int)
    }

    class DownloadRegistry : EasyRegistry<IWsPlayer.OnDownloadListener, DownloadRegistry.DownloadInfo>(
            object : EasyRegistry.Informer<IWsPlayer.OnDownloadListener, DownloadRegistry.DownloadInfo> {
                override fun inform(
                    listener: IWsPlayer.OnDownloadListener,
                    params: DownloadRegistry.DownloadInfo?
                ) {
                    params?.let {
                        // func selects one of three callbacks, and a func matching none of the
                        // constants is dropped without any call or error.
                        when (it.func) {
                            DownloadRegistry.SERVER_INFO -> {
                                // serverIp defaults to null in DownloadInfo and is passed on as it
                                // stands, null included.
                                listener.onDownloadServerInfo(it.serverIp)
                            }
                            DownloadRegistry.PROGRESS -> {
                                // A PROGRESS event whose progressInfo is missing reaches no
                                // listener. For example, DownloadInfo(PROGRESS) built with the
                                // default null progressInfo makes no call at all.
                                it.progressInfo?.run {
                                    listener.onDownloadProgress(speed, downloadSize, totalSize)
                                }
                            }
                            DownloadRegistry.FINISH -> {
                                listener.onDownloadFinished()
                            }
                            else -> {}
                        }
                    }
                }
            }
        )
        {
        // These are the only func values the informer acts on: 0 for server info, 1 for progress
        // and 2 for finish.
        companion object {
            const val SERVER_INFO = 0
            const val PROGRESS = 1
            const val FINISH = 2
        }

        // Because the annotation has SOURCE retention, it is not kept in compiled output. Nothing
        // in this class checks that func holds one of the companion constants.
        @Retention(AnnotationRetention.SOURCE)
        annotation class Func

        // Only the field that func selects is read: serverIp for SERVER_INFO, progressInfo for
        // PROGRESS, and neither for FINISH. Any other fields are ignored.
        data class DownloadInfo(@Func val func: Int, val serverIp: String? = null, val progressInfo: ProgressInfo? = null)

        data class ProgressInfo(val speed: Int, val downloadSize: Long, val totalSize: Long)
    }

    /**
     * This is the only registry here that passes a second constructor argument, true, to
     * EasyRegistry; every other registry uses the one-argument form.
     */
    class PlayProgressRegistry : EasyRegistry<IWsPlayer.OnPlayProgressListener, PlayProgressRegistry.ProgressInfo>(
            object : EasyRegistry.Informer<IWsPlayer.OnPlayProgressListener, PlayProgressRegistry.ProgressInfo> {
                override fun inform(
                    listener: IWsPlayer.OnPlayProgressListener,
                    params: PlayProgressRegistry.ProgressInfo?
                ) {
                    params?.let {
                        // Both position values go to onProgressChange unchanged and in the order
                        // they are declared, with the current position before the duration.
                        listener.onProgressChange(it.curPositionUs, it.durationUs)
                    }
                }
            }, true
        ) {
        // This type differs from DownloadRegistry.ProgressInfo, so code outside this registry must
        // qualify it by its outer class.
        data class ProgressInfo(val curPositionUs: Long, val durationUs: Long)
    }

    /**
     * The property type names ErrorRegistry.ErrMsg, so code that sends an error has to build that
     * data class with the player, what and extra.
     */
    val errorRegistry: EasyRegistry<IWsPlayer.OnErrorListener, ErrorRegistry.ErrMsg> by lazy { ErrorRegistry() }
    val stateChangeRegistry: EasyRegistry<IWsPlayer.OnStateChangeListener, StateChangeRegistry.StateInfo> by lazy { StateChangeRegistry() }
    val downloadRegistry: EasyRegistry<IWsPlayer.OnDownloadListener, DownloadRegistry.DownloadInfo> by lazy { DownloadRegistry() }

    /**
     * Reading this property builds the registry with the extra true argument given in the
     * PlayProgressRegistry declaration.
     */
    val playProgressRegistry: EasyRegistry<IWsPlayer.OnPlayProgressListener, PlayProgressRegistry.ProgressInfo> by lazy { PlayProgressRegistry() }

    /**
     * Each line reads a lazy property, so calling this creates any registry that was never used
     * and clears it empty. playProgressRegistry is listed here too, so its listeners are
     * removed by this call.
     */
    internal fun clear() {
        // Each call goes through a lazy getter, so a registry that was never read is built here
        // only to be emptied at once.
        preparedRegistry.clear()
        firstFrameRenderStartRegistry.clear()
        completionRegistry.clear()
        bufferingRegistry.clear()
        seekCompleteRegistry.clear()
        videoSizeChangeRegistry.clear()
        errorRegistry.clear()
        stateChangeRegistry.clear()
        downloadRegistry.clear()
        playProgressRegistry.clear()
    }
}
