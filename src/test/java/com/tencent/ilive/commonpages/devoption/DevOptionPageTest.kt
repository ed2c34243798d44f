/*
 * Starts the anchor's room through the AnchorRoomStart rule, opens the developer options from it,
 * and builds DevOptionActivity twice from the same intent. The second build can therefore only
 * show what the first one saved. The settings are also read back through DevOptUtil and the
 * dev_option shared preferences, where the chosen format is already stored right after the radio
 * check.
 */
package com.tencent.ilive.commonpages.devoption

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Switch
import com.tencent.falco.utils.DevOptUtil
import com.tencent.ilive.anchor.R
import com.tencent.ilive.pages.room.AnchorRoomStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The developer options, opened from the anchor's room by seven quick taps on its hidden entrance (DevPageModule):
 * the page saves its settings and shows them when opened again; a target test server is refused outside the test
 * environment.
 */
@RunWith(RobolectricTestRunner::class)
class DevOptionPageTest {
    @get:Rule
    val anchor = AnchorRoomStart()

    @Test
    fun sevenTapsInTheRoomOpenTheOptionsWhichSaveWhatIsSet() {
        val room = anchor.startLive()
        val entrance = room.fragment.view!!.findViewById<View>(R.id.dev_page_entrance_slot)
        // The clicks run back to back without the clock moving, so the entrance sees them as quick
        // taps.
        repeat(7) { entrance.performClick() }
        val started = shadowOf(room).nextStartedActivity
        assertEquals(DevOptionActivity::class.java.name, started.component?.className)
        assertEquals("开发者调试页", ShadowToast.getTextOfLatestToast())

        val page = Robolectric.buildActivity(DevOptionActivity::class.java, started).setup().get()
        val testEnv = page.findViewById<Switch>(R.id.dev_opt_test_env_switch)
        val target = page.findViewById<EditText>(R.id.et_target_test_env)
        assertFalse(testEnv.isChecked)
        // outside the test environment a target test server is refused
        target.setText("test-7")
        page.findViewById<View>(R.id.btn_target_test_env).performClick()
        assertEquals("当前非测试环境，设置无效", ShadowToast.getTextOfLatestToast())
        // A refused target empties the field and stores nothing, so DevOptUtil reads back an empty
        // value.
        assertEquals("", target.text.toString())
        assertEquals("", DevOptUtil.getTargetTestEnvStr(page))

        // Turning on the switch changes the environment at once: DevOptUtil.isTestEnv reports it
        // before any other control is used.
        testEnv.isChecked = true
        assertTrue(DevOptUtil.isTestEnv(page))
        target.setText("test-7")
        page.findViewById<View>(R.id.btn_target_test_env).performClick()
        page.findViewById<RadioGroup>(R.id.format_choose_group).check(R.id.format_choose_flv)
        assertEquals(DevOptionActivity.VIDEO_flv,
            page.getSharedPreferences("dev_option", Context.MODE_PRIVATE).getInt(DevOptionActivity.VIDEO_FORMAT, 0))
        page.findViewById<View>(R.id.dev_page_back_btn).performClick()
        assertTrue(page.isFinishing)

        // The same intent is reused, so the switch, the target and the format can only come from
        // what the first page saved.
        val again = Robolectric.buildActivity(DevOptionActivity::class.java, started).setup().get()
        assertTrue(again.findViewById<Switch>(R.id.dev_opt_test_env_switch).isChecked)
        assertEquals("test-7", again.findViewById<EditText>(R.id.et_target_test_env).text.toString())
        assertEquals(R.id.format_choose_flv, again.findViewById<RadioGroup>(R.id.format_choose_group).checkedRadioButtonId)
    }
}
