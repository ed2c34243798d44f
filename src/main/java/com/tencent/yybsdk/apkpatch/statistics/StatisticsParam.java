/*
 * Carries the identifying and download facts of one update task as public, non-final fields. These
 * are the package and its ids, the local and target versions, the full APK and delta package
 * sizes, download times and result, and the UI type, old APK MD5, URL and algorithm strings. The
 * constructor sets every field at once, though any field can still be overwritten afterwards.
 */
package com.tencent.yybsdk.apkpatch.statistics;

public class StatisticsParam {
    /**
     * All seventeen arguments are copied one-to-one. Field initializers run before this body, so
     * the "" and zero defaults are always overwritten, and a null string argument stays null
     * rather than falling back to "".
     */
    public StatisticsParam(String taskId, String pkgName, long appId, long apkId, int localVerCode, String localVerName, int targetVerCode, String targetVerName, long apkFileSize, long sllSize,
                           long downloadStartTime, long downloadEndTime, int downloadResult,
                           String uiType, String oldApkCutMd5, String url, String appAlgorithm) {
        mTaskId = taskId;
        mPackageName = pkgName;
        mAppId = appId;
        mApkId = apkId;
        mLocalVersionCode = localVerCode;
        mLocalVersionName = localVerName;
        mTargetVersionCode = targetVerCode;
        mTargetVersionName = targetVerName;
        mApkFileSize = apkFileSize;
        mSllFileSize = sllSize;
        mDownloadStartTime = downloadStartTime;
        mDownloadEndTime = downloadEndTime;
        mDownloadResult = downloadResult;
        mUiType = uiType;
        mOldApkCutMd5 = oldApkCutMd5;
        mUrl = url;
        mAppAlgorithm = appAlgorithm;
    }

    public String mTaskId = "";
    public String mPackageName = "";
    public long mAppId = 0L;
    public long mApkId = 0L;
    public int mLocalVersionCode = 0;
    public String mLocalVersionName = "";
    public int mTargetVersionCode = 0;
    public String mTargetVersionName = "";
    public long mApkFileSize = 0L; // 完整apk大小
    public long mSllFileSize = 0L; // 增量包大小
    public long mDownloadStartTime = 0L;
    public long mDownloadEndTime = 0L;
    public int mDownloadResult = 0;

    public String mUiType = "";
    public String mOldApkCutMd5 = "";
    public String mUrl = "";
    public String mAppAlgorithm = "";
}
