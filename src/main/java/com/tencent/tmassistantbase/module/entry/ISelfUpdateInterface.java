/*
 * Declares the self-update SDK's entry points. These cover initialisation, checking and running
 * the host's own update, downloading and installing YYB, and checking, starting, pausing and
 * querying updates for other apps by package name or TMAppUpdateInfo. Only the two init methods
 * take a Context, an ITMSelfUpdateListener and a YYBDownloadListener. Both init methods declare
 * PackageManager.NameNotFoundException, so callers must handle that checked exception. Changes to
 * other apps are reported to ITMAppUpdateListener instances that are added and removed through the
 * register and unregister pair.
 */
package com.tencent.tmassistantbase.module.entry;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.tmassistantbase.aidl.TMAssistantDownloadTaskInfo;
import com.tencent.tmselfupdatesdk.ITMAppUpdateListener;
import com.tencent.tmselfupdatesdk.ITMSelfUpdateListener;
import com.tencent.tmselfupdatesdk.YYBDownloadListener;
import com.tencent.tmselfupdatesdk.model.TMAppUpdateInfo;

import java.util.ArrayList;

/**
 * Unlike IYYBDownloadInterface, it extends ISDKCommonInterface, and none of its methods declare
 * InterruptedException.
 */
public interface ISelfUpdateInterface extends ISDKCommonInterface
{
	/**
	 * This class name string differs from the one held by the download interfaces' ENTRY_CLASS.
	 */
	public final static String ENTRY_CLASS = "com.tencent.tmselfupdatesdk.TMSelfUpdate";
	
	/**
	 * 初始化自更新SDK
	 * 
	 * @param imei 用户的手机IMEI号
	 * @param customInfo 自定义请求参数
	 * @throws NameNotFoundException
	 */
	int initSelfUpdate(Context context, String imei, ITMSelfUpdateListener listener, YYBDownloadListener yybDownloadListener, Bundle customInfo)
			throws PackageManager.NameNotFoundException;
	
	/**
	 * 调试入口
	 * 
	 * @throws NameNotFoundException
	 */
	int initSelfUpdateDebug(Context context, String imei, ITMSelfUpdateListener listener, YYBDownloadListener yybDownloadListener, Bundle customInfo)
			throws PackageManager.NameNotFoundException;
	
	
	/**
	 * 检查更新
	 */
	int startSelfUpdate(boolean autoDownload);
	
	/**
	 * 开始YYB的安装，前提是，已经下载到本地
	 */
	void startYYBInstallIfDownloaded();
	
	/**
	 * 预先下载YYB
	 */
	void startPreDownloadYYB(boolean downloadWithYYB);
	
	/**
	 * 检查YYB是否已经下载
	 */
	void checkYYBDownloaded();
	
	/**
	 * 检查当前YYB的安装情况
	 */
	int checkYYBInstallState();
	
	/**
	 * 取消YYB下载
	 */
	void cancelYYBDownload(); 
	
	/**
	 * 拉取应用宝的信息，如果应用宝在手机上有更新则发起更新
	 */
	void checkSelfUpdate();
	
	//-----------------------应用更新相关----------------------------------
	
	/**
	 * 应用程序onResume时调用此接口
	 */
	void onActivityResume();
	
	

	/**
	 * 检测多个应用的更新信息
	 * 
	 * @param packageNames 需要检测是否有更新的软件包名列表
	 */
	void checkAppUpdate(ArrayList<String> packageNames);

	/**
	 * 注册设备上应用信息变化通知接口
	 */
	void registerAppUpdateListener(ITMAppUpdateListener appUpdateListener);

	/**
	 * 取消注册设备上应用信息变化通知接口
	 */
	void unRegisterAppUpdateListener(ITMAppUpdateListener appUpdateListener);

	/**
	 * 开始更新多个应用
	 * 
	 * @param appInfoList 需要更新的应用信息列表
	 */
	void startAppUpdate(ArrayList<TMAppUpdateInfo> appInfoList);

	/**
	 * 通过PackageName更新多个应用
	 * 
	 * @param packageName 需要更新的应用的packageName的列表
	 */
	void startAppUpdateByPkg(ArrayList<String> packageName);

	/**
	 * 停止更新多个应用
	 * 
	 * @param appInfoList 需要停止更新的应用信息列表
	 */
	void pauseAppUpdate(ArrayList<TMAppUpdateInfo> appInfoList);

	/**
	 * 获取更新应用信息状态
	 * 
	 * @param appInfo 需要获取进度的应用信息
	 */
	TMAssistantDownloadTaskInfo getAppUpdateState(TMAppUpdateInfo appInfo);
	
}
