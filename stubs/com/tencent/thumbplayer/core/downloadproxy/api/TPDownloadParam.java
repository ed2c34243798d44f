package com.tencent.thumbplayer.core.downloadproxy.api;

import java.util.ArrayList;
import java.util.Map;

/**
 * Stand-in for ThumbPlayer, the maker's video player SDK (not served): the addresses of one video and its download type.
 */
public class TPDownloadParam {
    private final ArrayList<String> urls;
    private final int dlType;
    private String savePath = "";

    public TPDownloadParam(ArrayList<String> urls, int dlType, Map<String, Object> extInfo) {
        this.urls = urls;
        this.dlType = dlType;
    }

    public ArrayList<String> getUrls() {
        return urls;
    }

    public int getDlType() {
        return dlType;
    }

    public String getSavaPath() {
        return savePath;
    }

    void setSavePath(String savePath) {
        this.savePath = savePath;
    }
}
