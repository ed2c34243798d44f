/*
 * Runs the audience side of a chat room with seats. It turns the seat list in each room-info
 * update into local state, switches between the normal player and a TRTC remote view of the
 * anchor, and joins or leaves the audio/video room. Player SEI bytes go to handleReceiveSei,
 * room-info events feed updateSelfSeatInfo, and push events are handled in
 * handleBizActionEventBySelf. State is kept in selfSeatInfo, inChatSeat, inAvRoom,
 * isApplyingEnterChat and isTrtcRemoteConnected, and registered IAudEventListener objects hear
 * about kicks, invitations, apply-state changes and seat changes. The app's room switch is turned
 * off while applying or seated and turned back on when leaving, unless the constructor's
 * closeRoomSwitch call returned true.
 */
package com.tencent.minisdk.chatroomcase;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.ilivesdk.avplayerbuilderservice_interface.AVPlayerBuilderServiceInterface;
import com.tencent.ilivesdk.avplayerservice_interface.AVPlayerServiceInterface;
import com.tencent.ilivesdk.chatroombizserviceinterface.AudienceSeatInfo;
import com.tencent.ilivesdk.chatroombizserviceinterface.BaseChatSeatInfo;
import com.tencent.ilivesdk.chatroombizserviceinterface.ChatRoomBizInfo;
import com.tencent.ilivesdk.chatroombizserviceinterface.CommonChatCallback;
import com.tencent.ilivesdk.chatroombizserviceinterface.RequestChatInfoCallback;
import com.tencent.ilivesdk.chatroombizserviceinterface.SimpleCommonChatCallback;
import com.tencent.ilivesdk.chatroombizserviceinterface.UserEnterChatInfo;
import com.tencent.ilivesdk.roomswitchservice_interface.RoomSwitchInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCMediaRequestInfo;
import com.tencent.livesdk.livesdkplayer.utils.UIUtil;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.minisdk.chatroomcaseinterface.ChatRoomHelper;
import com.tencent.minisdk.chatroomcaseinterface.IAudEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 观众侧连麦业务（含音视频）管理类
 */
public class AudienceChatRoomLogic extends BaseChatRoomLogic implements AVPlayerServiceInterface.PlayerSeiInfoListener {

    private static final String  TAG                       = "AudienceChatRoomLogic";
    /**
     * Result code that onEnterRoom(long, String) treats as a successful enter; any other value is
     * only logged.
     */
    private static final long    ENTER_ROOM_SUCCESS        = 0L;

    /**
     * A synchronized list locks add and remove by itself, but iterating it does not, so every loop
     * that notifies listeners wraps the loop in synchronized(audEventListeners).
     */
    private final List<IAudEventListener> audEventListeners = Collections.synchronizedList(new ArrayList<IAudEventListener>());

    /** 当前连麦座位消息 */
    private AudienceSeatInfo      selfSeatInfo;
    /** 进房时关闭跳房开关的返回结果 */
    private                 boolean originSwitchState           = false;
    /** 是否正在申请上麦 */
    private                 boolean isApplyingEnterChat         = false;
    /** 是否已经建立连麦连接 */
    private                 boolean isTrtcRemoteConnected       = false;

    /**
     * Fetched once in the constructor and used only to register and remove this object as the SEI
     * listener in onEnterRoom and onExitRoom.
     */
    private AVPlayerBuilderServiceInterface playerBuilderService;
    /**
     * Set through setVideoContainer. While it is null, the anchor view is not laid out or hidden,
     * and getAnchorViewRect uses the screen size instead of the parent's size.
     */
    private FrameLayout mAnchorVideoContainer;

    public AudienceChatRoomLogic(ServiceAccessor accessor) {
        super(accessor);

        RoomSwitchInterface roomSwitchInterface = mServiceAccessor.getService(RoomSwitchInterface.class);
        if (roomSwitchInterface != null) {
            // The returned flag is stored so that restoreRoomSwitchState turns the general switch
            // back on only when this call returned false.
            originSwitchState = roomSwitchInterface.closeRoomSwitch();
        }

        playerBuilderService = accessor.getService(AVPlayerBuilderServiceInterface.class);
    }

    /** 切换视频填充模式 */
    private void changeAnchorVideoFillMode(boolean enterChatRoom) {
        AVPlayerServiceInterface playerService = mServiceAccessor.getService(AVPlayerBuilderServiceInterface.class);
        // The player uses portrait fill mode 1 while the chat room is open and mode 0 after it
        // closes. onRoomStateChange calls this method on every state change.
        if(enterChatRoom){
            if (playerService != null) {
                //播放器设置固定模式
                playerService.setPortraitVideoFillMode(1);
            }
        }else{
            if (playerService != null) {
                playerService.setPortraitVideoFillMode(0);
            }
        }
    }

    /** 判断连麦座位是否处于连麦中或者申请连麦中 */
    private boolean chatSeatActive(AudienceSeatInfo seatInfo) {
        // A null seat counts as inactive, and so do states 9, 10 and 11. handleExitChat treats 9
        // as kicked and 10 as a voluntary exit. Every other state, including the apply state 2,
        // counts as active.
        return null != seatInfo && seatInfo.audienceState != 9
                && seatInfo.audienceState != 10
                && seatInfo.audienceState != 11;
    }

    /** 关闭通用房间跳房开关 */
    private void closeRoomSwitch() {
        AppGeneralInfoService generalInfoService = mServiceAccessor.getService(AppGeneralInfoService.class);

        if (generalInfoService != null) {
            generalInfoService.setSwitchRoomEnable(false);
        }
    }

    /** 处理观众上麦的情况 */
    private void handleEnterChat(AudienceSeatInfo oldSeatInfo, AudienceSeatInfo nowSeatInfo) {
        // Reached only on an inactive-to-active change. It reports only when the new state is 2;
        // any other active state reports nothing.
        if (null != nowSeatInfo) {
            if (nowSeatInfo.audienceState == 2) {
                // 上麦申请成功，进行上报
                chatRoomReporter.reportAudienceApplyResult(true);
            }
        }
    }

    /** 处理观众下麦的情况 */
    private void handleExitChat(AudienceSeatInfo oldSeatInfo, AudienceSeatInfo nowSeatInfo) {
        // Reached only on an active-to-inactive change. If the user's seat has dropped out of the
        // list, nowSeatInfo is null and nothing is reported.
        if (null != nowSeatInfo) {
            if (nowSeatInfo.audienceState == 9) {
                // 被踢观众上报下麦原因
                synchronized (audEventListeners) {
                    for (IAudEventListener listener : audEventListeners) {
                        listener.onBeKicked(nowSeatInfo.kickReason);
                    }
                }
                chatRoomReporter.reportAudienceExitReason(false);
            } else if (nowSeatInfo.audienceState == 10) {
                // 主动下麦上报
                chatRoomReporter.reportAudienceExitReason(true);
            }
        }
    }

    /** 恢复通用房间跳房开关 */
    private void restoreRoomSwitchState() {
        AppGeneralInfoService generalInfoService = mServiceAccessor.getService(AppGeneralInfoService.class);

        // A restore turns the switch on only when originSwitchState is false. If the constructor's
        // closeRoomSwitch returned true, the general switch stays off here.
        if (generalInfoService != null && !originSwitchState) {
            generalInfoService.setSwitchRoomEnable(true);
        }
    }

    /**
     * Called from onEnterRoom(long, String) after a successful enter while already seated. The SEI
     * argument is dereferenced with no null check, so it must not be null.
     */
    private void stopPlayerAndPullTRTCStream(ChatRoomBizInfo sei) {
        LiveLogger.d(TAG, "stopPlayerAndPullTRTCStream");
        if (null == mServiceAccessor) {
            return;
        }

        //关闭播放器
        AVPlayerBuilderServiceInterface service = mServiceAccessor.getService(AVPlayerBuilderServiceInterface.class);
        if (service != null) {
            service.stopPlay();
            service.setPlayerVisibility(false);
        }

        BaseChatSeatInfo anchorSeatInfo = sei.anchorSeatInfo;

        if(null != mAnchorVideoContainer && anchorSeatInfo != null && anchorSeatInfo.seatLayout != null) {
            //根据当前屏幕显示镜像，重新计算位置
            mAnchorVideoContainer.setVisibility(View.VISIBLE);
            ViewGroup parent = (ViewGroup) mAnchorVideoContainer.getParent();
            // The seat rectangle comes from the parent's size, the stream size and the anchor's
            // seat layout. It becomes the container's size and its top-left margins. Example: a
            // rect with left 0, top 100, right 540, bottom 400 gives a 540x300 container placed
            // 100 pixels from the top.
            Rect videoRect = ChatRoomHelper.calculateSeatLocation(
                    parent.getWidth(), parent.getHeight(), sei.width, sei.height,
                    anchorSeatInfo.seatLayout);
            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) mAnchorVideoContainer.getLayoutParams();
            params.width = videoRect.right - videoRect.left;
            params.height = videoRect.bottom - videoRect.top;
            params.setMargins(videoRect.left, videoRect.top, 0, 0);
            mAnchorVideoContainer.setLayoutParams(params);
        }

        // Only room type 1 pulls the anchor's TRTC stream into the container. The uid string used
        // here is the same one stopTRTCStreamAndRestartPlayer uses to stop it.
        if(sei.chatRoomType == 1){
            //拉anchor的流
            if (chatRoomAvService != null
                    && sei.anchorSeatInfo != null
                    && sei.anchorSeatInfo.chatUser != null) {
                chatRoomAvService.startRemoteView(String.valueOf(sei.anchorSeatInfo.chatUser.uid), mAnchorVideoContainer);
            }
        }
        // This flag is set for every room type, so stopTRTCStreamAndRestartPlayer always
        // restarts the player after it was stopped here.
        isTrtcRemoteConnected = true;
    }

    private void stopTRTCStreamAndRestartPlayer(ChatRoomBizInfo sei) {
        LiveLogger.d(TAG, "stopTRTCStreamAndRestartPlayer");
        if (null == mServiceAccessor) {
            return;
        }

        // This guard ties each restart to an earlier stopPlayerAndPullTRTCStream. A second call,
        // from seat loss and room close in turn, returns here without resetting the player again.
        if(!isTrtcRemoteConnected) {
            LiveLogger.d(TAG, "current is disconnected");
            return;
        }

        //停止拉anchor的流
        if(sei.chatRoomType == 1){
            if (chatRoomAvService != null
                    && sei.anchorSeatInfo != null
                    && sei.anchorSeatInfo.chatUser != null) {
                chatRoomAvService.stopRemoteView(String.valueOf(sei.anchorSeatInfo.chatUser.uid));
            }
        }
        if(null != mAnchorVideoContainer) {
            //隐藏主播视频容器
            mAnchorVideoContainer.setVisibility(View.GONE);
        }
        // The flag is cleared before the player restarts, so any later call returns at the guard
        // above.
        isTrtcRemoteConnected = false;

        //重新打开播放器
        AVPlayerServiceInterface service = mServiceAccessor.getService(AVPlayerBuilderServiceInterface.class);
        if (service != null) {
            service.setPlayerVisibility(true);
            service.resetPlayer();
            service.setPlayerSurface();
            service.preparePlay();
        }
    }

    /** 通知观众上麦申请状态变更, ui 层对申请连麦状态的更新 */
    private void updateApplyState(boolean applying) {
        // The flag is set before listeners run, so a listener that calls isApplyingEnterChat()
        // sees the new value.
        isApplyingEnterChat = applying;

        synchronized (audEventListeners) {
            for (IAudEventListener listener : audEventListeners) {
                listener.onSelfApplyStateChange(applying);
            }
        }
    }

    /**
     * 根据当前自己的座位号的连麦状态变化进行状态同步
     * 包括音视频连麦以及视频连麦
     */
    private void updateSelfSeatInfo(ChatRoomBizInfo sei) {
        // A missing seat list or a missing login leaves every piece of seat state as it was, so a
        // partial update cannot look like leaving a seat.
        if (null == sei || null == sei.audienceSeatList || loginService.getLoginInfo() == null) {
            return;
        }

        long selfUid = loginService.getLoginInfo().uid;
        AudienceSeatInfo newSeatInfo = null;

        // The first seat whose user uid matches the logged-in uid is taken. If none matches,
        // newSeatInfo stays null, which counts as inactive and as not seated.
        for (AudienceSeatInfo info : sei.audienceSeatList) {
            if (info.chatUser != null && info.chatUser.uid == selfUid) {
                newSeatInfo = info;
                break;
            }
        }

        boolean wasActive = chatSeatActive(selfSeatInfo);
        boolean nowActive = chatSeatActive(newSeatInfo);
        // There are three cases. Active to inactive tears down: report, restore the player, leave
        // the AV room, restore the switch. Inactive to active joins the AV room and turns the
        // switch off. Active to active only syncs mute. Inactive to inactive does nothing here.
        if (!nowActive && wasActive) {
            //观众下麦了
            handleExitChat(selfSeatInfo, newSeatInfo);
            stopTRTCStreamAndRestartPlayer(sei);
            audienceAvExitChat();

            restoreRoomSwitchState();
        } else if (nowActive) {
            // 观众处于连麦中
            if (isApplyingEnterChat) {
                // Reaching an active seat ends a pending application, so the UI's applying state
                // is cleared.
                updateApplyState(false);
            }

            // Any voiceState other than 0 means muted. requestMute treats state 2 as muted by the
            // anchor.
            boolean mute = newSeatInfo.voiceState != 0;
            if (!wasActive) {
                handleEnterChat(selfSeatInfo, newSeatInfo);
                audienceAvEnterChat(mute);

                closeRoomSwitch();
            } else {
                //已经上麦，处理静音状态变化
                if (mute != (selfSeatInfo.voiceState != 0)) {
                    chatRoomAvService.mute(mute);
                    if (newSeatInfo.voiceState == 2) {
                        toastInterface.showToast(R.string.tip_mute_by_anchor);
                    }
                    LiveLogger.onlineLogImmediately().i("观众本地音视频静音状态变更", TAG, "current mute :"
                            + mute + "，state :" + newSeatInfo.voiceState);
                }
            }
        }

        //更新自己的座位信息
        selfSeatInfo = newSeatInfo;

        // This differs from chatSeatActive. inChatSeat is true whenever the user's uid still has a
        // seat, even in states 9, 10 or 11. Listeners hear about it only when the value flips.
        boolean inChatSeat = newSeatInfo != null;
        if (this.inChatSeat != inChatSeat) {
            this.inChatSeat = inChatSeat;

            synchronized (audEventListeners) {
                for (IAudEventListener listener : audEventListeners) {
                    listener.onSelfInSeatStateChange(this.inChatSeat);
                }
            }
        }
    }

    /** 注册观众事件监听 */
    public void addOnAudEventListener(IAudEventListener listener) {
        audEventListeners.add(listener);
    }

    /** 接受上麦邀请 */
    public void agreeInvite() {
        LiveLogger.onlineLogImmediately().i("接受上麦邀请", TAG, "agreeInvite");
        // Success only reports the action. Local seat state changes only when later seat updates
        // pass through updateSelfSeatInfo.
        chatRoomBizService.agreeInvite(currentChatId, new SimpleCommonChatCallback() {
            @Override
            public void onFail(int errCode, String errMsg) {
                onErrorToast("同意上麦邀请失败", errCode, errMsg);
            }

            @Override
            public void onSuccess() {
                chatRoomReporter.reportAudienceInviteAction(true);
            }
        });
    }

    /** 观众申请上麦 */
    public void applyEnterChat(int position, final CommonChatCallback chatCallback) {
        LiveLogger.onlineLogImmediately().i("申请上麦", TAG, "applyEnterChat");
        // On success the caller's callback runs first, then the switch is turned off and the
        // applying flag is set. The flag is cleared by reaching an active seat, a refusal push
        // (event 5), a successful cancel or the room closing.
        chatRoomBizService.applyChat(currentChatId, position, new CommonChatCallback() {

            @Override
            public void onFail(int errCode, String errMsg) {
                if (chatCallback != null) {
                    chatCallback.onFail(errCode, errMsg);
                }
                onErrorToast("申请上麦失败", errCode, errMsg);
            }

            @Override
            public void onSuccess() {
                if (chatCallback != null) {
                    chatCallback.onSuccess();
                }

                closeRoomSwitch();
                updateApplyState(true);
            }
        });
    }

    /** 音视频连麦，建立 avsdk 音视频连接 */
    public void audienceAvEnterChat(final boolean mute) {
        // With no login or enter-room info the method returns before inAvRoom is set, so a later
        // call can still try to join.
        if (loginService.getLoginInfo() == null || roomService.getEnterRoomInfo() == null) {
            return;
        }
        if (inAvRoom) {
            //已经在音视频连麦房间，忽略此次建立音视频连接的动作
            return;
        }
        LiveLogger.onlineLogImmediately().i("观众音视频上麦", TAG, "audienceAvEnterChat, mute:" + mute);
        // inAvRoom is set before the async request. A second call made while the request is
        // pending is ignored, and a call to audienceAvExitChat during the request clears the flag,
        // so onSuccess skips joining.
        inAvRoom = true;
        chatRoomBizService.requestEnterChatInfo(new RequestChatInfoCallback() {

            @Override
            public void onFail(int errCode, String errMsg) {
                onErrorToast("获取上麦参数失败", errCode, errMsg);
                // Clearing the flag on failure lets a later seat update try to join again. The
                // switch is also restored, because the join was abandoned.
                inAvRoom = false;
                restoreRoomSwitchState();
                LiveLogger.onlineLogImmediately().e("观众上麦获取进房参数失败", TAG, "code: " + errCode
                        + ", errorMsg: " + errMsg);
            }

            @Override
            public void onSuccess(UserEnterChatInfo chatInfo) {
                if (!inAvRoom) {
                    //请求期间已经下麦，不再连接房间
                    return;
                }
                TRTCMediaRequestInfo info = new TRTCMediaRequestInfo();
                // The request is built from the login uid, the room id (used for both roomId and
                // subRoomId) and the signature and stream id the server returned. mute carries the
                // seat's voice state at join time.
                info.anchorUin = loginService.getLoginInfo().uid;
                info.roomId = roomService.getEnterRoomInfo().roomId;
                info.subRoomId = roomService.getEnterRoomInfo().roomId;
                info.mSdkType = 2;
                info.roleType = 0;
                info.rtcScene = 1;
                info.rtcUserSig = chatInfo.sig;
                info.streamId = chatInfo.streamId;
                info.mLiveType = 1;
                info.mute = mute;

                chatRoomAvService.audienceEnterChat(info);
                toastInterface.showToast(R.string.tip_enter_chat);
                LiveLogger.onlineLogImmediately().i("获取观众音视频上麦参数成功", TAG, "requestEnterChatInfo success");
            }
        });

        // 发送自己的音量大小
        getSelfVolumeEverySecond();
    }

    /** 音视频连麦，音视频下麦 */
    public void audienceAvExitChat() {

        // This guard makes the method a no-op outside the AV room. That lets seat loss, room close
        // and requestExitChat all call it without checking first.
        if (!inAvRoom) {
            //观众进入房间的时候本来就是观众，所以只有在连麦房间的时候需要断开音视频连接
            return;
        }

        LiveLogger.onlineLogImmediately().i("观众音视频下麦", TAG, "audienceAvExitChat");
        inAvRoom = false;
        chatRoomAvService.audienceExitChat();
        toastInterface.showToast(R.string.tip_exit_chat);
    }

    /** 取消上麦申请 */
    public void cancelApplyEnterChat(final CommonChatCallback chatCallback) {
        LiveLogger.onlineLogImmediately().i("取消上麦申请", TAG, "cancelApplyEnterChat");
        // On success the switch is restored and the applying flag cleared, after the caller's
        // callback has run.
        chatRoomBizService.cancelApplyChat(currentChatId, new CommonChatCallback() {

            @Override
            public void onFail(int errCode, String errMsg) {
                if (chatCallback != null) {
                    chatCallback.onFail(errCode, errMsg);
                }
                onErrorToast("取消上麦申请失败", errCode, errMsg);
            }

            @Override
            public void onSuccess() {
                if (chatCallback != null) {
                    chatCallback.onSuccess();
                }

                restoreRoomSwitchState();
                updateApplyState(false);
            }
        });
    }

    /**
     * 获取主播主视频的位置
     */
    public Rect getAnchorViewRect(){
        // Without any room info or anchor seat layout, an empty Rect is returned.
        if(null == localChatRoomInfo
                || localChatRoomInfo.anchorSeatInfo == null
                || localChatRoomInfo.anchorSeatInfo.seatLayout == null){

            return new Rect();
        }

        int width;
        int height;
        // The container's parent size is used when a container is set, so the result matches the
        // layout in stopPlayerAndPullTRTCStream. Without a container the full screen size is used.
        if (null != mAnchorVideoContainer) {
            ViewGroup parent = (ViewGroup) mAnchorVideoContainer.getParent();
            width = parent.getWidth();
            height = parent.getHeight();
        } else {
            width = UIUtil.getScreenWidth(context);
            height = UIUtil.getScreenHeight(context);
        }

        return ChatRoomHelper.calculateSeatLocation(
                width, height, localChatRoomInfo.width, localChatRoomInfo.height,
                localChatRoomInfo.anchorSeatInfo.seatLayout);
    }

    @Override
    public int getVoiceState(){
        // With no seat the voice state is reported as 0, which updateSelfSeatInfo reads as not
        // muted.
        return (null != selfSeatInfo ? selfSeatInfo.voiceState : 0);
    }

    @Override
    public void handleBizActionEventBySelf(int eventMsgId, ChatRoomBizInfo basicSeiInfo) {
        // Event 5 (application refused) ends the application and restores the switch. Event 6
        // (invited) only notifies listeners. Every other id is ignored.
        switch (eventMsgId) {
            case 5:
                LiveLogger.onlineLogImmediately().i("收到上麦申请被拒绝push", TAG, "event_chat_approve_refuse");
                // 上麦申请被拒绝
                toastInterface.showToast(R.string.tip_request_chat_be_refused);
                //处理上麦申请被拒绝的情况
                restoreRoomSwitchState();
                updateApplyState(false);
                chatRoomReporter.reportAudienceApplyResult(false);
                break;
            case 6:
                LiveLogger.onlineLogImmediately().i("收到邀请上麦push", TAG, "event_chat_invite");
                // 被 anchor 邀请上麦
                synchronized (audEventListeners) {
                    for (IAudEventListener listener : audEventListeners) {
                        listener.onBeInvited();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void handleBizInfoEventBySelf(int eventMsgId, ChatRoomBizInfo sei) {
        // Every info event goes to the seat sync, whatever its id.
        updateSelfSeatInfo(sei);
    }

    /** 是否处于申请上麦中 */
    public boolean isApplyingEnterChat() {
        return isApplyingEnterChat;
    }

    @Override
    public void onEnterRoom() {
        super.onEnterRoom();

        // SEI listening lasts from enter to exit. onExitRoom removes this same listener.
        if (playerBuilderService != null) {
            playerBuilderService.registerSeiInfoListener(this);
        }
    }

    @Override
    public void onExitRoom() {
        super.onExitRoom();

        // The seat is left on the server with no callback. The AV service is called directly
        // rather than through audienceAvExitChat, so no exit toast is shown and inAvRoom keeps its
        // value.
        if(inChatSeat) {
            chatRoomBizService.exitChat(currentChatId, null);
        }

        if (inAvRoom) {
            chatRoomAvService.audienceExitChat();
        }

        if (playerBuilderService != null) {
            playerBuilderService.removeSeiInfoListener(this);
        }
    }

    @Override
    public void onReceivePlayerSei(byte[] sei) {
        handleReceiveSei(sei);
    }

    @Override
    public void onRoomStateChange(boolean opening, ChatRoomBizInfo sei) {
        // The fill mode follows the open state every time. Closing runs the same teardown as
        // losing a seat, and also clears any pending application.
        changeAnchorVideoFillMode(opening);
        if (!opening) {
            if (isApplyingEnterChat) {
                updateApplyState(false);
            }
            stopTRTCStreamAndRestartPlayer(sei);
            audienceAvExitChat();

            restoreRoomSwitchState();
        }
    }

    /** 拒绝邀请上麦 */
    public void refuseInvite() {
        LiveLogger.onlineLogImmediately().i("拒绝上麦邀请", TAG, "refuseInvite");
        chatRoomBizService.refuseInvite(currentChatId, new SimpleCommonChatCallback() {
            @Override
            public void onFail(int errCode, String errMsg) {
                onErrorToast("拒绝上麦邀请失败", errCode, errMsg);
            }

            @Override
            public void onSuccess() {
                chatRoomReporter.reportAudienceInviteAction(false);
            }
        });
    }

    /** 注销观众事件监听 */
    public void removeAudEventListener(IAudEventListener listener) {
        audEventListeners.remove(listener);
    }

    /**
     * 观众端调用下麦
     */
    public void requestExitChat(final CommonChatCallback chatCallback) {
        LiveLogger.onlineLogImmediately().i("观众端调用下麦", TAG, "requestExitChat");
        // On success the AV room is left before the caller's callback runs. Seat state itself
        // changes only when a later update reaches updateSelfSeatInfo.
        chatRoomBizService.exitChat(currentChatId, new CommonChatCallback() {

            @Override
            public void onFail(int errCode, String errMsg) {
                if (chatCallback != null) {
                    chatCallback.onFail(errCode, errMsg);
                }
                onErrorToast("下麦失败", errCode, errMsg);
            }

            @Override
            public void onSuccess() {
                audienceAvExitChat();
                if (chatCallback != null) {
                    chatCallback.onSuccess();
                }

            }
        });
    }

    @Override
    public void requestMute(boolean setMute, CommonChatCallback chatCallback) {
        // With no seat the request is dropped and the callback is never called.
        if (null == selfSeatInfo) {
            return;
        }

        // Only unmuting is blocked for a user muted by the anchor (state 2). Muting again still
        // goes through.
        if (!setMute && selfSeatInfo.voiceState == 2) {
            //被主播静音了，不能取消静音
            toastInterface.showToast("您已被主播静音，无权取消");
            return;
        }

        super.requestMute(setMute, chatCallback);
        //上报静音操作
        chatRoomReporter.reportMuteSelf(false, setMute);
    }

    /** 设置主播视频的容器
     */
    public void setVideoContainer(FrameLayout videoContainer){
        // The container's parent size drives the layout in stopPlayerAndPullTRTCStream and
        // getAnchorViewRect, so it should be set before a successful enter.
        mAnchorVideoContainer = videoContainer;
    }

    @Override
    public void onEnterRoom(long result, String errMsg) {
        super.onEnterRoom(result, errMsg);
        // After a successful enter while already seated, playback switches to the TRTC view using
        // localChatRoomInfo. If the user is not seated, nothing else happens.
        if (ENTER_ROOM_SUCCESS == result) {
            LiveLogger.i(TAG, "onEnterRoom success");
            if(inChatSeat) {
                stopPlayerAndPullTRTCStream(localChatRoomInfo);
            }
        } else {
            LiveLogger.e(TAG, "onEnterRoom code:" + result + " msg:" + errMsg);
        }
    }
}
