// Stand-in for the keep-alive push core's message router (outside code, obfuscated package): with no push server
// here, no intent carries a push message, so there is nothing to hand on.
package com.tencent.push.c.c;

import android.content.Intent;

public final class PushMessageRouter {
  private static final PushMessageRouter INSTANCE = new PushMessageRouter();

  public static PushMessageRouter getInstance() {
    return INSTANCE;
  }

  public void route(Intent intent) {}
}
