/*
 * Loads the light SDK resources in sequence: it downloads and installs the base native library
 * when needed, checks the models, then copies the beauty assets, mirroring progress into an
 * optional ProgressDialogViewModel. loadRes starts or resumes the sequence according to the
 * volatile downloadState. Each step advances that state, from NONE through DOWNLOADING and
 * DOWNLOAD_SUCCESS to the copy states. Work moves between IO threads, download listener callbacks
 * and main-looper copy callbacks, and failures or success are reported through Callback.
 */
package com.tencent.tavcam.ui.common.resload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.base.common.thread.ThreadManager;
import com.tencent.tavcam.ui.R;
import com.tencent.tavcam.uibusiness.common.dialog.ProgressDialogData;
import com.tencent.tavcam.uibusiness.common.dialog.ProgressDialogViewModel;
import com.tencent.tavcam.uibusiness.common.download.manager.LightSdkBaseFileLoadManager;
import com.tencent.tavcam.uibusiness.common.download.manager.LightSdkModelLoadManager;
import com.tencent.tavcam.uibusiness.common.download.protocal.DownloadListener;
import com.tencent.tavcam.uibusiness.common.utils.NetworkUtils;
import com.tencent.tavcam.uibusiness.common.utils.ToastUtils;

/**
 * 加载轻编的资源so、model
 */
public class LightSDKDownloadHelper {

    private static final String TAG = "LightSDKDownloadHelper";

    private static final int STATE_NONE = 0; // 未下载
    private static final int STATE_DOWNLOADING = 1; // 下载中
    private static final int STATE_DOWNLOAD_SUCCESS = 2; // 下载成功
    private static final int STATE_DOWNLOAD_FAILED = 3; // 下载失败
    private static final int STATE_COPY_FILE_START = 4;
    private static final int STATE_COPY_FILE_SUCCESS = 5;
    private static final int STATE_COPY_FILE_FAILED = 6;

    private Callback callback;
    private ProgressDialogViewModel progressViewModel;
    /**
     * Written from IO threads and UI callbacks and read by loadRes and isLoadSuccess, hence
     * volatile.
     */
    private volatile int downloadState = STATE_NONE;

    private void checkDownloadRes(@NonNull LifecycleOwner lifecycleOwner) {
        if (LightSdkBaseFileLoadManager.getInstance().needDownloadBaseFile()) {
            downloadFile(lifecycleOwner);
        } else {
            Logger.i(TAG, "not need download");
            // When the base file is already present, the download is skipped and the flow goes
            // straight to the model check and copy, the same path a successful install takes.
            downloadState = STATE_DOWNLOAD_SUCCESS;
            LightSdkModelLoadManager.getInstance().checkAllLightSdkModel(lifecycleOwner);
            copyBeautyData();
        }
    }

    /**
     * When the flag already exists, BeautyResCopyUtils calls onCopySuccess on the calling thread.
     * Here that can be an IO thread, so onLoadSuccess may arrive off the main thread.
     */
    private void copyBeautyData() {
        BeautyResCopyUtils.copyBeautyFile(new BeautyResCopyUtils.Callback() {
            @Override
            public void onCopyStart() {
                Logger.v(TAG, "start copy beauty file");
                // Progress 100 keeps the dialog full while only the tip text changes to the copy
                // message.
                postResLoadingData(100, getCopyBeautyFileTips());
                downloadState = STATE_COPY_FILE_START;
            }

            @Override
            public void onCopySuccess() {
                LightSDKDownloadHelper.this.onCopySuccess();
            }

            @Override
            public void onCopyFailed() {
                Logger.e(TAG, "copy beauty file failed");
                postResLoadingData(-1, "");
                downloadState = STATE_COPY_FILE_FAILED;
                notifyFailed();
            }
        });
    }

    private void downloadFile(@NonNull LifecycleOwner lifecycleOwner) {
        if (!NetworkUtils.isNetworkConnected(App.getContext())) {
            ToastUtils.show(App.getContext(), R.string.tavcam_network_error);
            Logger.i(TAG, "net not connect");
            postResLoadingData(-1, "");
            // Resetting to NONE lets the next loadRes start over; this path does not call the
            // Callback.
            downloadState = STATE_NONE;
            return;
        }
        postResLoadingData(0, getLoadingTips());
        LightSdkBaseFileLoadManager.getInstance().downLoadBaseFile(lifecycleOwner, new DownloadListener() {
            @Override
            public void onDownloadProgress(String url, long progress, float percentage) {
                // The float percentage is truncated, so 42.9 shows as 42.
                postResLoadingData((int)percentage, getLoadingTips());
            }

            @Override
            public void onDownloadSucceed(String url, String savePath) {
                Logger.i(TAG, "onDownloadSuccess url = " + url + " savePath = " + savePath);
                // Installing the native library runs on an IO thread, and only a successful
                // install advances to the model check and beauty copy.
                ThreadManager.execIo(() -> {
                    if (LightSdkBaseFileLoadManager.getInstance().installLightSdkSo()) {
                        downloadState = STATE_DOWNLOAD_SUCCESS;
                        Logger.i(TAG, "onLoadSo success, url = " + url);
                        LightSdkModelLoadManager.getInstance().checkAllLightSdkModel(lifecycleOwner);
                        copyBeautyData();
                    } else {
                        Logger.i(TAG, "onLoadSo failed, url = " + url);
                        downloadState = STATE_DOWNLOAD_FAILED;
                        postResLoadingData(-1, "");
                        notifyFailed();
                    }
                });
            }

            @Override
            public void onDownloadFailed(String url) {
                Logger.i(TAG, "onDownloadFail url = " + url);
                downloadState = STATE_DOWNLOAD_FAILED;
                postResLoadingData(-1, "");
                notifyFailed();
            }
        });
    }

    private String getCopyBeautyFileTips() {
        return App.getContext().getResources().getString(R.string.tavcam_light_beauty_file_copying);
    }

    private String getLoadingTips() {
        return App.getContext().getResources().getString(R.string.tavcam_light_res_loading);
    }

    private void notifyFailed() {
        if (callback != null) {
            callback.onLoadFailed();
        }
    }

    private void notifySuccess() {
        if (callback != null) {
            callback.onLoadSuccess();
        }
    }

    private void onCopySuccess() {
        Logger.v(TAG, "copy beauty file success");
        postResLoadingData(-1, "");
        downloadState = STATE_COPY_FILE_SUCCESS;
        notifySuccess();
    }

    private void postResLoadingData(int progress, String tips) {
        // Progress -1 means hide: it posts null instead of a ProgressDialogData. With no view
        // model set, nothing is posted at all.
        if (progress == -1 && progressViewModel != null) {
            progressViewModel.getDialogData().postValue(null);
            return;
        }
        ProgressDialogData data = new ProgressDialogData();
        data.progress = progress;
        data.tips = tips;
        if (progressViewModel != null) {
            progressViewModel.getDialogData().postValue(data);
        }
    }

    /**
     * Only the final copy success counts; a finished download alone is not enough.
     */
    public boolean isLoadSuccess() {
        return downloadState == STATE_COPY_FILE_SUCCESS;
    }

    public void loadRes(@NonNull LifecycleOwner lifecycleOwner) {
        Logger.i(TAG, "loadRes,  mDownloadState = " + downloadState);
        if (isLoadSuccess()) {
            return;
        }
        // A failed copy is retried on its own, since download and install already succeeded.
        if (downloadState == STATE_COPY_FILE_FAILED) {
            copyBeautyData();
            return;
        }
        // Only NONE and DOWNLOAD_FAILED start a new run. DOWNLOADING, DOWNLOAD_SUCCESS and
        // COPY_FILE_START fall through, so a repeated call while work is in flight does nothing.
        if (downloadState == STATE_DOWNLOAD_FAILED || downloadState == STATE_NONE) {
            // The state is set before the task is queued, so a second call arriving meanwhile sees
            // DOWNLOADING and is ignored.
            downloadState = STATE_DOWNLOADING;
            ThreadManager.execIo(() -> checkDownloadRes(lifecycleOwner));
        }
    }

    public void onActivityDestroy() {
        // Only the dialog data is cleared; downloadState and callback stay as they are.
        postResLoadingData(-1, "");
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setProgressViewModel(@Nullable ProgressDialogViewModel progressViewModel) {
        this.progressViewModel = progressViewModel;
    }

    public interface Callback {

        void onLoadFailed();

        void onLoadSuccess();
    }
}
