package com.tencent.yybsdk.apkpatch;

public class ApkPatchCallable$ReportTask implements Runnable {
    public final ApkPatchCallable callable;
    private ApkPatchCallable$ApkPatchInfo apkPatchInfo;

    public ApkPatchCallable$ReportTask(ApkPatchCallable callable, ApkPatchCallable$ApkPatchInfo apkPatchInfo) {
        this.callable = callable;
        this.apkPatchInfo = apkPatchInfo;
    }
    
    @Override
    public void run() {
        try {
            callable.sendBeaconStats(apkPatchInfo);
        } catch (Exception exception) {
            exception.printStackTrace();
        } 
    }
}
