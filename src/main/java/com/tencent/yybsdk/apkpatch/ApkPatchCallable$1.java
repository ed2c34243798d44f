package com.tencent.yybsdk.apkpatch;

import com.tencent.yybsdk.apkpatch.patch64.Patch64TaskCallback;
import com.tencent.yybsdk.apkpatch.utils.ApkPatchLog;

public class ApkPatchCallable$1 implements Patch64TaskCallback {
    public final ApkPatchCallable callable;

    public ApkPatchCallable$1(ApkPatchCallable callable) {
        this.callable = callable;
    }

    @Override
    public void onDeflateProcess(int successDeflateCount){
        callable.taskInfo.successDeflateCount = successDeflateCount;
        if (successDeflateCount == callable.apkPatchInfo.patchFileHeader.diffFileCount) {
            callable.taskInfo.process = 3;
            callable.patchTimer.end(2, 10004);
            if (callable.patchTimer.getEvent(2, 10004) != null) {
                ApkPatchLog.d("cost analysis", "deflate done,cost = "
                        + callable.patchTimer.getEvent(2, 10004).getCostTime());
            }
            callable.savePatchProgress();
        }
    }

    @Override
    public void onInflateProcess(int successInflateCount){
        callable.taskInfo.successInflateCount = successInflateCount;
        if (successInflateCount == callable.apkPatchInfo.patchFileHeader.diffFileCount) {
            callable.taskInfo.process = 1;
            callable.savePatchProgress();
        }
    }

    @Override
    public void onTaskFailed(int errorCode, String errorMsg){
        if (!callable.stopRequested() && callable.errCode == 0) {
            callable.errCode = errorCode;
            callable.errMsg = errorMsg;
            if (callable.apkPatchInfo.bspatchApplier != null) {
                callable.apkPatchInfo.bspatchApplier.stop();
            }

            if (callable.apkPatchInfo.taskExecutor != null) {
                callable.apkPatchInfo.taskExecutor.shutdownNow();
            }

            ApkPatchLog.e(callable.TAG, errorMsg);
            callable.setPatchFailed();
        }
    }
}
