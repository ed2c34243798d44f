package com.tencent.falco.base.downloader.utils;

import com.tencent.falco.base.downloader.DownLoaderServiceImpl;
import com.tencent.falco.base.downloader.core.DownLoadClientCenter;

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
    static void clear(DownLoaderServiceImpl arg0) { throw new UnsupportedOperationException(); }  // DownLoaderServiceImpl.java:205
    static void removeDefaultUITask(DownLoaderServiceImpl.MonitorDownLoadingProcessRunnable arg0) { throw new UnsupportedOperationException(); }  // DownLoaderServiceImpl.java:281
    static void postDefaultUITask(DownLoaderServiceImpl.MonitorDownLoadingProcessRunnable arg0, int arg1) { throw new UnsupportedOperationException(); }  // DownLoaderServiceImpl.java:285
    static void postLogicTask(Runnable arg0, String arg1) { throw new UnsupportedOperationException(); }  // DownLoadClientCenter.java:56
    static Object postDefaultUITask(Runnable arg0) { throw new UnsupportedOperationException(); }  // DownLoadClientCenter.java:125
    static Object postDelayedUITask(DownLoadClientCenter arg0, Runnable arg1, int arg2) { throw new UnsupportedOperationException(); }  // DownLoadClientCenter.java:177
    static Object postLogicTask(Runnable arg0) { throw new UnsupportedOperationException(); }  // DownLoaderImp.java:323
}
