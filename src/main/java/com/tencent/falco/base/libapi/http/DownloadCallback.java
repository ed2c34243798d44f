package com.tencent.falco.base.libapi.http;

public interface DownloadCallback {
    void onFailure(String errorMessage);
    void onProgress(int progress);
    void onSuccess(String downloadedFilePath);
    void onFail(int arg0);  // CommonDownloadCallback.java:50
}
