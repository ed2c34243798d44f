package com.tencent.okweb.framework.core.client;

import android.text.TextUtils;

import com.tencent.okweb.framework.config.PreloadConfig;
import com.tencent.okweb.framework.config.WebConfig;
import com.tencent.okweb.framework.loadstrategy.StrategyCreator;
import com.tencent.okweb.utils.OkWebLog;

import java.util.HashMap;
import java.util.Map;

/**
 * The web clients made ahead of their pages (OkWebManager.preload), one per url: each is a WebClient for
 * the url with the strategy its creator gives, its web instance fetched and, when the config asks for it
 * (isNeedPreloadUrl), the url loaded ahead. No page is there yet, so the client has the default web config.
 * clear() destroys them.
 */
public class PreloadWebClientPool {
    private static final String TAG = "PreloadWebClientPool";

    private final Map<String, WebClient> mClients = new HashMap<>();

    public synchronized void clear() {
        for (WebClient client : mClients.values()) {
            client.destroy();
        }
        mClients.clear();
    }

    /**
     * A url already made ahead is kept as it is.
     */
    public synchronized void preload(StrategyCreator strategyCreator, PreloadConfig preloadConfig, String url) {
        if (TextUtils.isEmpty(url) || mClients.containsKey(url)) {
            return;
        }
        WebClient client = new WebClient();
        client.mConfig = preloadConfig != null ? preloadConfig : PreloadConfig.getDefaultConfig();
        client.mWebConfig = WebConfig.getDefaultConfig();
        client.createWebAdapter(url);
        client.setStrategyCreator(strategyCreator);
        client.buildBinding();
        if (client.mConfig.isNeedPreloadUrl) {
            client.mStrategy.preloadUrl(url, client.getJsModuleProvider());
        }
        OkWebLog.i(TAG, "preload(name):" + client.mConfig.webName + ", url is " + url);
        mClients.put(url, client);
    }
}
