/*
 * Runs the two push screens under Robolectric, with a fake WNS server that is closed after each
 * test. The first test builds a tapped-notification URI whose data parameter holds a
 * Base64-encoded PushData carrying a link. It starts PushActivity with that URI and checks that
 * MainActivity is started next with the link plus a launch marker, and that PushActivity finishes.
 * The second test waits for the push database to open, feeds a show-result broadcast into
 * MessageReceiver and polls until that message is stored. It then lays out PushListActivity's list
 * until the stored title appears as a row.
 */
package com.tencent.kandian.biz.push

import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.R
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.biz.main.MainActivity
import com.tencent.kandian.biz.push.activity.PushActivity
import com.tencent.kandian.biz.push.activity.PushListActivity
import com.tencent.kandian.push.PushManager
import com.tencent.kandian.push.receiver.MessageReceiver
import com.tencent.kandian.repo.proto.push.PushModel
import com.tencent.kandian.signInAsVisitor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The push screens: a tapped notification (PushActivity) opens its link and closes; the push list (PushListActivity)
 * shows the notifications the push database keeps.
 */
@RunWith(RobolectricTestRunner::class)
class PushScreensTest {
    /**
     * Each test gets its own fake server; tearDown closes it.
     */
    private val wns = FakeWnsServer()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = wns.close()

    @Test
    fun aTappedNotificationOpensItsLinkAndCloses() {
        wns.signInAsVisitor()
        val link = "kandianapi://readinjoy/open?target=20&tabID=1&launch_source=1&launch_source_2nd=2"
        // The payload is the serialized PushData, encoded with NO_WRAP so no line breaks end up
        // inside the query parameter.
        val data = Base64.encodeToString(PushModel.PushData().apply { url.set(link) }.toByteArray(), Base64.NO_WRAP)
        val tapped = Uri.Builder().scheme("kandianapi").authority("push").appendQueryParameter("cmd", "0x0")
            .appendQueryParameter("data", data).build()
        val push = Robolectric.buildActivity(PushActivity::class.java, Intent(Intent.ACTION_VIEW, tapped)).setup().get()

        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The link already has a query, so the marker "__launch_outside_rij=1" is expected to be
        // joined on with '&'.
        assertEquals("$link&__launch_outside_rij=1", next.data.toString())
        assertTrue(push.isFinishing)
    }

    @Test
    fun thePushListShowsTheKeptNotifications() {
        wns.agreeToPolicy() // the push initializer opens the push database
        val manager = PushManager.get(app)
        // One shared 10-second deadline bounds all three polling loops below, so a missing
        // database, message or row makes the test fail instead of hang.
        val deadline = System.currentTimeMillis() + 10_000
        // getMessageRepository fails until the database is open; runCatching turns each failure
        // into another try 20 ms later.
        while (runCatching { manager.getMessageRepository() }.isFailure && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // The id goes in as a Long extra, and the message is later looked up by its string form
        // "4343".
        MessageReceiver().onReceive(app, Intent(XGPushBaseReceiver.ACTION_SHOW_RESULT).putExtra("msg_id", 4343L)
            .putExtra("title", "Morning news").putExtra("activity", "kandianapi://readinjoy/open?target=1"))
        // getMessage is a suspend call, so each poll runs it in runBlocking.
        while (runBlocking { manager.getMessageRepository().getMessage("4343") } == null && System.currentTimeMillis() < deadline) Thread.sleep(20)

        val list = Robolectric.buildActivity(PushListActivity::class.java).setup().get()
        var shown = emptyList<String>()
        while ("Morning news" !in shown && System.currentTimeMillis() < deadline) {
            // Each pass runs 20 ms of queued main-thread work, such as loading rows and adapter
            // updates.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            // single() requires that the activity hosts exactly one fragment, and its root view
            // must be the RecyclerView.
            val rows = list.supportFragmentManager.fragments.single().requireView() as RecyclerView
            // Measuring and laying out a 1080x1920 area makes the RecyclerView create its child
            // rows; before that, childCount can stay 0.
            rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
            shown = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.push_title).text.toString() }
        }
        // The rows that were shown are the failure message.
        assertTrue(shown.toString(), "Morning news" in shown)
    }
}
