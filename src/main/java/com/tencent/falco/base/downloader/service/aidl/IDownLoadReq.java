package com.tencent.falco.base.downloader.service.aidl;

public class IDownLoadReq {
    public void req2Service(DownLoadInfo arg0) {}  // DownLoadClientCenter.java:86
    public static final Object Stub = null;  // DownLoadClientCenter.java:144
}
