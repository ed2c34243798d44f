/*
 * Runs the live-room link-mic feature. It sends protobuf requests over a tRPC channel to apply,
 * cancel, open, close, mute and query link-mic, and it takes server pushes through a push
 * receiver. Replies and pushes update the shared fields that the getters return: open state,
 * linking state, link-mic type, play type, last config and the current user list. setAdapter must
 * run first, because nearly every method reads the adapter, channel or logger it stores; onCreate
 * then registers for pushes and onDestroy unregisters. Each push and each state query is passed to
 * every registered listener, and linking changes also set the room's anchor live mode.
 */
package com.tencent.ilivesdk.linkmicbizservice;

import android.content.Context;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.channel.PushCallback;
import com.tencent.falco.base.libapi.channel.helper.MsgExtInfo;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.roomstatus.RoomStatusInterface;
import com.tencent.ilivesdk.linkmicbizservice.nano.GetMidLinkMicSigReq;
import com.tencent.ilivesdk.linkmicbizservice.nano.GetMidLinkMicSigRsp;
import com.tencent.ilivesdk.linkmicbizserviceinterface.ApplyLinkMicCallback;
import com.tencent.ilivesdk.linkmicbizserviceinterface.CancelLinkMicCallback;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicBizServiceAdapter;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicBizServiceInterface;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicConfig;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicLinkingState;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicOpenState;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicStateListener;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicSwitchCallback;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicUserNative;
import com.tencent.ilivesdk.linkmicbizserviceinterface.MuteAnchorAudioCallback;
import com.tencent.ilivesdk.linkmicbizserviceinterface.RequestLinkMicSigCallback;
import com.tencent.trpcprotocol.ilive.iliveLinkMicExtSvr.iliveLinkMicExtSvr.nano.LinkMicEvent;
import com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano.LinkConfig;
import com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano.LinkMicApplyReq;
import com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano.LinkMicCancelReq;
import com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano.LinkMicInfoGetReq;
import com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano.LinkMicInfoGetRsp;
import com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano.LinkMicSwitchReq;
import com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano.MuteAnchorAudioReq;
import com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano.UserPlaceInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements PushCallback as well as the service interface, so onCreate can register this same
 * object as the receiver of link-mic pushes.
 */
public class LinkMicBizService implements LinkMicBizServiceInterface, PushCallback {

    private final String TAG = "LinkMicBizService";
    /**
     * Compared against the state in a state-change push; MIC_STATE_OPEN is also sent when opening,
     * and closeLinkMic sends the literal 0, which equals MIC_STATE_CLOSE.
     */
    private static final int MIC_STATE_CLOSE = 0;
    private static final int MIC_STATE_OPEN = 1;

    /**
     * sendOpenLinkMicSwitch passes elements 1, 2 and 3 of these arrays as media type, mix type and
     * model type, with the play type taken from mLinkMicPlayType. For example, a video link gives
     * mediaType 0, mixType 1 and modelType 0.
     */
    private static final int[]
            CONFIG_ANCHOR_PK = new int[]{0, 0, 0, 1};
    private static final int[] CONFIG_VIDEO_LINK = new int[]{0, 0, 1,
            0};
    private static final int[] CONFIG_AUDIO_LINK = new int[]{0, 1, 1,
            0};
    /**
     * Used twice: onCreate registers the receiver with it, and onRecv ignores any push whose event
     * type differs.
     */
    private final int LINK_MIC_PUSH_CMD = 0xD8;
    /**
     * Service name for every link-mic request here except the sig request, which names its own
     * service.
     */
    private final String LINK_MIC_SVR_CMD = "ilive-link_mic-link_mic_svr";
    /**
     * Becomes OPENING after a successful open and UNOPEN after a successful close, and is
     * overwritten by each state-change push and each state query.
     */
    private LinkMicOpenState mLinkMicOpenState = LinkMicOpenState.UNOPEN;

    /**
     * Written by parseCurrentLinkingState and clearLinkState; getLinkMicTime reports a duration
     * only while this is LINGKING.
     */
    private LinkMicLinkingState mLinkingState = LinkMicLinkingState.UNLINKING;

    /**
     * Matches the switch in sendOpenLinkMicSwitch: 0 anchor PK, 1 video link, 2 audio link; it is
     * also overwritten by pushes and state queries.
     */
    private int mLinkMicType=0;
    private int mLinkMicPlayType=0;

    /**
     * Created on the first addLinkMicStateListener call, so notify and remove must tolerate null.
     */
    private ArrayList<LinkMicStateListener> listeners;
    private LinkMicConfig mLinkMicConfig;
    private PushReceiver linkMicPushReceiver;
    /**
     * After a list update this holds the anchor entry's startLinkTime, and getLinkMicTime
     * multiplies it by 1000 before subtracting it from the millisecond clock.
     */
    private long mLinkMicStartTime;
    private LinkMicBizServiceAdapter mAdapter;
    private ChannelInterface channel;
    /**
     * getCurrentLinkMicList returns this same object, which is cleared and refilled in place by
     * each list push and state query. It keeps the caller's own entry even when parseLinkMicList
     * removes that entry from the list handed to listeners.
     */
    private List<LinkMicUserNative> mLincLinkMicUserNatives = new ArrayList<>();
    private FailEventListener failEventListener;
    private LogInterface logger;


    public LinkMicBizService() {
        mLinkMicStartTime = System.currentTimeMillis();
    }

    /**
     * Linear scan of the server's mute list; a null array means nobody is muted.
     */
    private boolean contain(long[] muteList, long uid) {
        if (muteList == null) {
            return false;
        }
        for (long item : muteList) {
            if (item == uid) {
                return true;
            }
        }
        return false;
    }

    private LinkConfig generateLinkMicConfig(int playType, int mediaType, int mixType,
            int modelType) {
        LinkConfig config = new LinkConfig();
        config.mixType = mixType;
        config.mediaType = mediaType;
        config.playType = playType;
        config.modelType = modelType;
        return config;
    }

    /**
     * Returns startLinkTime of the last entry whose uid matches the anchor, or 0 when the list is
     * null, empty or has no anchor entry.
     */
    private long getAnchorLinkTime(List<LinkMicUserNative> current_list) {
        long anchorLinkTime = 0;
        if (current_list != null && current_list.size() > 0) {
            for (LinkMicUserNative item : current_list) {
                if (item.uid == mAdapter.getAnchorUid()) {
                    anchorLinkTime = item.startLinkTime;
                }
            }
        }
        return anchorLinkTime;
    }

    /**
     * True if any entry's uid equals the logged-in uid; a null or empty list gives false.
     */
    private boolean micListContainsSelf(List<LinkMicUserNative> current_list) {
        boolean result = false;
        if (current_list != null && current_list.size() > 0) {
            for (LinkMicUserNative item : current_list) {
                if (item.uid == mAdapter.getLoginInterface().getLoginInfo().uid) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * firstRequest is true only for the state-query reply and false for pushes.
     */
    private void onLinkMicStateNotify(boolean firstRequest, LinkMicStateListener.LinkMicChangePushInfo info) {
        if (listeners != null) {
            for (LinkMicStateListener item : listeners) {
                item.onStateChange(firstRequest, info);
            }
        }
    }

    /**
     * Only the anchor's path removes entries from the list. A viewer counts the whole list: with
     * [anchor, fan] the size is 2, so the state becomes LINGKING, the room goes to LINK_MIC mode
     * and the start time comes from the anchor's entry. A single-entry list means UNLINKING.
     */
    private void parseCurrentLinkingState(List<LinkMicUserNative> current_list) {
        if (selfIsAnchor()) {
            if (micListContainsSelf(current_list)) {
                parseLinkMicList(current_list);
            } else {
                mLinkingState = LinkMicLinkingState.UNLINKING;
                //主播不在连麦列表中，视为未连麦
                setAnchorLiveMode(RoomStatusInterface.AnchorLiveMode.NORMAL);
            }
        } else {
            if (current_list.size() > 1) {
                mLinkingState = LinkMicLinkingState.LINGKING;
                setAnchorLiveMode(RoomStatusInterface.AnchorLiveMode.LINK_MIC);
                mLinkMicStartTime = getAnchorLinkTime(current_list);
            } else {
                mLinkingState = LinkMicLinkingState.UNLINKING;
                setAnchorLiveMode(RoomStatusInterface.AnchorLiveMode.NORMAL);
            }
        }
    }

    /**
     * The size check runs before the logged-in user is removed, so [anchor, guest] gives LINGKING.
     * The iterator then removes every entry with the caller's uid from the passed list in place,
     * which leaves [guest]; iterator.remove avoids a ConcurrentModificationException that
     * list.remove inside the loop would raise.
     */
    private void parseLinkMicList(List<LinkMicUserNative> current_list) {
        if (current_list.size() > 1) {
            mLinkingState = LinkMicLinkingState.LINGKING;
            setAnchorLiveMode(RoomStatusInterface.AnchorLiveMode.LINK_MIC);
            mLinkMicStartTime = getAnchorLinkTime(current_list);
        } else {
            mLinkingState = LinkMicLinkingState.UNLINKING;
            setAnchorLiveMode(RoomStatusInterface.AnchorLiveMode.NORMAL);
        }
        Iterator<LinkMicUserNative> iterator = current_list.iterator();
        while (iterator.hasNext()) {
            LinkMicUserNative item = iterator.next();
            if (item.uid == mAdapter.getLoginInterface().getLoginInfo().uid) {
                iterator.remove();
            }
        }
    }

    /**
     * The local variable shadows the field, but both refer to the same new object, so the field
     * sees the values filled in after the assignment.
     */
    private void saveLinkMicConfig(LinkConfig config) {
        LinkMicConfig mLinkMicConfig = new LinkMicConfig();
        this.mLinkMicConfig = mLinkMicConfig;
        mLinkMicConfig.media_type = config.mediaType;
        mLinkMicConfig.mix_type = config.mixType;
        mLinkMicConfig.play_type = config.playType;
        mLinkMicConfig.model_type = config.modelType;
    }

    private boolean selfIsAnchor() {
        return mAdapter.getAnchorUid() == mAdapter.getLoginInterface().getLoginInfo().uid;
    }

    /**
     * The parameter shadows the field, and the field is set only in onRecv through
     * LinkMicBizService.this, so a failed request leaves the previous type in place. A type
     * outside 0 to 2 sends the default LinkConfig created on the first line.
     */
    private void sendOpenLinkMicSwitch(final int mLinkMicType, final LinkMicSwitchCallback callback) {
        LinkConfig config = new LinkConfig();
        switch (mLinkMicType){
            case 0:  //主播PK
                config = generateLinkMicConfig(mLinkMicPlayType, CONFIG_ANCHOR_PK[1],
                        CONFIG_ANCHOR_PK[2], CONFIG_ANCHOR_PK[3]);
                break;
            case 1:  //视频连麦
                config = generateLinkMicConfig(mLinkMicPlayType, CONFIG_VIDEO_LINK[1],
                        CONFIG_VIDEO_LINK[2], CONFIG_VIDEO_LINK[3]);
                break;
            case 2:  //音频连麦
                config = generateLinkMicConfig(mLinkMicPlayType, CONFIG_AUDIO_LINK[1],
                        CONFIG_AUDIO_LINK[2], CONFIG_AUDIO_LINK[3]);
                break;
        }


        LinkMicSwitchReq req = new LinkMicSwitchReq();
        req.micState = MIC_STATE_OPEN;
        req.uid = mAdapter.getLoginInterface().getLoginInfo().uid;
        req.linkConfig = config;
        byte[] b = MessageNano.toByteArray(req);
        LiveLogger.onlineLogImmediately().d("直播页面请求打开连麦", TAG,
                "request open link mic, mediaType = " + config.mediaType + ", mixType = "
                        + config.mixType
                        + ", modelType = " + config.modelType + ", playType = "
                        + config.playType);
        channel.sendWithTRpc(LINK_MIC_SVR_CMD
                , "LinkMicSwitch", b, new ChannelCallback() {
                    @Override
                    public void onRecv(byte[] bytes) {
                        LiveLogger.onlineLogImmediately().i("直播页面打开连麦成功", TAG,
                                "onOpenLinkMicSuccess");
                        // The reply bytes are not parsed; the stored config is the one that was
                        // sent.
                        saveLinkMicConfig(req.linkConfig);
                        mLinkMicOpenState = LinkMicOpenState.OPENING;
                        LinkMicBizService.this.mLinkMicType = mLinkMicType;
                        callback.onOpenLinkMicSuccess();
                    }

                    @Override
                    public void onError(boolean b, int retCode, String errorMsg) {
                        LiveLogger.onlineLogImmediately().e("直播页面打开连麦失败", TAG,
                                "onOpenLinkMicError--code="+ retCode+ ";msg=" + errorMsg);
                        callback.onOpenLinkMicError(retCode, errorMsg);
                        // The fail listener is optional and may be null when setFailEventListener
                        // was never called.
                        if (failEventListener != null) {
                            failEventListener.onOpenLinkMicFail();
                        }
                    }
                });
    }

    /**
     * Null checks make this a no-op when the adapter or its room status interface is missing.
     */
    private void setAnchorLiveMode(RoomStatusInterface.AnchorLiveMode mode) {
        if (mAdapter != null && mAdapter.getRoomStatusInterface() != null) {
            mAdapter.getRoomStatusInterface().setAnchorLiveMode(mode);
        }
    }


    /**
     * Duplicates are not filtered, so a listener added twice is notified twice.
     */
    @Override
    public void addLinkMicStateListener(LinkMicStateListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    /**
     * The fan uid is the logged-in user; the reply body is ignored, and success or error goes
     * straight to the callback.
     */
    @Override
    public void applyLinkMic(long anchorUid, final ApplyLinkMicCallback callback) {
        //申请连麦
        long uid = mAdapter.getLoginInterface().getLoginInfo().uid;
        LinkMicApplyReq req = new LinkMicApplyReq();
        req.fansUid = uid;
        req.anchorUid = anchorUid;
        byte[] b = MessageNano.toByteArray(req);
        channel.sendWithTRpc(LINK_MIC_SVR_CMD,
                "LinkMicApply", b, new ChannelCallback() {
                    @Override
                    public void onRecv(byte[] bytes) {
                        logger.d(TAG, "onApplyLinkMicSuccess");
                        callback.onApplyLinkMicSuccess();
                    }

                    @Override
                    public void onError(boolean b, int retCode, String errorMsg) {
                        logger.d(TAG, "onApplyLinkMicError");
                        callback.onApplyLinkMicError(retCode, errorMsg);
                    }
                });
    }

    /**
     * Mirrors applyLinkMic with a cancel request; the reply body is ignored.
     */
    @Override
    public void cancelLinkMic(long anchorUid, final CancelLinkMicCallback callback) {
        //取消连麦申请
        long uid = mAdapter.getLoginInterface().getLoginInfo().uid;
        LinkMicCancelReq req = new LinkMicCancelReq();
        req.fansUid = uid;
        req.anchorUid = anchorUid;
        byte[] b = MessageNano.toByteArray(req);
        channel.sendWithTRpc(LINK_MIC_SVR_CMD, "LinkMicCancel", b, new ChannelCallback() {
            @Override
            public void onRecv(byte[] bytes) {
                logger.d(TAG, "onCancelLinkMicSuccess");
                callback.onCancelLinkMicSuccess();
            }

            @Override
            public void onError(boolean b, int retCode, String errorMsg) {
                logger.d(TAG, "onCancelLinkMicError");
                callback.onCancelLinkMicError(retCode, errorMsg);
            }
        });
    }

    @Override
    public void clearEventOutput() {

    }

    /**
     * Resets only local state and the room's live mode; no request is sent to the server, and the
     * user list and config are kept.
     */
    @Override
    public void clearLinkState() {
        mLinkMicOpenState=LinkMicOpenState.UNOPEN;
        mLinkingState=LinkMicLinkingState.UNLINKING;
        setAnchorLiveMode(RoomStatusInterface.AnchorLiveMode.NORMAL);
    }

    /**
     * No linkConfig is set on the close request. On success only the open state changes; the
     * linking state and user list stay as they are until a push or state query. A null callback is
     * allowed.
     */
    @Override
    public void closeLinkMic(final LinkMicSwitchCallback switchCallback) {
        //请求关闭连麦
        final LinkMicSwitchReq req = new LinkMicSwitchReq();
        req.uid = mAdapter.getLoginInterface().getLoginInfo().uid;
        req.micState = 0;
        LiveLogger.onlineLogImmediately().d("直播页面关闭连麦", TAG, "enter clock Link Mic");
        byte[] b = MessageNano.toByteArray(req);
        channel.sendWithTRpc(LINK_MIC_SVR_CMD, "LinkMicSwitch", b, new ChannelCallback() {
            @Override
            public void onRecv(byte[] bytes) {
                LiveLogger.onlineLogImmediately().i("直播页面关闭连麦成功", TAG,
                        "onCloseLinkMicSuccess");
                mLinkMicOpenState = LinkMicOpenState.UNOPEN;
                if (switchCallback != null) {
                    switchCallback.onCloseLinkMicSuccess();
                }
            }

            @Override
            public void onError(boolean b, int retCode, String errorMsg) {
                LiveLogger.onlineLogImmediately().e("直播页面关闭连麦失败", TAG,
                        "onOpenLinkMicError--code="+ retCode+ ";msg=" + errorMsg);
                if (switchCallback != null) {
                    switchCallback.onCloseLinkMicError(retCode, errorMsg);
                }
            }
        });
    }

    /**
     * Returns the live internal list, which later pushes clear and refill in place.
     */
    @Override
    public List<LinkMicUserNative> getCurrentLinkMicList() {
        return mLincLinkMicUserNatives;
    }

    @Override
    public int getCurrentLinkMicPlayType() {
        return mLinkMicPlayType;
    }

    @Override
    public int getCurrentLinkMicType() {
        return mLinkMicType;
    }

    public LinkMicConfig getLinkMicConfig() {
        return mLinkMicConfig;
    }

    @Override
    public LinkMicOpenState getLinkMicState() {
        return mLinkMicOpenState;
    }

    /**
     * With a start time of 1000 this returns now minus 1,000,000 milliseconds. Any state other
     * than LINGKING gives 0.
     */
    @Override
    public long getLinkMicTime() {
        if (mLinkingState == LinkMicLinkingState.LINGKING) {
            return System.currentTimeMillis() - mLinkMicStartTime * 1000L;
        }
        return 0L;
    }

    @Override
    public LinkMicLinkingState getLinkingState() {
        return mLinkingState;
    }

    /**
     * Sends mute option 1 when muteType is true and 2 when it is false; the operator uid is the
     * logged-in user.
     */
    @Override
    public void muteAnchorAudio(long dstUid, boolean muteType,
            final MuteAnchorAudioCallback callback) {
        //设置主播静音
        long uid = mAdapter.getLoginInterface().getLoginInfo().uid;
        MuteAnchorAudioReq req = new MuteAnchorAudioReq();
        req.opUid = uid;
        req.dstUid = dstUid;
        req.muteOption = muteType ? 1 : 2;
        byte[] b = MessageNano.toByteArray(req);
        channel.sendWithTRpc(LINK_MIC_SVR_CMD, "MuteAnchorAudio", b, new ChannelCallback() {
            @Override
            public void onRecv(byte[] bytes) {
                logger.d(TAG, "onMuteSuccess");
                callback.onMuteSuccess();
            }

            @Override
            public void onError(boolean b, int retCode, String errorMsg) {
                logger.d(TAG, "onMuteError");
                callback.onMuteError(retCode, errorMsg);
            }
        });
    }

    /**
     * Needs setAdapter first. If the adapter returns no receiver, no push ever reaches onRecv.
     */
    @Override
    public void onCreate(Context context) {
        linkMicPushReceiver = mAdapter.createPushReceiver();
        if (linkMicPushReceiver != null) {
            linkMicPushReceiver.init(LINK_MIC_PUSH_CMD, this);
        }
    }

    /**
     * Only unregisters the push receiver; listeners and cached state stay as they are.
     */
    @Override
    public void onDestroy() {
        if (linkMicPushReceiver != null) {
            linkMicPushReceiver.unInit();
        }
    }

    /**
     * Handles only pushes carrying LINK_MIC_PUSH_CMD with a non-null payload. Type 1 updates
     * state, type and config; type 2 replaces the user list and linking state. Any other type
     * still notifies listeners, with an info object holding only default fields.
     */
    @Override
    public void onRecv(int eventType, byte[] serData, MsgExtInfo msgExtInfo) {
        if (eventType == LINK_MIC_PUSH_CMD && serData != null) {
            logger.i(TAG, "Link mic push onRecv");
            try {
                LinkMicEvent response = LinkMicEvent.parseFrom(serData);
                if (response == null) {
                    return;
                }
                LinkMicStateListener.LinkMicChangePushInfo info =
                        new LinkMicStateListener.LinkMicChangePushInfo();
                if (response.type == 1) {
                    info.type = LinkMicStateListener.LinkMicEventType.LINK_MIC_STATE_CHANGED
                            .ordinal();
                    info.linkMicState = PushPbDataConvertUtils.generateLinkMicState(response);
                    // Type and play type come from the converted state; a state value other than
                    // open or close leaves mLinkMicOpenState unchanged.
                    mLinkMicType=info.linkMicState.linkMicType;
                    mLinkMicPlayType=info.linkMicState.linMicPlayType;
                    logger.i(TAG , "Link mic push onRecv LINK_MIC_STATE_CHANGED-linkMicState="+
                            info.linkMicState+";mLinkMicType="+mLinkMicType);
                    if (info.linkMicState.state == MIC_STATE_CLOSE) {
                        mLinkMicOpenState = LinkMicOpenState.UNOPEN;
                    } else if (info.linkMicState.state == MIC_STATE_OPEN) {
                        mLinkMicOpenState = LinkMicOpenState.OPENING;
                    }
                    // Rebuilt from the raw push state, replacing any config saved by a successful
                    // open.
                    LinkMicConfig linkMicConfig = new LinkMicConfig();
                    linkMicConfig.play_type = (int) response.state.playType;
                    linkMicConfig.media_type = response.state.mediaType;
                    linkMicConfig.mix_type = response.state.mixType;
                    linkMicConfig.model_type = response.state.modelType;
                    mLinkMicConfig = linkMicConfig;
                } else if (response.type == 2) { //连麦列表变化推送
                    logger.i(TAG , "Link mic push onRecv LINK_MIC_EVENT_NOTIFY");
                    info.type = LinkMicStateListener.LinkMicEventType.LINK_MIC_EVENT_NOTIFY.ordinal();
                    info.linkMicList = PushPbDataConvertUtils.generateLinkMicUserList(response);
                    // addAll copies references, so the timestamp loop below also updates the
                    // entries stored in mLincLinkMicUserNatives.
                    mLincLinkMicUserNatives.clear();
                    mLincLinkMicUserNatives.addAll(info.linkMicList.current_list);
                    logger.i(TAG , "Link mic push onRecv LINK_MIC_EVENT_NOTIFY-linkMicList="+
                            info.linkMicList.current_list);
                    // Every user gets the push's list timestamp, so getAnchorLinkTime and
                    // mLinkMicStartTime end up holding that timestamp.
                    for (LinkMicUserNative linkMicUserNative : info.linkMicList.current_list) {
                        linkMicUserNative.startLinkTime= info.linkMicList.ts;
                    }
                    // For the anchor this may remove the anchor's own entry from
                    // info.linkMicList.current_list, so listeners get the list without it while
                    // the stored list keeps it.
                    parseCurrentLinkingState(info.linkMicList.current_list);
                    info.micLocationInfo = PushPbDataConvertUtils
                            .generateLinkMicLocationInfo(response);
                    info.linkMicId = response.list.linkMicId;
                }

                onLinkMicStateNotify(false, info);
            } catch (InvalidProtocolBufferNanoException e) {
                // A payload that fails to parse is only printed; listeners are not notified and no
                // state changes.
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets play type to 0 before sending, so the stored play type changes even if the request
     * then fails.
     */
    @Override
    public void openLinkMic(final int linkMicType, final LinkMicSwitchCallback callback) {
        mLinkMicPlayType=0;
        sendOpenLinkMicSwitch(linkMicType,callback);
    }

    @Override
    public void openLinkMic(int linkMicType, int playType, LinkMicSwitchCallback callback) {
        mLinkMicPlayType=playType;
        sendOpenLinkMicSwitch(linkMicType,callback);
    }

    @Override
    public void removeLinkMicStateListener(LinkMicStateListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * The reply restores open state, type, play type and user list, then notifies listeners with
     * firstRequest true. This gives a full snapshot, where pushes carry only changes.
     */
    @Override
    public void requestLinkMicState(long anchorUid) {
        LinkMicInfoGetReq req = new LinkMicInfoGetReq();
        req.anchorUid = anchorUid;
        byte[] b = MessageNano.toByteArray(req);
        channel.sendWithTRpc(LINK_MIC_SVR_CMD,
                "LinkMicInfoGet", b, new ChannelCallback() {
                    @Override
                    public void onRecv(byte[] bytes) {
                        try {
                            LinkMicInfoGetRsp response = LinkMicInfoGetRsp.parseFrom(bytes);
                            // Any nonzero mic state counts as OPENING.
                            if (response.micState == 0) {
                                mLinkMicOpenState = LinkMicOpenState.UNOPEN;
                            } else {
                                mLinkMicOpenState = LinkMicOpenState.OPENING;
                            }

                            // An audio media type wins over the mix type. Otherwise SAME_SCREEN
                            // maps to 0 and BIG_SMALL_SCREEN to 1, and any other mix type leaves
                            // the previous mLinkMicType.
                            if (response.linkConfig.mediaType==LinkMicStateListener.LinkMicVideoType.
                                    AUDIO.ordinal()) {  //连麦音频
                                mLinkMicType= 2;
                            } else if(response.linkConfig.mixType==LinkMicStateListener.LinkMicPushType.
                                    SAME_SCREEN.ordinal()){  //同屏直播
                                mLinkMicType= 0;
                            } else if(response.linkConfig.mixType==LinkMicStateListener.LinkMicPushType.
                                    BIG_SMALL_SCREEN.ordinal()){  //大小屏
                                mLinkMicType= 1;
                            }

                            // Play type comes from the reply, replacing whatever openLinkMic
                            // stored.
                            mLinkMicPlayType=response.linkConfig.playType;

                            LiveLogger.onlineLogImmediately().i("直播页面拉取连麦信息成功", TAG,
                                    "requestLinkMicState success,state is:"
                                            + mLinkMicOpenState+";mLinkMicType="+mLinkMicType);

                            // A null or empty placeInfos array yields an empty list, which gives
                            // UNLINKING below.
                            List<LinkMicUserNative> current_list = new ArrayList<>();
                            if (response.placeInfos!=null&&response.placeInfos.length > 0) {
                                for (int i = 0; i < response.placeInfos.length; i++) {
                                    UserPlaceInfo userPlaceInfo = response.placeInfos[i];
                                    LinkMicUserNative userNative = new LinkMicUserNative();
                                    userNative.uid = userPlaceInfo.uid;
                                    userNative.roomid = userPlaceInfo.roomid;
                                    userNative.userType = userPlaceInfo.userType;
                                    // A uid listed in the reply's mute list gets muteType 1; all
                                    // others keep the default.
                                    if (response.muteList != null && response.muteList.uids != null
                                            && contain(response.muteList.uids,
                                            userPlaceInfo.uid)) {
                                        userNative.muteType = 1;
                                    }
                                    // Unlike a push, each user here keeps their own server start
                                    // timestamp.
                                    userNative.startLinkTime = userPlaceInfo.linkMicStartTs;
                                    current_list.add(userNative);
                                }
                            }
                            // The stored list is refilled before parseCurrentLinkingState runs, so
                            // for the anchor it keeps the entry that parseLinkMicList removes from
                            // current_list.
                            mLincLinkMicUserNatives.clear();
                            mLincLinkMicUserNatives.addAll(current_list);

                            logger.i(TAG,
                                    "requestLinkMicState success,current_list is:" + current_list);
                            // Must run before current_list goes into info, so listeners see the
                            // list after any self-removal and after the linking state is updated.
                            parseCurrentLinkingState(current_list);
                            LinkMicStateListener.LinkMicChangePushInfo info =
                                    new LinkMicStateListener.LinkMicChangePushInfo();
                            info.linkMicState = new LinkMicStateListener.LinkMicState();
                            info.linkMicState.anchor_uid = response.anchorUid;
                            // Reports the ordinal of the local open-state enum, not the raw
                            // micState from the server.
                            info.linkMicState.state = mLinkMicOpenState.ordinal();
                            info.linkMicList = new LinkMicStateListener.LinkMicList();
                            info.linkMicList.current_list = current_list;
                            info.micLocationInfo = PushPbDataConvertUtils
                                    .generateLinkMicLocationInfo(response);
                            info.micStatusInfo = PushPbDataConvertUtils
                                    .generateLinkMicStatusInfo(response);
                            info.linkMicId = response.linkMicId;
                            onLinkMicStateNotify(true, info);
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                        }

                    }

                    // Errors are only logged; cached state stays as it was and listeners are not
                    // notified.
                    @Override
                    public void onError(boolean b, int retCode, String errorMsg) {
                        LiveLogger.onlineLogImmediately().e("直播页面拉取连麦状态失败", TAG,
                                "requestLinkMicState error, error code = " + retCode + ", msg = " + errorMsg);
                    }
                });
    }

    /**
     * Uses its own sig service name. Both a parse failure (reported as code -1) and a request
     * error go to callback.onFail and the optional fail listener.
     */
    @Override
    public void requestLinkMicUserInfo(final long roomId, final String linkMicId,
            final RequestLinkMicSigCallback callback) {
        GetMidLinkMicSigReq req = new GetMidLinkMicSigReq();
        req.roomId = roomId;
        req.linkMicId = linkMicId;
        byte[] b = MessageNano.toByteArray(req);
        channel.sendWithTRpc("link_mic-live_link_mic_sig-live_link_mic_sig",
                "GetMidLinkMicSig", b, new ChannelCallback() {
                    @Override
                    public void onRecv(byte[] bytes) {
                        GetMidLinkMicSigRsp response = null;
                        try {
                            response = GetMidLinkMicSigRsp.parseFrom(bytes);
                            long tinyId = response.imsdkTinyid;
                            LiveLogger.onlineLogImmediately().i("直播页面拉取连麦Sig成功", TAG,
                                    "get userSig success, tinyId=" + tinyId);
                            callback.onSuccess(response.sig,
                                    response.imsdkTinyid);
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                            callback.onFail(-1, "requestLinkMicSig parse exception");
                            LiveLogger.onlineLogImmediately().e("直播页面拉取连麦Sig解析失败", TAG,
                                    "room id = " + roomId + ", linkMicId = " + linkMicId);
                            if (failEventListener != null) {
                                failEventListener.onGetSigFail();
                            }
                        }
                    }

                    @Override
                    public void onError(boolean b, int retCode, String errorMsg) {
                        callback.onFail(retCode, errorMsg);
                        if (failEventListener != null) {
                            failEventListener.onGetSigFail();
                        }
                        LiveLogger.onlineLogImmediately().e("直播页面拉取连麦Sig失败", TAG,
                                "get userSig fail, error code = " + retCode + ", msg = " + errorMsg);
                    }
                });
    }

    /**
     * Must run before any other method. adapter must be non-null, and the channel and logger are
     * read once here.
     */
    @Override
    public void setAdapter(LinkMicBizServiceAdapter adapter) {
        mAdapter = adapter;
        channel = adapter.getChannelInterface();
        logger = mAdapter.getLogger();
    }

    /**
     * Null is allowed; each use checks for it before calling.
     */
    @Override
    public void setFailEventListener(FailEventListener reportEventListener) {
        this.failEventListener = reportEventListener;
    }

}
