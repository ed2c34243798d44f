/*
 * Coordinates self-update as a process-wide singleton. init or initDebug must run first. It stores
 * the application context and derives mScene from the host package name. It posts a background MD5
 * computation over the installed APK and reads the channel from manifest meta-data. Then it
 * initializes beacon reporting, TMAppUpdateManager and SaveUpdateManager with these values,
 * registers the caller's listeners on them and sets the server mode. Later calls read
 * hostPackageName and mContext set during init and delegate to those managers. startSelfUpdate
 * picks either the SaveUpdateManager route or a direct update of the host package, and destroy
 * unregisters listeners and tears the managers down.
 */
package com.tencent.tmselfupdatesdk.entry;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.tmassistantbase.aidl.TMAssistantDownloadTaskInfo;
import com.tencent.tmassistantbase.common.GlobalManager;
import com.tencent.tmassistantbase.common.Settings;
import com.tencent.tmassistantbase.module.entry.internal.IYYBDownloadInternalInterface;
import com.tencent.tmassistantbase.st.beacon.BeaconReportManager;
import com.tencent.tmassistantbase.util.GlobalUtil;
import com.tencent.tmassistantbase.util.HandlerUtils;
import com.tencent.tmassistantbase.util.TMLog;
import com.tencent.tmselfupdatesdk.ITMAppUpdateListener;
import com.tencent.tmselfupdatesdk.ITMSelfUpdateListener;
import com.tencent.tmselfupdatesdk.YYBDownloadListener;
import com.tencent.tmselfupdatesdk.model.TMAppUpdateInfo;
import com.tencent.tmselfupdatesdk.module.apkupdate.ApkUpdateManager;
import com.tencent.tmselfupdatesdk.module.apkupdate.SaveUpdateManager;
import com.tencent.tmselfupdatesdk.util.Reflect;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import com.tencent.tmassistantbase.util.ApkUtils;
import com.tencent.yybsdk.apkpatch.utils.ZipUtils;
public class TMSelfUpdateSDKImpl {

	public static final int SERVER_MODE_DEBUG = 1;
	public static final int SERVER_MODE_RELEASE = 0;

	public static final String TAG = "TMSelfUpdate_TMSelfUpdateManagerImpl";

	/**
	 * Same value as the literal version threshold used in canJumpToYYB.
	 */
	private static final int TMAST_AVAILABLE_YYB_VERSION = 7042130;

	private static final String YYB_APPID = "<YYB_APPID>";

	private static final String DEFAULT_VIA = "ANDROIDYYB.UPDATE";

	/**
	 * Stays "" if the manifest has no meta-data. It becomes null when the YYB_CHANNEL value
	 * resolves to an empty string.
	 */
	public String mHostChannelId = "";

	private boolean isFromStartUpdate = false;

	public Context mContext = null;

	public String hostPackageName = null;

	/**
	 * Built in initHostAppInfo. For package com.example.app it becomes
	 * "ANDROIDYYB.UPDATE.COM_EXAMPLE_APP".
	 */
	public String mScene = "";

	public ArrayList<WeakReference<Object>> mWeakListenerArrayList;
	
	public ReferenceQueue<Object> mListenerQueue;

	/**
	 * Set to 2 when startSelfUpdate takes the SaveUpdateManager route.
	 */
	public byte updateType = 0;

	public static TMSelfUpdateSDKImpl mInstance;
	
	/**
	 * Filled asynchronously by CutEocdMd5Task. It stays "" until that task finishes, or for good
	 * if it throws.
	 */
	public String mCutEocdMd5 = "";

	/**
	 * Returns false only when all three conditions hold: the install check result is not 1, the
	 * version code is below 7042130, and Build.MODEL is in the settings blacklist. For example,
	 * check 0, version 7000000 and a listed model give false plus a beacon report. Any one
	 * condition failing gives true.
	 */
	private boolean canJumpToYYB() {
		TMLog.i(TAG, "canJumpToYYB enter");
		int qqDownloaderVersionCode = GlobalUtil.getInstance().getQQDownloaderVersionCode();
		String model = Build.MODEL;
		Settings settings = Settings.get();
		boolean isInBlackList = settings.getBlackList().contains(model);
		int isYYBCanInstall = 0; 
		try { 
			Reflect reflect = Reflect.on("com.tencent.tmdownloader.yybdownload.TMYYBDownload"); 
			IYYBDownloadInternalInterface yybDownload = ((IYYBDownloadInternalInterface) reflect.call("get").get()); 
			isYYBCanInstall = yybDownload.checkQQDownloaderInstalledV1();   
		} catch (Exception e) {        
			e.printStackTrace();
			// A reflection or call failure counts as 1, which alone makes the result true.
			isYYBCanInstall = 1;
		}
		TMLog.i(TAG,
				">>canJumpToYYB qqDownloaderVersionCode = " + qqDownloaderVersionCode
						+ " model = " + model + " isInBlackList = " + isInBlackList);
		// By De Morgan's law this equals isYYBCanInstall == 1, or version >= 7042130, or the model
		// is not blacklisted.
		boolean jumpYYB = !((isYYBCanInstall != 1) && (qqDownloaderVersionCode < 7042130) && isInBlackList);
		TMLog.i(TAG, "canJumpToYYB exit");
		if (!jumpYYB) {
			BeaconReportManager.getInstance().report(
					"b_self_update_sdk_cannot_jump_yyb_update",
					new String[] { String.valueOf(qqDownloaderVersionCode) });
		}
		return jumpYYB;
	}

	/**
	 * Synchronized lazy creation, so concurrent first callers share one instance.
	 */
	public static synchronized TMSelfUpdateSDKImpl getInstance() {
		if (mInstance == null) {
			mInstance = new TMSelfUpdateSDKImpl();
		}
		return mInstance;
	}
	
	public static int getSDKBuildNo() {
		try {
		    int sdkBuildNo = Integer.parseInt("2021");
		    return sdkBuildNo;
		} catch (Throwable e) {
		    e.printStackTrace();
		    return 1000;
		}
	}
	
	public static String getSDKName() {
		return "selfUpdate";
	}
	
	public static int getSDKVersionCode() {
		return 3051;
	}
	
	public static String getSDKVersionName() {
		return "3.0.8";
	}
	
	/**
	 * Must run after mContext is set and before initHostChannelId, which looks up hostPackageName.
	 */
	private void initHostAppInfo(Bundle metaBundle) {
		this.hostPackageName = this.mContext.getPackageName();
		this.mScene = "ANDROIDYYB.UPDATE."
				+ this.hostPackageName.toUpperCase().replace(".", "_");
		TMLog.i("TMSelfUpdate_TMSelfUpdateManagerImpl", "this.mScene: "
				+ this.mScene);

		// Posted rather than run inline, so mCutEocdMd5 may still be "" when init returns.
		HandlerUtils.getDefaulHandler().post(
				new CutEocdMd5Task(this));
	}

	private void initHostChannelId(Context context)
			throws PackageManager.NameNotFoundException {
		// Flag 128 is PackageManager.GET_META_DATA; without it, metaData would not be loaded.
		ApplicationInfo applicationInfo = context
				.getPackageManager().getApplicationInfo(this.hostPackageName,
						128);
		if (applicationInfo.metaData != null) {
			applicationInfo.metaData.getString("YYB_APPKEY");
			String channel = applicationInfo.metaData.getString("YYB_CHANNEL");
			// A YYB_CHANNEL stored as an integer makes getString return null, so the int is read
			// instead. If the key is absent, getInt yields 0 and the channel becomes "0".
			if (channel == null)
				channel = String.valueOf(applicationInfo.metaData.getInt("YYB_CHANNEL"));
			if (TextUtils.isEmpty(channel))
				this.mHostChannelId = null;
			else
				this.mHostChannelId = channel;
			TMLog.i(TAG,
					"mHostChannelId: " + this.mHostChannelId);
		}
	}

	/**
	 * Returns SaveUpdateManager's init result, which is also reported to beacon. A non-Application
	 * context causes an Exception, and any other Throwable is also rethrown unchanged by rethrow,
	 * even though only NameNotFoundException is declared.
	 */
	private int initManager(Context applicationContext, String yybchannelId,
			ITMSelfUpdateListener listener, YYBDownloadListener downLoadListener, Bundle metaBundle,
			int serverMode) throws PackageManager.NameNotFoundException {
		try {
			TMLog.i(TAG, "enter");
			if (!(applicationContext instanceof Application)) {
				TMLog.e(TAG,
						"exception: you must input an application context!");
				throw new Exception("you must input an application context!");
			}
			// Everything after this uses the application context rather than the argument.
			this.mContext = applicationContext.getApplicationContext();
			GlobalUtil.getInstance().setContext(this.mContext);

			initHostAppInfo(metaBundle);

			TMLog.i(
					TAG,
					"applicationContext: " + applicationContext
							+ "; yybchannelId: " + yybchannelId
							+ "; hostPackageName: " + this.hostPackageName);
			initHostChannelId(applicationContext);

			BeaconReportManager.getInstance().init();
			// Scene and channel must already be set here, because they are passed into both
			// managers.
			TMAppUpdateManager.get().init(this.mContext, this.mHostChannelId, this.mScene);

			TMAppUpdateManager.get().registerListener(listener);

			int initSaveUpdateValue = SaveUpdateManager.getInstance().init(
					this.mContext, this.mScene, this.mHostChannelId, yybchannelId);
			// The update listener is registered with both SaveUpdateManager and
			// TMAppUpdateManager. The download listener goes only to SaveUpdateManager.
			SaveUpdateManager.getInstance().registerListener(downLoadListener);
			SaveUpdateManager.getInstance().registerListener(listener);
			// serverMode is 0 from init (SERVER_MODE_RELEASE) or 1 from initDebug
			// (SERVER_MODE_DEBUG).
			switchServerMode(this.mContext, serverMode);

			TMLog.i(TAG, "exit result = "	+ initSaveUpdateValue);

			BeaconReportManager.getInstance().report("b_self_update_sdk_init_result", new String[] { String.valueOf(initSaveUpdateValue) });
			return initSaveUpdateValue;
		} catch (Throwable t) {
			// rethrow never returns; writing throw keeps this branch from needing a return value.
			throw rethrow(t);
		}
	}

	private void unregisterListener() {
		SaveUpdateManager.getInstance().unregisterListener();
		TMAppUpdateManager.get().unregisterAllListener();
	}

	public void cancelYYBDownload() {
		SaveUpdateManager.getInstance().cancelYYBDownload();
	}

	public void checkAppUpdate(ArrayList<String> arraylist) {
		TMAppUpdateManager.get().checkAppUpdate(arraylist);
	}

	/**
	 * Relies on hostPackageName from init; before init the list holds a single null.
	 */
	public void checkSelfUpdate()
	{
		ArrayList<String> pkgList = new ArrayList<String>();
		pkgList.add(this.hostPackageName);
		TMAppUpdateManager.get().checkAppUpdate(pkgList);
	}

	public void checkYYBDownloaded() {
		SaveUpdateManager.getInstance().checkYYBDownloaded();
	}

	public int checkYYBInstallState() {
		return SaveUpdateManager.getInstance().checkYYBInstallState();
	}

	/**
	 * Listeners are dropped before the managers are destroyed, and isFromStartUpdate is reset.
	 */
	public void destroy() {
		TMLog.i(TAG, "enter");
		unregisterListener();
		this.isFromStartUpdate = false;
		SaveUpdateManager.getInstance().destroy();
		ApkUpdateManager.getInstance().destory();
		TMLog.i(TAG, "exit");
	}

	public TMAssistantDownloadTaskInfo getAppUpdateState(TMAppUpdateInfo appUpdateInfo) {
		return TMAppUpdateManager.get().getAppUpdateState(appUpdateInfo);
	}

	public int init(Context context, String yybchannelId,
			ITMSelfUpdateListener listener, YYBDownloadListener downLoadListener,
			Bundle metaBundle) throws PackageManager.NameNotFoundException  {
		TMLog.i(TAG, "initSelfUpdate enter");
		TMLog.i(TAG, "initSelfUpdate applicationContext: "
				+ context + "; yybchannelId: "
				+ yybchannelId + "; ITMSelfUpdateListener: "
				+ listener + "; YYBDownloadListener: "
				+ downLoadListener);
		int initManager = initManager(context, yybchannelId, listener, downLoadListener,
				metaBundle, 0);
		TMLog.i(TAG, "initSelfUpdate exit ret = " + initManager);
		return initManager;
	}
	
	public int initDebug(Context context, String yybchannelId, ITMSelfUpdateListener listener, YYBDownloadListener downLoadListener, Bundle metaBundle) throws PackageManager.NameNotFoundException
	{
		TMLog.i(TAG, "initDebug enter");
		TMLog.i(TAG, "applicationContext: " + context + "; yybchannelId: " + yybchannelId + "; ITMSelfUpdateListener: " + listener + "; YYBDownloadListener: " + downLoadListener);
		int ret = initManager(context, yybchannelId, listener, downLoadListener, metaBundle, 1);
		TMLog.i(TAG, "initDebug exit");
		return ret;
	}

	/**
	 * Needs init to have set mContext. Each call starts a new thread so the check in JumpToYybTask
	 * runs off the caller's thread.
	 */
	public void onActivityResume()
	{
		TMLog.i(TAG, "onActivityResume enter");

		if (this.mContext == null)
		{
			TMLog.e(
					TAG,
					"exception: you must input an application context!");
			return;
		}

		new Thread(new JumpToYybTask(this))
				.start();
	}

	public void pauseAppUpdate(ArrayList<TMAppUpdateInfo> arraylist) {
		TMAppUpdateManager.get().pauseAppUpdate(arraylist);
	}

	public void registerAppUpdateListener(ITMAppUpdateListener itmappupdatelistener) {
		TMAppUpdateManager.get().registerListener(itmappupdatelistener);
	}
	
	public void startAppUpdate(ArrayList<TMAppUpdateInfo> arraylist) {
		TMAppUpdateManager.get().startAppUpdate(arraylist);
	}

	public void startAppUpdateByPkg(ArrayList<String> arraylist) {
		TMAppUpdateManager.get().startAppUpdateByPkg(arraylist);
	}

	/**
	 * 预下载应用宝
	 * */
	public void startPreDownloadYYB(boolean isWifiConnetcted) { 
		// The "1" and the Wi-Fi flag are the beacon parameters for this event.
		BeaconReportManager.getInstance().report("b_self_update_sdk_yyb_download_start", new String[]
				{ "1", String.valueOf(isWifiConnetcted)}); 
		SaveUpdateManager.getInstance().startDownloadYYB(isWifiConnetcted);
	}

	/**
	 * 
	 * 启动自更新
	 * */
	public int startSelfUpdate(boolean ifYYBFirst) {
		TMLog.i(TAG, "startSelfUpdate enter");
		// canJumpToYYB, with its reflection call and possible beacon report, runs only when
		// ifYYBFirst is true.
		if (ifYYBFirst && this.canJumpToYYB()) {
			this.updateType = 2;
			int ret = SaveUpdateManager.getInstance().startSaveUpdate();
			TMLog.i(TAG, "returnValue: " + ret);
			return ret;
		}

		ArrayList<String> pkgLists = new ArrayList<String>();
		pkgLists.add(hostPackageName);
		// Fallback route: updates only the host package through TMAppUpdateManager and always
		// returns 0.
		TMAppUpdateManager.get().startAppUpdateByPkg(pkgLists);
		// 上报信标
		BeaconReportManager.getInstance().report(
				"b_self_update_sdk_update_by_sdk");
		TMLog.i(TAG, "startSelfUpdate exit");
		return 0;
	}

	public void startYYBInstallIfDownloaded()
	{
		SaveUpdateManager.getInstance().startYYBInstallIfDownloaded();
	}

	public void switchLog(boolean isOpenLog)
	{
		TMLog.i(TAG, "switchLog enable=" + isOpenLog);
		GlobalManager.self().switchLog(isOpenLog);
	}

	/**
	 * Also sets the GlobalUtil context, so this can be called on its own outside initManager.
	 */
	public void switchServerMode(Context context, int serverMode) {
		GlobalUtil.getInstance().setContext(context);
		GlobalManager.self().setServerTypeDebugMode(serverMode);
	}

	public void unRegisterAppUpdateListener(ITMAppUpdateListener listener) {
		TMAppUpdateManager.get().unRegisterListener(listener);
	}
	
	private TMSelfUpdateSDKImpl() {
		
	}

	// Rethrows any throwable unchecked, so checked exceptions pass through undeclared.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// At call sites T is inferred as RuntimeException, so the unchecked cast lets any
		// throwable, checked or not, leave unchanged.
		throw (T) thrown;
	}

    /**
     * Runs on its own thread from onActivityResume. It launches the fixed package named below with
     * the stored context only when SaveUpdateManager reports that a jump is needed.
     */
    public static class JumpToYybTask implements Runnable {
        public final TMSelfUpdateSDKImpl sdkImpl;

        public JumpToYybTask(final TMSelfUpdateSDKImpl impl) {
            sdkImpl = impl;
        }

        @Override
        public void run() {
            if (SaveUpdateManager.getInstance().needJumpToYYB()) {
                ApkUtils.launchApp(sdkImpl.mContext, "com.tencent.android.qqdownloader");
            }
        }
    }

    /**
     * Runs on the default handler posted from initHostAppInfo. It uses the GlobalUtil context,
     * which initManager sets before posting.
     */
    public static class CutEocdMd5Task
      implements Runnable
    {
      public final TMSelfUpdateSDKImpl sdkImpl;

      public CutEocdMd5Task(TMSelfUpdateSDKImpl impl)
      {
        sdkImpl = impl;
      }

      @Override
      public void run()
      {
        try
        {
          // Computes the MD5 from the installed APK path (sourceDir) of the host package, and
          // stores it before forwarding it to SaveUpdateManager.
          this.sdkImpl.mCutEocdMd5 = ZipUtils.getCutEocdMd5(GlobalUtil.getInstance().getContext().getPackageManager().getPackageInfo(this.sdkImpl.hostPackageName, 0).applicationInfo.sourceDir);
          SaveUpdateManager.getInstance().setCutEocdMd5(this.sdkImpl.mCutEocdMd5);
          TMLog.i("TMSelfUpdate_TMSelfUpdateManagerImpl", "mCutEocdMd5: " + this.sdkImpl.mCutEocdMd5);
          // Any exception from the lookup or hashing is swallowed, so mCutEocdMd5 keeps its
          // previous value and SaveUpdateManager is not updated.
          return;
        }
        catch (Exception e)
        {
        }
      }
    }
}
