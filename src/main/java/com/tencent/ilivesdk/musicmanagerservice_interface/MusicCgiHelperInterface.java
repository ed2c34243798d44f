package com.tencent.ilivesdk.musicmanagerservice_interface;

import com.tencent.falco.base.libapi.music.MusicItem;

import org.json.JSONObject;

/** Asks the music info server for a song's full info (track and lyric addresses). */
public interface MusicCgiHelperInterface {
    void fetchMusicFullInfo(MusicItem musicItem, FetchMusicCallBack callBack);

    interface FetchMusicCallBack {
        /** The server's answer, or null when there was none. */
        void onCallBack(JSONObject ret);
    }
}
