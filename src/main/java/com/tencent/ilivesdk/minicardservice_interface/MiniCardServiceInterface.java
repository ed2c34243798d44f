/*
 * Mini card and follow requests: query a user's card, ask whether one user follows another,
 * follow, and listen for user info updates. init supplies the adapter. Each request answers
 * through its own callback's success or fail method.
 */
package com.tencent.ilivesdk.minicardservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilivesdk.minicardservice_interface.model.FollowUserReqModel;
import com.tencent.ilivesdk.minicardservice_interface.model.MiniCardReqModel;
import com.tencent.ilivesdk.minicardservice_interface.model.QueryFollowReqModel;

public interface MiniCardServiceInterface extends ServiceBaseInterface {
    void addUserInfoUpdateListener(OnUserInfoUpdateCallback onUserInfoUpdateCallback);
    void followUser(FollowUserReqModel reqModel, OnFollowUserCallback callback);
    void init(MiniCardServiceAdapter miniCardServiceAdapter);
    void queryFollowStatus(QueryFollowReqModel reqModel, OnQueryFollowCallback callback);
    void queryMiniCardInfo(MiniCardReqModel reqModel, OnQueryMiniCardInfoCallback callback);
}
