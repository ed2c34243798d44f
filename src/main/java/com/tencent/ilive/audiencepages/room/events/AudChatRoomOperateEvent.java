/*
 * Marker event for a chat-area operation; it has no fields, and its Parcel methods write nothing,
 * so parceling it carries no state.
 */
package com.tencent.ilive.audiencepages.room.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.ilive.base.event.ModuleEventInterface;

/**
 * 聊天区操作事件
 */
@SuppressLint("ParcelCreator")
public class AudChatRoomOperateEvent implements ModuleEventInterface {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
