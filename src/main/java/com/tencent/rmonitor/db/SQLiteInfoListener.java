/*
 * Receives batches of SQLite trace records and passes each batch at once, on the caller's thread,
 * to every registered DB tracer listener. It then posts a task to the reporter thread's looper
 * that appends the batch as CSV rows to a per-process file. After each append, the file length
 * decides whether to upload: always in debug mode, otherwise only once the file passes 20MB and
 * the collect check passes. An upload renames the file's whole parent directory to a timestamped
 * name ending in ".finish" and hands that path to the inherited reporter. The next batch then
 * finds no file and writes a fresh header.
 */
package com.tencent.rmonitor.db;

import android.os.Handler;
import android.text.TextUtils;

import com.tencent.rmonitor.base.meta.BaseInfo;
import com.tencent.rmonitor.base.meta.DBMeta;
import com.tencent.rmonitor.base.meta.UserMeta;
import com.tencent.rmonitor.base.plugin.listener.IDBTracerListener;
import com.tencent.rmonitor.base.plugin.listener.ListenerManager;
import com.tencent.rmonitor.base.plugin.monitor.PluginController;
import com.tencent.rmonitor.common.logger.Logger;
import com.tencent.rmonitor.common.thread.ThreadManager;
import com.tencent.rmonitor.common.util.AppInfo;
import com.tencent.rmonitor.common.util.FileUtil;
import com.tencent.rmonitor.common.util.TimeUtil;
import com.tencent.rmonitor.iocommon.core.InfoListener;

import java.io.File;
import java.util.List;

/**
 * SQLite 信息监听器(观察者)
 *
 */

public class SQLiteInfoListener extends InfoListener {

    private static final String TAG = "RMonitor_db_SQLiteInfoListener";

    // 20MB
    private static final long MAX_FILE_SIZE = 20L * 1024 * 1024;

    /**
     * 本地文件上报路径
     */
    private final String infoFilePath;

    /**
     * Used both as the name of the working directory and inside the final upload directory name.
     */
    private final String infoDirName;

    /**
     * All file writes and renames run on this handler's looper, in the order they were posted.
     */
    private Handler handler;

    public SQLiteInfoListener() {
        super();

        handler = new Handler(ThreadManager.getReporterThreadLooper());

        // For example, package "com.example" gives "com.example@28@SQLiteAnalysis".
        infoDirName = AppInfo.obtainProcessPackageName(BaseInfo.app) + "@28"
                + "@" + "SQLiteAnalysis";
        String secondDirName = infoDirName;

        String fileName = "SQLiteMonitor.csv";
        String firstDirName = "dumpfile";

        String filePath = firstDirName + "/" + secondDirName + "/" + fileName;

        // The result is "<root>/dumpfile/<infoDirName>/SQLiteMonitor.csv".
        infoFilePath = new File(FileUtil.getRootPath(), filePath).getAbsolutePath();
    }

    public boolean canReport(long currentSize) {
        boolean isDebugMode = PluginController.INSTANCE.getInDebugMode();
        if (isDebugMode) {
            return true;
        }
        // 文件累计超过上限后才上报
        if (currentSize <= MAX_FILE_SIZE) {
            return false;
        }
        if (!PluginController.INSTANCE.canCollect(105)) {
            return false;
        }
        return true;
    }

    @Override
    public void onInfoPublish(List<DBMeta> list) {
        // A null list reaches neither the listeners nor the file.
        if (list == null) {
            return;
        }
        casePublish(list);
        handler.post(new Runnable() {
            @Override
            public void run() {
                File resultFile = new File(infoFilePath);
                writeDataToFile(resultFile, list);
                // The length is measured after this batch is appended, so it counts this batch
                // too.
                if (!canReport(resultFile.length())) {
                    return;
                }
                doUpload(resultFile);
            }
        });
    }

    /**
     * 上报
     *
     */
    private void doUpload(File file) {
        UserMeta userMeta = BaseInfo.userMeta;
        String appVersion = "None";
        // An empty version becomes "None", giving names like "<time>=<infoDirName>[None].finish".
        if (!TextUtils.isEmpty(userMeta.appVersion)) {
            appVersion = userMeta.appVersion;
        }
        String finalDirName = TimeUtil.getFormatDateMs() + "=" + infoDirName
                + "[" + appVersion + "]"
                + ".finish";
        // The target sits beside the working directory, under "dumpfile".
        File finalFile = new File(file.getParentFile().getParent(), finalDirName);

        // Moving the directory leaves nothing at infoFilePath; if the rename fails, the file keeps
        // growing and the next batch tries again.
        boolean renameSuccess = file.getParentFile().renameTo(finalFile);
        if (renameSuccess && null != reporter) {
            reporter.report(finalFile.getAbsolutePath());
        } else {
            Logger.INSTANCE.d(TAG, "onInfoPublish, rename file fail.");
            return;
        }
    }

    private void casePublish(List<DBMeta> list) {
        for (IDBTracerListener listener : ListenerManager.dbTracerListener.getListenerList()) {
            listener.onDBInfoPublish(list);
        }
    }

    /**
     * 写文件,如果文件不存在,创建文件
     *
     */
    private void writeDataToFile(File file, List<DBMeta> list) {
        // The header is written with append=false only when the file is absent.
        if (!file.exists()) {
            FileUtil.writeFile(infoFilePath,
                    "TimeStamp,DB,processName,threadName,time,SQL,explain,StackTrace\r\n", false);
        }

        // The whole batch is built first, so each batch takes a single append write.
        StringBuilder builder = new StringBuilder();
        for (DBMeta dbMeta : list) {
            String data = dbMetaSerialize(dbMeta);
            builder.append(data);
        }
        FileUtil.writeFile(infoFilePath, builder.toString(), true);
    }

    private String dbMetaSerialize(DBMeta dbMeta) {
        StringBuilder stringBuilder = new StringBuilder();

        // The SQL has its commas replaced by '#' and is wrapped in quotes, and newlines in the ext
        // info become " -> ", so each record stays one CSV row.
        stringBuilder.append(dbMeta.getCreateTime())
                .append(",").append(dbMeta.getDbPath())
                .append(",").append(dbMeta.getProcessName())
                .append(",").append(dbMeta.getThreadName())
                .append(",").append(dbMeta.getSqlTimeCost())
                .append(",")
                .append("\"").append(dbMeta.getSql().replace(",", "#")).append("\"")
                .append(",").append(dbMeta.getExplain())
                .append(",")
                .append(dbMeta.getExtInfo().replace("\n", " -> "))
                .append("\r\n");
        return stringBuilder.toString();
    }
}
