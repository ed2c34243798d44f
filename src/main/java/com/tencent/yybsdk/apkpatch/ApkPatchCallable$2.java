package com.tencent.yybsdk.apkpatch;

public class ApkPatchCallable$2 implements Runnable {
    public final ApkPatchCallable callable;

    public ApkPatchCallable$2(ApkPatchCallable callable) {
        this.callable = callable;
    }

    @Override
    public void run() {
        callable.listener.onApkPatchProcess(callable.task, callable.apkPatchInfo.patchReader.getCurItemIndex(), callable.apkPatchInfo.patchFileHeader.fileItemCount);
    }
}
