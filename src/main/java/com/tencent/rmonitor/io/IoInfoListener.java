/*
 * Receives batches of IOMeta records, passes them to the registered IIoTracerListener list, and
 * keeps them in a CSV file that is uploaded once it is large enough. Each batch goes to the
 * listeners at once on the caller's thread. It is then appended to IOInfo.csv on the reporter
 * thread. When the file passes the size threshold, or debug mode is on, the file is moved aside
 * and its directory is renamed to a ".finish" name whose path goes to the plugin reporter. Start,
 * stop and closeable-leak events are only relayed to the same listener list.
 */
package com.tencent.rmonitor.io;

import android.os.Handler;
import android.text.TextUtils;

import com.tencent.rmonitor.base.meta.BaseInfo;
import com.tencent.rmonitor.base.meta.CloseableLeakMeta;
import com.tencent.rmonitor.base.meta.IOMeta;
import com.tencent.rmonitor.base.meta.UserMeta;
import com.tencent.rmonitor.base.plugin.listener.IIoTracerListener;
import com.tencent.rmonitor.base.plugin.listener.ListenerManager;
import com.tencent.rmonitor.base.plugin.monitor.PluginController;
import com.tencent.rmonitor.base.reporter.pluginreport.IPluginReport;
import com.tencent.rmonitor.common.logger.Logger;
import com.tencent.rmonitor.common.thread.ThreadManager;
import com.tencent.rmonitor.common.util.AppInfo;
import com.tencent.rmonitor.common.util.FileUtil;
import com.tencent.rmonitor.common.util.TimeUtil;
import com.tencent.rmonitor.io.closeleak.OnCloseableLeakListener;
import com.tencent.rmonitor.iocommon.core.InfoListener;

import java.io.File;
import java.util.List;

public class IoInfoListener extends InfoListener implements OnCloseableLeakListener {

    private static final String TAG = "RMonitor_io_IoInfoListener";

    /**
     * A lower bound, not an upper one: canReport needs the CSV to be larger than 2000 * 1024 =
     * 2,048,000 bytes before an upload starts.
     */
    private static final long MAX_FILE_SIZE = 2000 * 1024L;

    /**
     * Runnables posted here run one at a time on the reporter looper, so appends from different
     * batches do not interleave in the CSV.
     */
    private Handler handler = new Handler(ThreadManager.getReporterThreadLooper());

    private String infoDirName =
            AppInfo.obtainProcessPackageName(BaseInfo.app) + "@10@XPlatformNativeIO";

    /**
     * The CSV lives in <root>/dumpfile/<infoDirName>/IOInfo.csv. doUpload renames both this file
     * and its parent directory, so the next batch starts a new file at the same path.
     */
    private String infoFilePath = new File(FileUtil.getRootPath(),
            "dumpfile/"
                    + infoDirName
                    + "/IOInfo.csv").getAbsolutePath();


    /**
     * 数据上报
     *
     * @param ioMetaList IO数据集合
     */
    public void onInfoPublish(final List<IOMeta> ioMetaList) {
        if (ioMetaList == null) {
            return;
        }

        // Listeners get the list before any disk work, on the caller's thread. The file write
        // below is deferred to the handler thread.
        ioInfoPublish(ioMetaList);

        // The posted task keeps a reference to ioMetaList and reads it later, so the caller should
        // not change the list after this call.
        handler.post(new Runnable() {
            @Override
            public void run() {
                File fileCount = new File(infoFilePath);
                writeDataToFile(fileCount, ioMetaList);

                // The length is read after this batch's rows are appended, so the batch that
                // crosses the threshold is part of the upload.
                if (!canReport(fileCount.length())) {
                    Logger.INSTANCE.w(TAG,
                            "onInfoPublish, file is too small or plugin can not collect.");
                    return;
                }

                doUpload(fileCount);
            }
        });
    }

    @Override
    public void onCloseableLeak(CloseableLeakMeta closeableLeakMeta) {
        List<IIoTracerListener> listeners = ListenerManager.ioTracerListener.getListenerList();

        for (IIoTracerListener listener : listeners) {
            listener.onCloseableLeakPublish(closeableLeakMeta);
        }
    }

    public void onIOStart(int opType, String originalInfo, long startTime) {
        List<IIoTracerListener> listeners = ListenerManager.ioTracerListener.getListenerList();

        for (IIoTracerListener listener : listeners) {
            listener.onIOStart(opType, originalInfo, startTime);
        }
    }

    public void onIOStop(int opType, String originalInfo, long stopTime, IOMeta result) {
        List<IIoTracerListener> listeners = ListenerManager.ioTracerListener.getListenerList();

        for (IIoTracerListener listener : listeners) {
            listener.onIOStop(opType, originalInfo, stopTime, result);
        }
    }


    /**
     * 检查上报条件
     *
     * @return true 可以上报
     */
    public boolean canReport(long fileSize) {
        // Debug mode skips both the size check and the collect permission, so every batch triggers
        // an upload.
        if (PluginController.INSTANCE.getInDebugMode()) {
            return true;
        }

        // A 1,000,000-byte file returns false however canCollect answers, because the
        // short-circuit stops before canCollect is called.
        return fileSize > MAX_FILE_SIZE && PluginController.INSTANCE
                .canCollect(106);
    }

    /**
     * 上报方法
     *
     * @param fileCount IO信息
     */
    private void doUpload(File fileCount) {
        long time = System.currentTimeMillis();
        // The timestamp keeps successive backup names distinct inside the directory that is about
        // to be renamed.
        File backFileCount = new File(fileCount.getParent(),
                "IOMonitorBackup_" + time + ".io");

        UserMeta userMeta = BaseInfo.userMeta;
        String version = userMeta.appVersion;
        if (TextUtils.isEmpty(version)) {
            version = "None";
        }

        // The finished name sits beside the dump directory, one level above the CSV, and has the
        // form <formatted date>=<infoDirName>[<appVersion or None>].finish.
        File fileCountFinal = new File(fileCount.getParentFile().getParent(),
                TimeUtil.getFormatDateMs() + "=" + infoDirName + "[" + version + "].finish");

        synchronized (this) {
            // The file rename runs first, so if only the directory rename fails, the CSV is
            // already renamed to its backup name. The next batch then writes a new IOInfo.csv with
            // a header, and nothing is reported.
            if (fileCount.renameTo(backFileCount) &&
                    fileCount.getParentFile().renameTo(fileCountFinal)) {
                IPluginReport reporter = this.reporter;
                if (reporter != null) {
                    reporter.report(fileCountFinal.getAbsolutePath());
                    return;
                }
            }
            Logger.INSTANCE.w(TAG, "onInfoPublish, fail to rename");
        }
    }

    /**
     * 数据接口流程
     *
     * @param ioDataList IO数据
     */
    private void ioInfoPublish(List<IOMeta> ioDataList) {
        List<IIoTracerListener> listeners = ListenerManager.ioTracerListener.getListenerList();

        for (IIoTracerListener listener : listeners) {
            listener.onIOInfoPublish(ioDataList);
        }
    }

    /**
     * 数据文件写入
     *
     * @param fileCount 数据文件
     * @param result    数据
     */
    private void writeDataToFile(File fileCount, List<IOMeta> result) {
        // The header row is written only when the file is missing, that is, on first use or after
        // doUpload has renamed it away.
        if (!fileCount.exists()) {
            //创建文件，并写入第一行
            FileUtil.writeFile(infoFilePath,
                    "filePath,process,thread,readcount,readbytes,readtime,writecount,writebytes,writetime," +
                            "stack,timeStamp\r\n", false);
        }

        StringBuilder data = new StringBuilder();
        for (IOMeta ioData : result) {
            data.append(ioMetaSerialize(ioData));
        }

        FileUtil.writeFile(infoFilePath, data.toString(), true);
    }

    /**
     * IOMeta 序列化
     *
     * @param ioData IOMeta数据
     * @return 序列化数据
     */
    private String ioMetaSerialize(IOMeta ioData) {
        final String colSeparator = ",";
        StringBuilder dataStr = new StringBuilder();
        dataStr.append(ioData.getPath()).append(colSeparator);
        dataStr.append(ioData.getProcessName()).append(colSeparator);
        dataStr.append(ioData.getThreadName()).append(colSeparator);

        // Each row always has six counter columns. Type 1 fills the read columns and zeroes the
        // write ones, and type 2 does the reverse. For example, opType 2 with count 3, size 4096
        // and cost 12 gives "0,0,0,3,4096,12,". Any other type writes six zeros.
        switch (ioData.getOpType()) {
            case 1:
                // 读操作
                dataStr.append(ioData.getOpCnt()).append(colSeparator);
                dataStr.append(ioData.getOpSize()).append(colSeparator);
                dataStr.append(ioData.getOpCostTime()).append(colSeparator);

                dataStr.append(0).append(colSeparator);
                dataStr.append(0).append(colSeparator);
                dataStr.append(0).append(colSeparator);
                break;
            case 2:
                // 写操作
                dataStr.append(0).append(colSeparator);
                dataStr.append(0).append(colSeparator);
                dataStr.append(0).append(colSeparator);

                dataStr.append(ioData.getOpCnt()).append(colSeparator);
                dataStr.append(ioData.getOpSize()).append(colSeparator);
                dataStr.append(ioData.getOpCostTime()).append(colSeparator);
                break;
            default:
                dataStr.append(0).append(colSeparator);
                dataStr.append(0).append(colSeparator);
                dataStr.append(0).append(colSeparator);

                dataStr.append(0).append(colSeparator);
                dataStr.append(0).append(colSeparator);
                dataStr.append(0).append(colSeparator);
                break;
        }

        // Newlines in the stack are replaced so that each record stays on a single CSV line.
        dataStr.append(ioData.getStack().replace("\n", " -> ")).append(colSeparator);
        // Rows end in CRLF, matching the header line.
        dataStr.append(ioData.getTimeStamp()).append("\r\n");

        return dataStr.toString();
    }
}
