/*
 * Hands a music dub service its host's downloader and logger;
 * MusicServiceInterface.setMusicDubAdapter takes it.
 */
package com.tencent.ilivesdk.musicservice_interface;

import com.tencent.falco.base.libapi.downloader.DownLoaderInterface;
import com.tencent.falco.base.libapi.log.LogInterface;

public interface MusicDubAdapter {
    DownLoaderInterface getDownLoader();
    LogInterface getLogger();
}
