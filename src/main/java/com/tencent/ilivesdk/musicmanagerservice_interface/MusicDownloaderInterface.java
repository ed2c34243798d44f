package com.tencent.ilivesdk.musicmanagerservice_interface;

import com.tencent.falco.base.libapi.music.MusicItem;

public interface MusicDownloaderInterface {
    void download(MusicItem musicItem, MusicDownloadListener musicDownloadListener);
    void setFolder(String folder);
}
