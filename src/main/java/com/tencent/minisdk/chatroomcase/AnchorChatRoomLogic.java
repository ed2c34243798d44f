/*
 * Drives the anchor's side of a multi-person chat room by sending requests to chatRoomBizService
 * and reacting to push events handed down from BaseChatRoomLogic. Each public request wraps the
 * caller's callback so that failures raise an error toast and results are passed back, and most
 * successes are also reported to chatRoomReporter. startChatRoom stores the room id in
 * currentChatId, and the invite, apply, kick and mute requests all send that id, so it clears to
 * "" after closeChatRoom succeeds. Room open and close events switch the AV service, resize or
 * restore the camera preview and set the anchor's live mode in room status. Push handlers set
 * inChatSeat and inAvRoom and notify the registered IAnchorEventListeners.
 */
package com.tencent.minisdk.chatroomcase;

import android.view.ViewGroup;

import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.base.libapi.roomstatus.RoomStatusInterface;
import com.tencent.falco.utils.CollectionsUtil;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilivesdk.chatroomavserviceinterface.ChatRoomAvServiceInterface;
import com.tencent.ilivesdk.chatroombizserviceinterface.AnchorSeatInfo;
import com.tencent.ilivesdk.chatroombizserviceinterface.AudienceSeatInfo;
import com.tencent.ilivesdk.chatroombizserviceinterface.BaseChatSeatInfo;
import com.tencent.ilivesdk.chatroombizserviceinterface.ChatRoomBizInfo;
import com.tencent.ilivesdk.chatroombizserviceinterface.ChatRoomParamCallback;
import com.tencent.ilivesdk.chatroombizserviceinterface.ChatUser;
import com.tencent.ilivesdk.chatroombizserviceinterface.CommonChatCallback;
import com.tencent.ilivesdk.chatroombizserviceinterface.GetChatRoomConfigCallback;
import com.tencent.ilivesdk.chatroombizserviceinterface.RequestChatApplyListCallBack;
import com.tencent.ilivesdk.chatroombizserviceinterface.SeatLayout;
import com.tencent.ilivesdk.chatroombizserviceinterface.SimpleCommonChatCallback;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCMediaServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCPreviewServiceInterface;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.minisdk.chatroomcaseinterface.ChatRoomHelper;
import com.tencent.minisdk.chatroomcaseinterface.IAnchorEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * localChatRoomInfo, currentChatId, inChatSeat, inAvRoom and the service fields used here are
 * inherited from BaseChatRoomLogic, which also calls the overridden hooks below.
 */
public class AnchorChatRoomLogic extends BaseChatRoomLogic {

    private static final String TAG = "AnchorChatRoomLogic";

    // 观众端进入房间时是否需要验证（主播决定的）
    private boolean                   audEnterChatNeedVerify;
    // 主播的观众事件监听器
    private List<IAnchorEventListener> anchorEventListeners = Collections.synchronizedList(new ArrayList<>());
    // 连麦中的对应的主播座位信息
    private AnchorSeatInfo            selfSeatInfo;

    public AnchorChatRoomLogic(ServiceAccessor serviceAccessor) {
        super(serviceAccessor);
    }

    /**
     * A linear scan of the audience seats that skips empty seats (null chatUser). Returns null
     * when there is no local room info or when the uid is not seated.
     */
    private AudienceSeatInfo getSeatInfoByUid(long uid) {
        if (localChatRoomInfo == null) {
            return null;
        }
        for (AudienceSeatInfo audienceSeatInfo : localChatRoomInfo.audienceSeatList) {
            if (audienceSeatInfo.chatUser != null && audienceSeatInfo.chatUser.uid == uid) {
                return audienceSeatInfo;
            }
        }
        return null;
    }

    /**
     * 处理邀请被拒绝的push
     */
    private void handleInviteBeRefused(ChatRoomBizInfo chatRoomBizInfo) {
        // Returning early on an empty list also keeps the deleteCharAt below from running on an
        // empty builder, which would throw.
        if (chatRoomBizInfo == null || CollectionsUtil.isEmpty(chatRoomBizInfo.extensionList)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (ChatUser chatUser : chatRoomBizInfo.extensionList) {
            sb.append(chatUser.nickname).append("、");
        }
        // 删除最后那个"、"
        sb.deleteCharAt(sb.length() - 1);
        toastInterface.showToast(String.format(context.getString(R.string.tip_invite_be_refused), sb.toString()));
        LiveLogger.onlineLogImmediately()
                .i("邀请用户上麦被拒绝", TAG, "用户信息：" + chatRoomBizInfo.extensionList);
    }

    /**
     * 还原预览界面的大小位置
     */
    private void resetAnchorPreviewLayout() {
        // Each service lookup is null-checked, so if the media or preview service is absent the
        // reset silently does nothing.
        TRTCMediaServiceInterface trtcMediaServiceInterface = mServiceAccessor.getService(
                TRTCMediaServiceInterface.class);
        if (trtcMediaServiceInterface != null) {
            TRTCPreviewServiceInterface previewService = trtcMediaServiceInterface.getPreviewService();
            if (previewService != null) {
                previewService.resetPreviewContainerRect();
            }
        }
    }

    private void setLinkModeToRoomStatus(RoomStatusInterface.AnchorLiveMode anchorLiveMode) {
        // Without a room status service the live mode is simply not recorded.
        if (roomStatusService == null) {
            return;
        }
        roomStatusService.setAnchorLiveMode(anchorLiveMode);
    }

    /**
     * 更新预览界面到连麦状态
     *
     * @param chatRoomBizInfo 连麦布局信息
     */
    private void updateAnchorPreviewLayout(ChatRoomBizInfo chatRoomBizInfo) {
        LiveLogger.d(TAG, "updateAnchorPreviewLayout");
        TRTCMediaServiceInterface trtcMediaServiceInterface = mServiceAccessor.getService(
                TRTCMediaServiceInterface.class);
        if (trtcMediaServiceInterface != null) {
            TRTCPreviewServiceInterface previewService = trtcMediaServiceInterface.getPreviewService();
            if (previewService != null) {
                // If the push has no anchor seat layout, the preview keeps its current rectangle.
                if (chatRoomBizInfo.anchorSeatInfo != null && chatRoomBizInfo.anchorSeatInfo.seatLayout != null) {
                    SeatLayout anchorLayout = chatRoomBizInfo.anchorSeatInfo.seatLayout;
                    ViewGroup previewContainer = previewService.getPreviewContainer();
                    int w;
                    int h;
                    // If the preview container is missing or not attached to a parent, the whole
                    // screen size is used as the available area; otherwise the parent's current
                    // width and height are used.
                    if (previewContainer == null || previewContainer.getParent() == null) {
                        w = UIUtil.getScreenWidth(context);
                        h = UIUtil.getScreenHeight(context);
                    } else {
                        ViewGroup parent = (ViewGroup) previewContainer.getParent();
                        w = parent.getWidth();
                        h = parent.getHeight();
                    }
                    // The available area, the room's own width and height from the push and the
                    // anchor's seat layout go to ChatRoomHelper.calculateSeatLocation, and the
                    // rectangle it returns becomes the preview position.
                    previewService.setPreviewContainerRect(ChatRoomHelper.calculateSeatLocation(w, h,
                            chatRoomBizInfo.width, chatRoomBizInfo.height, anchorLayout));
                }
            }
        }
    }

    /**
     * 主播的观众事件监听器
     */
    public void addAnchorEventListener(IAnchorEventListener anchorEventListener) {
        // There is no duplicate check, so a listener added twice is notified twice per apply push.
        anchorEventListeners.add(anchorEventListener);
    }

    /**
     * 同意观众上麦请求
     */
    public void agreeEnterChatApply(long uid, final CommonChatCallback commonChatCallback) {
        LiveLogger.onlineLogImmediately()
                .i("主播同意上麦申请", TAG, "uid: " + uid);
        // On failure the error toast is shown before the caller is told; on success the caller is
        // told first, then the agree action is reported.
        chatRoomBizService.agreeApply(currentChatId, uid, new CommonChatCallback() {
            @Override
            public void onFail(int i, String s) {
                onErrorToast("同意上麦操作失败", i, s);
                if (commonChatCallback != null) {
                    commonChatCallback.onFail(i, s);
                }
            }

            @Override
            public void onSuccess() {
                if (commonChatCallback != null) {
                    commonChatCallback.onSuccess();
                }
                chatRoomReporter.reportAnchorApplyAction(true);
            }
        });
    }

    /**
     * 关闭多人连麦
     */
    public void closeChatRoom() {
        LiveLogger.onlineLogImmediately()
                .i("关闭多人聊天", TAG, "closeChatRoom");
        // Only success is handled, so a failed close leaves currentChatId and both flags as they
        // were.
        chatRoomBizService.closeChatRoom(currentChatId, new SimpleCommonChatCallback() {

            @Override
            public void onSuccess() {
                chatRoomReporter.reportChatRoomStatusChange(false);
                // Later requests from this class send this empty id until startChatRoom sets a new
                // one.
                currentChatId = "";
                inChatSeat = false;
                inAvRoom = false;
            }
        });
    }

    @Override
    public int getVoiceState() {
        // Returns 0 when no anchor seat info has arrived yet.
        return selfSeatInfo != null ? selfSeatInfo.voiceState : 0;
    }

    @Override
    public void handleBizActionEventBySelf(int chatRoomAction, ChatRoomBizInfo chatRoomBizInfo) {
        // Both flags are set before the switch, so even action codes that are not handled below
        // mark the anchor as seated and in the AV room.
        inChatSeat = true;
        inAvRoom = true;
        switch (chatRoomAction) {
            case 8:
                // Action 8 builds the refusal toast and reports the invite as failed; action 3
                // forwards the current apply count to every listener; other codes do nothing
                // further.
                handleInviteBeRefused(chatRoomBizInfo);
                chatRoomReporter.reportAnchorInviteResult(false);
                break;
            case 3:
                LiveLogger.onlineLogImmediately()
                        .i("收到申请上麦push", TAG,
                           "当前总申请人数：" + chatRoomBizInfo.applyNum);
                // Holding the list's own lock keeps a concurrent add or remove from changing the
                // list while it is being iterated.
                synchronized (anchorEventListeners) {
                    for (IAnchorEventListener anchorEventListener : anchorEventListeners) {
                        anchorEventListener.onChatApply(chatRoomBizInfo.applyNum);
                    }
                }
                break;
        }
    }

    @Override
    public void handleBizInfoEventBySelf(int event, ChatRoomBizInfo chatRoomBizInfo) {
        if (chatRoomBizInfo == null) {
            return;
        }
        // Like the action handler, any non-null info push marks the anchor as seated and in the AV
        // room, whatever the event code.
        inChatSeat = true;
        inAvRoom = true;
        switch (event) {
            // Event 16 recomputes the preview rectangle from the new layout, and event 7 reports
            // an invite as accepted; all other codes only refresh selfSeatInfo.
            case 16:
                updateAnchorPreviewLayout(chatRoomBizInfo);
                break;
            case 7:
                chatRoomReporter.reportAnchorInviteResult(true);
                break;
            default:
                break;
        }
        // Assigned after the switch, so the seat info is refreshed for every event code, including
        // the default case.
        selfSeatInfo = chatRoomBizInfo.anchorSeatInfo;
    }

    /**
     * 主播通过id邀请观众连麦
     */
    public void inviteUser(long id, final CommonChatCallback commonChatCallback) {
        LiveLogger.onlineLogImmediately()
                .i("主播邀请用户上麦", TAG, "uid: " + id);
        // Unlike agree and refuse, a successful invite is not reported to chatRoomReporter.
        chatRoomBizService.inviteUser(currentChatId, id, new CommonChatCallback() {
            @Override
            public void onFail(int i, String s) {
                onErrorToast("邀请连麦失败", i, s);
                if (commonChatCallback != null) {
                    commonChatCallback.onFail(i, s);
                }
            }

            @Override
            public void onSuccess() {
                if (commonChatCallback != null) {
                    commonChatCallback.onSuccess();
                }
            }
        });
    }

    public boolean needVerifyWhenAudEnterRoom() {
        return audEnterChatNeedVerify;
    }

    @Override
    public void onEnterRoom() {
        super.onEnterRoom();
        // A null callback means this fetch only refreshes audEnterChatNeedVerify for later reads.
        requestGetChatRoomConfig(null);
    }

    @Override
    public void onRoomStateChange(boolean open, ChatRoomBizInfo chatRoomBizInfo) {
        // When the room opens, the AV service is entered before the preview is resized. When it
        // closes, the AV service is exited before the preview is restored.
        if (open) {
            // 多人连麦初始化互动直播服务
            if (chatRoomAvService != null) {
                // 连上音视频服务器
                chatRoomAvService.anchorEnterChat();
            }
            // 更新预览界面到连麦状态
            updateAnchorPreviewLayout(chatRoomBizInfo);
        } else {
            if (chatRoomAvService != null) {
                chatRoomAvService.anchorExitChat();
            }
            // 还原预览界面的大小
            resetAnchorPreviewLayout();
        }
        // The live mode is set in both branches: CHAT_ROOM while open and NORMAL after close.
        setLinkModeToRoomStatus(
                open ? RoomStatusInterface.AnchorLiveMode.CHAT_ROOM : RoomStatusInterface.AnchorLiveMode.NORMAL);
    }

    /**
     * 多人连麦拒绝观众上麦请求
     */
    public void refuseEnterChatApply(long uid, final CommonChatCallback commonChatCallback) {
        LiveLogger.onlineLogImmediately()
                .i("主播拒绝上麦申请", TAG, "uid: " + uid);
        // Mirrors agreeEnterChatApply, but reports the refusal (false) to chatRoomReporter on
        // success.
        chatRoomBizService.refuseApply(currentChatId, uid, new CommonChatCallback() {
            @Override
            public void onFail(int i, String s) {
                onErrorToast("拒绝上麦操作失败", i, s);
                if (commonChatCallback != null) {
                    commonChatCallback.onFail(i, s);
                }
            }

            @Override
            public void onSuccess() {
                if (commonChatCallback != null) {
                    commonChatCallback.onSuccess();
                }
                chatRoomReporter.reportAnchorApplyAction(false);
            }
        });
    }

    public void removeAnchorEventListener(IAnchorEventListener anchorEventListener) {
        // Removing a listener that was never added changes nothing; only one copy of a duplicate
        // is removed per call.
        anchorEventListeners.remove(anchorEventListener);
    }

    /**
     * 分页请求上麦申请列表
     */
    public void requestChatApplyList(int startIndex, int requestNum,
            final RequestChatApplyListCallBack chatApplyListCallBack) {
        // startIndex and requestNum are passed through unchanged, and the success values (start
        // index, users, isComplete) come from the service and are forwarded as they arrive.
        chatRoomBizService.requestChatApplyList(currentChatId, startIndex, requestNum,
                                                new RequestChatApplyListCallBack() {
                                                    @Override
                                                    public void onFail(int i, String s) {
                                                        onErrorToast("获取申请列表失败", i, s);
                                                        if (chatApplyListCallBack != null) {
                                                            chatApplyListCallBack.onFail(i, s);
                                                        }
                                                    }

                                                    @Override
                                                    public void onSuccess(int startIndex, List<ChatUser> chatUserList,
                                                            boolean isComplete) {
                                                        if (chatApplyListCallBack != null) {
                                                            chatApplyListCallBack.onSuccess(startIndex, chatUserList,
                                                                                            isComplete);
                                                        }
                                                    }
                                                });
    }

    /**
     * 获取配置
     */
    public void requestGetChatRoomConfig(final GetChatRoomConfigCallback getChatRoomConfigCallback) {
        // Config failures are passed on without a toast, unlike the other requests.
        chatRoomBizService.getChatRoomConfig(new GetChatRoomConfigCallback() {
            @Override
            public void onFail(int i, String s) {
                if (getChatRoomConfigCallback != null) {
                    getChatRoomConfigCallback.onFail(i, s);
                }
            }

            @Override
            public void onSuccess(boolean b) {
                if (getChatRoomConfigCallback != null) {
                    getChatRoomConfigCallback.onSuccess(b);
                }
                // The flag is written after the caller's onSuccess runs, so a caller that reads
                // needVerifyWhenAudEnterRoom inside that callback still sees the previous value.
                audEnterChatNeedVerify = b;
            }
        });
    }

    /**
     * 主播端踢人
     *
     * @param id 用户id
     */
    public void requestKickUser(long id, final CommonChatCallback chatCallback) {
        LiveLogger.onlineLogImmediately()
                .i("主播踢人", TAG, "uid: " + id);
        // Here the caller is told of the failure before the toast appears, the reverse of the
        // other wrappers.
        chatRoomBizService.requestKickUser(currentChatId, id, new CommonChatCallback() {
            @Override
            public void onFail(int i, String s) {
                if (chatCallback != null) {
                    chatCallback.onFail(i, s);
                }
                onErrorToast("踢人失败", i, s);
            }

            @Override
            public void onSuccess() {
                if (chatCallback != null) {
                    chatCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void requestMute(boolean mute, CommonChatCallback commonChatCallback) {
        super.requestMute(mute, commonChatCallback);
        // The mute is reported right after the base request is issued, without waiting for its
        // result, so a failed mute is still reported.
        chatRoomReporter.reportMuteSelf(true, mute);
    }

    /**
     * 静音/取消静音某位麦上观众
     */
    public void requestMuteUser(long id, boolean mute, final CommonChatCallback commonChatCallback) {
        LiveLogger.onlineLogImmediately()
                .i("静音/取消静音麦上观众", TAG, "uid: " + id + ",mute:" + mute);
        // For a uid that holds no audience seat, the method returns without sending a request or
        // calling the callback.
        BaseChatSeatInfo baseChatSeatInfo = getSeatInfoByUid(id);
        if (baseChatSeatInfo == null) {
            return;
        }
        // Unmuting is refused locally when the seat's voiceState is 1. For example, with
        // mute=false on such a seat the toast appears and neither the service nor the callback is
        // called, while mute=true goes through.
        if (!mute && baseChatSeatInfo.voiceState == 1) {
            // 观众主动静音，无权取消
            toastInterface.showToast("观众主动静音，无权取消");
            return;
        }
        chatRoomBizService.requestMuteUser(currentChatId, id, mute, new CommonChatCallback() {
            @Override
            public void onFail(int i, String s) {
                if (commonChatCallback != null) {
                    commonChatCallback.onFail(i, s);
                }
                onErrorToast("操作失败", i, s);
            }

            @Override
            public void onSuccess() {
                if (commonChatCallback != null) {
                    commonChatCallback.onSuccess();
                }
                // The target uid and the mute direction are reported only after the server accepts
                // the change.
                chatRoomReporter.reportMuteOthers(mute, id);
            }
        });
    }

    /**
     * 设置配置
     */
    public void requestSetChatRoomConfig(final boolean needVerify) {
        LiveLogger.onlineLogImmediately()
                .i("主播端多人聊天设置", TAG, "audEnterChatNeedVerify：" + needVerify);
        // The local flag changes only on success, so after a failed save
        // needVerifyWhenAudEnterRoom still returns the old setting.
        chatRoomBizService.setChatRoomConfig(needVerify, new SimpleCommonChatCallback() {

            @Override
            public void onFail(int i, String s) {
                onErrorToast("设置失败", i, s);
            }

            @Override
            public void onSuccess() {
                audEnterChatNeedVerify = needVerify;
                chatRoomReporter.reportSettingApplyVerify(needVerify);
            }
        });
    }

    /**
     * 开启多人连麦
     */
    public void startChatRoom(int chatRoomType) {
        LiveLogger.onlineLogImmediately()
                .i("开启多人聊天", TAG, "startChatRoom");
        // Without login info or enter-room info the call returns silently, with no toast and no
        // request.
        if (loginService.getLoginInfo() == null || roomService.getEnterRoomInfo() == null) {
            return;
        }
        // Starting takes two steps: initChatRoomParam supplies the room id, which is stored in
        // currentChatId before startChatRoom is called, so the id stays stored even if the second
        // step fails.
        chatRoomBizService.initChatRoomParam(chatRoomType, new ChatRoomParamCallback() {
            @Override
            public void onFail(int i, String s) {
                onErrorToast("初始化多人连麦参数失败", i, s);
            }

            @Override
            public void onSuccess(String chatRoomId) {
                currentChatId = chatRoomId;
                chatRoomBizService.startChatRoom(chatRoomId, new CommonChatCallback() {
                    @Override
                    public void onFail(int i, String s) {
                        onErrorToast("开启多人连麦失败", i, s);
                    }

                    @Override
                    public void onSuccess() {
                        // The flags are set only after the start succeeds, together with the
                        // report that the room opened.
                        chatRoomReporter.reportChatRoomStatusChange(true);
                        inChatSeat = true;
                        inAvRoom = true;
                    }
                });
            }
        });
    }
}
