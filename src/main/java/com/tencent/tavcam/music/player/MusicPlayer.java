/*
 * Keeps one MusicPlayer per string key in a static map; each instance wraps its own AudioPlayer
 * and forwards every call to it. g() uses the key "MusicPlayer", so g() and g("MusicPlayer")
 * return the same instance. Both lookups are synchronized on the class, so concurrent first calls
 * create only one instance per key. Entries are never removed, and release frees only the audio,
 * leaving the instance cached for reuse.
 */
package com.tencent.tavcam.music.player;

import com.tencent.tavcam.music.model.MusicData;

import java.util.HashMap;
import java.util.Map;

public class MusicPlayer {
    private AudioPlayer player;

    private static final String DEFAULT_KEY = "MusicPlayer";
    /**
     * MusicPlayer对象缓存
     */
    private static final Map<String, MusicPlayer> mMusicPlayerMap = new HashMap<>();

    /**
     * Private, so instances come only from the g lookups.
     */
    private MusicPlayer(){
        player = new AudioPlayer();
    }

    /**
     * 单例模式，获取 multiton 实例
     */
    static synchronized public MusicPlayer g() {
        MusicPlayer audioPlayer = mMusicPlayerMap.get(DEFAULT_KEY);
        if (audioPlayer == null){
            audioPlayer = new MusicPlayer();
            mMusicPlayerMap.put(DEFAULT_KEY, audioPlayer);
        }
        return audioPlayer;
    }

    /**
     * 暂停
     */
    public void pause(){
        player.pause();
    }

    /**
     * 播放
     */
    public void play(){
        player.play();
    }

    /**
     * 准备播放
     */
    public void prepare(MusicData data){
        // Rebuilds the wrapped player's pipeline on each call; see AudioPlayer.prepare.
        player.prepare(data);
    }

    /**
     * 释放音频资源
     */
    public void release(){
        player.release();
    }

    /**
     * 将音频播放重定位到给定的时间
     */
    public void seekTo(long position){
        player.seekTo(position);
    }

    /**
     * 设置音量
     */
    public void setVolume(float volume) {
        player.setVolume(volume);
    }

    /**
     * 设置是否循环播放
     */
    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    /**
     * 设置音频播放监听
     */
    public void setAudioPlayerCallback(AudioPlayer.AudioPlayerCallback callback){
        player.setAudioPlayerCallback(callback);
    }

    /**
     * 单例模式，按key获取 multiton 实例
     */
    static synchronized public MusicPlayer g(String key) {
        MusicPlayer audioPlayer = mMusicPlayerMap.get(key);
        if (audioPlayer == null){
            audioPlayer = new MusicPlayer();
            mMusicPlayerMap.put(key, audioPlayer);
        }
        return audioPlayer;
    }
}
