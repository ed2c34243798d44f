/*
 * Runs one login attempt at a time and fans its result out to every caller that asked while it was
 * running. login queues the callback under mLock and calls loginAuth only when no attempt is in
 * flight. The auth reply sets loginState; on success it first pushes the login info to the general
 * info, log, crash, config and user info services, then notifies and clears the queue. loginState
 * is volatile, so hasLoginSuccess and isLoggingIn read it without the lock, while login, its
 * replies and onExit write it under mLock.
 */
package com.tencent.ilive.minisdk;

import com.tencent.falco.base.libapi.crash.CrashInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.log.LogSdkServiceInterface;
import com.tencent.falco.base.libapi.login.LoginCallback;
import com.tencent.falco.base.libapi.login.LoginInfo;
import com.tencent.falco.base.libapi.login.LoginRequest;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.login.LogoutCallback;
import com.tencent.ilive.minicore.MiniCore;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;
import com.tencent.ilivesdk.userinfoservice_interface.UserInfoServiceInterface;
import com.tencent.ilivesdk.userinfoservice_interface.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录处理入口类
 */
public class LoginHandler {

    private static final String TAG = "LoginHandler";
    //登录初始化
    private static final int LOGIN_STATE_INIT = 0;
    //登录中
    private static final int LOGIN_STATE_LOGGING = 1;
    //登录成功
    private static final int LOGIN_STATE_SUCCESS = 2;
    //登录失败
    private static final int LOGIN_STATE_FAIL = 3;
    /**
     * Callbacks waiting for the current attempt. Guarded by mLock and emptied after every success
     * or failure notification and by onExit.
     */
    private final List<LoginCallback> mCallbackList = new ArrayList<>();
    /**
     * Holds one of the LOGIN_STATE constants, for example INIT to LOGGING on login, then SUCCESS
     * or FAIL when the auth reply arrives.
     */
    private volatile int loginState = LOGIN_STATE_INIT;
    private final Object mLock = new Object();

    /**
     * Called with mLock held. Clearing before notifying keeps a later login from notifying these
     * callbacks again.
     */
    private void handLoginFail(int errCode, String errMsg) {
        List<LoginCallback> callbacks = new ArrayList<>(mCallbackList);
        mCallbackList.clear();
        for (LoginCallback cb : callbacks) {
            cb.onFail(errCode, errMsg);
        }
    }

    /**
     * Called with mLock held and after notifySuccessToService, so the services already hold the
     * new login info when callers hear of success. The list is cleared only after every callback
     * has run.
     */
    private void handleLoginSuccessCallBack(LoginInfo loginInfo) {
        for (LoginCallback cb : mCallbackList) {
            cb.onSucceed(loginInfo);
        }
        mCallbackList.clear();
    }

    /**
     * Spreads a successful login to other services: it stores the info, uploads logs under the
     * uid, tags crashes with the uid, hands config data to the config service, and then requests
     * the user's own profile.
     */
    private void notifySuccessToService(final LoginInfo loginInfo) {//通知各个服务loginSuc
        //更新登录信息到AppGeneralInfoService
        AppGeneralInfoService service = MiniCore.getService(AppGeneralInfoService.class);
        if (service != null) {
            service.updateUserLoginInfo(loginInfo);
        }
        // Unlike the general info service above, the log, crash, config and user services are used
        // without a null check, so each must be registered.
        LogSdkServiceInterface logSdkService = MiniCore.getService(LogSdkServiceInterface.class);
        logSdkService.upload(String.valueOf(loginInfo.uid));

        //设置crash服务的uid
        CrashInterface crashInterface = MiniCore.getService(CrashInterface.class);
        crashInterface.setUid(loginInfo.uid);

        //更新LiveConfigServiceInterface配置
        LiveConfigServiceInterface liveConfigService = MiniCore.getService(LiveConfigServiceInterface.class);
        liveConfigService.handleLoginSuccess(loginInfo.configData);

        //自己信息更新
        long uid = loginInfo.uid;
        final LogInterface logInterface = MiniCore.getService(LogInterface.class);
        UserInfoServiceInterface userService = MiniCore.getService(UserInfoServiceInterface.class);
        // A failed query is only logged. On success the fetched profile is stored as the self
        // info.
        userService.queryUserInfo(uid, new UserInfoServiceInterface.OnQueryUserInfoCallback() {
            @Override
            public void onFail(boolean isTimeOut, int error, String errMessage) {
                logInterface.i(TAG, "query selfinfo...fail");
            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                logInterface.i(TAG, "query selfinfo.suc..uid=" + userInfo.uid + ";nick=" + userInfo.nick);
                UserInfoServiceInterface userService = MiniCore.getService(UserInfoServiceInterface.class);
                userService.setSelfInfo(userInfo);
            }
        });
    }

    /**
     * Reads the volatile state without taking mLock, so the answer can be stale by the time the
     * caller acts on it.
     */
    public boolean hasLoginSuccess() {
        return loginState == LOGIN_STATE_SUCCESS;
    }

    public boolean isLoggingIn() {
        return loginState == LOGIN_STATE_LOGGING;
    }

    /**
     * Only a confirmed logout resets the state to INIT. On failure the state is left unchanged and
     * only the caller's callback sees the error.
     */
    public void logOut(final LogoutCallback callback) {
        LoginServiceInterface loginServiceInterface = MiniSDK.getService(LoginServiceInterface.class);
        if (loginServiceInterface != null) {
            loginServiceInterface.logout(new LogoutCallback() {
                @Override
                public void onFail(int errCode, String errMsg) {
                    if (callback != null) {
                        callback.onFail(errCode, errMsg);
                    }
                }

                @Override
                public void onSucceed() {
                    loginState = LOGIN_STATE_INIT;
                    if (callback != null) {
                        callback.onSucceed();
                    }
                }
            });
        }
    }

    /**
     * A call made while another attempt is in flight only adds its callback and returns, so it
     * gets the first attempt's result and its own loginRequest is never sent. In any other state,
     * including SUCCESS or FAIL, a new auth request starts.
     */
    public void login(LoginRequest loginRequest, final LoginCallback callback) {
        synchronized (mLock) {
            // Queued before the state check, so a joining caller is notified together with the
            // caller that started the attempt.
            mCallbackList.add(callback);
            if (loginState == LOGIN_STATE_LOGGING) {
                LiveLogger.i(TAG, "current is logging in");
                return;
            }
            // Set inside the lock, so a second concurrent call sees LOGGING and joins the attempt
            // instead of sending another request.
            loginState = LOGIN_STATE_LOGGING;
        }

        LoginServiceInterface loginServiceInterface = MiniSDK.getService(LoginServiceInterface.class);
        if (loginServiceInterface != null) {
            loginServiceInterface.loginAuth(loginRequest, new LoginCallback() {
                @Override
                public void onFail(int errCode, String errMsg) {
                    synchronized (mLock) {
                        loginState = LOGIN_STATE_FAIL;
                        handLoginFail(errCode, errMsg);
                    }
                }

                @Override
                public void onSucceed(final LoginInfo loginInfo) {
                    synchronized (mLock) {
                        loginState = LOGIN_STATE_SUCCESS;
                        notifySuccessToService(loginInfo);
                        handleLoginSuccessCallBack(loginInfo);
                    }
                }
            });
        }

    }

    /**
     * Resets the state to INIT and drops pending callbacks without notifying them.
     */
    public void onExit() {
        synchronized (mLock) {
            loginState = LOGIN_STATE_INIT;
            mCallbackList.clear();
        }
    }

}
