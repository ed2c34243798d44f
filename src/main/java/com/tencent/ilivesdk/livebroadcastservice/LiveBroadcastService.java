/*
 * Sends a list of words to the live broadcast server for a compliance check and wraps the result
 * in an RxJava Observable. The adapter comes from init and is read only when a subscriber arrives,
 * so init must run before subscribing. Each subscription sends one TRpc request over the adapter's
 * channel, decodes the protobuf reply, and then emits either one response followed by completion
 * or a single error. The lifecycle hooks do nothing.
 */
package com.tencent.ilivesdk.livebroadcastservice;

import android.content.Context;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.utils.CollectionsUtil;
import com.tencent.ilivesdk.livebroadcastserviceinterface.LiveBroadcastServiceAdapter;
import com.tencent.ilivesdk.livebroadcastserviceinterface.LiveBroadcastServiceInterface;
import com.tencent.ilivesdk.livebroadcastserviceinterface.bean.LiveWordComplianceResponse;
import com.tencent.trpcprotocol.ilive.live_broadcast_svr.live_broadcast_svr.nano.LiveWordSecurityCheckReq;
import com.tencent.trpcprotocol.ilive.live_broadcast_svr.live_broadcast_svr.nano.LiveWordSecurityCheckRsp;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

public class LiveBroadcastService implements LiveBroadcastServiceInterface {
    private static final String TAG = "LiveBroadcastService";
    /**
     * Set only by init. It is read inside subscribe, not when checkLiveWordCompliance builds the
     * Observable.
     */
    private LiveBroadcastServiceAdapter mAdapter;
    /**
     * Service name given to sendWithTRpc; the method name "LiveWordSecurityCheck" is passed
     * separately on each call.
     */
    private static final String LIVE_BROADCAST_CMD = "ilive-live_broadcast_svr-LiveBroadcastSvr";

    @Override
    public void onCreate(Context context) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void clearEventOutput() {

    }

    @Override
    public void init(LiveBroadcastServiceAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public Observable<LiveWordComplianceResponse> checkLiveWordCompliance(List<String> words) {
        return Observable.create(new ObservableOnSubscribe<LiveWordComplianceResponse>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<LiveWordComplianceResponse> emitter) throws Exception {
                // A missing adapter, a missing channel, or a word list that
                // CollectionsUtil.isEmpty reports as empty fails the stream with "parameter
                // error!" before any request is sent.
                if (mAdapter == null || mAdapter.getChannel() == null || CollectionsUtil.isEmpty(words)){
                    emitter.onError(new Throwable("parameter error!"));
                    return ;
                }
                LiveWordSecurityCheckReq req = new LiveWordSecurityCheckReq();
                // Copies the list into the request's array field; because the array is pre-sized,
                // toArray fills it directly.
                req.words = words.toArray(new String[words.size()]);
                mAdapter.getChannel().sendWithTRpc(LIVE_BROADCAST_CMD, "LiveWordSecurityCheck", MessageNano.toByteArray(req), new ChannelCallback() {
                    @Override
                    public void onError(boolean isTimeout, int code, String msg) {
                        LiveLogger.e(TAG,"isTimeout " + isTimeout + " code " + code + " msg " + msg);
                        // Timeouts and server errors both reach subscribers as a Throwable
                        // carrying only msg; isTimeout and code appear only in the log.
                        emitter.onError(new Throwable(msg));
                    }

                    @Override
                    public void onRecv(byte[] resp) {
                        try {
                            LiveWordComplianceResponse response = new LiveWordComplianceResponse();
                            LiveWordSecurityCheckRsp rsp = LiveWordSecurityCheckRsp.parseFrom(resp);
                            // Compliance depends only on the reply code: code 0 gives
                            // hasCompliance true, while code 1 gives false, with the server's msg
                            // kept either way.
                            response.hasCompliance = (rsp.code == 0);
                            response.msg = rsp.msg;
                            LiveLogger.i(TAG,"response code " + rsp.code + " msg " + rsp.msg);
                            emitter.onNext(response);
                            emitter.onComplete();
                        } catch (InvalidProtocolBufferNanoException e) {
                            // An unparsable reply ends the stream with an error that wraps the
                            // parse exception, so onNext is never called.
                            emitter.onError(new Throwable(e));
                        }
                    }
                });
            }
        });
    }
}
