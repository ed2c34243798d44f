package com.tencent.ilivesdk.musicmanagerservice_interface;

import com.tencent.falco.base.libapi.music.MusicItem;

public interface MusicCgiHelperInterface {
    void fetchMusicFullInfo(MusicItem musicItem, FetchMusicCallBack callBack);
}
