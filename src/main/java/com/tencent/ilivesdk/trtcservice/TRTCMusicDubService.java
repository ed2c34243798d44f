/*
 * Maps a music-dub service interface onto an RTC QQ-music accompany object. The engine, accompany,
 * adapter (used for logging) and optional notify and state callbacks are injected through setters.
 * open only records the original and dub file paths; play then installs the accompany as the
 * engine's auxiliary effect and starts it with those paths. Volume coefficients are scaled to the
 * RTC 0–150 range. The accompany listener copies progress into playPosition for getTimestamp and
 * reports completion to the notify callback. play, pause, replay and stop flip a dub state whose
 * callback fires only on changes, and most control methods return early until an accompany has
 * been set.
 */
package com.tencent.ilivesdk.trtcservice;

import android.content.Context;

import com.tencent.falco.base.libapi.music.MusicDubNotify;
import com.tencent.falco.base.libapi.music.MusicDubStateCallback;
import com.tencent.ilivesdk.musicservice_interface.MusicDubAdapter;
import com.tencent.ilivesdk.musicservice_interface.MusicServiceInterface;
import com.tencent.rtcengine.api.IRTCEngine;
import com.tencent.rtcengine.api.audio.audioeffect.IRTCMusicAccompanyListener;
import com.tencent.rtcengine.api.audio.audioeffect.IRTCQQMusicAccompany;
import com.tencent.rtcengine.api.audio.audioeffect.RTCMusicAccompanyParam;

/**
 * TRTC MusicDub服务
 */

public class TRTCMusicDubService implements MusicServiceInterface {

    private static final String TAG = "TRTCMusicDubService";

    /**
     * Upper bound of the RTC volume scale; coefficients are multiplied by it, so 1.0 maps to 150,
     * and values above 1.0 are not clamped here.
     */
    private static final int RTC_MAX_VOLUME = 150;

    /**
     * Mode codes accepted by switchMode; silence leads to no accompany call.
     */
    private static final int PLAY_MODE_SILENCE  =   0;
    private static final int PLAY_MODE_ORIGIN   =   1;
    private static final int PLAY_MODE_DUB      =   2;

    private IRTCQQMusicAccompany musicAccompany;
    private IRTCEngine trtcEngine;
    private String musicFilePath;
    private String dubFilePath;
    private MusicDubAdapter musicDubAdapter;
    /**
     * Last progress reported by the accompany, in milliseconds; play and a successful stop(1)
     * reset it to 0.
     */
    private long playPosition   =   0L;
    private MusicDubNotify musicDubNotify;
    private boolean musicDubEnable      =   false;
    private float currentVolume;
    private MusicDubStateCallback musicDubStateCallback;
    /**
     * Last state handed to musicDubStateCallback; it suppresses repeated callbacks for the same
     * state.
     */
    private boolean currentMusicDubState = false;

    /**
     * Installed by play right after start. Progress updates arrive at the 0.1 s interval requested
     * in play, completion notifies with 0, and errors are only logged.
     */
    private IRTCMusicAccompanyListener accompanyListener = new IRTCMusicAccompanyListener() {
        @Override public void onStart() {
            musicDubAdapter.getLogger().d(TAG, "play start");
        }

        @Override public void onProgressUpdate(long positionMs) {
            playPosition    =   positionMs;
        }

        @Override public void onComplete() {
            musicDubAdapter.getLogger().d(TAG, "play complete");
            if(musicDubNotify != null) {
                musicDubNotify.musicDubNotify(0);
            }
        }

        @Override public void onError(int errorCode) {
            musicDubAdapter.getLogger().d(TAG, "play error:" + errorCode);
        }
    };

    public TRTCMusicDubService(){
    }

    /**
     * Always stores the flag, but calls the callback only when one is registered and the state
     * differs from the last one reported: true gives onPlay(0), false gives onPlay(1). For
     * example, pause followed by another pause fires once. Since the tracked state starts as
     * false, the first play fires onPlay(0).
     */
    private void setMusicDubState(boolean state){
        musicDubEnable  =   state;
        if(musicDubStateCallback != null) {
            if(currentMusicDubState != state) {
                currentMusicDubState    =   state;
                if(state == true) {
                    musicDubStateCallback.onPlay(0);
                }else{
                    musicDubStateCallback.onPlay(1);
                }
            }
        }
    }

    @Override public void onCreate(Context context) {

    }

    @Override public void onDestroy() {
    }

    public void setTRTCEngine(IRTCEngine engine) {
        this.trtcEngine = engine;
    }

    /**
     * 设置麦克风音量
     * @param microphone 音量系数
     */
    @Override
    public void setMicrophoneVolume(float microphone) {
        // RTC Microphone 范围为 0~150
        if(musicAccompany == null){
            return;
        }
        musicDubAdapter.getLogger().d(TAG, "setMicrophoneVolume:" + microphone);
        // The cast truncates: 0.5 gives 75 and 0.333 gives 49 (49.95 rounded down).
        int rtcVolume = (int)(microphone * (float)RTC_MAX_VOLUME);
        musicDubAdapter.getLogger().d(TAG, "setMicrophoneVolume:" + microphone + ",rtc volume:" + rtcVolume);
        // Changes the accompany's publish volume, while setVolume changes its local volume.
        musicAccompany.setPublishVolume(rtcVolume);
    }

    /**
     * 设置混音音量
     * @param musicDub 音量系数
     */
    @Override
    public void setMusicDubVolume(float musicDub) {
        musicDubAdapter.getLogger().d(TAG, "setMusicDubVolume:" + musicDub);
        // Goes through setVolume, so the value is also kept in currentVolume for getVolume.
        setVolume(musicDub);
    }

    /**
     * 是否设置为歌词模式
     * @param bMusicMode
     */
    @Override
    public void setKmusicMode(boolean bMusicMode) {

    }

    /**
     * 获取当前混音进度
     */
    @Override
    public int getTimestamp() {
        // Narrows the millisecond position from long to int.
        return (int)playPosition;
    }

    /**
     * 获取播放器初始化是否成功
     */
    @Override
    public boolean init() {
        return true;
    }

    /**
     * 是否开启loopback
     * @param flag 1：开启
     */
    @Override
    public void enableLoop(int flag) {
        if(musicAccompany == null){
            return;
        }
        musicDubAdapter.getLogger().d(TAG, "enable loop:" + flag);
        // Only a flag of 1 enables loopback; any other value disables it.
        musicAccompany.setLoopback(flag == 1 ? true : false);
    }

    /**
     * 是否使用耳返
     * @param flag 1使用耳返
     */
    @Override
    public void enableLoopback(int flag) {
        musicDubAdapter.getLogger().d(TAG, "enableLoopback:" + flag);
    }

    /**
     * 是否混音
     * @param flag 1：混音
     */
    @Override
    public void enableMix(int flag) {
        musicDubAdapter.getLogger().d(TAG, "enableMix:" + flag);
    }

    /**
     * 获取音乐长度
     */
    @Override
    public int getLength() {
        return 0;
    }

    /**
     * 设置音乐音量
     * @param volume 音量系数
     */
    @Override
    public void setVolume(float volume) {
        if(musicAccompany == null){
            return;
        }
        // Stored only after the null check, so getVolume keeps the previous value while no
        // accompany is set.
        currentVolume   =   volume;
        // RTC Volume 范围为 0~150
        int rtcVolume = (int)(volume * (float)RTC_MAX_VOLUME);
        musicDubAdapter.getLogger().d(TAG, "setVolume:" + volume + ",rtc volume:" + rtcVolume);
        musicAccompany.setLocalVolume(rtcVolume);
    }

    @Override
    public float getVolume() {
        return currentVolume;
    }

    /**
     * 打开音乐
     * @param musicFile 音乐文件路径
     */
    @Override
    public boolean open(String musicFile, String dubFile) {
        // The paths are not validated and the method always returns true; they are read at the
        // next play.
        musicFilePath   =   musicFile;
        dubFilePath     =   dubFile;
        musicDubAdapter.getLogger().d(TAG, "music：" + musicFile);
        musicDubAdapter.getLogger().d(TAG, "dub：" + dubFile);
        return true;
    }

    /**
     * 播放音乐
     */
    @Override
    public boolean play() {
        if(musicAccompany == null){
            return false;
        }
        // trtcEngine is not null-checked, so setTRTCEngine must be called before play. The
        // accompany is registered as the auxiliary effect on every play.
        trtcEngine.getAudioEffectCtrl().setAuxiliaryEffect(musicAccompany);
        playPosition = 0L;
        RTCMusicAccompanyParam.Builder builder  =   new RTCMusicAccompanyParam.Builder();
        builder.dubFilePath(dubFilePath);
        builder.originFilePath(musicFilePath);
        // This interval drives how often onProgressUpdate refreshes playPosition.
        builder.progressIntervalSec(0.1f);
        musicAccompany.enableMixPublish(true);
        musicAccompany.start(builder.build());
        musicAccompany.setListener(accompanyListener);
        setMusicDubState(true);
        return true;
    }

    /**
     * 停止音乐
     * @param num 1：停止
     */
    @Override
    public void stop(int num) {
        if(musicAccompany == null){
            return;
        }
        // Only 1 stops playback; other values are ignored.
        switch(num){
            case 1:
                try {
                    musicAccompany.stop();
                    playPosition    =   0L;
                    // Runs only if stop did not throw; exceptions are swallowed, leaving position
                    // and state unchanged.
                    setMusicDubState(false);
                }catch (Exception e){
                }
                break;
            default:
                break;
        }
    }

    /**
     * 暂停音乐
     */
    @Override
    public void pause() {
        if(musicAccompany == null){
            return;
        }
        try {
            // The state flips before pause, so the callback fires even if pause then throws.
            setMusicDubState(false);
            musicAccompany.pause();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 恢复音乐
     */
    @Override
    public void replay() {
        if(musicAccompany == null){
            return;
        }
        try {
            setMusicDubState(true);
            musicAccompany.resume();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 音乐切换模式
     * @param num 0：静音，1：原音乐，2：配乐
     */
    @Override
    public void switchMode(int num) {
        if(musicAccompany == null){
            return;
        }
        musicDubAdapter.getLogger().d(TAG, "switch mode:" + num);
        // Modes 1 and 2 pass through as accompany types 1 and 2; 0 and unknown values do nothing.
        switch(num){
            case PLAY_MODE_SILENCE:
                break;
            case PLAY_MODE_ORIGIN:
                musicAccompany.switchAccompanyType(1);
                break;
            case PLAY_MODE_DUB:
                musicAccompany.switchAccompanyType(2);
                break;
        }
    }

    /**
     * 清除设置
     */
    @Override
    public void clearEventOutput() {

    }

    /**
     * 设置通知回调
     */
    @Override
    public void setNotify(MusicDubNotify musicDub) {
        // May be null; the listener checks before notifying.
        this.musicDubNotify =   musicDub;
    }

    public void setMusicAccompany(IRTCQQMusicAccompany musicAccompany) {
        this.musicAccompany = musicAccompany;
    }

    @Override
    public void setMusicDubAdapter(MusicDubAdapter musicDubAdapter) {
        this.musicDubAdapter = musicDubAdapter;
    }

    @Override
    public void setMusicDubStateCallback(MusicDubStateCallback musicDubStateCallback){
        this.musicDubStateCallback   =   musicDubStateCallback;
    }
}
