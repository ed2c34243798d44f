package com.tencent.falco.base.libapi.downloader;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface DownLoaderInterface extends ServiceBaseInterface {
    void cancel(String url);
    int getDownloaderState(String url);
    void init(DownLoaderComponentAdapter clientAdapter);
    void pause(String url);
    void resume(String url);
    void start(String url, String saveFilePath, int priority, int downloaderSpeedLimit, IDownLoaderListener listener);
}
