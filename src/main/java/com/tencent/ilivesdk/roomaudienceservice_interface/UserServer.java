package com.tencent.ilivesdk.roomaudienceservice_interface;

/**
 * A viewer of the room, as the room's list, its enter/exit pushes and the gift rank give it (a rank entry carries
 * its score).
 */
public class UserServer {
    public long uin;
    public String faceUrl;
    public int version;
    public long tinyId;
    public int clientType;
    public String nickName;
    public String logoFullUrl;
    public int initialClientType;
    public String businessUid;
    public long enterTime;
    public byte[] businessData;
    public long score;

    @Override
    public String toString() {
        return "uin=" + uin + " nick=" + nickName + " clientType=" + clientType + " score=" + score;
    }
}
