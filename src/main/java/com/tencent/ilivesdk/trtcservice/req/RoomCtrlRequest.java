/*
 * Sends the start-live request for a media room through MediaDataServer and turns its outcome into
 * quality reports, log lines and player-status callbacks. requestStartLive reports a start, builds
 * an extra key/value list from the player-status notifier, then hands everything to
 * requestStartOrCloseLiveForOpenSdk. The callback it passes reports success or failure and
 * forwards the result to the caller's callback or to the notifier. All reporting and logging go
 * through the adapter given at construction, so it must be set before any request.
 */
package com.tencent.ilivesdk.trtcservice.req;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.ilivesdk.basemediaservice.interfaces.BaseMediaServiceAdapter;
import com.tencent.ilivesdk.basemediaservice.interfaces.IPlayerStatusNotify;
import com.tencent.ilivesdk.basemediaservice.interfaces.model.BaseMediaRequestInfo;
import com.tencent.ilivesdk.basemediaservice.logic.MediaDataServer;

import java.util.ArrayList;
import java.util.List;

public class RoomCtrlRequest {

    private static final String TAG = "BaseMediaServiceAdapter";
    private BaseMediaServiceAdapter mAdapter;

    public RoomCtrlRequest(BaseMediaServiceAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * Builds the extra key/value list sent with the request: empty when there is no notifier,
     * otherwise exactly one pair of the live room name and the text form of the
     * start-live-continue value.
     */
    private List<Pair<String, String>> getBackPrvtKvList(IPlayerStatusNotify playerStatusNotify) {
        List<Pair<String, String>> list = new ArrayList<>();
        if (playerStatusNotify == null) {
            return list;
        }
        list.add(new Pair(playerStatusNotify.getLiveRoomName(), String.valueOf(playerStatusNotify.getStartLiveContinue())));
        return list;
    }


    /**
     * 发送视频上报
     */
    private void reportVideoStart() {
        // Each report opens a new quality task tagged with an act type and sends it at once; the
        // three act types mark the start, success and failure of the same request.
        mAdapter.getDataReporter().newQualityTask().setActType("videoStart").send();
    }

    /**
     * 发送视频上报
     */
    private void reportVideoSuccess() {
        mAdapter.getDataReporter().newQualityTask().setActType("videoStartSuc").send();
    }

    /**
     * The failure report also carries the error code under key zt_int1.
     */
    private void reportVideoError(int iErrorCode) {
        mAdapter.getDataReporter().newQualityTask()
                .setActType("videoStartSucFailed")
                .addKeyValue("zt_int1", iErrorCode)
                .send();
    }

    /**
     * 请求开播协议
     */
    public void requestStartLive(Context context,
                                 final BaseMediaRequestInfo mediaRequestInfo,
                                 final IPlayerStatusNotify playerStatusNotify,
                                 int startLiveReportType,
                                 final MediaDataServer.RequestCallback resultCallback) {
        // Without request info nothing is sent and no start is reported, and neither callback nor
        // notifier is called, so the caller gets no result.
        if (mediaRequestInfo == null) {
            mAdapter.getLogger().e(TAG, "requestStartLive erro mMediaRequestInfo is NULL");
            return;
        }
        // Reported before the request, so each later success or failure report follows a start
        // report.
        reportVideoStart();
        LiveLogger.onlineLogImmediately().i("请求业务开播协议", TAG, "room id = " + mediaRequestInfo.roomId);
        List<Pair<String, String>> backPrvtKvList = getBackPrvtKvList(playerStatusNotify);
        // The literal 19 is passed as it stands; the landscape flag is false whenever there is no
        // notifier.
        MediaDataServer.requestStartOrCloseLiveForOpenSdk(context,
                mAdapter,
                19,
                mediaRequestInfo,
                playerStatusNotify != null && playerStatusNotify.isLandscape(),
                startLiveReportType,
                backPrvtKvList,
                new MediaDataServer.RequestCallback() {
                    @Override
                    public void onSuccess() {
                        // The caller's callback may be null and runs before the success report and
                        // log line.
                        if (resultCallback != null) {
                            resultCallback.onSuccess();
                        }
                        reportVideoSuccess();
                        LiveLogger.onlineLogImmediately().i("请求业务开播协议成功", TAG, "room id = " + mediaRequestInfo.roomId);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // On failure only the notifier, when present, hears of it; the caller's
                        // resultCallback is not called on this path, while the error report and
                        // log happen either way.
                        if (playerStatusNotify != null) {
                            if (TextUtils.isEmpty(errMsg)) {
                                // An empty server message is replaced by a default text asking the
                                // user to exit and retry, so the notifier always gets a message.
                                errMsg = "请求开播协议失败，请退出重试";
                            }
                            // onPlayFailed gets an empty second argument, a detail text carrying
                            // the code, and false as its last flag.
                            playerStatusNotify.onPlayFailed(errCode, "", errMsg, "video break, errorCode=" + errCode, false);
                            playerStatusNotify.onPlayStartFailed(errCode, errMsg);
                        }
                        reportVideoError(errCode);
                        LiveLogger.onlineLogImmediately().i("请求业务开播协议失败", TAG, "errCode = " + errCode + ", errMsg = " + errMsg);
                    }
                });
    }
}
