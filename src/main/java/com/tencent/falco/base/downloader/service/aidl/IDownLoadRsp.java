package com.tencent.falco.base.downloader.service.aidl;

import android.os.IBinder;

public class IDownLoadRsp {
    public IBinder asBinder() { return null; }  // DownLoadClientCenter.java:84
    public static final Object Stub = null;  // DownLoadServiceCenter.java:364
}
