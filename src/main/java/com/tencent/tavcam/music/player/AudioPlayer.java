/*
 * Plays one music file through TAV on its own threads. prepare builds a composition trimmed from
 * the start offset to the end of the audio, gathers its audio tracks into a decoder track, and
 * starts a HandlerThread and a PlayerThreadAudio. Commands reach the player as numbered messages,
 * while a handler on the HandlerThread polls the player's state every CALLBACK_INTERVAL
 * milliseconds to report progress and to replay when looping. The object also registers itself as
 * the clip's audio processor, so each decoded PCM buffer passes through processAudioPCM to the
 * callback unchanged. pause, play, seekTo and setVolume do nothing until prepare has run.
 */
package com.tencent.tavcam.music.player;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.tencent.tav.asset.AssetTrack;
import com.tencent.tav.asset.URLAsset;
import com.tencent.tav.core.AudioCompositionDecoderTrack;
import com.tencent.tav.core.composition.VideoComposition;
import com.tencent.tav.coremedia.CMSampleState;
import com.tencent.tav.coremedia.CMTime;
import com.tencent.tav.coremedia.CMTimeRange;
import com.tencent.tav.decoder.AudioInfo;
import com.tencent.tav.player.PlayerThreadAudio;
import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.music.model.MusicData;
import com.tencent.tavkit.composition.TAVClip;
import com.tencent.tavkit.composition.TAVComposition;
import com.tencent.tavkit.composition.TAVSource;
import com.tencent.tavkit.composition.audio.TAVAudioProcessorNode;
import com.tencent.tavkit.composition.builder.TAVCompositionBuilder;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class AudioPlayer implements Handler.Callback, TAVAudioProcessorNode, TAVAudioProcessorNode.TAVAudioProcessorEffect {

    /**
     * Polling period in milliseconds; delayed handler messages take milliseconds.
     */
    public static final int CALLBACK_INTERVAL = 50;
    private static final int MSG_CALLBACK = 0;

    private static final String TAG = "AudioPlayer";
    private PlayerThreadAudio player;
    private HandlerThread thread;
    private Handler handler;
    /**
     * Looping is on by default, so playback restarts at the end unless setLooping(false) is
     * called.
     */
    private boolean looping = true;

    /**
     * Set by the latest prepare; handleCallback uses it to compute the reported duration.
     */
    private MusicData data;

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false lets the Handler's own handleMessage run after this.
        if (msg.what == MSG_CALLBACK){
            handleCallback();
        }
        return false;
    }

    public interface AudioPlayerCallback{

        void onPrepare();
        void onPlay();
        void onPause();
        void onRelease();

        /**
         * 回调音频播放进度
         * @param currentMs 当前播放的时间（不包括截取的时间）
         * @param durationMs 当前可播放的总时长
         */
        void onProgress(long currentMs,long durationMs);

        /**
         * 播放每一帧的时候回调
         */
        void onAudioDataProcess(long currentMs, ByteBuffer pcmData, AudioInfo audioInfo);
    }

    /**
     * May be null; each call site checks before invoking it.
     */
    private AudioPlayerCallback callback;

    /**
     * 构造composition
     */
    private TAVComposition buildComposition(MusicData data) {
        TAVClip clip = new TAVClip(new URLAsset(data.getPath()));
        // Length of the playable range: for an audio duration of 30000 ms and a start of 5000 ms,
        // the range runs from 5000 ms for 25000 ms.
        long duration = data.getAudioDuration() - data.getStartTime();
        clip.getResource().setSourceTimeRange(CMTimeRange.fromMs(data.getStartTime(), duration));
        // Registering this object routes every PCM buffer of the clip through processAudioPCM.
        clip.getAudioConfiguration().addAudioProcessorNode(this);
        List<TAVClip> clips = new ArrayList<>();
        clips.add(clip);
        TAVComposition composition = new TAVComposition();
        composition.setRenderLayoutMode(VideoComposition.RenderLayoutMode.aspectFit);
        composition.addVideoChannel(clips);
        composition.addAudioChannel(clips);
        return composition;
    }

    /**
     * 构造TAVSource
     */
    private TAVSource buildSource(TAVComposition composition) {
        TAVCompositionBuilder builder = new TAVCompositionBuilder(composition);
        return builder.buildSource();
    }

    /**
     * 回调进度
     */
    private void handleCallback() {
        // With no player the poll stops without rescheduling itself.
        if (player == null){
            return;
        }
        CMSampleState playingState = player.currentPlayingState;
        // 状态码 -1：播放结束，循环时重新播放
        if (playingState.getStateCode() == -1L && looping){
            play();
        }else if (playingState.getStateCode() >= 0L){
            CMTime time = playingState.getTime();
            // Same trimmed length as in buildComposition, so durationMs excludes the skipped
            // start.
            long duration = data.getAudioDuration() - data.getStartTime();
            if (callback != null) {
                // The playing time is in microseconds and is reported in milliseconds, for example
                // 2,500,000 us becomes 2500.
                callback.onProgress(time.getTimeUs() / 1000, duration);
            }
        }
        // Reschedules on every pass whatever the state, so polling only stops when prepare or
        // release removes the handler's messages.
        handler.sendEmptyMessageDelayed(MSG_CALLBACK, CALLBACK_INTERVAL);
    }

    /**
     * 初始化audioTrack
     */
    private AudioCompositionDecoderTrack initAudioCompositionDecoderTrack(TAVSource tavSource) {
        AudioCompositionDecoderTrack track = new AudioCompositionDecoderTrack(2);
        List<AssetTrack> assetTracks = tavSource.getAsset().getTracks();
        for (AssetTrack assetTrack : assetTracks) {
            // 只添加音频轨道
            if (assetTrack == null || assetTrack.getMediaType() != 2) {
                continue;
            }
            track.addTrack(assetTrack);
        }
        track.setAudioMix(tavSource.getAudioMix());
        return track;
    }

    /**
     * 初始化player thread
     */
    private void initPlayerThread(AudioCompositionDecoderTrack track) {
        // 准备消息线程
        thread = new HandlerThread("AudioPlayerThread");
        thread.start();
        // 准备消息handler
        handler = new Handler(thread.getLooper(), this);
        // 准备播放线程
        player = new PlayerThreadAudio(track, handler);
        // The first poll runs synchronously on the caller's thread; later polls run on the
        // HandlerThread.
        handleCallback();
    }

    /**
     * 暂停
     */
    public void pause(){
        Logger.d(TAG, "pause");
        if (player != null){
            player.sendMessage(3, TAG, System.currentTimeMillis());
            if (callback != null) {
                callback.onPause();
            }
        }
    }

    /**
     * 播放音频
     */
    public void play(){
        Logger.d(TAG, "play");
        if (player != null){
            player.sendMessage(2, TAG, System.currentTimeMillis());
            if (callback != null){
                callback.onPlay();
            }
        }
    }

    /**
     * 准备音频，不播放
     */
    public void prepare(MusicData data) {
        // Each call stops any previous player and HandlerThread, then builds a new composition,
        // HandlerThread and player.
        Logger.d(TAG, "prepare");
        if (player != null){
            // Pending polls of the old handler are dropped before the old player is stopped and
            // its thread quit, so no stale poll runs against the replaced player.
            handler.removeCallbacksAndMessages(null);
            player.sendMessage(6, TAG, System.currentTimeMillis());
        }
        if (thread != null){
            thread.quit();
        }
        // Stored before building because handleCallback, started inside initPlayerThread, reads
        // it.
        this.data = data;
        TAVComposition composition = buildComposition(data);
        TAVSource tavSource = buildSource(composition);
        AudioCompositionDecoderTrack track = initAudioCompositionDecoderTrack(tavSource);
        initPlayerThread(track);
        // The start command goes to the new player before the decoder track starts.
        player.sendMessage(1, TAG, System.currentTimeMillis());
        track.start();
        if (callback != null){
            callback.onPrepare();
        }
    }

    @Override
    public ByteBuffer processAudioPCM(CMTime cmTime, ByteBuffer byteBuffer, AudioInfo audioInfo) {
        if (callback != null){
            // The buffer is handed over and returned as is, so this node observes the audio
            // without changing it; the time is converted from microseconds to milliseconds.
            callback.onAudioDataProcess(cmTime.getTimeUs() / 1000, byteBuffer, audioInfo);
        }
        return byteBuffer;
    }

    @Override
    public String getIdentifier() {
        return TAG;
    }

    /**
     * 释放音频资源
     */
    public void release(){
        Logger.d(TAG, "release");
        if (player != null){
            // Removing messages ends the polling loop before the player is stopped.
            handler.removeCallbacksAndMessages(null);
            player.sendMessage(6, TAG, System.currentTimeMillis());
        }
        if (thread != null){
            thread.quit();
        }
        if (callback != null){
            // onRelease fires even if prepare never ran.
            callback.onRelease();
        }
    }

    /**
     * 将音频播放重定位到给定的时间
     */
    public void seekTo(long position){
        Logger.d(TAG, "seekTo:" + position);
        if (player != null){
            // position is taken as milliseconds and converted to CMTime.
            player.sendMessage(5, CMTime.fromMs(position), TAG, System.currentTimeMillis());
        }
    }

    public void setAudioPlayerCallback(AudioPlayerCallback callback){
        this.callback = callback;
    }

    public void setLooping(boolean looping){
        this.looping = looping;
    }

    public void setVolume(float volume){
        if (player != null){
            player.sendMessage(7, Float.valueOf(volume), TAG, System.currentTimeMillis());
        }
    }

    @Override
    public TAVAudioProcessorEffect createAudioProcessor() {
        // The same object serves as both the processor node and its effect, so every call returns
        // this one instance.
        return this;
    }
}
