/*
 * Plain holder of a listed user's uid, avatar and nickname.
 */
package com.tencent.ilive.chatroomoptioncomponentinterface;

public class ChatUIUser {
    public long uid;
    public String avatar;
    public String nickname;
}
