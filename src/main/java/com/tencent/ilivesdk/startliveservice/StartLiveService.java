/*
 * Runs the start-live flow for a live room: each request goes to StartLiveDataServer with the
 * adapter's channel, and results come back through callbacks. applyLive must succeed before
 * applyPushStream can ask for push stream info. It stores the returned room info in
 * mApplyRoomInfo, whose roomId the push request needs and which getLiveApplyRoomInfo exposes. A
 * successful apply also sets the TRTC config service's video encode type from the reply. Stream
 * status replies pass through with their query interval adjusted.
 */
package com.tencent.ilivesdk.startliveservice;

import android.content.Context;

import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.ilivesdk.startliveserviceinterface.GetPushStreamCallback;
import com.tencent.ilivesdk.startliveserviceinterface.QueryStreamStatusCallback;
import com.tencent.ilivesdk.startliveserviceinterface.ShutLiveCallback;
import com.tencent.ilivesdk.startliveserviceinterface.StartLiveApplyCallback;
import com.tencent.ilivesdk.startliveserviceinterface.StartLiveCallback;
import com.tencent.ilivesdk.startliveserviceinterface.StartLiveServiceAdapter;
import com.tencent.ilivesdk.startliveserviceinterface.StartLiveServiceInterface;
import com.tencent.ilivesdk.startliveserviceinterface.model.LiveApplyInfo;
import com.tencent.ilivesdk.startliveserviceinterface.model.LiveApplyRoomInfo;
import com.tencent.ilivesdk.startliveserviceinterface.model.StartLiveInfo;
import com.tencent.ilivesdk.startliveserviceinterface.model.StreamStatusReqInfo;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCMediaServiceInterface;

public class StartLiveService implements StartLiveServiceInterface {
    private final String TAG = "StartLiveService";
    /**
     * Set by init; every request method dereferences it, so init must run first or a
     * NullPointerException follows.
     */
    private StartLiveServiceAdapter mAdapter;
    /**
     * 开播申请信息
     */
    public LiveApplyRoomInfo mApplyRoomInfo;

    /**
     * 初始化
     */
    @Override
    public void init(StartLiveServiceAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * module生命周期回调
     */
    @Override
    public void onCreate(Context context) {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * 开播准备页请求预开播数据
     */
    @Override
    public void applyLive(LiveApplyInfo liveInfo, final StartLiveApplyCallback callback) {
        // liveInfo is dereferenced here for logging before any request is sent, so a null liveInfo
        // throws at this point.
        LiveLogger.onlineLogImmediately().i("开播准备页请求", TAG, "device id = " + liveInfo.machine + "， room type = " + liveInfo.roomType);
        StartLiveDataServer.requestLivePrepare(mAdapter.getChannel(), liveInfo, new StartLiveApplyCallback() {
            @Override
            public void onSuccess(LiveApplyRoomInfo liveRoomInfo) {
                // Stored before the caller's callback runs, so code inside that callback can
                // already call applyPushStream or getLiveApplyRoomInfo.
                mApplyRoomInfo = liveRoomInfo;
                TRTCMediaServiceInterface trtcMediaService = mAdapter.getTRTCMediaService();
                // The encode type is applied only when both the TRTC service and its config
                // service exist; otherwise the reply is still stored and forwarded.
                if (trtcMediaService != null && trtcMediaService.getConfigService() != null) {
                    trtcMediaService.getConfigService().setVideoEncodeType(liveRoomInfo.uploadCodecType);
                }
                LiveLogger.onlineLogImmediately().i("开播准备请求成功", TAG, "startLivePrepare--success liveRoomInfo=" + liveRoomInfo);
                // callback is called without a null check in both branches, so callers must pass a
                // non-null callback.
                callback.onSuccess(liveRoomInfo);
            }

            @Override
            public void onFail(int i, String s) {
                LiveLogger.onlineLogImmediately().e("开播准备请求失败", TAG, "startLivePrepare--fail failCode=" + i + ";errMsg=" + s);
                callback.onFail(i, s);
            }

        });
    }

    /**
     * 申请推流信息
     */
    @Override
    public void applyPushStream(GetPushStreamCallback callback) {
        // With no successful applyLive there is no roomId, so the caller gets onStartLiveApplyNull
        // instead of a request, and a warning is logged.
        if (mApplyRoomInfo != null) {
            StartLiveDataServer.requestPushStreamInfo(mAdapter.getChannel(), mApplyRoomInfo.roomId, callback);
        } else {
            if (callback != null) {
                callback.onStartLiveApplyNull();
            }
            mAdapter.getLogger().w(TAG, "applyPushStream--fail,RoomInfo is null");
        }
    }

    /**
     * 结束推流
     */
    @Override
    public void endPushStream(long roomId) {
        StartLiveDataServer.endPushStream(mAdapter.getChannel(), roomId);
    }

    /**
     * 获取开播应答
     */
    @Override
    public LiveApplyRoomInfo getLiveApplyRoomInfo() {
        // Returns null until applyLive has succeeded at least once.
        return mApplyRoomInfo;
    }

    /**
     * 请求开播
     */
    @Override
    public void startLive(StartLiveInfo liveRoomInfo, final StartLiveCallback callback) {
        LiveLogger.onlineLogImmediately().i("开播准备页请求开播", TAG, "startLiveInfo = " + liveRoomInfo);
        StartLiveDataServer.requestStartLive(mAdapter.getChannel(), liveRoomInfo, new StartLiveCallback() {
            @Override
            public void onSuccess() {
                // Success is only forwarded, while a failure is also logged before forwarding.
                callback.onSuccess();
            }

            @Override
            public void onFail(int i, String s) {
                LiveLogger.onlineLogImmediately().e("开播准备页请求开播失败", TAG, "startLive--fail failCode=" + i + ";errMsg=" + s);
                callback.onFail(i, s);
            }
        });
    }

    /**
     * 停止开播推流
     */
    @Override
    public void shutLive(String programId, ShutLiveCallback callback) {
        // Passes the callback straight through, so the data server alone decides how it is called.
        StartLiveDataServer.shutLive(mAdapter.getChannel(), programId, callback);
    }

    /**
     * 查询流状态
     */
    @Override
    public void queryStreamStatus(StreamStatusReqInfo reqInfo, final QueryStreamStatusCallback statusCallback) {
        StartLiveDataServer.queryPushStreamStatus(mAdapter.getChannel(), reqInfo, new QueryStreamStatusCallback() {
            @Override
            public void onGetStreamStatus(int status, String msg, long interval) {
                mAdapter.getLogger().d(TAG, "status:" + status + ", query interval:" + interval);
                //默认5秒查询一次
                if (status != 0 && interval < 1000) {
                    // Only a nonzero status with an interval under 1000 is replaced: status 1 with
                    // interval 500 becomes STREAM_DEFAULT_INTERVAL, while status 0 keeps the
                    // server's interval even if it is 0.
                    interval = StartLiveDataServer.STREAM_DEFAULT_INTERVAL;
                }

                // A null statusCallback is allowed; the result is then only logged.
                if (statusCallback != null) {
                    statusCallback.onGetStreamStatus(status, msg, interval);
                }
            }
        });
    }

    @Override
    public void clearEventOutput() {

    }
}
