package com.tencent.ilivesdk.chatroomavserviceinterface;

import android.view.ViewGroup;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCMediaRequestInfo;

import org.json.JSONObject;

/**
 * 连麦av业务接口
 */
public interface ChatRoomAvServiceInterface extends ServiceBaseInterface {
    /**
     * 设置AV业务的适配层
     */
    void setAdapter(ChatRoomAvServiceAdapter adapter);

    /**
     * 设置AV事件回调
     */
    void setAvEventListener(AvEventListener avEventListener);

    /**
     * 观众侧开始连麦
     */
    void audienceEnterChat(TRTCMediaRequestInfo requestInfo);

    /**
     * 观众侧结束连麦
     */
    void audienceExitChat();

    /**
     * 主播端开始连麦操作
     */
    void anchorEnterChat();

    /**
     * 主播端结束连麦操作
     */
    void anchorExitChat();

    /**
     * 用于主播或观众静音
     * @param isMute true：静音，false：不静音
     */
    void mute(boolean isMute);

    /**
     * 开始本地视频推流
     */
    void startUserVideo();

    /**
     * 关闭本地视频推流
     */
    void stopUserVideo();

    /**
     * 开始拉取用户的av流
     */
    void startRemoteView(String userId, ViewGroup viewGroup);

    /**
     * 停止拉流
     */
    void stopRemoteView(String userId);

    /**
     * 远端视频是否在等待连接
     */
    boolean isRemoteVideoWaitForConnect(String userId);

    /**
     * 发送自定义sei信息
     * @param chatId 房间id
     * @param custom 需要发送的sei信息
     */
    void sendCustomSei(String chatId, JSONObject custom);

    /**
     * AV事件回调
     */
    interface AvEventListener {
        /**
         * 进房成功回调
         * @param roomId 房间号
         * @param chatId 房间id
         */
        void onEnterRoom(long roomId, String chatId);

        /**
         * 收到sei信息
         * @param anchorId 主播id
         * @param bytes sei信息
         */
        void onReceiveSei(String anchorId, byte[] bytes);
    }
}
