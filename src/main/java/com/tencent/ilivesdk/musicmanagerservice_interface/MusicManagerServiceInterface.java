/*
 * Declares a music manager service: it is set up with an adapter through init, plays a list of
 * music items from a start index, switches between accompaniment and original modes, and sets
 * microphone and dub volumes. It reports the playing item and its accompaniment status, and tells
 * two listeners when lyrics should show and when playing starts or stops.
 */
package com.tencent.ilivesdk.musicmanagerservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.music.AccompanyStatus;
import com.tencent.falco.base.libapi.music.MusicItem;
import java.util.List;

public interface MusicManagerServiceInterface extends ServiceBaseInterface {
    void accompanyMode();
    void deleteMusic(String currentMusicId);
    AccompanyStatus getCurMusicStatus();
    MusicItem getPlayingMusicItem();
    void init(MusicManagerServiceAdapter adapter);
    void originMode();
    /**
     * startIndex picks the item of musicList that plays first.
     */
    void playMusic(List<MusicItem> musicList, int startIndex);
    void setAccompanyStatus(AccompanyStatus accompanyStatus);
    void setLyricDisplayListener(LyricDisplayListener lyricDisplayListener);
    void setMicrophoneVolume(float microphoneVolume);
    void setMusicDubVolume(float musicDubVolume);
    void setMusicStatusListener(MusicStatusListener musicStatusListener);
    void stopAccompany();

    /** Told when a song starts, so that its lyrics show. */
    interface LyricDisplayListener {
        void displayLyric(MusicItem item);
    }

    /** Told when playing starts or stops. */
    interface MusicStatusListener {
        /**
         * The two changes a status listener hears.
         */
        enum ChangeAction { START, STOP }

        void onMusicStatusChanged(ChangeAction action);
    }
}
