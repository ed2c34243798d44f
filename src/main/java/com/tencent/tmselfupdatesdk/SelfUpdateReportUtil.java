/*
 * Builds pipe-delimited report strings and posts each with an action code through
 * SDKReportManager2, logging it first. Every record starts with the current time in whole seconds,
 * followed by a second field and a package name. Each field, including the last, ends with a pipe.
 * The helpers differ in what fills the second and third fields and in which extra fields follow.
 */
package com.tencent.tmselfupdatesdk;

import com.tencent.tmassistantbase.st.SDKReportManager2;
import com.tencent.tmassistantbase.util.GlobalUtil;
import com.tencent.tmassistantbase.util.TMLog;

public class SelfUpdateReportUtil {
	private static final String TAG = "TMSelfUpdateReportUtil";

	/**
	 * The second field is always empty and the package is the running app's. Example: report(5,
	 * "a", "b") at 1000 seconds with package p posts "1000||p|a|b|". Null or empty values add
	 * nothing after the package.
	 */
	public static void report(int actionCode, String... values) {
		long currentTimeSec = System.currentTimeMillis() / 1000;
		String appPackage = GlobalUtil.getAppPackageName(GlobalUtil.getInstance().getContext());
		StringBuilder sb = new StringBuilder();
		sb.append(currentTimeSec).append("|");
		sb.append("").append("|");
		sb.append(appPackage).append("|");
		if (values != null && values.length > 0) {
			for (int i = 0; i < values.length; i++) {
				sb.append(values[i]).append("|");
			}
		}
		String data = sb.toString();
		TMLog.d(TAG, "type=" + actionCode + ",data = " + data);
		SDKReportManager2.getInstance().postReport(actionCode, data);
	}

	/**
	 * Uses a fixed id and a fixed package instead of the running app's, producing time|id|package|
	 * with nothing else.
	 */
	public static void yybInstallReport(int type) {
		long currentTimeSec = System.currentTimeMillis() / 1000;
		String yyb = "com.tencent.android.qqdownloader";
		String appId = "50801";
		StringBuilder sb = new StringBuilder();
		sb.append(currentTimeSec).append("|");
		sb.append(appId).append("|");
		sb.append(yyb).append("|");
		String data = sb.toString();
		TMLog.d(TAG, "test0629 installTest type=" + type + ",yybInstallReport.data: " + data);
		SDKReportManager2.getInstance().postReport(type, data);
	}

	/**
	 * The package comes from the caller, not from the app context, and result follows it as a
	 * fourth field.
	 */
	public static void yybDownloadReport(int type, int result, String appPackage) {
		long currentTimeSec = System.currentTimeMillis() / 1000;
		StringBuilder sb = new StringBuilder();
		sb.append(currentTimeSec).append("|");
		String appId = "50801";
		sb.append(appId).append("|");
		sb.append(appPackage).append("|");
		sb.append(result).append("|");
		// Type 6 records get an extra 0 field, for example time|id|pkg|result|0|. Other types end
		// after result.
		if (type == 6) {
			sb.append(0).append("|");
		}
		
		String data = sb.toString();
		TMLog.d(TAG, "test0629 type=" + type + ", status=" + result + ",yybInstallReport.data: " + data);
		SDKReportManager2.getInstance().postReport(type, data);
	}
	
	/**
	 * Shares the empty-second-field layout of report, with result and an optional quick tag after
	 * the app's own package.
	 */
	public static void updateReport(int type, int result, int quickTag) {
		long currentTimeSec = System.currentTimeMillis() / 1000;
		StringBuilder sb = new StringBuilder();
		sb.append(currentTimeSec).append("|");
		sb.append("").append("|");
		String appPackage = GlobalUtil.getAppPackageName(GlobalUtil.getInstance().getContext());
		sb.append(appPackage).append("|");
		sb.append(result).append("|");
		String data = null;
		// The quick tag is written when it is nonzero, and always for type 6. Otherwise the record
		// ends after result; for example, quickTag 0 with type 3 gives time||pkg|result|.
		if (quickTag != 0 || type == 6) {
			sb.append(quickTag).append("|");
			data = sb.toString();
		}
		else {
			data = sb.toString();
		}
		TMLog.d(TAG, "test0629 type=" + type + ", status=" + result + ",yybInstallReport.data: " + data);
		SDKReportManager2.getInstance().postReport(type, data);
	}
}
