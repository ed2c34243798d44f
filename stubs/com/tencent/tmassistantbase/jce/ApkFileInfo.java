// Stand-in for the app-store SDK's record of an installed APK's files, uploaded for a patch update (outside code).
package com.tencent.tmassistantbase.jce;

import java.util.Map;

public final class ApkFileInfo {
  public String packageName = "";
  public long apkId;
  public Map<String, String> fileCRC32;
  public String localVersionName = "";
  public int localVersionCode;
  public String manifestMd5 = "";
  public Map<String, FileInfoV2> fileInfos;
}
