/*
 * Returns the app's external files directory through the application context.
 */
package com.tencent.kandian.biz.live.util;

import android.content.Context;

import com.tencent.kandian.base.app.KanDianApplication;

import java.io.File;

public class LiveStorageUtils {

  public static File getExternalFilesDir(){
    Context context = KanDianApplication.getRuntime()
        .getAppContext();
    // A null type gives that directory's root, not a subfolder.
    return context.getExternalFilesDir(null);
  }
}
