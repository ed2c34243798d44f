/*
 * Exercises the red packet dialog twice, once with a win and once with a loss, and then the task
 * dialog, all on one plain AppCompatActivity. The packet dialog reports a tap through its click
 * callback. It then waits for whoever holds it to invoke its onGetResult handler with the outcome,
 * and the test plays that caller. The task dialog is filled with a list, given a button callback
 * and shown. The test then checks one row per task and that the positive button both calls back
 * and dismisses.
 */
package com.tencent.kandian.biz.hongbao.widget

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tencent.kandian.R
import com.tencent.kandian.biz.comment.publisher.util.CustomDialogClickListener
import com.tencent.kandian.biz.hongbao.data.HongbaoResult
import com.tencent.kandian.biz.hongbao.data.HongbaoTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The red packet dialogs: a tapped packet waits for its result, then shows the amount won or the failure; the task list. */
@RunWith(RobolectricTestRunner::class)
class HongbaoDialogTest {

    @Test
    fun aTappedPacketShowsTheAmountWonOrTheFailureAndTheTaskListItsTasks() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var asked = 0
        // The counter records each call of the tap callback, so the assertion below shows exactly
        // one call per click.
        val won = HongbaoDialog(activity).apply { setOnClickHongbao { asked++ }; show() }
        won.findViewById<View>(R.id.transparent_hongbao_btn)!!.performClick()
        assertEquals(1, asked)
        // An amount of 1.5 is expected back as "1.50", with two decimals. The one-second idle runs
        // main-looper work posted after the result before the text is read.
        won.onGetResult!!(HongbaoResult(true, 1.5))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("1.50", won.findViewById<TextView>(R.id.money_text)!!.text.toString())
        assertEquals(View.VISIBLE, won.findViewById<View>(R.id.success_collect_details_btn)!!.visibility)
        assertEquals(View.GONE, won.findViewById<View>(R.id.failure_hint)!!.visibility)

        // No tap callback is set on this dialog, so the click below must work without one.
        val lost = HongbaoDialog(activity).apply { show() }
        lost.findViewById<View>(R.id.transparent_hongbao_btn)!!.performClick()
        // No looper idle follows, so the failure views are expected to switch as soon as the
        // result is delivered.
        lost.onGetResult!!(HongbaoResult(false, 0.0))
        assertEquals(View.VISIBLE, lost.findViewById<View>(R.id.failure_hint)!!.visibility)
        assertEquals(View.GONE, lost.findViewById<View>(R.id.success_collect_details_btn)!!.visibility)

        var confirmed = 0
        val tasks = HongbaoTaskDialog(activity).apply {
            // Two tasks with differing flags. Each gets a row whatever its flag, which gives the
            // child count of two below.
            setTaskList(listOf(HongbaoTask("read", true), HongbaoTask("share", false)))
            setCustomCallback(object : CustomDialogClickListener {
                override fun onPositiveBottomClick() { confirmed++ }
                override fun onNegativeBottomClick() {}
            })
            show()
        }
        assertEquals(2, tasks.findViewById<LinearLayout>(R.id.task_list_layout)!!.childCount)
        tasks.findViewById<View>(R.id.positive_button)!!.performClick()
        assertEquals(1, confirmed)
        // The positive click both calls back and closes the dialog.
        assertFalse(tasks.isShowing)
    }
}
