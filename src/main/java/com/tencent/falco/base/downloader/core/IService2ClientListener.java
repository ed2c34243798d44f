package com.tencent.falco.base.downloader.core;

import com.tencent.falco.base.downloader.service.aidl.DownLoadInfo;

/**
 * Hears the download service's answers in the client, on the main thread.
 */
public interface IService2ClientListener {
    void onResponse(DownLoadInfo info);
}
