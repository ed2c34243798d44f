/*
 * Declares a download service keyed by URL. init gives it an adapter for its log, app id and lite
 * flag, and start launches a transfer that reports to an IDownLoaderListener. pause, resume,
 * cancel and getDownloaderState then name that same transfer by its URL.
 */
package com.tencent.falco.base.libapi.downloader;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.log.LogInterface;

/**
 * Downloads files by URL; the listener hears progress, state and the end.
 */
public interface DownLoaderInterface extends ServiceBaseInterface {
    interface DownLoaderComponentAdapter {
        LogInterface getLog();

        int getAppId();

        boolean isLite();
    }

    void init(DownLoaderComponentAdapter adapter);

    void start(String url, String saveFilePath, int priority, int speedLimit, IDownLoaderListener listener);

    void pause(String url);

    void resume(String url);

    void cancel(String url);

    int getDownloaderState(String url);
}
