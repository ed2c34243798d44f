/*
 * Declares a music dub player that is also a room service and a MusicDubInterface. It opens a
 * music file together with a dub file and plays, pauses, replays and stops them. It reports
 * length, timestamp and volume, takes its adapter, state callback and notify object by setters,
 * and turns loop, loopback and mix on or off through int flags.
 */
package com.tencent.ilivesdk.musicservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.music.MusicDubInterface;
import com.tencent.falco.base.libapi.music.MusicDubNotify;
import com.tencent.falco.base.libapi.music.MusicDubStateCallback;

public interface MusicServiceInterface extends ServiceBaseInterface, MusicDubInterface {
    void enableLoop(int flag);
    void enableLoopback(int flag);
    void enableMix(int flag);
    int getLength();
    int getTimestamp();
    float getVolume();
    boolean init();
    boolean open(String musicFile, String dubFile);
    void pause();
    boolean play();
    void replay();
    void setKmusicMode(boolean bMusicMode);
    void setMicrophoneVolume(float microphone);
    void setMusicDubAdapter(MusicDubAdapter musicDubAdapter);
    void setMusicDubStateCallback(MusicDubStateCallback musicDubStateCallback);
    void setMusicDubVolume(float musicDub);
    void setNotify(MusicDubNotify musicDub);
    void setVolume(float volume);
    void stop(int num);
    void switchMode(int num);
}
