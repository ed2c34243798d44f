/*
 * Result of queryMiniCardInfo: an error message, or the card's profile and counts.
 */
package com.tencent.ilivesdk.minicardservice_interface;

import com.tencent.ilivesdk.minicardservice_interface.model.MiniCardRspModel;

public interface OnQueryMiniCardInfoCallback {
    void onFetchMiniCardFail(String errMsg);
    void onFetchMiniCardSuccess(MiniCardRspModel respModel);
}
