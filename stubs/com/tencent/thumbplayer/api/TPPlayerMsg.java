package com.tencent.thumbplayer.api;

/**
 * Stand-in for ThumbPlayer, the maker's video player SDK (not served): the extra objects of info events (download progress, CDN address).
 */
public class TPPlayerMsg {
    public static class TPDownLoadProgressInfo {
        public int downloadSpeedKBps;
        public long currentDownloadSize;
        public long totalFileSize;
    }

    public static class TPCDNURLInfo {
        public String cdnIp;
    }
}
