/*
 * Anchor-side chat room entry point that owns an AnchorChatRoomLogic instance and forwards each
 * call to it. The four lifecycle calls run the superclass version first and then the logic's, so
 * both sides see create, enter, exit and destroy in the same order. All other operations,
 * including listener registration, skip the superclass and go only to the logic object, sometimes
 * under a different method name.
 */
package com.tencent.minisdk.chatroomcase;

import android.content.Context;

import com.tencent.ilivesdk.chatroombizserviceinterface.CommonChatCallback;
import com.tencent.ilivesdk.chatroombizserviceinterface.GetChatRoomConfigCallback;
import com.tencent.ilivesdk.chatroombizserviceinterface.RequestChatApplyListCallBack;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.minisdk.chatroomcaseinterface.ChatRoomUpdateListener;
import com.tencent.minisdk.chatroomcaseinterface.IAnchorEventListener;
import com.tencent.minisdk.chatroomcaseinterface.IChatRoomAnchorLiveCase;
import com.tencent.minisdk.chatroomcaseinterface.OnSeatLayoutListener;
import com.tencent.minisdk.chatroomcaseinterface.SeiInfoListener;

import org.json.JSONObject;

public class ChatRoomAnchorLiveCase extends IChatRoomAnchorLiveCase {


    /**
     * A new logic object is created for each case instance with the same service accessor, and it
     * is never replaced.
     */
    private final AnchorChatRoomLogic anchorChatRoomLogic;
    public ChatRoomAnchorLiveCase(ServiceAccessor serviceAccessor) {
        super(serviceAccessor);
        anchorChatRoomLogic = new AnchorChatRoomLogic(serviceAccessor);
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // Runs after the superclass has handled the same context.
        anchorChatRoomLogic.onCreate(context);
    }

    @Override
    public void onEnterRoom() {
        super.onEnterRoom();
        // The logic object subscribes to business events and requests its initial room info here.
        anchorChatRoomLogic.onEnterRoom();
    }

    @Override
    public void onExitRoom() {
        super.onExitRoom();
        // The logic object unsubscribes from room events and stops volume polling here.
        anchorChatRoomLogic.onExitRoom();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        anchorChatRoomLogic.onDestroy();
    }

    @Override
    public boolean inChatRoom() {
        // The answer comes from the logic object's room state, not from the superclass.
        return anchorChatRoomLogic.inChatRoom();
    }

    @Override
    public int getVoiceState() {
        return anchorChatRoomLogic.getVoiceState();
    }

    @Override
    public void setSeatLayoutListener(OnSeatLayoutListener seatLayoutListener) {
        // The listener is kept on the logic object, where seat stream subscription looks up video
        // containers.
        anchorChatRoomLogic.setSeatLayoutListener(seatLayoutListener);
    }

    @Override
    public void startChatRoom(int chatRoomType) {
        // The room type is passed through unchanged.
        anchorChatRoomLogic.startChatRoom(chatRoomType);
    }

    @Override
    public void stopChatRoom() {
        // Stopping the room maps to the logic's closeChatRoom.
        anchorChatRoomLogic.closeChatRoom();
    }

    @Override
    public void addAnchorEventListener(IAnchorEventListener anchorEventListener) {
        // Anchor event listeners are held by the logic object.
        anchorChatRoomLogic.addAnchorEventListener(anchorEventListener);
    }

    @Override
    public void removeAnchorEventListener(IAnchorEventListener anchorEventListener) {
        anchorChatRoomLogic.removeAnchorEventListener(anchorEventListener);
    }

    @Override
    public void addChatRoomUpdateListener(ChatRoomUpdateListener chatRoomUpdateListener) {
        // Listeners registered here receive the room-info, room-state and volume updates that the
        // logic object dispatches.
        anchorChatRoomLogic.addChatRoomUpdateListener(chatRoomUpdateListener);
    }

    @Override
    public void removeChatRoomUpdateListener(ChatRoomUpdateListener chatRoomUpdateListener) {
        anchorChatRoomLogic.removeChatRoomUpdateListener(chatRoomUpdateListener);
    }

    @Override
    public void requestChatRoomApplyList(int requestIndex, int requestCount, RequestChatApplyListCallBack applyListCallBack) {
        // The paging index and count are passed through unchanged.
        anchorChatRoomLogic.requestChatApplyList(requestIndex, requestCount, applyListCallBack);
    }

    @Override
    public void approveUserJoinChatRoom(long uid, CommonChatCallback callback) {
        // Approving a request maps to agreeEnterChatApply, and refusing it maps to
        // refuseEnterChatApply.
        anchorChatRoomLogic.agreeEnterChatApply(uid, callback);
    }

    @Override
    public void refuseUserJoinChatRoom(long uid, CommonChatCallback callback) {
        anchorChatRoomLogic.refuseEnterChatApply(uid, callback);
    }

    @Override
    public void muteUserAudio(long uid, boolean mute, CommonChatCallback callback) {
        // Muting another user goes to requestMuteUser, which is separate from requestMute for the
        // anchor's own audio.
        anchorChatRoomLogic.requestMuteUser(uid, mute, callback);
    }

    @Override
    public void inviteUserJoinChatRoom(long uid, CommonChatCallback callback) {
        anchorChatRoomLogic.inviteUser(uid, callback);
    }

    @Override
    public void requestKickUser(long uid, CommonChatCallback callback) {
        anchorChatRoomLogic.requestKickUser(uid, callback);
    }

    /**
     * 静音/取消静音
     *
     * @param mute       是否静音
     * @param rspCallback 回调
     */
    @Override
    public void requestMute(boolean mute, CommonChatCallback rspCallback) {
        // A failure also shows an error toast after the callback runs.
        anchorChatRoomLogic.requestMute(mute, rspCallback);
    }

    /**
     * 发送自定义SEI消息
     *
     * @param seiType
     * @param object
     */
    @Override
    public void sendCustomSeiInfo(String seiType, JSONObject object) {
        // Nothing is sent when the logic object has no AV service.
        anchorChatRoomLogic.sendCustomSei(seiType, object);
    }

    @Override
    public void registerSeiInfoListener(String seiType, SeiInfoListener seiInfoListener) {
        // Listeners are grouped under the SEI type given here and are called only for packets of
        // that type.
        anchorChatRoomLogic.registerSeiInfoListener(seiType, seiInfoListener);
    }

    @Override
    public void removeSeiInfoListener(String seiType, SeiInfoListener seiInfoListener) {
        anchorChatRoomLogic.removeSeiInfoListener(seiType, seiInfoListener);
    }

    /**
     * 获取直播间全局配置信息
     *
     * @param callback 获取直播间全局配置信息回调
     */
    @Override
    public void getChatRoomGlobalConfig(GetChatRoomConfigCallback callback) {
        // Reading and writing the global configuration use two separate logic methods.
        anchorChatRoomLogic.requestGetChatRoomConfig(callback);
    }

    /**
     * 设置直播间全局配置信息
     *
     * @param needVerify 是否需要验证
     */
    @Override
    public void setChatRoomGlobalConfig(boolean needVerify) {
        anchorChatRoomLogic.requestSetChatRoomConfig(needVerify);
    }

    @Override
    public boolean needVerifyWhenAudEnterChat() {
        // Reflects the logic object's setting for verifying audience entry.
        return anchorChatRoomLogic.needVerifyWhenAudEnterRoom();
    }
}
