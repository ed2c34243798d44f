/*
 * Mirrors ISDKDownloadInterface method for method, with each operation also taking the caller's
 * package name. That name comes first, except in initDownloaderInternal where it follows the
 * Context. Unregistering a listener returns void here rather than a boolean, so callers get no
 * success flag. queryDownloadInfo is the only method without a callerPackageName, and it returns
 * an android.database.Cursor.
 */
package com.tencent.tmassistantbase.module.entry.internal;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.tencent.tmassistantbase.aidl.TMAssistantDownloadTaskInfo;
import com.tencent.tmassistantbase.module.entry.ISDKCommonInterface;
import com.tencent.tmselfupdatesdk.IDownloadStateListener;

import java.util.Map;

public interface ISDKDownloadInternalInterface extends ISDKCommonInterface
{
	/**
	 * Same class name string as ISDKDownloadInterface.ENTRY_CLASS.
	 */
	public final static String ENTRY_CLASS = "com.tencent.tmdownloader.sdkdownload.TMSDKDownload";
	
	// 下载module的版本，用作通信的版本
	public int getDownloadServiceVersionInternal(String callerPackageName);
	
	// 初始化下载工具
	public void initDownloaderInternal(Context context, String callerPackageName);
	
	// 设置下载任务的并发数
	public void setDownloadSDKMaxTaskNumInternal(String callerPackageName, int DownloadMaxTaskNum) throws InterruptedException;
	
	//设置是否只能在wifi环境下下载
	public void setDownloadSDKWifiOnlyInternal(String callerPackageName, boolean wifiOnly) throws InterruptedException;
	
	/**
	 * These overloads match ISDKDownloadInterface.startDownloadTask one to one, each with
	 * callerPackageName prepended.
	 */
	public int startDownloadTaskInternal(String callerPackageName, String savePath, String fileName, Bundle customInfo) throws InterruptedException;
	
	public int startDownloadTaskInternal(String callerPackageName, String url, String savePath, String fileName, Bundle customInfo) throws InterruptedException;
	
	/**
	 * fileLength is an int here as well, which caps it at Integer.MAX_VALUE.
	 */
	public int startDownloadTaskInternal(String callerPackageName, String url, int fileLength, String savePath, String saveFileName, Map<String,String> headers, Bundle customInfo) throws InterruptedException;
	
	// supply saveFileName
	public int startDownloadTaskInternal(String callerPackageName, String url, String saveFileName, Map<String,String> headers, Bundle customInfo) throws InterruptedException;
	
	// 暂停任务
	public void pauseDownloadTaskInternal(String callerPackageName, String url) throws InterruptedException;
	
	// 取消任务
	public void cancelDownloadTaskInternal(String callerPackageName, String url) throws InterruptedException;
	
	// 根据URL获取下载的任务状态，常用于原封不动的填充后做UI
	public TMAssistantDownloadTaskInfo getDownloadTaskStateInternal(String callerPackageName, String url) throws InterruptedException;
	
	// 注册下载状态通知
	public boolean registerDownloadStateListenerInternal(String callerPackageName, IDownloadStateListener listener);

	// 反注册下载状态通知
	public void unRegisterDownloadStateListenerInternal(String callerPackageName, IDownloadStateListener listener);
	
	//判断是否所有任务都已完成
	public boolean isAllDownloadFinishedInternal(String callerPackageName) throws InterruptedException;

	
	/**
	 * The returned Cursor holds its resources until the caller closes it.
	 */
	public Cursor queryDownloadInfo();
}
