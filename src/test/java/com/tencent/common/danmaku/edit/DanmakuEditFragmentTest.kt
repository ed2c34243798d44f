/*
 * Opens the danmaku input dialog in a Robolectric activity with a chosen config, drives its views
 * by id, and records each listener callback as a string. Each test then compares the whole
 * sequence of events, so both missing and extra callbacks fail. The tests cover sending a typed
 * danmaku, choosing a position and color in the setting panel, the over-length counter and its
 * warning color, and opening the setting panel from firstAction.
 */
package com.tencent.common.danmaku.edit

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.tencent.common.danmaku.R
import com.tencent.common.danmaku.edit.bean.EditConfigArgument
import com.tencent.common.danmaku.edit.listener.DanmakuEditListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The danmaku input: a typed danmaku is sent with its color and position; the setting panel and the length limit. */
@RunWith(RobolectricTestRunner::class)
class DanmakuEditFragmentTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private val events = mutableListOf<String>()
    /**
     * Each callback is written as its name plus its arguments, so one string checks the text,
     * color and position together.
     */
    private val listener = object : DanmakuEditListener {
        override fun onEditExposure() { events.add("exposure") }
        override fun onEditDismiss(text: String, color: String, positionStyle: Int) { events.add("dismiss $text $color $positionStyle") }
        override fun onEditColorChange(color: String) { events.add("color $color") }
        override fun onDanmakuadd(text: String, color: String, positionStyle: Int) { events.add("add $text $color $positionStyle") }
        override fun onEditButtonClick(panelOpen: Boolean, color: String, allowEditSetting: Boolean) { events.add("setting $panelOpen") }
    }

    private fun show(argument: EditConfigArgument): DanmakuEditFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DanmakuEditFragment()
        // The config and listener are set before show, so the exposure event is already recorded
        // when the dialog is created.
        fragment.setEditConfigArgument(argument)
        fragment.setDanmakuEditListener(listener)
        fragment.show(activity.supportFragmentManager, "danmaku")
        // Running the main looper lets the fragment transaction finish, so the dialog exists when
        // show returns.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun typedDanmakuIsSentWithItsColorAndPosition() {
        val fragment = show(EditConfigArgument())
        val dialog = fragment.dialog!!
        dialog.findViewById<EditText>(R.id.input).setText("hello")
        // The counter shows the characters left. With a limit of 3, six characters give -3 and two
        // give 1. By the same rule, "hello" leaving 9 means the default limit is 14.
        assertEquals("9", dialog.findViewById<TextView>(R.id.tv_count_limit).text.toString())
        dialog.findViewById<View>(R.id.deliver).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The default color is white and the default position style is 1. Tapping send also closes
        // the dialog, which the next line checks.
        assertEquals(listOf("exposure", "add hello #FFFFFF 1"), events)
        assertTrue(fragment.dialog == null || !fragment.dialog!!.isShowing)
    }

    @Test
    fun settingPanelPicksPositionAndColorAndOverlongTextIsRefused() {
        val fragment = show(EditConfigArgument().apply {
            firstAction = 1
            maxCharCount = 3
            defaultTxt = "abcdef"
            editColors = arrayListOf("#FFFFFF", "#FF4222")
        })
        val dialog = fragment.dialog!!
        // Six characters against a limit of 3 leave -3, so the text is over the limit from the
        // start.
        assertEquals("-3", dialog.findViewById<TextView>(R.id.tv_count_limit).text.toString())
        // Sending the over-long text adds no "add" event; the only "setting true" comes from
        // firstAction = 1.
        dialog.findViewById<View>(R.id.deliver).performClick()
        val panel = dialog.findViewById<ViewGroup>(R.id.gif_and_expression_holder)
        assertEquals(View.VISIBLE, panel.visibility)
        // The first child of the holder is the setting panel; its last child holds the color
        // swatches, and child 1 is the second color, #FF4222.
        val settings = panel.getChildAt(0) as ViewGroup
        settings.findViewById<View>(R.id.layout_position_top).performClick()
        (settings.getChildAt(settings.childCount - 1) as ViewGroup).getChildAt(1).performClick()
        // Dismissing reports the unsent text with the chosen color and position; choosing top
        // gives style 2.
        fragment.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("exposure", "setting true", "color #FF4222", "dismiss abcdef #FF4222 2"), events)
    }

    @Test
    fun theCounterLosesItsWarningColorOnceTheTextFitsAgain() {
        val dialog = show(EditConfigArgument().apply {
            maxCharCount = 3
            defaultTxt = "abcdef"
        }).dialog!!
        val counter = dialog.findViewById<TextView>(R.id.tv_count_limit)
        val warning = Color.parseColor("#FF4222")
        // Over the limit, the counter is drawn in the warning color #FF4222.
        assertEquals(warning, counter.currentTextColor)
        dialog.findViewById<EditText>(R.id.input).setText("ab")

        // Two characters against a limit of 3 leave 1, and the counter returns to a normal color.
        assertEquals("1", counter.text.toString())
        assertNotEquals(warning, counter.currentTextColor)
    }

    @Test
    fun withoutTheSettingButtonTheFirstActionStillOpensTheSettingPanel() {
        val dialog = show(EditConfigArgument().apply {
            isShowSetting = false
            firstAction = 1
        }).dialog!!

        // With the setting button hidden, firstAction = 1 still opens the panel and still reports
        // it as opened.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.gif_and_expression_holder).visibility)
        assertEquals(listOf("exposure", "setting true"), events)
    }
}
