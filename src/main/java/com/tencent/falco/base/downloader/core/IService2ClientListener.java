package com.tencent.falco.base.downloader.core;

import com.tencent.falco.base.downloader.service.aidl.DownLoadInfo;
import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.downloader.IDownLoaderListener;

public interface IService2ClientListener extends ServiceBaseInterface {
    void cancel(String url);
    int getDownloaderState(String url);
    void init(DownLoaderComponentAdapter adapter);
    void onResponse(DownLoadInfo info);
    void pause(String url);
    void resume(String url);
    void start(String url, String filepath, int priority, int maxSpeedLimit, IDownLoaderListener listener);
}
