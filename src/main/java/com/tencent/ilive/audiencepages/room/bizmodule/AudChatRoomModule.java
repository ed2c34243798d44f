/*
 * Runs the audience's chat-room seat UI. onCreate fetches the audience live case and listens for
 * SEI volume data. onInflateComponent builds the seat component, the mask component and the anchor
 * video container. onEnterRoom then gives the live case that container and registers this module
 * as its update and seat-layout listener. Chat room info pushed by the live case becomes a seat
 * list. Seat taps come back through the SeatOperateAdapter, which checks login or mic permission
 * and either applies for a seat or cancels a pending application. While the page is visible and
 * the user is in the chat room, anchor pause and recover events add or remove a mask over the
 * anchor's view rect.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.login.NoLoginObserver;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilive.audience.R;
import com.tencent.ilive.audiencepages.room.events.AudChatRoomOperateEvent;
import com.tencent.ilive.audiencepages.room.events.ChatRoomSeiEvent;
import com.tencent.ilive.audiencepages.room.events.ShowAnchorStateEvent;
import com.tencent.ilive.chataudienceseatcomponentinterface.ChatAudienceSeatComponent;
import com.tencent.ilive.chataudienceseatcomponentinterface.ChatRoomAudienceSeatInfo;
import com.tencent.ilive.chatroommaskcomponentinterface.ChatRoomMaskComponent;
import com.tencent.ilive.chatroommaskcomponentinterface.MaskData;
import com.tencent.ilive.pages.room.datamodel.UidInfo;
import com.tencent.ilive.pages.room.events.ClickUserHeadEvent;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardClickFrom;
import com.tencent.ilivesdk.chatroombizserviceinterface.AudienceSeatInfo;
import com.tencent.ilivesdk.chatroombizserviceinterface.ChatRoomBizInfo;
import com.tencent.ilivesdk.chatroombizserviceinterface.CommonChatCallback;
import com.tencent.ilivesdk.trtcservice.sei.ChatRoomSeiInfo;
import com.tencent.ilivesdk.trtcservice.sei.TRTCSeiUtil;
import com.tencent.minisdk.chatroomcaseinterface.ChatRoomUpdateListener;
import com.tencent.minisdk.chatroomcaseinterface.IChatRoomAudienceLiveCase;
import com.tencent.minisdk.chatroomcaseinterface.OnSeatLayoutListener;

import java.util.ArrayList;
import java.util.List;

public class AudChatRoomModule extends BaseAudChatRoomModule implements ChatRoomUpdateListener, OnSeatLayoutListener {
    private static final String TAG = "AudChatRoomModule";

    /**
     * Null until onInflateComponent builds it, which is why the SEI observer,
     * getSeatVideoContainer and the update callbacks all guard it.
     */
    private ChatAudienceSeatComponent chatAudienceSeatComponent;
    /**
     * Set in onCreate and used without null checks inside the adapter and observer callbacks, so
     * those callbacks rely on onCreate having run first.
     */
    private IChatRoomAudienceLiveCase chatRoomAudienceLiveCase;
    /**
     * Keyed by user uin, so a mask shown for one uin is removed only by a RECOVER event for that
     * same uin or by removeAll when the user leaves the chat room.
     */
    private ChatRoomMaskComponent chatRoomMaskComponent;
    /**
     * Found in onInflateComponent and handed to the live case in onEnterRoom, so it is passed as
     * null if the components have not been inflated by then.
     */
    private FrameLayout mAnchorVideoContainer;
    private ToastInterface toastInterface;


    /**
     * The result is only logged, so the seat UI learns about the cancellation only through later
     * state from the live case.
     */
    private void handleCancelSeatApply() {
        chatRoomAudienceLiveCase.cancelApplyJoinChatRoom(new CommonChatCallback() {
            @Override
            public void onSuccess() {
                LiveLogger.d(TAG, " cancel apply  seat success");
            }

            @Override
            public void onFail(int i, String s) {
                LiveLogger.d(TAG, " cancel apply  seat fail code:" + i + " errorMsg:" + s);
            }
        });
    }

    /**
     * On success the user sees a waiting toast. Failure code 30007 sends the user to toAuth() from
     * the base module, and every other failure is only logged.
     */
    private void handleSeatApply(final int seatId) {
        chatRoomAudienceLiveCase.applyJoinChatRoom(seatId, new CommonChatCallback() {
            @Override
            public void onSuccess() {
                LiveLogger.d(TAG, " apply enter seat success");
                toastInterface.showToast("已申请连线，等待主播接受", 2);
            }

            @Override
            public void onFail(int i, String s) {
                LiveLogger.d(TAG, " apply enter seat fail code:" + i + ", errorMsg:" + s);
                if (i == 30007){
                    toAuth();
                }
            }
        });
    }

    /**
     * Returns an empty list for null info. Entries that are null or have no seatLayout are
     * skipped, so 3 seats with one missing its layout give 2 entries. A seat with no chatUser
     * keeps the default uid, nickName and avatarUrl.
     */
    private List<ChatRoomAudienceSeatInfo> parseAudienceSeatInfoList(ChatRoomBizInfo chatRoomBizInfo) {
        List<ChatRoomAudienceSeatInfo> seatInfoList = new ArrayList<>();

        if (chatRoomBizInfo == null) {
            return seatInfoList;
        }

        for (AudienceSeatInfo seatInfo : chatRoomBizInfo.audienceSeatList) {
            if (seatInfo == null || seatInfo.seatLayout == null) {
                continue;
            }

            ChatRoomAudienceSeatInfo chatRoomAudienceSeatInfo = new ChatRoomAudienceSeatInfo();
            chatRoomAudienceSeatInfo.seatId = seatInfo.seatId;
            if (seatInfo.chatUser != null) {
                chatRoomAudienceSeatInfo.uid = seatInfo.chatUser.uid;
                chatRoomAudienceSeatInfo.nickName = seatInfo.chatUser.nickname;
                chatRoomAudienceSeatInfo.avatarUrl = seatInfo.chatUser.avatar;
            }
            chatRoomAudienceSeatInfo.chatMode = seatInfo.chatMode;
            chatRoomAudienceSeatInfo.voiceState = seatInfo.voiceState;

            chatRoomAudienceSeatInfo.width = seatInfo.seatLayout.width;
            chatRoomAudienceSeatInfo.height = seatInfo.seatLayout.height;
            chatRoomAudienceSeatInfo.x = seatInfo.seatLayout.x;
            chatRoomAudienceSeatInfo.y = seatInfo.seatLayout.y;

            seatInfoList.add(chatRoomAudienceSeatInfo);
        }

        return seatInfoList;
    }

    private Observer<ShowAnchorStateEvent> anchorStateObserver = new Observer<ShowAnchorStateEvent>() {
        @Override
        public void onChanged(@Nullable ShowAnchorStateEvent event) {
            if (event == null) {
                return;
            }

            // Events that arrive while the user is not in the chat room are dropped, so no mask is
            // created outside it.
            if (!chatRoomAudienceLiveCase.inChatRoom()){
                return;
            }

            long uin = event.uin;
            // Only RECOVER removes the mask. Every other anchor state shows one.
            if (event.anchorState == ShowAnchorStateEvent.AnchorState.RECOVER) {
                chatRoomMaskComponent.removeMask(uin);
            } else {
                // Converts the rect's edges into origin and size. For example, left 10, top 20,
                // right 110 and bottom 220 give x 10, y 20, width 100 and height 200.
                Rect rect = chatRoomAudienceLiveCase.getAnchorViewRect();

                MaskData maskData = new MaskData();
                maskData.x = rect.left;
                maskData.y = rect.top;
                maskData.width = rect.right - maskData.x;
                maskData.height = rect.bottom - maskData.y;
                maskData.maskTipStr = context.getString(R.string.anchor_video_pause_tip);

                chatRoomMaskComponent.showMask(uin, maskData);
            }
        }
    };

    /**
     * Called from onVisibleToUser, so anchor-state events posted while the page is hidden are not
     * received.
     */
    private void registerEventObserver() {
        getEvent().observe(ShowAnchorStateEvent.class, anchorStateObserver);
    }

    private void unregisterEventObserver() {
        getEvent().removeObserver(ShowAnchorStateEvent.class, anchorStateObserver);
    }

    /**
     * Lets the live case place a user's video inside that user's seat layout. Returns null before
     * the seat component exists.
     */
    @Override
    public ViewGroup getSeatVideoContainer(String identifier) {
        if (chatAudienceSeatComponent != null) {
            return chatAudienceSeatComponent.getUserSeatVideoLayout(identifier);
        }
        return null;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        chatRoomAudienceLiveCase = getRoomEngine().getLiveCase(IChatRoomAudienceLiveCase.class);
        toastInterface = getRoomEngine().getService(ToastInterface.class);
        // Each SEI payload is parsed here and only the "volume" subtype reaches the seats. This is
        // a second path for volume alongside updateSeatVolumeInfo.
        getEvent().observe(ChatRoomSeiEvent.class, new Observer<ChatRoomSeiEvent>() {
            @Override
            public void onChanged(@Nullable ChatRoomSeiEvent chatRoomSeiEvent) {
                // SEI events that arrive before the seat component is inflated, or that carry
                // empty data, are ignored.
                if (chatAudienceSeatComponent == null || chatRoomSeiEvent == null || TextUtils.isEmpty(chatRoomSeiEvent.seiData)) {
                    return;
                }
                ChatRoomSeiInfo chatRoomSeiInfo = TRTCSeiUtil.parseSeiData(chatRoomSeiEvent.seiData);
                if ("volume".equals(chatRoomSeiInfo.subType)) {
                    LiveLogger.d(TAG, "receive sei volume:" + chatRoomSeiInfo.volume + ", uid:" + chatRoomSeiInfo.userId);
                    chatAudienceSeatComponent.updateSeatVolumeInfo(chatRoomSeiInfo.userId, chatRoomSeiInfo.volume);
                }
            }
        });
    }

    @Override
    public void onEnterRoom(boolean isAnchor) {
        super.onEnterRoom(isAnchor);
        if (chatRoomAudienceLiveCase != null) {
            chatRoomAudienceLiveCase.setVideoContainer(mAnchorVideoContainer);
            chatRoomAudienceLiveCase.addChatRoomUpdateListener(AudChatRoomModule.this);
            chatRoomAudienceLiveCase.setSeatLayoutListener(AudChatRoomModule.this);
        }
    }

    @Override
    public void onInflateComponent() {
        super.onInflateComponent();
        //座位组件
        chatAudienceSeatComponent = (ChatAudienceSeatComponent) getComponentFactory().getComponent(ChatAudienceSeatComponent.class)
                .setRootView(getRootView().findViewById(R.id.chat_room_layout))
                .build();

        chatRoomMaskComponent = (ChatRoomMaskComponent) getComponentFactory().getComponent(ChatRoomMaskComponent.class)
                .setRootView(getRootView().findViewById(R.id.chat_room_mask))
                .build();

        mAnchorVideoContainer = (FrameLayout) getRootView().findViewById(R.id.chat_room_anchor_container);
        if (chatAudienceSeatComponent != null) {
            chatAudienceSeatComponent.setSeatOperateAdapter(new ChatAudienceSeatComponent.SeatOperateAdapter() {
                // disconnect, operateMute and inviteUser do nothing here, and isAnchor always
                // returns false.
                @Override
                public void disconnect(long l, String s) {

                }

                @Override
                public void operateMute(long l, String s, boolean b) {

                }

                @Override
                public boolean isAnchor() {
                    return false;
                }

                @Override
                public boolean checkHasLogin() {
                    LoginServiceInterface loginService = getRoomEngine().getService(LoginServiceInterface.class);
                    if (loginService == null) {
                        return false;
                    }
                    if (loginService.isGuest()) {
                        loginService.notifyNoLogin(NoLoginObserver.NoLoginReason.GUEST);
                        return false;
                    }
                    return true;
                }

                @Override
                public void onApplySeat(int i) {
                    checkAudioPermission(new RequestPermissionCallback() {
                        @Override
                        public void onPermissionGranted() {
                            if (chatRoomAudienceLiveCase.isApplyingJoinChatRoom()) {
                                handleCancelSeatApply();
                            } else {
                                handleSeatApply(i);
                            }
                        }

                        @Override
                        public void onPermissionDenied() {
                            toastInterface.showToast("加入连麦需要获取麦克风权限");
                        }
                    });
                }

                @Override
                public void inviteUser() {

                }

                @Override
                public void onClickSelfSeat() {
                    getEvent().post(new AudChatRoomOperateEvent());
                }

                @Override
                public boolean isCurrentInSeat() {
                    return chatRoomAudienceLiveCase.isOnChatSeat();
                }

                @Override
                public boolean isSeatApplying() {
                    return chatRoomAudienceLiveCase.isApplyingJoinChatRoom();
                }

                @Override
                public long getUid() {
                    LoginServiceInterface loginService = getRoomEngine().getService(LoginServiceInterface.class);
                    if (loginService != null && loginService.getLoginInfo() != null) {
                        return loginService.getLoginInfo().uid;
                    }
                    return 0;
                }

                @Override
                public void onShowUserInfo(long uid) {
                    UidInfo uidInfo = new UidInfo();
                    uidInfo.uid = uid;

                    ClickUserHeadEvent uidOptionEvent = new ClickUserHeadEvent(uidInfo, MiniCardClickFrom.CHAT_ROOM_SEAT);
                    getEvent().post(uidOptionEvent);
                }
            });
        }
    }

    @Override
    public void onRoomStateChange(boolean isInSeat) {
        LiveLogger.d(TAG, "onRoomStateChange:" + isInSeat);
        getRoomBizContext().setIsInChatRoom(isInSeat);
        if (!isInSeat) {
            chatRoomMaskComponent.removeAll();
        }
    }

    @Override
    public void onVisibleToUser(boolean visibleToUser) {
        super.onVisibleToUser(visibleToUser);
        if (visibleToUser) {
            registerEventObserver();
        } else {
            unregisterEventObserver();
        }
    }

    @Override
    public void updateChatRoomInfo(ChatRoomBizInfo chatRoomBizInfo) {
        if (chatRoomBizInfo == null) {
            return;
        }
        if (chatAudienceSeatComponent != null) {
            if (chatRoomBizInfo.chatRoomState == 2) {
                chatAudienceSeatComponent.setSeatLayoutVisible(false);
            } else {
                chatAudienceSeatComponent.resizeMixStreamLayout(chatRoomBizInfo.width, chatRoomBizInfo.height);
                List<ChatRoomAudienceSeatInfo> seatInfoList = parseAudienceSeatInfoList(chatRoomBizInfo);
                chatAudienceSeatComponent.updateAudienceSeatList(seatInfoList);
            }
        }
    }

    @Override
    public void updateSeatVolumeInfo(String identifier, long volume) {
        if (chatAudienceSeatComponent != null) {
            chatAudienceSeatComponent.updateSeatVolumeInfo(identifier, volume);
        }
    }
}
