/*
 * Plain data holder for one user's id, nickname, avatar URL and avatar key, with a multi-line
 * toString for logging.
 */
package com.tencent.ilive.roomadminlistcomponent_interface.model;

/**
 * description: 观众基本信息
 */
public class SimpleRoomAdminInfo {
    public long uid;//用户id
    public String nick;//昵称
    public String headUrl;//头像url
    public String headKey;

    public static final int USER_HEAD_SIZE_SMALL = 80;

    @Override
    public String toString() {
        // The label and the logoUrl key differ from the class and field names, so log searches
        // must use these strings.
        return "SpvSimpleUserInfo {" +
                "uid=" + uid +
                "\nnick=" + nick +
                "\nlogoUrl=" + headUrl +
                "\nheadKey=" + headKey +
                "\n}";
    }
}
