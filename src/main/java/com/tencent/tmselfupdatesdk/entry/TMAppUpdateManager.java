/*
 * Drives app updates for the host app and other packages: a check through ApkUpdateManager returns
 * its results to mCheckUpdateListener, which either notifies listeners or, when needDownload is
 * set, starts downloads. Each download runs on a reflectively loaded download client under the
 * fixed key "selfUpdateSDK_client_sdkupdate", and its callbacks find the matching TMAppUpdateInfo
 * in mUpdateInfoMap by download URL. Full packages are installed directly, while patches are
 * merged by ApkUpdateManager.patchNewApkTMA, and the result arrives in mApkPatchListener, which
 * installs the merged APK. Listeners are held weakly and receive events through the self-update
 * interface when the package is the host's, or through the app-update interface otherwise. init
 * must run before the other public calls, because mContext and mHostPackageName are read without
 * null checks.
 */
package com.tencent.tmselfupdatesdk.entry;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.tmassistantbase.aidl.TMAssistantDownloadTaskInfo;
import com.tencent.tmassistantbase.module.entry.internal.ISDKDownloadInternalInterface;
import com.tencent.tmassistantbase.st.beacon.BeaconReportManager;
import com.tencent.tmassistantbase.util.ApkUtils;
import com.tencent.tmassistantbase.util.GlobalUtil;
import com.tencent.tmassistantbase.util.HandlerUtils;
import com.tencent.tmassistantbase.util.XLog;
import com.tencent.tmdownloader.sdkdownload.downloadclient.TMAssistantDownloadConst;
import com.tencent.tmselfupdatesdk.IDownloadStateListener;
import com.tencent.tmselfupdatesdk.ITMAppUpdateListener;
import com.tencent.tmselfupdatesdk.ITMSelfUpdateListener;
import com.tencent.tmselfupdatesdk.model.ApkUpdateDetail;
import com.tencent.tmselfupdatesdk.model.TMAppUpdateInfo;
import com.tencent.tmselfupdatesdk.model.TMSelfUpdateUpdateInfo;
import com.tencent.tmselfupdatesdk.module.apkupdate.ApkUpdateManager;
import com.tencent.tmselfupdatesdk.module.apkupdate.CheckUpdateListener;
import com.tencent.tmselfupdatesdk.util.ApkExternalInfoTool;
import com.tencent.tmselfupdatesdk.util.BeaconReport;
import com.tencent.tmselfupdatesdk.util.Reflect;
import com.tencent.tmselfupdatesdk.util.ReflectException;
import com.tencent.yybsdk.apkpatch.ApkPatchListener;
import com.tencent.yybsdk.apkpatch.ApkPatchManager;
import com.tencent.yybsdk.apkpatch.ApkPatchTask;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Process-wide singleton reached through get(); all of its state is instance fields that init and
 * the start or check calls mutate.
 */
public class TMAppUpdateManager {

    private static final String TAG = "AppUpdate";
    /**
     * Created lazily by get() and never replaced afterwards.
     */
    private static TMAppUpdateManager sInstance;
    /**
     * Maps a download URL to its update info. It is filled in updateApk before the download
     * starts, read by URL in the download callbacks and by the patch task's ticket in
     * mApkPatchListener; the shown code never removes entries.
     */
    HashMap<String, TMAppUpdateInfo> mUpdateInfoMap = new HashMap<String, TMAppUpdateInfo>();
    /**
     * Set by init and placed in every download bundle built by updateApk.
     */
    String mHostChannelId;
    /**
     * The running app's own package name, taken from the context in init; comparing against it
     * decides whether an event goes to the self-update listener interface.
     */
    String mHostPackageName;
    /**
     * Set by init and put into each download bundle under PARAM_VIA.
     */
    String mScene;
    /**
     * True only after startAppUpdateByPkg and reset by checkAppUpdate; onCheckUpdateSucceed reads
     * it to choose between starting downloads and only notifying listeners.
     */
    boolean needDownload = false;
    /**
     * Stored by init; used to parse archive APKs, read installed package info and launch installs.
     */
    private Context mContext;
    /**
     * Filled lazily by getClient through reflection and stays null if the download module cannot
     * be loaded.
     */
    private ISDKDownloadInternalInterface sdkDownloadInstance;
    /**
     * Set by checkAppUpdate, startAppUpdate and startAppUpdateByPkg, and read only by
     * notifyCheckUpdateFailed.
     */
    private boolean isSelfUpdate = true;
    /**
     * Registered with the download client on every getClient call, so it receives progress and
     * state for every task under the client key, full APKs and patches alike.
     */
    private IDownloadStateListener mDownloadPatchCallback =
            new IDownloadStateListener() {

                @Override
                public void onDownloadProgressChanged(String url, long receiveDataLen,
                        long totalDataLen) {
                    XLog.i(TAG, "enter");
                    XLog.i(TAG,
                            "client: ; url: " + url + "; receiveDataLen: "
                                    + receiveDataLen
                                    + "; totalDataLen: " + totalDataLen);
                    // Progress for a URL that updateApk never recorded finds no entry and is
                    // dropped without notifying anyone.
                    TMAppUpdateInfo updateInfo = mUpdateInfoMap.get(url);
                    if (updateInfo != null) {
                        notifyDownloadProgressChanged(updateInfo.packageName, receiveDataLen,
                                totalDataLen);
                    }
                    XLog.i(TAG, "exit");
                }

                @Override
                public void onDownloadSDKServiceInvalid() {
                    XLog.i(TAG, "onDownloadSDKServiceInvalid..");
                }

                @Override
                public void onDownloadStateChanged(final String url, final int state,
                        int errorCode, String msg) {
                    XLog.i(TAG, "onDownloadStateChanged >> ,state:" + state + ",url:" + url
                            + ", errorCode:"
                            + errorCode);
                    // packageName stays "" if the client is null (the call throws inside the try
                    // and is caught) or the task state is null, so listeners then receive an empty
                    // package name.
                    TMAssistantDownloadTaskInfo downloadTaskState = null;
                    String packageName = "";
                    try {
                        downloadTaskState = getClient().getDownloadTaskStateInternal(
                                "selfUpdateSDK_client_sdkupdate", url);
                        if (downloadTaskState != null) {
                            packageName = downloadTaskState.packageName;
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // State 2 goes to listeners as state 101, with a message marking the task as
                    // downloading.
                    if (state == 2) {
                        notifyUpdateStateChanged(packageName,
                                101, 0,
                                "SelfUpdate DownloadSDKTaskState_DOWNLOADING!");
                    } else if (state == 4) {
                        BeaconReport.report("doAppUpdateDownloadSuccess", true,
                                new String[]{packageName});
                        // Effectively final copies, so the posted Runnable can capture them.
                        final TMAssistantDownloadTaskInfo finalTaskState = downloadTaskState;
                        final String finalPackageName = packageName;
                        // 在默认 Handler 上处理下载完成的文件
                        HandlerUtils.getDefaulHandler().post(new Runnable() {

                                @Override
                                public void run() {
                                    try {
                                        // The client is fetched again when the Runnable runs; if
                                        // it has become unavailable, the update fails with -18.
                                        if (getClient() == null) {
                                            notifyUpdateStateChanged(finalPackageName,
                                                    102,
                                                    -18,
                                                    "SelfUpdate failure, TMAssistantDownloadSDKClient_IS_NULL!");
                                            return;
                                        }

                                        if (finalTaskState != null) {
                                            String patchPath =
                                                    finalTaskState.mSavePath;
                                            XLog.i(TAG, "mClientSDKListener,url:" + url
                                                    + "; state:"
                                                    + state + "; patchPath:"
                                                    + (patchPath != null ? patchPath : "null"));
                                            // The info comes from mUpdateInfoMap by URL;
                                            // doOnUpdateDownloadSuccess handles a missing entry by
                                            // logging and returning without notifying.
                                            if (!TextUtils.isEmpty(patchPath)) {
                                                doOnUpdateDownloadSuccess(
                                                        mUpdateInfoMap.get(
                                                                url),
                                                        patchPath);
                                            } else {
                                                notifyUpdateStateChanged(finalPackageName,
                                                        102,
                                                        -19,
                                                        "SelfUpdate failure,onDownloadStateChanged SelfUpdateSDKErrorCode_getSavePath_IS_NULL!");
                                            }
                                        } else {
                                            notifyUpdateStateChanged(finalPackageName,
                                                    102,
                                                    -19,
                                                    "SelfUpdate failure,onDownloadStateChanged SelfUpdateSDKErrorCode_GetDownloadTaskState_IS_NULL!");
                                        }
                                    } catch (Exception e) {
                                        notifyUpdateStateChanged(finalPackageName,
                                                102,
                                                -20,
                                                "mClientSDKListener," + e.getMessage());
                                        XLog.e(TAG, "exception:", e);
                                        e.printStackTrace();
                                    }
                                }
                            });
                    } else if (state == 5) {
                        BeaconReport.report("doNormalDownloadEndFailed", false,
                                new String[]{packageName,
                                        errorCode + "", msg});
                        if (errorCode == 712) {// 文件大小校验失败
                            notifyUpdateStateChanged(packageName,
                                    102,
                                    -22,
                                    "mClientSDKListener,onDownloadStateChanged,DownloadSDKTaskState_FILESIZE_CHECK_ERROR!");
                        } else {
                            notifyUpdateStateChanged(packageName,
                                    102,
                                    -17,
                                    "mClientSDKListener,onDownloadStateChanged,DownloadSDKTaskState_FAILED!");
                        }
                    }
                    XLog.i(TAG, "exit");
                }

            };
    /**
     * Registered with ApkUpdateManager in init; it receives the result of every checkUpdate call,
     * whether it came from checkAppUpdate or startAppUpdateByPkg.
     */
    private CheckUpdateListener mCheckUpdateListener = new CheckUpdateListener() {

        @Override
        public void onCheckUpdateFailed(String packPathsStr) {
            // packPathsStr is passed unchanged both to app listeners and to the beacon report.
            notifyCheckUpdateFailed(packPathsStr);
            BeaconReport.report("checkAppUpdateFailed", true, new String[]{packPathsStr});
        }

        @Override
        public void onCheckUpdateSucceed(ArrayList<ApkUpdateDetail> updateList) {
            XLog.i(TAG, "TMAppUpdateManager >> onCheckUpdateSucceed. needDownload=" + needDownload);
            // Each ApkUpdateDetail is converted in order, so an empty updateList produces an empty
            // infoList. Passed to startAppUpdate, that list stops at its empty-input check; passed
            // to notifyCheckUpdateSucess, it still reaches app-update listeners.
            ArrayList<TMAppUpdateInfo> infoList = new ArrayList<TMAppUpdateInfo>();
            for (ApkUpdateDetail updateDetail : updateList) {
                infoList.add(updateDetail.toUpdateInfo());
            }
            // needDownload set by startAppUpdateByPkg makes a successful check go straight into
            // downloading instead of only informing listeners.
            if (needDownload) {
                startAppUpdate(infoList);
            } else {
                notifyCheckUpdateSucess(infoList);
            }
            BeaconReport.report("checkAppUpdateSucess", true, new String[]{infoList.size() + ""});
        }
    };
    /**
     * Registered with ApkPatchManager by startAppUpdate and startAppUpdateByPkg; it turns merge
     * results into an install and listener events, and ignores progress.
     */
    private ApkPatchListener mApkPatchListener = new ApkPatchListener() {

        @Override
        public void onApkPatchProcess(ApkPatchTask task, int current, int total) {
        }

        @Override
        public void onApkPatchState(ApkPatchTask task, int state, int errorCode, String errorMsg) {
            // The task's ticket is used as the key into mUpdateInfoMap; with no match the method
            // only logs and returns.
            TMAppUpdateInfo info = mUpdateInfoMap.get(task.ticket);
            String algorithm = "-1";
            if (info != null) {
                algorithm = String.valueOf(info.patchAlgorithm);
            }

            XLog.i(TAG, "onApkPatchState; task=" + task
                    + "; state=" + state
                    + "; errorCode=" + errorCode
                    + "; errorMsg=" + errorMsg);
            if (info == null) {
                return;
            }

            // Only state 7 (merge succeeded) and state 8 (merge failed) are handled; every other
            // state is ignored.
            switch (state) {
                // useTime is measured from the single mNewPatchTaskBeginTime field. For example, a
                // start at 1000 ms and completion at 4500 ms reports 3500. The merged APK at
                // task.newApkPath is installed before listeners get state 100 with code 7.
                case 7:
                    //合包成功
                    long useTime = System.currentTimeMillis() - mNewPatchTaskBeginTime;
                    BeaconReport.report("doAppUpdateMergeSuccess", true,
                            new String[]{info.packageName, algorithm, useTime + ""});
                    installApp(info.packageName, task.newApkPath);
                    notifyUpdateStateChanged(info.packageName,
                            100,
                            7,
                            "SelfUpdate success,New pkg gen success!");
                    XLog.i(TAG,
                            "<onApkPatchState> gen succ,call onAppStateChanged, state = ApkPatchConstant.STATE_SUCCEED");
                    break;
                // A failed merge reports the algorithm, error code and message to beacon, and
                // listeners get state 102 with code 8.
                case 8:
                    //合包失败
                    BeaconReport.report("doAppUpdateMergeFailed", false, new String[]{info.packageName,
                            algorithm, errorCode + "", errorMsg});
                    notifyUpdateStateChanged(info.packageName,
                            102,
                            8,
                            "SelfUpdate failure,genNewApk failure!");
                    XLog.i(TAG,
                            "<onApkPatchState> gen faile,call onAppStateChanged, state = ApkPatchConstant.STATE_FAILED");
                    break;
            }
        }
    };
    /**
     * The garbage collector enqueues each cleared listener WeakReference here, and
     * registerListener drains the queue to drop dead entries.
     */
    private ReferenceQueue<Object> mListenerQueue = new ReferenceQueue<Object>();
    /**
     * Weakly held listeners, so registering does not keep a caller alive. The list object is also
     * the monitor that every notify, register and unregister call synchronises on, and it is never
     * reassigned.
     */
    private volatile ArrayList<WeakReference<Object>> mWeakListenerArrayList =
            new ArrayList<WeakReference<Object>>();
    /**
     * Set just before each merge starts in patchGenInstallNew; read when a merge succeeds to
     * compute the elapsed time.
     */
    long mNewPatchTaskBeginTime;

    /**
     * Private, so instances come only from get().
     */
    private TMAppUpdateManager() {

    }

    /**
     * Double-checked creation: the unlocked check skips the lock once an instance exists, and the
     * check inside the lock stops two racing threads from both constructing one.
     */
    public static TMAppUpdateManager get() {
        if (sInstance == null) {
            synchronized (TMAppUpdateManager.class) {
                if (sInstance == null) {
                    sInstance = new TMAppUpdateManager();
                }
            }
        }

        return sInstance;
    }

    /**
     * Maps one app update info onto the self-update shape, with a leading 0;
     * notifyCheckUpdateFailed builds its own instance with a leading 1 and empty fields.
     */
    private TMSelfUpdateUpdateInfo convertToSelfUpdateInfo(TMAppUpdateInfo info) {
        return new TMSelfUpdateUpdateInfo(0,
                info.updateMethod,
                info.newApkSize, info.patchSize, info.newFeature, info.updateDownloadUrl,
                info.overwriteChannelid, info.versionname, info.versioncode);

    }

    /**
     * 下载完成后按更新方式处理：补丁包合成新包，完整包直接安装
     */
    final void doOnUpdateDownloadSuccess(TMAppUpdateInfo updateInfo, String savePath) {
        // A null here means the finished URL had no entry in mUpdateInfoMap, and no listener is
        // notified.
        if (updateInfo == null) {
            XLog.e(TAG, "doOnUpdateDownloadSuccess.. updateInfo is null!!!");
            return;
        }
        String packageName = updateInfo.packageName;
        int updateMethod = updateInfo.updateMethod;
        // updateMethod decides the handling: 2 merges the downloaded patch, 1 installs the file as
        // a full APK, 0 reports "no update" with state 100 and code -15, and any other value fails
        // with -20.
        if (updateMethod == 2) {
            patchGenInstallNew(updateInfo, savePath);
        } else if (updateMethod == 1) {
            XLog.i(TAG, "onDownloadStateChanged download finished overwriteChannelid = "
                    + updateInfo.overwriteChannelid);
            // When overwriteChannelid is 1, the installed APK's data is written into the new file
            // before installApp, so the installer sees the modified file.
            if (updateInfo.overwriteChannelid == 1) {
                writeChannelIdAfterUpdate(packageName, savePath);
            }
            installApp(packageName, savePath);
            notifyUpdateStateChanged(updateInfo.packageName,
                    100,
                    0,
                    "SelfUpdate success !");
        } else if (updateMethod == 0) {
            notifyUpdateStateChanged(packageName,
                    100,
                    -15,
                    "SelfUpdate success, NO Update!");
        } else {
            notifyUpdateStateChanged(packageName,
                    102,
                    -20,
                    "onDownloadStateChanged,onDownloadStateChanged,unknown exception!");
        }
    }

    /**
     * 下载下来的包是完整包处理
     */
    final void downloadCompleteApk(Bundle bundle, final TMAppUpdateInfo updateInfo)
            throws InterruptedException {
        if (getClient() != null) {
            bundle.putString(TMAssistantDownloadConst.PARAM_TASK_PACKNAME,
                    updateInfo.packageName);
            bundle.putByte(TMAssistantDownloadConst.PARAM_DOWNLOADTYPE,
                    (byte) 1);
            bundle.putLong("file_size", updateInfo.newApkSize);
            // Each getClient() call here re-runs initDownloaderInternal and re-registers the state
            // listener before delegating.
            int retCode = getClient()
                    .startDownloadTaskInternal("selfUpdateSDK_client_sdkupdate",
                            updateInfo.updateDownloadUrl,
                            2, "application/vnd.android.package-archive",
                            null, null,
                            bundle);
            XLog.i(TAG, "newapk start download Result :" + retCode);

            BeaconReport.report("doUpdateDownloadStart", true,
                    new String[]{updateInfo.packageName, "full", retCode + ""});
            // As the patch path notes, 4 means the file is already downloaded, so the install
            // happens immediately; for any other code, completion arrives later through
            // mDownloadPatchCallback.
            if (4 == retCode) {
                TMAssistantDownloadTaskInfo taskState =
                        getClient().getDownloadTaskStateInternal(
                                "selfUpdateSDK_client_sdkupdate",
                                updateInfo.updateDownloadUrl);
                if (taskState != null) {
                    String apkPath = taskState.mSavePath;
                    XLog.i(TAG, "newapk has yet exists：url:" + updateInfo.updateDownloadUrl
                            + "; apkPath:"
                            + apkPath);
                    if (!TextUtils.isEmpty(apkPath)) {
                        XLog.i(TAG, "downloadUpdateApk overwriteChannelid = "
                                + updateInfo.overwriteChannelid);

                        // Same rule as doOnUpdateDownloadSuccess: the channel data is copied only
                        // when overwriteChannelid is 1, and always before installing.
                        if (updateInfo.overwriteChannelid == 1) {
                            writeChannelIdAfterUpdate(
                                    updateInfo.packageName,
                                    apkPath);
                        }
                        installApp(updateInfo.packageName, apkPath);
                        notifyUpdateStateChanged(updateInfo.packageName,
                                100,
                                0,
                                "SelfUpdate success !");
                    } else {
                        notifyUpdateStateChanged(updateInfo.packageName,
                                102,
                                -19,
                                "SelfUpdate failure, SelfUpdateSDKErrorCode_getSavePath_IS_NULL!");
                    }
                } else {
                    notifyUpdateStateChanged(updateInfo.packageName,
                            102,
                            -19,
                            "SelfUpdate failure, SelfUpdateSDKErrorCode_GetDownloadTaskState_IS_NULL!");
                }
            }
        } else {
            BeaconReport.report("doNormalDownloadStartFailed", false,
                    new String[]{updateInfo.packageName,
                            "full", "client null"});
            notifyUpdateStateChanged(updateInfo.packageName,
                    102,
                    -18,
                    "SelfUpdate failure, TMAssistantDownloadSDKClient_IS_NULL!");
        }
    }

    /**
     * 下载下来的包是补丁包处理
     */
    final void downloadPatchApk(Bundle bundle, final TMAppUpdateInfo updateInfo)
            throws InterruptedException {
        XLog.i(TAG, "downloadPatchApk enter");
        if (getClient() != null) {
            bundle.putString(TMAssistantDownloadConst.PARAM_TASK_PACKNAME,
                    updateInfo.packageName);
            bundle.putByte(TMAssistantDownloadConst.PARAM_DOWNLOADTYPE,
                    (byte) 3);
            bundle.putLong("file_size", updateInfo.patchSize);
            int retCode = getClient()
                    .startDownloadTaskInternal("selfUpdateSDK_client_sdkupdate",
                            updateInfo.updateDownloadUrl,
                            2,
                            "application/tm.android.apkdiff",
                            null, null, bundle);
            XLog.i(TAG, "apkPatch start download Result :" + retCode);
            BeaconReport.report("doUpdateDownloadStart", true,
                    new String[]{updateInfo.packageName, "patch", retCode + ""});
            //如果已经下载下来了
            if (4 == retCode) {
                TMAssistantDownloadTaskInfo taskState =
                        getClient().getDownloadTaskStateInternal(
                                "selfUpdateSDK_client_sdkupdate",
                                updateInfo.updateDownloadUrl);
                if (taskState != null) {
                    String patchPath = taskState.mSavePath;
                    XLog.i(TAG, "apkPatch has yet exists：url:" + updateInfo.updateDownloadUrl
                            + ";  patchPath:" + patchPath);
                    patchGenInstallNew(updateInfo, patchPath);
                }
            }
        } else {
            XLog.e(TAG, "downloadPatchApk enter but getClient return null!");
            BeaconReport.report("doNormalDownloadStartFailed", false,
                    new String[]{updateInfo.packageName,
                            "patch", "client null"});
            notifyUpdateStateChanged(updateInfo.packageName,
                    102,
                    -18,
                    "SelfUpdate failure, TMAssistantDownloadSDKClient_IS_NULL!");
        }
    }

    /**
     * Loads the download module by reflection on first use and caches it; if the class is missing
     * it logs an error and returns null, which callers treat as failure code -18. Every call with
     * a loaded client initialises it with the global context and registers mDownloadPatchCallback
     * again under the client key.
     */
    final ISDKDownloadInternalInterface getClient() {
        XLog.i(TAG, "enter");
        if (sdkDownloadInstance == null) {
            try {
                sdkDownloadInstance = (ISDKDownloadInternalInterface) Reflect
                        .on("com.tencent.tmdownloader.sdkdownload.TMSDKDownload").call("get").get();
            } catch (ReflectException e) {
                Log.e("TMAssistantSDK", "使用应用宝下载模块未加载，请使用包含此模块的SDK！CommonUpdateManager init..");
            }
        }

        if (sdkDownloadInstance != null) {
            sdkDownloadInstance.initDownloaderInternal(
                    GlobalUtil.getInstance().getContext(),
                    "selfUpdateSDK_client_sdkupdate");
            sdkDownloadInstance
                    .registerDownloadStateListenerInternal("selfUpdateSDK_client_sdkupdate",
                            mDownloadPatchCallback);
        }

        XLog.i(TAG, "get selfUpdateSDK_client_sdkupdate");
        XLog.i(TAG, "exit");
        return sdkDownloadInstance;
    }

    /**
     * Installs only when the path is non-empty and the archive's parsed package name equals
     * packageName; otherwise it silently does nothing. packageName must be non-null, since equals
     * is called on it.
     */
    final void installApp(String packageName, String newEnterApkPath) {
        if (!TextUtils.isEmpty(newEnterApkPath)) {
            String newApkPackageName = ApkUtils.getApkPackageName(mContext,
                    newEnterApkPath);
            if (packageName.equals(newApkPackageName)) {
                BeaconReport.report("doAppUpdateInstallStart", true, new String[]{packageName});
                ApkUtils.installApk(mContext, newEnterApkPath);
            }
        }
    }

    /**
     * A self-update listener gets a placeholder info (leading 1, zero sizes, empty strings) only
     * while isSelfUpdate is true; otherwise a listener that implements ITMAppUpdateListener gets
     * the raw path string.
     */
    final void notifyCheckUpdateFailed(String packPathsStr) {
        synchronized (mWeakListenerArrayList) {

            if (mWeakListenerArrayList != null && mWeakListenerArrayList.size() > 0) {
                for (WeakReference<Object> iListener : mWeakListenerArrayList) {
                    Object listener = iListener.get();
                    if (listener == null) {
                        XLog.e(TAG, "notifyCheckUpdateSucess listener = null");
                        continue;
                    }
                    // A listener implementing both interfaces while isSelfUpdate is false falls
                    // through to the app-update callback.
                    if (listener instanceof ITMSelfUpdateListener && isSelfUpdate) {
                        TMSelfUpdateUpdateInfo selfUpdateInfo = new TMSelfUpdateUpdateInfo
                                (1,
                                        0,
                                        0L, 0L, "", "",
                                        (byte) 0, "", 0);
                        ((ITMSelfUpdateListener) listener)
                                .onUpdateInfoReceived(
                                        selfUpdateInfo);
                    } else if (listener instanceof ITMAppUpdateListener) {
                        ((ITMAppUpdateListener) listener).onCheckUpdateFailed(packPathsStr);
                    }
                }
            }
        }
    }

    /**
     * A null list notifies no one, while an empty list reaches app-update listeners only.
     */
    final void notifyCheckUpdateSucess(ArrayList<TMAppUpdateInfo> updateInfos) {
        XLog.i(TAG, "notifyCheckUpdateSucess.. ");
        if (updateInfos == null) {
            return;
        }

        synchronized (mWeakListenerArrayList) {

            if (mWeakListenerArrayList != null && mWeakListenerArrayList.size() > 0) {
                for (WeakReference<Object> iListener : mWeakListenerArrayList) {
                    Object listener = iListener.get();
                    if (listener == null) {
                        XLog.e(TAG, "notifyCheckUpdateSucess listener = null");
                        continue;
                    }
                    // The self-update listener sees only the first entry, converted, and only when
                    // that entry is the host package; every other case sends the whole list to
                    // app-update listeners.
                    if (!updateInfos.isEmpty()
                            && mHostPackageName.equals(updateInfos.get(0).packageName)
                            && listener instanceof ITMSelfUpdateListener) {
                        ((ITMSelfUpdateListener) listener)
                                .onUpdateInfoReceived(
                                        convertToSelfUpdateInfo(updateInfos.get(0)));
                    } else if (listener instanceof ITMAppUpdateListener) {
                        ((ITMAppUpdateListener) listener).onUpdateInfoReceived(updateInfos);
                    }
                }
            }
        }
    }

    /**
     * Progress is routed by package: the host package goes to self-update listeners without the
     * name, and anything else goes to app-update listeners with it. mHostPackageName must already
     * be set by init.
     */
    final void notifyDownloadProgressChanged(String packageName, long progress, long sum) {
        synchronized (mWeakListenerArrayList) {

            if (mWeakListenerArrayList != null && mWeakListenerArrayList.size() > 0) {
                for (WeakReference<Object> iListener : mWeakListenerArrayList) {
                    Object listener = iListener.get();
                    if (listener == null) {
                        XLog.e(TAG, "notifyCheckUpdateSucess listener = null");
                        continue;
                    }
                    if (mHostPackageName.equals(packageName) && listener instanceof
                            ITMSelfUpdateListener) {
                        ((ITMSelfUpdateListener) listener)
                                .onDownloadAppProgressChanged(progress,
                                        sum);
                    } else if (listener instanceof ITMAppUpdateListener) {
                        ((ITMAppUpdateListener) listener)
                                .onDownloadAppProgressChanged(packageName, progress, sum);
                    }
                }
            }
        }
    }

    /**
     * Same routing as progress. The state values used throughout are 100 with success messages,
     * 101 while downloading and 102 with failure messages, while errorCode carries the detail.
     */
    final void notifyUpdateStateChanged(String packageName, int state, int errorCode, String msg) {
        synchronized (mWeakListenerArrayList) {
            if (mWeakListenerArrayList != null && mWeakListenerArrayList.size() > 0) {
                for (WeakReference<Object> iListener : mWeakListenerArrayList) {
                    Object listener = iListener.get();
                    if (listener == null) {
                        XLog.e(TAG, "notifyCheckUpdateSucess listener = null");
                        continue;
                    }
                    if (mHostPackageName.equals(packageName) && listener instanceof
                            ITMSelfUpdateListener) {
                        ((ITMSelfUpdateListener) listener)
                                .onDownloadAppStateChanged(state, errorCode,
                                        msg);
                    } else if (listener instanceof ITMAppUpdateListener) {
                        ((ITMAppUpdateListener) listener)
                                .onDownloadAppStateChanged(packageName, state, errorCode, msg);
                    }
                }
            }
        }
    }

    /**
     * Merges a downloaded patch into a new APK, reusing an earlier merge result when one is valid;
     * the new merge runs asynchronously and finishes in mApkPatchListener.
     */
    private void patchGenInstallNew(TMAppUpdateInfo updateInfo, String patchPath) {
        XLog.i(TAG, "<patchGenInstallNew> enter ");
        // A null info or an empty patch path ends the method with no listener event.
        if (updateInfo == null || TextUtils.isEmpty(patchPath)) {
            return;
        }

        // Derived output path. For example, patchPath "/d/x.patch" and package "com.a" give
        // "/d/x.patch_com.a_new.apk", so each patch and package pair has a fixed target file.
        String newGenApkPath = patchPath + "_" + updateInfo.packageName + "_new.apk";
        File newGenApk = new File(newGenApkPath);
        // An existing file that parses as an APK is installed at once with state 100 and code -14;
        // one that does not parse is deleted so the merge can rewrite it.
        if (newGenApk.exists()) {
            PackageInfo packageInfo = mContext.getPackageManager()
                    .getPackageArchiveInfo(newGenApkPath, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                XLog.i(TAG, "new apk has yet exists：url:" + updateInfo.updateDownloadUrl
                        + ";  newPath:"
                        + newGenApkPath);
                installApp(updateInfo.packageName, newGenApkPath);
                notifyUpdateStateChanged(updateInfo.packageName,
                        100,
                        -14,
                        "SelfUpdate success,New Pakage is exists!");
                BeaconReport.report("doAppUpdateMergeSuccess", true,
                        new String[]{updateInfo.packageName,
                                String.valueOf(updateInfo.patchAlgorithm)});
                XLog.i(TAG, "exit");
                return;
            }
            newGenApk.delete();
        }

        BeaconReportManager.getInstance()
                .report("doAppUpdateMergeStart", true, new String[]{updateInfo.packageName,
                        String.valueOf(updateInfo.patchAlgorithm)});
        XLog.i(TAG, "<patchGenInstallNew> new apk dont exit or illegal, begin patch new apk ");
        // Recorded here so mApkPatchListener can report how long the merge took.
        mNewPatchTaskBeginTime = System.currentTimeMillis();

        ApkUpdateManager.getInstance()
                .patchNewApkTMA(updateInfo.packageName, patchPath,
                        newGenApkPath, updateInfo);
    }

    /**
     * Starts one update on the default handler: it records the info, builds the download bundle
     * and branches on updateMethod.
     */
    private void updateApk(final TMAppUpdateInfo updateInfo) {
        XLog.i(TAG, "updateApk enter..");
        HandlerUtils.getDefaulHandler().post(new Runnable() {

            @Override
            public void run() {
                try {
                    XLog.i(TAG,
                            "packagename=" + (updateInfo.packageName != null ? updateInfo.packageName
                                    : "")
                                    + "; versioncode=" + updateInfo.versioncode
                                    + "; updatemethod=" + updateInfo.updateMethod
                                    + "; url=" + (updateInfo.updateDownloadUrl != null
                                    ? updateInfo.updateDownloadUrl
                                    : "")
                                    + "; overwriteChannelid=" + updateInfo.overwriteChannelid);
                    // Recorded before the download starts so that callbacks keyed by this URL,
                    // including ones for an already-finished download, find the info.
                    mUpdateInfoMap.put(updateInfo.updateDownloadUrl, updateInfo);

                    Bundle bundle = new Bundle();
                    bundle.putString(TMAssistantDownloadConst.PARAM_TASK_PACKNAME,
                            mHostPackageName);
                    bundle.putString(TMAssistantDownloadConst.PARAM_CHANNELID,
                            mHostChannelId);
                    bundle.putString(TMAssistantDownloadConst.PARAM_VIA, mScene);
                    // retCode only summarises the branch for beacon: 1 patch, 2 full, 3 no update,
                    // 4 unknown method. The report is flagged unsuccessful only for 4.
                    int retCode = 2;
                    if (updateInfo.updateMethod == 2) {
                        //差分包处理
                        downloadPatchApk(bundle, updateInfo);
                        retCode = 1;
                    } else if (updateInfo.updateMethod == 1) {
                        //完整包处理
                        downloadCompleteApk(bundle, updateInfo);
                    } else if (updateInfo.updateMethod == 0) {
                        //不更新
                        notifyUpdateStateChanged(updateInfo.packageName,
                                100,
                                -15,
                                "SelfUpdate success, NO Update!");
                        retCode = 3;
                    } else {
                        //异常
                        notifyUpdateStateChanged(updateInfo.packageName,
                                102,
                                -20,
                                "SelfUpdate failure, UNKNOWN EXCEPTION!");
                        retCode = 4;
                    }

                    BeaconReport.report("doAppUpdateStart",
                            retCode != 4,
                            new String[]{retCode + ""});
                } catch (Throwable e) {
                    notifyUpdateStateChanged(updateInfo.packageName,
                            102,
                            -20,
                            "SelfUpdate failure, UNKNOWN EXCEPTION!");
                    XLog.e(TAG, "exception:", e);
                    e.printStackTrace();
                }
                XLog.i(TAG, "updateApk exit");
            }
        });

    }

    /**
     * Only asks for update info: needDownload is cleared, so a successful check notifies listeners
     * instead of downloading, and results arrive in mCheckUpdateListener.
     */
    public void checkAppUpdate(ArrayList<String> packageNames) {
        XLog.i(TAG, "checkAppUpdate..");
        needDownload = false;
        if (packageNames == null || packageNames.isEmpty()) {
            XLog.e(TAG, "checkAppUpdate error! 包名不能为空.");
            return;
        }
        // The host is treated as the target only when it is the sole package in the list; any
        // other list counts as an update of other apps.
        if (packageNames.size() == 1 && packageNames.get(0).equals(mHostPackageName)) {
            isSelfUpdate = true;
        } else {
            isSelfUpdate = false;
        }
        ApkUpdateManager.getInstance().checkUpdate(packageNames);
        BeaconReport.report("checkAppUpdateStart");
    }

    /**
     * Returns null if the client is missing, info is null or the query throws, because every
     * Throwable is caught.
     */
    public TMAssistantDownloadTaskInfo getAppUpdateState(TMAppUpdateInfo info) {
        TMAssistantDownloadTaskInfo downloadTaskInfo = null;
        try {
            downloadTaskInfo = getClient()
                    .getDownloadTaskStateInternal("selfUpdateSDK_client_sdkupdate",
                            info.updateDownloadUrl);
        } catch (Throwable e) {
            XLog.e(TAG, "getAppUpdateState exception!");
            e.printStackTrace();
        }
        return downloadTaskInfo;
    }

    /**
     * Must run first: it stores the context, host package, channel and scene, and registers
     * mCheckUpdateListener, which is added again on each call.
     */
    public void init(Context ctx, String channelNo, String via) {
        mContext = ctx;
        mHostPackageName = ctx.getPackageName();
        ApkUpdateManager.getInstance().init(mContext);
        ApkUpdateManager.getInstance().addCheckUpdateListener(mCheckUpdateListener);
        mHostChannelId = channelNo;
        mScene = via;
    }

    /**
     * Pauses are issued on a new thread named "pauseDownload", one URL at a time; a failure on one
     * item is logged and the loop moves on to the next.
     */
    public void pauseAppUpdate(final ArrayList<TMAppUpdateInfo> updateInfos) {
        XLog.i(TAG, "pauseAppUpdate start.. ");
        if (updateInfos == null || updateInfos.isEmpty()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (TMAppUpdateInfo info : updateInfos) {
                    try {
                        XLog.i(TAG, "pauseAppUpdate. packageName：" + info.packageName
                                + ". updateDownloadUrl：" + info.updateDownloadUrl);
                        getClient().pauseDownloadTaskInternal(
                                "selfUpdateSDK_client_sdkupdate",
                                info.updateDownloadUrl);
                    } catch (Throwable e) {
                        XLog.i(TAG, "pauseAppUpdate exception!!");
                        e.printStackTrace();
                    }
                }
            }
        }, "pauseDownload").start();
    }

    /**
     * Adds a listener once, by identity. The caller must keep its own strong reference, or the
     * collector may clear the entry and events stop.
     */
    public void registerListener(Object listener) {
        if (listener == null) {
            return;
        }
        synchronized (mWeakListenerArrayList) {
            // Drains references the collector has cleared. remove matches by reference identity,
            // so each queued WeakReference removes exactly its own list entry.
            for (; ; ) {
                Reference<? extends Object> ref = mListenerQueue.poll();
                if (ref == null) {
                    break;
                }

                mWeakListenerArrayList.remove(ref);
            }

            // A listener already present is not added twice, so it is not notified twice.
            for (final WeakReference<Object> weakRef : mWeakListenerArrayList) {
                if (weakRef.get() == listener) {
                    return;
                }
            }

            // Passing the queue makes the collector enqueue this reference once the listener
            // becomes unreachable, so a later registerListener call can drop the entry.
            WeakReference<Object> weakRef = new WeakReference<Object>(listener, mListenerQueue);

            mWeakListenerArrayList.add(weakRef);

        }
    }

    /**
     * Begins downloading the given updates; each info is posted to the handler separately and
     * progresses independently.
     */
    public void startAppUpdate(ArrayList<TMAppUpdateInfo> updateInfos) {
        XLog.i(TAG, "startAppUpdate enter..");
        if (updateInfos == null || updateInfos.size() == 0) {
            XLog.e(TAG, "更新应用接口传入的参数有误，更新信息为空，请检查！");
            return;
        }
        if (updateInfos.size() == 1 && updateInfos.get(0).packageName.equals(mHostPackageName)) {
            isSelfUpdate = true;
        } else {
            isSelfUpdate = false;
        }
        XLog.i(TAG, "isSelfUpdate=" + isSelfUpdate + ". updateInfos.size=" + updateInfos.size());
        // Registered on every call, so merge results reach mApkPatchListener whichever path
        // started the patch.
        ApkPatchManager.getInstance().registerApkPatchListener(mApkPatchListener);
        for (TMAppUpdateInfo updateInfo : updateInfos) {
            updateApk(updateInfo);
        }
        XLog.i(TAG, "startAppUpdate exit..");
    }

    /**
     * Check-then-download path: needDownload makes mCheckUpdateListener pass the check results to
     * startAppUpdate. packageNames must be non-null, because size() is called without a check.
     */
    public void startAppUpdateByPkg(ArrayList<String> packageNames) {
        XLog.i(TAG, "startAppUpdateByPkg enter..");
        needDownload = true;
        if (packageNames.size() == 1 && packageNames.get(0).equals(mHostPackageName)) {
            isSelfUpdate = true;
        } else {
            isSelfUpdate = false;
        }
        XLog.i(TAG,
                "isSelfUpdate=" + isSelfUpdate + ". packageNames.size=" + packageNames.size());
        ApkPatchManager.getInstance().registerApkPatchListener(mApkPatchListener);
        ApkUpdateManager.getInstance().checkUpdate(packageNames);
    }

    /**
     * Removes by identity; it returns right after removing, so the loop does not advance after the
     * list has been modified.
     */
    public void unRegisterListener(Object listener) {
        if (listener == null) {
            return;
        }
        synchronized (mWeakListenerArrayList) {
            for (final WeakReference<Object> weakRef : mWeakListenerArrayList) {
                if (weakRef.get() == listener) {
                    mWeakListenerArrayList.remove(weakRef);
                    return;
                }
            }
        }
    }

    /**
     * Drops every listener, including the self-update one; references still waiting in
     * mListenerQueue are removed later as no-ops.
     */
    public void unregisterAllListener() {
        synchronized (mWeakListenerArrayList) {
            if (mWeakListenerArrayList != null) {
                mWeakListenerArrayList.clear();
            }
        }
    }

    /**
     * Looks up the installed APK of packageName and passes its path and newApkPath to
     * ApkExternalInfoTool.writeOldCommentToNewFile. A missing package or any other exception is
     * logged, and callers go on to install either way.
     */
    public void writeChannelIdAfterUpdate(String packageName, String newApkPath) {
        XLog.i(TAG, "writeChannelIdPath: " + newApkPath);
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(packageName, 0);
            if (null != packageInfo) {
                String oldApk = packageInfo.applicationInfo.sourceDir;
                boolean ret = ApkExternalInfoTool.writeOldCommentToNewFile(oldApk, newApkPath);
                XLog.i(TAG,
                        "writeOldCommentToNewFile; result=" + ret + "; packageName=" + packageName
                                + "; oldApk=" + oldApk
                                + "; newGenApkPath=" + newApkPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e(TAG, "exception: ", e);
        }
        XLog.i(TAG, "exit");
    }

}
