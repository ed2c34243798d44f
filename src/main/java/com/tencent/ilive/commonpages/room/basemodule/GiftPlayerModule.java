package com.tencent.ilive.commonpages.room.basemodule;

import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;

/**
 * The room's gift player module of the top layer. Nothing in the program tells its work beyond its place in the
 * anchor room's top modules (the gifts themselves play through the combo and luxury gift modules).
 */
public class GiftPlayerModule extends RoomBizModule {
}
