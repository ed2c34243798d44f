// Stand-in for the app-store SDK's check-update request (outside code). The app store is not here: the request
// is unavailable and fails, and the update handler tells its listeners that the check failed.
package com.tencent.tmassistantbase.network;

import com.tencent.tmassistantbase.jce.AppInfoForUpdate;
import com.tencent.tmselfupdatesdk.module.apkupdate.ApkUpdateMessageHandler;
import java.util.ArrayList;

public final class CheckAppUpdateHttpRequest implements Runnable {
  public final ArrayList<AppInfoForUpdate> appInfos;

  public CheckAppUpdateHttpRequest(ArrayList<AppInfoForUpdate> appInfos) {
    this.appInfos = appInfos;
  }

  @Override
  public void run() {
    ApkUpdateMessageHandler.getInstance().obtainMessage(ApkUpdateMessageHandler.CheckUpdateFailed).sendToTarget();
  }
}
