/*
 * Declares calls that hand work to YYB. These open an app detail page, a web view or a download
 * task list, start and pause file downloads, read task state by params or apkId, report
 * capabilities and register callback listeners.
 */
package com.tencent.tmassistantbase.module.entry;

import android.content.Context;

import com.tencent.tmdownloader.yybdownload.ITMAssistantCallBackListener;
import com.tencent.tmdownloader.yybdownload.TMAssistantCallYYBParamStruct;
import com.tencent.tmdownloader.yybdownload.TMAssistantCallYYBTaskInfo;

import java.util.Map;

/**
 * Unlike the other entry interfaces, it does not extend ISDKCommonInterface.
 */
public interface IYYBDownloadInterface
{
	public final static String ENTRY_CLASS = "com.tencent.tmdownloader.yybdownload.TMYYBDownload";
	
	// 初始化YYB回调下载和安装时的回调参数和注册回调接口，需要Context权限
	public int initTMAssistantCallYYBApi(Context context);
	
	/**
	 * isShowDownloadBar is an int, while the other two display flags are booleans.
	 */
	public void startToAppDetail(Context context, TMAssistantCallYYBParamStruct params, boolean isShowWXShare, 
			boolean isShowActionBar, int isShowDownloadBar);
	
	public void startToWebView(Context context, String strUrl);
	
	public void startDownloadFileByYYB(String strPkgName, Map<String, String> extraInfo);
	
	/**
	 * isShowRedDot is likewise an int beside two boolean flags.
	 */
	public void startToYYBDownloadTaskList(Context context, TMAssistantCallYYBParamStruct params, boolean isShowBackButton, 
			boolean isShowWXShare, int isShowRedDot);
	
	public TMAssistantCallYYBTaskInfo getYYBDownloadTaskState(TMAssistantCallYYBParamStruct params);
	
	public TMAssistantCallYYBTaskInfo getYYBDownloadTaskState(String apkId);
	
	public void pauseFileDownload(String apkId);
	
	public boolean isYYBSupportFileDownload();
	
	public boolean isYYBSupportInstallStateCallback();
	
	public boolean registerCallYYBListener(ITMAssistantCallBackListener listener);
	
	public boolean unregisterCallYYBListener(ITMAssistantCallBackListener listener);
}
