/*
 * Declares the operations shared by the anchor and audience chat-room cases on top of the room
 * lifecycle case. Implementations supply voice state, a seat layout listener, room update
 * listeners, SEI listener registration and sending keyed by a type string, a chat-room membership
 * check, and a mute request that reports its outcome through a CommonChatCallback. The class
 * itself only forwards the ServiceAccessor to its parent and defines no behaviour.
 */
package com.tencent.minisdk.chatroomcaseinterface;

import com.tencent.ilivesdk.chatroombizserviceinterface.CommonChatCallback;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.minisdk.livecase.IRoomLifeCycleLiveCase;

import org.json.JSONObject;

/**
 * 直播间内的交友连麦业务
 */
public abstract class IBaseChatRoomLiveCase extends IRoomLifeCycleLiveCase {

    /**
     * Passes the accessor up unchanged; subclass constructors reach the lifecycle base through
     * this call.
     */
    public IBaseChatRoomLiveCase(ServiceAccessor serviceAccessor) {
        super(serviceAccessor);
    }

    /**
     * 获取语音连接状态
     */
    public abstract int getVoiceState();

    /**
     * 设置用户列表布局回调
     *
     * @param seatLayoutListener 布局回调
     */
    public abstract void setSeatLayoutListener(OnSeatLayoutListener seatLayoutListener);

    /**
     * 是否已经进入了交友状态
     */
    public abstract boolean inChatRoom();

    /**
     * 设置sei信息监听器
     * @param seiType sei类型
     * @param infoListener 监听器
     */
    public abstract void registerSeiInfoListener(String seiType, SeiInfoListener infoListener);

    /**
     * 删除sei回调
     */
    public abstract void removeSeiInfoListener(String seiType, SeiInfoListener infoListener);

    /**
     * 发送自定义sei信息
     *
     * @param seiType sei类型
     */
    public abstract void sendCustomSeiInfo(String seiType, JSONObject jsonObject);

    /**
     * 业务状态回调
     *
     * @param chatRoomUpdateListener 状态监听器
     */
    public abstract void addChatRoomUpdateListener(ChatRoomUpdateListener chatRoomUpdateListener);

    /**
     * 删除状态回调
     */
    public abstract void removeChatRoomUpdateListener(ChatRoomUpdateListener chatRoomUpdateListener);

    /**
     * 静音操作
     * @param isMute true静音
     */
    public abstract void requestMute(boolean isMute, CommonChatCallback commonChatCallback);

}
