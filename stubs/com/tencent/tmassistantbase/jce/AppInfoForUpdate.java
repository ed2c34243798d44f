// Stand-in for the app-store SDK's check-update record of one installed app (outside code): the fields the
// update handler fills in.
package com.tencent.tmassistantbase.jce;

public final class AppInfoForUpdate {
  public String packageName = "";
  public int versionCode;
  public int appType;
  public String versionName = "";
  public byte actionFlag;
  public int grayVersionCode;
  public int targetVersionCode;
  public int targetGrayVersionCode;
  public String cutEocdMd5 = "";
}
