/*
 * Keeps a hot-update patch for the SDK: it asks a server whether a newer dex exists, downloads and
 * unzips it into an app-private directory, checks its MD5 against the value the server sent, and
 * loads it through a DexClassLoader, reading its name and version by reflection. getPatchInfo is
 * the entry point and must run first with a non-null context, because it sets mContext, which
 * every path and preference helper uses. Requests are limited through the "TMSDKPrefer"
 * preferences: the day of the last request, a per-day count and the last success time. Patch
 * versions that failed at run time are stored in Settings as "version-build" keys, and no patch
 * with such a key is downloaded again.
 */
package com.tencent.tmselfupdatesdk.patch;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.tmassistantbase.aidl.TMAssistantDownloadTaskInfo;
import com.tencent.tmassistantbase.common.GlobalManager;
import com.tencent.tmassistantbase.common.Settings;
import com.tencent.tmassistantbase.jce.GetHotSdkUpdateResponse;
import com.tencent.tmassistantbase.module.entry.ISDKDownloadInterface;
import com.tencent.tmassistantbase.module.entry.internal.ISDKDownloadInternalInterface;
import com.tencent.tmassistantbase.network.NetworkUtil;
import com.tencent.tmassistantbase.util.GlobalUtil;
import com.tencent.tmassistantbase.util.MD5;
import com.tencent.tmassistantbase.util.TMLog;
import com.tencent.tmassistantbase.util.XLog;
import com.tencent.tmselfupdatesdk.IDownloadStateListener;
import com.tencent.tmselfupdatesdk.TMAssistantSDK;
import com.tencent.tmselfupdatesdk.TMAssistantSDKProxy;
import com.tencent.tmselfupdatesdk.module.apkupdate.SaveUpdateManager;
import com.tencent.tmselfupdatesdk.util.BeaconReport;
import com.tencent.tmselfupdatesdk.util.Reflect;
import com.tencent.tmselfupdatesdk.util.ZipFileUtils;
import com.tencent.yybsdk.apkpatch.utils.FileUtil;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * One shared instance, obtained through get(). Its fields are read and written by the calling
 * thread, the download and request callbacks, and the background threads that load patches and
 * refresh patch info.
 */
public class PatchManager {
	/** 是否数据加载中。 **/
	volatile boolean isPatchLoading = false;

	/** 当前手机上patch最新信息 **/
	volatile PatchInfo mPatchInfo;
	/**
	 * Set only by getPatchInfo. Any path or preference method called before that dereferences
	 * null.
	 */
	Context mContext;

	/**
	 * Holds the MD5 from the last server response that offered a patch. It is stored after a
	 * successful unzip and compared with the file's hash on every load.
	 */
	public static final String KEY_PATCH_MD5 = "key_patch_md5";

	/** 上次拉取热更新包信息的日期，格式yyyyMMdd **/
	public static final String KEY_LAST_REQUEST_PATCH_DAY = "key_last_request_patch_day";
	/** 上次拉取热更新包信息成功的时间戳。单位ms **/
	public static final String KEY_LAST_REQUEST_PATCH_SUCCESS_TIME = "key_last_request_patch_success_time";
	/** 今日请求热更新包总次数。每天上限为3次 **/
	public static final String KEY_TODAY_REQUEST_PATCH_TIMES = "key_today_request_patch_times";

	/** 距离上次热更新拉取成功时间，至少需要10分钟，否则不继续拉取。 **/
	private static final int MIN_REQUEST_TIME_GAP = 10 * 60 * 1000;
	/** 每日的热更新包请求最大次数，超过次数以后，当天不继续请求，次日恢复。 **/
	private static final int MAX_TODAY_REQUEST_TIMES = GlobalManager.isDev ? 100000
			: 3;

	/**
	 * Preference file for the request limits and the MD5, kept apart from Settings, which holds
	 * the exception list and the daily-use dates.
	 */
	private static final String TMSDK_PREFER = "TMSDKPrefer";

	/**
	 * Context.getDir creates this directory under app data if it is absent, so the dex and its oat
	 * output directory stay private to the app.
	 */
	private static final String PATCH_DIR = "tmsdkpatch";
	private static final String PATCH_ODEX_DIR = "oat";
	/**
	 * Name of the single entry taken from the downloaded zip, and the file that gets loaded.
	 */
	private static final String PATCH_FILE = "patch.dex";
    private static final String PATCH_TEMP_FILE = "patch.bk";


    /**
     * Values of response.ret handled in onRequestSucceed.
     */
    private static final int RET_HAS_PATCH = 0;

	private static final int RET_ROLLBACK = 1;

	private static final int RET_NO_PATCH = 2;
	/**
	 * Bit flags in response.netType that allow a download off Wi-Fi. For example, netType 6 (3G
	 * and 4G) lets a mobile connection download, while netType 8 has none of the low three bits
	 * set, so a download off Wi-Fi is given up.
	 */
	private static final int NET_TYPE_2G = 1;
	private static final int NET_TYPE_3G = 1 << 1;
	private static final int NET_TYPE_4G = 1 << 2;
	private static final int NET_TYPE_WIFI = 1 << 3;

	/**
	 * Event names passed to BeaconReport. Most carry the "version-build" key as their first
	 * parameter.
	 */
	private static final String EVENT_DOWNLOAD_PATCH_FAILED = "downloadPatchFailed";
	private static final String EVENT_DOWNLOAD_PATCH_SUCCESS = "downloadPatchSuccess";
	private static final String EVENT_GET_PATCH_SUCCESS = "getPatchSuccess";
	private static final String EVENT_GIVEUP_PATCH_DOWNLOAD_FOR_HAS_EXCEPTION = "giveupPatchDownloadForException";
	private static final String EVENT_GIVEUP_PATCH_DOWNLOAD_FOR_LOW_VERSION = "giveupPatchDownloadForLowVersion";
	private static final String EVENT_GIVEUP_PATCH_DOWNLOAD_FOR_NETTYPE = "giveupPatchDownloadForNettype";
	private static final String EVENT_LOAD_PATCH_EXCEPTION = "loadPatchException";
	private static final String EVENT_LOAD_PATCH_FAIL_WRONG_MD5 = "loadPatchFailWrongMd5";
	private static final String EVENT_LOAD_PATCH_SUCCESS = "loadPatchSuccess";
	private static final String EVENT_PATCH_DAILY_USED = "patchDailyUsed";
	private static final String EVENT_REQUEST_PATCH_FAILED = "requestPatchFailed";
	private static final String EVENT_REVERT_PATCH_SUCCESS = "revertPatchSuccess";
	private static final String EVENT_RUN_PATCH_EXCEPTION = "runPatchException";
	private static final String EVENT_START_PATCH_DOWNLOAD = "startPatchDownload";
	private static final String EVENT_UNZIP_PATCH_FAILED = "unzipPatchFailed";

	private static final String TAG = "PatchManager";
	private static PatchManager sInstance;

	private String patchUrl = "http://download.example/sdk/patch.zip";

	/**
	 * Private, so get() is the only way to obtain the instance.
	 */
	private PatchManager() {

	}


	public String getPatchDirPath() {
		return mContext.getDir(PATCH_DIR, Context.MODE_PRIVATE)
				.getAbsolutePath();
	}
	public String getPatchFilePath() {
		return mContext.getDir(PATCH_DIR, Context.MODE_PRIVATE)
				.getAbsolutePath()
				+ File.separator + PATCH_FILE;
	}
	/** 获取临时补丁包路径，外置存储卡根目录下的patch.bk **/
	public String getTempPatchFilePath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath()
				+ File.separator + PATCH_TEMP_FILE;
	}
	/**
	 * Creates the instance lazily under the class lock. It does not set mContext.
	 */
	public static synchronized PatchManager get() {
		if (sInstance == null) {
			sInstance = new PatchManager();
		}
		return sInstance;
	}


	/**
	 * The last RET_HAS_PATCH response. The download listener reads its version for reports and its
	 * MD5 for verification, so it is assigned before the download starts. When it is null, reports
	 * send the string "null".
	 */
	GetHotSdkUpdateResponse mPatchResponse;
	/**
	 * Download listener. On success it extracts the dex, stores the server MD5 and reloads. On
	 * failure it only reports the error code.
	 */
	IDownloadStateListener mSelfPatchDownloadCallback = new IDownloadStateListener() {

		@Override
		public void onDownloadSDKServiceInvalid() {
			if (GlobalManager.isDev) {
				TMLog.i(TAG, "mSelfPatchDownloadCallback >> onDownloadSDKServiceInvalid");
			}
		}

		@Override
		public void onDownloadStateChanged(String url, int state, int errorCode,
				String errorMsg) {

			if (GlobalManager.isDev) {
				TMLog.i(TAG, "mSelfPatchDownloadCallback >> onDownloadStateChanged.");
			}
			if (GlobalManager.isDev) {
				TMLog.i(TAG, "mSelfPatchDownloadCallback >> clientKey:"
						+ ",state:"
						+ state + ",url:" + url);
			}
			// 4：下载成功
			if (state == 4) {
				if (GlobalManager.isDev) {
					XLog.i(TAG, "sdk更新包下载成功！");
				}

				BeaconReport.report(EVENT_DOWNLOAD_PATCH_SUCCESS, true, new String[]{mPatchResponse != null ? getPatchVersionKey(mPatchResponse.patchSdkVersion,mPatchResponse.patchBuilderNum)  : "null"});

				// 解压压缩包到指定路径，覆盖原有的补丁包，并继续加载新补丁。
				try {
					// The saved archive path comes from the download client's task for this URL.
					// If there is no client, nothing happens.
					ISDKDownloadInternalInterface downloadClient = SaveUpdateManager
							.getInstance().getPatchClient(null);
					if (downloadClient != null) {
						TMAssistantDownloadTaskInfo taskInfo = ((ISDKDownloadInterface) downloadClient)
								.getDownloadTaskState(url);
						if (taskInfo == null) {
							if (GlobalManager.isDev) {
								XLog.e(TAG, "下载成功但获取下载info为空！一般不会发生");
							}
							return;
						}
						if (GlobalManager.isDev) {
							XLog.i(TAG, "开始解压拷贝文件. form:"
									+ taskInfo.mSavePath + ". to:"
									+ getPatchFilePath());
						}
						// Extracts only the patch.dex entry into the patch directory, over any
						// earlier file. The archive is deleted whether or not the extraction
						// worked.
						boolean hasSuccess = ZipFileUtils.upzip2Dir(
								taskInfo.mSavePath, getPatchDirPath(),
								PATCH_FILE);
						FileUtil.deleteFile(taskInfo.mSavePath);
						if (GlobalManager.isDev) {
							XLog.i(TAG,
									"解压拷贝文件"
											+ (hasSuccess ? "成功" : "失败"));
						}
						if (!hasSuccess) {
							BeaconReport.report(EVENT_UNZIP_PATCH_FAILED, true, new String[]{mPatchResponse != null ? getPatchVersionKey(mPatchResponse.patchSdkVersion,mPatchResponse.patchBuilderNum) : "null"});
							return;
						}
						// 保存更新包的md5值
						String md5 = mPatchResponse != null ? mPatchResponse.patchMD5 : null;
						// Without a server MD5 the extracted file could never pass the check in
						// loadPatchFromFile, so it is deleted here.
						if (TextUtils.isEmpty(md5)) {
							if (GlobalManager.isDev) {
								XLog.e(TAG, "服务器未下发更新包MD5，删除本地包.");
							}
							FileUtil.deleteFile(getPatchFilePath());
							return;
						}
						// The MD5 has to be stored before loadPatchFromFile runs, because that
						// method compares the file's hash with this key.
						setString(KEY_PATCH_MD5, md5);
						if (mContext != null) {
							loadPatchFromFile(mContext);
						}
					}
				} catch (Throwable e) {
					if (GlobalManager.isDev) {
						XLog.e(TAG, "热更新包下载成功，但是解压拷贝文件出错.");
					}
					// Any throwable from extracting, storing or loading is reported under the
					// unzip-failure event.
					BeaconReport.report(EVENT_UNZIP_PATCH_FAILED, true, new String[]{mPatchResponse != null ? getPatchVersionKey(mPatchResponse.patchSdkVersion,mPatchResponse.patchBuilderNum) : "null"});
					e.printStackTrace();
				}
			// 5：下载失败
			} else if (state == 5) {
				if (GlobalManager.isDev) {
					XLog.i(TAG, "sdk更新包下载失败！errorCode=" + errorCode
							+ ". errorMsg=" + errorMsg);
				}
				// A failed download also passes the error code as the second report parameter.
				BeaconReport.report(EVENT_DOWNLOAD_PATCH_FAILED, true, new String[]{mPatchResponse != null ? getPatchVersionKey(mPatchResponse.patchSdkVersion,mPatchResponse.patchBuilderNum) : "null", String.valueOf(errorCode)});
			}
			if (GlobalManager.isDev) {
				TMLog.i(TAG,
						"mSelfPatchDownloadCallback >> onDownloadStateChanged exit");
			}
		}

		// Progress is only logged and does not affect any state.
		@Override
		public void onDownloadProgressChanged(String url, long receiveDataLen,
				long totalDataLen) {

			if (GlobalManager.isDev) {
				TMLog.i(TAG,
						"mSelfPatchDownloadCallback >> onDownloadProgressChanged enter");
			}
			if (GlobalManager.isDev) {
				TMLog.i(TAG, "client: " + "; url: " + url
						+ "; receiveDataLen: " + receiveDataLen
						+ "; totalDataLen: " + totalDataLen);
			}
			if (GlobalManager.isDev) {
				TMLog.i(TAG,
						"mSelfPatchDownloadCallback >> onDownloadProgressChanged exit");
			}

		}
	};


	private GetHotSdkUpdateEngine mUpdateEngine;

	/**
	 * Splits the stored string on '|', which needs escaping because split takes a regex. For
	 * example, "3060-12|3061-3" gives ["3060-12","3061-3"]. An empty value gives one empty string,
	 * which matches no "a-b" key.
	 */
	final List<String> getExceptionVersions() {
		return Arrays.asList(Settings.get()
				.getString("key_exception_hot_sdk_versions", "").split("\\|"));
	}

	/**
	 * For example, 3060 and 12 give "3060-12". The same key is used for the exception list, as the
	 * Settings key for daily use, and in reports.
	 */
	final String getPatchVersionKey(int patchSdkVersion, int patchBuilderNum) {
		return patchSdkVersion + "-" + patchBuilderNum;
	}

	/**
	 * Handles the server's reply to sendRequest and decides whether to download, roll back or do
	 * nothing.
	 */
	private GetHotSdkUpdateEngine.GetHotSdkUpdateCallback mUpdateCallback = new GetHotSdkUpdateEngine.GetHotSdkUpdateCallback() {

		@Override
		public void onRequestSucceed(GetHotSdkUpdateResponse response) {
			if (GlobalManager.isDev) {
				XLog.i(TAG, "PatchManager >> mUpdateCallback.onRequestSucceed.");
			}

			// The success time is written before the null check, so even an empty response starts
			// the 10-minute gap in needRefreshPatchInfo.
			setLong(KEY_LAST_REQUEST_PATCH_SUCCESS_TIME,
					System.currentTimeMillis());

			if (response == null) {
				return;
			}
			switch (response.ret) {
			case RET_HAS_PATCH:
				if (GlobalManager.isDev) {
					XLog.i(TAG,
							"PatchManager >> mUpdateCallback.onRequestSucceed. RET_HAS_PATCH. \npatchUrl="
									+ response.patchUrl
									+ "\npatchSdkVersion="
									+ response.patchSdkVersion
									+ "\npatchBuilderNum="
									+ response.patchBuilderNum + "\npatchSize="
									+ response.patchSize + "\nnetType="
									+ response.netType + "\npatchMD5="
									+ response.patchMD5);
				}
				mPatchResponse = response;
				BeaconReport.report(EVENT_GET_PATCH_SUCCESS, true, new String[]{getPatchVersionKey(mPatchResponse.patchSdkVersion,mPatchResponse.patchBuilderNum)});
				// The checks run in order: version, then network, then exception list. A patch
				// whose version is not above the loaded patch's versionCode, or is at most 3051
				// (the version logged when no patch is loaded), is skipped. For example, with 3060
				// loaded, a response of 3060 is skipped and 3061 moves on to the network check.
				if ((mPatchInfo != null && mPatchResponse.patchSdkVersion <= mPatchInfo.versionCode)
                        // 补丁版本不高于内置SDK版本时也不下载
                        || mPatchResponse.patchSdkVersion <= 3051 ) {
					if (GlobalManager.isDev) {
						XLog.e(TAG,
								"返回的补丁包版本小于或等于当前版本，不下载补丁！");
					}
					BeaconReport.report(EVENT_GIVEUP_PATCH_DOWNLOAD_FOR_LOW_VERSION, true, new String[]{getPatchVersionKey(mPatchResponse.patchSdkVersion,mPatchResponse.patchBuilderNum)});
				} else if(!NetworkUtil.isWifi() && ((mPatchResponse.netType & NET_TYPE_2G) == 0) && ((mPatchResponse.netType & NET_TYPE_3G) == 0) && ((mPatchResponse.netType & NET_TYPE_4G) == 0) ){
					if (GlobalManager.isDev) {
						XLog.i(TAG,
								"当前无wifi，后台下发的配置为" + mPatchResponse.netType + ". 不下载补丁.");
					}
					BeaconReport.report(EVENT_GIVEUP_PATCH_DOWNLOAD_FOR_NETTYPE, true, new String[]{getPatchVersionKey(mPatchResponse.patchSdkVersion,mPatchResponse.patchBuilderNum), NetworkUtil.getApn().name(), String.valueOf(mPatchResponse.netType)});
				} else if (getExceptionVersions().contains(
						getPatchVersionKey(mPatchResponse.patchSdkVersion,
								mPatchResponse.patchBuilderNum))) {
					if (GlobalManager.isDev) {
						XLog.i(TAG,
								"当前补丁在此手机上发生过异常，不下载补丁.");
					}
					BeaconReport.report(EVENT_GIVEUP_PATCH_DOWNLOAD_FOR_HAS_EXCEPTION, true, new String[]{getPatchVersionKey(mPatchResponse.patchSdkVersion,mPatchResponse.patchBuilderNum)});
				} else {
					BeaconReport.report(EVENT_START_PATCH_DOWNLOAD, true, new String[]{getPatchVersionKey(mPatchResponse.patchSdkVersion,mPatchResponse.patchBuilderNum)});
					// 下载Patch包
					String url = response.patchUrl;
					// The file name is derived from the URL, so the same URL always maps to the
					// same download file.
					String fileName = MD5.toMD5(url);
					if (GlobalManager.isDev) {
						XLog.i(TAG, "url=" + url + ". fileName=" + fileName);
					}
					int state = SaveUpdateManager.getInstance()
							.downloadNormalFile(url, fileName,
									mSelfPatchDownloadCallback);
					// 4：文件已下载完成
					if (4 == state) {
						XLog.i(TAG, "PatchManager >> mUpdateCallback.onRequestSucceed. 更新包已存在。");
						mSelfPatchDownloadCallback.onDownloadStateChanged(url, 4, 0, "");
					}
				}
				break;
			// Rollback deletes the dex and marks the current info as reverted, so the next
			// getPatchInfo drops it. It then re-initialises the SDK proxy. The report uses this
			// response's version, not mPatchResponse.
			case RET_ROLLBACK:
				if (GlobalManager.isDev) {
					XLog.i(TAG,
							"PatchManager >> mUpdateCallback.onRequestSucceed. RET_ROLLBACK.");
				}
				FileUtil.deleteFile(getPatchFilePath());
				if (mPatchInfo != null) {
					mPatchInfo.hasReverted = true;
				}
				((TMAssistantSDKProxy)TMAssistantSDK.get()).reInit();
				BeaconReport.report(EVENT_REVERT_PATCH_SUCCESS, true, new String[]{getPatchVersionKey(response.patchSdkVersion,response.patchBuilderNum)});
				break;
			// Nothing to do. The success time is already recorded above.
			case RET_NO_PATCH:
				if (GlobalManager.isDev) {
					XLog.i(TAG,
							"PatchManager >> mUpdateCallback.onRequestSucceed. RET_NO_PATCH.");
				}
				break;
			}
		}

		@Override
		public void onRequestFailed(int errorCode) {
			if (GlobalManager.isDev) {
				XLog.e(TAG,
						"PatchManager >> mUpdateCallback.onRequestFailed. errorCode="
								+ errorCode);
			}
			// 上报拉取补丁失败
			BeaconReport.report(EVENT_REQUEST_PATCH_FAILED, true, new String[]{String.valueOf(errorCode)});
		}

	};


	/**
	 * The getters and setters all use the TMSDKPrefer file with mode 0, which is MODE_PRIVATE.
	 */
	private int getInt(String key, int defVal) {
		return mContext.getSharedPreferences(TMSDK_PREFER, 0).getInt(key,
				defVal);
	}

	private long getLong(String key, long defVal) {
		return mContext.getSharedPreferences(TMSDK_PREFER, 0).getLong(key,
				defVal);
	}

	private String getString(String key, String defVal) {
		return mContext.getSharedPreferences(TMSDK_PREFER, 0).getString(key,
				defVal);
	}

	/**
	 * 更新SharedPreferences值
	 */
	private void setInt(String key, int value) {
		SharedPreferences.Editor localEditor = mContext
				.getSharedPreferences(TMSDK_PREFER, 0).edit();
		localEditor.putInt(key, value);
		// commit writes to disk before returning, so it blocks the calling thread.
		localEditor.commit();
	}

	/**
	 * 更新SharedPreferences值
	 */
	final void setLong(String key, long value) {
		SharedPreferences.Editor localEditor = mContext
				.getSharedPreferences(TMSDK_PREFER, 0).edit();
		localEditor.putLong(key, value);
		localEditor.commit();
	}

	/**
	 * 更新SharedPreferences值
	 */
	final void setString(String key, String value) {
		SharedPreferences.Editor localEditor = mContext
				.getSharedPreferences(TMSDK_PREFER, 0).edit();
		localEditor.putString(key, value);
		localEditor.commit();
	}

	/**
	 * One formatter per thread, because SimpleDateFormat is not thread-safe and getCurrentDay runs
	 * on background threads. initialValue runs at the first get, after static initialisation, so
	 * the constant declared below is already set.
	 */
	public static ThreadLocal<SimpleDateFormat> yyyyMMddTimeFormat = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat(DATE_TIME_FORMAT);
		}
	};

	private static final String DATE_TIME_FORMAT = "yyyyMMdd";

	/**
	 * 获取当前日期，格式yyyyMMdd。
	 *
	 * @return String
	 */
	public static String getCurrentDay() {
		// Uses the device's default time zone, so the day changes at local midnight.
		Date nowDate = new Date();
		return yyyyMMddTimeFormat.get().format(nowDate);
	}

	/**
	 * Returns false when there is no network. On a new day (the stored day differs from today) it
	 * returns true. On the same day it returns false if the last success was 10 minutes ago or
	 * less, or if the count has reached the daily maximum (3, or 100000 in dev builds). For
	 * example, with a count of 2 and a last success 15 minutes ago it returns true; the refresh
	 * then raises the count to 3, and later calls that day return false.
	 */
	private boolean needRefreshPatchInfo() {
		// 如果当前无网，不请求。
		if (!NetworkUtil.isNetworkActive()) {
			if (GlobalManager.isDev) {
				XLog.e(TAG, "不满足拉取更新条件，没有网络.");
			}
			return false;
		}
		if (getString(KEY_LAST_REQUEST_PATCH_DAY, "").equals(getCurrentDay())) {
			// 当天
			// 1.距离上次拉取补丁的时间
			int todayRequestTimes = getInt(KEY_TODAY_REQUEST_PATCH_TIMES, 0);

			long lastRequestSuccessTime = getLong(
					KEY_LAST_REQUEST_PATCH_SUCCESS_TIME, 0L);

			if (System.currentTimeMillis() - lastRequestSuccessTime <= MIN_REQUEST_TIME_GAP) {
				if (GlobalManager.isDev) {
					XLog.e(TAG,
							"不满足拉取更新条件，距离上一次拉取成功间隔不到："
									+ MIN_REQUEST_TIME_GAP / 1000 / 60
									+ "分钟. 当前时间间隔："
									+ (System.currentTimeMillis() - lastRequestSuccessTime)
											/ 1000 / 60 + "分钟");
				}
				return false;
			}
			if (todayRequestTimes >= MAX_TODAY_REQUEST_TIMES) {
				if (GlobalManager.isDev) {
					XLog.e(TAG,
							"不满足拉取更新条件，当天已拉取次数：" + todayRequestTimes
									+ ". 当天最大可拉取次数："
									+ MAX_TODAY_REQUEST_TIMES);
				}
				return false;
			}
		}
		return true;
	}

	/**
	 * The count is raised before the request is sent, so failed requests also count toward the
	 * daily limit. A new day resets the count to 1.
	 */
	final void refreshPatchFromNetwork(final Context context) {
		if (GlobalManager.isDev) {
			XLog.i(TAG, "refreshPatchFromNetwork. 拉取更新包信息..");
		}
		// 拉取更新包信息
		if (!getString(KEY_LAST_REQUEST_PATCH_DAY, "").equals(getCurrentDay())) {
			setString(KEY_LAST_REQUEST_PATCH_DAY, getCurrentDay());
			setInt(KEY_TODAY_REQUEST_PATCH_TIMES, 1);
		} else {
			setInt(KEY_TODAY_REQUEST_PATCH_TIMES, getInt(
					KEY_TODAY_REQUEST_PATCH_TIMES, 0) + 1);
		}
		// The engine is created once with the callback registered and reused for later requests.
		// The current mPatchInfo, possibly null, goes with each request.
		if (mUpdateEngine == null) {
			mUpdateEngine = new GetHotSdkUpdateEngine();
			mUpdateEngine.registerGetSdkInfoCallback(mUpdateCallback);
		}
		mUpdateEngine.sendRequest(mPatchInfo);
	}

	/**
	 * Returns the loaded info only when called off the main thread and the load succeeds. On the
	 * main thread the load runs on a new thread that sets mPatchInfo later, and null is returned
	 * at once.
	 */
	final PatchInfo loadPatchFromFile(final Context context) {
		if (GlobalManager.isDev) {
			XLog.i(TAG, "loadPatchFromFile..");
		}
		synchronized (this) {
			if (isPatchLoading) {
				if (GlobalManager.isDev) {
					XLog.e(TAG, "更新包已在加载中.. 暂时返回null");
				}
				return null;
			} else {
				isPatchLoading = true;
			}
		}
		final PatchInfo info = new PatchInfo();
		/** 拼凑patchInfo **/
		info.rawJarPath = getPatchFilePath();

		// 校验md5
		String localMD5 = MD5.fileToMD5(info.rawJarPath);
		String serverMd5 = getString(KEY_PATCH_MD5, "");
		if (GlobalManager.isDev) {
			XLog.i(TAG, "localMD5=" + localMD5 + "\nserverMd5=" + serverMd5);
		}

		// The comparison ignores case. With no stored MD5 the empty string never equals a hash, so
		// the file is deleted.
		if (!serverMd5.equalsIgnoreCase(localMD5)) {
			if (GlobalManager.isDev) {
				XLog.e(TAG, "更新包MD5与服务器下发的MD5不匹配，删除本地包，返回空.");
			}
			FileUtil.deleteFile(info.rawJarPath);
			synchronized (this) {
				isPatchLoading = false;
			}
            BeaconReport.report(EVENT_LOAD_PATCH_FAIL_WRONG_MD5, true, new String[]{localMD5, serverMd5});
			return null;
		}

		// Output directory where DexClassLoader puts the optimised dex.
		info.oDexPath = context.getDir(PATCH_DIR, Context.MODE_PRIVATE)
				.getAbsolutePath()
				+ File.separator + PATCH_ODEX_DIR;
		/** 加载patch数据 **/
		if (Looper.getMainLooper() != Looper.myLooper()) {
			info.loaderInfo = loadPatch(context, info);
			if (info.loaderInfo != null) {
				// mPatchInfo is set before the flag is cleared, so the next caller sees the loaded
				// info rather than starting another load.
				mPatchInfo = info;
				synchronized (this) {
					isPatchLoading = false;
				}
				if (GlobalManager.isDev) {
					XLog.i(TAG, "loadPatchFromFile. succeed! mPatchInfo="
							+ mPatchInfo);
				}
                return mPatchInfo;
			} else {
				synchronized (this) {
					isPatchLoading = false;
				}
			}
		} else {
			// 开新线程load
			if (GlobalManager.isDev) {
				XLog.i(TAG,
						"current is main thread. load patch in a new thread..");
			}
			new Thread(new Runnable() {
				@Override
				public void run() {
					info.loaderInfo = loadPatch(context, info);
					if (info.loaderInfo != null) {
						mPatchInfo = info;
						if (GlobalManager.isDev) {
							XLog.i(TAG,
									"loadPatchFromFile in new thread succeed! mPatchInfo="
											+ mPatchInfo);
						}
					}
					synchronized (this) {
						isPatchLoading = false;
					}
				}
			}).start();

		}
		return null;
	}

	@SuppressWarnings("unchecked")
    final PatchLoaderInfo loadPatch(final Context context, PatchInfo info) {
		long time = System.currentTimeMillis();
		if (GlobalManager.isDev) {
			XLog.i(TAG, "loadPatch start.. context=" + context + ". patchInfo="
					+ info);
		}
		ClassLoader context_classLoader = context.getApplicationContext()
				.getClassLoader();
		try {
			// 创建odex优化缓存目录
			File oDexDir = new File(info.oDexPath);
			if (!oDexDir.exists() || !oDexDir.isDirectory()) {
				oDexDir.mkdirs();
			}
			PatchLoaderInfo loaderInfo = new PatchLoaderInfo();
            // 创建DexClassLoader
            loaderInfo.patchClassLoader = new DexClassLoader(
					info.rawJarPath, info.oDexPath, info.rawLibPath,
					context_classLoader.getParent());
			// Loads a fixed entry class, calls its static get(), and calls getters on the instance
			// it returns. The versionCode read here is what onRequestSucceed compares with server
			// versions.
			loaderInfo.entryClass = (loaderInfo.patchClassLoader)
					.loadClass("com.tencent.tmselfupdatesdk.entry.TMAssistantSDKImpl");
			if (GlobalManager.isDev) {
				XLog.i(TAG, "patchLoaderInfo.entryClass="
						+ loaderInfo.entryClass);
			}
			if (GlobalManager.isDev) {
				XLog.i(TAG, "patchLoaderInfo.entryClass.getInstance="
						+ String.valueOf((Object) Reflect.on(loaderInfo.entryClass).call("get").get()));
			}
			info.sdkName = (String) Reflect.on(loaderInfo.entryClass)
					.call("get").call("getSDKName").get();
			info.versionName = (String) Reflect.on(loaderInfo.entryClass)
					.call("get").call("getSDKVersionName").get();
			info.versionCode = (Integer) Reflect.on(loaderInfo.entryClass)
					.call("get").call("getSDKVersionCode").get();
			info.buildNo = (Integer) Reflect.on(loaderInfo.entryClass)
					.call("get").call("getSDKBuildNo").get();
			time = System.currentTimeMillis() - time;
			Log.e(TAG,
					"load success.. context=" + context + ". cost time:"
							+ time + "ms. info=" + info);
            BeaconReport.report(EVENT_LOAD_PATCH_SUCCESS, true, new String[]{getPatchVersionKey(info.versionCode, info.buildNo)});
            return loaderInfo;
		} catch (Throwable e) {
			Log.e(TAG, "load exception.. context=" + context + ". info="
					+ info);
			FileUtil.deleteFile(info.rawJarPath);
            BeaconReport.report(EVENT_LOAD_PATCH_EXCEPTION, true, new String[]{getPatchVersionKey(info.versionCode, info.buildNo)});
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 是否补丁包已存在
	 */
	private boolean isPatchFileExist() {
		File patchFile = new File(getPatchFilePath());

		return patchFile.exists();
	}

	/**
	 * Loads the local patch if the file exists and nothing is loaded, drops info marked as failed
	 * or reverted, and may start a network refresh in the background. The first call from the main
	 * thread can return null even for a valid file, because the load then runs on its own thread.
	 */
	public PatchInfo getPatchInfo(final Context context) {
		if (GlobalManager.isDev) {
			XLog.i(TAG, "PatchManager >> getPatchInfo called..");
		}
		/** 置空返回null **/
		if (context == null) {
			return null;
		}
		mContext = context;
		GlobalUtil.getInstance().setContext(mContext);
		if (isPatchFileExist() && mPatchInfo == null) {
			if (GlobalManager.isDev) {
				XLog.i(TAG, "更新包已存在，加载本地包. path:" + getPatchFilePath());
			}
			loadPatchFromFile(context);
		}
		if (mPatchInfo == null || mPatchInfo.hasException
				|| mPatchInfo.hasReverted) {
			if (mPatchInfo == null) {
				if (GlobalManager.isDev) {
					XLog.i(TAG, "更新包信息为空，返回null.");
				}
			} else if (mPatchInfo.hasException) {
				if (GlobalManager.isDev) {
					XLog.i(TAG, "更新包信息不为空，但发生过异常，返回null.");
				}
			} else {
				if (GlobalManager.isDev) {
					XLog.i(TAG, "更新包信息不为空，但已被回滚，返回null.");
				}
			}
			// After this, the next call reloads from the file if it still exists. onPatchException
			// and rollback delete the file, so in those cases it is not reloaded.
			mPatchInfo = null;
		}

		if (needRefreshPatchInfo()) {
			// 开新线程拉取更新包信息
			new Thread(new Runnable() {
				@Override
				public void run() {
					refreshPatchFromNetwork(context);
				}
			}).start();
		}
		if (GlobalManager.isDev) {
			XLog.i(TAG, "PatchManager >> getPatchInfo return " + mPatchInfo);
		}
		// When no patch is loaded, 3051 and 2021 are logged as the version and build number.
		Log.i(TAG, "当前使用的SDK版本号【" + (mPatchInfo != null ? mPatchInfo.versionCode : 3051) + "】, BuildNo:" + (mPatchInfo != null ? mPatchInfo.buildNo : "2021"));
		return mPatchInfo;
	}

	/**
	 * Marks the info so getPatchInfo drops it, records its key so the same version-build pair is
	 * not downloaded again, and deletes the dex.
	 */
	public void onPatchException(PatchInfo info) {
		info.hasException = true;
		saveExceptionVersion(info.versionCode, info.buildNo);
		FileUtil.deleteFile(info.rawJarPath);
	}

	/**
	 * Reports use of each version-build pair at most once a day. Settings stores today's date
	 * under the version key. The check is repeated inside the thread because two calls can both
	 * pass the first check before either writes the date.
	 */
	public void onPatchUsed(final PatchInfo info, final String source) {
		final String date = getCurrentDay();
		if (date.equals(Settings.get().getString(getPatchVersionKey(info.versionCode, info.buildNo), ""))) {
			// 今日已统计过
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (date.equals(Settings.get().getString(getPatchVersionKey(info.versionCode, info.buildNo), ""))) {
					// 今日已统计过
					return;
				}
				Settings.get().set(getPatchVersionKey(info.versionCode, info.buildNo), date);
                // 上报

				BeaconReport.report(EVENT_PATCH_DAILY_USED, true, new String[]{getPatchVersionKey(info.versionCode, info.buildNo), source});
			}
		}).start();
	}



	/**
	 * Appends the key with a '|' separator, and only if it is not already present. For example, ""
	 * becomes "3060-12", and "3060-12" becomes "3060-12|3061-3". Only a newly added key is
	 * reported.
	 */
	private void saveExceptionVersion(int patchSdkVersion, int patchBuilderNum) {
		List<String> exceptionVersions = getExceptionVersions();
		String curkey = getPatchVersionKey(patchSdkVersion, patchBuilderNum);
		if (!exceptionVersions.contains(curkey)) {
			String oldStr = Settings.get().getString(
					"key_exception_hot_sdk_versions", "");
			if (!TextUtils.isEmpty(oldStr)) {
				Settings.get().set(
						"key_exception_hot_sdk_versions",
						oldStr + "|" + curkey);
			} else {
				Settings.get().set("key_exception_hot_sdk_versions", curkey);
			}
			BeaconReport.report(EVENT_RUN_PATCH_EXCEPTION, true, new String[]{curkey});
		}
	}
}
