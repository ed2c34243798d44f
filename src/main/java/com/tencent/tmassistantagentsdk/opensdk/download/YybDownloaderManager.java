/*
 * Singleton that routes download requests through an installed YYB app, and falls back to
 * downloading YYB itself through SdkDownloaderManager. When YYB is present, downloadFromYyb opens
 * an app detail page and saves a matching DownloadTask to DownloadScheduler; when it is absent,
 * the request Bundle is kept in pendingParams. Later calls act on that shared state:
 * startPendingDetailTask adds the pending task, markResumePending flags a resume, and
 * resumeOnActivity either reopens the detail page or starts the pending request through the SDK,
 * then clears the state. Bundles are converted to DownloadTask and to the call API's parameter
 * struct by separate helpers that read different key sets.
 */
package com.tencent.tmassistantagentsdk.opensdk.download;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.tmassistantagentsdk.business.ParamKeys;
import com.tencent.tmassistantagentsdk.business.download.DownloadTask;
import com.tencent.tmassistantagentsdk.common.GlobalContext;
import com.tencent.tmassistantagentsdk.common.Logger;
import com.tencent.tmassistantagentsdk.opensdk.TMAssistantSDKConst;
import com.tencent.tmassistantbase.aidl.TMAssistantDownloadTaskInfo;
import com.tencent.tmassistantsdk.ITMAssistantCallBackListener;
import com.tencent.tmassistantsdk.TMAssistantCallYYBParamStruct;
import com.tencent.tmassistantsdk.TMAssistantCallYYBTaskInfo;
import com.tencent.tmassistantsdk.TMAssistantCallYYB_V2;

import java.net.URLDecoder;

public class YybDownloaderManager
{
  public static YybDownloaderManager instance;
  /**
   * Shared call-API instance, initialized and given the listener in the constructor.
   */
  public TMAssistantCallYYB_V2 callYyb = null;
  /**
   * Request Bundle stored by downloadFromYyb when YYB is missing; read by addTaskFromDetail and
   * resumeOnActivity.
   */
  public Bundle pendingParams = null;
  /**
   * Id obtained from addTaskFromDetail through startPendingDetailTask. A value of -1 means none,
   * and resumeOnActivity acts only on values above 0. resetState does not clear it.
   */
  public long pendingTaskId = -1L;
  /**
   * When set without resumePending, resumeOnActivity starts the pending request through
   * SdkDownloaderManager.
   */
  public boolean addedFromDetail = false;
  /**
   * Set by markResumePending; it takes precedence over addedFromDetail in resumeOnActivity.
   */
  public boolean resumePending = false;
  /**
   * Field initializers run before the constructor body, so this listener already exists when the
   * constructor registers it.
   */
  public ITMAssistantCallBackListener callBackListener = new YybCallBackListener(this);

  /**
   * Initializes the call API with the global context and registers this manager's listener once.
   */
  public YybDownloaderManager()
  {
    this.callYyb = TMAssistantCallYYB_V2.getInstance();
    this.callYyb.initTMAssistantCallYYBApi(GlobalContext.getInstance().getContext());
    this.callYyb.registerListener(this.callBackListener);
  }

  public static synchronized YybDownloaderManager getInstance()
  {
    if (instance == null)
      instance = new YybDownloaderManager();
    return instance;
  }

  /**
   * Clears the pending request and both flags, and leaves pendingTaskId as it is.
   */
  private void resetState()
  {
    this.pendingParams = null;
    this.resumePending = false;
    this.addedFromDetail = false;
  }

  /**
   * Returns -1 when no request is pending or when the call throws; otherwise it returns the id
   * from the call API.
   */
  public long addTaskFromDetail()
  {
    if (this.pendingParams == null)
      return -1L;
    this.addedFromDetail = true;
    Logger.i("YYBDownloaderManager", "--addDownloadTaskFromAppDetail--params = " + this.pendingParams);
    // Both flags default to true here, whereas SdkDownloaderManager.startDownload defaults
    // autoDownload to false.
    boolean bool1 = this.pendingParams.getBoolean(ParamKeys.KEY_AUTO_DOWNLOAD, true);
    boolean bool2 = this.pendingParams.getBoolean(ParamKeys.KEY_AUTO_INSTALL, true);
    TMAssistantCallYYBParamStruct localTMAssistantCallYYBParamStruct = bundleToParamStruct(this.pendingParams);
    DownloadTask localTask = bundleToDownloadTask(this.pendingParams);
    // The task is saved before the call, so it stays in the scheduler even when -1 is returned.
    DownloadScheduler.getInstance().saveTask(localTask);
    try
    {
      // The one-argument URLDecoder.decode uses the platform default charset; for example,
      // "a+b%2E" becomes "a b.".
      localTMAssistantCallYYBParamStruct.via = URLDecoder.decode(localTMAssistantCallYYBParamStruct.via);
      return this.callYyb.addDownloadTaskFromAppDetail(localTMAssistantCallYYBParamStruct, bool1, bool2);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      return -1L;
    }
  }

  /**
   * Starts a download of YYB itself through SdkDownloaderManager. It reuses the URL of a task
   * already stored under the fixed id, or else falls back to a fixed URL.
   */
  public boolean downloadViaSdkBackground()
  {
    DownloadTask localTask = DownloadScheduler.getInstance().getTask("YYB_SNG_APPID_PLACEHOLDER");
    Bundle localBundle = new Bundle();
    if (localTask != null)
    {
      localBundle.putString(ParamKeys.KEY_SNG_APPID, "YYB_SNG_APPID_PLACEHOLDER");
      localBundle.putString(ParamKeys.KEY_TASK_PACKAGENAME, "com.tencent.android.qqdownloader");
      localBundle.putString(ParamKeys.KEY_VIA, "downloadFromBackground");
      localBundle.putString(ParamKeys.KEY_DOWNLOAD_URL, localTask.url);
      localBundle.putInt(ParamKeys.KEY_DOWNLOAD_TYPE, 1);
      localBundle.putBoolean(ParamKeys.KEY_AUTO_DOWNLOAD, true);
      localBundle.putBoolean(ParamKeys.KEY_AUTO_INSTALL, true);
    }
    else
    {
      localBundle.putString(ParamKeys.KEY_SNG_APPID, "YYB_SNG_APPID_PLACEHOLDER");
      localBundle.putString(ParamKeys.KEY_TASK_PACKAGENAME, "com.tencent.android.qqdownloader");
      localBundle.putString(ParamKeys.KEY_VIA, "downloadFromBackground");
      localBundle.putString(ParamKeys.KEY_DOWNLOAD_URL, "https://a.app.qq.com/o/myapp-down?g_f=996964");
      localBundle.putInt(ParamKeys.KEY_DOWNLOAD_TYPE, 1);
      localBundle.putBoolean(ParamKeys.KEY_AUTO_DOWNLOAD, true);
      localBundle.putBoolean(ParamKeys.KEY_AUTO_INSTALL, true);
    }
    // Type 1 was put in both branches, so this always holds, and the via becomes a fixed prefix
    // plus the host package name.
    if (localBundle.getInt(ParamKeys.KEY_DOWNLOAD_TYPE) == 1)
    {
      String str = "ANDROIDSDK.DOWNYYB.GETINFO." + GlobalContext.getInstance().getHostPackageName();
      localBundle.putString(ParamKeys.KEY_VIA, str);
    }
    // The Bundle has no action key, so startDownload defaults to action 2 and starts the task.
    return SdkDownloaderManager.getInstance().startDownload(localBundle);
  }

  /**
   * Returns null for a null Bundle and reads the ParamKeys keys. A missing task app id becomes an
   * empty string, and version code and download source default to 0. The auto flags and download
   * type are left for the caller to set.
   */
  public DownloadTask bundleToDownloadTask(Bundle paramBundle)
  {
    DownloadTask localTask = null;
    if (paramBundle != null)
    {
      localTask = new DownloadTask();
      localTask.sngAppId = paramBundle.getString(ParamKeys.KEY_SNG_APPID);
      String str = paramBundle.getString(ParamKeys.KEY_TASK_APPID);
      if (TextUtils.isEmpty(str))
        localTask.taskAppId = "";
      else
        localTask.taskAppId = str;
      localTask.packageName = paramBundle.getString(ParamKeys.KEY_TASK_PACKAGENAME);
      localTask.versionCode = paramBundle.getInt(ParamKeys.KEY_TASK_VERSIONCODE);
      localTask.via = paramBundle.getString(ParamKeys.KEY_VIA);
      localTask.url = paramBundle.getString(ParamKeys.KEY_DOWNLOAD_URL);
      localTask.downloadFrom = paramBundle.getInt(ParamKeys.KEY_DOWNLOAD_FROM, 0);
    }
    return localTask;
  }

  /**
   * Reads the TMAssistantSDKConst keys rather than ParamKeys, and returns null for a null Bundle.
   * A missing task app id becomes an empty string.
   */
  public TMAssistantCallYYBParamStruct bundleToParamStruct(Bundle paramBundle)
  {
    TMAssistantCallYYBParamStruct localTMAssistantCallYYBParamStruct = null;
    if (paramBundle != null)
    {
      localTMAssistantCallYYBParamStruct = new TMAssistantCallYYBParamStruct();
      localTMAssistantCallYYBParamStruct.SNGAppId = paramBundle.getString(TMAssistantSDKConst.PARAM_SNG_APPID);
      String str = paramBundle.getString(TMAssistantSDKConst.PARAM_TASK_APPID);
      if (TextUtils.isEmpty(str))
        localTMAssistantCallYYBParamStruct.taskAppId = "";
      else
        localTMAssistantCallYYBParamStruct.taskAppId = str;
      localTMAssistantCallYYBParamStruct.taskPackageName = paramBundle.getString(TMAssistantSDKConst.PARAM_TASK_PACKAGENAME);
      localTMAssistantCallYYBParamStruct.taskVersion = paramBundle.getInt(TMAssistantSDKConst.PARAM_TASK_VERSIONCODE);
      localTMAssistantCallYYBParamStruct.via = paramBundle.getString(TMAssistantSDKConst.PARAM_VIA);
      localTMAssistantCallYYBParamStruct.channelId = paramBundle.getString(TMAssistantSDKConst.PARAM_CHANNELID);
    }
    return localTMAssistantCallYYBParamStruct;
  }

  /**
   * Copies URL, save path, state, received and total lengths and content type into the
   * download-client info type; a null input gives null.
   */
  public TMAssistantDownloadTaskInfo convertTaskInfo(TMAssistantCallYYBTaskInfo paramTMAssistantCallYYBTaskInfo)
  {
    TMAssistantDownloadTaskInfo localTMAssistantDownloadTaskInfo = null;
    if (paramTMAssistantCallYYBTaskInfo != null)
      localTMAssistantDownloadTaskInfo = new TMAssistantDownloadTaskInfo(paramTMAssistantCallYYBTaskInfo.mUrl, paramTMAssistantCallYYBTaskInfo.mSavePath, paramTMAssistantCallYYBTaskInfo.mState, paramTMAssistantCallYYBTaskInfo.mReceiveDataLen, paramTMAssistantCallYYBTaskInfo.mTotalDataLen, paramTMAssistantCallYYBTaskInfo.mContentType);
    return localTMAssistantDownloadTaskInfo;
  }

  /**
   * Returns false for a null activity or Bundle. With YYB installed, the result is whether the
   * detail page opened; otherwise it is whether the background YYB download started.
   */
  public boolean downloadFromYyb(Activity paramActivity, Bundle paramBundle)
  {
    Logger.d("YYBDownloaderManager", "downloadFromYYB>>>>");
    if ((paramActivity == null) || (paramBundle == null))
      return false;
    if (isYybInstalled())
      return startAppDetailIfValid(paramActivity, paramBundle);
    // Keep the request so it can be resumed after YYB itself has been downloaded
    this.pendingParams = paramBundle;
    return downloadViaSdkBackground();
  }

  /**
   * Returns null for a null task, when YYB is not installed, or when the state query throws.
   */
  public TMAssistantDownloadTaskInfo getTaskInfo(DownloadTask paramTask)
  {
    if ((paramTask != null) && (isYybInstalled()))
    {
      TMAssistantCallYYBParamStruct localTMAssistantCallYYBParamStruct = taskToParamStruct(paramTask);
      try
      {
        return convertTaskInfo(this.callYyb.getDownloadTaskState(localTMAssistantCallYYBParamStruct));
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
        return null;
      }
    }
    return null;
  }

  /**
   * Only a result of 0 counts as installed. An exception sets 1, so it reads as not installed.
   */
  public boolean isYybInstalled()
  {
    int i;
    try
    {
      i = this.callYyb.checkQQDownloaderInstalled();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      i = 1;
    }
    return i == 0;
  }

  public void markResumePending()
  {
    this.resumePending = true;
  }

  /**
   * Sets addedFromDetail even when no request is pending; in that case pendingTaskId becomes -1.
   */
  public void startPendingDetailTask()
  {
    this.addedFromDetail = true;
    this.pendingTaskId = addTaskFromDetail();
  }

  /**
   * Example: after a request made while YYB was missing, startPendingDetailTask yields id 42 and
   * markResumePending is called. Once YYB is installed, id 42 passes the checks and is removed, so
   * the detail page reopens with the stored Bundle. Without resumePending, addedFromDetail instead
   * starts the stored Bundle through SdkDownloaderManager.
   */
  public void resumeOnActivity(Activity paramActivity)
  {
    if ((this.resumePending) && (isYybInstalled()))
    {
      long l = this.pendingTaskId;
      // Order matters here: removeDownloadTask runs only for a positive id that passes
      // isExistActoin, and the page reopens only if the removal succeeded.
      if ((l > 0L) && (TMAssistantCallYYB_V2.isExistActoin(l)) && (this.callYyb.removeDownloadTask(this.pendingTaskId)))
      {
        Bundle localBundle = this.pendingParams;
        if (localBundle != null)
          startAppDetailIfValid(paramActivity, localBundle);
      }
      // State is cleared even when the detail page was not reopened.
      resetState();
    }
    else if (this.addedFromDetail)
    {
      Bundle localBundle = this.pendingParams;
      if (localBundle != null)
      {
        // The stored Bundle itself is changed, so its download source stays 0 for anyone still
        // holding it.
        localBundle.putInt(ParamKeys.KEY_DOWNLOAD_FROM, 0);
        SdkDownloaderManager.getInstance().startDownload(this.pendingParams);
      }
      resetState();
    }
  }

  /**
   * Opens the detail page only for a non-empty SNG app id other than "0"; for example, id "0"
   * returns false with nothing saved. A valid id first saves a task marked source 1 and type 1, so
   * that task remains even when the call throws and false is returned.
   */
  public boolean startAppDetailIfValid(Context paramContext, Bundle paramBundle)
  {
    if (paramBundle == null)
      return false;
    TMAssistantCallYYBParamStruct localTMAssistantCallYYBParamStruct = bundleToParamStruct(paramBundle);
    // The flags come from ParamKeys keys with default true, while the struct fields come from
    // TMAssistantSDKConst keys.
    boolean bool1 = paramBundle.getBoolean(ParamKeys.KEY_AUTO_DOWNLOAD, true);
    boolean bool2 = paramBundle.getBoolean(ParamKeys.KEY_AUTO_INSTALL, true);
    if ((!TextUtils.isEmpty(localTMAssistantCallYYBParamStruct.SNGAppId)) && (!localTMAssistantCallYYBParamStruct.SNGAppId.equals("0")))
    {
      DownloadTask localTask = bundleToDownloadTask(paramBundle);
      localTask.autoDownload = bool1;
      localTask.autoInstall = bool2;
      localTask.downloadFrom = 1;
      localTask.downloadType = 1;
      DownloadScheduler.getInstance().saveTask(localTask);
      try
      {
        Logger.v("State_Log", "OpenSDK startToAppDetail param SNGAppId=" + localTMAssistantCallYYBParamStruct.SNGAppId + " apkId=" + localTMAssistantCallYYBParamStruct.taskApkId + " taskAppId=" + localTMAssistantCallYYBParamStruct.taskAppId + " packageName=" + localTMAssistantCallYYBParamStruct.taskPackageName + " version=" + localTMAssistantCallYYBParamStruct.taskVersion + " uin=" + localTMAssistantCallYYBParamStruct.uin + " via=" + localTMAssistantCallYYBParamStruct.via);
        this.callYyb.startToAppDetail(paramContext, localTMAssistantCallYYBParamStruct, bool1, bool2, 1);
        return true;
      }
      catch (Exception localException)
      {
        Logger.w("YYBDownloaderManager", "startToAppDetail err" + localException.getMessage());
        return false;
      }
    }
    return false;
  }

  /**
   * Opens the detail page without checking the app id or saving a task, and logs and swallows
   * exceptions. Its autoDownload default is false, whereas startAppDetailIfValid defaults it to
   * true.
   */
  public void startAppDetail(Context paramContext, Bundle paramBundle)
  {
    TMAssistantCallYYBParamStruct localTMAssistantCallYYBParamStruct = bundleToParamStruct(paramBundle);
    boolean bool1 = paramBundle.getBoolean(TMAssistantSDKConst.PARAM_IS_AUTO_DOWNLOAD, false);
    boolean bool2 = paramBundle.getBoolean(TMAssistantSDKConst.PARAM_IS_AUTO_INSTALL, true);
    try
    {
      Logger.v("State_Log", "OpenSDK startToAppDetail param SNGAppId=" + localTMAssistantCallYYBParamStruct.SNGAppId + " apkId=" + localTMAssistantCallYYBParamStruct.taskApkId + " taskAppId=" + localTMAssistantCallYYBParamStruct.taskAppId + " packageName=" + localTMAssistantCallYYBParamStruct.taskPackageName + " version=" + localTMAssistantCallYYBParamStruct.taskVersion + " uin=" + localTMAssistantCallYYBParamStruct.uin + " via=" + localTMAssistantCallYYBParamStruct.via);
      this.callYyb.startToAppDetail(paramContext, localTMAssistantCallYYBParamStruct, bool1, bool2, 1);
    }
    catch (Exception localException)
    {
      Logger.e("YYBDownloaderManager", "startToAppDetail err getMessage = " + localException.getMessage());
      localException.printStackTrace();
    }
  }

  /**
   * Builds the struct from a stored task and returns null for a null task. The channel id is
   * always an empty string, since it is not taken from the task.
   */
  public TMAssistantCallYYBParamStruct taskToParamStruct(DownloadTask paramTask)
  {
    TMAssistantCallYYBParamStruct localTMAssistantCallYYBParamStruct = null;
    if (paramTask != null)
    {
      localTMAssistantCallYYBParamStruct = new TMAssistantCallYYBParamStruct();
      localTMAssistantCallYYBParamStruct.SNGAppId = paramTask.sngAppId;
      String str = paramTask.taskAppId;
      if (TextUtils.isEmpty(str))
        localTMAssistantCallYYBParamStruct.taskAppId = "";
      else
        localTMAssistantCallYYBParamStruct.taskAppId = str;
      localTMAssistantCallYYBParamStruct.taskPackageName = paramTask.packageName;
      localTMAssistantCallYYBParamStruct.taskVersion = paramTask.versionCode;
      localTMAssistantCallYYBParamStruct.via = paramTask.via;
      localTMAssistantCallYYBParamStruct.channelId = "";
    }
    return localTMAssistantCallYYBParamStruct;
  }
}
