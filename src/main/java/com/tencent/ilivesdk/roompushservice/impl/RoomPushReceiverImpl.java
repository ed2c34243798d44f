/*
 * Binds one command id and its callback to a RoomPushMgr. init stores both and registers the
 * receiver, and PushNotifyRunnable delivers to it only messages whose cmd equals getPushCmd.
 * unInit unregisters it and drops the callback.
 */
package com.tencent.ilivesdk.roompushservice.impl;

import com.tencent.falco.base.libapi.channel.PushCallback;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.ilivesdk.roompushservice_interface.RoomPushServiceAdapter;

/**
 * 直播间消息接受者实现
 */
public class RoomPushReceiverImpl implements PushReceiver {
    private RoomPushMgr mRoomPushMgr;
    private PushCallback roomPushCallback;
    private int pushCmd;

    public RoomPushReceiverImpl(RoomPushMgr roomPushMgr, RoomPushServiceAdapter adapter) {
        this.mRoomPushMgr = roomPushMgr;
    }

    public PushCallback getPushCallback() {
        return roomPushCallback;
    }

    public int getPushCmd() {
        return pushCmd;
    }

    @Override
    public PushReceiver init(int cmd, PushCallback callback) {
        // Registration happens here, not in the constructor, so a receiver gets nothing until init
        // has run.
        pushCmd = cmd;
        roomPushCallback = callback;
        mRoomPushMgr.addPushReceiver(this);
        return this;
    }

    @Override
    public String toString() {
        return super.toString() + ", RoomPush" + roomPushCallback;
    }

    @Override
    public void unInit() {
        // Once removed, a dispatch that has not yet run skips this receiver, since it walks the
        // current set.
        mRoomPushMgr.removePushReceiver(this);
        roomPushCallback = null;
    }
}
