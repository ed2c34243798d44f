package com.tencent.okweb.framework.core.client;

import com.tencent.okweb.framework.config.PreloadConfig;
import com.tencent.okweb.framework.loadstrategy.StrategyCreator;

public class PreloadWebClientPool {
    public void clear() {}  // OkWebManager.java:170
    public void preload(StrategyCreator arg0, PreloadConfig arg1, String arg2) {}  // OkWebManager.java:184
}
