package com.tencent.rtcengine.api.room;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.tencent.rtcengine.api.render.data.RTCRenderParams;
import com.tencent.rtcengine.api.room.data.RTCQualityStatistics;
import com.tencent.rtcengine.api.room.data.RTCRoomParams;
import com.tencent.rtcengine.api.room.data.RTCTranscodingConfig;
import com.tencent.rtcengine.api.room.subroom.IRTCSubRoomCtrl;

import java.lang.ref.WeakReference;

/**
 * 房间相关功能api接口
 */
public interface IRTCRoomCtrl {
    /**
     * 设置房间事件监听器
     *
     * @param listener {@link IRTCRoomListener}
     * @throws IllegalArgumentException 参数不合法
     */
    void setRoomListener(IRTCRoomListener listener) throws IllegalArgumentException;

    /**
     * 设置远端视频大小流事件监听器
     *
     * @param peerId 用户id
     * @param pixelFormat 像素格式
     * @param bufferType 缓冲类型
     * @param listener {@link IRTCRemoteVideoRenderListener}
     */
    void setRemoteVideoRenderListener(String peerId, int pixelFormat, int bufferType, IRTCRemoteVideoRenderListener listener) throws IllegalStateException, IllegalArgumentException;

    /**
     * 设置接收所有远端用户的音频数据回调
     *
     * @param listener {@link IRTCRemoteAudioFrameListener}
     */
    void setRemoteAudioFrameListener(final IRTCRemoteAudioFrameListener listener);

    /**
     * 设置远端视频渲染参数
     *
     * @param userId 用户id
     * @param params {@link RTCRenderParams}
     * @throws IllegalStateException RTC未初始化
     * @throws IllegalArgumentException 参数不合法
     */
    void setRemoteRenderParams(String userId, RTCRenderParams params) throws IllegalStateException, IllegalArgumentException;

    /**
     * 获取实时远端流多路音量大小
     *
     * @param peerId 用户id
     * @return 音量值
     */
    long getDynamicVolume(String peerId);

    /**
     * 设置本地采集机器视频编码方式
     *
     * @param codecType 编码类型
     * @throws IllegalArgumentException 参数不合法
     */
    void setVideoEncodeType(int codecType) throws IllegalArgumentException;

    /**
     * 切换角色类型
     *
     * @param clientRole 角色类型
     * @throws IllegalStateException RTC未初始化
     * @throws IllegalArgumentException 参数不合法
     */
    void switchRole(int clientRole) throws IllegalStateException, IllegalArgumentException;

    /**
     * 连接其他主播
     *
     * @param roomParams {@link RTCRoomParams}
     * @throws IllegalStateException RTC未初始化
     * @throws IllegalArgumentException 参数不合法
     */
    void connectOtherRoom(RTCRoomParams roomParams) throws IllegalStateException, IllegalArgumentException;

    /**
     * 断开连接
     *
     * @throws IllegalStateException 未连接
     */
    void disconnectOtherRoom() throws IllegalStateException;

    /**
     * 创建子房间管理实例
     *
     * @param roomId 子房间id
     * @return {@link IRTCSubRoomCtrl} 子房间实例
     * @throws IllegalStateException 实例未初始化
     * @throws IllegalArgumentException 参数不合法
     */
    IRTCSubRoomCtrl createSubRoom(long roomId) throws IllegalStateException, IllegalArgumentException;

    /**
     * 进入房间
     *
     * @param roomParams {@link RTCRoomParams} 房间参数
     * @throws IllegalStateException RTC未初始化或rtc在房间中
     * @throws IllegalArgumentException 参数不合法
     */
    void enterRoom(RTCRoomParams roomParams) throws IllegalStateException, IllegalArgumentException;

    /**
     * 切换房间
     *
     * @param roomParams {@link RTCRoomParams}
     * @throws IllegalStateException rtc未初始化, 未在房间中或切换中
     * @throws IllegalArgumentException 参数不合法
     */
    void switchRoom(RTCRoomParams roomParams) throws IllegalStateException, IllegalArgumentException;

    /**
     * 是否不传送本地视频数据（可用于推流`不带视频`场景）
     *
     * @param mute 是否mute（true:停止发送；false:发送）
     */
    void disableSendLocalVideo(boolean mute) throws IllegalArgumentException;

    /**
     * 设置视频混流参数
     *
     * @param config {@link RTCTranscodingConfig}
     * @throws IllegalStateException 当未初始化房间实例时
     */
    void setMixTranscodingConfig(RTCTranscodingConfig config) throws IllegalStateException;

    /**
     * 设置暂停画面（关闭摄像头）展示的静态图片
     *
     * @param bmp 静态图片
     * @param fps 视频帧率
     * @throws IllegalArgumentException 参数不合法
     */
    void setVideoMuteImage(Bitmap bmp, int fps) throws IllegalArgumentException;

    /**
     * 发送 SEI 消息
     *
     * @param data 承载 SEI 消息的二进制数据
     * @param repeatCount 发送数据的重复次数
     * @return true（发送成功）/false（发送失败）
     * @throws IllegalStateException 业务逻辑错误
     * @throws IllegalArgumentException 参数错误
     */
    boolean sendSEIMsg(byte[] data, int repeatCount) throws IllegalStateException, IllegalArgumentException;

    /**
     * 获取拉流质量统计
     * @return {@link RTCQualityStatistics}
     */
    RTCQualityStatistics getQualityStatistics();

    /**
     * 拉取某个远端视频流
     *
     * @param peerId 用户id
     * @param container 视图对象
     * @throws IllegalStateException rtc未初始化或视图无效
     * @throws IllegalArgumentException 参数不合法
     */
    void startRemoteView(String peerId, WeakReference<ViewGroup> container) throws IllegalStateException, IllegalArgumentException;

    /**
     * 停止拉取某个远端视频流
     *
     * @param peerId 用户id
     */
    void stopRemoteView(String peerId) throws IllegalStateException, IllegalArgumentException;

    /**
     * 停止所有远端视频流的拉取
     */
    void stopAllRemoteView() throws IllegalStateException;

    /**
     * mute掉远端某个音频流
     *
     * @param peerId 用户id
     * @param mute 是否mute（true：是;false:否）
     */
    void muteRemoteAudio(String peerId, boolean mute) throws IllegalStateException, IllegalArgumentException;

    /**
     * mute 掉所有远端的音频流
     *
     * @param mute 是否mute（true：是;false:否）
     * @throws IllegalArgumentException 参数不合法
     */
    void muteAllRemoteAudio(boolean mute) throws IllegalStateException, IllegalArgumentException;

    /**
     * 退出房间
     *
     * @throws IllegalStateException rtc未初始化或未在房间中
     */
    void exitRoom() throws IllegalStateException;
}
