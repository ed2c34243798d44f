package com.tencent.kandian.biz.live.activity

import com.tencent.ilive.base.page.PageType

/** The anchor's screen-capture live room (game live). */
class RIJScreenCapRoomActivity : RIJAnchorRoomActivity() {
    override val pageType: PageType = PageType.LIVE_ROOM_SCREEN_ANCHOR
}
