/*
 * Result of followUser: an error message, or the response with ret, msg and isFans.
 */
package com.tencent.ilivesdk.minicardservice_interface;

import com.tencent.ilivesdk.minicardservice_interface.model.FollowUserRspModel;

public interface OnFollowUserCallback {
    void onFollowUserFail(String errMsg);
    void onFollowUserSuccess(FollowUserRspModel respModel);
}
