package com.tencent.falco.base.libapi.generalinfo;

import com.tencent.falco.base.libapi.login.LoginInfo;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface AppGeneralInfoService extends ServiceBaseInterface {
    Long getAppId();  // PushStreamHeartController.java:79
    Object getHostVersionName();  // PushStreamHeartController.java:81
    void getClientType();  // PushStreamHeartController.java:98
    Object isSvrTestEnv();  // MusicCgiHelper.java:42
    Object getVersionCode();  // MusicCgiHelper.java:89
    Object getVersionName();  // MusicCgiHelper.java:90
    Object getLoginType();  // ChannelService.java:161
    void getUid();  // ChannelService.java:178
    void getA2();  // ChannelService.java:180
    void getTinyId();  // ChannelService.java:181
    boolean getAccessToken();  // ChannelService.java:184
    boolean getOpenId();  // ChannelService.java:187
    void setOpenId(String arg0);  // ChannelService.java:456
    void setAccessToken(String arg0);  // ChannelService.java:457
    boolean getTrtcLinceseUrl();  // TRTCMediaConfig.java:50
    boolean getTrtcLinceseKey();  // TRTCMediaConfig.java:51
    Object getBusinessUid();  // CommonDataConverter.java:38
    Object getDeviceID();  // CommonDataConverter.java:40
    Object getFromId();  // CommonDataConverter.java:41
    Object getSource();  // CommonDataConverter.java:42
    void setSwitchRoomEnable(boolean arg0);  // AudienceChatRoomLogic.java:97
    void updateUserLoginInfo(LoginInfo arg0);  // LoginHandler.java:72
}
