/*
 * setFolder picks the target folder, and download starts one song. Results come back through the
 * listener as progress, as completion with both tracks' URLs and local files, or as failure naming
 * the URL and an error code.
 */
package com.tencent.ilivesdk.musicmanagerservice_interface;

import com.tencent.falco.base.libapi.music.MusicItem;

/** Downloads a song's original and accompaniment tracks into a folder. */
public interface MusicDownloaderInterface {
    void download(MusicItem musicItem, MusicDownloadListener musicDownloadListener);
    void setFolder(String folder);

    interface MusicDownloadListener {
        void downloadComplete(MusicItem musicItem, String originUrl, String originFile, String musicUrl, String musicFile);

        void onProgressUpdate(MusicItem musicItem, int progress);

        void downloadFailed(MusicItem musicItem, String url, int errorCode, String errorMsg);
    }
}
