/*
 * Listener handed to the call API by YybDownloaderManager; it has no overrides and keeps a
 * reference to that manager.
 */
package com.tencent.tmassistantagentsdk.opensdk.download;

import com.tencent.tmassistantsdk.ITMAssistantCallBackListener;

public class YybCallBackListener implements ITMAssistantCallBackListener
{
  public final YybDownloaderManager manager;

  public YybCallBackListener(YybDownloaderManager paramManager)
  {
    this.manager = paramManager;
  }
}
