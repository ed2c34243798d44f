// Stand-in for the app-store SDK's gray-release helper (outside code). Which builds of an app are gray (test)
// builds is the app store's own data, not in the tree: no installed APK is known as one, so its gray version is 0.
package com.tencent.tmassistantbase.util;

public final class ApkUpdateGlobalUtil {
  private static final ApkUpdateGlobalUtil INSTANCE = new ApkUpdateGlobalUtil();

  public static ApkUpdateGlobalUtil getInstance() {
    return INSTANCE;
  }

  public int getGrayVersionCodeFromApk(String packageName) {
    return 0;
  }
}
