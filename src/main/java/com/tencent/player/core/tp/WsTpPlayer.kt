/*
 * Wraps a ThumbPlayer ITPPlayer behind the AbsWSPlayer interface, converting microsecond positions
 * to and from the milliseconds the player uses, and routing its callbacks into the base class's
 * notify methods. HTTP and HTTPS sources go through the shared download proxy: setDataSource opens
 * a proxy play session and hands the player a local URL, and reset, release or the next
 * setDataSource close that session. TPCompositionListener receives every player callback; prepared
 * and size events also resize the attached video view, and the prepared event starts playback when
 * playDataSource asked for it. ProgressTimerTask runs on the main looper and posts progress at a
 * fixed interval, started and stopped by state changes and by the progress registry's active flag.
 * Builder initialises the SDK once per process before it creates a player.
 */
package com.tencent.player.core.tp

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Surface
import com.tencent.logger.Logger
import com.tencent.player.AbsWSPlayer
import com.tencent.player.IPlayerVideoView
import com.tencent.player.IWsPlayer
import com.tencent.player.WsVideoInfo
import com.tencent.player.core.PlayerBuilder
import com.tencent.player.core.PlayerConfig
import com.tencent.player.core.PlayerEventRegistry
import com.tencent.player.view.WsVideoView
import com.tencent.thumbplayer.api.ITPPlayer
import com.tencent.thumbplayer.api.ITPPlayerListener
import com.tencent.thumbplayer.api.TPOptionalParam
import com.tencent.thumbplayer.api.TPPlayerFactory
import com.tencent.thumbplayer.api.TPPlayerMgr
import com.tencent.thumbplayer.api.TPPlayerMsg
import com.tencent.thumbplayer.api.TPVideoInfo
import com.tencent.thumbplayer.api.proxy.TPDownloadParamData
import com.tencent.thumbplayer.config.TPPlayerConfig
import com.tencent.thumbplayer.core.downloadproxy.api.ITPDownloadProxy
import com.tencent.thumbplayer.core.downloadproxy.api.TPDLProxyInitParam
import com.tencent.thumbplayer.core.downloadproxy.api.TPDownloadParam
import com.tencent.thumbplayer.core.downloadproxy.api.TPDownloadProxyFactory
import com.tencent.thumbplayer.datatransport.TPProxyGlobalManager
import com.tencent.videocut.utils.TimeUtils
import com.tencent.videocut.utils.registry.EasyRegistry
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 *
 * ThumbPlayer 播放器的封装
 */
class WsTpPlayer private constructor(
    val tpPlayer: ITPPlayer, playerConfig: PlayerConfig
) : AbsWSPlayer() {
    /**
     * Decoder kind last reported by info event 204; it stays -1 until then, and getDecodeType maps
     * it to 1, 0 or -1.
     */
    private var tpDecodeType = -1
    /**
     * Set by playDataSource and cleared in handlePreparedEvent, so only the prepare that follows
     * playDataSource starts playback by itself.
     */
    private var autoPlay = false

    /**
     * Returned by getDataSource; it is replaced on each setDataSource and is not cleared by reset.
     */
    private var currentVideoInfo: WsVideoInfo? = null
    /**
     * Download proxy session id from startPlay; a value above 0 means a session is open that
     * stopProxyPlay must end, and 0 means none.
     */
    private var proxyPlayId = 0

    // 监听列表
    private val tpCompositionListener by lazy {
        // A single object serves as all seven ITPPlayer listeners registered in init.
        TPCompositionListener()
    }

    private val surfaceHandler by lazy { SurfaceHandler() }
    /**
     * Holds this player weakly; the lazy value is created inside init, where init() registers it
     * with the event registry.
     */
    private val progressTimerTask by lazy { ProgressTimerTask(this) }

    init {
        // 设置默认配置
        applyPlayerConfig(playerConfig)
        // 注册监听
        tpPlayer.setOnPreparedListener(tpCompositionListener)
        tpPlayer.setOnCompletionListener(tpCompositionListener)
        tpPlayer.setOnInfoListener(tpCompositionListener)
        tpPlayer.setOnSeekCompleteListener(tpCompositionListener)
        tpPlayer.setOnErrorListener(tpCompositionListener)
        tpPlayer.setOnPlayerStateChangeListener(tpCompositionListener)
        tpPlayer.setOnVideoSizeChangedListener(tpCompositionListener)
        // Registers the task for state changes and for the progress registry's active flag;
        // destroy() in release undoes both.
        progressTimerTask.init()
    }

    /**
     * Writes four optional params onto the player and stores the config, so that reset can apply
     * it again.
     */
    override fun applyPlayerConfig(playerConfig: PlayerConfig) {
        this.playerConfig = playerConfig
        // 启用p2p
        tpPlayer.setPlayerOptionalParam(
            TPOptionalParam().buildBoolean(
                205, playerConfig.useP2P
            )
        )
        // 设置硬件解码策略
        tpPlayer.setPlayerOptionalParam(
            TPOptionalParam().buildLong(
                203, playerConfig.codecStrategy
            )
        )
        // codec复用
        tpPlayer.setPlayerOptionalParam(
            TPOptionalParam().buildBoolean(
                123, playerConfig.enableCodecReuse
            )
        )
        // 设置播放策略
        tpPlayer.setPlayerOptionalParam(
            TPOptionalParam().buildLong(
                202, playerConfig.playerStrategy
            )
        )
    }

    /**
     * Recomputed on every access: reads property 0 as text and splits it into one entry per line;
     * it is null when the player returns no string.
     */
    private val mediaInfoList: List<String>?
        get() {
            val mediaInfoContent = tpPlayer.getPropertyString(0)
            return mediaInfoContent?.split(TP_MEDIA_INFO_SPLIT)
        }

    override fun getAudioCodec(): String? {
        // Takes the first line containing AudioCodec= and returns the part after the first '='.
        // For example, AudioCodec=aac splits into [AudioCodec, aac] and yields aac; index 1 always
        // exists because the matched line contains '='.
        val audioCodeInfo = mediaInfoList?.find {
            it.contains(AUDIO_CODEC)
        }
        return audioCodeInfo?.split(AUDIO_CODEC_SPLIT)?.get(AUDIO_CODEC_VAL_INDEX)
    }

    override fun getBitRate(): Long {
        return tpPlayer.getPropertyLong(202)
    }

    override fun getBufferPercent(): Int {
        return tpPlayer.bufferPercent
    }

    override fun getCurrentPositionUs(): Long {
        return TimeUtils.msToUs(tpPlayer.currentPositionMs)
    }

    override fun getCurrentState(): Int {
        return tpPlayer.currentState
    }

    override fun getDataSource(): WsVideoInfo? {
        return currentVideoInfo
    }

    override fun getDecodeType(): Int {
        // Example: info 204 with arg1 102 gives 1, arg1 101 gives 0, and any other value, or no
        // report yet, gives -1.
        return when (tpDecodeType) {
            TP_HW_DECODE_MEDIA_CODEC -> 1
            TP_SOFT_DECODE_FFMPEG -> 0
            else -> -1
        }
    }

    override fun getDurationUs(): Long {
        return TimeUtils.msToUs(tpPlayer.durationMs)
    }

    override fun getFps(): Float {
        return tpPlayer.getPropertyLong(206).toFloat()
    }

    override fun getPlayableDurationUs(): Long {
        return TimeUtils.msToUs(tpPlayer.playableDurationMs)
    }

    /** 获取当前播放的VideoCodec */
    override fun getVideoCodec(): String? {
        val videoCodecInfo = mediaInfoList?.find { it.contains(VIDEO_CODEC) }
        // HEVC is tested before H264, so a line naming both reports HEVC; a codec line naming
        // neither yields null, the same as no codec line.
        return when {
            videoCodecInfo == null -> null
            videoCodecInfo.contains(VIDEO_CODEC_HEVC) -> VIDEO_CODEC_HEVC
            videoCodecInfo.contains(VIDEO_CODEC_H264) -> VIDEO_CODEC_H264
            else -> null
        }
    }

    override fun getVideoHeight(): Int {
        return tpPlayer.videoHeight
    }

    override fun getVideoWidth(): Int {
        return tpPlayer.videoWidth
    }

    /**
     * Both checks compare against raw ThumbPlayer state codes; state 5 is also the state that
     * ProgressTimerTask treats as playing.
     */
    override fun isAvailable(): Boolean {
        return 1 == getCurrentState()
    }

    override fun isPlaying(): Boolean {
        return 5 == getCurrentState()
    }

    /**
     * Illegal state errors from pause, start, stop, seek and prepare are logged and swallowed, so
     * callers get no signal that the call did nothing.
     */
    override fun pause() {
        try {
            tpPlayer.pause()
        } catch (e: IllegalStateException) {
            Logger.e(TAG, e)
        }
    }

    override fun playDataSource(context: Context, videoInfo: WsVideoInfo) {
        // Only a playing player is torn down first; reset also detaches the video view, so after
        // this path the caller has to attach a view again.
        if (isPlaying()) {
            pause()
            stop()
            reset()
        }
        // 准备阶段需要自动播放
        autoPlay = true
        // The source must be set before prepareAsync; onPrepared then sees autoPlay and starts
        // playback.
        setDataSource(context, videoInfo)
        prepareAsync()
    }

    override fun prepareAsync() {
        try {
            tpPlayer.prepareAsync()
        } catch (e: IllegalStateException) {
            Logger.e(TAG, e)
        } catch (e: IOException) {
            Logger.e(TAG, e)
        }
    }

    override fun release() {
        // Steps run in this order: stop progress posting and unregister it, release the player,
        // close any proxy session, then drop the surface callback and detach from a WsVideoView.
        // Unlike reset, this leaves videoView itself set.
        super.release()
        progressTimerTask.destroy()
        tpPlayer.release()
        stopProxyPlay()
        videoView?.removeVideoViewCallback(surfaceHandler)
        if (videoView is WsVideoView) {
            (videoView as WsVideoView).detachPlayer(this)
        }
    }

    override fun reset() {
        tpPlayer.reset()
        stopProxyPlay()
        // 移除view
        resetVideoView()
        // Applies the stored config again, so the reset player gets the four optional params once
        // more.
        playerConfig?.let { applyPlayerConfig(it) }
    }

    private fun resetVideoView() {
        videoView?.removeVideoViewCallback(surfaceHandler)
        if (videoView is WsVideoView) {
            (videoView as WsVideoView).detachPlayer(this)
        }
        videoView = null
    }

    /**
     * Called before each new source and on reset and release, so each player keeps at most one
     * proxy session open.
     */
    private fun stopProxyPlay() {
        if (proxyPlayId > 0) {
            tpDownloadProxy.stopPlay(proxyPlayId)
            proxyPlayId = 0
        }
    }

    override fun seekTo(usec: Long) {
        try {
            // A plain seek always uses mode 1; the two-argument overload uses the same mode when
            // the seek is not accurate.
            tpPlayer.seekTo(TimeUtils.usToMs(usec).toInt(), 1)
        } catch (e: IllegalStateException) {
            Logger.e(TAG, e)
        }
    }

    override fun setDataSource(context: Context, videoInfo: WsVideoInfo) {
        currentVideoInfo = videoInfo
        stopProxyPlay()
        // Anything that does not start with http in lower case, such as a local path or another
        // scheme, goes straight to the player; http and https URLs go through the download proxy.
        if (videoInfo.url.lowercase(Locale.ENGLISH).startsWith(SCHEME_HTTP).not()) {
           tpPlayer.setDataSource(videoInfo.url, videoInfo.headers)
        } else {
            val fileId = TpPlayerUtils.getFileId(videoInfo)
            val downloadType = TpPlayerUtils.chooseTPDLType(videoInfo)
            // The player receives a TPVideoInfo with the same file id and download type that the
            // proxy session below is started with.
            TPVideoInfo.Builder().apply {
                downloadParam(TPDownloadParamData(downloadType))
                fileId(fileId)
            }.build().apply {
                tpPlayer.setVideoInfo(this)
            }
            val protocol = TpPlayerUtils.toTPDownloadProxyEnum(downloadType)
            val downloadParam = TPDownloadParam(arrayListOf(videoInfo.url), protocol, null)
            val playId = tpDownloadProxy.startPlay(fileId, downloadParam, null)

            // A non-positive id means the proxy did not start; the original URL is then played
            // directly, and proxyPlayId stays 0 from stopProxyPlay above.
            if (playId <= 0) {
                Logger.e(TAG, "startPlay(fail, playId: $playId)")
                tpPlayer.setDataSource(videoInfo.url, videoInfo.headers)
            } else {
                proxyPlayId = playId
                val localProxyUrl: String = tpDownloadProxy.getPlayUrl(playId, 0)

                Logger.i(TAG,
                    "setDataSource(playId: $playId " + "localProxyUrl: $localProxyUrl " + "savePath: ${downloadParam.getSavaPath()})"
                )
                // GLOBAL_PROXY_ENABLE is a true constant, so the player always gets the local
                // proxy URL here; the session stays open in either branch.
                val realUrl = if (GLOBAL_PROXY_ENABLE) {
                    localProxyUrl
                } else {
                    videoInfo.url
                }
                tpPlayer.setDataSource(realUrl, videoInfo.headers)
            }
        }
    }

    override fun setIsActive(isActive: Boolean) {
        tpPlayer.playerProxy?.setIsActive(isActive)
    }

    override fun setLoopback(loopback: Boolean) {
        tpPlayer.setLoopback(loopback)
    }

    override fun setOutputMute(isOutputMute: Boolean) {
        tpPlayer.setOutputMute(isOutputMute)
    }

    override fun setPlayerVideoView(playerVideoView: IPlayerVideoView?) {
        // 如果是当前的videoView就不需要再设置一遍
        if (playerVideoView == videoView) {
            return
        }
        // The XY axis value is carried from the old view to the new one; with no previous view it
        // becomes 0.
        var xyAxis = 0
        videoView?.apply {
            removeVideoViewCallback(surfaceHandler)
            xyAxis = this.getXYAxis()
            if (videoView is WsVideoView) {
                (videoView as WsVideoView).detachPlayer(this@WsTpPlayer)
            }
        }

        videoView = playerVideoView
        playerVideoView?.apply {
            // If the new view's surface already exists, it is bound now instead of waiting for
            // SurfaceHandler.onSurfaceCreated.
            if (isSurfaceReady()) {
                setSurface(this.getSurface())
            }
            addVideoViewCallback(surfaceHandler)
            // 恢复之前的坐标位置
            setXYAxis(xyAxis)
            if (videoView is WsVideoView) {
                (videoView as WsVideoView).attachPlayer(this@WsTpPlayer)
            }
        }
    }

    override fun setScheduleTimeUs(time: Long) {
        // Takes effect at the next reschedule in handleMessage, because the running loop reads
        // this field each time it posts.
        progressTimerTask.scheduleTimeMs = TimeUtils.usToMs(time)
    }

    override fun setSurface(surface: Surface?) {
        tpPlayer.setSurface(surface)
    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        // Only one gain is set: the louder channel, clamped to 0..1. For example, (0.3, 1.5) gives
        // 1.0 and (-0.2, -0.5) gives 0.
        tpPlayer.setAudioGainRatio(
            leftVolume.coerceAtLeast(rightVolume).coerceAtLeast(MIN_VOLUME)
                .coerceAtMost(MAX_VOLUME)
        )
    }

    override fun start() {
        try {
            tpPlayer.start()
        } catch (e: IllegalStateException) {
            Logger.e(TAG, e)
        }
    }

    override fun stop() {
        try {
            tpPlayer.stop()
        } catch (e: IllegalStateException) {
            Logger.e(TAG, e)
        }
    }

    override fun seekTo(usec: Long, isAccurate: Boolean) {
        try {
            // Accurate seeks pass mode 3 and others mode 1; the microsecond position is converted
            // to milliseconds and narrowed to Int.
            tpPlayer.seekTo(
                TimeUtils.usToMs(usec).toInt(), if (isAccurate) 3
                    else 1
            )
        } catch (e: IllegalStateException) {
            Logger.e(TAG, e)
        }
    }

    // 播放中定时通知播放进度
    class ProgressTimerTask(wsTpPlayer: WsTpPlayer) :
        Handler(Looper.getMainLooper()), IWsPlayer.OnStateChangeListener, EasyRegistry.IActiveListener {
        /**
         * Mirrors the progress registry's active flag; only onActiveChange updates it.
         */
        private var isActive = false
        /**
         * True while a MSG_SCHEDULE chain is queued; compareAndSet in start and cancel keeps at
         * most one chain running and skips needless removals.
         */
        private val scheduling = AtomicBoolean(false)
        /**
         * Weak link to the owning player: once it is gone, eventRegistry is null, isPlaying is
         * false and notifyPlayProgress does nothing.
         */
        private val player = WeakReference(wsTpPlayer)
        /**
         * Delay between progress posts in milliseconds, 500 by default.
         */
        var scheduleTimeMs: Long = SCHEDULE_TIME

        fun init() {
            val registry = eventRegistry
            registry?.apply {
                stateChangeRegistry.register(this@ProgressTimerTask)
                playProgressRegistry.setActiveListener(
                    this@ProgressTimerTask
                )
            }
        }

        private fun cancel() {
            if (scheduling.compareAndSet(true, false)) {
                removeCallbacksAndMessages(null)
            }
        }

        /**
         * Runs the loop only when the registry is active and the player is playing; any other
         * combination stops it.
         */
        private fun check() {
            if (isActive && isPlaying) {
                start()
            } else {
                cancel()
            }
        }

        private fun start() {
            if (scheduling.compareAndSet(false, true)) {
                // The first message is sent at once, so progress is reported as soon as posting
                // starts; handleMessage then posts the next one.
                sendEmptyMessage(MSG_SCHEDULE)
            }
        }

        fun destroy() {
            cancel()
            val registry = eventRegistry
            registry?.apply {
                playProgressRegistry.setActiveListener(null)
                stateChangeRegistry.unregister(this@ProgressTimerTask)
            }
        }

        // 获取事件注册器
        private val eventRegistry: PlayerEventRegistry?
            get() = player.get()?.playerEventRegistry

        private val isPlaying: Boolean
            get() = player.get()?.isPlaying() ?: false

        private fun notifyPlayProgress(isComplete: Boolean) {
            player.get()?.apply {
                val duration = getDurationUs()
                // On completion the position is reported as the duration, so listeners see, for
                // example, 10,000,000 of 10,000,000 us rather than the last polled position.
                val current = if (isComplete) {
                    duration
                } else {
                    getCurrentPositionUs()
                }
                notifyPlayProgress(current, duration)
            }
        }

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_SCHEDULE -> {
                    notifyPlayProgress(false)
                    // Posting again with the current scheduleTimeMs keeps the loop going until
                    // cancel removes all pending messages.
                    sendEmptyMessageDelayed(MSG_SCHEDULE, scheduleTimeMs)
                }
            }
        }

        /**
         * State 5 starts posting without consulting isActive; state 7 sends a final report with
         * the position equal to the duration and then stops; any other state stops posting.
         */
        override fun onStateChange(preState: Int, curState: Int) {
            when (curState) {
                5 -> start()
                7 -> {
                    notifyPlayProgress(true)
                    cancel()
                }

                else -> cancel()
            }
        }

        override fun onActiveChange(isActive: Boolean) {
            this.isActive = isActive
            check()
        }
    }

    inner class TPCompositionListener : ITPPlayerListener.IOnPreparedListener,
        ITPPlayerListener.IOnCompletionListener, ITPPlayerListener.IOnInfoListener,
        ITPPlayerListener.IOnErrorListener, ITPPlayerListener.IOnSeekCompleteListener,
        ITPPlayerListener.IOnStateChangeListener, ITPPlayerListener.IOnVideoSizeChangedListener {

        override fun onPrepared(player: ITPPlayer?) {
            // The view is resized and auto-start is triggered before listeners are notified, so
            // they may see a player that is already starting.
            handlePreparedEvent()
            notifyOnPrepared()
        }

        override fun onVideoSizeChanged(tpMediaPlayer: ITPPlayer?, width: Long, height: Long) {
            // The Long sizes are narrowed to Int for both the view and the listeners.
            handleVideoSizeChange(width.toInt(), height.toInt())
            notifyOnVideoSizeChanged(width.toInt(), height.toInt())
        }

        override fun onError(
            player: ITPPlayer?, errorType: Int, errorCode: Int, arg1: Long, arg2: Long
        ) {
            Logger.w(
                TAG, "onError(errorType: $errorType errorCode: $errorCode)"
            )
            notifyOnError(errorType, errorCode)
        }

        override fun onStateChange(preState: Int, curState: Int) {
            notifyOnStateChange(preState, curState)
        }

        override fun onCompletion(player: ITPPlayer?) {
            notifyOnCompletion()
        }

        override fun onInfo(
            player: ITPPlayer?, what: Int, arg1: Long, arg2: Long, extraObject: Any?
        ) {
            // Info codes map onto base-class notifications: 1006 and 1003 carry a typed extra
            // object, 204 records the decoder type, and 1008, 1009 and unknown codes are only
            // logged. Code 151 reports completion in the same way as onCompletion.
            when (what) {
                1006 ->
                    onDownloadProgressUpdateInternal(extraObject)

                1003 ->
                    onPlayCdnInfoUpdateInternal(extraObject)

                1001 -> notifyOnDownloadFinishedInfo()
                200 -> notifyOnBufferingStart()
                201 -> notifyOnBufferingEnd()
                106 ->
                    notifyOnFirstFrameRenderStartListener()

                1008 ->
                    Logger.i(TAG, "onInfo(play no more data)")

                151 -> notifyOnCompletion()
                204 -> {
                    Logger.i(TAG, "onInfo(video decoder tyep: $arg1)")
                    tpDecodeType = arg1.toInt()
                }

                1009 -> Logger.i(
                    TAG, "onInfo(play use proxy:$arg1)"
                )

                else -> Logger.i(TAG, "onInfo(what :$what)")
            }
        }

        override fun onSeekComplete(player: ITPPlayer?) {
            notifyOnSeekComplete()
        }
    }

    /**
     * 下载进度更新。
     * extraObject: TPDownLoadProgressInfo
     */
    private fun onDownloadProgressUpdateInternal(extraObject: Any?) {
        // Extras of any other type are ignored without notice.
        when (extraObject) {
            is TPPlayerMsg.TPDownLoadProgressInfo -> notifyOnDownloadProgress(
                extraObject.downloadSpeedKBps,
                extraObject.currentDownloadSize,
                extraObject.totalFileSize,
            )
        }
    }

    /**
     * CDN 信息更新。
     * extraObject: TPCDNURLInfo
     */
    private fun onPlayCdnInfoUpdateInternal(extraObject: Any?) {
        when (extraObject) {
            is TPPlayerMsg.TPCDNURLInfo -> {
                if (!TextUtils.isEmpty(extraObject.cdnIp) && CDN_ZERO != extraObject.cdnIp) {
                    notifyOnDownloadServerInfo(extraObject.cdnIp)
                }
            }
        }
    }

    inner class SurfaceHandler : IPlayerVideoView.IVideoViewCallback {
        override fun onSurfaceCreated(surfaceOrHolder: Any?) {
            // Binds the view's current surface when it is created, and passes null to the player
            // when it is destroyed.
            setSurface(videoView?.getSurface())
        }

        override fun onSurfaceChanged(surfaceOrHolder: Any?) {
            // ignore now
        }

        override fun onSurfaceDestroy(surfaceOrHolder: Any?) {
            setSurface(null)
        }
    }

    // 准备好的事件，这个时候可以调整画面大小
    private fun handlePreparedEvent() {
        // Sizes the view from the player's dimensions once they are known; autoPlay is cleared
        // before start, so a later prepare does not start playback on its own.
        videoView?.setFixedSize(getVideoWidth(), getVideoHeight())
        if (autoPlay) {
            autoPlay = false
            start()
        }
    }

    private fun handleVideoSizeChange(videoWidth: Int, videoHeight: Int) {
        videoView?.setFixedSize(videoWidth, videoHeight)
    }

    class Builder(context: Context) : PlayerBuilder<WsTpPlayer>(context) {
        override fun build(playerConfig: PlayerConfig): WsTpPlayer {
            // The SDK must be initialised before the first player is created;
            // checkInitThumbPlayerSdk does this at most once per process.
            checkInitThumbPlayerSdk(context.applicationContext)
            val tpPlayer = TPPlayerFactory.createTPPlayer(context.applicationContext)
            return WsTpPlayer(tpPlayer, playerConfig)
        }
    }

    companion object {
        private const val GLOBAL_PROXY_ENABLE = true // 设置全局启用

        const val VIDEO_CODEC = "VideoCodec="
        const val VIDEO_CODEC_HEVC = "HEVC"
        const val VIDEO_CODEC_H264 = "H264"

        const val AUDIO_CODEC = "AudioCodec="
        const val AUDIO_CODEC_SPLIT = "="
        const val AUDIO_CODEC_VAL_INDEX = 1

        private const val TP_PLATFORM_ID = 1
        private const val TP_SERVICE_TYPE = 1
        private const val TP_GU_ID = ""
        private const val TP_MEDIA_INFO_SPLIT = "\n"
        private const val CDN_ZERO = "0.0.0.0"
        const val TAG = "WSTPPlayer"
        private const val MIN_VOLUME = 0f
        private const val MAX_VOLUME = 1f
        /**
         * Guards the one-time SDK initialisation across all builders.
         */
        private val TP_IS_INIT = AtomicBoolean(false)
        const val TP_HW_DECODE_MEDIA_CODEC = 102
        const val TP_SOFT_DECODE_FFMPEG = 101

        private const val MSG_SCHEDULE = 0x0
        private const val SCHEDULE_TIME = 500L

        private const val SCHEME_HTTP = "http"
        private const val TP_MAX_STORAGE_SIZE_MB = 500L // p2p文件缓存的最大值，单位MB（p2p）
        private const val TP_CACHE_FOLDER = "tpVideos"
        /**
         * Resolved lazily on first use from the global proxy manager for the configured service
         * type, and shared by every WsTpPlayer.
         */
        internal val tpDownloadProxy : ITPDownloadProxy by lazy {
            val tpPlayerProxy = TPProxyGlobalManager.getInstance()
                .getPlayerProxy(TPPlayerConfig.getProxyServiceType())
            tpPlayerProxy.downloadProxy
        }

        fun checkInitThumbPlayerSdk(context: Context) {
            // 检查SDK是否初始化
            if (!TP_IS_INIT.compareAndSet(false, true)) {
                return
            }
            // 初始化播放器SDK（仅一次即可）
            TPPlayerMgr.initSdk(context, "", TP_PLATFORM_ID)
            TPPlayerMgr.setDebugEnable(false) // 关闭sdk运行log的打印
            TPPlayerMgr.setProxyEnable(GLOBAL_PROXY_ENABLE) // 全局p2p开关配置
            TPPlayerMgr.setProxyServiceType(TP_SERVICE_TYPE)
            val initParam = TPDLProxyInitParam(
                TP_PLATFORM_ID,
                "1.0.0.10",
                TP_GU_ID,
                context.filesDir.absolutePath + File.separator + TP_CACHE_FOLDER
            )
            val tpDownloadProxyHolder =
                TPDownloadProxyFactory.getTPDownloadProxy(TP_SERVICE_TYPE)
            // The result of init is logged and not otherwise acted on.
            val initState = tpDownloadProxyHolder.init(context, initParam)
            tpDownloadProxyHolder.setMaxStorageSizeMB(TP_MAX_STORAGE_SIZE_MB)
            Logger.i(
                TAG, "TPPlayerMgr init success, TPDownloadProxy init(state = $initState)"
            )
        }
    }
}
