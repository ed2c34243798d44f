/*
 * Holds the statistics of one patch task as public mutable fields, and toString renders them as a
 * multi-line text report. Callers fill the fields directly, with no validation or locking. Strings
 * start empty, most numbers start at zero, and the download result and algorithm start at -1. The
 * report groups fields into blocks separated by blank lines and adds two durations computed from
 * the time fields.
 */
package com.tencent.yybsdk.apkpatch.statistics;

public   final  class TaskStatsInfo{
    public String mTaskId="";
    public String mPackageName="";
    public long  mAppId=0;
    public long  mApkId=0;
    public int mLocalVersionCode=0;
    public String mLocalVersionName="";
    public int mTargetVersionCode=0;
    public String mTargetVersionName="";
    public String mOldApkCutMD5="";
    public String mNewApkCutMD5="";
    public String mManifestMD5="";
    public String mFileListMD5="";
    public String mOldApkPath="";
    public String mNewApkPath="";
    public String mPatchPath="";
    public String mPatchMd5="";
    public int  diffCount=0;
    public int  oldMergeFileSize = 0;
    public int newMergeFileSize = 0;
    public int  diffFileSize = 0;
    public long mDownloadStartTime=0;
    public long mDownloadEndTime=0;
    public long mDownloadFileSize=0;
    /**
     * Starts at -1, unlike the other int counters, so an unset result reads differently from a
     * zero one.
     */
    public  int mDownloadResult=-1;
    public String mUrl="";
    public long mOldApkSize=0;
    public long mPatchSize=0;
    public long mNewApkSize=0;
    public long mStartTime=0;
    public long mEndTime=0;
    public long mStartFileIndex=0;
    public long mEndFileIndex=0;
    public long mTotalFileCount=0;
    public int  mResultCode=0;
    public int  mErrorCode=0;
    public String mResultMsg="";
    /**
     * Also defaults to -1, while mAppAlgorithm, its string counterpart, defaults to empty.
     */
    public int  mAlgorithm=-1;
    public String mAppAlgorithm="";
    public String mUiType="";
    public int  mPatchingTaskCount=0;
    public long mTempFileCost=0;
    public long mInflateStartTime=0;
    public long mInflateCostTime=0;
    public long mBspatchCostTime=0;
    public long mDeflateStartTime=0;
    public long mDeflateCostTime=0;
    public long mWriteNewFileCostTime=0;
    public int isStartWithPause=0;

    @Override
    public String toString() {
        // The builder starts with a newline, so the report opens on its own line after any log
        // prefix.
        StringBuilder sb = new StringBuilder("");
        sb.append("\n-->");
        sb.append("\nmTaskId: " + mTaskId);
        sb.append("\nmPackageName: " + mPackageName);
        sb.append("\nmAppId: " + mAppId);
        sb.append("\nmApkId: " + mApkId);
        sb.append("\nmLocalVersionCode: " + mLocalVersionCode);
        sb.append("\nmLocalVersionName: " + mLocalVersionName);
        sb.append("\nmTargetVersionCode: " + mTargetVersionCode);
        sb.append("\nmTargetVersionName: " + mTargetVersionName);
        sb.append("\n");

        sb.append("\nmDownloadStartTime: " + mDownloadStartTime);
        sb.append("\nmDownloadEndTime: " + mDownloadEndTime);
        sb.append("\nmDownloadFileSize: " + mDownloadFileSize);
        sb.append("\nmDownloadResult: " + mDownloadResult);
        sb.append("\n");

        sb.append("\nmOldApkSize: " + mOldApkSize);
        sb.append("\nmPatchSize: " + mPatchSize);
        sb.append("\nmNewApkSize: " + mNewApkSize);
        sb.append("\n");

        sb.append("\ndiffCount: " + diffCount);
        sb.append("\ndiffFileSize: " + diffFileSize);
        sb.append("\noldMergeFileSize: " + oldMergeFileSize);
        sb.append("\nnewMergeFileSize: " + newMergeFileSize);
        sb.append("\n");

        sb.append("\nmStartTime: " + mStartTime);
        sb.append("\nmEndTime: " + mEndTime);
        sb.append("\nmStartFileIndex: " + mStartFileIndex);
        sb.append("\nmEndFileIndex: " + mEndFileIndex);
        sb.append("\nmmTotalFileCount: " + mTotalFileCount);
        sb.append("\nmResultCode: " + mResultCode);
        sb.append("\nmErrorCode: " + mErrorCode);
        sb.append("\nmResultMsg: " + mResultMsg);
        sb.append("\nmAlgorithm: " + mAlgorithm);
        sb.append("\nmUiType: " + mUiType);
        sb.append("\nmPatchingTaskCount: " + mPatchingTaskCount);
        sb.append("\n");
        sb.append("\nmTempFileCost: " + mTempFileCost);
        sb.append("\nmInflateStartTime: " + mInflateStartTime);
        // Only the four cost fields carry an "ms" suffix; start and end times are printed as raw
        // numbers.
        sb.append("\nmInflateCostTime: " + mInflateCostTime + "ms");
        sb.append("\nmBspatchCostTime: " + mBspatchCostTime + "ms");
        sb.append("\nmDeflateStartTime: " + mDeflateStartTime);
        sb.append("\nmDeflateCostTime: " + mDeflateCostTime + "ms");
        sb.append("\nmWriteNewFileCostTime: " + mWriteNewFileCostTime + "ms");
        sb.append("\n");
        // Computed at print time, not stored; for example, start 1000 and end 4500 print 3500, but
        // if mEndTime is still 0 the result is negative.
        sb.append("\nTotalCostTime: " + (mEndTime - mStartTime));
        // Measured from the end of the download, not the task start; for example, download end
        // 3000 and task end 4500 print 1500.
        sb.append("\nFeelTime: " + (mEndTime - mDownloadEndTime));
        sb.append("\n");
        return sb.toString();
    }

}
