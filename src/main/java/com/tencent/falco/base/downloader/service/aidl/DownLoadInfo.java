package com.tencent.falco.base.downloader.service.aidl;

import android.os.IBinder;

public class DownLoadInfo {
    public int cmd;  // DownLoaderServiceImpl.java:91
    public String url;  // DownLoaderServiceImpl.java:92
    public String filepath;  // DownLoaderServiceImpl.java:93
    public Object priority;  // DownLoaderServiceImpl.java:94
    public Object maxSpeedLimit;  // DownLoaderServiceImpl.java:95
    public Integer state;  // DownLoaderServiceImpl.java:226
    public int errorCode;  // DownLoaderServiceImpl.java:252
    public Object fileLength;  // DownLoaderServiceImpl.java:266
    public Object filePercentage;  // DownLoaderServiceImpl.java:266
    public Object filedownloadspeed;  // DownLoaderServiceImpl.java:266
    public IBinder rsp;  // DownLoadClientCenter.java:84
    public CharSequence pid;  // DownLoadClientCenter.java:85
}
