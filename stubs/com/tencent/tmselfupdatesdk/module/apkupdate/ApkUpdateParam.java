// Stand-in for the self-update SDK's check-update parameter of one app (outside code).
package com.tencent.tmselfupdatesdk.module.apkupdate;

public final class ApkUpdateParam {
  public String packageName;
  public int actionFlag;
  public int targetVersionCode;
  public int targetGrayVersionCode;
}
