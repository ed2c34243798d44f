/*
 * Declares a getter and setter for the user's own info, plus single and batch profile queries,
 * each with an optional room id. Each query's result comes back through a callback.
 */
package com.tencent.ilivesdk.userinfoservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilivesdk.userinfoservice_interface.model.UserInfo;

import java.util.List;

/**
 * Users' profiles from the live backend, and the logged-in user's own.
 */
public interface UserInfoServiceInterface extends ServiceBaseInterface {
    /**
     * onFail tells a timeout apart from other failures and carries an error code and message.
     */
    interface OnQueryUserInfoCallback {
        void onSuccess(UserInfo userInfo);

        void onFail(boolean isTimeOut, int errCode, String errMsg);
    }

    /**
     * A batch query answers with one list through onSuccess, or with one onFail for the whole
     * list.
     */
    interface OnBatchQueryUserInfosCallback {
        void onSuccess(List<UserInfo> userInfoList);

        void onFail(boolean isTimeOut, int errCode, String errMsg);
    }

    void init(UserInfoServiceAdapter adapter);

    UserInfo getSelfInfo();

    void setSelfInfo(UserInfo selfInfo);

    void queryUserInfo(long uid, OnQueryUserInfoCallback resultCallback);

    void queryUserInfo(long uid, long roomId, OnQueryUserInfoCallback resultCallback);

    void batchQueryUserInfos(List<Long> uidList, OnBatchQueryUserInfosCallback resultCallback);

    void batchQueryUserInfos(List<Long> uidList, long roomId, OnBatchQueryUserInfosCallback resultCallback);
}
