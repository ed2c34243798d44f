package com.tencent.halley;

import com.tencent.halley.downloader.Downloader;
import com.tencent.halley.downloader.OkHttpDownloader;

/**
 * Stand-in for the Halley SDK's entry: its downloader hands the downloads to OkHttp.
 */
public class HalleyAgent {
    private static volatile HalleyInitParam initParam;
    private static volatile Downloader downloader;

    public static void init(HalleyInitParam param) {
        initParam = param;
    }

    public static void setFileLog(boolean enable, boolean encrypt) {
    }

    /**
     * One downloader for the process.
     */
    public static synchronized Downloader getDownloader(HalleyInitParam param) {
        if (initParam == null) {
            initParam = param;
        }
        if (downloader == null) {
            downloader = new OkHttpDownloader();
        }
        return downloader;
    }
}
