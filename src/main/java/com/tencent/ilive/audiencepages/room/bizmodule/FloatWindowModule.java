package com.tencent.ilive.audiencepages.room.bizmodule;

import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;

/**
 * The audience room's floating window module (written from its subclass AudFullFloatWindowModule): whether the
 * room is linked with other users, which a floating window of the room has to know. The host decides whether
 * floating windows show at all (SdkInfoInterface.isFloatWindowEnabled; this app's answers false), and the tree
 * holds no floating window of the audience's room (FloatWindowComponent has no members), so nothing more is here.
 */
public class FloatWindowModule extends RoomBizModule {

    /** Whether the room's video is a link-mic picture; the base knows of no link. */
    public boolean isLinkMic() {
        return false;
    }
}
