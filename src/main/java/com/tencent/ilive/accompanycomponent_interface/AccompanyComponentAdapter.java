package com.tencent.ilive.accompanycomponent_interface;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;

/** What the accompaniment component asks of the room: the song page's address, the play list and the player. */
public interface AccompanyComponentAdapter {
    String getSelectedMusicUrl();

    String addMusic(String musicItemJson);

    void addPlayList(String musicListJson);

    String deleteMusic(String songId);

    void playMusic(String musicItemJson, String musicListJson);

    void onClickLoopMode();

    void onClickLyric();

    void onClickSwitchMusic();

    void quitAccompany();

    void changeMusicVolume(float volume);

    void stopChangeMusicVolume();

    void changeMicVolume(float volume);

    void stopChangeMicVolume();

    String getCurrentSong();

    DataReportInterface getDataReporter();

    LogInterface getLogger();
}
