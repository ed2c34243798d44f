/*
 * Background job that refreshes a task's save path from the SDK download client, optionally
 * installs the task, and then stops the download service when no download is still running. The
 * task is handed back to DownloadScheduler before any install attempt.
 */
package com.tencent.tmassistantagentsdk.opensdk.download;

import com.tencent.tmassistantagentsdk.business.download.DownloadTask;
import com.tencent.tmassistantagentsdk.common.Logger;
import com.tencent.tmassistantbase.aidl.TMAssistantDownloadTaskInfo;

public class DownloadAndReleaseRunnable implements Runnable
{
  public final DownloadScheduler callback;
  public final DownloadTask task;

  public DownloadAndReleaseRunnable(DownloadScheduler paramScheduler, DownloadTask paramTask)
  {
    this.callback = paramScheduler;
    this.task = paramTask;
  }

  @Override
  public void run()
  {
    try
    {
      // The URL is the lookup key. A null result or a thrown exception leaves savePath untouched
      // but does not stop the install step below.
      TMAssistantDownloadTaskInfo localTMAssistantDownloadTaskInfo = SdkDownloaderManager.getInstance().getTaskInfo(this.task.url);
      if (localTMAssistantDownloadTaskInfo != null)
      {
        this.task.savePath = localTMAssistantDownloadTaskInfo.mSavePath;
        this.callback.saveTask(this.task);
      }
    }
    catch (Exception localException)
    {
      Logger.e("DownloadScheduler", "downloadSDKClient>>>" + localException.getMessage());
    }
    // This sits outside the try, so an install is still attempted when the lookup threw.
    if (this.task.autoInstall)
      this.callback.tryInstall(this.task);
    // Stop the download service once nothing is left to download
    SdkDownloaderManager.getInstance().releaseServiceIfIdle();
  }
}
