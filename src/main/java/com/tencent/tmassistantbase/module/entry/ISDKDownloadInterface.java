/*
 * Declares the download operations a host calls on a download module. These cover configuration,
 * starting, pausing and cancelling tasks keyed by URL, reading task state and registering state
 * listeners. It extends ISDKCommonInterface, and ENTRY_CLASS holds a fully qualified class name as
 * a string.
 */
package com.tencent.tmassistantbase.module.entry;

import android.content.Context;
import android.os.Bundle;

import com.tencent.tmassistantbase.aidl.TMAssistantDownloadTaskInfo;
import com.tencent.tmselfupdatesdk.IDownloadStateListener;

import java.util.Map;

public interface ISDKDownloadInterface extends ISDKCommonInterface
{
	/**
	 * Same class name string as ISDKDownloadInternalInterface.ENTRY_CLASS.
	 */
	public final static String ENTRY_CLASS = "com.tencent.tmdownloader.sdkdownload.TMSDKDownload";
	
	// 下载module的版本，用作通信的版本
	public int getDownloadServiceVersion();
	
	// 初始化下载工具
	public void initDownloader(Context context);
	
	// 设置下载任务的并发数
	public void setDownloadSDKMaxTaskNum(int DownloadMaxTaskNum) throws InterruptedException;
	
	//设置是否只能在wifi环境下下载
	public void setDownloadSDKWifiOnly(boolean wifiOnly) throws InterruptedException;
	
	/**
	 * This is the only overload without a url parameter, while pause, cancel and state lookups all
	 * take a url.
	 */
	public int startDownloadTask(String savePath, String fileName, Bundle customInfo) throws InterruptedException;
	
	public int startDownloadTask(String url, String savePath, String fileName, Bundle customInfo) throws InterruptedException;
	
	/**
	 * This is the most detailed overload, where the caller supplies the url, length, save path,
	 * file name and request headers. Because fileLength is an int, it cannot express lengths above
	 * Integer.MAX_VALUE.
	 */
	public int startDownloadTask(String url, int fileLength, String savePath, String saveFileName, Map<String,String> headers, Bundle customInfo) throws InterruptedException;
	
	// supply saveFileName
	public int startDownloadTask(String url, String saveFileName, Map<String,String> headers, Bundle customInfo) throws InterruptedException;
	
	// 暂停任务
	public void pauseDownloadTask(String url) throws InterruptedException;
	
	// 取消任务
	public void cancelDownloadTask(String url) throws InterruptedException;
	
	// 根据URL获取下载的任务状态，常用于原封不动的填充后做UI
	public TMAssistantDownloadTaskInfo getDownloadTaskState(String url) throws InterruptedException;
	
	// 注册下载状态通知
	public boolean registerDownloadStateListener(IDownloadStateListener listener);

	// 反注册下载状态通知
	public boolean unRegisterDownloadTaskListener(IDownloadStateListener listener);
	
	//判断是否所有任务都已完成
	public boolean isAllDownloadFinished() throws InterruptedException;
}
