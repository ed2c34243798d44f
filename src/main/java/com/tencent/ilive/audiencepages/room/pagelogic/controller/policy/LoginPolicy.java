/*
 * Drives login before entering a room and reports the outcome through a LoginStateCallback.
 * execute either reports success at once, waits on the engine's init callback while another login
 * runs, or posts one of two tasks to the logic thread. RequestTask authenticates with the engine's
 * stored login request. UpdateAccountTask first fetches a login request from the host proxy,
 * stores it, then posts the login task. Every result goes through requestSuccessHandle or
 * requestFailHandle, which repost a task or call the callback; release detaches the init callback
 * and drops pending tasks.
 */
package com.tencent.ilive.audiencepages.room.pagelogic.controller.policy;

import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.hostproxy.LoginRequestCallback;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginInfo;
import com.tencent.falco.base.libapi.login.LoginRequest;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.livesdk.accountengine.SdkLoginCallback;
import com.tencent.livesdk.accountengine.UserEngine;
import com.tencent.livesdk.accountengine.UserInitStateCallback;

public class LoginPolicy {
    private final static String TAG = "LoginPolicy";
    /**
     * A failure with this code routes the retry through the host-proxy account refresh instead of
     * repeating auth with the same request.
     */
    private final static int TOKEN_INVAILD_CODE = 1007;
    /**
     * Reported when the host proxy cannot supply any login request.
     */
    private static final int LOCAL_ERROR_CODE = -99;

    /*模块交互接口，由外层注入*/
    private final UserEngine userEngine;
    private final LoginStateCallback callback;


    /*sdk登录*/
    private final RequestTask loginTask;
    /*hostproxy登录*/
    private final RequestTask accountRefreshTask;
    private final LogInterface logInterface;

    public LoginPolicy(UserEngine userEngine, LoginStateCallback callback) {
        if (userEngine == null) {
            throw new IllegalArgumentException("UserEngine is null");
        }
        this.userEngine = userEngine;

        this.callback = callback;

        this.loginTask = new RequestTask(userEngine);
        this.accountRefreshTask = new UpdateAccountTask(userEngine, this.loginTask);

        this.logInterface = userEngine.getService(LogInterface.class);
    }

    /**
     * 执行登录任务
     *
     * @param isMustRetry 是否强制重新发起登录，为true时直接投递异步登录任务
     */
    public void execute(boolean isMustRetry) {
        if (userEngine == null) {
            return;
        }
        // Skips the already-logged-in and busy checks and always starts a fresh login round.
        if (isMustRetry) {
            postLoginTask();
            return;
        }
        // Already logged in: success is reported synchronously on the calling thread, and no task
        // is posted.
        if (userEngine.loginSuccess()) {
            printInfoLog("doEnterRoom -- is loginSuccess --enterroom");
            requestSuccessHandle(null);
        } else if (userEngine.isLoginBusy()) {
            printInfoLog("doEnterRoom -- is busy --wait login complete");
            userEngine.addUserInitCallback(userInitStateCallback);
        } else {
            postLoginTask();
        }
    }

    public void release() {
        printDebugLog("LoginPolicy -- release");
        // Without this, a login finishing after the page is gone would still reach the callback.
        userEngine.removeUserInitCallback(userInitStateCallback);
        ThreadCenter.removeLogicTask(loginTask);
        ThreadCenter.removeLogicTask(accountRefreshTask);
    }

    /**
     * 投递到异步登录task。
     * 由于登录分为两种模式，需要根据条件判断投递到哪个请求task
     */
    private void postLoginTask() {
        printInfoLog("doEnterRoom -- no login --login first");
        // With a stored login request, auth runs directly; without one, the account must first be
        // fetched from the host.
        final RequestTask task = userEngine.getLoginRequest() != null ? loginTask : accountRefreshTask;
        // Each new round gets the full retry budget, even when the refresh task runs first,
        // because the refresh task later posts loginTask.
        loginTask.resetFailCount();
        ThreadCenter.postLogicTask(task);
    }

    private final UserInitStateCallback userInitStateCallback = new UserInitStateCallback() {
        @Override
        public void onAvInitSucceed() {
        }

        @Override
        public void onAvInitFail(int errorCode) {
        }

        @Override
        public void onLoginSucceed() {
            requestSuccessHandle(null);
        }

        @Override
        public void onLoginFail(int errorCode, String errorMsg) {
            printDebugLog("doEnterRoom -login busy -to-  login onFail-errCode="
                    + errorCode + " errMsg=" + errorMsg);
            // In this path the failure is always treated as the first one (isHandleRetry true),
            // and a task is always reposted without checking any retry count.
            final RequestTask task = (errorCode == TOKEN_INVAILD_CODE) ? accountRefreshTask : loginTask;
            requestFailHandle(task, true, errorCode, errorMsg);
        }
    };

    /**
     * 登录请求task
     */
    public class RequestTask implements Runnable {
        public static final int MAX_RETRY_COUNT = 3;
        public UserEngine userEngine;
        /**
         * Written on the callback thread and read on the next run; it is volatile so each run sees
         * the latest count.
         */
        public volatile int failCount = 0;

        public RequestTask(UserEngine userEngine) {
            this.userEngine = userEngine;

        }

        public void resetFailCount() {
            this.failCount = 0;
        }

        @Override
        public void run() {
            printDebugLog("RequestTask run");
            // Returns without calling success or failure, so the caller gets no result for this
            // attempt.
            if (userEngine.getEnginLogic() == null) {
                return;
            }
            userEngine.getEnginLogic().auth(userEngine.getLoginRequest(), new SdkLoginCallback() {
                @Override
                public void onSucceed(LoginInfo loginInfo) {
                    requestSuccessHandle(null);
                    failCount = 0;
                }

                @Override
                public void onFail(int errcode, String errmsg) {
                    final RequestTask task = (errcode == TOKEN_INVAILD_CODE) ? accountRefreshTask : loginTask;
                    // failCount 0, 1 and 2 repost a task; at 3 a null task makes requestFailHandle
                    // report onLoginFail, giving at most four auth attempts. Only the first
                    // failure (failCount 0) triggers onHandleWhenRetry.
                    requestFailHandle(failCount >= MAX_RETRY_COUNT ? null : task, failCount == 0, errcode, errmsg);
                    failCount++;
                }
            });
        }
    }

    /**
     * A non-null task is posted instead of reporting success, which is how the refresh task chains
     * into auth. Both handlers are synchronized on the policy, so results arriving on different
     * threads run one at a time.
     */
    private synchronized void requestSuccessHandle(Runnable logicTask) {
        printInfoLog("requestSuccessHandle");
        // With no callback, nothing is posted either, so the retry and refresh chains stop here.
        if (callback == null) {
            return;
        }
        if (logicTask != null) {
            ThreadCenter.postLogicTask(logicTask);
        } else {
            callback.onLoginSuccess();
        }
    }

    /**
     * 处理失败之后的任务
     *
     * @param logicTask      失败向上投递的异步登录任务
     * @param isHandleRetry  是否需要处理失败前置任务。本接口为异步请求，但会同步处理失败前置任务，后置任务为向上投递登录任务可能会异步开启一轮登录
     * @param errCode        登录错误码
     * @param errMsg         登录错误信息
     */
    private synchronized void requestFailHandle(Runnable logicTask, boolean isHandleRetry, int errCode, String errMsg) {
        printInfoLog("requestFailHandle + errorCode " + errCode + " msg " + errMsg + " needRetryHandle : " + isHandleRetry);
        if (callback == null) {
            return;
        }
        // Runs before either the repost or the final failure report.
        if (isHandleRetry) {
            callback.onHandleWhenRetry();
        }
        if (logicTask != null) {
            ThreadCenter.postLogicTask(logicTask);
        } else {
            callback.onLoginFail(errCode, errMsg);
        }
    }

    private void printDebugLog(String msg) {
        if (logInterface == null) {
            return;
        }
        logInterface.d(TAG, msg);
    }

    private void printInfoLog(String msg) {
        if (logInterface == null) {
            return;
        }
        logInterface.i(TAG, msg);
    }

    /**
     * HostProxy刷新登录策略实现类
     */
    public class UpdateAccountTask extends RequestTask {

        /**
         * Shadows the outer loginTask; it is the RequestTask passed in, posted once an account is
         * obtained.
         */
        private Runnable loginTask;
        private HostProxyInterface hostProxy;

        public UpdateAccountTask(UserEngine userEngine, Runnable loginTask) {
            super(userEngine);
            this.loginTask = loginTask;
            this.hostProxy = userEngine != null ? userEngine.getService(HostProxyInterface.class) : null;
        }

        @Override
        public void run() {
            printDebugLog("UpdateAccountTask run");
            // Returns without reporting any result, so the caller is not notified of this attempt.
            if (hostProxy == null || hostProxy.getLoginInterface() == null) {
                printInfoLog("UpdateAccountTask fail host interface null");
                return;
            }

            hostProxy.getLoginInterface().onGetLoginRequestInfo(new LoginRequestCallback() {
                @Override
                public void onGetSuccess(LoginRequest loginRequest) {
                    if (loginRequest != null) {
                        // The request must be stored before auth is posted, because
                        // RequestTask.run reads it back through getLoginRequest.
                        userEngine.initLoginRequestData(loginRequest);
                        getLoginPolicy().requestSuccessHandle(loginTask);
                    } else {
                        // A missing request is final: no retry is posted and the failure goes
                        // straight to the callback.
                        requestFailHandle(null, false, LOCAL_ERROR_CODE, "进房失败，无账号信息\n请重新登录后重试");
                    }

                }

                @Override
                public void onGetFail() {
                    requestFailHandle(null, false, LOCAL_ERROR_CODE, "进房失败，无法获取账号信息\n请重新登录后重试");
                }
            });
        }

        final LoginPolicy getLoginPolicy() {
            return LoginPolicy.this;
        }

    }
}
