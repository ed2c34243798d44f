/*
 * Collects per-task patch and download statistics and reports them as one event through a
 * reporting class looked up by reflection at runtime. createTaskStatsInfo builds a TaskStatsInfo
 * from the caller's parameters, or from a generated key, and keeps it in a concurrent map under
 * its task id. Once the caller has filled in the results, sendReport turns the info into ordered,
 * B-numbered string parameters with makeTaskParams, hands them to UserAction.onUserAction and
 * drops the map entry. One shared instance comes from getInstance. Building the parameters also
 * writes a readable summary to a log file and may compute file MD5s, so reporting does file I/O.
 */
package com.tencent.yybsdk.apkpatch.statistics;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.yybsdk.apkpatch.ApkPatchConfig;
import com.tencent.yybsdk.apkpatch.utils.ApkPatchLog;
import com.tencent.yybsdk.apkpatch.utils.GlobalUtil;
import com.tencent.yybsdk.apkpatch.utils.MD5;
import com.tencent.yybsdk.apkpatch.utils.ZipUtils;
import com.tencent.yybsdk.apkpatch.utils.qua.DeviceUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StatisticsManager {
	
	private static final String TAG = "StatisticsManager";

	/**
	 * This string serves both as the reported event name and as the tag of the file log entry.
	 */
	private static final String BEACON_EVENT_TASK = "TMUpdateSDKTaskInfo";
	
    private static StatisticsManager mInstance;
    private ConcurrentHashMap<String, TaskStatsInfo> mTaskStatsInfoMap = new ConcurrentHashMap<String, TaskStatsInfo>();

    /**
     * This counter is the key suffix that keeps keys made in the same millisecond distinct.
     */
    private static int mTaskUUID = 0;
    
    private StatisticsManager(){
    }
    
    /**
     * Keys take the form GUID, '_', current millis, '-', counter: GUID g at time 5000 with counter
     * 3 gives g_5000-3 and moves the counter to 4.
     */
    private synchronized String genUniqueKey(){
        StringBuilder key = new StringBuilder();
        key.append(ApkPatchConfig.CLIENT_GUID);
        long currentTime = System.currentTimeMillis();
        key.append("_");
        key.append(currentTime);
        key.append("-");
        key.append(mTaskUUID++);
        return key.toString();
    }
    
    private int getAlgorithmByUrl(String url){
    	// Order matters here: 'patch32' and 'patch64' also contain 'patch', so they must be tested
    	// before the generic case. url must not be null, because contains would throw.
    	if(url.contains("patch32")){
    		return 32;
    	}else if(url.contains("patch64")){
    		return 64;
    	}else if(url.contains("patch")){
    		return 2;
    	}else{
    		return -1;
    	}
    }
    
    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized StatisticsManager getInstance(){
        if(mInstance == null){
            mInstance = new StatisticsManager();
        }
        return mInstance;
    }    
    
    private HashMap<String, String> makeTaskParams(TaskStatsInfo statsInfo){
    	
        // A LinkedHashMap keeps insertion order, so both the report and the debug log list keys in
        // the order added here.
        HashMap<String, String > userAction = new LinkedHashMap<String, String>();
        String msg = "";
        userAction.put("B1", statsInfo.mTaskId);
        userAction.put("B2", ApkPatchConfig.CLIENT_VERSION_CODE+"");
        
        // The client QUA, the global QUA and the GUID are URL-encoded, and each is left out when
        // empty or when encoding throws.
        if(!TextUtils.isEmpty(ApkPatchConfig.CLIENT_QUA))
        {
        	try {
        		userAction.put("B3", URLEncoder.encode(ApkPatchConfig.CLIENT_QUA, "UTF-8"));				
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
        }
        
        //传入自己的更新的SDK版本
        userAction.put("B4", "v1.8.5");
        
        if(! TextUtils.isEmpty( GlobalUtil.getInstance().getQUA() ))
        {
        	try {
        		userAction.put("B5", URLEncoder.encode(GlobalUtil.getInstance().getQUA(), "UTF-8"));				
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
        }
        
        userAction.put("B6", statsInfo.mPackageName);
        userAction.put("B7", "" + statsInfo.mAppId);
        userAction.put("B8", "" + statsInfo.mApkId);
        userAction.put("B9", "" + statsInfo.mLocalVersionCode);
        userAction.put("B10", statsInfo.mLocalVersionName);
        userAction.put("B11", "" + statsInfo.mTargetVersionCode);
        userAction.put("B12", statsInfo.mTargetVersionName);
        userAction.put("B13", "" + statsInfo.mDownloadStartTime);
        userAction.put("B14", "" + statsInfo.mDownloadEndTime);
        userAction.put("B15", "" + statsInfo.mDownloadFileSize); 
        userAction.put("B16", "" + statsInfo.mDownloadResult);
        userAction.put("B17", "" + statsInfo.mOldApkSize);
        userAction.put("B18", "" + statsInfo.mPatchSize);
        userAction.put("B19", "" + statsInfo.mNewApkSize);
        userAction.put("B20", "" + statsInfo.mStartTime);
        userAction.put("B21", "" + statsInfo.mEndTime);
        userAction.put("B22", "" + statsInfo.mStartFileIndex);
        userAction.put("B23", "" + statsInfo.mEndFileIndex);
        userAction.put("B24", "" + statsInfo.mTotalFileCount);
        userAction.put("B25", "" + statsInfo.mErrorCode); 
        
        if (! TextUtils.isEmpty(statsInfo.mResultMsg)){
            try{
                msg = URLEncoder.encode(statsInfo.mResultMsg, "UTF-8");
                // The encoded message is capped at 1000 characters, and a '%' in either of the
                // last two places would begin a broken escape, so the text is cut before it. With
                // '%' at index 998, length minus 3 is 997, so the text shrinks to 998 characters;
                // a '%' at 997 has its escape end at 999, so it stays whole.
                if(msg.length() > 1000) {
                    msg = msg.substring(0, 1000);
                    int pct = msg.lastIndexOf('%');
                    if(pct >= 0 && pct > msg.length() - 3) {
                        msg = msg.substring(0, pct);
                    }
                }
                
                userAction.put("B26", msg);

            } catch (UnsupportedEncodingException e){
                e.printStackTrace();
            }
        }

        // 算法未知时根据url推断
        if( -1 == statsInfo.mAlgorithm){
        	// The inferred value is written back into statsInfo, so it persists and decides below
        	// whether the algorithm-64 fields are added.
        	statsInfo.mAlgorithm = getAlgorithmByUrl(statsInfo.mUrl);
        }
        
        userAction.put("B27", "" + statsInfo.mAlgorithm);
        userAction.put("B29", "" + GlobalUtil.getInstance().getNetworkTypeHalley());
        userAction.put("B31", "" + statsInfo.mResultCode);
        userAction.put("B32", statsInfo.mUiType);
        
        if(! TextUtils.isEmpty (ApkPatchConfig.CLIENT_GUID))
        {
        	try {        		
        		userAction.put("B33", URLEncoder.encode(ApkPatchConfig.CLIENT_GUID, "UTF-8"));
        	}catch(UnsupportedEncodingException e) {
        		e.printStackTrace();
        	}
        }

        userAction.put("B34", statsInfo.mOldApkCutMD5);
        userAction.put("B37", statsInfo.mUrl);
        
        String patchApkCutEocdMd5 = "";
        // B38, B46 and B47 are sent only when the result code is 0; otherwise patchApkCutEocdMd5
        // stays empty for B49 and the log. B38 is the cut-EOCD MD5 of the produced APK, or, when
        // that is empty, a note saying whether the file exists, which then cannot match in B49.
        if(statsInfo.mResultCode == 0){
        	patchApkCutEocdMd5 = ZipUtils.getCutEocdMd5(statsInfo.mNewApkPath);
        	if(TextUtils.isEmpty(patchApkCutEocdMd5)){
        		patchApkCutEocdMd5 = "cutEocdMd5New empty," + "exists:" + new File(statsInfo.mNewApkPath).exists();
        	}
        	userAction.put("B38", patchApkCutEocdMd5);
        	
        	// With start 1000, download end 4000 and end 9000, B46 is 8000 (the patching time) and
        	// B47 is 5000 (the time from download end).
        	userAction.put("B46", "" + (statsInfo.mEndTime - statsInfo.mStartTime));//costtime 耗时
        	userAction.put("B47", "" + (statsInfo.mEndTime - statsInfo.mDownloadEndTime));//feel 体验时间
        }
        userAction.put("B45", statsInfo.mAppAlgorithm);
        userAction.put("B48", statsInfo.mNewApkCutMD5);
        
        if(statsInfo.mResultCode == 0){ //check product MD5 match
        	// '1' means the expected new-APK MD5 equals the one computed from the output file.
        	userAction.put("B49", statsInfo.mNewApkCutMD5.equals(patchApkCutEocdMd5)?"1":"0");
        }
        
        // Detailed stage timings, CPU and RAM figures, the pause flag, the temp-file cost and the
        // diff and merge sizes go out only for algorithm 64, which may have come from a 'patch64'
        // URL above.
        if(statsInfo.mAlgorithm == 64){

        	userAction.put("B50", statsInfo.mDownloadStartTime + ","
                    + statsInfo.mInflateStartTime + ","
                    + statsInfo.mDeflateStartTime + ","
                    + statsInfo.mInflateCostTime + ","
                    + statsInfo.mBspatchCostTime + ","
                    + statsInfo.mDeflateCostTime + ","
                    + statsInfo.mWriteNewFileCostTime);
        	userAction.put("B51", Build.HARDWARE + "," + DeviceUtils.cpuCoresNum + "," + DeviceUtils.cpuMaxFreq + "," + DeviceUtils.cpuMinFreq);
        	userAction.put("B52", DeviceUtils.ramTotalSize + "");
        	userAction.put("B54", statsInfo.isStartWithPause + "");        	
        	userAction.put("B55", statsInfo.mTempFileCost + "");
        	userAction.put("B56", statsInfo.diffCount + "," + statsInfo.diffFileSize + "," + 
        			statsInfo.oldMergeFileSize + "," + statsInfo.newMergeFileSize);
        }
               
        userAction.put("B53", String.valueOf(statsInfo.mPatchingTaskCount));

        userAction.put("B57", GlobalUtil.getInstance().getNetworkIdentification());
        
       if(statsInfo.mErrorCode < 0){
        	// A negative error code adds the full MD5 of the old APK, which reads that whole file.
        	userAction.put("B58", MD5.fileToMD5(statsInfo.mOldApkPath));
        }
        
        ApkPatchLog.d(TAG, userAction.toString());
		// This summary is written whether or not the task succeeded; after a failure the computed
		// MD5 is empty, so MD5Check shows false.
		ApkPatchLog.f(BEACON_EVENT_TASK, "apkupdate.log", "ApkPatchLog :\n "
        		+ "{mPackageName:" + statsInfo.mPackageName
        		+ ",\n mAlgorithm:" + statsInfo.mAlgorithm
        		+ ",\n mDownloadStartTime:" + new Date(statsInfo.mDownloadStartTime)
        		+ ",\n mDownloadEndTime:" + new Date(statsInfo.mDownloadEndTime)
        		+ ",\n mStartTime:" + new Date(statsInfo.mStartTime)
        		+ ",\n mEndTime:" + new Date(statsInfo.mEndTime)
        		+ ",\n costTime:" + (statsInfo.mEndTime - statsInfo.mStartTime)
        		+ ",\n feelTime:" + (statsInfo.mEndTime - statsInfo.mDownloadEndTime)
        		+ ",\n SeverApkCutEocdMd5:" +  statsInfo.mNewApkCutMD5
        		+ ",\n PatchApkCutEocdMd5:" + patchApkCutEocdMd5
        		+ ",\n MD5Check:" + (statsInfo.mNewApkCutMD5.equals(patchApkCutEocdMd5))
        		+ ",\n url:" + statsInfo.mUrl
        		+ ",\n mErrorCode:" + statsInfo.mErrorCode
        		+ ",\n mResultCode:" + statsInfo.mResultCode
        		+ ",\n encodeMsg:" + msg
        		+ ",}");
        return userAction;
    }
    
    // 创建task统计信息对象，并加入到mTaskStatsInfoMap中
    public TaskStatsInfo createTaskStatsInfo(StatisticsParam param){
        // Without a param, only a generated task id is set. With one, its mTaskId is used as is:
        // ConcurrentHashMap rejects a null key, and an equal id replaces the earlier entry.
        TaskStatsInfo statsInfo = new TaskStatsInfo();
        if(param != null){
        	statsInfo.mTaskId = param.mTaskId;
            statsInfo.mPackageName = param.mPackageName;
            statsInfo.mAppId = param.mAppId;
            statsInfo.mApkId = param.mApkId;
            statsInfo.mLocalVersionCode = param.mLocalVersionCode;
            statsInfo.mLocalVersionName = param.mLocalVersionName;
            statsInfo.mTargetVersionCode = param.mTargetVersionCode;
            statsInfo.mTargetVersionName = param.mTargetVersionName;
            statsInfo.mNewApkSize = param.mApkFileSize;
            // Both the patch size and the download size take the same param value.
            statsInfo.mPatchSize = statsInfo.mDownloadFileSize = param.mSllFileSize;
            statsInfo.mUiType = param.mUiType;
            statsInfo.mOldApkCutMD5 = param.mOldApkCutMd5;
            statsInfo.mUrl = param.mUrl;
            statsInfo.mAppAlgorithm = param.mAppAlgorithm;
        } else {
        	statsInfo.mTaskId = genUniqueKey();
        }
        mTaskStatsInfoMap.put(statsInfo.mTaskId, statsInfo);
        return statsInfo;
    }
    
    
    public void sendReport(TaskStatsInfo taskStatsInfo){
    	
    	if(taskStatsInfo == null){
    		return;
    	}
    	
    	boolean success = false;
    	// Only result code 0 counts as success; the error code is not consulted.
    	if( taskStatsInfo.mResultCode == 0 ){
    		success = true;
    	}
    	
//	onUserAction参数：
//	param0 UserAction key值，英文连接，例如  PageView 必填
//	param1 是否进行实时上传 	      true：实时上传，false：非实时上传  必填
//	param2 耗时，单位为毫秒 	      若param3为true时，则此值生效
//	param3 事件的类型 	              如果不填则为0：目前只用于测试速度  可不填
//	param4 自定义参数 	               自定义参数  可不填	
//	param5 用户行为是否成功 	     true，false 默认是false 可不填
		{
			try { 
				// If the class or method is missing, or if makeTaskParams throws while the
				// arguments are built, the Throwable is caught and nothing is reported, but the
				// entry is still removed below.
				Class<?> cls = Class.forName("com.tencent.beacon.event.UserAction"); 
				Method onUserAction = cls.getDeclaredMethod("onUserAction", new Class[]    
						{String.class, boolean.class, long.class, long.class, Map.class, boolean.class });
				
				// A null receiver calls the static method. The arguments are the event name,
				// real-time upload true, cost 0, event type 0, the parameter map and the success
				// flag.
				onUserAction.invoke(null, new Object[]{BEACON_EVENT_TASK, true, 0, 0, makeTaskParams(taskStatsInfo), success});

			}catch (Throwable e) {
				e.printStackTrace();
			}
			
		}

		// Removal happens whether or not the report went out, so the map no longer holds this info
		// after any call.
		mTaskStatsInfoMap.remove(taskStatsInfo.mTaskId);	
    }
}
