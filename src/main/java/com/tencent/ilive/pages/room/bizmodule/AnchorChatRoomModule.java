/*
 * Connects the anchor's side of a multi-user chat room to the room page. It builds a chat-room
 * option component (start, stop, applications, invitations, global config) and an audience-seat
 * component, and bridges both to the IChatRoomAnchorLiveCase taken from the room engine. Clicks in
 * either component go through its adapter into live-case calls. Live-case callbacks (room open
 * state, room info, seat volume, apply counts) come back through two listener fields, which update
 * the components and post page events. The module is also the live case's seat-layout listener and
 * returns the video container for each seat.
 */
package com.tencent.ilive.pages.room.bizmodule;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.chataudienceseatcomponentinterface.ChatAudienceSeatComponent;
import com.tencent.ilive.chataudienceseatcomponentinterface.ChatRoomAudienceSeatInfo;
import com.tencent.ilive.chatroomoptioncomponentinterface.AnchorChatRoomOptionComponent;
import com.tencent.ilive.chatroomoptioncomponentinterface.ChatRoomOptionComponentAdapter;
import com.tencent.ilive.chatroomoptioncomponentinterface.ChatUIUser;
import com.tencent.ilive.chatroomoptioncomponentinterface.RequestApplyListCallback;
import com.tencent.ilive.dialog.CustomizedDialog;
import com.tencent.ilive.dialog.DialogUtil;
import com.tencent.ilive.pages.room.datamodel.UidInfo;
import com.tencent.ilive.pages.room.events.ClickUserHeadEvent;
import com.tencent.ilive.pages.room.events.PendantControllerShowEvent;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardClickFrom;
import com.tencent.ilivesdk.accompanywatchserviceinterface.AccompanyWatchServiceInterface;
import com.tencent.ilivesdk.chatroombizserviceinterface.AudienceSeatInfo;
import com.tencent.ilivesdk.chatroombizserviceinterface.ChatRoomBizInfo;
import com.tencent.ilivesdk.chatroombizserviceinterface.ChatUser;
import com.tencent.ilivesdk.chatroombizserviceinterface.CommonChatCallback;
import com.tencent.ilivesdk.chatroombizserviceinterface.RequestChatApplyListCallBack;
import com.tencent.ilivesdk.chatroombizserviceinterface.SimpleCommonChatCallback;
import com.tencent.ilivesdk.globalcommonconfigserviceinterface.GlobalCommonConfigServiceInterface;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicBizServiceInterface;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicOpenState;
import com.tencent.minisdk.chatroomcaseinterface.ChatRoomUpdateListener;
import com.tencent.minisdk.chatroomcaseinterface.IAnchorEventListener;
import com.tencent.minisdk.chatroomcaseinterface.IChatRoomAnchorLiveCase;
import com.tencent.minisdk.chatroomcaseinterface.OnSeatLayoutListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Components are built in onInflateComponent, and live-case listeners are registered in onCreate
 * and removed in onDestroy. Listener and adapter code null-checks the components, so events that
 * arrive while a component is unbuilt are dropped.
 */
public class AnchorChatRoomModule extends RoomBizModule implements OnSeatLayoutListener {

    private static final String TAG = "AnchorChatRoomOptionModule";
    /**
     * Used as the key read from GlobalCommonConfigServiceInterface in onCreate, with a default of
     * false, and passed to updateOptionEntrance.
     */
    private static final String CHAT_ROOM_SP_NAME = "chat_room_sp_name";
    private AnchorChatRoomOptionComponent chatRoomOptionComponent;
    private ChatAudienceSeatComponent chatAudienceSeatComponent;
    /**
     * Assigned in onCreate. The option adapter and onDestroy call it without a null check, so
     * onCreate must run before any of them.
     */
    private IChatRoomAnchorLiveCase chatRoomAnchorLiveCase;
    private ToastInterface toastInterface;

    /**
     * Copies uid, avatar and nickname from each ChatUser into a new ChatUIUser, keeping list
     * order. A null list gives an empty list, never null, so callers can iterate the result
     * directly.
     */
    private List<ChatUIUser> convertChatUser(List<ChatUser> list) {
        List<ChatUIUser> uiUsers = new ArrayList<>();
        if(list != null) {
            for(ChatUser user : list) {
                ChatUIUser uiUser = new ChatUIUser();
                uiUser.uid = user.uid;
                uiUser.avatar = user.avatar;
                uiUser.nickname = user.nickname;
                uiUsers.add(uiUser);
            }
        }
        return uiUsers;
    }

    /**
     * Returns false when the room engine has no accompany-watch service registered, so a missing
     * service never blocks opening the chat room.
     */
    private boolean inAccompany() {
        AccompanyWatchServiceInterface face =
                getRoomEngine().getService(AccompanyWatchServiceInterface.class);
        if(face != null) {
            return face.isAccompanyWatchMode();
        }

        return false;
    }

    /**
     * Any link-mic state other than UNOPEN counts as being in link mic. If the service is absent,
     * this returns false.
     */
    private boolean inLinkMic() {
        LinkMicBizServiceInterface service = getRoomEngine().getService(LinkMicBizServiceInterface.class);
        if (service != null) {
            return service.getLinkMicState() != LinkMicOpenState.UNOPEN;
        }

        return false;
    }

    /**
     * Builds the option component and sets its adapter, then builds the seat component.
     * setSeatAdapter must come after the seat component is built, because it does nothing while
     * that field is null.
     */
    private void initOptionComponent() {
        View chatRoomOptionView = getRootView().findViewById(R.id.operate_chat_room_operate_slot);
        chatRoomOptionComponent = (AnchorChatRoomOptionComponent) getComponentFactory().
                getComponent(AnchorChatRoomOptionComponent.class).setRootView(chatRoomOptionView)
                .build();
        chatRoomOptionComponent.setAdapter(new ChatRoomOptionComponentAdapter() {
            @Override
            public void onStartChatRoomClick() {
                chatRoomAnchorLiveCase.startChatRoom(1);
            }

            @Override
            public void onCloseChatRoomClick() {
                chatRoomAnchorLiveCase.stopChatRoom();
            }

            @Override
            public boolean inChatRoom() {
                return chatRoomAnchorLiveCase.inChatRoom();
            }

            @Override
            public boolean needVerifyWhenChatEnterRoom() {
                return chatRoomAnchorLiveCase.needVerifyWhenAudEnterChat();
            }

            // Only onSuccess is overridden here, so the caller's callback hears about success
            // alone; failures stay with SimpleCommonChatCallback's own handling.
            @Override
            public void onAgreeApplyClick(long uid, final CommonChatCallback chatCallback) {
                chatRoomAnchorLiveCase.approveUserJoinChatRoom(uid, new SimpleCommonChatCallback() {
                    @Override
                    public void onSuccess() {
                        if (chatCallback != null) {
                            chatCallback.onSuccess();
                        }
                    }
                });
            }

            @Override
            public void onRefuseApplyClick(long uid, final CommonChatCallback chatCallback) {
                chatRoomAnchorLiveCase.refuseUserJoinChatRoom(uid, new SimpleCommonChatCallback() {
                    @Override
                    public void onSuccess() {
                        if (chatCallback != null) {
                            chatCallback.onSuccess();
                        }
                    }
                });
            }

            @Override
            public void inviteUser(long uid) {
                // The anchor is told the invitation was sent only after the live case reports
                // success.
                chatRoomAnchorLiveCase.inviteUserJoinChatRoom(uid, new SimpleCommonChatCallback() {
                    @Override
                    public void onSuccess() {
                        toastInterface.showToast("已发送连麦邀请，正在等对方回复", 2);
                    }
                });
            }

            @Override
            public ToastInterface getToast() {
                return toastInterface;
            }

            @Override
            public void requestSetChatRoomConfig(boolean enable) {
                chatRoomAnchorLiveCase.setChatRoomGlobalConfig(enable);
            }

            @Override
            public boolean canOpenChatRoom() {
                // Checks both blocking modes in turn. If both are active, the link-mic tip
                // overwrites the accompany tip, so only one toast appears. Example: accompany true
                // and link mic false gives the accompany tip, a toast, and a return of false. With
                // neither active, tips stays empty and the result is true.
                String tips = "";
                if (inAccompany()) {
                    tips = context.getString(R.string.tips_in_accompany_video_mode);
                }
                if(inLinkMic()) {
                    tips = context.getString(R.string.tips_in_link_mic_mode);
                }

                if(!TextUtils.isEmpty(tips)) {
                    // This fetches ToastInterface from the engine at call time rather than using
                    // the toastInterface field.
                    getRoomEngine().getService(ToastInterface.class).showToast(tips, 1);
                    return false;
                }

                return true;
            }

            @Override
            public void requestApplyList(int pageSize, int pageIndex, final RequestApplyListCallback callback) {
                chatRoomAnchorLiveCase.requestChatRoomApplyList(pageIndex, pageSize, new RequestChatApplyListCallBack() {
                    @Override
                    public void onSuccess(int totalNum, List<ChatUser> chatUser, boolean isEnd) {
                        callback.onSuccess(convertChatUser(chatUser), totalNum, isEnd);
                    }

                    @Override
                    public void onFail(int errorCode, String errMsg) {

                    }
                });
            }
        });

        View chatAudienceSeatView = getRootView().findViewById(R.id.chat_room_seat_slot);
        chatAudienceSeatComponent = (ChatAudienceSeatComponent) getComponentFactory().
                getComponent(ChatAudienceSeatComponent.class).setRootView(chatAudienceSeatView)
                .build();
        setSeatAdapter();
    }

    /**
     * Registered with the live case in onCreate and removed in onDestroy. It drives the pendant
     * event, the red dot and the seat component.
     */
    private final ChatRoomUpdateListener chatRoomUpdateListener = new ChatRoomUpdateListener() {

        @Override
        public void onRoomStateChange(boolean isOpen) {
            // Posts the open state on every change. On close it also clears the apply red dot with
            // a count of 0, so a stale count doesn't survive a reopen.
            getEvent().post(new PendantControllerShowEvent(isOpen));
            if(!isOpen && chatRoomOptionComponent != null) {
                chatRoomOptionComponent.updateRedDot(false, 0);
            }
        }

        @Override
        public void updateChatRoomInfo(ChatRoomBizInfo info) {
            if(info == null) {
                return;
            }
            // When chatRoomState is 2, the seat layout is hidden and the method returns early,
            // skipping parsing, resizing and seat updates.
            if(info.chatRoomState == 2) {
                if(chatAudienceSeatComponent != null) {
                    chatAudienceSeatComponent.setSeatLayoutVisible(false);
                }
                return;
            }

            List<ChatRoomAudienceSeatInfo> seatInfoList = parseAudienceSeatInfoList(info);

            if(chatAudienceSeatComponent != null) {
                // The mix-stream layout is resized to the room-level width and height before the
                // seat list is applied, so seats are placed in the new dimensions.
                chatAudienceSeatComponent.resizeMixStreamLayout(info.width, info.height);
                chatAudienceSeatComponent.updateAudienceSeatList(seatInfoList);
            }
        }

        @Override
        public void updateSeatVolumeInfo(String openId, long volume) {
            if(chatAudienceSeatComponent != null) {
                chatAudienceSeatComponent.updateSeatVolumeInfo(openId, volume);
            }
        }
    };

    /**
     * Sets the red dot on the option component with the pending application count the live case
     * reports.
     */
    private final IAnchorEventListener anchorEventListener = new IAnchorEventListener() {
        @Override
        public void onChatApply(int applyCount) {
            if(chatRoomOptionComponent != null) {
                chatRoomOptionComponent.updateRedDot(true, applyCount);
            }
        }
    };

    /**
     * Maps the room's seats to UI seat entries. Null seats and seats with no seatLayout are
     * skipped. For example, three seats where one lacks a layout give two entries. A null info
     * gives an empty list.
     */
    private List<ChatRoomAudienceSeatInfo> parseAudienceSeatInfoList(ChatRoomBizInfo info) {
        List<ChatRoomAudienceSeatInfo> infoList = new ArrayList<>();
        if(info == null) {
            return infoList;
        }

        for(AudienceSeatInfo seatInfo : info.audienceSeatList) {
            if(seatInfo == null || seatInfo.seatLayout == null) {
                continue;
            }
            ChatRoomAudienceSeatInfo audSeatInfo = new ChatRoomAudienceSeatInfo();

            audSeatInfo.seatId = seatInfo.seatId;
            // An empty seat has no chatUser, so uid, nickName and avatarUrl keep the defaults of a
            // new ChatRoomAudienceSeatInfo.
            if(seatInfo.chatUser != null) {
                audSeatInfo.uid = seatInfo.chatUser.uid;
                audSeatInfo.nickName = seatInfo.chatUser.nickname;
                audSeatInfo.avatarUrl = seatInfo.chatUser.avatar;
            }
            audSeatInfo.chatMode = seatInfo.chatMode;
            audSeatInfo.voiceState = seatInfo.voiceState;
            audSeatInfo.width = seatInfo.seatLayout.width;
            audSeatInfo.height = seatInfo.seatLayout.height;
            audSeatInfo.x = seatInfo.seatLayout.x;
            audSeatInfo.y = seatInfo.seatLayout.y;

            infoList.add(audSeatInfo);
        }
        return infoList;
    }

    /**
     * Adapter seen from the anchor: isAnchor, checkHasLogin and isCurrentInSeat are always true,
     * isSeatApplying is always false, and getUid returns 0. Seat applications and clicks on the
     * anchor's own seat are ignored.
     */
    private void setSeatAdapter() {
        if(chatAudienceSeatComponent != null) {
            chatAudienceSeatComponent.setSeatOperateAdapter(new ChatAudienceSeatComponent.SeatOperateAdapter() {
                @Override
                public void onApplySeat(int seatId) {

                }

                @Override
                public void disconnect(long uid, String userNick) {
                    // Disconnecting a seated user goes through a confirmation dialog rather than
                    // kicking at once.
                    showKickDialog(uid, userNick);
                }

                @Override
                public void inviteUser() {
                    if(chatRoomOptionComponent != null) {
                        // The seat's invite action opens the option dialog directly on the invite
                        // tab.
                        chatRoomOptionComponent.showAnchorOptionDialog(AnchorChatRoomOptionComponent.OptionTabIndex.INDEX_TAB_INVITE);
                    }
                }

                @Override
                public boolean isAnchor() {
                    return true;
                }

                @Override
                public boolean checkHasLogin() {
                    return true;
                }

                @Override
                public void onClickSelfSeat() {
                    // 不需要处理
                }

                @Override
                public boolean isCurrentInSeat() {
                    return true;
                }

                @Override
                public boolean isSeatApplying() {
                    return false;
                }

                @Override
                public long getUid() {
                    return 0;
                }

                @Override
                public void onShowUserInfo(long userId) {
                    // The mini card event carries only the uid, tagged as coming from a chat-room
                    // seat.
                    UidInfo audienceInfo = new UidInfo();
                    audienceInfo.uid = userId;
                    getEvent().post(new ClickUserHeadEvent(audienceInfo, MiniCardClickFrom.CHAT_ROOM_SEAT));
                }

                @Override
                public void operateMute(long uid, final String userNick, final boolean mute) {
                    if(chatRoomAnchorLiveCase != null) {
                        // The mute flag picks the toast wording. A failure is only logged, so the
                        // anchor sees no toast.
                        chatRoomAnchorLiveCase.muteUserAudio(uid, mute, new CommonChatCallback() {
                            @Override
                            public void onSuccess() {
                                LiveLogger.d(TAG, "request mute success");
                                String operateStr = mute ? "静音" : "取消静音";
                                toastInterface.showToast("你已对" + userNick + "进行了" + operateStr + "操作");
                            }

                            @Override
                            public void onFail(int code, String errorMsg) {
                                LiveLogger.d(TAG, "request mute fail code:" + code + ", errorMsg:" + errorMsg);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * The cancel button's listener does nothing and the confirm button sends requestKickUser,
     * whose result is only logged. The dialog is shown through the support fragment manager, so
     * context must be a FragmentActivity or the cast throws. The dialog uses the tag
     * "chat_kick_dialog".
     */
    private void showKickDialog(final long uid, final String userNick) {
        DialogUtil.createDialog(context, null,
                "确定要和" + userNick + "断开连线吗?", "取消", "确定",
                new CustomizedDialog.OnDialogBtnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, CustomizedDialog.DialogBtn which) {

                    }
                }, new CustomizedDialog.OnDialogBtnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, CustomizedDialog.DialogBtn which) {
                        if(chatRoomAnchorLiveCase != null) {
                            chatRoomAnchorLiveCase.requestKickUser(uid, new CommonChatCallback() {
                                @Override
                                public void onSuccess() {
                                    LiveLogger.d(TAG, "request kick user success");
                                }

                                @Override
                                public void onFail(int code, String errorMsg) {
                                    LiveLogger.d(TAG, "request kick user fail code:" + code +", errorMsg:" + errorMsg);
                                }
                            });
                        }
                    }
                }).show(((FragmentActivity) context).getSupportFragmentManager(), "chat_kick_dialog");
    }

    @Override
    public ViewGroup getSeatVideoContainer(String openId) {
        if (chatAudienceSeatComponent != null) {
            return chatAudienceSeatComponent.getUserSeatVideoLayout(openId);
        }
        return null;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // The live case is fetched first because all three registrations below depend on it.
        chatRoomAnchorLiveCase = getRoomEngine().getLiveCase(IChatRoomAnchorLiveCase.class);
        chatRoomAnchorLiveCase.addChatRoomUpdateListener(chatRoomUpdateListener);
        chatRoomAnchorLiveCase.addAnchorEventListener(anchorEventListener);
        chatRoomAnchorLiveCase.setSeatLayoutListener(this);
        // toastInterface is assigned after the listeners are registered, and the adapter and
        // listener callbacks use it without a null check.
        toastInterface = getRoomEngine().getService(ToastInterface.class);
        GlobalCommonConfigServiceInterface serviceInterface = getRoomEngine().getService(GlobalCommonConfigServiceInterface.class);
        // The entrance is updated only if the option component already exists, which requires
        // onInflateComponent to have run.
        if(chatRoomOptionComponent != null) {
            chatRoomOptionComponent.updateOptionEntrance(serviceInterface.getBoolean(CHAT_ROOM_SP_NAME, false));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the two listeners added in onCreate, so the live case stops calling into this
        // module after destruction.
        chatRoomAnchorLiveCase.removeChatRoomUpdateListener(chatRoomUpdateListener);
        chatRoomAnchorLiveCase.removeAnchorEventListener(anchorEventListener);
    }

    @Override
    public void onInflateComponent() {
        super.onInflateComponent();
        initOptionComponent();
    }
}
