package com.tencent.yybsdk.apkpatch;

import com.tencent.yybsdk.apkpatch.bsdiff.BspatchListener;
import com.tencent.yybsdk.apkpatch.patch64.DeflateTask;
import com.tencent.yybsdk.apkpatch.utils.ApkPatchLog;
import com.tencent.yybsdk.apkpatch.utils.FileUtil;

import java.io.File;

public class ApkPatchCallable$3 implements BspatchListener {
    public final ApkPatchCallable callable;
    public int deflateOffset = 0;
    public int deflateReadyIndex = -1;

    public ApkPatchCallable$3(ApkPatchCallable callable) {
        this.callable = callable;
    }

    @Override
    public boolean onProgress(int curNewFileSize, int curPatchFileSize, int curOldFileSize, int curReadedSize) {
        this.callable.taskInfo.bspatchNewPointer = curNewFileSize;
        this.callable.taskInfo.bspatchOldPointer = curOldFileSize;
        this.callable.taskInfo.bspatchReadedBytes = curReadedSize;
        int oneThird = curPatchFileSize / 3;
        // progress is saved at one third, two thirds and the end
        if (curNewFileSize != oneThird && curNewFileSize != oneThird * 2) {
            if (curNewFileSize != curPatchFileSize) {
                return true;
            }
            this.callable.taskInfo.process = 2;
            this.callable.patchTimer.end(2, 10003);
            this.callable.mTaskStatsInfo.newMergeFileSize = (int)(new File(this.callable.apkPatchPath.getNewEntryPath())).length();
            FileUtil.deleteFile(this.callable.apkPatchPath.getOldEntryPath());
            ApkPatchLog.d("cost analysis", "bspatch done,cost = " + this.callable.patchTimer.getEvent(2, 10003).getCostTime());
        }
        return this.callable.savePatchProgress();
    }

    @Override
    public void onDeflateDataReady(int readyIndex) {
        if (this.deflateReadyIndex == -1) {
            this.callable.patchTimer.start(2, 10004);
            ApkPatchLog.d("cost analysis", "deflate begin,time = " + this.callable.patchTimer.getEvent(2, 10004).getStartTime());
        }
        for (int i = this.deflateReadyIndex + 1; i <= readyIndex; i++) {
            ApkPatchBase$CompressRecord compressRecord = callable.apkPatchInfo.compressRecords.get(i);
            int j = compressRecord.uncompressedSize;
            if (i + 1 > this.callable.taskInfo.successDeflateCount) {
                DeflateTask deflateTask = new DeflateTask(this.deflateOffset, compressRecord.newOffset, compressRecord.compressedSize, j, compressRecord.level);
                deflateTask.setIoPool(this.callable.apkPatchInfo.ioPool);
                deflateTask.setCallback(this.callable.patch64TaskCallback);
                try {
                    this.callable.apkPatchInfo.taskExecutor.execute(deflateTask);
                } catch (OutOfMemoryError outOfMemoryError) {
                    String str = "deflate OOM," + ApkPatchLog.exceptionToString(outOfMemoryError);
                    this.callable.patch64TaskCallback.onTaskFailed(-60, str);
                }
            } else {
                this.callable.apkPatchInfo.taskExecutor.skipOnce();
            }
            this.deflateOffset += j;
        }
        this.deflateReadyIndex = readyIndex;
    }
}
