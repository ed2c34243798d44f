package com.tencent.ilive.roomdesccomponent_interface;

import com.tencent.falco.base.libapi.log.LogInterface;

/** What the room title box asks of its page. Written from its caller (RoomDescComponentImpl). */
public interface RoomDescComponentAdapter {
    LogInterface getLogger();
}
