/*
 * Reuses the anchor room with the landscape page type, locked to landscape from creation.
 */
package com.tencent.kandian.biz.live.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.tencent.ilive.base.page.PageType

/** The anchor's live room in landscape. */
class RIJLandScapeRoomActivity : RIJAnchorRoomActivity() {
    override val pageType: PageType = PageType.LIVE_ROOM_LANDSCAPE

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the inherited setup already runs in landscape.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        super.onCreate(savedInstanceState)
    }
}
