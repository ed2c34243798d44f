/*
 * A serializable set of values that records where a mini card click came from, with OTHER for any
 * remaining source.
 */
package com.tencent.ilive.uicomponent.minicardcomponent_interface;

import java.io.Serializable;

public enum MiniCardClickFrom implements Serializable {
    ANCHOR, // 主播头像
    CHAT, // 聊天互动区
    ROOM_AUDIENCE_TOP, // 头部观众列表
    ROOM_AUDIENCE_BOTTOM, // 底部观众列表
    CHAT_ROOM_SEAT, // 连麦席位
    OTHER,
    ;
}
