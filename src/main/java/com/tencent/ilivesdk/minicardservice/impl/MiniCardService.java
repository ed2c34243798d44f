package com.tencent.ilivesdk.minicardservice.impl;

import android.content.Context;

import com.tencent.ilivesdk.minicardservice_interface.MiniCardServiceAdapter;
import com.tencent.ilivesdk.minicardservice_interface.MiniCardServiceInterface;
import com.tencent.ilivesdk.minicardservice_interface.OnFollowUserCallback;
import com.tencent.ilivesdk.minicardservice_interface.OnQueryFollowCallback;
import com.tencent.ilivesdk.minicardservice_interface.OnQueryMiniCardInfoCallback;
import com.tencent.ilivesdk.minicardservice_interface.OnUserInfoUpdateCallback;
import com.tencent.ilivesdk.minicardservice_interface.model.FollowUserReqModel;
import com.tencent.ilivesdk.minicardservice_interface.model.MiniCardReqModel;
import com.tencent.ilivesdk.minicardservice_interface.model.QueryFollowReqModel;

/**
 * The SDK's default mini card service. The tree holds no backend command or message for cards and follows, so
 * every request fails with a message naming it; a host that serves cards (the app's RIJMiniCardService) replaces
 * this service and hands it only the cards it can't serve.
 */
public class MiniCardService implements MiniCardServiceInterface {
    private static final String TAG = "MiniCardService";
    private MiniCardServiceAdapter adapter;

    @Override
    public void init(MiniCardServiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void queryMiniCardInfo(MiniCardReqModel reqModel, OnQueryMiniCardInfoCallback callback) {
        String msg = "no mini card backend for " + (reqModel == null ? null : reqModel.toUid);
        log(msg);
        if (callback != null) {
            callback.onFetchMiniCardFail(msg);
        }
    }

    @Override
    public void queryFollowStatus(QueryFollowReqModel reqModel, OnQueryFollowCallback callback) {
        String msg = "no follow backend for " + (reqModel == null ? null : reqModel.targetUin);
        log(msg);
        if (callback != null) {
            callback.onQueryFollowFail(msg);
        }
    }

    @Override
    public void followUser(FollowUserReqModel reqModel, OnFollowUserCallback callback) {
        String msg = "no follow backend for " + (reqModel == null ? null : reqModel.userUid);
        log(msg);
        if (callback != null) {
            callback.onFollowUserFail(msg);
        }
    }

    /**
     * No user info updates come without a backend.
     */
    @Override
    public void addUserInfoUpdateListener(OnUserInfoUpdateCallback callback) {
    }

    private void log(String msg) {
        if (adapter != null && adapter.getLogger() != null) {
            adapter.getLogger().e(TAG, msg);
        }
    }

    @Override
    public void clearEventOutput() {
    }

    @Override
    public void onDestroy() {
    }
}
