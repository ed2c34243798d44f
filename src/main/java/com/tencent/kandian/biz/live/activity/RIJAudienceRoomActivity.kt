package com.tencent.kandian.biz.live.activity

import com.tencent.ilive.base.page.PageType

/** The audience's live room. */
class RIJAudienceRoomActivity : RIJAnchorRoomActivity() {
    override val pageType: PageType = PageType.LIVE_ROOM_AUDIENCE
}
