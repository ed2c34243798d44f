/*
 * Singleton facade over TMSelfUpdateSDKImpl: each interface method forwards its arguments
 * unchanged to one target instance and returns that instance's result. Callers reach it through
 * get, which creates the facade lazily with double-checked locking. The target is fetched once in
 * the private constructor, so every forwarded call goes to that same instance. The two init
 * methods map onto the target's init and initDebug and let PackageManager.NameNotFoundException
 * propagate.
 */
package com.tencent.tmselfupdatesdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.tmassistantbase.aidl.TMAssistantDownloadTaskInfo;
import com.tencent.tmassistantbase.module.entry.ISelfUpdateInterface;
import com.tencent.tmselfupdatesdk.entry.TMSelfUpdateSDKImpl;
import com.tencent.tmselfupdatesdk.model.TMAppUpdateInfo;

import java.util.ArrayList;

public class TMSelfUpdate implements ISelfUpdateInterface {

	private static volatile TMSelfUpdate sProxyInstance = null;
	/**
	 * Set once in the constructor from TMSelfUpdateSDKImpl.getInstance and never reassigned, so
	 * all forwarding uses the instance returned at that moment.
	 */
	private TMSelfUpdateSDKImpl mTargetInstance = null;
	
	private TMSelfUpdate() {
		mTargetInstance = TMSelfUpdateSDKImpl.getInstance();
	}

	/**
	 * The unlocked check skips the lock after creation. The second check inside the lock keeps two
	 * simultaneous first callers from each building a facade, and the volatile field makes the
	 * finished object visible to both.
	 */
	public static TMSelfUpdate get() {
		if (sProxyInstance == null) {
			synchronized (TMSelfUpdate.class) {
				if (sProxyInstance == null) {
					sProxyInstance = new TMSelfUpdate();
				}
			}
		}
		return sProxyInstance;
	}

	@Override
	public void checkAppUpdate(ArrayList<String> appList) {
		mTargetInstance.checkAppUpdate(appList);
	}

	@Override
	public void startAppUpdate(ArrayList<TMAppUpdateInfo> updateList) {
		mTargetInstance.startAppUpdate(updateList);

	}

	@Override
	public void pauseAppUpdate(ArrayList<TMAppUpdateInfo> updateList) {
		mTargetInstance.pauseAppUpdate(updateList);

	}

	@Override
	public TMAssistantDownloadTaskInfo getAppUpdateState(TMAppUpdateInfo updateAppInfo) {
		return mTargetInstance.getAppUpdateState(updateAppInfo);
	}

	@Override
	public void registerAppUpdateListener(ITMAppUpdateListener l) {
		mTargetInstance.registerAppUpdateListener(l);

	}

	@Override
	public void unRegisterAppUpdateListener(ITMAppUpdateListener l) {
		mTargetInstance.unRegisterAppUpdateListener(l);

	}

	@Override
	public int checkYYBInstallState() {
		return mTargetInstance.checkYYBInstallState();
	}

	@Override
	public void cancelYYBDownload() {
		mTargetInstance.cancelYYBDownload();
	}

	@Override
	public void startYYBInstallIfDownloaded() {
		mTargetInstance.startYYBInstallIfDownloaded();
	}

	@Override
	public void startPreDownloadYYB(boolean autoInstall) {
		mTargetInstance.startPreDownloadYYB(autoInstall);

	}

	@Override
	public void checkYYBDownloaded() {
		mTargetInstance.checkYYBDownloaded();

	}

	@Override
	public void startAppUpdateByPkg(ArrayList<String> appPkgList) {
		mTargetInstance.startAppUpdateByPkg(appPkgList);

	}

	@Override
	public void checkSelfUpdate() {
		mTargetInstance.checkSelfUpdate();
	}

	/**
	 * Passes the mandatory flag through and returns the target's int result unchanged.
	 */
	@Override
	public int startSelfUpdate(boolean mandatory) {
		return mTargetInstance.startSelfUpdate(mandatory);
	}

	@Override
	public void onActivityResume() {
		mTargetInstance.onActivityResume();
	}

	/**
	 * The name differs from the target's: this forwards to init, passing the context, qua, both
	 * listeners and the bundle as given. It returns init's int result, and a NameNotFoundException
	 * thrown there reaches the caller unhandled.
	 */
	@Override
	public int initSelfUpdate(Context context, String qua, ITMSelfUpdateListener selfUpdateLisitener,
			YYBDownloadListener yybDownloadListener, Bundle bundle) throws PackageManager.NameNotFoundException {
		return mTargetInstance.init(context, qua, selfUpdateLisitener, yybDownloadListener, bundle);
	}
	
	/**
	 * Same contract as initSelfUpdate, but routed to the target's initDebug.
	 */
	@Override
	public int initSelfUpdateDebug(Context context, String qua, ITMSelfUpdateListener selfUpdateLisitener,
			YYBDownloadListener yybDownloadListener, Bundle bundle) throws PackageManager.NameNotFoundException {
		return mTargetInstance.initDebug(context, qua, selfUpdateLisitener, yybDownloadListener, bundle);
	}
	
	/**
	 * Forwards teardown only. The facade and its target reference stay in place, so get keeps
	 * returning this same instance afterwards.
	 */
	@Override
	public void destroy() {
		mTargetInstance.destroy();
	}

}
