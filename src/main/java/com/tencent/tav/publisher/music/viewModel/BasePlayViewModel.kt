/*
 * Drives one lazily created music player and mirrors its selected item, position and playing state
 * into a PlayConfig that is mutated in place and posted to observers. Callers choose a track
 * through playOrPause, readyToPlay or waitToReady. Preparation is asynchronous, so the isNeedPlay
 * flag records whether playback should begin once onPrepared fires. Player callbacks push position
 * and state only while the config is marked ready.
 */
package com.tencent.tav.publisher.music.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tencent.player.IWsPlayer
import com.tencent.player.WsVideoInfo
import com.tencent.player.core.PlayerConfig
import com.tencent.player.core.WsPlayerFactory
import com.tencent.tav.publisher.music.model.PlayConfig
import com.tencent.tav.publisher.music.model.PlayItem
import com.tencent.videocut.base.core.GlobalContext

open class BasePlayViewModel: ViewModel(){

    /**
     * 音乐播放控制器
     */
    private val musicPlayer by lazy { WsPlayerFactory.createBuilder(GlobalContext.getContext())
            .build(PlayerConfig.create(4))
            .apply {
                setScheduleTimeUs(20000)
                // Listeners are registered once, when the lazy player is first created, so they
                // stay attached for the player's whole lifetime.
                initMediaPlayerListener(this)
            } }

    //用于View层观察这个数据
    val playConfig: MutableLiveData<PlayConfig> = MutableLiveData()
    //用于业务层缓存数据，再update到用户层
    val innerPlayConfig: PlayConfig = PlayConfig()
    /**
     * Pending start request: when set, onPrepared starts playback; taps that arrive before
     * preparation toggle it.
     */
    private var isNeedPlay = false
    /**
     * Snapshot written by recordPlayingStatus and read back through isPlayingLastTime.
     */
    private var isPlayingLastTime = false
    /**
     * Cleared by switchMusic before each prepareAsync and set in onPrepared; playOrPause reads it
     * to choose between starting playback and deferring it.
     */
    private var isPrepared = false

    /**
     * 播放器监听器，控制进度存储
     */
    private fun initMediaPlayerListener(musicPlayer: IWsPlayer) {
        musicPlayer.setLoopback(false)
        musicPlayer.playerEventRegistry.apply {
            preparedRegistry.register(object : IWsPlayer.OnPreparedListener {
                override fun onPrepared(mp: IWsPlayer) {
                    isPrepared = true
                    if (isNeedPlay) {
                        mp.start()
                    }
                }
            })
            completionRegistry.register(object : IWsPlayer.OnCompletionListener {
                override fun onCompletion(mp: IWsPlayer) {
                    // At the end of a track the position returns to zero; seekTo also pauses and
                    // posts that position, so the track does not restart on its own.
                    seekTo(0)
                }
            })
            playProgressRegistry.register(object : IWsPlayer.OnPlayProgressListener {
                override fun onProgressChange(curPositionUs: Long, durationUs: Long) {
                    // Updates are dropped while waitToReady has marked the selection as not ready,
                    // so the player cannot overwrite the reset config.
                    if (innerPlayConfig.isReady) {
                        playConfig.postValue(innerPlayConfig.apply {
                            playTimeUs = curPositionUs
                            this.durationUs = durationUs
                        })
                    }
                }
            })
            stateChangeRegistry.register(object : IWsPlayer.OnStateChangeListener {
                override fun onStateChange(preState: Int, curState: Int) {
                    if (innerPlayConfig.isReady) {
                        // 状态 5 视为正在播放
                        playConfig.postValue(innerPlayConfig.apply { isPlaying = curState == 5 })
                    }
                }
            })
            errorRegistry.register(object : IWsPlayer.OnErrorListener {
                override fun onError(mp: IWsPlayer, what: Int, extra: Int) {

                }
            })
        }
    }

    /**
     * 准备播放对应音乐
     *
     * @param playItem 要播放的音乐
     */
    private fun switchMusic(playItem: PlayItem, context: Context) {
        // Pause and stop only if playing, then always reset so the player accepts a new data
        // source.
        if (musicPlayer.isPlaying()) {
            musicPlayer.pause()
            musicPlayer.stop()
        }
        musicPlayer.reset()
        // Mark not prepared and request playback, so onPrepared starts the new track as soon as it
        // is ready.
        isPrepared = false
        isNeedPlay = true
        musicPlayer.setDataSource(context, WsVideoInfo.Builder(playItem.savePath, playItem.resId).build())
        musicPlayer.prepareAsync()
        // The new selection is published immediately, before preparation finishes, with playing
        // false until the state callback reports otherwise.
        playConfig.postValue(innerPlayConfig.apply {
            playTimeUs = 0
            isPlaying = false
            selectResId = playItem.resId
            isReady = true
        })
    }

    fun pausePlay() {
        if (musicPlayer.isPlaying()) {
            musicPlayer.pause()
        }
        isNeedPlay = false
    }

    fun playOrPause(playItem: PlayItem, context: Context) {
        // For the same ready item: if it is playing, it pauses. If it is unprepared, the pending
        // start toggles, so a second tap before onPrepared cancels the first. If it is prepared
        // but paused, it starts. Any other item is loaded from scratch.
        if (innerPlayConfig.selectResId == playItem.resId && innerPlayConfig.isReady) {
            if (musicPlayer.isPlaying()) {
                musicPlayer.pause()
            } else if (!isPrepared) {
                isNeedPlay = !isNeedPlay
            } else {
                isNeedPlay = true
                musicPlayer.start()
            }
        } else {
            switchMusic(playItem, context)
        }
    }

    fun readyToPlay(playItem: PlayItem, context: Context) {
        // Acts only on the item selected by waitToReady; because isReady is then false,
        // playOrPause falls through to switchMusic and loads it.
        if (innerPlayConfig.selectResId == playItem.resId) {
            playOrPause(playItem, context)
        }
    }

    fun recordPlayingStatus() {
        isPlayingLastTime = musicPlayer.isPlaying()
    }

    fun release() {
        if (musicPlayer.isPlaying()) {
            musicPlayer.pause()
            musicPlayer.stop()
        }
        // The lazy property keeps this released instance, so later calls reach a released player.
        musicPlayer.release()
    }

    fun seekTo(usec: Long) {
        musicPlayer.seekTo(usec)
        // Seeking always leaves the player paused, whatever its previous state.
        musicPlayer.pause()
        playConfig.postValue(innerPlayConfig.apply { playTimeUs = usec })
    }

    fun startPlay() {
        musicPlayer.start()
        isNeedPlay = true
    }

    /**
     * Selects an item without loading it: playback stops and isReady is cleared, which silences
     * the progress and state callbacks until readyToPlay loads it.
     */
    fun waitToReady(playItem: PlayItem) {
        if (musicPlayer.isPlaying()) {
            musicPlayer.pause()
            musicPlayer.stop()
        }
        playConfig.postValue(innerPlayConfig.apply {
            playTimeUs = 0
            isPlaying = false
            selectResId = playItem.resId
            isReady = false
        })
    }

    /**
     * 获取最后一次播放的状态，是不是在播放
     */
    fun isPlayingLastTime()= isPlayingLastTime
}
