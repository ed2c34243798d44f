package com.tencent.ilivesdk.roomaudienceservice_interface;

public class UserServer {
    public Object uin;  // RoomAudienceService.java:48
    public Object faceUrl;  // RoomAudienceService.java:49
    public Object version;  // RoomAudienceService.java:50
    public Object tinyId;  // RoomAudienceService.java:51
    public Object clientType;  // RoomAudienceService.java:52
    public String nickName;  // RoomAudienceService.java:53
    public Object logoFullUrl;  // RoomAudienceService.java:55
    public Object initialClientType;  // RoomAudienceService.java:56
    public Object businessUid;  // RoomAudienceService.java:57
    public Object enterTime;  // RoomAudienceService.java:69
    public Object businessData;  // RoomAudienceService.java:70
    public Object score;  // RoomAudienceService.java:83
}
