/*
 * Runs the app-update check and the upload of local APK details on one background looper thread,
 * driven by messages. A GetApkInfo message carries the requested packages; their installed
 * version, system flag and cut-EOCD MD5 are read and posted as a CheckUpdate message, which starts
 * the HTTP check. If no package can be read, CheckUpdateFailed is posted instead.
 * CheckUpdateSucceed and CheckUpdateFailed fan out to the registered listeners. GetNeedUpdateApk
 * fills a pending map with per-entry digests and offsets, and UploadApkDetail sends one pending
 * package per request. Both paths share a digest cache keyed by package name plus APK modification
 * time.
 */
package com.tencent.tmselfupdatesdk.module.apkupdate;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.tmassistantbase.jce.ApkFileInfo;
import com.tencent.tmassistantbase.jce.AppInfoForUpdate;
import com.tencent.tmassistantbase.jce.AppUpdateInfo;
import com.tencent.tmassistantbase.jce.FileInfoV2;
import com.tencent.tmassistantbase.network.CheckAppUpdateHttpRequest;
import com.tencent.tmassistantbase.network.ProtocolHelper;
import com.tencent.tmassistantbase.network.UploadApkHttpRequest;
import com.tencent.tmassistantbase.st.beacon.BeaconReportManager;
import com.tencent.tmassistantbase.util.ApkUpdateGlobalUtil;
import com.tencent.tmassistantbase.util.TMLog;
import com.tencent.tmassistantbase.util.XLog;
import com.tencent.tmselfupdatesdk.model.ApkUpdateDetail;
import com.tencent.yybsdk.apkpatch.utils.ZipUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A singleton Handler bound to its own HandlerThread, so every handleMessage case and the work it
 * calls runs one at a time on that thread.
 */
public class ApkUpdateMessageHandler extends Handler {

    private static final String TAG = "TMSelfUpdate_ApkUpdateSDKMessageHandler";

    /**
     * Guarded by synchronizing on the list itself. Callbacks loop over a copy, so a listener may
     * add or remove listeners during a callback without a ConcurrentModificationException.
     */
    private final ArrayList<CheckUpdateListener> mCheckUpdateListenerList = new ArrayList<CheckUpdateListener>();

    public static final int CheckUpdateSucceed = 1; // 检查更新成功

    public static final int CheckUpdateFailed = 2; // 检查更新失败

    public static final int UploadApkDetailSucceed = 3;

    public static final int UploadApkDetailFailed = 4;

    /**
     * Request codes. msg.obj must hold the type its case casts to: a List<ApkUpdateParam> for
     * GetApkInfo, an ArrayList<AppInfoForUpdate> for CheckUpdate, an ArrayList<AppUpdateInfo> for
     * GetNeedUpdateApk, and null or an ArrayList<String> of package names for UploadApkDetail.
     */
    public static final int GetApkInfo = 5;

    public static final int CheckUpdate = 6;

    public static final int GetNeedUpdateApk = 7;

    public static final int UploadApkDetail = 8;

    /**
     * For example, package com.example.app whose APK has lastModified 1234 gets the key
     * com.example.app1234. Replacing the APK changes the time and so the key, and the old digest
     * is not reused.
     */
    private ConcurrentHashMap<String, String> pkgCutEocdMd5Map = new ConcurrentHashMap<String, String>(); // pkg + lastModified -> cutEocdMd5

    private static HandlerThread mHandlerThread;

    private static ApkUpdateMessageHandler mAsynTaskHandler = null;

    /**
     * Set when CheckUpdate is handled and read when CheckUpdateSucceed arrives, to log the
     * round-trip time.
     */
    public long checkUpdatestart;

    /**
     * Synchronized so that concurrent first callers share one thread and one handler. The thread
     * starts before its looper is passed to the constructor.
     */
    public static synchronized ApkUpdateMessageHandler getInstance() {
        if (mAsynTaskHandler == null) {
            mHandlerThread = new HandlerThread("apkupdate_asyctask");
            mHandlerThread.setPriority(Thread.MAX_PRIORITY);
            mHandlerThread.start();
            mAsynTaskHandler = new ApkUpdateMessageHandler(mHandlerThread.getLooper());
        }
        return mAsynTaskHandler;
    }

    private ApkUpdateMessageHandler(Looper looper) {
        super(looper);
    }

    /**
     * Clears only the digest cache; listeners, pending uploads and the thread stay as they are.
     */
    public void destroy() {
        if (pkgCutEocdMd5Map != null) {
            pkgCutEocdMd5Map.clear();
        }

    }

    /**
     * Duplicates are ignored through contains, which compares with equals.
     */
    public void addApkUpdateListener(CheckUpdateListener listener) {
        TMLog.i("TAG", "enter");
        synchronized (mCheckUpdateListenerList) {
            if (!mCheckUpdateListenerList.contains(listener)) {
                mCheckUpdateListenerList.add(listener);
            }
        }
        TMLog.i("TAG", "exit");
    }

    /**
     * Matches by identity (==) and removes every identical entry.
     */
    public void removeApkUpdateListener(CheckUpdateListener listener) {
        TMLog.i("TAG", "enter");
        if (listener == null) {
            TMLog.i("TAG", "listener == null");
            return;
        }

        synchronized (mCheckUpdateListenerList) {
            Iterator<CheckUpdateListener> listenerEntry = mCheckUpdateListenerList.iterator();
            while (listenerEntry.hasNext()) {
                CheckUpdateListener tmpListener = listenerEntry.next();
                if (tmpListener == listener) {
                    listenerEntry.remove();
                }
            }
        }
        TMLog.i("TAG", "exit");
    }

    /**
     * A snapshot taken under the lock, so listener callbacks run without holding it.
     */
    private ArrayList<CheckUpdateListener> copyListeners() {
        synchronized (mCheckUpdateListenerList) {
            return new ArrayList<CheckUpdateListener>(mCheckUpdateListenerList);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case CheckUpdateSucceed: {
                //检查到有更新
                TMLog.i(TAG, "message type:" + CheckUpdateSucceed);
                XLog.i(TAG, "CheckUpdateSucceed . cost time:" + (System.currentTimeMillis() - checkUpdatestart));
                // Listeners run on the handler thread; msg.obj must be an
                // ArrayList<ApkUpdateDetail>.
                for(CheckUpdateListener lis : copyListeners()){
                    lis.onCheckUpdateSucceed((ArrayList<ApkUpdateDetail>) msg.obj);
                }
            }
            break;
            case CheckUpdateFailed: {
                TMLog.i(TAG, "message type:" + CheckUpdateFailed);
                for(CheckUpdateListener lis : copyListeners()){
                    // Every failure reaches the listeners with the same fixed message, whatever
                    // the cause.
                    lis.onCheckUpdateFailed("UNKOWN");
                }
                break;
            }

            case GetNeedUpdateApk: {
                TMLog.i(TAG, "message type:" + GetNeedUpdateApk);
                ArrayList<AppUpdateInfo> updateApkInfos = (ArrayList<AppUpdateInfo>)msg.obj;
                int needUploadCount = getNeedUploadApk(updateApkInfos);
                // The follow-up UploadApkDetail is queued with a null obj only when the pending
                // map is non-empty. It runs after this message returns, on the same thread.
                if (needUploadCount > 0) {
                    Message message = ApkUpdateMessageHandler.getInstance().obtainMessage();
                    message.what = ApkUpdateMessageHandler.UploadApkDetail;
                    message.obj = null;
                    message.sendToTarget();
                    TMLog.i(TAG, "send Message ApkUpdateMessageHandler.UploadApkDetail");
                }
                break;
            }

            case UploadApkDetail: {
                TMLog.i(TAG, "message type:" + UploadApkDetail);
                ArrayList<String> uploadApkPkg = (ArrayList<String>)msg.obj;
                // A null obj starts uploading. A list names the packages whose upload finished;
                // they are removed and the next pending one is sent, so packages go one per
                // request until the map is empty.
                if (uploadApkPkg == null) {
                    uploadApkDetail();
                    break;
                }

                for (String pkg : uploadApkPkg) {
                    // getInstance() returns this same singleton, so this edits this handler's own
                    // pending map.
                    ApkUpdateMessageHandler.getInstance().mNeedUploadApk.remove(pkg);
                }
                if (!ApkUpdateMessageHandler.getInstance().mNeedUploadApk.isEmpty()) {
                    uploadApkDetail();
                }
                break;
            }

            case GetApkInfo: {
                TMLog.i(TAG, "message type:" + GetApkInfo);
                long start = System.currentTimeMillis();
                XLog.i(TAG, "get apk info start.. start time:" + start);
                // Runs synchronously on this thread, including any APK hashing, so later messages
                // wait until it finishes.
                getApkInfo((List<ApkUpdateParam>) msg.obj);
                XLog.i(TAG, "get apk info end. cost:" + (System.currentTimeMillis() - start));
                break;
            }

            case CheckUpdate: {
                TMLog.i(TAG, "message type:" + CheckUpdate);
                checkUpdatestart = System.currentTimeMillis();
                XLog.i(TAG, "CheckUpdate start.. start time:" + checkUpdatestart);
                ArrayList<AppInfoForUpdate> appInfos = (ArrayList<AppInfoForUpdate>) msg.obj;
                // Only starts the request through ProtocolHelper and returns at once.
                ProtocolHelper.getInstance().startNewTask(new CheckAppUpdateHttpRequest(appInfos));
                break;
            }
        }
    }

    /**
     * Pending uploads keyed by package name. HashMap order decides which package uploadApkDetail
     * sends first, so that order is unspecified.
     */
    private final HashMap<String, ApkFileInfo> mNeedUploadApk = new HashMap<String, ApkFileInfo>();

    /**
     * Returns the size of the whole pending map, not the number added by this call. Packages
     * already pending are skipped, so a repeated list does not hash their APKs again.
     */
    private synchronized int getNeedUploadApk(List<AppUpdateInfo> updateApkList) {

        if (updateApkList == null || updateApkList.size() <= 0)
            return 0;

        PackageManager pkgManager = ProtocolHelper.getInstance().getAppContext().getPackageManager();

        String pkg = "";
        for (AppUpdateInfo item : updateApkList) {
            pkg = item.packageName;
            if (mNeedUploadApk.containsKey(pkg)) {
                continue;
            }

            try {
                long start = System.currentTimeMillis();
                // A package that is not installed throws NameNotFoundException and is skipped.
                PackageInfo pkgInfo = pkgManager.getPackageInfo(pkg, 0);
                ApkFileInfo fileInfo = new ApkFileInfo();
                fileInfo.packageName = pkgInfo.packageName;
                fileInfo.apkId = item.apkId;
                fileInfo.fileCRC32 = new HashMap<String, String>();
                fileInfo.localVersionName = pkgInfo.versionName;
                fileInfo.localVersionCode = pkgInfo.versionCode;
                String localPath = pkgInfo.applicationInfo.sourceDir;
                TMLog.i(TAG, "<ApkUpdateMessageHandler#getNeedUploadApk> pkg=" + pkgInfo.packageName + ",localPath=" + localPath);
                // Reuses the cached cut-EOCD MD5 for an unchanged APK file, otherwise computes it
                // and caches it.
                String key = pkg + new File(localPath).lastModified();
                if (pkgCutEocdMd5Map.containsKey(key)) {
                    fileInfo.manifestMd5 = pkgCutEocdMd5Map.get(key);
                } else {
                    fileInfo.manifestMd5 = ZipUtils.getCutEocdMd5(localPath);
                    pkgCutEocdMd5Map.put(key, fileInfo.manifestMd5);
                }
                Map<String, FileInfoV2> tmpFilesInfo = new LinkedHashMap<String, FileInfoV2>();
                // The package is added only when both the digest map and the offset map are
                // non-empty and the same size; otherwise it is logged and left out.
                Map<String, String> fileMD5sOrCRCs = ZipUtils.calcFileMD5sOrCRCs(localPath);
                if(fileMD5sOrCRCs.size() <= 0) {
                    TMLog.e(TAG, "<ApkUpdateMessageHandler#getNeedUploadApk> fileMD5sOrCRCs.size() <= 0, pkg = " + pkgInfo.packageName);
                } else {
                    Map<String, Integer> fileOffsets = ZipUtils.getInnerFileOffsets(localPath);
                    if (fileOffsets.size() <= 0) {
                        TMLog.e(TAG, "<ApkUpdateMessageHandler#getNeedUploadApk> fileOffsets.size() <= 0, pkg = " + pkgInfo.packageName);
                    } else {
                        if (fileMD5sOrCRCs.size() != fileOffsets.size()) {
                            TMLog.e(TAG, "<ApkUpdateMessageHandler#getNeedUploadApk> fileMD5sOrCRCs.size() != fileOffsets.size(), pkg = " + pkgInfo.packageName);
                        } else {
                            // Pairs each entry's digest with its offset by entry name, in the
                            // digest map's iteration order, inside an insertion-ordered map.
                            for (String fileName : fileMD5sOrCRCs.keySet()) {
                                String curMd5 = fileMD5sOrCRCs.get(fileName);
                                int curOffset = fileOffsets.get(fileName);
                                tmpFilesInfo.put(fileName, new FileInfoV2(curMd5, curOffset));
                            }
                            fileInfo.fileInfos = tmpFilesInfo;
                            mNeedUploadApk.put(fileInfo.packageName, fileInfo);

                            long cost = System.currentTimeMillis() - start;
                            // Reports how long collecting this package's local info took, in
                            // milliseconds.
                            BeaconReportManager.getInstance().report("b_self_update_sdk_local_info_time_length",
                                    new String[]{String.valueOf(cost), fileInfo.packageName});
                            continue;
                        }
                    }

                }
            } catch (PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
                TMLog.e("TAG", "exception:", e1);
                continue;
            }
            // a package whose file info could not be collected is skipped
            continue;
        }
        return mNeedUploadApk.size();
    }

    /**
     * Sends only the first pending package. It stays in the map until an UploadApkDetail message
     * lists it as done.
     */
    private synchronized void uploadApkDetail() {
        TMLog.i("TAG", "enter");
        if (mNeedUploadApk.size() <= 0) {
            TMLog.i("TAG", "mNeedUploadApk.size() <= 0");
            return;
        }

        ArrayList<ApkFileInfo> uploadApkList = new ArrayList<ApkFileInfo>();
        ApkFileInfo uploadApk = mNeedUploadApk.get(mNeedUploadApk.keySet().iterator().next());
        uploadApkList.add(uploadApk);
        TMLog.i("TAG", "startNewTask: UploadApkHttpRequest");
        ProtocolHelper.getInstance().startNewTask(new UploadApkHttpRequest(uploadApkList));
        TMLog.i("TAG", "exit");
    }

    /**
     * Builds one AppInfoForUpdate per installed package with a non-empty name; empty names and
     * packages that are not installed are skipped.
     */
    public void getApkInfo(List<ApkUpdateParam> updateParamList) {
        TMLog.i(TAG, "enter");
        if(updateParamList == null){
            TMLog.i(TAG, "exit");
            return;
        }
        ArrayList<AppInfoForUpdate> checkappList = new ArrayList<AppInfoForUpdate>();
        PackageManager pkgManager = ProtocolHelper.getInstance().getAppContext()
                .getPackageManager();

        long start = System.currentTimeMillis();
        XLog.i(TAG, "get apk info. updateParamList.size()=" + updateParamList.size());

        for (ApkUpdateParam item : updateParamList) {
            String pkg = item.packageName;
            int actionFlag = item.actionFlag;
            int targetVersionCode = item.targetVersionCode;
            int targetGrayVersionCode = item.targetGrayVersionCode;
            if (TextUtils.isEmpty(pkg)) {
                continue;
            }
            try {
                PackageInfo pkgInfo = pkgManager.getPackageInfo(pkg, 0);
                if (pkgInfo == null)
                    continue;
                AppInfoForUpdate appInfo = new AppInfoForUpdate();
                appInfo.packageName = pkg;
                appInfo.versionCode = pkgInfo.versionCode;

                // FLAG_SYSTEM set in the application flags gives appType 2; any other package
                // gives 1.
                if ((pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                    appInfo.appType = 2;
                } else {
                    appInfo.appType = 1;
                }
                appInfo.versionName = pkgInfo.versionName;
                // Narrowed to a byte, so values outside -128..127 wrap; for example, 300 becomes
                // 44.
                appInfo.actionFlag = (byte) actionFlag;

                int apkGrayVersionCode = ApkUpdateGlobalUtil.getInstance().getGrayVersionCodeFromApk(pkg);

                appInfo.grayVersionCode = apkGrayVersionCode;
                appInfo.targetVersionCode = targetVersionCode;
                appInfo.targetGrayVersionCode = targetGrayVersionCode;

                // Any failure while computing the digest is swallowed. The app is still added,
                // with cutEocdMd5 left at its default.
                try {
                    String localPath = pkgInfo.applicationInfo.sourceDir;
                    long startTime = System.currentTimeMillis();
                    String key = pkg + new File(localPath).lastModified();
                    if (pkgCutEocdMd5Map.containsKey(key)){
                        appInfo.cutEocdMd5 = pkgCutEocdMd5Map.get(key);
                    } else {
                        appInfo.cutEocdMd5 = ZipUtils.getCutEocdMd5(localPath);
                        pkgCutEocdMd5Map.put(key, appInfo.cutEocdMd5);
                    }
                    long costTime  = System.currentTimeMillis() - startTime;
                    XLog.i(TAG, pkg + " -- getCutEocdMd5 cost:" + costTime);
                } catch (Exception e) {
                }
                checkappList.add(appInfo);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                TMLog.e("TAG", "exception:", e);
            }
        }
        TMLog.i("TAG","updatecost=" + (System.currentTimeMillis() - start));
        // Exactly one follow-up is posted: CheckUpdate with the collected list, or
        // CheckUpdateFailed with no payload when nothing could be read.
        if (checkappList.size() > 0) {
            Message message = ApkUpdateMessageHandler.getInstance().obtainMessage();
            message.what = ApkUpdateMessageHandler.CheckUpdate;
            message.obj = checkappList;
            message.sendToTarget();
            TMLog.i("TAG", "send Message ApkUpdateMessageHandler.CheckUpdate");
        } else {
            Message message = ApkUpdateMessageHandler.getInstance().obtainMessage();
            message.what = ApkUpdateMessageHandler.CheckUpdateFailed;
            message.sendToTarget();
            TMLog.i("TAG", "send Message ApkUpdateMessageHandler.CheckUpdateFailed");
        }

        TMLog.i(TAG, "exit");
    }
}
