/*
 * Runs the audience's chat-room operation panel. onInflateComponent builds the option component
 * and an adapter that maps its actions (accept or refuse an invitation, mute, exit, apply, cancel)
 * onto the audience live case. onCreate registers this module as room-update and audience-event
 * listener, and onDestroy removes both. A change in room state posts a pendant visibility event
 * and updates the panel entrance. AudChatRoomOperateEvent, posted when the user taps their own
 * seat, opens the in-seat dialog.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilive.audience.R;
import com.tencent.ilive.audiencepages.room.events.AudChatRoomOperateEvent;
import com.tencent.ilive.chatroomaudoptioncomponentinterface.ChatRoomAudOptionComponent;
import com.tencent.ilive.chatroomaudoptioncomponentinterface.ChatRoomAudOptionComponentAdapter;
import com.tencent.ilive.pages.room.events.PendantControllerShowEvent;
import com.tencent.ilivesdk.chatroombizserviceinterface.ChatRoomBizInfo;
import com.tencent.ilivesdk.chatroombizserviceinterface.CommonChatCallback;
import com.tencent.ilivesdk.chatroombizserviceinterface.SimpleCommonChatCallback;
import com.tencent.minisdk.chatroomcaseinterface.ChatRoomUpdateListener;
import com.tencent.minisdk.chatroomcaseinterface.IAudEventListener;
import com.tencent.minisdk.chatroomcaseinterface.IChatRoomAudienceLiveCase;

public class AudChatRoomOptionModule extends BaseAudChatRoomModule implements ChatRoomUpdateListener, IAudEventListener {

    private ToastInterface toastInterface;
    /**
     * Null until onInflateComponent. The invite, entrance and operate-event paths check it before
     * use.
     */
    private ChatRoomAudOptionComponent chatRoomAudOptionComponent;
    /**
     * Set in onCreate and used directly by onDestroy and every adapter method.
     */
    private IChatRoomAudienceLiveCase chatRoomAudienceLiveCase;

    /**
     * Always applies for seat 0. On success a waiting toast is shown. Failure code 30007 calls
     * toAuth(), and other failures are silent.
     */
    private void handleSeatApply() {
        chatRoomAudienceLiveCase.applyJoinChatRoom(0, new CommonChatCallback() {
            @Override
            public void onSuccess() {
                toastInterface.showToast("已申请连线，等待主播接受", 2);
            }

            @Override
            public void onFail(int i, String s) {
                if (i == 30007){
                    toAuth();
                }
            }
        });

    }

    private void updateOptionComponentEntrance(boolean isInSeat) {
        if (chatRoomAudOptionComponent == null) {
            return;
        }
        chatRoomAudOptionComponent.updateOptionEntrance(isInSeat);
    }

    @Override
    public void onBeInvited() {
        if (chatRoomAudOptionComponent != null) {
            chatRoomAudOptionComponent.onBeInvited();
        }
    }

    @Override
    public void onBeKicked(String extraInfo) {
        if (!TextUtils.isEmpty(extraInfo)) {
            toastInterface.showToast(extraInfo);
        }
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        chatRoomAudienceLiveCase = getRoomEngine().getLiveCase(IChatRoomAudienceLiveCase.class);
        chatRoomAudienceLiveCase.addChatRoomUpdateListener(this);
        chatRoomAudienceLiveCase.addOnAudEventListener(this);
        toastInterface = getRoomEngine().getService(ToastInterface.class);
        getEvent().observe(AudChatRoomOperateEvent.class, new Observer<AudChatRoomOperateEvent>() {
            @Override
            public void onChanged(@Nullable AudChatRoomOperateEvent audChatRoomOperateEvent) {
                if (chatRoomAudOptionComponent != null) {
                    chatRoomAudOptionComponent.showOptionInSeatDialog();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        chatRoomAudienceLiveCase.removeChatRoomUpdateListener(this);
        chatRoomAudienceLiveCase.removeOnAudEventListener(this);
    }

    @Override
    public void onInflateComponent() {
        super.onInflateComponent();
        //操作组件
        chatRoomAudOptionComponent = (ChatRoomAudOptionComponent) getComponentFactory().getComponent(ChatRoomAudOptionComponent.class)
                .setRootView(getRootView().findViewById(R.id.operate_chat_room_operate_slot))
                .build();
        if (chatRoomAudOptionComponent != null) {
            // Each action is delegated straight to the live case. Only accepting an invitation
            // waits for mic permission first.
            chatRoomAudOptionComponent.setAdapter(new ChatRoomAudOptionComponentAdapter() {
                @Override
                public void onInviteAgree() {
                    checkAudioPermission(new RequestPermissionCallback() {
                        @Override
                        public void onPermissionGranted() {
                            chatRoomAudienceLiveCase.acceptJoinChatRoomInvitation();
                        }

                        @Override
                        public void onPermissionDenied() {
                            toastInterface.showToast("加入连麦需要获取麦克风权限");
                        }
                    });
                }

                @Override
                public void onInviteRefuse() {
                    chatRoomAudienceLiveCase.refuseJoinChatRoomInvitation();
                }

                @Override
                public void optionMute(boolean isMute) {
                    chatRoomAudienceLiveCase.requestMute(isMute,null);
                }

                @Override
                public void optionExit() {
                    chatRoomAudienceLiveCase.exitChat(null);
                }

                @Override
                public void onApplyEnterChat() {
                    handleSeatApply();
                }

                @Override
                public void onCancelApplyEnterChat() {
                    chatRoomAudienceLiveCase.cancelApplyJoinChatRoom(new SimpleCommonChatCallback() {
                        @Override
                        public void onSuccess() {
                            toastInterface.showToast("已撤回连线申请", 2);
                        }
                    });
                }

                @Override
                public boolean isApplyingEnterChat() {
                    return chatRoomAudienceLiveCase.isApplyingJoinChatRoom();
                }

                @Override
                public boolean isInChatSeat() {
                    return chatRoomAudienceLiveCase.isOnChatSeat();
                }

                @Override
                public boolean isMute() {
                    return chatRoomAudienceLiveCase.getVoiceState() != 0;
                }
            });
        }
    }

    @Override
    public void onRoomStateChange(boolean isInRoom) {
        getEvent().post(new PendantControllerShowEvent(isInRoom));
        updateOptionComponentEntrance(isInRoom);
    }

    @Override
    public void updateChatRoomInfo(ChatRoomBizInfo chatRoomBizInfo) {

    }

    @Override
    public void updateSeatVolumeInfo(String identifier, long volume) {

    }

    @Override
    public void onSelfInSeatStateChange(boolean b) {

    }

    @Override
    public void onSelfApplyStateChange(boolean b) {

    }
}
