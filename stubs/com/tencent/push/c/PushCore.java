// Stand-in for the keep-alive push core's connection (outside code, obfuscated package): no push server here,
// it only keeps its running state.
package com.tencent.push.c;

import com.tencent.push.a.PushConfig;

public final class PushCore {
  private static final PushCore INSTANCE = new PushCore();
  private boolean running = true;

  public static PushCore getInstance() {
    return INSTANCE;
  }

  public synchronized void stop() {
    running = false;
  }

  public synchronized void disable() {
    running = false;
    PushConfig.getInstance().setPushEnabled(false);
  }

  public synchronized boolean isRunning() {
    return running;
  }
}
