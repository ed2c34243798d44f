// Stand-in for the keep-alive push core's connection (outside code, obfuscated package): there is no push server
// here, so stopping holds nothing; disabling turns push off in the settings.
package com.tencent.push.c;

import com.tencent.push.a.PushConfig;

public final class PushCore {
  private static final PushCore INSTANCE = new PushCore();

  public static PushCore getInstance() {
    return INSTANCE;
  }

  public void stop() {}

  public void disable() {
    PushConfig.getInstance().setPushEnabled(false);
  }
}
