/*
 * Builds a new APK from an installed old APK and a gzip-compressed patch stream, running as a
 * Callable that returns the task's final status. call() checks disk space, restores saved
 * progress, decodes the patch header, then takes one of two paths. Algorithm 32 streams entries
 * one by one from the patch or the old APK. Algorithm 64 inflates old data on a task executor,
 * runs bspatch, deflates the new data and writes the entries and the central directory. pause()
 * and delete() run on other threads, set volatile flags and close streams, and the loops poll
 * stopRequested(). Progress saved to the task table lets a paused run resume, and call()'s finally
 * block cleans up and posts a report.
 */
package com.tencent.yybsdk.apkpatch;

import android.text.TextUtils;

import com.tencent.yybsdk.apkpatch.FileStream.RAFStream;
import com.tencent.yybsdk.apkpatch.bsdiff.BspatchApplier;
import com.tencent.yybsdk.apkpatch.bsdiff.BspatchListener;
import com.tencent.yybsdk.apkpatch.downloading.SkipBufferedInputStream;
import com.tencent.yybsdk.apkpatch.patch64.IOPool;
import com.tencent.yybsdk.apkpatch.patch64.InflateTask;
import com.tencent.yybsdk.apkpatch.patch64.Patch64TaskCallback;
import com.tencent.yybsdk.apkpatch.patch64.Patch64TaskExecutor;
import com.tencent.yybsdk.apkpatch.statistics.AsyncTaskHandlerAbs;
import com.tencent.yybsdk.apkpatch.statistics.ChunkStatsInfo;
import com.tencent.yybsdk.apkpatch.statistics.Event;
import com.tencent.yybsdk.apkpatch.statistics.PatchTimer;
import com.tencent.yybsdk.apkpatch.statistics.StatisticsManager;
import com.tencent.yybsdk.apkpatch.statistics.TaskStatsInfo;
import com.tencent.yybsdk.apkpatch.storage.table.ApkPatchTaskTable;
import com.tencent.yybsdk.apkpatch.utils.ApkPatchLog;
import com.tencent.yybsdk.apkpatch.utils.FileUtil;
import com.tencent.yybsdk.apkpatch.utils.qua.DeviceUtils;
import com.tencent.yybsdk.apkpatch.zip.ApkFile;

import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import com.tencent.yybsdk.apkpatch.patch64.DeflateTask;
import java.io.InputStream;
/**
 * One instance drives one ApkPatchTask. Its fields are read and written both by the thread running
 * call() and by executor threads through Patch64Callback and PatchListener. For that reason the
 * flags and errCode are volatile, and progress saving is synchronized.
 */
public class ApkPatchCallable implements Callable<Integer> {
    public final ApkPatchTask task;
    final ApkPatchTaskInfo taskInfo;
    final String TAG;
    final ApkPatchPath apkPatchPath;
    final ApkPatchListener listener;
    /**
     * mWriteBuffer wraps this same array, so after a read into mReadBuffer the copy loops only
     * clear mWriteBuffer and set its limit to the byte count to expose exactly the bytes just
     * read. Both are set to null by apkPatchInfoUninit, so no merge method may run after call()
     * has finished.
     */
    private byte[] mReadBuffer;
    private ByteBuffer mWriteBuffer;
    private final ApkPatchTaskTable table;
    public TaskStatsInfo mTaskStatsInfo = null;

    ApkPatchInfo apkPatchInfo;
    /**
     * Zero means no failure. Negative values are failure codes set by setPatchFailed or by a
     * worker in onTaskFailed, which only records the first failure while errCode is still zero.
     * call() sets 1 for cancel and 2 for pause in its finally block.
     */
    volatile int errCode;
    String errMsg = "";
    PatchTimer patchTimer = null;
    /**
     * Set from another thread by pause() and delete() respectively; each only takes effect if
     * neither flag was already set, so at most one of them becomes true per run.
     */
    private volatile boolean pause;
    private volatile boolean cancel;
    /**
     * Becomes true only in setPatchSucceed; after that, setPatchingTaskCount stops overwriting the
     * statistics.
     */
    private boolean finished = false;
    /**
     * Upper bound for every chunked copy in this class; mReadBuffer is allocated with exactly this
     * length, so no read may ask for more.
     */
    private static final int MAX_BUFFER_SIZE = 8196;
    /**
     * Stage marker set as call() advances (0 to 4) and to 6 inside patchSubdiffFix. It is embedded
     * in error messages to show how far a failed run got.
     */
    private int proCode;

    Patch64TaskCallback patch64TaskCallback = new Patch64Callback(this);

    /**
     * Writes the entry's local header, then copies its data from the patch with readFileDataV2
     * until that returns zero or less, then writes the data descriptor if the header asks for one.
     * If a stop is requested the loop ends early and the method still returns true.
     * patchSubdiffFix therefore checks stopRequested before recording progress. innerErrorCode
     * marks the last step reached and appears in the non-EOF error message.
     */
    private boolean mergeEntryFromPatchV2(String entryFileName) {
        int innerErrorCode = -1;
        try {
            apkPatchInfo.outputStream.writeLFHV2(apkPatchInfo.entryHeader.lfh);
            innerErrorCode = -2;
            while (!stopRequested()) {
                int readSize = apkPatchInfo.patchReader.readFileDataV2(mReadBuffer, 0,
                        MAX_BUFFER_SIZE);
                if (readSize > 0) {
                    ((Buffer) mWriteBuffer).clear();
                    ((Buffer) mWriteBuffer).limit(readSize);
                    innerErrorCode = -3;
                    apkPatchInfo.outputStream.writeData(mWriteBuffer);
                    innerErrorCode = -4;
                } else {
                    break;
                }
            }

            // Bit 3 (value 8) of the ZIP general-purpose flag means CRC and sizes follow the data
            // in a data descriptor, so the descriptor is written after the data, never before it.
            if ((apkPatchInfo.entryHeader.lfh.generalBitFlag & 8) == 8) {
                apkPatchInfo.outputStream.writeDataDesV2(apkPatchInfo.entryHeader.dd);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // An EOF here means the decompressed patch ended inside an entry, so the message
            // reports the patch stream's total length rather than a step code.
            if (e instanceof EOFException) {
                errMsg = "mergeEntryFromPatch EOF,"
                        + "fileName = " + entryFileName
                        + ",totalPatchSize=" + task.patchInputStream.totalLen;
            } else {
                errMsg = "mergeEntryFromPatch failed, innerErrorCode = " + innerErrorCode + " "
                + "fileName = "
                        + entryFileName + " ," + ApkPatchLog.exceptionToString(e);
            }
            setPatchFailed(-28);
            return false;
        }
    }

    /**
     * Copies exactly the entry's compressed size from the patch, taking the size from the data
     * descriptor when flag bit 3 is set and from the local header otherwise. For example, 20000
     * bytes are read as 8196, 8196 and 3608. A negative read throws EOFException, which becomes
     * failure -28 unless a stop was requested.
     */
    private boolean mergeEntryFromPatchV64(String entryFileName) {
        try {
            apkPatchInfo.outputStream.writeLFHV2(apkPatchInfo.entry64.lfh);
            int remainSize = 0;
            if ((apkPatchInfo.entry64.lfh.generalBitFlag & 8) == 8) {
                remainSize = apkPatchInfo.entry64.dd.compressedSize;
            } else {
                remainSize = apkPatchInfo.entry64.lfh.compressedSize;
            }
            int curSize = 0;
            while (curSize < remainSize) {
                int curRead = remainSize - curSize;
                if (curRead > MAX_BUFFER_SIZE) {
                    curRead = MAX_BUFFER_SIZE;
                }
                int k = apkPatchInfo.patchReader.read(mReadBuffer, 0, curRead);
                if (k < 0) {
                    throw new EOFException();
                }
                ((Buffer) mWriteBuffer).clear();
                ((Buffer) mWriteBuffer).limit(k);
                apkPatchInfo.outputStream.writeData(mWriteBuffer);
                curSize += k;
            }
            if ((apkPatchInfo.entry64.lfh.generalBitFlag & 8) == 8) {
                apkPatchInfo.outputStream.writeDataDesV2(apkPatchInfo.entry64.dd);
            }
            return true;
        } catch (Exception e) {
            // pause() and delete() close the patch stream under a running read, so exceptions
            // after a stop request are treated as part of stopping and record no failure.
            if (stopRequested()) {
                return false;
            }
            e.printStackTrace();
            errMsg = "mergeEntryFromPatch failed, " +
                    "innerErrorCode =  " + "fileName = " + entryFileName + " ,"
                    + ApkPatchLog.exceptionToString(e);
            setPatchFailed(-28);
            return false;
        }
    }

    /**
     * Used for merge method 3: writes the header and optional descriptor but only advances the
     * output past the data region without writing it. The merging file was preallocated to the new
     * APK size in apkPatchInfoInit, and the data for these entries is not taken from the patch
     * here.
     */
    private boolean mergeEntryFromNewEntryV64(String entryFileName) {
        try {
            apkPatchInfo.outputStream.writeLFHV2(apkPatchInfo.entry64.lfh);
            int remainSize = 0;
            if ((apkPatchInfo.entry64.lfh.generalBitFlag & 8) == 8) {
                remainSize = apkPatchInfo.entry64.dd.compressedSize;
            } else {
                remainSize = apkPatchInfo.entry64.lfh.compressedSize;
            }
            apkPatchInfo.outputStream.skipBytes(remainSize);
            if ((apkPatchInfo.entry64.lfh.generalBitFlag & 8) == 8) {
                apkPatchInfo.outputStream.writeDataDesV2(apkPatchInfo.entry64.dd);
            }
            return true;
        } catch (Exception e) {
            if (stopRequested()) {
                return false;
            }
            e.printStackTrace();
            errMsg = "mergeEntryFromPatch failed, innerErrorCode =  " + "fileName = "
                    + entryFileName + " ," + ApkPatchLog.exceptionToString(e);
            setPatchFailed(-44);
            return false;
        }
    }

    /**
     * Algorithm 32 copy of an unchanged entry: looks up the same-named entry's data offset and
     * length in the old APK, seeks its RandomAccessFile there, and copies the raw bytes in chunks
     * of at most MAX_BUFFER_SIZE. A zero length writes only the header and descriptor. A
     * FileNotFoundException whose message mentions "base.apk" is reported as -40, and any other
     * error as -34.
     */
    private boolean mergeEntryFromOldApkV2(String entryFileName) {
        int innerErrorCode = -1;
        try {
            apkPatchInfo.outputStream.writeLFHV2(apkPatchInfo.entryHeader.lfh);
            innerErrorCode = -2;
            int curRemainSize = apkPatchInfo.oldApkFile.getFileDataLength(entryFileName);
            if (curRemainSize > 0) {
                innerErrorCode = -3;
                int fileDataPosition
                        = apkPatchInfo.oldApkFile.getFileDataPosition(entryFileName);
                innerErrorCode = -4;
                apkPatchInfo.oldApkFile.mRaf.seek(fileDataPosition);
                // curRemainSize only shrinks by bytes actually read, so the loop ends exactly when
                // the entry's full data length has been copied.
                while (curRemainSize > 0) {
                    int curReadSize = MAX_BUFFER_SIZE;
                    if (curRemainSize <= curReadSize) {
                        curReadSize = curRemainSize;
                    }
                    innerErrorCode = -5;
                    int readSize = apkPatchInfo.oldApkFile.mRaf.read(
                            mReadBuffer, 0, curReadSize);
                    if (readSize > 0) {
                        ((Buffer) mWriteBuffer).clear();
                        ((Buffer) mWriteBuffer).limit(readSize);
                        innerErrorCode = -6;
                        apkPatchInfo.outputStream.writeData(mWriteBuffer);
                        curRemainSize -= readSize;
                    }
                }
            }

            if ((apkPatchInfo.entryHeader.lfh.generalBitFlag & 8) == 8) {
                apkPatchInfo.outputStream.writeDataDesV2(apkPatchInfo.entryHeader.dd);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof FileNotFoundException && e.getMessage().contains("base.apk")) {
                setPatchFailed(-40);
            } else {
                setPatchFailed(-34);
            }
            errMsg = "mergeEntryFromOldApkV2 failed, innerErrorCode = " + innerErrorCode
                    + " fileName = " + entryFileName
                    + " ," + ApkPatchLog.exceptionToString(e);
            return false;
        }
    }

    /**
     * Algorithm 64 copy of an unchanged entry: positions the old-APK stream at entry64.offset and
     * limits it to entry64.length, then copies until read returns zero or less. The end of the
     * entry's window is taken from the stream's limit, not from a counter here.
     */
    private boolean mergeEntryFromOldApkV64(String entryFileName) {
        try {
            apkPatchInfo.outputStream.writeLFHV2(apkPatchInfo.entry64.lfh);
            apkPatchInfo.oldApkStream.seek(apkPatchInfo.entry64.offset);
            apkPatchInfo.oldApkStream.limit(apkPatchInfo.entry64.length);
            while (true) {
                int readSize = apkPatchInfo.oldApkStream.read(mReadBuffer);
                if (readSize > 0) {
                    ((Buffer) mWriteBuffer).clear();
                    ((Buffer) mWriteBuffer).limit(readSize);
                    apkPatchInfo.outputStream.writeData(mWriteBuffer);
                } else {
                    break;
                }
            }

            if ((apkPatchInfo.entry64.lfh.generalBitFlag & 8) == 8) {
                apkPatchInfo.outputStream.writeDataDesV2(apkPatchInfo.entry64.dd);
            }
            return true;
        } catch (Exception e) {
            if (stopRequested()) {
                return false;
            }
            setPatchFailed(-34);
            errMsg = "mergeEntryFromOldApkV64 failed, " + "innerErrorCode = "
                    + "fileName = " + entryFileName + " ,"
                    + ApkPatchLog.exceptionToString(e);
            return false;
        }
    }

    /**
     * Directory entries carry no data, so only the header and optional descriptor are written. On
     * failure this variant records no error code itself; patchSubdiffFix sets -27 when it returns
     * false.
     */
    private boolean mergeDirEntryV2(String entryFileName) {
        try {
            apkPatchInfo.outputStream.writeLFHV2(apkPatchInfo.entryHeader.lfh);
            if ((apkPatchInfo.entryHeader.lfh.generalBitFlag & 8) == 8) {
                apkPatchInfo.outputStream.writeDataDesV2(apkPatchInfo.entryHeader.dd);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            errMsg = "mergeDirEntry failed, " +
                    "fileName = " + entryFileName
                    + " ," + ApkPatchLog.exceptionToString(e);
            return false;
        }
    }

    /**
     * Same as mergeDirEntryV2 for algorithm 64, but it records -27 itself unless a stop was
     * requested.
     */
    private boolean mergeDirEntryV64(String entryFileName) {
        try {
            apkPatchInfo.outputStream.writeLFHV2(apkPatchInfo.entry64.lfh);
            if ((apkPatchInfo.entry64.lfh.generalBitFlag & 8) == 8) {
                apkPatchInfo.outputStream.writeDataDesV2(apkPatchInfo.entry64.dd);
            }
            return true;
        } catch (Exception e) {
            if (stopRequested()) {
                return false;
            }
            errMsg = "mergeDirEntry failed, " +
                    "fileName = " + entryFileName
                    + " ," + ApkPatchLog.exceptionToString(e);
            setPatchFailed(-27);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Called once no entry header remains: everything left in the patch reader is copied verbatim
     * to the output, so the central directory and end record come straight from the patch.
     */
    private boolean mergeCdfhAndEocdNew() {
        try {
            while (true) {
                int readSize = apkPatchInfo.patchReader.read(mReadBuffer);
                if (readSize > 0) {
                    ((Buffer) mWriteBuffer).clear();
                    ((Buffer) mWriteBuffer).limit(readSize);
                    apkPatchInfo.outputStream.writeData(mWriteBuffer);
                } else {
                    break;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            errMsg = "mergeCdfhAndEocdNew falied," + e.getClass().getName() + " "
                    + ApkPatchLog.exceptionToString(e);
            setPatchFailed(-36);
            return false;
        }
    }

    /**
     * Algorithm 64 counterpart of mergeCdfhAndEocdNew, run after all fileItemCount entries have
     * been written. Errors after a stop request are not reported.
     */
    private boolean mergeCdfhAndEocdV64() {
        try {
            while (true) {
                int readSize = apkPatchInfo.patchReader.read(mReadBuffer);
                if (readSize > 0) {
                    ((Buffer) mWriteBuffer).clear();
                    ((Buffer) mWriteBuffer).limit(readSize);
                    apkPatchInfo.outputStream.writeData(mWriteBuffer);
                } else {
                    break;
                }
            }
            return true;
        } catch (Exception e) {
            if (stopRequested()) {
                return false;
            }
            e.printStackTrace();
            errMsg = "mergeCdfhAndEocd64 falied," + e.getClass().getName() + " "
                    + ApkPatchLog.exceptionToString(e);
            setPatchFailed(-36);
            return false;
        }
    }

    /**
     * Posts a ProcessTask to the shared async handler, so the listener's progress callback does
     * not run on the patching thread. The task reads the current item index when it runs, not when
     * it is posted.
     */
    private void informPatchProcess() {
        ProcessTask processTask = new ProcessTask(this);
        AsyncTaskHandlerAbs.getDefault().postANomalTask(processTask);
    }

    /**
     * Restores saved progress from the task table into taskInfo and returns whether it can be
     * used. On false, the temp files are deleted and call() removes the saved row, so the run
     * starts from scratch. On true, statistics mark the run as resumed.
     */
    private boolean loadLastPatchProgress() {
        ApkPatchTaskInfo lastPatchTaskInfo = table.query(task);
        boolean result = false;
        if (lastPatchTaskInfo != null) {
            // Algorithm 32 resumes only if at least one entry was finished, the old APK is
            // non-empty, and the merging file is at least as long as the saved output position.
            // For example, with 10 finished entries the statistics start index becomes 9.
            if (lastPatchTaskInfo.alorithms == 32) {
                if (lastPatchTaskInfo.successEntryCount > 0) {
                    File newApkMergingFile = new File(apkPatchPath.getMergingApkPath());
                    File oldApkFile = new File(task.oldApkPath);
                    if (oldApkFile.exists() && oldApkFile.length() > 0
                            && newApkMergingFile.exists()
                            && newApkMergingFile.length() >= lastPatchTaskInfo.successFilePosition) {
                        taskInfo.successEntryCount = lastPatchTaskInfo.successEntryCount;
                        taskInfo.successFilePosition = lastPatchTaskInfo.successFilePosition;
                        taskInfo.status = lastPatchTaskInfo.status;
                        mTaskStatsInfo.mStartFileIndex = taskInfo.successEntryCount - 1;
                        ApkPatchLog.d(TAG, "loadLastPatchProgress success");
                        result = true;
                    } else {
                        ApkPatchLog.w(TAG,
                                "last newApkFile.exists:" + newApkMergingFile.exists()
                                        + " length:" + newApkMergingFile.length()
                                        + " oldApkFile.exists:" + oldApkFile.exists()
                                        + " length:" + oldApkFile.length());
                    }
                }
            } else if (lastPatchTaskInfo.alorithms == 64) {
                // the saved stage decides which temp file must still be there
                boolean loaded = true;
                // The saved stage decides which temp file must still exist. 0 keeps only the
                // inflate count. 1 (inflation done) also restores the bspatch pointers and deflate
                // count if the new-entry file exists. 2 (bspatch done) keeps the deflate count if
                // the merging file exists. 3 (deflate done) needs the merging file. An unknown
                // stage restores nothing but still counts as loaded.
                switch (lastPatchTaskInfo.process) {
                    case 0:
                        if (!new File(apkPatchPath.getOldEntryPath()).exists()) {
                            ApkPatchLog.d(TAG, "load progress info failed,oldEntryFile "
                                    + "is not existed");
                            loaded = false;
                            break;
                        }
                        taskInfo.successInflateCount = lastPatchTaskInfo.successInflateCount;
                        break;
                    case 1:
                        if (!new File(apkPatchPath.getOldEntryPath()).exists()) {
                            ApkPatchLog.d(TAG, "load progress info failed,oldEntryFile "
                                    + "is not existed");
                            loaded = false;
                            break;
                        }
                        taskInfo.process = lastPatchTaskInfo.process;
                        if (new File(apkPatchPath.getNewEntryPath()).exists()) {
                            taskInfo.bspatchNewPointer = lastPatchTaskInfo.bspatchNewPointer;
                            taskInfo.bspatchOldPointer = lastPatchTaskInfo.bspatchOldPointer;
                            taskInfo.bspatchReadedBytes = lastPatchTaskInfo.bspatchReadedBytes;
                            taskInfo.successDeflateCount = lastPatchTaskInfo.successDeflateCount;
                        }
                        break;
                    case 2:
                        if (!new File(apkPatchPath.getNewEntryPath()).exists()) {
                            ApkPatchLog.d(TAG, "load progress info failed,newEntryFile is "
                                    + "not existed");
                            loaded = false;
                            break;
                        }
                        taskInfo.process = lastPatchTaskInfo.process;
                        if (new File(apkPatchPath.getMergingApkPath()).exists()) {
                            taskInfo.successDeflateCount =
                                    lastPatchTaskInfo.successDeflateCount;
                        }
                        break;
                    case 3:
                        if (!new File(apkPatchPath.getMergingApkPath()).exists()) {
                            ApkPatchLog.d(TAG, "load progress info failed,newApkMergingFile "
                                    + "is not existed");
                            loaded = false;
                            break;
                        }
                        taskInfo.process = lastPatchTaskInfo.process;
                        break;
                    default:
                        break;
                }
                if (loaded) {
                    ApkPatchLog.d(TAG, "loadLastPatchProgress success,taskInfo:"
                            + taskInfo.toString());
                    result = true;
                }
            }
        } else {
            result = false;
            ApkPatchLog.d(TAG, "no last patch progress info");
        }
        if (result == false) {
            clearTempFile();
        } else {
            mTaskStatsInfo.isStartWithPause = 1;
        }
        return result;
    }

    private void clearLastPatchProgress() {
        table.del(task);
    }

    /**
     * Synchronized with savePatchProgress so that a save on another thread never stores a position
     * from one entry with a count from another. Called right after an entry is written, when the
     * reader's item index equals the number of entries finished.
     */
    private synchronized void recordPatchProgress() {
        taskInfo.successFilePosition = apkPatchInfo.outputStream.getPosition();
        taskInfo.successEntryCount = apkPatchInfo.patchReader.getCurItemIndex();
    }

    /**
     * Stores taskInfo in the table and then forces the output to disk, so the saved position is
     * backed by written bytes. It returns false without any effect if the table, taskInfo,
     * apkPatchInfo or its output stream is missing, or if the insert fails. Any Throwable becomes
     * failure -57. It is called from the main thread and from worker callbacks, hence
     * synchronized.
     */
    final synchronized boolean savePatchProgress() {
        try {
            if (table != null && taskInfo != null && apkPatchInfo != null
                    && apkPatchInfo.outputStream != null
                    && table.add(taskInfo)) {
                if (apkPatchInfo != null && apkPatchInfo.outputStream != null) {
                    apkPatchInfo.outputStream.force();
                }

                if (taskInfo.alorithms == 32) {
                    ApkPatchLog.d(TAG, "savePatchProgress success, algorithm="
                            + taskInfo.alorithms + " " + "successEntryCount:"
                            + taskInfo.successEntryCount + " " + "successFilePosition:"
                            + taskInfo.successFilePosition);
                }
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            errMsg = "savePatchProgress failed"
                    + e.getClass().getName() + ": " + ApkPatchLog.exceptionToString(e);
            setPatchFailed(-57);
        }
        return false;
    }

    /**
     * Sets up state only: buffers, log tag, a fresh taskInfo, the temp-path helper, and a
     * statistics object. That object is also handed to the patch stream so the stream can fill its
     * download figures. No file is touched until call().
     */
    public ApkPatchCallable(final ApkPatchTask task, final ApkPatchListener listener,
                              ApkPatchTaskTable table) {
        this.mReadBuffer = new byte[MAX_BUFFER_SIZE];
        this.mWriteBuffer = ByteBuffer.wrap(mReadBuffer);
        this.task = task;
        this.listener = listener;
        this.table = table;
        this.TAG = "ApkPatchCallable ~ " + task.ticket;
        taskInfo = new ApkPatchTaskInfo(task.oldApkPath
                , task.patchInputStream.getPatchPath()
                , task.newApkPath
                , task.patchAlgorithm);
        apkPatchPath = new ApkPatchPath(task.oldApkPath, task.newApkPath);
        this.mTaskStatsInfo = StatisticsManager.getInstance().
                createTaskStatsInfo(task.statisticsParam);
        this.mTaskStatsInfo.mOldApkPath = task.oldApkPath;
        this.mTaskStatsInfo.mNewApkPath = task.newApkPath;
        if (task.patchInputStream != null) {
            this.mTaskStatsInfo.mPatchPath = task.patchInputStream.getPatchPath();
            task.patchInputStream.taskStatsInfo = this.mTaskStatsInfo;
        }
        this.patchTimer = new PatchTimer();
    }

    /**
     * Checks the free space on the new APK's volume against a multiple of the old APK size, less
     * what the temp files already occupy. For algorithm 32 it requires 1.5 × old − merging, so a
     * 100 MB old APK with 30 MB already merged needs over 120 MB. For algorithm 64 it requires 3 ×
     * old − merging − old-entry − new-entry. File.length() is 0 for missing files, so a fresh run
     * subtracts nothing. Other algorithms pass.
     */
    private boolean isEnoughFreeSpace() {
        long oldApkSize = 0L;
        float param = 1.5f;
        oldApkSize = new File(task.oldApkPath).length();
        long cap = 0;
        if (task.patchAlgorithm == 32) {
            long mergingSize = new File(apkPatchPath.getMergingApkPath()).length();
            cap = DeviceUtils.getAvaiableCap(task.newApkPath);
            return cap > oldApkSize * param - mergingSize;
        } else if (task.patchAlgorithm == 64) {
            long mergingSize = new File(apkPatchPath.getMergingApkPath()).length();

            long oldEntrySize = new File(apkPatchPath.getOldEntryPath()).length();
            long newApkSize = new File(apkPatchPath.getNewEntryPath()).length();
            cap = DeviceUtils.getAvaiableCap(task.newApkPath);
            return cap > oldApkSize * 3.0f - mergingSize - oldEntrySize - newApkSize;
        }
        return true;
    }

    /**
     * Opens everything one run needs, in order: the gzip-decoding patch stream, the patch header
     * (which chooses the path), the patch flag, the old APK (algorithm 32), the preallocated temp
     * files and IOPool (algorithm 64), and the merging output. Each failure records its own code
     * and returns false. It must run after loadLastPatchProgress, because taskInfo.process decides
     * whether the old-entry temp file is recreated.
     */
    private boolean apkPatchInfoInit() {
        apkPatchInfo = new ApkPatchInfo();

        if (task.patchAlgorithm == 32
                || task.patchAlgorithm == 64) {
            try {
                // decompressedPatch is kept separately from patchReader because bspatch reads its
                // diff data directly from it, and resumed runs skip that data on it.
                apkPatchInfo.decompressedPatch = new SkipBufferedInputStream(
                        new GZIPInputStream(task.patchInputStream,
                                8192));
                apkPatchInfo.patchReader = new ApkPatchInputStream(apkPatchInfo.decompressedPatch);
            } catch (IOException e) {
                e.printStackTrace();
                errMsg = "makeGzipIs falied:" + e.getClass().getName() + " "
                        + ApkPatchLog.exceptionToString(e);
                setPatchFailed(-37);
                return false;
            }
        }

        try {
            apkPatchInfo.patchFileHeader = apkPatchInfo.patchReader.getPatchFileHeaderV2();
        } catch (IOException e) {
            e.printStackTrace();
            errMsg = "getPatchFileHeader() falied:" + e.getClass().getName() + " "
                    + ApkPatchLog.exceptionToString(e);
            setPatchFailed(-5);
            return false;
        }
        mTaskStatsInfo.mAlgorithm = apkPatchInfo.patchFileHeader.patchAlorithms;
        mTaskStatsInfo.diffCount = apkPatchInfo.patchFileHeader.diffFileCount;
        mTaskStatsInfo.oldMergeFileSize = apkPatchInfo.patchFileHeader.oldMergeTotalSize;

        if (apkPatchInfo.patchFileHeader.patchAlorithms == 32
                || apkPatchInfo.patchFileHeader.patchAlorithms
                == 64) {
            try {
                apkPatchInfo.patchFlag = apkPatchInfo.patchReader.getPatchFlag();
            } catch (IOException e) {
                e.printStackTrace();
                errMsg = "getPatchFlag() falied:" + e.getClass().getName() + " "
                        + ApkPatchLog.exceptionToString(e);
                setPatchFailed(-33);
                return false;
            }
        }

        if (apkPatchInfo.patchFileHeader.patchAlorithms == 32) {
            try {
                apkPatchInfo.oldApkFile = new ApkFile(task.oldApkPath);
            } catch (Throwable e) {
                e.printStackTrace();
                errMsg = "failed to decode oldApk: " + e.getClass().getName() + " "
                        + ApkPatchLog.exceptionToString(e);
                if (e.getMessage() != null && e.getMessage().contains("base.apk")
                        && e.getMessage().contains("open failed")) {
                    setPatchFailed(-40);
                } else {
                    setPatchFailed(-4);
                }
                return false;
            }
        }

        if (apkPatchInfo.patchFileHeader.patchAlorithms == 64) {
            // The temp-file allocation is timed under its own event, which sendBeaconStats reports
            // as the temp-file cost.
            patchTimer.start(2, 10006);
            try {
                FileUtil.createTempFile(apkPatchPath.getMergingApkPath(),
                        apkPatchInfo.patchFileHeader.newApkSize);
                // Once inflation has finished (process 1 or later), the old-entry file already
                // holds the inflated data and must not be recreated.
                if (taskInfo.process < 1) {
                    FileUtil.createTempFile(apkPatchPath.getOldEntryPath(),
                            apkPatchInfo.patchFileHeader.oldMergeTotalSize);
                }
            } catch (IOException e) {
                setPatchFailed(-55);
                errMsg = "failed to create temp file: " + e.getClass().getName()
                        + " " + ApkPatchLog.exceptionToString(e);
                return false;
            }
            patchTimer.end(2, 10006);
            try {
                apkPatchInfo.ioPool = new IOPool(apkPatchPath);
            } catch (Throwable e) {
                e.printStackTrace();
                if (e instanceof FileNotFoundException && e.getMessage().contains("base.apk")) {
                    setPatchFailed(-40);
                } else {
                    errMsg = "failed to new IOPool: " + e.getClass().getName() + " "
                            + ApkPatchLog.exceptionToString(e);
                    setPatchFailed(-56);
                }
                return false;
            }
        }

        try {
            apkPatchInfo.outputStream = new ApkOutputStream(apkPatchPath.getMergingApkPath());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            errMsg = "new ApkOutputStream(mergingApkPath) falied, "
                    + "mergingApkPath = " + apkPatchPath.getMergingApkPath();
            setPatchFailed(-3);
            return false;
        }
        // Lets checkFileCompletion know the merging file was opened, so its absence later counts
        // as an error.
        apkPatchInfo.outputReady = true;
        return true;
    }

    /**
     * Rejects a patch whose header signature is not 61680, whose version is above 3, or whose
     * algorithm field has neither bit 32 nor bit 64 set. Each case records its own failure code
     * and message.
     */
    private boolean apkPatchInfoCheck() {
        if (apkPatchInfo.patchFileHeader.signature != 61680) {
            errMsg = "patch file signature wrong, " + "pfh.signature = "
                    + apkPatchInfo.patchFileHeader.signature
                    + " HEADSIGNATURE: 61680";
            setPatchFailed(-6);
            return false;
        }
        if (apkPatchInfo.patchFileHeader.versionCode > 3) {
            errMsg = "patch file version not support, pfh.versionCode = "
                    + apkPatchInfo.patchFileHeader.versionCode;
            setPatchFailed(-7);
            return false;
        }
        if ((apkPatchInfo.patchFileHeader.patchAlorithms & 32) == 0
                && ((apkPatchInfo.patchFileHeader.patchAlorithms & 64)
                            == 0)) {
            errMsg = "patchAlorithms not support: "
                    + apkPatchInfo.patchFileHeader.patchAlorithms;
            setPatchFailed(-8);
            return false;
        }
        ApkPatchLog.d(TAG, "patchAlorithms: " + apkPatchInfo.patchFileHeader.patchAlorithms);
        return true;
    }

    /**
     * Algorithm 32 main loop. It reads entry headers until none remain, then writes the central
     * directory and renames the result. On resume, entries up to the saved count are skipped so
     * the reader stays aligned. Otherwise data type 0 is a directory, 1 is copied from the patch,
     * and 2 from the old APK. Every stop check exits quietly, leaving pause or cancel handling to
     * call().
     */
    private void patchSubdiffFix() {
        proCode = 6;
        while (!stopRequested()) {
            long patchMergeStart = System.currentTimeMillis();
            try {
                apkPatchInfo.entryHeader = apkPatchInfo.patchReader.getNextEntryHeaderV2();
            } catch (Exception e) {
                e.printStackTrace();
                setPatchFailed(-15);
                return;
            }
            // no more entries: write the central directory and finish
            if (apkPatchInfo.entryHeader == null) {
                if (mergeCdfhAndEocdNew() && finishMerge()) {
                    ApkPatchLog.i(TAG, "patch succeed");
                    setPatchSucceed();
                }
                return;
            }
            String entryFileName = "";
            try {
                entryFileName = new String(apkPatchInfo.entryHeader.lfh.fileName, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The reader's item index is the position of the entry just read, counting from 1.
            // With 40 saved entries, entries 1 to 40 are skipped and the 40th also rewinds the
            // output to the saved position.
            if (taskInfo != null && taskInfo.successEntryCount > 0
                    && apkPatchInfo.patchReader.getCurItemIndex() <= taskInfo.successEntryCount) {
                if (!skipLastPatchEntryV2()) {
                    return;
                }
                continue;
            }

            if (apkPatchInfo.entryHeader.fileDataType == 0) {
                if (!mergeDirEntryV2(entryFileName)) {
                    setPatchFailed(-27);
                    return;
                }
            } else if (apkPatchInfo.entryHeader.fileDataType == 1) {
                if (!mergeEntryFromPatchV2(entryFileName)) {
                    return;
                }
            } else if (apkPatchInfo.entryHeader.fileDataType == 2) {
                if (!mergeEntryFromOldApkV2(entryFileName)) {
                    return;
                }
            } else {
                errMsg = "Unsupport fileDataType: " + apkPatchInfo.entryHeader.fileDataType
                        + " " + "DataSize: " + apkPatchInfo.entryHeader.entryDataSize
                        + " " + "HeaderSize: " + apkPatchInfo.entryHeader.size()
                        + " curPosition:" + apkPatchInfo.patchReader.getCurPosition()
                        + " " + entryFileName;
                setPatchFailed(-31);
                return;
            }
            // Progress is recorded only when no stop was requested, because an entry interrupted
            // by a stop may be incomplete.
            if (!stopRequested()) {
                recordPatchProgress();
                if (apkPatchInfo.patchReader.getCurItemIndex()
                        != apkPatchInfo.patchFileHeader.fileItemCount) {
                    // Saves and reports every quarter of the entries. With 100 entries, that is at
                    // items 25, 50 and 75; the last item is excluded because the end-of-entries
                    // path finishes the task.
                    if (apkPatchInfo.patchReader.getCurItemIndex()
                            % (apkPatchInfo.patchFileHeader.fileItemCount / 4) == 0) {
                        informPatchProcess();
                        savePatchProgress();
                        ApkPatchLog.d(TAG, "Log when patch 1/4,cost:" + (
                                System.currentTimeMillis() - patchMergeStart) + "ms");
                    }
                }
            }
        }
    }

    /**
     * Algorithm 64 pipeline. It submits inflate tasks for the old data and waits for them, then
     * runs bspatch, during which PatchListener submits deflate tasks. Next it writes every entry
     * and the central directory, waits for the deflate tasks, and renames the merging file. A stop
     * returns without recording failure, leaving call() to save or discard progress. A nonzero
     * errCode after a wait means a worker failed.
     */
    private boolean patchMergeBsdiffV3() {
        ApkPatchLog.d(TAG, "begin to patchMergeBsdiffV2()");

        try {
            apkPatchInfo.bsdiffRecords = apkPatchInfo.patchReader.getDiffRecord();
        } catch (IOException e) {
            e.printStackTrace();
            errCode = -41;
            errMsg = "get bsdiffRecord error" + e.getClass().getName() + " "
                    + ApkPatchLog.exceptionToString(e);
            setPatchFailed(errCode);
            return false;
        }
        apkPatchInfo.taskExecutor = new Patch64TaskExecutor(
                apkPatchInfo.patchFileHeader.diffFileCount);

        patchTimer.start(2, 10001);
        ApkPatchLog.d("cost analysis", "inflate begin,time = "+patchTimer.getEvent(2, 10001).getStartTime());
        if (!assembleOldData())
            return false;

        try {
            apkPatchInfo.compressRecords = apkPatchInfo.patchReader.getCompressRecord();
        } catch (IOException e) {
            e.printStackTrace();
            errCode = -53;
            errMsg = "get compressRecord error" + e.getClass().getName() + " "
                    + ApkPatchLog.exceptionToString(e);
            setPatchFailed(errCode);
            return false;
        }

        try {
            if (apkPatchInfo.taskExecutor != null) {
                if (mTaskStatsInfo.mUiType.equals("0")) {
                    // With UI type "0" the inflate wait is capped at 300 seconds and a timeout
                    // fails with -58; other UI types wait without a limit.
                    if (!apkPatchInfo.taskExecutor.await(300L, TimeUnit.SECONDS)) {
                        setPatchFailed(-58);
                        return false;
                    }
                } else {
                    apkPatchInfo.taskExecutor.await();
                }
                if (stopRequested())
                    return true;
                if (errCode != 0) {
                    setPatchFailed();
                    return false;
                }
                // Once all inflate tasks are done, the bsdiff records and the inflate-side IO are
                // no longer needed and are released before bspatch starts.
                apkPatchInfo.bsdiffRecords.clear();
                apkPatchInfo.ioPool.closeInflateIO();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            errMsg = "wait for inflateTaskExecutor error" + e.getClass().getName() + " "
                    + ApkPatchLog.exceptionToString(e);
            setPatchFailed(-54);
            return false;
        }
        patchTimer.end(2, 10001);
        ApkPatchLog.d("cost analysis", "inflate done,cost = "+patchTimer.getEvent(2, 10001).getCostTime());

        int diffSize = 0;
        try {
            // The length of the bspatch data that follows in the decompressed patch. It is needed
            // to skip that data when a resumed run has already finished bspatch.
            diffSize = apkPatchInfo.patchReader.readInt();
            if (diffSize < 0) {
                errMsg = "diffFileLen < 0";
                setPatchFailed(-1);
                return false;
            }
            mTaskStatsInfo.diffFileSize = diffSize;
        } catch (IOException e) {
            e.printStackTrace();
            errMsg = "read diffFileLen error";
            setPatchFailed(-1);
            return false;
        }

        patchTimer.start(2, 10003);
        // process: 1 inflated, 2 bspatch done, 3 deflate done
        if (taskInfo.process < 2) {
            // The executor is reset to count diffFileCount deflate tasks. bspatch reads the diff
            // directly from decompressedPatch, and the later getNextEntry64 calls on patchReader
            // depend on that diff data having been consumed, by bspatch or by skip. The dictionary
            // gives each compress record's end offset in the new-entry file.
            apkPatchInfo.taskExecutor.reset(apkPatchInfo.patchFileHeader.diffFileCount);
            boolean stopRequested = false;
            try {
                apkPatchInfo.bspatchApplier = new BspatchApplier();
                apkPatchInfo.bspatchApplier.patch(apkPatchPath.getOldEntryPath(),
                        apkPatchPath.getNewEntryPath(),
                        apkPatchInfo.decompressedPatch,
                        makeDictionary(apkPatchInfo.compressRecords),
                        bspatchListener, taskInfo);
                stopRequested = stopRequested();
            } catch (Exception e) {
                if (!stopRequested()) {
                    e.printStackTrace();
                    errMsg = "BspatchError:" + e.getClass().getName() + " "
                            + ApkPatchLog.exceptionToString(e);
                    setPatchFailed(-47);
                } else {
                    ApkPatchLog.d(TAG, "bspatch exit because of pause");
                }
                return false;
            }
            // A stop during bspatch returns quietly so call()'s finally block can save the bspatch
            // pointers that PatchListener stored.
            if (stopRequested)
                return true;
        } else if (taskInfo.process == 2) {
            try {
                apkPatchInfo.taskExecutor.reset(apkPatchInfo.patchFileHeader.diffFileCount);
                apkPatchInfo.decompressedPatch.skip(diffSize);
                // bspatch finished in an earlier run, so its data is skipped and all deflate
                // chunks are offered at once. Chunks below the saved deflate count are skipped
                // inside onDeflateDataReady.
                bspatchListener.onDeflateDataReady(apkPatchInfo.patchFileHeader.diffFileCount - 1);
                ApkPatchLog.d(TAG, "bspatch has been done,skip it");
            } catch (IOException e) {
                errMsg = "skip bspatch error";
                setPatchFailed(-1);
                e.printStackTrace();
                return false;
            }
        } else if (taskInfo.process == 3) {
            try {
                ApkPatchLog.d(TAG, "bspatch has been done,skip it");
                apkPatchInfo.decompressedPatch.skip(diffSize);
                ApkPatchLog.d(TAG, "deflate has been done,skip it");
            } catch (IOException e) {
                errMsg = "skip deflate error";
                setPatchFailed(-1);
                e.printStackTrace();
                return false;
            }
        }
        // A worker failure during bspatch sets errCode and has already marked the task failed
        // through onTaskFailed, so this only stops the pipeline.
        if (errCode != 0)
            return false;

        try {
            apkPatchInfo.oldApkStream = new RAFStream(task.oldApkPath);
        } catch (IOException e) {
            e.printStackTrace();
            errMsg = "new oldApk RafStream failed " + e.getClass().getName() + " "
                    + ApkPatchLog.exceptionToString(e);
            if (e.getMessage() != null && e.getMessage().contains("base.apk")
                    && e.getMessage().contains("open failed")) {
                errCode = -40;
            } else {
                errCode = -45;
            }
            setPatchFailed(errCode);
            return false;
        }

        patchTimer.start(2, 10005);
        // Walks all fileItemCount entries in patch order. Merge method 0 is a directory, 1 is
        // copied from the patch, 2 from the old APK, and 3 reserves space for data not written
        // here. Any other value fails with -31.
        for (int i = 0;i < apkPatchInfo.patchFileHeader.fileItemCount;i++) {
            if (stopRequested())
                return false;
            try {
                apkPatchInfo.entry64 = apkPatchInfo.patchReader.getNextEntry64();
            } catch (Exception e) {
                errMsg = "getNextEntry64() failed " + e.getClass().getName() + " "
                        + ApkPatchLog.exceptionToString(e);
                setPatchFailed(-15);
                e.printStackTrace();
                return false;
            }

            String entryFileName = "";
            try {
                entryFileName = new String(apkPatchInfo.entry64.lfh.fileName, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                errMsg = "UnsupportedEncodingException when get entryFileName";
                setPatchFailed(-1);
                return false;
            }

            switch (apkPatchInfo.entry64.mergeMethod) {
                case 0:
                    if (!mergeDirEntryV64(entryFileName)) {
                        return false;
                    }
                    break;
                case 1:
                    if (!mergeEntryFromPatchV64(entryFileName)) {
                        return false;
                    }
                    break;
                case 2:
                    if (!mergeEntryFromOldApkV64(entryFileName)) {
                        return false;
                    }
                    break;
                case 3:
                    if (!mergeEntryFromNewEntryV64(entryFileName)) {
                        return false;
                    }
                    break;
                default:
                    errMsg = "Unsupport fileDataType: " + apkPatchInfo.entry64.mergeMethod
                            +",entryFileName=" + entryFileName;
                    setPatchFailed(-31);
                    return false;
            }
        }
        if (!mergeCdfhAndEocdV64())
            return false;
        patchTimer.end(2, 10005);
        ApkPatchLog.d(TAG, "finish to write new apk except deflated file , cost:"
                +patchTimer.getEvent(2, 10005).getCostTime());
        try {
            if (apkPatchInfo.taskExecutor != null) {
                // The deflate wait is capped at 500 seconds for UI type "0"; a timeout fails with
                // -58.
                if (mTaskStatsInfo.mUiType.equals("0")) {
                    if (!apkPatchInfo.taskExecutor.await(500L, TimeUnit.SECONDS)) {
                        setPatchFailed(-58);
                        return false;
                    }
                } else {
                    apkPatchInfo.taskExecutor.await();
                }
            }
            if (stopRequested())
                return false;

            if (errCode != 0) {
                setPatchFailed();
                return false;
            }
            apkPatchInfo.ioPool.closeDeflateIO();
        } catch (InterruptedException e) {
            errMsg = "deflateTaskExecutor.join() error:" + e.getClass().getName() + " "
                    + ApkPatchLog.exceptionToString(e);
            setPatchFailed(-1);
            e.printStackTrace();
            return false;
        }

        if (finishMerge()) {
            setPatchSucceed();
            ApkPatchLog.i(TAG, "patch succeed");
            clearTempFile();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs on the async handler through ReportTask after call() has ended. It copies the timer
     * events into the statistics, fills download and size fields that were not set, and sends the
     * report. The result code is errCode when it is zero or positive (0 success, 1 cancel, 2
     * pause) and 3 for any negative failure code.
     */
    final void sendBeaconStats(ApkPatchInfo patchInfo) {
        Event e = patchTimer.getEvent(2);
        if (e != null) {
            mTaskStatsInfo.mStartTime = e.getStartTime();
            mTaskStatsInfo.mEndTime = e.getEndTime();
        }

        e = patchTimer.getEvent(2, 10006);
        if (e != null) {
            mTaskStatsInfo.mTempFileCost = e.getCostTime();
        }

        e = patchTimer.getEvent(2, 10001);
        if (e != null) {
            mTaskStatsInfo.mInflateCostTime = e.getCostTime();
            mTaskStatsInfo.mInflateStartTime = e.getStartTime();
        }

        e = patchTimer.getEvent(2, 10003);
        if (e != null) {
            mTaskStatsInfo.mBspatchCostTime = e.getCostTime();
        }

        e = patchTimer.getEvent(2, 10004);
        if (e != null) {
            mTaskStatsInfo.mDeflateStartTime = e.getStartTime();
            mTaskStatsInfo.mDeflateCostTime = e.getCostTime();
        }

        e = patchTimer.getEvent(2, 10005);
        if (e != null) {
            mTaskStatsInfo.mWriteNewFileCostTime = e.getCostTime();
        }

        // Without a download end time from the stream, the patch end time is used.
        if (mTaskStatsInfo.mDownloadEndTime <= 0) {
            mTaskStatsInfo.mDownloadEndTime = mTaskStatsInfo.mEndTime;
        }

        if (mTaskStatsInfo.mDownloadFileSize <= 0L) {
            mTaskStatsInfo.mDownloadFileSize =
                    task.patchInputStream.avaliableLen - task.patchInputStream.startDownloadSize;
        }

        mTaskStatsInfo.mEndFileIndex = taskInfo.successEntryCount - 1;
        // patchInfo can be null or have no header when the run failed before the header was read;
        // the count then reports 0.
        mTaskStatsInfo.mTotalFileCount = patchInfo != null && patchInfo.patchFileHeader != null ?
                patchInfo.patchFileHeader.fileItemCount : 0;

        try {
            if (patchInfo != null && patchInfo.patchFileHeader != null
                    && patchInfo.patchFileHeader.newCutEocdMd5 != null) {
                mTaskStatsInfo.mNewApkCutMD5 =
                        new String(patchInfo.patchFileHeader.newCutEocdMd5, "UTF-8");
            } else {
                mTaskStatsInfo.mNewApkCutMD5 = "";
            }
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        mTaskStatsInfo.mOldApkSize = new File(task.oldApkPath).length();
        // A mismatch between the recorded patch size and the file on disk is only logged; the
        // recorded size is replaced only when it is zero or less.
        if (mTaskStatsInfo.mPatchSize != new File(task.patchInputStream.getPatchPath()).length())
            ApkPatchLog.e(TAG, "mPatchSize: " + mTaskStatsInfo.mPatchSize + " "
                    + new File(task.patchInputStream.getPatchPath()).length());
        if (mTaskStatsInfo.mPatchSize <= 0L)
            mTaskStatsInfo.mPatchSize = new File(task.patchInputStream.getPatchPath()).length();
        if (mTaskStatsInfo.mNewApkSize <= 0L) {
            mTaskStatsInfo.mNewApkSize = new File(task.newApkPath).length();
        }

        mTaskStatsInfo.mErrorCode = errCode;
        mTaskStatsInfo.mResultCode = errCode >= 0 ? errCode : 3;
        mTaskStatsInfo.mResultMsg = errMsg != null ? errMsg : "";

        ApkPatchLog.i(TAG, mTaskStatsInfo.toString());
        StatisticsManager.getInstance().sendReport(mTaskStatsInfo);
    }

    /**
     * Flushes and closes the merging output, then renames it to the new APK path, trying up to 4
     * times in a row. The local errCode names the step that failed: -21 for force, -22 for close,
     * -23 for rename. The output field is set to null after closing, so apkPatchInfoUninit does
     * not close it again.
     */
    private boolean finishMerge() {
        int errCode = -21;
        try {
            apkPatchInfo.outputStream.force();
            errCode = -22;
            apkPatchInfo.outputStream.close();
            apkPatchInfo.outputStream = null;

            int retryCount = 4;
            boolean success = false;
            while (retryCount > 0) {
                success = FileUtil.rename(apkPatchPath.getMergingApkPath(), task.newApkPath);
                if (success) {
                    return true;
                }
                retryCount -= 1;
            }
            if (!success) {
                errMsg = "finishMerge - rename failed";
                errCode = -23;
                setPatchFailed(errCode);
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            errMsg = "finishMerge falied," + e.getClass().getName() + " "
                    + ApkPatchLog.exceptionToString(e);
            setPatchFailed(errCode);
            return false;
        }
        return true;
    }

    /**
     * Keeps the errCode already stored, typically by onTaskFailed, and only marks the status as
     * failed (8). The log line is skipped when the failure follows a stop request.
     */
    final void setPatchFailed() {
        if (!stopRequested()) {
            ApkPatchLog.d(TAG, "patchFailed errCode = " + errCode + " errMsg = " + errMsg);
        }
        updatePatchState(8);
    }

    /**
     * Overwrites errCode and marks the status failed (8). The log uses errMsg as it stands at the
     * time of the call.
     */
    private void setPatchFailed(int errCode) {
        if (!stopRequested()) {
            ApkPatchLog.d(TAG, "patchFailed errCode = " + errCode + " errMsg = " + errMsg);
        }
        this.errCode = errCode;
        updatePatchState(8);
    }

    /**
     * Status 7 makes call()'s finally block delete the saved progress row; finished stops later
     * statistics updates from setPatchingTaskCount.
     */
    private void setPatchSucceed() {
        finished = true;
        errCode = 0;
        updatePatchState(7);
    }

    /**
     * Deletes the old-entry, new-entry and merging temp files.
     */
    private void clearTempFile() {
        FileUtil.deleteFile(apkPatchPath.getOldEntryPath());
        FileUtil.deleteFile(apkPatchPath.getNewEntryPath());
        FileUtil.deleteFile(apkPatchPath.getMergingApkPath());
    }

    /**
     * Copies a chunk's timer events into ChunkStatsInfo. The events are 10003 for diff patch,
     * 10000 for reading old data, 10002 for reading the patch, -1 for the total, 10001 for unzip,
     * 10005 for writing new data and 10004 for zip. Missing events leave fields unchanged.
     */
    private void fillChunkStatsInfo(ChunkStatsInfo info, int chunkId) {
        Event e = patchTimer.getEvent(chunkId, 10003);
        if (e != null) {
            info.mDiffPatchCostTime = e.getCostTime();
        }

        e = patchTimer.getEvent(chunkId, 10000);
        if (e != null) {
            info.mReadOldFileCostTime = e.getCostTime();
        }

        e = patchTimer.getEvent(chunkId, 10002);
        if (e != null) {
            info.mReadPatchCostTime = e.getCostTime();
        }

        e = patchTimer.getEvent(chunkId, -1);
        if (e != null) {
            info.mTotalCostTime = e.getCostTime();
        }

        e = patchTimer.getEvent(chunkId, 10001);
        if (e != null) {
            info.mUnzipCostTime = e.getCostTime();
        }

        e = patchTimer.getEvent(chunkId, 10005);
        if (e != null) {
            info.mWriteNewFileCostTime = e.getCostTime();
        }

        e = patchTimer.getEvent(chunkId, 10004);
        if (e != null) {
            info.mZipCostTime = e.getCostTime();
        }
    }

    /**
     * Used by call() when a run ends neither successfully nor by a stop. It returns false when the
     * output had been opened but the merging file is missing and empty, or when the patch file is
     * missing and empty. The message includes proCode and both stop flags.
     */
    private boolean checkFileCompletion() {
        File newApkFile = new File(apkPatchPath.getMergingApkPath());
        if (apkPatchInfo != null && apkPatchInfo.outputReady && !newApkFile.exists()
                && newApkFile.length() <= 0L) {
            errMsg = "newApkFile.exists(): " + newApkFile.exists()
                    + " length: " + newApkFile.length()
                    + " "
                    + apkPatchPath.getMergingApkPath();
            return false;
        }
        File patchFile = new File(task.patchInputStream.getPatchPath());
        if (patchFile.exists() || patchFile.length() > 0L) {
            return true;
        }
        errMsg = "patch not exists:" + task.patchInputStream.avaliableLen + ","
                + proCode
                + "," + cancel + "," + pause
                + "," + errMsg;
        return false;
    }

    /**
     * Skips one entry already written by an earlier run. Data types 1, 3 and 4 carry data in the
     * patch, which must be skipped to keep the reader aligned. At the last finished entry, the
     * output position is set back to the saved position so the next entry overwrites whatever
     * partial data followed. The position is cast to int before use.
     */
    private boolean skipLastPatchEntryV2() {
        int innerErrorCode = -24;
        try {
            if (apkPatchInfo.entryHeader.fileDataType == 1
                    || apkPatchInfo.entryHeader.fileDataType == 3
                    || apkPatchInfo.entryHeader.fileDataType == 4) {
                apkPatchInfo.patchReader.skipFileDataV2();
            }
            if (apkPatchInfo.patchReader.getCurItemIndex() == taskInfo.successEntryCount) {
                innerErrorCode = -26;
                if (taskInfo.successFilePosition > 0) {
                    apkPatchInfo.outputStream.initPosition((int) taskInfo.successFilePosition);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            errMsg = "skipLastPatchEntryV2 failed: " + e.getClass().getName() + " "
                    + ApkPatchLog.exceptionToString(e);
            setPatchFailed(innerErrorCode);
        }
        return false;
    }

    private BspatchListener bspatchListener = new PatchListener(this);

    /**
     * Submits one InflateTask per bsdiff record. Each task reads compressed old data at
     * record.oldOffset and writes the uncompressed bytes at a running offset in the old-entry
     * file. For sizes 100, 50 and 70 the offsets are 0, 100 and 150. Records already inflated call
     * skipOnce instead, so the executor's count still reaches diffFileCount and later offsets stay
     * the same. A RejectedExecutionException returns false without recording a new failure.
     */
    private boolean assembleOldData() {
        try {
            if (taskInfo.process < 1) {
                int offset = 0;
                for (int i = 0;i < apkPatchInfo.patchFileHeader.diffFileCount;i++) {
                    ApkPatchBase.BsdiffRecord record = apkPatchInfo.bsdiffRecords.get(i);

                    if (i + 1 > taskInfo.successInflateCount) {
                        InflateTask task = new InflateTask(record.oldOffset, offset,
                                record.compressMethod, record.compressedSize,
                                record.uncompressedSize);
                        task.setIoPool(apkPatchInfo.ioPool);
                        task.setCallback(patch64TaskCallback);

                        apkPatchInfo.taskExecutor.execute(task);
                    } else {
                        apkPatchInfo.taskExecutor.skipOnce();
                    }
                    offset += record.uncompressedSize;
                }
            } else {
                for (int i=0; i<apkPatchInfo.patchFileHeader.diffFileCount; i++) {
                    apkPatchInfo.taskExecutor.skipOnce();
                }
                ApkPatchLog.d(TAG, "assembleOldData has been done,skip it");
            }
        } catch (Throwable e) {
            if (!(e instanceof RejectedExecutionException)) {
                e.printStackTrace();
                errMsg = "assemble old data failed:" + e.getClass().getName() + " "
                        + ApkPatchLog.exceptionToString(e);
                setPatchFailed(-42);
            }
            return false;
        }
        return true;
    }

    /**
     * Polled by every loop and catch block here; true after either pause() or delete() has run.
     */
    public boolean stopRequested() {
        return pause || cancel;
    }

    /**
     * Runs the whole patch on the calling thread and returns the final status. The finally block
     * chooses cleanup by outcome. On success (7) it deletes the saved row. On cancel it deletes
     * the row and temp files and sets status 6. On pause it waits for active tasks so their
     * callbacks land in taskInfo, then saves and sets status 4. On failure it may refine the code,
     * then deletes temp files and the row. The report and resource release run in every case.
     */
    @Override
    public Integer call() {
        long startTime = System.currentTimeMillis();
        proCode = 0;
        try {
            ApkPatchLog.d(TAG, "start patching");
            updatePatchState(2);
            notifyPatchState();
            if (cancel) {
                ApkPatchLog.d(TAG, "canceling");
            } else if (pause) {
                ApkPatchLog.d(TAG, "pausing");
            } else {
                patchTimer.start(2);
                proCode = 1;
                if (isEnoughFreeSpace()) {
                    proCode = 2;
                    // A failed restore leaves a stale row behind, which is removed so later saves
                    // start from a clean record.
                    boolean loadResult = loadLastPatchProgress();
                    if (!loadResult) {
                        clearLastPatchProgress();
                    }
                    proCode = 3;
                    if (!apkPatchInfoInit()) {
                        ApkPatchLog.e(TAG, "apkPatchInfoInit() = false, " + errMsg);
                    } else if (apkPatchInfoCheck()) {
                        proCode = 4;
                        // 32 is the subdiff patch, 64 the merged bsdiff patch
                        if (apkPatchInfo.patchFileHeader.patchAlorithms
                                    == 32) {
                            patchSubdiffFix();
                        } else if (apkPatchInfo.patchFileHeader.patchAlorithms
                                   == 64) {
                            patchMergeBsdiffV3();
                        }
                    } else {
                        ApkPatchLog.e(TAG, "apkPatchInfoCheck() = false, " + errMsg);
                    }
                } else {
                    ApkPatchLog.w(TAG, "isEnoughFreeSpace() == false");
                    setPatchFailed(-2);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // A message containing "No space" is mapped to -59; other unexpected throwables become
            // -1.
            if (e.getMessage() != null && e.getMessage().contains("No space")) {
                errCode = -59;
            } else {
                errCode = -1;
            }
            setPatchFailed(errCode);
            errMsg = "proCode = " + proCode + " pause = " + pause + " "
                    + "cancel = " + cancel + " status: " + taskInfo.status
                    + " " + e.getClass().getName() + " " + ApkPatchLog.exceptionToString(e);
        } finally {
            try {
                if (taskInfo.status == 7) {
                    table.del(task);
                } else if (cancel){
                    table.del(task);
                    FileUtil.deleteFile(apkPatchPath.getMergingApkPath());
                    clearTempFile();
                    errCode =  1;
                    updatePatchState(6);
                } else if (pause) {
                    ApkPatchLog.d(TAG, "finally,join");
                    if (apkPatchInfo != null && apkPatchInfo.taskExecutor != null) {
                        apkPatchInfo.taskExecutor.waitForActiveTask();
                    }
                    savePatchProgress();
                    errCode = 2;
                    updatePatchState(4);
                } else {
                    // -2 (not enough space) is exempt from the completion check so its code is
                    // kept; any other failure whose files turn out to be missing is reported as
                    // -39.
                    if (!TextUtils.isEmpty(errMsg) && errMsg.contains("No space")) {
                        errCode = -59;
                        setPatchFailed(errCode);
                    } else if (errCode != -2 && !checkFileCompletion()) {
                        errCode = -39;
                        setPatchFailed(errCode);
                    }
                    clearTempFile();
                    clearLastPatchProgress();
                }
            } catch (Throwable e) {
                ApkPatchLog.e(TAG, e.getClass().getName() + " " + ApkPatchLog.exceptionToString(e));
                e.printStackTrace();
            }
            try {
                patchTimer.end(2);
                ReportTask reportTask
                        = new ReportTask(this, apkPatchInfo);
                AsyncTaskHandlerAbs.getDefault().postANomalTask(reportTask);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            try {
                apkPatchInfoUninit();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        ApkPatchLog.i(TAG, "[patch finished] cost: " + (System.currentTimeMillis() - startTime)
                + " status = " + taskInfo.status + " errCode = " + errCode
                + " errMsg = " + errMsg);
        return taskInfo.status;
    }

    /**
     * Called from another thread. It is ignored if a stop is already in progress. It sets the flag
     * and status 3 and notifies the listener. It then shuts down the executor, stops bspatch, and
     * closes the patch stream and old APK so blocked reads in call() end with exceptions, which
     * the stop checks treat as stopping. call() later saves progress and sets status 4.
     */
    public void pause() {
        ApkPatchLog.d(TAG, "pause");
        if (stopRequested()) {
            ApkPatchLog.i(TAG, "ignore pause, stop request is running, "
                    + "status: " + taskInfo.status);
            return;
        }

        pause = true;
        updatePatchState(3);
        notifyPatchState();
        if (apkPatchInfo != null && apkPatchInfo.taskExecutor != null) {
            apkPatchInfo.taskExecutor.shutdown();
        }
        if (apkPatchInfo != null && apkPatchInfo.bspatchApplier != null) {
            apkPatchInfo.bspatchApplier.stop();
        }
        try {
            task.patchInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            ApkPatchLog.w(TAG, "pause, task.patchInputStream close failed");
        }
        try {
            if (apkPatchInfo != null && apkPatchInfo.oldApkFile != null) {
                apkPatchInfo.oldApkFile.close();
                apkPatchInfo.oldApkFile = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            ApkPatchLog.w(TAG, "pause, apkPatchInfo.oldApk close failed");
        }
    }

    /**
     * Cancels from another thread the same way pause() stops, but with status 5. call()'s finally
     * block then deletes the saved row and temp files and sets status 6.
     */
    public void delete() {
        ApkPatchLog.i(TAG, "cancel");
        if (stopRequested()) {
            ApkPatchLog.i(TAG, "ignore cancel, stop request is running, status: "
                    + taskInfo.status);
            return;
        }

        cancel = true;
        updatePatchState(5);
        notifyPatchState();

        if (apkPatchInfo != null && apkPatchInfo.taskExecutor != null) {
            apkPatchInfo.taskExecutor.shutdown();
        }
        if (apkPatchInfo != null && apkPatchInfo.bspatchApplier != null) {
            apkPatchInfo.bspatchApplier.stop();
        }
        try {
            task.patchInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            ApkPatchLog.w(TAG, "cancel, task.patchInputStream close failed");
        }
        try {
            if (apkPatchInfo != null && apkPatchInfo.oldApkFile != null) {
                apkPatchInfo.oldApkFile.close();
                apkPatchInfo.oldApkFile = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            ApkPatchLog.w(TAG, "pause, apkPatchInfo.oldApk close failed");
        }
    }

    /**
     * Closes each stream in ApkPatchInfo, ignoring errors, and sets it to null. It shuts down the
     * executor if still running and the IO pool, and drops the copy buffers. It runs after the
     * ReportTask is posted, which still reads only the patch header from the same object.
     */
    private void apkPatchInfoUninit() {
        if (apkPatchInfo != null) {
            if (apkPatchInfo.outputStream != null) {
                try {
                    apkPatchInfo.outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                apkPatchInfo.outputStream = null;
            }
            if (apkPatchInfo.patchReader != null) {
                try {
                    apkPatchInfo.patchReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                apkPatchInfo.patchReader = null;
            }
            if (apkPatchInfo.oldApkFile != null) {
                try {
                    apkPatchInfo.oldApkFile.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                apkPatchInfo.oldApkFile = null;
            }
            if (apkPatchInfo.oldApkStream != null) {
                try {
                    apkPatchInfo.oldApkStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                apkPatchInfo.oldApkStream = null;
            }
            if (apkPatchInfo.taskExecutor != null && !apkPatchInfo.taskExecutor.isShutdown()) {
                apkPatchInfo.taskExecutor.shutdown();
            }
            if (apkPatchInfo.ioPool != null) {
                apkPatchInfo.ioPool.shutdown();
            }
            mReadBuffer = null;
            mWriteBuffer = null;
        }
    }

    /**
     * Only stores the status; listeners see it when notifyPatchState is called.
     */
    public void updatePatchState(int state) {
        taskInfo.status = state;
    }

    public void setPatchingTaskCount(int cnt) {
        if (!finished) {
            mTaskStatsInfo.mPatchingTaskCount = cnt;
            ApkPatchLog.d(TAG + "-PatchingTask", "setPatchingTaskCount:" + cnt);
        }
    }

    /**
     * Returns the cumulative end offset of each compress record's uncompressed data. Sizes 100, 50
     * and 70 give [100, 150, 220]. An empty list gives an empty array.
     */
    public int[] makeDictionary(List<ApkPatchBase.CompressRecord> records) {
        int[] dictionary = new int[records.size()];
        int offset = 0;
        for (int i = 0;i < records.size();i++) {
            ApkPatchBase.CompressRecord record = records.get(i);
            offset += record.uncompressedSize;
            dictionary[i] = offset;
        }
        return dictionary;
    }

    public void notifyPatchState() {
        listener.onApkPatchState(task, taskInfo.status, errCode, errMsg);
    }

    /**
     * Receives results from inflate and deflate tasks on executor threads and writes them into the
     * owning callable.
     */
    public static class Patch64Callback implements Patch64TaskCallback {
        public final ApkPatchCallable callable;

        public Patch64Callback(ApkPatchCallable callable) {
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
            // Only the first failure outside a stop is kept. It stops bspatch and calls
            // shutdownNow on the executor so no further tasks run, and the main thread sees the
            // nonzero errCode after its wait.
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

    public static class ProcessTask implements Runnable {
        public final ApkPatchCallable callable;

        public ProcessTask(ApkPatchCallable callable) {
            this.callable = callable;
        }

        @Override
        public void run() {
            // Reads the item index when the handler runs it, which may be later than when it was
            // posted.
            callable.listener.onApkPatchProcess(callable.task, callable.apkPatchInfo.patchReader.getCurItemIndex(), callable.apkPatchInfo.patchFileHeader.fileItemCount);
        }
    }

    /**
     * Bridges BspatchApplier progress into taskInfo and submits deflate tasks as new-entry data
     * becomes ready. deflateOffset is the running uncompressed offset in the new-entry file, and
     * deflateReadyIndex is the last compress record already handled (-1 for none).
     */
    public static class PatchListener implements BspatchListener {
        public final ApkPatchCallable callable;
        public int deflateOffset = 0;
        public int deflateReadyIndex = -1;

        public PatchListener(ApkPatchCallable callable) {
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
                ApkPatchBase.CompressRecord compressRecord = callable.apkPatchInfo.compressRecords.get(i);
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

    /**
     * Per-run state created by apkPatchInfoInit and released by apkPatchInfoUninit. entryHeader is
     * used by algorithm 32 and entry64 by algorithm 64; each holds only the entry currently being
     * written.
     */
    public static class ApkPatchInfo {
        public BspatchApplier bspatchApplier;
    
        public List<ApkPatchBase.BsdiffRecord> bsdiffRecords;
    
        public List<ApkPatchBase.CompressRecord> compressRecords;
    
        public InputStream decompressedPatch;
    
        public ApkPatchBase.PatchEntry64 entry64;
    
        public ApkPatchBase.PatchEntryHeaderV2 entryHeader;
    
        public ApkPatchBase.PatchFileHeaderV2 patchFileHeader;
    
        public ApkPatchBase.PatchFlag patchFlag;
    
        public ApkPatchInputStream patchReader;
    
        public ApkFile oldApkFile;
    
        public RAFStream oldApkStream = null;
    
        public ApkOutputStream outputStream;
    
        public boolean outputReady = false;
    
        public IOPool ioPool;
    
        public Patch64TaskExecutor taskExecutor;
    }

    /**
     * Runs sendBeaconStats on the async handler and catches its exceptions so a report failure
     * does not escape the handler.
     */
    public static class ReportTask implements Runnable {
        public final ApkPatchCallable callable;
        private ApkPatchCallable.ApkPatchInfo apkPatchInfo;

        public ReportTask(ApkPatchCallable callable, ApkPatchCallable.ApkPatchInfo apkPatchInfo) {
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
}
