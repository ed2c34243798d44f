// Stand-in for the app-store SDK's answer record of one app that has an update (outside code).
package com.tencent.tmassistantbase.jce;

public final class AppUpdateInfo {
  public String packageName = "";
  public long apkId;
}
