/*
 * Sets out the contract of the chat room business service: string keys and values for chat
 * configuration, adapter injection, adding and removing event listeners, and the requests that
 * anchors and audience members make. Every method returns void, so results only come back through
 * the callback passed to each call or through registered listeners. stateChangeNotify is the only
 * request with no callback, so its caller gets no result.
 */
package com.tencent.ilivesdk.chatroombizserviceinterface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface ChatRoomBizServiceInterface extends ServiceBaseInterface {
    /**
     * Key strings for chat configuration entries. Renaming a constant is safe, but changing its
     * literal changes the key that readers of the configuration look up.
     */
    String CHAT_CONFIG_KEY_GEAR = "gear";
    String CHAT_CONFIG_KEY_GEAR_LEVEL = "gear_level";
    String CHAT_CONFIG_KEY_LAYOUT = "layout";
    String CHAT_CONFIG_KEY_MIX_INPUT_TYPE = "mix_input_type";
    String CHAT_CONFIG_KEY_BACKGROUND_COLOR = "background_color";
    String CHAT_CONFIG_KEY_OUT_WIDTH = "out_width";
    String CHAT_CONFIG_KEY_OUT_HEIGHT = "out_height";
    String CHAT_CONFIG_KEY_AUDIO_CODEC = "audio_codec";
    String CHAT_CONFIG_KEY_AUDIO_BITRATE = "audio_bitrate";
    String CHAT_CONFIG_KEY_AUDIO_SAMPLERATE = "audio_sample_rate";
    String CHAT_CONFIG_KEY_AUDIO_CHANNELS = "audio_channels";
    String CHAT_CONFIG_KEY_VIDEO_GOP = "video_gop";
    String CHAT_CONFIG_KEY_VIDEO_FRAMERATE = "video_frame_rate";
    String CHAT_CONFIG_KEY_VIDEO_BITRATE = "video_bitrate";
    String CHAT_CONFIG_KEY_SCENE = "scene";
    String CHAT_CONFIG_KEY_RENDER_MODE = "render_mode";

    /**
     * Keys for one seat's place in the layout: width, height, x and y position, and seat id.
     */
    String CHAT_CONFIG_KEY_WIDTH = "width";
    String CHAT_CONFIG_KEY_HEIGHT = "height";
    String CHAT_CONFIG_KEY_X = "x";
    String CHAT_CONFIG_KEY_Y = "y";
    String CHAT_CONFIG_KEY_SEATID = "seat_id";

    /**
     * A value rather than a key, meant to be stored under CHAT_CONFIG_KEY_SCENE.
     */
    String CHAT_CONFIG_SCENE_AUDIO = "chat_room_audio";
    /**
     * Gear level values 1 and 2. The number in each name belongs to the name; the values actually
     * stored are 1 and 2.
     */
    int CHAT_ROOM_CONFIG_GEAR_LEVEL_540 = 1;
    int CHAT_ROOM_CONFIG_GEAR_LEVEL_720 = 2;

    /**
     * 设置连麦业务处理的Adapter（用于依赖注入）
     */
    void setAdapter(ChatRoomBizServiceAdapter adapter);

    /**
     * 添加连麦业务事件的回调
     */
    void addChatRoomEventListener(ChatRoomBizEventListener listener);

    /**
     * 移除连麦业务事件的回调
     */
    void removeChatRoomEventListener(ChatRoomBizEventListener listener);

    /**
     * 获取房间连麦配置
     */
    void getChatRoomConfig(GetChatRoomConfigCallback callback);

    /**
     * 主播端设置连麦配置
     */
    void setChatRoomConfig(boolean open, CommonChatCallback callback);

    /**
     * 进房前初始化连麦参数
     */
    void initChatRoomParam(int verifyFree, ChatRoomParamCallback callback);

    /**
     * 查询房间连麦信息
     */
    void requestChatRoomInfo(GetChatRoomInfoCallback callback);

    /**
     * 观众侧进房间查询连麦信息
     */
    void requestEnterChatInfo(RequestChatInfoCallback callback);

    /**
     * 开始连麦房间
     */
    void startChatRoom(String mode, CommonChatCallback callback);

    /**
     * 关闭chat房间
     */
    void closeChatRoom(String mode, CommonChatCallback callback);

    /**
     * 用户申请上麦
     *
     * @param params 上麦参数
     */
    void applyChat(String mode, int params, CommonChatCallback callback);

    /**
     * 用户取消上麦申请
     */
    void cancelApplyChat(String params, CommonChatCallback callback);

    /**
     * 观众下麦
     */
    void exitChat(String chatId, CommonChatCallback callback);

    /**
     * 主播邀请用户上麦
     */
    void inviteUser(String option, long targetId, CommonChatCallback callback);

    /**
     * 主播同意用户申请
     */
    void agreeApply(String option, long targetId, CommonChatCallback callback);

    /**
     * 主播拒绝用户申请
     */
    void refuseApply(String option, long targetId, CommonChatCallback callback);

    /**
     * 用户同意主播邀请
     */
    void agreeInvite(String option, CommonChatCallback callback);

    /**
     * 用户拒绝主播邀请
     */
    void refuseInvite(String option, CommonChatCallback callback);

    /**
     * 主播踢用户下麦
     */
    void requestKickUser(String option, long targetId, CommonChatCallback callback);

    /**
     * 禁用/解禁主播或某个用户
     */
    void requestMuteUser(String optionStr, long targetId, boolean isActive, CommonChatCallback callback);

    /**
     * 静音或解除静音
     */
    void requestMute(String opeLong, boolean isActive, CommonChatCallback callback);

    /**
     * 获取观众申请列表
     */
    void requestChatApplyList(String optionStr, int page, int pageSize, RequestChatApplyListCallBack callback);

    /**
     * 上报状态变化
     */
    void stateChangeNotify(String option, boolean isActive);
}
