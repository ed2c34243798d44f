// Stand-in for the app-store SDK's request runner (outside code): runs each request off the caller's thread; the
// context is the one the SDK's entry gave GlobalUtil.
package com.tencent.tmassistantbase.network;

import android.content.Context;
import com.tencent.tmassistantbase.util.GlobalUtil;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ProtocolHelper {
  private static final ProtocolHelper INSTANCE = new ProtocolHelper();
  private final ExecutorService executor = Executors.newSingleThreadExecutor();

  public static ProtocolHelper getInstance() {
    return INSTANCE;
  }

  public Context getAppContext() {
    return GlobalUtil.getInstance().getContext();
  }

  public void startNewTask(Runnable request) {
    executor.execute(request);
  }
}
