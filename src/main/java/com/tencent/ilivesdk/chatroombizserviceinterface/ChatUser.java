/*
 * Plain data holder for one chat participant's uid, nickname and avatar; toString quotes both
 * strings for logging.
 */
package com.tencent.ilivesdk.chatroombizserviceinterface;

public class ChatUser {
    public long uid;
    public String nickname;
    public String avatar;

    @Override
    public String toString() {
        return "ChatUser{" +
                "uid=" + uid +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}
