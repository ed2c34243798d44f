/*
 * Polls the room message proxy over a TRPC channel on a timer that reschedules itself, and hands
 * each returned message to the receivers whose command matches. runWithNewRoom builds the
 * heartbeat info and triggers the first pull. startNextPull sends one request and reposts itself
 * on the "RoomPush" handler. For each response, pushNew runs on the logic thread: it adjusts the
 * interval, stores the cookie, drops duplicates and posts one PushNotifyRunnable per message. A
 * separate check runnable reports when requests stop going out, and repeated failures double the
 * interval up to 30s; onPause stops the timers, and unInit also clears receivers, cookie, caches
 * and pool.
 */
package com.tencent.ilivesdk.roompushservice.impl;

import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.falco.base.libapi.channel.helper.MsgExtInfo;
import com.tencent.falco.base.libapi.channel.helper.MsgSpeed;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.hostproxy.LiveProxyInterface;
import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.base.libapi.roomstatus.RoomStatusInterface;
import com.tencent.falco.utils.ArraySetList;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilivesdk.roompushservice.impl.proto.roomMsgReadSvr.RoomMsgReadProxySvr;
import com.tencent.ilivesdk.roompushservice_interface.RoomPushServiceAdapter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间消息拉取核心逻辑
 */
public class RoomPushMgr implements ThreadCenter.HandlerKeyable {

    private static final String TAG = "RoomPushMgr";
    /**
     * Floor in milliseconds for any interval taken from the server, and for the value
     * getHeartbeatInterval reports.
     */
    private static final long MIN_INTERVAL = 500;
    /**
     * reqErrorCount must reach this before a failure doubles the interval; every later failure
     * doubles it again.
     */
    private static final int REQUEST_ERROR_TWICE = 2;
    /**
     * Ceiling for the doubled interval; once the interval is above it, failures leave it
     * unchanged.
     */
    private static final int MAX_INTERVAL_TIME = 30000; // 30s.
    private static final long ONE_SECOND = 1000;
    private static final int MAX_RUNNABLE_NUM = 30;
    /**
     * If lastPushTime is older than this (50s) when a check runs, an event is reported.
     */
    private static final int TIMEOUT_THRESHOLD = 50 * 1000;
    private static final long CHECK_INTERVAL = 10 * 1000;
    /**
     * Error code passed to onError when a response arrives with no payload.
     */
    private static final int ERROR_CODE_DATA_IS_NULL = 100000;
    private RoomPushServiceAdapter adapter;
    private Set<PushReceiver> pushReceivers = new HashSet<>();
    /**
     * Current pull period in ms; volatile because the handler thread and the logic thread running
     * pushNew both read and write it.
     */
    private volatile long mHeartbeatInterval = 5000; // 普通拉取间隔
    /**
     * Override period from setPushInterval, used only while mUserIntervalCount stays above zero;
     * each pull scheduled at that period decrements the count.
     */
    private volatile long mHeartbeatIntervalUser = 0; // 用户设置的拉取间隔
    private long mUserIntervalCount = 0; // 用户设置的拉取间隔期内的拉取次数
    private volatile long mMaxMsgSeq;
    /**
     * Highest msgReqRspNum seen; it is echoed in every request and replaced only by a larger
     * value, together with the cookie.
     */
    private volatile long mMaxMsgNum;
    private int mRoomType;
    public int mRoomID;
    public String mChannelId;
    private long mEnterRoomTime;
    /**
     * Key/value heartbeat entries built in runWithNewRoom; while null, requests carry no ext
     * heart_beat field.
     */
    private JSONArray mInfosArray;
    private Handler mPullTaskHandler = ThreadCenter.getHandler("RoomPush");
    /**
     * Kept as one shared instance so removeCallbacks can cancel a pending pull.
     */
    private final Runnable mPullRunnable = new Runnable() {
        @Override
        public void run() {
            startNextPull();
        }
    };
    private final Runnable mCheckPushRunnable = new Runnable() {
        @Override
        public void run() {
            // With the default 5000ms interval, lastPushTime is refreshed about every 10s, so a
            // gap over 50s means requests have stopped going out.
            if (System.currentTimeMillis() - lastPushTime > TIMEOUT_THRESHOLD) {
                // Without a reporter it returns before reposting, so the check stays stopped until
                // checkPush runs again.
                DataReportInterface dataReporter = adapter.getDataReporter();
                if (null == dataReporter) {
                    return;
                }
                dataReporter.newTask()
                        .setPage("debugStatistic")
                        .setPageDesc("\u8f85\u52a9\u4e0a\u62a5")
                        .setModule("audience")
                        .setModuleDesc("\u5fc3\u8df3")
                        .setActType("unexpected")
                        .setActTypeDesc("\u957f\u65f6\u95f4\u672a\u53d1\u9001PullMsgReq")
                        .addKeyValue("zt_str1", "PullMsgReq")
                        .setRealTimeUpload(true)
                        .send();
            }
            // Reposts itself every 10s; it is cancelled in pullMessagesImmediately, onPause and
            // unInit.
            if (mPullTaskHandler != null) {
                mPullTaskHandler.postDelayed(mCheckPushRunnable, CHECK_INTERVAL);
            }
        }
    };
    /**
     * Recent "cmd_seq" keys, one list per speed class, each capped at 200 in pushNew with the
     * oldest evicted first; used to drop repeats.
     */
    private ArraySetList<String> mCacheMessageListConst = new ArraySetList<>();
    private ArraySetList<String> mCacheMessageListNoConst = new ArraySetList<>();
    private final int MAX_CACHE_MESSAGE_NUM = 200;
    /**
     * Requests sent since lastPushTime was last refreshed.
     */
    private int pushCount = 0;
    private volatile long lastPushTime = System.currentTimeMillis();
    /**
     * Cookie from the latest accepted response, sent back with the next request; null before the
     * first response and after unInit.
     */
    private ByteString sByteString = null;
    private String mProgramId = "";
    /**
     * Failures since the last non-null response, which resets it to 0.
     */
    private int reqErrorCount;

    /**
     * Must run before any other method, since nearly every path dereferences adapter.
     */
    public void init(RoomPushServiceAdapter adapter) {
        this.adapter = adapter;
    }

    private void checkPush() {
        if (null != mPullTaskHandler) {
            mPullTaskHandler.postDelayed(mCheckPushRunnable, CHECK_INTERVAL);
        }
    }

    /**
     * Builds one {"key":..,"value":..} entry for the infos array; a JSONException is only printed,
     * leaving a partial object.
     */
    private JSONObject getHeatBeatInfoObj(String key, String value) {
        JSONObject info = new JSONObject();
        try {
            info.put("key", key);
            info.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    private void postPullTaskDelay() {
        // Removing first leaves a single pending pull when the interval changes, so the new period
        // replaces the old delay instead of adding a second timer.
        if (null != mPullTaskHandler) {
            mPullTaskHandler.removeCallbacks(mPullRunnable);
            mPullTaskHandler.postDelayed(mPullRunnable, mHeartbeatInterval);
        }
    }

    /**
     * 立即拉取消息
     */
    private void pullMessagesImmediately() {
        // A room id of 0 means there is no room, so nothing is pulled or scheduled. Both runnables
        // are cancelled before re-posting so only one pull chain and one check chain run.
        if (mRoomID != 0) {
            mPullTaskHandler.removeCallbacks(mPullRunnable);
            mPullTaskHandler.removeCallbacks(mCheckPushRunnable);
            startNextPull();
            checkPush();
        }
    }

    private void push2Pull(int roomId, String channelId, String mProgramId) {

        // Any exception while building, such as from JSON, is printed and that request is skipped;
        // the next pull is still scheduled by startNextPull.
        try {
            RoomMsgReadProxySvr.PullMsgReq.Builder builder = RoomMsgReadProxySvr.PullMsgReq.newBuilder();
            builder.setRoomId(roomId);
            if (!TextUtils.isEmpty(channelId)) {
                builder.setChannelId(channelId);
            }
            builder.setProgramId(TextUtils.isEmpty(mProgramId) ? "" : mProgramId);
            builder.setMsgReqRspNum(mMaxMsgNum);
            if (null != sByteString) {
                builder.setCookie(sByteString);
            }
            if (null != mInfosArray) {
                RoomMsgReadProxySvr.ExtInfo.Builder extBuilder = RoomMsgReadProxySvr.ExtInfo.newBuilder();
                JSONObject object = new JSONObject();
                // The heart_beat payload is the UTF-8 JSON {"gap": current interval, "infos":
                // mInfosArray}.
                object.put("gap", mHeartbeatInterval);
                object.put("infos", mInfosArray);
                extBuilder.putTransInfo("heart_beat", ByteString.copyFrom(object.toString(), "utf-8"));
                builder.setExt(extBuilder);
            }

            final RoomMsgReadProxySvr.PullMsgReq reqBody = builder.build();
            pushCount++;
            // Refreshes lastPushTime about once per 10 seconds of requests. At 5000ms the quotient
            // is 2, so every 2nd send refreshes it; at 500ms every 20th. Above 10000ms the
            // quotient is 0, so every send refreshes it.
            if (pushCount >= 10000 / mHeartbeatInterval) {
                lastPushTime = System.currentTimeMillis();
                pushCount = 0;
            }
            adapter.getChannel().sendWithTRpc("ilive-room_msg_read_proxy_svr-room_msg_read_proxy_svr",
                    "PullMsgProxy",
                    reqBody.toByteArray(), new ChannelCallback() {
                        @Override
                        public void onError(boolean isTimeout, int errCode, String errMsg) {
                            // Marks the link suspended and counts the failure, which may back off
                            // the interval.
                            adapter.getLogger().e(TAG, "push2Pull onError code: " + errCode + ",msg: " + errMsg);
                            reqErrorCount++;
                            restartDelayPullTaskIfNeed();
                            adapter.getRoomStatusService().setLiveLinkStatus(RoomStatusInterface.LiveLinkStatus.LIVESUSPEND);
                        }

                        @Override
                        public void onRecv(final byte[] data) {
                            // Any response, even an empty one, marks the link normal before the
                            // null check.
                            adapter.getRoomStatusService().setLiveLinkStatus(RoomStatusInterface.LiveLinkStatus.LIVENORMAL);
                            if (null != data) {
                                reqErrorCount = 0;
                                // Parsing and dispatch run on the logic thread; a parse failure
                                // only logs and drops that response.
                                ThreadCenter.postLogicTask(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            RoomMsgReadProxySvr.PullMsgRsp rspbody = RoomMsgReadProxySvr.PullMsgRsp
                                                    .parseFrom(data);
                                            pushNew(rspbody);
                                        } catch (InvalidProtocolBufferException e) {
                                            e.printStackTrace();
                                            adapter.getLogger().e(TAG, "push2Pull onErrorInvalidProtocolBufferException");
                                        }
                                    }
                                });
                            } else {
                                // A null payload is handled like a failure, so it counts toward
                                // the back-off.
                                onError(false, ERROR_CODE_DATA_IS_NULL, "receive data is null");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses an idle pooled runnable when there is one. It is synchronized with releaseRunnable so
     * taking and returning do not interleave. All fields are overwritten here because
     * releaseRunnable resets only cmd and data.
     */
    private synchronized PushNotifyRunnable obtainRunnable(final int cmd, final byte[] data, final int msgType, final long msgUid, MsgSpeed speed) {
        if (mIdleRunnablePool.isEmpty()) {
            adapter.getLogger().d(TAG, "runnable pool is null, create new runnable");
            return new PushNotifyRunnable(cmd, data, msgType, msgUid, speed);
        }
        final PushNotifyRunnable runnable = mIdleRunnablePool.remove();
        runnable.cmd = cmd;
        runnable.data = data;
        runnable.msgType = msgType;
        runnable.msgUid = msgUid;
        runnable.speed = speed;
        return runnable;
    }

    private void pushNew(RoomMsgReadProxySvr.PullMsgRsp rsp) {
        // A response for an earlier room, still in flight after a room switch, is dropped before
        // it touches any state.
        if (rsp.getRoomId() != mRoomID) {
            adapter.getLogger().i(TAG, "Push: Drop message with stale roomId. Stale roomId = %d", rsp.getRoomId());
            return;
        }
        long interval = 0;
        interval = rsp.getPullInterval();
        // If the server sends 0 or 200, the interval becomes 500. If it sends 3000 while the
        // current value is 5000, 3000 is stored and the pending pull is reposted at 3000.
        interval = Math.max(interval, MIN_INTERVAL); // 限制最小拉取间隔
        if (interval != mHeartbeatInterval) {
            mHeartbeatInterval = interval;
            postPullTaskDelay();
        }
        long num = rsp.getMsgReqRspNum();
        // The cookie is accepted only with a strictly larger msgReqRspNum, so an older or repeated
        // response cannot roll it back.
        if (num > mMaxMsgNum) {
            mMaxMsgNum = num;
            sByteString = rsp.getCookie();
        } else {
            adapter.getLogger().i(TAG, "error receive msg getMsgReqNum=" + num + ";mMaxMsgNum=" + mMaxMsgNum);
        }

        int nonConstMsgCount = rsp.getNonconstSpeedMsgInfoCount();
        if (nonConstMsgCount > 0) {
            for (int i = 0; i < nonConstMsgCount; i++) {
                int cmd = rsp.getNonconstSpeedMsgInfo(i).getMsgId();
                long seq = rsp.getNonconstSpeedMsgInfo(i).getMsgSeq();
                byte[] data = rsp.getNonconstSpeedMsgInfo(i).getMsgData().toByteArray();
                int msgType = rsp.getNonconstSpeedMsgInfo(i).getMsgType();
                long msgUid = rsp.getNonconstSpeedMsgInfo(i).getUid();
                adapter.getLogger().i(TAG, "Receive nonconst msg push[%d], seq=%d, command 0x%x", i, seq, cmd);
                // The key joins decimal cmd and seq: cmd 16 and seq 7 give "16_7". A key already
                // among the last 200 non-const messages is dropped.
                String msgInfo = cmd + "_" + seq; // 用于消息去重
                if (mCacheMessageListNoConst.contains(msgInfo)) {
                    adapter.getLogger().i(TAG, "Push: Drop message.Repeat or wrong msgInfo = %s", msgInfo);
                } else {
                    mCacheMessageListNoConst.add(msgInfo);
                    if (mCacheMessageListNoConst.size() > MAX_CACHE_MESSAGE_NUM) {
                        mCacheMessageListNoConst.removeFirst();
                    }

                    // Each message gets its own runnable via postDefaultUITask, in response order.
                    ThreadCenter.postDefaultUITask(obtainRunnable(cmd, data, msgType, msgUid, MsgSpeed.NON_CONST));
                }
            }
        }

        // Const-speed messages get the same handling with their own cache, so one key can pass
        // once in each class.
        int constMsgCount = rsp.getConstSpeedMsgInfoCount();
        if (constMsgCount > 0) {
            for (int i = 0; i < constMsgCount; i++) {
                int cmd = rsp.getConstSpeedMsgInfo(i).getMsgId();
                long seq = rsp.getConstSpeedMsgInfo(i).getMsgSeq();
                byte[] data = rsp.getConstSpeedMsgInfo(i).getMsgData().toByteArray();
                int msgType = rsp.getConstSpeedMsgInfo(i).getMsgType();
                long msgUid = rsp.getConstSpeedMsgInfo(i).getUid();
                adapter.getLogger().i(TAG, "Receive const msg push[%d], seq=%d, command 0x%x", i, seq, cmd);
                String msgInfo = cmd + "_" + seq; // 用于消息去重
                if (mCacheMessageListConst.contains(msgInfo)) {
                    adapter.getLogger().i(TAG, "Push: Drop message.Repeat or wrong msgInfo = %s", msgInfo);
                } else {
                    mCacheMessageListConst.add(msgInfo);
                    if (mCacheMessageListConst.size() > MAX_CACHE_MESSAGE_NUM) {
                        mCacheMessageListConst.removeFirst();
                    }

                    ThreadCenter.postDefaultUITask(obtainRunnable(cmd, data, msgType, msgUid, MsgSpeed.CONST));
                }
            }
        }

    }

    private synchronized void releaseRunnable(PushNotifyRunnable runnable) {
        // The pool holds at most 30 idle runnables; beyond that the runnable is simply not kept.
        // Clearing data drops the payload reference while the runnable is idle.
        if (mIdleRunnablePool.size() >= MAX_RUNNABLE_NUM) {
            return;
        }
        runnable.cmd = 0;
        runnable.data = null;
        mIdleRunnablePool.add(runnable);
    }

    /**
     * 接口请求错误到达2次累加拉取时间间隔
     */
    private void restartDelayPullTaskIfNeed() {
        LiveLogger.i(TAG, "restartDelayPullTask");
        // Trace from 5000ms with four failures in a row: the 1st changes nothing, then 10000,
        // 20000, 30000 (40000 capped). At 30000, doubling yields 30000 again, so only a server-set
        // interval above 30000 reaches this early return.
        if (this.mHeartbeatInterval > MAX_INTERVAL_TIME) {
            LiveLogger.i(TAG, "restartDelayPullTask current interval:" + this.mHeartbeatInterval + " is over max interval");
            return;
        }
        if (this.reqErrorCount >= REQUEST_ERROR_TWICE) {
            this.mHeartbeatInterval = this.mHeartbeatInterval * 2 <= MAX_INTERVAL_TIME ? this.mHeartbeatInterval * 2
                    : MAX_INTERVAL_TIME;
            postPullTaskDelay();
        }
    }

    private void startNextPull() {
        // Sends one request, then schedules the next run. It does not remove a pending pull first;
        // callers that need a single chain cancel it themselves.
        if (mRoomID != 0) {
            push2Pull(mRoomID, mChannelId, mProgramId);
        }

        if (mPullTaskHandler != null) {
            long nextInterval = mHeartbeatInterval;
            // 拉取间隔是否被接口设置
            if (mHeartbeatIntervalUser > 0 && mUserIntervalCount > 0) {
                // Example: gap 1000 over 10000ms gives 10 pulls at 1000ms, after which
                // mHeartbeatInterval applies again.
                nextInterval = mHeartbeatIntervalUser;
                mUserIntervalCount--;
            }

            mPullTaskHandler.postDelayed(mPullRunnable, nextInterval);
        }
    }

    public void addPushReceiver(PushReceiver receiver) {
        // Duplicates are ignored; PushNotifyRunnable.run matches receivers by cmd.
        if (!pushReceivers.contains(receiver)) {
            adapter.getLogger().i(TAG, "regitser push: " + receiver + ",this: " + this);
            pushReceivers.add(receiver);
        }
    }

    public void doDebugPush(final int cmd, final byte[] data, final int msgType, final long msgUid, MsgSpeed speed) {
        // Sends a given payload through the same receiver path as pulled messages, with no dedup
        // and no room check.
        ThreadCenter.postDefaultUITask(obtainRunnable(cmd, data, msgType, msgUid, speed));
    }

    public long getHeartbeatInterval() {
        return Math.max(mHeartbeatInterval, MIN_INTERVAL);
    }

    public void onPause() {
        // Stops the timers and the ThreadCenter tasks keyed on this, but keeps room, cookie and
        // receivers, so runWithNewRoom or setPushInterval restart pulling.
        adapter.getLogger().i(TAG, "onPause left recerver size: " + pushReceivers.size());
        ThreadCenter.clear(this);
        mPullTaskHandler.removeCallbacks(mPullRunnable);
        mPullTaskHandler.removeCallbacks(mCheckPushRunnable);
    }

    public void removePushReceiver(PushReceiver receiver) {
        if (pushReceivers.contains(receiver)) {
            adapter.getLogger().i(TAG, "un regitser push: " + receiver + ",this: " + this);
            pushReceivers.remove(receiver);
        }
    }

    public void resetStatus() {
        mMaxMsgSeq = 0;
    }

    public void runWithNewRoom(int streamType, long roomId, String channelId, String programId) {
        // The room id is stored cast to int, and pulling starts only if that value is non-zero.
        // The infos array is rebuilt on each call. Host biz data becomes one entry with key
        // "res4", whose value maps each int key, as a string, to its value.
        this.mRoomType = streamType;
        this.mRoomID = (int) roomId;
        this.mChannelId = channelId;
        this.mProgramId = programId;
        mEnterRoomTime = System.currentTimeMillis();
        try {
            mInfosArray = new JSONArray();
            mInfosArray.put(getHeatBeatInfoObj("client_type", String.valueOf(adapter.getAppGeneralInfo().getClientType())));
            mInfosArray.put(getHeatBeatInfoObj("uid", adapter.getLoginInfo().getLoginInfo().uid + ""));
            mInfosArray.put(getHeatBeatInfoObj("room_id", roomId + ""));
            mInfosArray.put(getHeatBeatInfoObj("qimei", adapter.getAppGeneralInfo().getDeviceID()));
            mInfosArray.put(getHeatBeatInfoObj("userid", adapter.getLoginInfo().getBusinessUid()));
            mInfosArray.put(getHeatBeatInfoObj("source", adapter.getAppGeneralInfo().getSource()));
            mInfosArray.put(getHeatBeatInfoObj("program_id", adapter.getProgramId()));
            mInfosArray.put(getHeatBeatInfoObj("host_version", adapter.getAppGeneralInfo().getHostVersionName()));
            mInfosArray.put(getHeatBeatInfoObj("clientversion", "2.9.0.310"));
            mInfosArray.put(getHeatBeatInfoObj("enterts", mEnterRoomTime + ""));

            // 附加宿主提供的业务数据
            SparseArray<String> bizData = adapter.getHostProxyInterface().getBizCommitData(LiveProxyInterface.BizCommitScene.MSG_CHANNEL);
            if (null != bizData) {
                JSONObject action = new JSONObject();
                JSONObject actionResp = new JSONObject();
                for (int i = 0; i < bizData.size(); i++) {
                    int key = bizData.keyAt(i);
                    String value = bizData.get(key);
                    actionResp.put(String.valueOf(key), value);
                }
                action.put("key", "res4");
                action.put("value", actionResp);
                mInfosArray.put(action);
            }
        } catch (Exception e) {
            // A failure while building leaves mInfosArray partly filled, and the immediate pull
            // below still runs.
            e.printStackTrace();
        }

        // 进入直播间后立即拉一次
        pullMessagesImmediately();
    }

    /**
     * 设置拉取消息频率
     *
     * @param gap      新拉取间隔
     * @param duration 以新拉取间隔进行拉取的持续时间
     */
    public void setPushInterval(long gap, long duration) {
        // If gap is 0 or less, the override is cleared. Otherwise duration/gap pulls use gap, by
        // integer division: 2500/1000 gives 2.
        adapter.getLogger().d(TAG, "set push interval:%d, count:%d", gap, mUserIntervalCount);
        mHeartbeatIntervalUser = gap;
        if (gap > 0) {
            mUserIntervalCount = duration / gap;
        } else {
            mUserIntervalCount = 0;
        }

        // 立即进行一次拉取
        pullMessagesImmediately();
    }

    public void testPushNew(RoomMsgReadProxySvr.PullMsgRsp pushBody) {
        pushNew(pushBody);
    }

    public void unInit() {
        // Full reset for leaving a room. mHeartbeatInterval and reqErrorCount are not reset and
        // carry over into the next room.
        adapter.getLogger().i(TAG, "uninit left recerver size: " + pushReceivers.size());
        ThreadCenter.clear(this);
        mPullTaskHandler.removeCallbacks(mPullRunnable);
        mPullTaskHandler.removeCallbacks(mCheckPushRunnable);
        pushReceivers.clear();
        mMaxMsgSeq = 0;
        mMaxMsgNum = 0;
        mRoomID = 0;
        sByteString = null;
        mEnterRoomTime = 0;
        mInfosArray = null;
        mCacheMessageListConst.clear();
        mCacheMessageListNoConst.clear();
        mIdleRunnablePool.clear();
    }

    /**
     * Idle runnables waiting for reuse; obtainRunnable and releaseRunnable are its only takers and
     * adders.
     */
    private final Queue<PushNotifyRunnable> mIdleRunnablePool = new ConcurrentLinkedQueue<>();

    /**
     * Carries one message to the matching receivers, then returns itself to the pool, so it must
     * not be posted again after it runs.
     */
    public final class PushNotifyRunnable implements Runnable {
        public int cmd;
        public byte[] data;
        public int msgType;
        public long msgUid;
        public MsgSpeed speed;

        public PushNotifyRunnable(int cmd, byte[] data, int msgType, long msgUid, MsgSpeed msgSpeed) {
            this.cmd = cmd;
            this.data = data;
            this.msgType = msgType;
            this.msgUid = msgUid;
            this.speed = msgSpeed;
        }

        @Override
        public void run() {
            Iterator<PushReceiver> iter = pushReceivers.iterator();
            while (iter.hasNext()) {
                PushReceiver pushReceiver = iter.next();
                // Every registered receiver is cast to RoomPushReceiverImpl. Each one whose cmd
                // matches gets its own MsgExtInfo.
                final RoomPushReceiverImpl roomPushReceiver = (RoomPushReceiverImpl) pushReceiver;
                if ((roomPushReceiver).getPushCmd() == cmd) {
                    MsgExtInfo extInfo = new MsgExtInfo();
                    extInfo.msgType = msgType;
                    extInfo.msgSpeed = speed;
                    extInfo.msgUid = msgUid;
                    ((RoomPushReceiverImpl) pushReceiver).getPushCallback().onRecv(cmd, data, extInfo);
                }
            }
            releaseRunnable(this);
        }
    }

}
