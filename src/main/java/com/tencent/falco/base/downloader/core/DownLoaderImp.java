/*
 * Wraps a Halley Downloader so that one download at a time is driven through the
 * DownLoaderInterface calls, with progress and results reported to a single IDownLoaderListener.
 * start checks the arguments and skips files that already exist. It then builds a temporary path
 * under the root dir's tmp folder and queues a task whose events come back through
 * mInternalDownLoaderTaskListener. When the task completes, the temporary file is moved to the
 * requested path and the outcome is posted to the UI thread. pause, resume, cancel and
 * removeDownLoadTask act on the task from the latest start, and HalleyHelper.init has to run
 * before the constructor.
 */
package com.tencent.falco.base.downloader.core;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.falco.base.downloader.utils.DownloadThreadCenter;
import com.tencent.falco.base.downloader.utils.LogUtil;
import com.tencent.falco.base.downloader.utils.Utils;
import com.tencent.falco.base.libapi.downloader.DownLoaderInterface;
import com.tencent.falco.base.libapi.downloader.IDownLoaderListener;
import com.tencent.halley.HalleyAgent;
import com.tencent.halley.common.HalleyException;
import com.tencent.halley.downloader.Downloader;
import com.tencent.halley.downloader.DownloaderTask;
import com.tencent.halley.downloader.DownloaderTaskListener;
import com.tencent.halley.downloader.DownloaderTaskPriority;

import java.io.File;
import java.util.List;

public class DownLoaderImp implements DownLoaderInterface {
    private static final String TAG = "txDownLoader";
    private static final String TEMP_SUFFIX = ".tmp";
    /**
     * Obtained once in the constructor from HalleyAgent with the shared HalleyHelper parameters;
     * every task is created, added and deleted through it.
     */
    private Downloader mDownloader;
    /**
     * Only one listener is held and each callback reads it at the moment it fires, so while it is
     * null, events are dropped without any error.
     */
    private IDownLoaderListener mListener;
    private Context mContext;
    /**
     * The most recently created task; start overwrites it, so pause, resume, cancel and the
     * pending and started callbacks work on that task only.
     */
    private DownloaderTask mCurrentDownLoadTask;
    private String mSaveFilePath;
    /**
     * Built as tmp dir + saved file name + .tmp; for example, saving to /sdcard/a/b.zip with root
     * /root/ gives /root/tmp/b.zip.tmp.
     */
    private String mTempSaveFilePath;

    /**
     * Returns the root dir with "tmp/" appended, creating it if needed, or null when the root is
     * empty or mkdirs fails; start reports null as -5008. The root string is joined as is, so it
     * has to end in a separator for tmp to sit inside it.
     */
    private String getTempSaveDir()
    {
        String dir = null;
        String storage = Utils.getRootDir(mContext);
        if (TextUtils.isEmpty(storage))
        {
            LogUtil.e(TAG, "root download file not exist");
            return null;
        }
        dir = storage + "tmp/";
        File file = new File(dir);
        if (!file.exists())
        {
            if (!file.mkdirs()) {
                LogUtil.e(TAG, " tmp dir mk failed");
                return null;
            }
        }
        return dir;
    }

    /**
     * Maps 1 to LOW, 2 to NORMAL, 3 to HIGH and 4 to URGENT; any other value, such as 0 or 5,
     * falls through to NORMAL.
     */
    private DownloaderTaskPriority priorityTransfer(int priority)
    {
        DownloaderTaskPriority priorityResult = DownloaderTaskPriority.NORMAL;

        switch (priority)
        {
            case 1:
                priorityResult = DownloaderTaskPriority.LOW;
                break;
            case 2:
                priorityResult = DownloaderTaskPriority.NORMAL;
                break;
            case 3:
                priorityResult = DownloaderTaskPriority.HIGH;
                break;
            case 4:
                priorityResult = DownloaderTaskPriority.URGENT;
                break;
            default:
                break;
        }

        return priorityResult;
    }

    /**
     * HalleyHelper.getParam throws IllegalArgumentException here if HalleyHelper.init has not
     * given it a context yet.
     */
    public DownLoaderImp()
    {
        mDownloader = HalleyAgent.getDownloader(HalleyHelper.getParam());
    }

    /**
     * Rejects null with IllegalArgumentException; a later call replaces the earlier listener.
     */
    public void addListener(IDownLoaderListener listener)
    {
        if (listener == null)
        {
            throw new IllegalArgumentException("IDownLoaderListener listener is null");
        }

        this.mListener = listener;
    }

    /**
     * Clears the held listener whichever instance is passed in.
     */
    public void removeListener(IDownLoaderListener listener)
    {
        this.mListener = null;
    }

    /**
     * Deletes the current task whatever name is given; name only appears in the log.
     */
    public void removeDownLoadTask(String name)
    {
        if (mCurrentDownLoadTask != null)
        {
            mDownloader.deleteTask(mCurrentDownLoadTask, false);
            LogUtil.i(TAG, "DownLoaderImp remove download task url:" + name);
        } else
        {
            LogUtil.e(TAG, "DownLoaderImp remove download task, task is null  url:" + name);
        }
    }

    @Override
    public void init(DownLoaderComponentAdapter clientAdapter) {

    }

    /**
     * Failures found before a task exists are reported synchronously to the listener held from
     * addListener; the listener argument here is not read.
     */
    @Override
    public void start(String url, String saveFilePath, int priority, int downloaderSpeedLimit,
                      IDownLoaderListener listener) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(saveFilePath))
        {
            if (this.mListener != null)
            {
                this.mListener.onDownloadStateChanged(1
                        , url, saveFilePath, -5000);
            }

            LogUtil.e(TAG, "DownLoaderImp param is null");
            return;
        }

        final File saveFile = new File(saveFilePath);
        // An existing regular file at the target counts as done: state 0 with code 0 is reported
        // and nothing is downloaded.
        if (saveFile.exists() && saveFile.isFile())
        {
            if (this.mListener != null)
            {
                this.mListener.onDownloadStateChanged(0
                        , url, saveFilePath, 0);
            }

            LogUtil.e(TAG, "DownLoaderImp file is exist!");
            return;
        }

        final String tempSaveDir = getTempSaveDir();
        if (TextUtils.isEmpty(tempSaveDir))
        {
            if (this.mListener != null)
            {
                this.mListener.onDownloadStateChanged(1
                        , url, saveFilePath, -5008);
            }

            LogUtil.e(TAG, "DownLoaderImp temp dir can not create ");
            return;
        }

        mSaveFilePath = saveFile.getAbsolutePath();
        mTempSaveFilePath = tempSaveDir + saveFile.getName() + TEMP_SUFFIX;
        final File tempSaveFile = new File(mTempSaveFilePath);
        // A leftover temp file with the same name from an earlier start is removed, so the new
        // task writes into an empty path.
        if (tempSaveFile.exists() && tempSaveFile.isFile())
        {
            tempSaveFile.delete();
        }

        try {
            mDownloader.setProgressInterval(1000);
            List<DownloaderTask> allTask = mDownloader.getAllTasks();
            DownloaderTask existTask = null;
            // Only the first queued task whose url matches ignoring case is looked for and deleted
            // before the new task is created.
            for (DownloaderTask task: allTask) {
                if (task != null && url.equalsIgnoreCase(task.getUrl())) {
                    existTask = task;
                    break;
                }
            }
            if (existTask != null) {
                mDownloader.deleteTask(existTask, false);
            }
            // The task writes into the temp dir under the temp name, and its events come back
            // through mInternalDownLoaderTaskListener.
            mCurrentDownLoadTask = mDownloader.createNewTask(url, tempSaveFile.getParent()
                    , tempSaveFile.getName(), mInternalDownLoaderTaskListener);
            mCurrentDownLoadTask.setPriority(priorityTransfer(priority));
            mCurrentDownLoadTask.setPauseTaskOnMobile(false);
            // A limit of zero or less leaves the task without a speed limit set.
            if (downloaderSpeedLimit > 0)
            {
                mCurrentDownLoadTask.setTaskSpeedLimit(downloaderSpeedLimit);
                LogUtil.i(TAG, "DownLoaderImp download url:" + url + " max speed limit(kb/s):" + downloaderSpeedLimit);
            }

            mDownloader.addNewTask(mCurrentDownLoadTask);

            LogUtil.i(TAG, "DownLoaderImp start download url:" + url + " save path:" + saveFilePath);
        }
        catch (Exception e)
        {
            // Any exception from the Halley calls is logged and reported as -5001; if it came
            // after createNewTask, mCurrentDownLoadTask already points to the new task.
            LogUtil.printStackTrace(e);
            if (this.mListener != null)
            {
                this.mListener.onDownloadStateChanged(1
                        , url, saveFilePath, -5001);
            }
        }
    }

    /**
     * Deletes the current task and reports state 5 with -5009 right away, whatever url is passed.
     */
    @Override
    public void cancel(String url) {
        if (mCurrentDownLoadTask != null)
        {
            mDownloader.deleteTask(mCurrentDownLoadTask, false);
            if (this.mListener != null)
            {
                this.mListener.onDownloadStateChanged(5
                        , url, mCurrentDownLoadTask.getSavePath(), -5009);
            }
            LogUtil.i(TAG, "DownLoaderImp cancel url:" + url);
        } else
        {
            LogUtil.e(TAG, "DownLoaderImp task is null cancel url:" + url);
        }

    }

    /**
     * Only asks the task to pause; the state 4 report comes later through onTaskPausedMainloop.
     */
    @Override
    public void pause(String url) {
        if (mCurrentDownLoadTask != null)
        {
            mCurrentDownLoadTask.pause();
            LogUtil.i(TAG, "DownLoaderImp pause url:" + url);
        } else
        {
            LogUtil.e(TAG, "DownLoaderImp pause is null cancel url:" + url);
        }
    }

    /**
     * A HalleyException from resume is reported as state 1 with -5002, using the task's save path.
     */
    @Override
    public void resume(String url) {
        if (mCurrentDownLoadTask != null)
        {
            try
            {
                mCurrentDownLoadTask.resume();
                LogUtil.i(TAG, "DownLoaderImp start resume url:" + url);
            } catch (HalleyException e)
            {
                LogUtil.printStackTrace(e);
                if (this.mListener != null)
                {
                    this.mListener.onDownloadStateChanged(1
                            , url, mCurrentDownLoadTask.getSavePath(), -5002);
                }
            }
        } else
        {
            LogUtil.e(TAG, "DownLoaderImp resume is null cancel url:" + url);
        }
    }

    @Override
    public int getDownloaderState(String url) {
        return -1;
    }

    @Override
    public void clearEventOutput() {

    }

    /**
     * Stores the context that getTempSaveDir passes to Utils.getRootDir, so this has to be called
     * before start.
     */
    @Override
    public void onCreate(Context context) {
        this.mContext = context;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 内部下载进度回调
     */
    private DownloaderTaskListener mInternalDownLoaderTaskListener = new DownloaderTaskListener() {
        // Runs once Halley finishes the task; the listener hears of the result only after the move
        // from the temp path has been tried.
        @Override
        public void onTaskCompletedMainloop(final DownloaderTask downloaderTask) {
            // The move to the final path runs on the logic thread, and the listener call is then
            // posted to the UI thread. Both paths are read when this runs, so they belong to the
            // latest start call that created a task.
            DownloadThreadCenter.postLogicTask(new Runnable() {
                @Override
                public void run() {
                    final int finalCode;
                    int code = 0;
                    File tempFile = new File(mTempSaveFilePath);
                    // code stays 0 only if the temp file exists, the target's parent dir exists or
                    // can be made, and Utils.moveFile succeeds; each failure gives -5006. A target
                    // path with no parent, such as a bare file name, also gives -5006.
                    if (!tempFile.exists()) {
                        code = -5006;
                    } else {
                        File destFile = new File(mSaveFilePath);
                        String mkDirPath = destFile.getParent();
                        boolean mkDirSucc = true;
                        if (!TextUtils.isEmpty(mkDirPath)) {
                            destFile = new File(mkDirPath);
                            if (!destFile.exists()) {
                                if (!destFile.mkdirs()) {
                                    mkDirSucc = false;
                                }
                            }
                        } else {
                            mkDirSucc = false;
                        }

                        if (!mkDirSucc) {
                            code = -5006;
                        } else if (!Utils.moveFile(mTempSaveFilePath, mSaveFilePath)) {
                            code = -5006;
                        }
                    }
                    finalCode = code;
                    DownloadThreadCenter.postDefaultUITask(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                // On success the reason passed on is the task's own fail code; on
                                // failure it is -5006.
                                int state = finalCode == 0
                                        ? 0 : 1;
                                int reasonCode = finalCode == 0
                                        ? downloaderTask.getFailCode() : finalCode;
                                mListener.onDownloadStateChanged(state, downloaderTask.getUrl()
                                        , mSaveFilePath, reasonCode);
                            }
                        }
                    });
                }
            });
        }

        // Subloop callbacks only log; the matching Mainloop callbacks are the ones that reach the
        // listener.
        @Override
        public void onTaskCompletedSubloop(DownloaderTask downloaderTask) {
            LogUtil.i(TAG, "DownLoaderImp onTaskCompletedSubloop url:" + downloaderTask.getUrl());
        }

        // Reports the total length as soon as it is known, with percentage and speed given as 0.
        @Override
        public void onTaskDetectedMainloop(final DownloaderTask downloaderTask) {
            if (mListener != null) {
                mListener.onProgress(downloaderTask.getUrl(), downloaderTask.getTotalLength(), 0, 0);
            }
        }

        @Override
        public void onTaskDetectedSubloop(DownloaderTask downloaderTask) {
            LogUtil.i(TAG, "DownLoaderImp onTaskDetectedSubloop url:" + downloaderTask.getUrl());
        }

        // Passes Halley's fail code through unchanged, with the task's save path rather than
        // mSaveFilePath.
        @Override
        public void onTaskFailedMainloop(final DownloaderTask downloaderTask) {
            if (mListener != null) {
                mListener.onDownloadStateChanged(1, downloaderTask.getUrl()
                        , downloaderTask.getSavePath(), downloaderTask.getFailCode());
            }
        }

        @Override
        public void onTaskFailedSubloop(DownloaderTask downloaderTask) {
            LogUtil.i(TAG, "DownLoaderImp onTaskFailedSubloop url:" + downloaderTask.getUrl());
        }

        @Override
        public void onTaskPausedMainloop(final DownloaderTask downloaderTask) {
            if (mListener != null) {
                mListener.onDownloadStateChanged(4, downloaderTask.getUrl()
                        , downloaderTask.getSavePath(), downloaderTask.getFailCode());
            }
        }

        @Override
        public void onTaskPausedSubloop(DownloaderTask downloaderTask) {
            LogUtil.i(TAG, "DownLoaderImp onTaskPausedSubloop url:" + downloaderTask.getUrl());
        }

        // The path comes from mCurrentDownLoadTask rather than the callback's task, so an event
        // from an older task carries the latest task's path.
        @Override
        public void onTaskPendingMainloop(final DownloaderTask downloaderTask) {
            if (mListener != null) {
                mListener.onDownloadStateChanged(3, downloaderTask.getUrl()
                        , mCurrentDownLoadTask.getSavePath(), downloaderTask.getFailCode());
            }
        }

        // Called repeatedly while data arrives, at the progress interval set in start.
        @Override
        public void onTaskReceivedMainloop(final DownloaderTask downloaderTask) {
            if (mListener != null) {
                mListener.onProgress(downloaderTask.getUrl(), downloaderTask.getTotalLength()
                        , downloaderTask.getPercentage(), downloaderTask.getRealTimeSpeed());
            }
        }

        @Override
        public void onTaskReceivedSubloop(DownloaderTask downloaderTask) {
            LogUtil.i(TAG, "DownLoaderImp onTaskReceivedSubloop url:" + downloaderTask.getUrl()
                    + " length:" + downloaderTask.getTotalLength()
                    + " percent:" + downloaderTask.getPercentage()
                    + " speed:" + downloaderTask.getRealTimeSpeed());
        }

        // Like the pending callback, the path comes from mCurrentDownLoadTask, not from the task
        // passed in.
        @Override
        public void onTaskStartedMainloop(final DownloaderTask downloaderTask) {
            if (mListener != null) {
                mListener.onDownloadStateChanged(6, downloaderTask.getUrl()
                        , mCurrentDownLoadTask.getSavePath(), downloaderTask.getFailCode());
            }
        }

        @Override
        public void onTaskStartedSubloop(DownloaderTask downloaderTask) {
            LogUtil.i(TAG, "DownLoaderImp onTaskStartedSubloop url:" + downloaderTask.getUrl());
        }
    };
}
