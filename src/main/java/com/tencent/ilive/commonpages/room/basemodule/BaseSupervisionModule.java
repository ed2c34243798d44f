package com.tencent.ilive.commonpages.room.basemodule;

import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;

/**
 * The anchor room's supervision module. Nothing in the program tells its work beyond its place in the anchor room's
 * modules: a supervised live ends through PlayOverEvent (TRTCMediaModule, AnchorRoomCtrlModule), the menus and history
 * through their own modules.
 */
public class BaseSupervisionModule extends RoomBizModule {
}
