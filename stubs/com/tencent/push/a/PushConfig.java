// Stand-in for the keep-alive push core's settings (outside code, obfuscated package): flags and the service context.
package com.tencent.push.a;

import android.content.Context;
import android.content.SharedPreferences;

public final class PushConfig {
  public static volatile boolean hollowEnabled = false;
  public static volatile boolean hollowAllowed = false;
  private static final PushConfig INSTANCE = new PushConfig();
  private Context context;
  private boolean pushEnabled = true;

  public static PushConfig getInstance() {
    return INSTANCE;
  }

  public synchronized void setContext(Context context) {
    this.context = context.getApplicationContext();
    SharedPreferences sp = this.context.getSharedPreferences("push_config", Context.MODE_PRIVATE);
    pushEnabled = sp.getBoolean("push_enabled", true);
  }

  public synchronized Context getContext() {
    return context;
  }

  public synchronized boolean isPushEnabled() {
    return pushEnabled;
  }

  public synchronized void setPushEnabled(boolean enabled) {
    pushEnabled = enabled;
  }

  /** Writes the settings that must survive a restart. */
  public synchronized void persist() {
    if (context == null) return;
    context.getSharedPreferences("push_config", Context.MODE_PRIVATE).edit()
        .putBoolean("push_enabled", pushEnabled).apply();
  }
}
