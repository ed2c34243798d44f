/*
 * Implements the audience side of the chat-room live case by forwarding every call to one
 * AudienceChatRoomLogic instance built from the same ServiceAccessor. The four room lifecycle
 * hooks first run the parent class's handler and then the logic's matching one. The remaining
 * methods pass their arguments and callbacks straight through and return the logic's result
 * unchanged. The wrapper keeps no state beyond that one field, so application, invitation, seat,
 * mute, SEI and listener state all live in the logic object.
 */
package com.tencent.minisdk.chatroomcase;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

import com.tencent.ilivesdk.chatroombizserviceinterface.CommonChatCallback;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.minisdk.chatroomcaseinterface.ChatRoomUpdateListener;
import com.tencent.minisdk.chatroomcaseinterface.IAudEventListener;
import com.tencent.minisdk.chatroomcaseinterface.IChatRoomAudienceLiveCase;
import com.tencent.minisdk.chatroomcaseinterface.OnSeatLayoutListener;
import com.tencent.minisdk.chatroomcaseinterface.SeiInfoListener;

import org.json.JSONObject;

public class ChatRoomAudienceLiveCase extends IChatRoomAudienceLiveCase {
    /**
     * Created once in the constructor and never replaced, so every forwarded call and every
     * lifecycle hook reaches the same logic object for the lifetime of this case.
     */
    private final AudienceChatRoomLogic audienceChatRoomLogic;

    public ChatRoomAudienceLiveCase(ServiceAccessor serviceAccessor) {
        super(serviceAccessor);
        // The logic gets the same accessor that was just handed to super.
        audienceChatRoomLogic = new AudienceChatRoomLogic(serviceAccessor);
    }

    @Override
    public void onCreate(Context context) {
        // The parent's onCreate runs before the logic's, so the base handling is done before the
        // logic sees the context; onDestroy, onEnterRoom and onExitRoom keep the same parent-first
        // order.
        super.onCreate(context);
        audienceChatRoomLogic.onCreate(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        audienceChatRoomLogic.onDestroy();
    }

    @Override
    public void onEnterRoom() {
        super.onEnterRoom();
        audienceChatRoomLogic.onEnterRoom();
    }

    @Override
    public void onExitRoom() {
        super.onExitRoom();
        audienceChatRoomLogic.onExitRoom();
    }

    @Override
    public void setVideoContainer(FrameLayout anchorVideoContainer) {
        // Does not call super, because the parent declares this method abstract and there is
        // nothing to chain to.
        audienceChatRoomLogic.setVideoContainer(anchorVideoContainer);
    }

    @Override
    public void addOnAudEventListener(IAudEventListener onAudEventListener) {
        audienceChatRoomLogic.addOnAudEventListener(onAudEventListener);
    }

    @Override
    public void removeOnAudEventListener(IAudEventListener onAudEventListener) {
        // Forwards to removeAudEventListener, whose name differs from the addOnAudEventListener
        // used for adding.
        audienceChatRoomLogic.removeAudEventListener(onAudEventListener);
    }

    @Override
    public void applyJoinChatRoom(int seatId, CommonChatCallback callback) {
        // The seat id and callback go unchanged to applyEnterChat; this layer does no check of its
        // own on the seat id.
        audienceChatRoomLogic.applyEnterChat(seatId, callback);
    }

    @Override
    public void cancelApplyJoinChatRoom(CommonChatCallback callback) {
        audienceChatRoomLogic.cancelApplyEnterChat(callback);
    }

    @Override
    public void exitChat(CommonChatCallback callback) {
        audienceChatRoomLogic.requestExitChat(callback);
    }

    @Override
    public boolean inChatRoom() {
        return audienceChatRoomLogic.inChatRoom();
    }

    @Override
    public void refuseJoinChatRoomInvitation() {
        audienceChatRoomLogic.refuseInvite();
    }

    @Override
    public void acceptJoinChatRoomInvitation() {
        // Unlike apply, cancel and exit, accept and refuse pass no callback, so this layer returns
        // nothing about the outcome.
        audienceChatRoomLogic.agreeInvite();
    }

    @Override
    public boolean isApplyingJoinChatRoom() {
        return audienceChatRoomLogic.isApplyingEnterChat();
    }

    @Override
    public boolean isOnChatSeat() {
        return audienceChatRoomLogic.isInChatSeat();
    }

    @Override
    public void setSeatLayoutListener(OnSeatLayoutListener listener) {
        audienceChatRoomLogic.setSeatLayoutListener(listener);
    }

    @Override
    public Rect getAnchorViewRect() {
        return audienceChatRoomLogic.getAnchorViewRect();
    }

    @Override
    public void registerSeiInfoListener(String socType, SeiInfoListener seiInfoListener) {
        audienceChatRoomLogic.registerSeiInfoListener(socType, seiInfoListener);
    }

    @Override
    public void removeSeiInfoListener(String socType, SeiInfoListener seiInfoListener) {
        audienceChatRoomLogic.removeSeiInfoListener(socType, seiInfoListener);
    }

    @Override
    public void sendCustomSeiInfo(String socType, JSONObject jsonObject) {
        audienceChatRoomLogic.sendCustomSei(socType, jsonObject);
    }

    @Override
    public void addChatRoomUpdateListener(ChatRoomUpdateListener chatRoomUpdateListener) {
        audienceChatRoomLogic.addChatRoomUpdateListener(chatRoomUpdateListener);
    }

    @Override
    public void removeChatRoomUpdateListener(ChatRoomUpdateListener chatRoomUpdateListener) {
        audienceChatRoomLogic.removeChatRoomUpdateListener(chatRoomUpdateListener);
    }

    @Override
    public int getVoiceState() {
        // Returns the logic's int unchanged; no meaning is given to the values at this layer.
        return audienceChatRoomLogic.getVoiceState();
    }

    @Override
    public void requestMute(boolean isMute, CommonChatCallback callback) {
        audienceChatRoomLogic.requestMute(isMute, callback);
    }
}
