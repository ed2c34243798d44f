package com.tencent.rtcengine.api.room;

/**
 * Room event callbacks. Result codes follow one rule: ERR_NULL (0) means success, and any other
 * value is an error code with its message alongside. onEnterRoom reports its result as a long
 * while the other callbacks use int, so compare it with 0 rather than narrowing it. RTCEngineProxy
 * hands the Looper set through setListenerLooper to the engine at init.
 */
public interface IRTCRoomListener {
    /**
     * 回调进房事件
     *
     * @param res  成功或失败，ERR_NULL（0）表示成功，其余为错误码
     * @param msg 错误信息
     */
    void onEnterRoom(long res, String msg);

    /**
     * 回调离开房间事件
     *
     * @param reason 离开原因，手动退出为0，被踢出为1，房间解散为2
     */
    void onExitRoom(int reason);

    /**
     * 监听切换角色事件
     *
     * @param errCode 成功或失败，ERR_NULL（0）表示成功，其余为错误码
     * @param msg 错误信息
     */
    void onSwitchRole(int errCode, String msg);

    /**
     * 切换房间的回调--->接入AVSDK旧版的SDk对OC暴露的接口，并不支持此事件回调，所以暂定方案为抛出此事件。
     *
     * @param errCode  ERR_NULL：
     *                      <1>切换成功
     *                      <2>不是直播模式时会切房失败，使用场景不匹配收到的回调，收到了说明处理有误
     *                    CLI_ERR_SWITCH_ROOM_REFUSED：
     *                      <1>切换房间时，切房请求已执行，重复操作
     * @param errMsg 错误信息
     */
    void onSwitchRoom(int errCode, String errMsg);

    /**
     * 回调视频帧的编码类型变更事件，硬编 or 软编
     *
     * @param encodeType <ul>
     *                         <li>1：硬编</li>
     *                         <li>2：软编</li>
     *                         </ul>
     */
    void onEncodeTypeChanged(int encodeType);

    /**
     * 远端用户是否有音频上行
     *
     * @param available true-有音频流，false-无音频流
     * @param userId        远端用户名
     */
    void onRemoteUserAudioAvailable(String userId, boolean available);

    /**
     * 远端用户是否有视频上行
     *
     * @param available true-有视频流，false-无视频流
     * @param userId        远端用户名
     */
    void onRemoteUserVideoAvailable(String userId, boolean available);

    /**
     * 远端用户进入房间，如果是云端混流的用户，nUserID 为内部定义的 RobotID，不会触发回调
     *
     * @param userId <p>用户id</p>
     */
    void onRemoteUserEnterRoom(String userId);

    /**
     * 远端用户离开房间
     *
     * @param userId <p>用户id</p>
     * @param reason <ul>
     *               <li>0：正常退出</li>
     *               <li>1：超时退出</li>
     *               <li>2：被踢出</li>
     *               </ul>
     */
    void onRemoteUserLeaveRoom(String userId, int reason);

    /**
     * 连接到其它房间
     *
     * @param userId 用户id
     * @param errCode 成功或失败，ERR_NULL（0）表示成功，其余为错误码
     * @param errMsg 错误信息
     */
    void onConnectOtherRoom(String userId, int errCode, String errMsg);

    /**
     * 断开到其它房间
     *
     * @param errCode 成功或失败，ERR_NULL（0）表示成功，其余为错误码
     * @param errMsg 错误信息
     */
    void onDisConnectOtherRoom(int errCode, String errMsg);

    /**
     * 本地摄像头首帧采集完毕
     * 收到该回调代表您本地摄像头的首帧画面采集完成
     * [TRTCVideoEncoder api] 画面编码器开始编码
     *
     * @param streamType <ul>
     *                         <li>0：RTC_VIDEO_STREAM_TYPE_BIG 高清大画面</li>
     *                         <li>1：RTC_VIDEO_STREAM_TYPE_SUB 低清小画面</li>
     *                         </ul>
     */
    void onFirstLocalVideoFrameSent(int streamType);

    /**
     * 本地麦克风首帧采集完毕
     * 收到该回调代表您本地麦克风已经启动并开始采集麦克风音频
     *
     */
    void onFirstLocalAudioFrameSent();

    /**
     * 首次音频帧解码成功，会在渲染view前发送
     *
     * @param userId 用户名
     */
    void onFirstAudioFrameReceived(String userId);

    /**
     * 远端某用户首个视频帧已到达，会在渲染view前发送
     *
     * @param width    画面宽
     * @param height   画面高
     * @param userId 用户id
     */
    void onRemoteUserFirstVideoFrameReceived(String userId, int width, int height, int streamType);

    /**
     * 混流转码的结果回调, code 不是ERR_NULL的情况下，请参考RTC错误码列表
     *
     * @param code <p>调用结果错误码</p>
     * @param msg  <p>调用结果提示</p>
     */
    void onMixTranscodingConfig(int code, String msg);

    /**
     * 收到的增强数据已经返回，会携带着参数userID用于标识来源用户
     *
     * @param userId 用户id
     * @param data     为原始消息内容
     */
    void onReceivedSEIMsg(String userId, byte[] data);

    /**
     * 接收到的自定义消息回调
     *
     * @param userId 用户id
     * @param cmdID       自定义cmd
     * @param seq         消息序号
     * @param msgData     消息数据
     */
    void onRecvCustomCmdMsgReceived(String userId, int cmdID, int seq, byte[] msgData);

    /**
     * 自定义消息丢失的回调
     *
     * @param userId 用户id
     * @param cmdID       自定义cmd
     * @param errCode     错误码
     * @param missed      丢失消息数量
     */
    void onMissCustomCmdMsg(String userId, int cmdID, int errCode, int missed);

    /**
     * Generic event callback keyed by methodId and event. data is typed Object, so receivers must
     * check its runtime type before casting it.
     */
    void onEvent(int methodId, int event, String userId, Object data);

}
