/*
 * Tracks a user's login and media (AV) setup as two volatile int states, each moving from init
 * through busy to success or fail. EnginLogic drives the flow: auth logs in through MiniSDK, a
 * successful login starts initMediaSdk, and onAvInitResult records the media result. Each outcome
 * goes to the per-call callback and to every registered UserInitStateCallback. Queries read these
 * states, though loginSuccess and isLoginBusy also consult MiniSDK. destroyServices returns both
 * states to init and drops the current room, while the login request survives for a later refresh.
 */
package com.tencent.livesdk.accountengine;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.hostproxy.LoginRequestCallback;
import com.tencent.falco.base.libapi.login.LoginCallback;
import com.tencent.falco.base.libapi.login.LoginInfo;
import com.tencent.falco.base.libapi.login.LoginRequest;
import com.tencent.ilive.minisdk.MiniSDK;
import com.tencent.ilivesdk.beautyfilterservice_interface.BeautyFilterServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCMediaServiceInterface;
import com.tencent.livesdk.roomengine.RoomEngine;
import com.tencent.livesdk.servicefactory.BaseEngine;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The user scope of the live SDK's facade: login state and login data, media (AV) initialisation, the room
 * the user is in. Services come from the mini SDK.
 */
public class UserEngine extends BaseEngine {
    /**
     * Values for loginState and avState; only init, busy, success and fail are ever assigned.
     */
    private static final int STATE_INIT = 0;
    private static final int STATE_BUSY = 1;
    private static final int STATE_SUCCESS = 2;
    private static final int STATE_FAIL = 3;

    /**
     * Copy-on-write list: the notification loops iterate over a snapshot, so a callback may add or
     * remove callbacks while being notified without a ConcurrentModificationException.
     */
    private final List<UserInitStateCallback> initCallbacks = new CopyOnWriteArrayList<>();
    /**
     * These fields are volatile so that writes made inside the login and media callbacks are seen
     * by readers on any thread.
     */
    private volatile LoginRequest loginRequest;
    private volatile int loginState = STATE_INIT;
    private volatile int avState = STATE_INIT;
    private volatile RoomEngine currentRoomEngine;
    public final EnginLogic enginLogic = new EnginLogic();

    @Override
    public <T extends ServiceBaseInterface> T getService(Class<T> serviceInterface) {
        // Returns null until MiniSDK is initialised, and every caller in EnginLogic checks for
        // null before use.
        return MiniSDK.hasInit() ? MiniSDK.getService(serviceInterface) : null;
    }

    public EnginLogic getEnginLogic() {
        return enginLogic;
    }

    public LoginRequest getLoginRequest() {
        return loginRequest;
    }

    public void initLoginRequestData(LoginRequest loginRequest) {
        this.loginRequest = loginRequest;
    }

    /**
     * Answered by MiniSDK rather than loginState, so this and loginFail do not read the same
     * source.
     */
    public boolean loginSuccess() {
        return MiniSDK.hasInit() && MiniSDK.hasLoginSuccess();
    }

    public boolean isLoginBusy() {
        // Busy if auth has a login in flight or MiniSDK reports one in progress.
        return loginState == STATE_BUSY || (MiniSDK.hasInit() && MiniSDK.isLoggingIn());
    }

    public boolean loginFail() {
        return loginState == STATE_FAIL;
    }

    public boolean avInitSuccess() {
        return avState == STATE_SUCCESS;
    }

    public boolean avInitFail() {
        return avState == STATE_FAIL;
    }

    public void addUserInitCallback(UserInitStateCallback callback) {
        // Null and already-registered callbacks are ignored, so each callback is notified once per
        // event.
        if (callback != null && !initCallbacks.contains(callback)) {
            initCallbacks.add(callback);
        }
    }

    public void removeUserInitCallback(UserInitStateCallback callback) {
        initCallbacks.remove(callback);
    }

    public RoomEngine getCurrentRoomEngine() {
        return currentRoomEngine;
    }

    public void setCurrentRoomEngine(RoomEngine roomEngine) {
        currentRoomEngine = roomEngine;
    }

    /**
     * loginRequest is not cleared here, so tryToRefreshLogin can log in again with it after a
     * reset.
     */
    public void destroyServices() {
        loginState = STATE_INIT;
        avState = STATE_INIT;
        currentRoomEngine = null;
        if (MiniSDK.hasInit()) {
            MiniSDK.destroyUserScopeService();
        }
    }

    /**
     * The steps that change the user's state: authenticate, refresh the login, initialise the media SDK.
     */
    public class EnginLogic {

        /**
         * Logs in through the mini SDK with the given request (kept as the user's login data); the callbacks
         * added with addUserInitCallback hear the result too. The media SDK's init follows a login while it has not
         * succeeded.
         */
        public void auth(LoginRequest request, final SdkLoginCallback callback) {
            // A null request keeps the previously held login data.
            if (request != null) {
                loginRequest = request;
            }
            // Without login data or an initialised MiniSDK, the attempt fails at once with code -1
            // and loginState never goes busy.
            if (loginRequest == null || !MiniSDK.hasInit()) {
                loginState = STATE_FAIL;
                String msg = loginRequest == null ? "no login data" : "sdk not init";
                if (callback != null) {
                    callback.onFail(-1, msg);
                }
                for (UserInitStateCallback cb : initCallbacks) {
                    cb.onLoginFail(-1, msg);
                }
                return;
            }
            // Marked busy before the call so isLoginBusy is true while MiniSDK works.
            loginState = STATE_BUSY;
            MiniSDK.login(loginRequest, new LoginCallback() {
                @Override
                public void onFail(int errCode, String errMsg) {
                    // State is set before the callbacks run, so a callback that queries loginFail
                    // sees the new value.
                    loginState = STATE_FAIL;
                    if (callback != null) {
                        callback.onFail(errCode, errMsg);
                    }
                    for (UserInitStateCallback cb : initCallbacks) {
                        cb.onLoginFail(errCode, errMsg);
                    }
                }

                @Override
                public void onSucceed(LoginInfo loginInfo) {
                    loginState = STATE_SUCCESS;
                    if (callback != null) {
                        callback.onSucceed(loginInfo);
                    }
                    for (UserInitStateCallback cb : initCallbacks) {
                        cb.onLoginSucceed();
                    }
                    // A media init that failed or is still busy is started again here.
                    if (!avInitSuccess()) {
                        initMediaSdk();
                    }
                }
            });
        }

        /**
         * Logs in again with the held login data, or asks the host for login data first.
         */
        public void tryToRefreshLogin() {
            if (loginRequest != null) {
                auth(loginRequest, null);
                return;
            }
            // With no held data, the host's login interface is asked for it; without a host proxy
            // or login interface nothing happens and loginState is unchanged.
            HostProxyInterface hostProxy = getService(HostProxyInterface.class);
            if (hostProxy == null || hostProxy.getLoginInterface() == null) {
                return;
            }
            hostProxy.getLoginInterface().onGetLoginRequestInfo(new LoginRequestCallback() {
                @Override
                public void onGetSuccess(LoginRequest request) {
                    // A null request from the host leaves loginState as it was.
                    if (request != null) {
                        auth(request, null);
                    }
                }

                @Override
                public void onGetFail() {
                    loginState = STATE_FAIL;
                }
            });
        }

        /**
         * Initialises the media SDK through the user's TRTC media service, with the camera preview when the host
         * can start the effect SDK it needs first; the callbacks hear the result.
         */
        public void initMediaSdk() {
            TRTCMediaServiceInterface mediaService = getService(TRTCMediaServiceInterface.class);
            // A missing media service reports failure with -1 without passing through busy.
            if (mediaService == null) {
                onAvInitResult(false, -1);
                return;
            }
            avState = STATE_BUSY;
            BeautyFilterServiceInterface beautyService = getService(BeautyFilterServiceInterface.class);
            // Preview is requested only when the beauty service and its effect-init service both
            // exist.
            boolean preview = beautyService != null && beautyService.getEffectInitService() != null;
            mediaService.initTRTC(new TRTCMediaServiceInterface.TRTCInitCallback() {
                @Override
                public void onInitComplete() {
                    onAvInitResult(true, 0);
                }

                @Override
                public void onInitError(int errorCode) {
                    // an error, whatever its code: a failed effect SDK load reports 0
                    onAvInitResult(false, errorCode);
                }
            }, preview);
        }

        private void onAvInitResult(boolean success, int errorCode) {
            // avState is updated before the callbacks run, so they see the final state.
            avState = success ? STATE_SUCCESS : STATE_FAIL;
            for (UserInitStateCallback cb : initCallbacks) {
                if (success) {
                    cb.onAvInitSucceed();
                } else {
                    cb.onAvInitFail(errorCode);
                }
            }
        }
    }
}
