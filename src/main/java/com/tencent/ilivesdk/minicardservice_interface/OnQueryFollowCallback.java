/*
 * Result of queryFollowStatus: an error message or the follow response.
 */
package com.tencent.ilivesdk.minicardservice_interface;

import com.tencent.ilivesdk.minicardservice_interface.model.QueryFollowRspModel;

public interface OnQueryFollowCallback {
    void onQueryFollowFail(String errMsg);
    void onQueryFollowSuccess(QueryFollowRspModel respModel);
}
