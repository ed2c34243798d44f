/*
 * Runs the prepare page through a switch to landscape under Robolectric. The test taps the
 * orientation button, found among operate_root's children by its landscape label, and then applies
 * a landscape configuration change. It checks that the same activity and fragment survive the
 * change and that the button now offers portrait. Last, it starts the live through the rule and
 * checks that the started intent names the landscape room activity.
 */
package com.tencent.ilive.pages.liveprepare

import android.content.pm.ActivityInfo
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.ilive.anchor.R
import com.tencent.ilive.pages.room.AnchorRoomStart
import com.tencent.kandian.biz.live.activity.RIJLandScapeRoomActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The prepare page's orientation button turns the page in place; the live then starts in the landscape room. */
@RunWith(RobolectricTestRunner::class)
class LivePrepareOrientationTest {
    @get:Rule
    val anchor = AnchorRoomStart()

    @Test
    fun theOrientationButtonTurnsThePageInPlaceAndTheLiveStartsInTheLandscapeRoom() {
        val controller = anchor.openPrepare()
        val page = controller.get()
        val fragment = page.fragment
        val buttons = fragment.view!!.findViewById<ViewGroup>(R.id.operate_root)
        // `single` throws if no child or several children carry the landscape label, so the lookup
        // also proves the button is unique.
        val button = (0 until buttons.childCount).map { buttons.getChildAt(it) }
            .single { it is TextView && it.text == page.getString(R.string.orientation_landscape_text) } as TextView

        button.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.requestedOrientation)
        // the system turns the screen as the page asked
        RuntimeEnvironment.setQualifiers("+land")
        // This applies the "+land" qualifiers to the running page; the assertSame and isDestroyed
        // checks then show the activity took the change without being rebuilt.
        controller.configurationChange()
        assertSame(page, controller.get())
        assertFalse(page.isDestroyed)
        assertSame(fragment, page.fragment)
        assertEquals(page.getString(R.string.orientation_portrait_text), button.text)

        val room = anchor.start(page)
        assertEquals(RIJLandScapeRoomActivity::class.java.name, room.component?.className)
    }
}
