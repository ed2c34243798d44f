/*
 * Background job for tasks handled through YybDownloaderManager. It refreshes the task's save
 * path, hands the task back to DownloadScheduler and then asks the scheduler to install it.
 */
package com.tencent.tmassistantagentsdk.opensdk.download;

import com.tencent.tmassistantagentsdk.business.download.DownloadTask;
import com.tencent.tmassistantagentsdk.common.Logger;
import com.tencent.tmassistantbase.aidl.TMAssistantDownloadTaskInfo;

public class DownloadRunnable implements Runnable
{
  public final DownloadScheduler callback;
  public final DownloadTask task;

  public DownloadRunnable(DownloadScheduler paramScheduler, DownloadTask paramTask)
  {
    this.callback = paramScheduler;
    this.task = paramTask;
  }

  @Override
  public void run()
  {
    try
    {
      // This returns null when the task is null or YYB is not installed, so the save path then
      // stays as it was.
      TMAssistantDownloadTaskInfo localTMAssistantDownloadTaskInfo = YybDownloaderManager.getInstance().getTaskInfo(this.task);
      if (localTMAssistantDownloadTaskInfo != null)
      {
        this.task.savePath = localTMAssistantDownloadTaskInfo.mSavePath;
        this.callback.saveTask(this.task);
      }
      // This runs whether or not the task has autoInstall set, and is skipped only if an earlier
      // step threw.
      this.callback.tryInstall(this.task);
    }
    catch (Exception localException)
    {
      Logger.e("DownloadScheduler", "downloadSDKClient>>>" + localException.getMessage());
    }
  }
}
