// Stand-in for the app-store SDK's upload of installed APKs' file records (outside code). The app store is not
// here: the upload is unavailable and fails.
package com.tencent.tmassistantbase.network;

import com.tencent.tmassistantbase.jce.ApkFileInfo;
import com.tencent.tmselfupdatesdk.module.apkupdate.ApkUpdateMessageHandler;
import java.util.ArrayList;

public final class UploadApkHttpRequest implements Runnable {
  public final ArrayList<ApkFileInfo> apkFileInfos;

  public UploadApkHttpRequest(ArrayList<ApkFileInfo> apkFileInfos) {
    this.apkFileInfos = apkFileInfos;
  }

  @Override
  public void run() {
    ApkUpdateMessageHandler.getInstance().obtainMessage(ApkUpdateMessageHandler.UploadApkDetailFailed).sendToTarget();
  }
}
