/*
 * Backs the MiniSDK facade. It sets up MiniCore from merged configuration, tracks the room
 * sessions it creates, and delegates login state to a LoginHandler. init must run first, since it
 * builds the session list and the core services that the other methods use. The LoginHandler is
 * created lazily under lock by whichever login-related method runs first. The session list is
 * guarded by the MiniSDKImpl class monitor, apart from lock.
 */
package com.tencent.ilive.minisdk;

import android.app.Application;

import com.tencent.falco.base.libapi.login.LoginCallback;
import com.tencent.falco.base.libapi.login.LoginInfo;
import com.tencent.falco.base.libapi.login.LoginRequest;
import com.tencent.falco.base.libapi.login.LogoutCallback;
import com.tencent.ilive.minicore.MiniCore;
import com.tencent.ilive.minicore.RoomSession;
import com.tencent.livesdk.servicefactory.ServiceConfig;
import com.tencent.minisdk.livecase.LiveCaseConfig;
import com.tencent.minisdk.minisdklivecase.MiniSDKLiveCaseConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MiniSDKImpl {

    private Application application;
    private LoginHandler loginHandler;
    private MiniSDKConfig config;
    /**
     * Created in init; before that, any session method throws NullPointerException.
     */
    private List<RoomSession> roomSessions;
    private final Object lock = new Object();

    private void addSession(RoomSession roomSession) {
        // Locks on the class object, not on lock, so session changes and login calls do not wait
        // on each other.
        synchronized (MiniSDKImpl.class) {
            roomSessions.add(roomSession);
        }
    }

    private boolean containsSession(RoomSession roomSession) {
        synchronized (MiniSDKImpl.class) {
            return roomSessions.contains(roomSession);
        }
    }

    /**
     * Destroys every tracked session, then empties the list; called from unInit.
     */
    private void destroyAllSessions() {
        synchronized (MiniSDKImpl.class) {
            Iterator<RoomSession> iterator = roomSessions.iterator();
            while (iterator.hasNext()) {
                RoomSession next = iterator.next();
                next.destroy();
            }
            roomSessions.clear();
        }
    }

    private void initEnv() {
        EnvInitializer envInitializer = new EnvInitializer(application, config);
        envInitializer.init2();
    }

    public void logOut(final LogoutCallback callback) {
        synchronized (lock) {
            if (loginHandler == null) {
                loginHandler = new LoginHandler();
            }
            loginHandler.logOut(callback);
        }
    }

    private void removeSession(RoomSession roomSession) {
        synchronized (MiniSDKImpl.class) {
            roomSessions.remove(roomSession);
        }
    }

    public RoomSession createAnchorRoomSession(long roomId) {
        AnchorRoomSession roomSession = new AnchorRoomSession(roomId);
        addSession(roomSession);
        return roomSession;
    }

    public RoomSession createAudRoomSession(long roomId) {
        AudRoomSession roomSession = new AudRoomSession(roomId);
        addSession(roomSession);
        return roomSession;
    }

    /**
     * Handles only sessions this instance created and has not yet destroyed; any other session is
     * left untouched.
     */
    public void destroyRoomSession(RoomSession roomSession) {
        if (containsSession(roomSession)) {
            roomSession.destroy();
            removeSession(roomSession);
        }
    }

    public boolean hasLoginSuccess() {
        synchronized (lock) {
            if (loginHandler == null) {
                loginHandler = new LoginHandler();
            }
            return loginHandler.hasLoginSuccess();
        }
    }

    /**
     * The steps run in this order because initEnv fetches services from MiniCore, which must first
     * be initialized with the merged configuration.
     */
    public void init(Application application, MiniSDKConfig config) {
        //1.保存参数
        this.application = application;
        this.config = config;

        //2.配置核心层
        ServiceConfig serviceConf = MiniSDKServiceConfig.getServiceConfig();
        //合并外部配置
        serviceConf.merge(config.serviceConfig);
        LiveCaseConfig liveCaseConfig = MiniSDKLiveCaseConfig.getLiveCasesInMiniSDK();
        liveCaseConfig.merge(config.liveCaseConfig);
        MiniCore.init(application, serviceConf, liveCaseConfig);

        //3.创建roomSession列表
        roomSessions = new ArrayList<>();
        //4.初始化环境
        initEnv();
    }

    public boolean isLoggingIn() {
        synchronized (lock) {
            if (loginHandler == null) {
                loginHandler = new LoginHandler();
            }
            return loginHandler.isLoggingIn();
        }
    }

    public void login(LoginRequest loginRequest, final LoginCallback callback) {
        synchronized (lock) {
            if (loginHandler == null) {
                loginHandler = new LoginHandler();
            }
            // The wrapper lets the caller pass a null callback; results are then dropped instead
            // of causing a NullPointerException.
            loginHandler.login(loginRequest, new LoginCallback() {
                @Override
                public void onFail(int errCode, String errMsg) {
                    if (callback != null) {
                        callback.onFail(errCode, errMsg);
                    }
                }

                @Override
                public void onSucceed(LoginInfo loginInfo) {
                    if (callback != null) {
                        callback.onSucceed(loginInfo);
                    }
                }
            });
        }
    }

    public void unInit() {
        // Skipped when no login-related method ever ran, since the handler is only created lazily.
        if (loginHandler != null) {
            loginHandler.onExit();
        }
        // Sessions are destroyed and pending login callbacks dropped before MiniCore itself shuts
        // down.
        destroyAllSessions();
        MiniCore.unInit();
    }
}
