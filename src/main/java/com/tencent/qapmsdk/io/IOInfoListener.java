/*
 * Writes published IO records as CSV rows to a per-process file. When the file grows past the size
 * limit and the IO plugin may collect, the file is renamed to a backup, its directory gets a
 * timestamped ".finish" name, and that path goes to the reporter. onDetectIssue only logs.
 */
package com.tencent.qapmsdk.io;

import android.text.TextUtils;

import com.tencent.qapmsdk.base.config.PluginCombination;
import com.tencent.qapmsdk.base.config.PluginManager;
import com.tencent.qapmsdk.base.meta.BaseInfo;
import com.tencent.qapmsdk.common.logger.Logger;
import com.tencent.qapmsdk.common.util.AppInfo;
import com.tencent.qapmsdk.common.util.FileUtil;
import com.tencent.qapmsdk.common.util.TimeUtil;
import com.tencent.qapmsdk.io.core.IoInfoPublisher;
import com.tencent.qapmsdk.io.core.Issue;
import com.tencent.qapmsdk.iocommon.FlushFile;
import com.tencent.qapmsdk.iocommon.Meta;
import com.tencent.qapmsdk.iocommon.core.InfoListener;

import java.io.File;
import java.util.List;

public class IOInfoListener extends InfoListener implements IoInfoPublisher.OnIssueDetectListener {
    private static final String TAG = "QAPM_io_IOInfoListener";
    /**
     * 2 * 1000 * 1024 = 2,048,000 bytes.
     */
    private static final long MAX_FILE_SIZE = 2 * 1000 * 1024;
    private String ioDirName = AppInfo.obtainProcessPackageName(BaseInfo.app) + "@10@XPlatformNativeIO";
    /**
     * Both paths are fixed when the listener is constructed, so a later change to BaseInfo.app or
     * the root path does not move the output.
     */
    private String ioFilePath = new File(FileUtil.getRootPath(), "dumpfile/" + ioDirName + "/IOInfo.csv").getAbsolutePath();

    @Override
    public void onDetectIssue(Issue issue) {
        Logger.INSTANCE.d(TAG,"onDetectIssue:",issue.toString());
    }


    @Override
    public void onInfoPublish(List<? extends Meta> infoList) {
        // An empty list still reaches the header step below, so it can create a file that holds
        // only the header.
        if (infoList == null) {
            return;
        }
        File file = new File(ioFilePath);
        // A missing file reports length 0, so it never triggers rotation.
        if (file.length() > MAX_FILE_SIZE && PluginManager.INSTANCE.canCollect(PluginCombination.ioPlugin.plugin)) {
            long now = System.currentTimeMillis();
            File backupFile = new File(file.getParent(), "IOMonitorBackup_" + now + ".io");
            File parentDir = new File(file.getParentFile().getParent(), TimeUtil.Companion.getFormatDateMs() + "=" + ioDirName + "[" + (TextUtils.isEmpty(BaseInfo.userMeta.version) ? "None" : BaseInfo.userMeta.version) + "].finish");
            synchronized (this) {
                // The reporter runs only if both renames succeed; if the directory rename fails,
                // the backup stays in the old directory.
                if (file.renameTo(backupFile)) {
                    if (file.getParentFile().renameTo(parentDir)) {
                        reporter.doReport(parentDir.getAbsolutePath());
                    }
                }
            }
        }

        if (!file.exists()) {
            // The header is written only for a missing file, so after the rotation above this
            // publish starts a fresh file with it, and its queued rows find the file.
            FileUtil.writeFile("filePath,process,thread,readcount,readbytes,readtime,writecount,writebytes,writetime,stack,timeStamp\r\n", ioFilePath, false);
        }
        // Rows are appended after the header check, so a new file always starts with the header.
        FlushFile.INSTANCE.flush(ioFilePath, infoList);
    }
}
