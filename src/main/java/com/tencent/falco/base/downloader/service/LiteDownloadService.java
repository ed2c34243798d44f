package com.tencent.falco.base.downloader.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;

import com.tencent.falco.base.downloader.core.DownLoadServiceCenter;

/**
 * The download service in the client's own process (the lite SDK): made on the spot and connected at once.
 */
public class LiteDownloadService {
    public LiteDownloadService(Context context, ServiceConnection connection) {
        DownLoadServiceCenter center = new DownLoadServiceCenter();
        center.init(context.getApplicationContext());
        connection.onServiceConnected(new ComponentName(context, LiteDownloadService.class),
                DownLoadService.createBinder(center));
    }
}
