package com.tencent.falco.base.libapi.music;

import android.animation.ValueAnimator;

public interface MusicDubInterface {
    Object setNotify(MusicDubNotify arg0);  // MusicManager.java:151
    void stop(int arg0);  // MusicManager.java:285
    boolean init();  // MusicManager.java:286
    boolean open(String arg0, String arg1);  // MusicManager.java:310
    boolean play();  // MusicManager.java:312
    void enableLoop(int arg0);  // MusicManager.java:324
    Object switchMode(int arg0);  // MusicManager.java:325
    void setVolume(float arg0);  // MusicManager.java:368
    void enableMix(int arg0);  // MusicManager.java:416
    int getTimestamp();  // MusicManager.java:429
    ValueAnimator getVolume();  // MusicManager.java:503
    void setMicrophoneVolume(float arg0);  // MusicManagerService.java:100
    void setMusicDubVolume(float arg0);  // MusicManagerService.java:105
}
