package com.tencent.kandian.biz.debug

import android.view.ViewGroup
import com.tencent.kandian.BuildConfig
import com.tencent.kandian.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The debug screen (long press on the main screen's "+"): its title bar, whose back item closes it, and its menu
 * (UIWidget), which a public build leaves without entries.
 */
@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {
    @Test
    fun debugScreenShowsItsTitleAndBackClosesIt() {
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        val titleBar = activity.getTitleBar()!!
        assertEquals("Debug页面", titleBar.title.toString())
        val menu = activity.findViewById<ViewGroup>(android.R.id.content).let { content ->
            generateSequence(content as android.view.View) { (it as? ViewGroup)?.getChildAt(0) }.first { it is UIWidget } as UIWidget
        }
        assertEquals(BuildConfig.IS_PUBLIC_VERSION, menu.findViewById<ViewGroup>(R.id.item_layout).childCount == 0)
        titleBar.getChildAt(0).performClick() // the back item, the bar's first view
        assertTrue(activity.isFinishing)
    }
}
