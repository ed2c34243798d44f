package com.tencent.kandian.biz.live.activity

import com.tencent.ilive.base.page.PageFactory
import com.tencent.ilive.base.page.PageType
import com.tencent.ilive.base.page.activity.LiveTemplateActivity
import com.tencent.ilive.base.page.fragment.LiveTemplateFragment

/** The anchor's live room (portrait): shows the room page that the live SDK configures for its page type. */
open class RIJAnchorRoomActivity : LiveTemplateActivity() {

    open val pageType: PageType = PageType.LIVE_ROOM_ANCHOR

    override fun createFragment(isSimpleMode: Boolean): LiveTemplateFragment? =
        PageFactory.createFragment(pageType.value, intent.extras) as? LiveTemplateFragment
}
