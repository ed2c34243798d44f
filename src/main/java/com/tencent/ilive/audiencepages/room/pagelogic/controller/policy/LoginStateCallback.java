package com.tencent.ilive.audiencepages.room.pagelogic.controller.policy;

/**
 * onHandleWhenRetry may run before a retry or before onLoginFail.
 */
public interface LoginStateCallback {
    /**
     * 登录成功
     */
    void onLoginSuccess();

    /**
     * @param errCode 错误码
     * @param errMsg  错误信息
     */
    void onLoginFail(int errCode, String errMsg);

    /**
     * 登录失败之后重试前置处理接口。
     */
    void onHandleWhenRetry();
}
