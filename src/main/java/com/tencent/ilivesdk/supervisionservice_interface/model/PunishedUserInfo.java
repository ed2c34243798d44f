package com.tencent.ilivesdk.supervisionservice_interface.model;

public class PunishedUserInfo {
    public SpvSimpleUserInfo userInfo;  // BanChatImpl.java:111
    public Object endTime;  // BanChatImpl.java:113
}
