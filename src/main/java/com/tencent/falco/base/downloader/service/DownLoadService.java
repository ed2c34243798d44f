package com.tencent.falco.base.downloader.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.tencent.falco.base.downloader.core.DownLoadServiceCenter;
import com.tencent.falco.base.downloader.core.HalleyHelper;
import com.tencent.falco.base.downloader.service.aidl.DownLoadInfo;
import com.tencent.falco.base.downloader.service.aidl.IDownLoadReq;

/**
 * The download service that clients bind to: each request goes to the service center, which runs the downloads
 * and answers each client through the binder it sent.
 */
public class DownLoadService extends Service {
    private DownLoadServiceCenter mCenter;
    private IBinder mBinder;

    /**
     * The binder that hands each request to the center.
     */
    static IBinder createBinder(final DownLoadServiceCenter center) {
        return new IDownLoadReq.Stub() {
            @Override
            public void req2Service(DownLoadInfo info) {
                if (info != null) {
                    center.handle(info);
                }
            }
        };
    }

    @Override
    public void onCreate() {
        super.onCreate();
        HalleyHelper.init(getApplicationContext(), HalleyHelper.sAppId);
        mCenter = new DownLoadServiceCenter();
        mCenter.init(this);
        mBinder = createBinder(mCenter);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        mCenter.uninit();
        super.onDestroy();
    }
}
