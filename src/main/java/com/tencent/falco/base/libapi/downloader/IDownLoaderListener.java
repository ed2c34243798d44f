/*
 * Receives one download's callbacks: state changes and progress, then a failure with an error code
 * or success with the file path.
 */
package com.tencent.falco.base.libapi.downloader;

public interface IDownLoaderListener {
    void onDownloadStateChanged(int i, String url, String filePath, int ext);
    void onFail(int errorcode, String url, String filePath);
    void onProgress(String url, long fileLen, int percent, int finished);
    void onSuccess(String url, String filePath);
}
