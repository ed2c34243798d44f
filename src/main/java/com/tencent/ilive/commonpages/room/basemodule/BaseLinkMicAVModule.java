package com.tencent.ilive.commonpages.room.basemodule;

import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;

/** The base of the rooms' link-mic audio/video modules (AnchorLinkMicAVModule). */
public class BaseLinkMicAVModule extends RoomBizModule {
}
