package com.tencent.thumbplayer.datatransport;

import com.tencent.thumbplayer.api.proxy.ITPPlayerProxy;
import com.tencent.thumbplayer.core.downloadproxy.api.ITPDownloadProxy;
import com.tencent.thumbplayer.core.downloadproxy.api.TPDownloadProxyFactory;

/**
 * Stand-in for ThumbPlayer, the maker's video player SDK (not served): hands out the player proxy of a service type.
 */
public class TPProxyGlobalManager {
    private static final TPProxyGlobalManager INSTANCE = new TPProxyGlobalManager();

    public static TPProxyGlobalManager getInstance() {
        return INSTANCE;
    }

    public ITPPlayerProxy getPlayerProxy(int serviceType) {
        return new ITPPlayerProxy() {
            @Override
            public void setIsActive(boolean isActive) {
            }

            @Override
            public ITPDownloadProxy getDownloadProxy() {
                return TPDownloadProxyFactory.getTPDownloadProxy(serviceType);
            }
        };
    }
}
