// Stand-in for the keep-alive push core's message router (outside code, obfuscated package): hands an intent's
// push message to the listeners the app registers.
package com.tencent.push.c.c;

import android.content.Intent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PushMessageRouter {
  public interface Listener {
    void onMessage(Intent intent);
  }

  private static final PushMessageRouter INSTANCE = new PushMessageRouter();
  private final List<Listener> listeners = new CopyOnWriteArrayList<>();

  public static PushMessageRouter getInstance() {
    return INSTANCE;
  }

  public void addListener(Listener listener) {
    listeners.add(listener);
  }

  public void route(Intent intent) {
    if (intent == null) return;
    for (Listener l : listeners) {
      l.onMessage(intent);
    }
  }
}
