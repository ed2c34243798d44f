package com.tencent.ilivesdk.userinfoservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilivesdk.userinfoservice_interface.model.UserInfo;
import java.util.List;

public interface UserInfoServiceInterface extends ServiceBaseInterface {
    void batchQueryUserInfos(List<Long> uidList, OnBatchQueryUserInfosCallback resultCallback);
    void batchQueryUserInfos(List<Long> uidList, long roomId, OnBatchQueryUserInfosCallback resultCallback);
    UserInfo getSelfInfo();
    void init(UserInfoServiceAdapter adapter);
    void queryUserInfo(long uid, OnQueryUserInfoCallback resultCallback);
    void queryUserInfo(long uid, long roomId, OnQueryUserInfoCallback resultCallback);
    void setSelfInfo(UserInfo selfInfo);
}
