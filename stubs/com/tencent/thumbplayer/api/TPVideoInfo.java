package com.tencent.thumbplayer.api;

import com.tencent.thumbplayer.api.proxy.TPDownloadParamData;

/**
 * Stand-in for ThumbPlayer, the maker's video player SDK (not served): what the player is told about a remote video (its file id and download type).
 */
public class TPVideoInfo {
    private final String fileId;
    private final TPDownloadParamData downloadParam;

    private TPVideoInfo(String fileId, TPDownloadParamData downloadParam) {
        this.fileId = fileId;
        this.downloadParam = downloadParam;
    }

    public String getFileId() {
        return fileId;
    }

    public TPDownloadParamData getDownloadParam() {
        return downloadParam;
    }

    public static class Builder {
        private String fileId;
        private TPDownloadParamData downloadParam;

        public Builder fileId(String fileId) {
            this.fileId = fileId;
            return this;
        }

        public Builder downloadParam(TPDownloadParamData param) {
            this.downloadParam = param;
            return this;
        }

        public TPVideoInfo build() {
            return new TPVideoInfo(fileId, downloadParam);
        }
    }
}
