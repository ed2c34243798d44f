/*
 * Holds the one process-wide downloader used by the managers. registerDownload must run before any
 * getDownloader caller, since the field stays null until then.
 */
package com.tencent.tavcam.uibusiness.common.download.manager;

import com.tencent.tavcam.uibusiness.common.download.protocal.LightResDownloader;

public class ResDownloadManager {

    private static LightResDownloader sLightResDownloader;


    public static LightResDownloader getDownloader() {
        return sLightResDownloader;
    }

    public static void registerDownload(LightResDownloader downloader) {
        sLightResDownloader = downloader;
    }
}
