/*
 * Holds the state of a media preview page and drives one video player for it. Screens read the
 * media list, the shown position, the preview type and the video's duration, position and state
 * from LiveData. `initMediaPlayer` must run first: it builds the player and registers the
 * callbacks. `resetAndStart` then loads a URL, and the prepared callback starts playback and the
 * completion callback loops it. Position moves between microseconds and a 0..`TOTAL_PROGRESS`
 * scale through `durationToProgress` and `progressToDuration`.
 */
package com.tencent.videocut.picker.viewmodel

import android.content.Context
import android.media.AudioManager
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.logger.Logger
import com.tencent.player.IWsPlayer
import com.tencent.player.WsVideoInfo
import com.tencent.player.core.WsPlayerFactory
import com.tencent.router.core.Router
import com.tencent.videocut.picker.MediaData
import com.tencent.videocut.picker.MediaPickerHelper
import java.io.IOException

/**
 * @Description : 媒体预览页 ViewModel
 */
class MediaPreviewViewModel: ViewModel() {
    companion object {
        const val PREVIEW_TYPE_VIDEO = 0
        const val PREVIEW_TYPE_PIC = 1
        const val TOTAL_PROGRESS = 1000
        private const val TAG = "MediaPreviewViewModel"
        private const val QUERY_PLAY_TIME_PERIOD = 50000L // 基线 50MS 查询一次
    }

    private var audioManager: AudioManager? = null

    val previewType = MutableLiveData<Int>()

    val mediaDataList = MutableLiveData<List<MediaData>>(arrayListOf())

    val videoDuration = MutableLiveData<Long>() // 视频时长 单位 US

    val videoPlayTime = MutableLiveData<Long>()

    var videoPlayer: IWsPlayer? = null

    // mediaDataList更新时，LiveData回调第一次获取不到数据，会有数组越界崩溃
    var curShownPosition = MutableLiveData<Int>()

    var videoPlayerStateChange = MutableLiveData<Int>()

    var isPlayWhenBack = MutableLiveData<Boolean>()

    /**
     * Registers four callbacks on the player's event registry, only when both the player and the
     * registry are non-null. Each call adds another set, so it runs once per player built in
     * `initMediaPlayer`.
     */
    private fun initMediaPlayerListener() {
        videoPlayer?.run {
            this.playerEventRegistry?.let {
                it.preparedRegistry.register(object : IWsPlayer.OnPreparedListener {
                    override fun onPrepared(mp: IWsPlayer) {
                        // Posts the duration before starting, so playback begins on its own once
                        // `prepareAsync` finishes, without a separate start call.
                        videoDuration.postValue(this@MediaPreviewViewModel.videoPlayer?.getDurationUs() ?: 0L)
                        this@MediaPreviewViewModel.videoPlayer?.start()
                    }
                })

                it.completionRegistry.register(object : IWsPlayer.OnCompletionListener {
                    override fun onCompletion(mp: IWsPlayer) {
                        // 播放结束后从头循环播放，状态为 6 时不再继续
                        if (videoPlayerStateChange.value != 6) {
                            this@MediaPreviewViewModel.videoPlayer?.seekTo(0)
                            this@MediaPreviewViewModel.videoPlayer?.start()
                        }
                    }
                })

                it.stateChangeRegistry.register(object : IWsPlayer.OnStateChangeListener {
                    override fun onStateChange(preState: Int, curState: Int) {
                        videoPlayerStateChange.postValue(curState)
                        Logger.d(TAG, "播放状态改变$curState")
                    }

                })

                it.playProgressRegistry.register(object : IWsPlayer.OnPlayProgressListener {
                    override fun onProgressChange(curPositionUs: Long, durationUs: Long) {
                        // Assigned with `value` rather than `postValue`, unlike the other
                        // callbacks.
                        videoPlayTime.value = curPositionUs
                    }
                })
            }
        }
    }

    fun convertTimeToString(time: Long): String {
        return MediaPickerHelper.formatTime(time)
    }

    /**
     * Example: with a duration of 5,000,000 µs, a position of 2,500,000 gives 2,500,000 × 1000 /
     * 5,000,000 = 500.
     */
    fun durationToProgress(currentDuration: Long): Int {
        // 防止除0
        val durationUs = videoPlayer?.getDurationUs()?.run {
            if (this == 0L) 1L else this
        } ?: 1L
        return ((currentDuration * TOTAL_PROGRESS) / durationUs).toInt()
    }

    fun getMediaDataByPosition(pos: Int): MediaData? = mediaDataList.value?.getOrNull(pos)

    /**
     * A null context creates nothing, so `videoPlayer` stays null and later player calls do
     * nothing.
     */
    fun initMediaPlayer(context: Context?) {
        context?.also {
            audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            videoPlayer = WsPlayerFactory
                .createBuilder(it)
                .build()
                .apply {
                    setScheduleTimeUs(QUERY_PLAY_TIME_PERIOD)
                }
            initMediaPlayerListener()
        }

    }

    /**
     * Divides before multiplying. Example: 5,000,000 / 1000 = 5000, then × 500 = 2,500,000. With
     * no player, 1 / 1000 is 0, so every progress maps to 0.
     */
    fun progressToDuration(progress: Int): Long = (videoPlayer?.getDurationUs() ?: 1L) / TOTAL_PROGRESS * progress

    /**
     * Runs reset, then set source, then `prepareAsync` in that order, and the prepared callback
     * starts playback. An empty or null URL returns before the player is touched, so `url!!` only
     * sees a non-empty value. Only `IOException` is caught and logged.
     */
    fun resetAndStart(url: String?) {
        try {
            if (TextUtils.isEmpty(url)) {
                return
            }

            videoPlayer?.reset()
            Router.getAppContext()?.let { context ->
                videoPlayer?.setDataSource(context, WsVideoInfo.Builder(url!!, null).build())
            }
            videoPlayer?.prepareAsync()
        } catch (e: IOException) {
            Logger.e(TAG, "出错路径：$url 播放错误信息${e.message}")
        }
    }

}
