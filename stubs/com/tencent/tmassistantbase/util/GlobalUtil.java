// Stand-in for the app-store SDK's global holder (outside code): the application context its entry sets.
package com.tencent.tmassistantbase.util;

import android.content.Context;

public final class GlobalUtil {
  private static final GlobalUtil INSTANCE = new GlobalUtil();
  private Context context;

  public static GlobalUtil getInstance() {
    return INSTANCE;
  }

  public Context getContext() {
    return context;
  }

  public void setContext(Context context) {
    this.context = context == null ? null : context.getApplicationContext();
  }
}
