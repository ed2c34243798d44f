// Stand-in for the APK patch SDK's log (outside code): writes to Android's log; no developer build.
package com.tencent.yybsdk.apkpatch.utils;

import android.util.Log;

public final class ApkPatchLog {
  public static final boolean IS_DEV = false;

  private ApkPatchLog() {}

  public static void e(String tag, String msg) {
    Log.e(tag, msg);
  }
}
