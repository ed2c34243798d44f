/*
 * Singleton that drives the in-process SDK download client: it starts, pauses, cancels and queries
 * downloads keyed by URL, and stops the download service once every download is finished.
 * startDownload is the entry point; it reads a request Bundle and either builds a DownloadTask and
 * starts it or pauses by URL. Started tasks are merged with and saved to DownloadScheduler, which
 * also receives start-failure codes. Every client call goes through getDownloadClient, which
 * fetches the named client and registers the shared listener.
 */
package com.tencent.tmassistantagentsdk.opensdk.download;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.tmassistantagentsdk.business.ParamKeys;
import com.tencent.tmassistantagentsdk.business.download.DownloadTask;
import com.tencent.tmassistantagentsdk.business.report.StatReporter;
import com.tencent.tmassistantagentsdk.common.GlobalContext;
import com.tencent.tmassistantagentsdk.common.Logger;
import com.tencent.tmassistantbase.aidl.TMAssistantDownloadTaskInfo;
import com.tencent.tmassistantbase.common.download.TMAssistantDownloadClient;
import com.tencent.tmdownloader.TMAssistantDownloadManager;

public class SdkDownloaderManager
{
  /**
   * Created lazily under the class lock by getInstance.
   */
  public static SdkDownloaderManager instance;

  private DownloadClientListener listener;

  public static synchronized SdkDownloaderManager getInstance()
  {
    if (instance == null)
      instance = new SdkDownloaderManager();
    return instance;
  }

  /**
   * Reached only from startDownload with action 3. The URL is the task key, and an empty URL or a
   * client exception yields false.
   */
  private boolean pauseTask(String paramString)
  {
    if (TextUtils.isEmpty(paramString))
      return false;
    try
    {
      getDownloadClient().pauseDownloadTask(paramString);
      return true;
    }
    catch (Exception localException)
    {
      Logger.e("SDKDownloaderManager", " pause exception:" + localException.getMessage());
      return false;
    }
  }

  private synchronized boolean startTask(DownloadTask paramTask)
  {
    // Tasks are matched by sngAppId, so a second request for the same app reuses the stored task,
    // including its URL, via and every field not copied below.
    DownloadTask localExistingTask = DownloadScheduler.getInstance().getTask(paramTask.sngAppId);
    DownloadTask localTask;
    if (localExistingTask != null)
    {
      // Reuse the known task but take over the new request's settings
      localExistingTask.downloadType = paramTask.downloadType;
      localExistingTask.downloadFrom = paramTask.downloadFrom;
      localExistingTask.autoDownload = paramTask.autoDownload;
      localExistingTask.autoInstall = paramTask.autoInstall;
      localTask = localExistingTask;
    }
    else
    {
      localTask = paramTask;
    }
    // The task is saved before the URL check, so a task without a URL is still recorded even
    // though false is returned.
    DownloadScheduler.getInstance().saveTask(localTask);
    if (TextUtils.isEmpty(localTask.url))
      return false;
    try
    {
      Bundle localBundle = new Bundle();
      // The empty Bundle carries no extra options, and a zero result is treated as a successful
      // start below.
      int i = getDownloadClient().startDownloadTask(localTask.url, "application/vnd.android.package-archive", localBundle);
      // A nonzero code is forwarded to the scheduler as state -2 along with the code. The method
      // still returns true, because only an exception gives false. Report 900 is sent only for a
      // fresh task that started with code 0.
      if (i != 0)
        DownloadScheduler.getInstance().notifyStateChanged(-2, localTask, i, "", false);
      else if (localExistingTask == null)
        StatReporter.report("900", localTask.via, localTask.sngAppId, null);
      return true;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      Logger.d("SDKDownloaderManager", " start error happened!!" + localException.getMessage());
      return false;
    }
  }

  /**
   * Cancels by URL; an empty URL or a client exception returns false.
   */
  public boolean cancelTask(String paramString)
  {
    if (TextUtils.isEmpty(paramString))
      return false;
    try
    {
      getDownloadClient().cancelDownloadTask(paramString);
      return true;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      return false;
    }
  }

  /**
   * Queries the client by URL; returns null for an empty URL or when the query throws.
   */
  public TMAssistantDownloadTaskInfo getTaskInfo(String paramString)
  {
    if (!TextUtils.isEmpty(paramString))
    {
      try
      {
        return getDownloadClient().getDownloadTaskState(paramString);
      }
      catch (Exception localException)
      {
        Logger.e("SDKDownloaderManager", "downloadSDKClient>>>" + localException.getMessage());
        return null;
      }
    }
    return null;
  }

  public TMAssistantDownloadClient getDownloadClient()
  {
    // The client is fetched by its fixed name for the global context on each call rather than
    // cached in this class.
    TMAssistantDownloadClient localTMAssistantDownloadClient = TMAssistantDownloadManager.getInstance(GlobalContext.getInstance().getContext()).getDownloadSDKClient("TMAssistant_agent_sdk_client");
    // The listener object is created once but registered again on every call.
    if (this.listener == null)
      this.listener = new DownloadClientListener();
    localTMAssistantDownloadClient.registerDownloadTaskListener(this.listener);
    return localTMAssistantDownloadClient;
  }

  /**
   * Returns true only when a context exists and the setting client reports every download
   * finished; exceptions are printed and give false.
   */
  public boolean releaseServiceIfIdle()
  {
    try
    {
      Context localContext = GlobalContext.getInstance().getContext();
      if ((localContext != null) && (TMAssistantDownloadManager.getInstance(localContext).getDownloadSDKSettingClient().isAllDownloadFinished()))
      {
        TMAssistantDownloadManager.closeAllService(localContext);
        Logger.d("SDKDownloaderManager", "service release!");
        return true;
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return false;
  }

  /**
   * Returns false for a null Bundle or for an action other than 2 or 3.
   */
  public boolean startDownload(Bundle paramBundle)
  {
    Logger.d("SDKDownloaderManager", " downloadFromSDK  params:" + paramBundle);
    if (paramBundle == null)
      return false;
    String str1 = paramBundle.getString(ParamKeys.KEY_SNG_APPID);
    String str2 = paramBundle.getString(ParamKeys.KEY_DOWNLOAD_URL);
    String str3 = paramBundle.getString(ParamKeys.KEY_TASK_PACKAGENAME);
    // A missing action defaults to 2, so a Bundle with no action key starts a download, which
    // downloadViaSdkBackground relies on.
    int i = paramBundle.getInt(ParamKeys.KEY_ACTION, 2);
    String str4 = paramBundle.getString(ParamKeys.KEY_VIA);
    String str5 = paramBundle.getString(ParamKeys.KEY_EXTRA_DATA);
    boolean bool1 = paramBundle.getBoolean(ParamKeys.KEY_AUTO_DOWNLOAD, false);
    // Defaults here are autoDownload false, autoInstall true and download type 1.
    boolean bool2 = paramBundle.getBoolean(ParamKeys.KEY_AUTO_INSTALL, true);
    int j = paramBundle.getInt(ParamKeys.KEY_DOWNLOAD_TYPE, 1);
    // Action 2 starts a download, action 3 pauses it
    if (i == 2)
      return startTask(new DownloadTask(str1, str2, str3, str5, str4, bool1, bool2, j));
    if (i == 3)
      return pauseTask(str2);
    return false;
  }
}
