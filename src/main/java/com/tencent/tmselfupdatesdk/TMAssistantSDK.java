/*
 * Abstract entry point that combines the download, self-update and YYB download interfaces and is
 * handed out as one lazily created instance. get uses double-checked locking on a volatile field,
 * so concurrent first callers share a single TMAssistantSDKProxy. destroy is an empty default,
 * while the update, listener, environment and log operations are left abstract for subclasses.
 */
package com.tencent.tmselfupdatesdk;

import com.tencent.tmassistantbase.aidl.TMAssistantDownloadTaskInfo;
import com.tencent.tmassistantbase.module.entry.ISDKDownloadInterface;
import com.tencent.tmassistantbase.module.entry.ISelfUpdateInterface;
import com.tencent.tmassistantbase.module.entry.IYYBDownloadInterface;
import com.tencent.tmselfupdatesdk.model.TMAppUpdateInfo;

import java.util.ArrayList;

public abstract class TMAssistantSDK
		implements
		ISDKDownloadInterface,
		ISelfUpdateInterface,IYYBDownloadInterface {
	/**
	 * Volatile, so a thread reading it outside the lock sees a fully constructed instance.
	 */
	private static volatile TMAssistantSDK mInstance = null;
	
	/**
	 * The unlocked check avoids locking once the instance exists. The locked check stops two first
	 * callers from each creating one.
	 */
	public static TMAssistantSDK get() {
		if (mInstance == null) {
			synchronized (TMAssistantSDK.class) {
				if (mInstance == null) {
					mInstance = new TMAssistantSDKProxy();
				}
			}
		}
		return mInstance;
	}

	@Override
	public abstract void checkAppUpdate(ArrayList<String> appList);
	
	@Override
	public void destroy() {
	}

	@Override
	public abstract TMAssistantDownloadTaskInfo getAppUpdateState(TMAppUpdateInfo updateAppInfo);

	@Override
	public abstract void pauseAppUpdate(ArrayList<TMAppUpdateInfo> updateList);

	@Override
	public abstract void registerAppUpdateListener(ITMAppUpdateListener l);

	@Override
	public abstract void startAppUpdate(ArrayList<TMAppUpdateInfo> updateList);

	@Override
	public abstract void startAppUpdateByPkg(ArrayList<String> appPkgList);
	
	/**
	 * Declared here rather than inherited, so it is reachable only through this abstract type.
	 */
	public abstract void switchEnvironment(int env);

	public abstract void switchLog(boolean isOpen);

	@Override
	public abstract void unRegisterAppUpdateListener(ITMAppUpdateListener l);
}
