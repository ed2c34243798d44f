package com.tencent.falco.base.downloader.utils;

import com.tencent.falco.base.downloader.service.aidl.DownLoadInfo;
import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.downloader.IDownLoaderListener;

public interface DownloadThreadCenter extends ServiceBaseInterface {
    void cancel(String url);
    int getDownloaderState(String url);
    void init(DownLoaderComponentAdapter adapter);
    void onDownloadStateChanged(int state, String url, String savePath, int errorCode);
    void onFail(int errorCode, String url, String savePath);
    void onNetWorkStateChanged(int state);
    void onProgress(String url, long totalLength, int percent, int speed);
    void onResponse(DownLoadInfo info);
    void onSuccess(String url, String savePath);
    void pause(String url);
    void resume(String url);
    void start(String url, String filepath, int priority, int maxSpeedLimit, IDownLoaderListener listener);
}
