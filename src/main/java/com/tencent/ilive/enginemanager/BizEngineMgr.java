package com.tencent.ilive.enginemanager;

import android.content.Context;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilive.minisdk.MiniSDK;
import com.tencent.livesdk.accountengine.UserEngine;

/**
 * Hands the pages and components the engines of the live SDK: the live engine (services of the whole SDK)
 * and the user engine (login state, the current room).
 */
public class BizEngineMgr {
    private static final BizEngineMgr INSTANCE = new BizEngineMgr();

    private final LiveEngine liveEngine = new LiveEngine();
    private UserEngine userEngine;

    public static BizEngineMgr getInstance() {
        return INSTANCE;
    }

    public void init(Context context, UserEngine userEngine) {
        liveEngine.context = context;
        this.userEngine = userEngine;
    }

    public LiveEngine getLiveEngine() {
        return liveEngine;
    }

    public UserEngine getUserEngine() {
        return userEngine;
    }

    /**
     * The SDK-wide services, through the mini SDK.
     */
    public static class LiveEngine {
        private Context context;

        public Context getContext() {
            return context;
        }

        public <T extends ServiceBaseInterface> T getService(Class<T> serviceInterface) {
            return MiniSDK.hasInit() ? MiniSDK.getService(serviceInterface) : null;
        }
    }
}
