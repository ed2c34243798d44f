/*
 * Keeps the camera's background-music state and drives the engine's audio player. applyMusic gets
 * the player and render interact from the engine given to init. It registers the player callback,
 * prepares the track, posts it to musicData and mutes the render node. clearMusic reverses this.
 * The callback turns prepare, play and pause events into lyricState posts and tracks
 * musicPosition. Until init supplies an engine, applyMusic only posts musicData.
 */
package com.tencent.tavcam.uibusiness.camera.vm

import androidx.lifecycle.MutableLiveData

import com.tencent.tav.decoder.AudioInfo
import com.tencent.tavcam.base.protocol.component.IRenderComponent
import com.tencent.tavcam.business.engine.ILightEngineBusinessInteract
import com.tencent.tavcam.light.protocol.ILightNodeInteract
import com.tencent.tavcam.music.model.MusicData
import com.tencent.tavcam.music.player.AudioPlayer
import com.tencent.tavcam.music.protocol.IAudioPlayerComponent
import com.tencent.tavcam.music.protocol.IAudioPlayerInteract
import com.tencent.tavcam.uibusiness.camera.lyric.Lyric
import com.tencent.tavcam.uibusiness.camera.lyric.LyricState
import com.tencent.tavcam.uibusiness.test.MusicTest

import java.nio.ByteBuffer

class MusicViewModel : BaseViewModel() {
    private var engine: ILightEngineBusinessInteract? = null
    val musicData = MutableLiveData<MusicData?>()
    val musicEnable = MutableLiveData<Boolean>()
    val closeLyric = MutableLiveData(false)
    val lyricState = MutableLiveData<LyricState?>()
    val lyric = MutableLiveData<Lyric?>()
    val openMusicLibrary = MutableLiveData<Boolean>()

    /**
     * Holds the last position reported by onProgress and is reset to 0 when playback pauses.
     */
    var musicPosition: Long = 0
        private set
    /**
     * Registered with the player in applyMusic. It maps prepare, play and pause events onto
     * lyricState and keeps musicPosition current.
     */
    private val playerCallback = object : AudioPlayer.AudioPlayerCallback {
        override fun onPrepare() {
            onMusicPrepared()
        }

        override fun onRelease() {
        }

        override fun onPlay() {
            // Reads musicData.value, which can still lag behind a postValue from applyMusic.
            onMusicStart(musicData.value)
        }

        override fun onPause() {
            onMusicStop()
        }

        override fun onProgress(currPosition: Long, duration: Long) {
            musicPosition = currPosition
        }

        override fun onAudioDataProcess(currPosition: Long, buffer: ByteBuffer?, audioInfo: AudioInfo?) {
        }
    }

    private fun clearMusic() {
        val audioPlayerComponent =
            engine?.getComponent(IAudioPlayerComponent::class.java) as IAudioPlayerInteract?
        val renderInteract = engine?.getComponent(IRenderComponent::class.java)
            ?.getInteract(ILightNodeInteract::class.java)
        // Acts only when the player has audio loaded, so clearing with nothing loaded leaves
        // musicData and the mute state unchanged.
        audioPlayerComponent?.takeIf { it.hasAudio() }?.apply {
            release()
            musicData.postValue(null)
            renderInteract?.unMute()
        }
    }

    private fun onMusicPrepared() {
        lyricState.postValue(LyricState(1))
    }

    private fun onMusicStart(musicData: MusicData?) {
        musicData ?: return
        // The start time is narrowed from Long to Int for the lyric state.
        lyricState.postValue(LyricState(2, musicData.startTime.toInt()))
    }

    private fun onMusicStop() {
        musicPosition = 0
        lyricState.postValue(LyricState(3))
    }

    fun applyMusic(music: MusicData?) {
        if (music == null) {
            clearMusic()
            return
        }
        val audioPlayerComponent =
            engine?.getComponent(IAudioPlayerComponent::class.java) as IAudioPlayerInteract?
        val renderInteract = engine?.getComponent(IRenderComponent::class.java)
            ?.getInteract(ILightNodeInteract::class.java)
        audioPlayerComponent?.setPlayerCallback(playerCallback)
        audioPlayerComponent?.prepare(music)
        musicData.postValue(music)
        // Paired with unMute in clearMusic.
        renderInteract?.mute()
    }

    /**
     * Toggles the bundled test track: it clears the music when audio is loaded and applies the
     * track otherwise.
     */
    fun applyTestMusic() {
        val music = MusicTest.getMusicHasLyric()
        val audioPlayerComponent =
            engine?.getComponent(IAudioPlayerComponent::class.java) as IAudioPlayerInteract?
        if (audioPlayerComponent?.hasAudio() == true) {
            clearMusic()
        } else {
            applyMusic(music)
        }
    }

    /**
     * LiveData applies posted values later on the main thread, so this can return false right
     * after applyMusic.
     */
    fun hasMusic(): Boolean {
        return musicData.value != null
    }

    fun init(engine: ILightEngineBusinessInteract?) {
        this.engine = engine
    }

    /**
     * True only when closeLyric holds exactly false, which is also its starting value.
     */
    fun isVisibleLyric(): Boolean {
        return closeLyric.value == false
    }
}
