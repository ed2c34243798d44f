package com.tencent.kandian.biz.debug

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The debug screen (long press on the main screen's "+"): its title bar, whose back item closes it. */
@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {
    @Test
    fun debugScreenShowsItsTitleAndBackClosesIt() {
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        val titleBar = activity.getTitleBar()!!
        assertEquals("Debug页面", titleBar.title.toString())
        titleBar.getChildAt(0).performClick() // the back item, the bar's first view
        assertTrue(activity.isFinishing)
    }
}
