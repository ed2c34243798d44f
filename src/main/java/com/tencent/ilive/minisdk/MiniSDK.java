/*
 * Static entry point that holds a single MiniSDKImpl and forwards session, login and service calls
 * to it. init creates the instance once and unInit shuts it down and clears it; both are
 * synchronized on the class, as is hasInit. Most methods call checkInit first and throw a
 * RuntimeException before init or after unInit. destroyUserScopeService goes straight to MiniCore
 * without that check.
 */
package com.tencent.ilive.minisdk;

import android.app.Application;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.login.LoginCallback;
import com.tencent.falco.base.libapi.login.LoginRequest;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.login.LogoutCallback;
import com.tencent.falco.base.libapi.login.NoLoginObserver;
import com.tencent.ilive.minicore.MiniCore;
import com.tencent.ilive.minicore.RoomSession;

/**
 * sdk 入口类
 */

public class MiniSDK {

    /**
     * Volatile so the unsynchronized forwarding methods see the instance set by init or the null
     * set by unInit.
     */
    private static volatile MiniSDKImpl miniSDKImpl = null;

    private static void checkInit() {
        if (miniSDKImpl == null) {
            throw new RuntimeException("please init first");
        }
    }

    public static RoomSession createAnchorRoomSession(long roomId) {
        checkInit();
        return miniSDKImpl.createAnchorRoomSession(roomId);
    }

    public static RoomSession createAudRoomSession(long roomId) {
        checkInit();
        return miniSDKImpl.createAudRoomSession(roomId);
    }

    /**
     * A null session is ignored rather than forwarded.
     */
    public static void destroyRoomSession(RoomSession roomSession) {
        checkInit();
        if (roomSession != null) {
            miniSDKImpl.destroyRoomSession(roomSession);
        }
    }

    public static void destroyUserScopeService() {
        MiniCore.destroyUserScope();
    }

    /**
     * Throws before init; after that the lookup is delegated to MiniCore.
     */
    public static <T extends ServiceBaseInterface> T getService(Class<T> clz) {
        checkInit();
        return MiniCore.getService(clz);
    }

    public static synchronized boolean hasInit() {
        return miniSDKImpl != null;
    }

    public static boolean hasLoginSuccess() {
        checkInit();
        return miniSDKImpl.hasLoginSuccess();
    }

    /**
     * step1 应用启动时调用（application创建完毕时）
     */
    public static synchronized void init(Application application, MiniSDKConfig config) {
        // A second init is a no-op, so any later config is ignored until unInit has run.
        if (hasInit()) {
            return;
        }
        miniSDKImpl = new MiniSDKImpl();
        miniSDKImpl.init(application, config);
    }

    public static boolean isLoggingIn() {
        checkInit();
        return miniSDKImpl.isLoggingIn();
    }

    public static void login(LoginRequest loginData, final LoginCallback callback) {
        checkInit();
        miniSDKImpl.login(loginData, callback);
    }

    public static void logout(LogoutCallback callback) {
        checkInit();
        miniSDKImpl.logOut(callback);
    }

    public static void setNoLoginObserver(NoLoginObserver loginObserver) {
        LoginServiceInterface loginServiceInterface = getService(LoginServiceInterface.class);
        if (loginServiceInterface != null) {
            loginServiceInterface.setNoLoginObserver(loginObserver);
        }
    }

    /**
     * 反初始化
     */
    public static synchronized void unInit() {
        // Calling unInit twice throws on the second call, because the instance has already been
        // cleared.
        checkInit();
        miniSDKImpl.unInit();
        // Cleared only after the implementation has shut down, so a following init builds a fresh
        // one.
        miniSDKImpl = null;
    }

    /**
     * Requires init, through getService, and does nothing when no login service is registered.
     */
    public static void updateAuthTicket(String accountId, String authTicket) {
        LoginServiceInterface loginServiceInterface = getService(LoginServiceInterface.class);
        if (loginServiceInterface != null) {
            loginServiceInterface.setAuthTicket(accountId, authTicket);
        }
    }


}
