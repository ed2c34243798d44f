package com.tencent.ilive.pages.room

import android.view.View
import com.tencent.ilive.anchor.R
import com.tencent.kandian.biz.live.activity.RIJLandScapeRoomActivity
import com.tencent.kandian.biz.live.bizmodule.RIJAnchorLandScapeBootModules
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The anchor's landscape room, as the live started from a prepare page held in landscape opens it. */
@RunWith(RobolectricTestRunner::class)
class AnchorLandscapeRoomTest {
    @get:Rule
    val anchor = AnchorRoomStart()

    @Test
    fun theLiveStartedInLandscapeOpensTheLandscapeRoomWithTheAppsModulesAndItsComponents() {
        RuntimeEnvironment.setQualifiers("+land")
        val room = anchor.start(anchor.openPrepare().get())
        assertEquals(RIJLandScapeRoomActivity::class.java.name, room.component?.className)
        assertTrue(room.getBooleanExtra("screen_orientation_landscape", false))

        val page = Robolectric.buildActivity(RIJLandScapeRoomActivity::class.java, room).setup().get()
        // the app's landscape module set, registered under the landscape page's key
        assertTrue(page.fragment.bootBizModules is RIJAnchorLandScapeBootModules)
        val root = page.fragment.view!!
        // the anchor info, the chat list, the audience list and the pendant controller replace their slots
        for (slot in listOf(R.id.anchor_info_slot, R.id.chat_list_slot, R.id.audience_list_slot, R.id.pendant_controller_slot)) {
            assertNull(root.findViewById<View>(slot))
        }
        assertNotNull(root.findViewById<View>(R.id.anchor_info_view))
    }
}
