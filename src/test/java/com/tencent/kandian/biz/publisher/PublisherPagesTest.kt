/*
 * Tests for the publisher's app screens after a sign-in whose phone the server reports as bound.
 * Entry dialogs are shown from DraftBoxActivity openers; tapping an entry goes through
 * startedPublisher, which handles the login step and builds the PublisherActivity that was
 * started. Each page is identified by "pageId" in the "key_publisher_page_bundle" extra.
 * DraftManager is a shared singleton, so the draft test clears it before saving its two drafts.
 */
package com.tencent.kandian.biz.publisher

import android.app.Activity
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.R
import com.tencent.kandian.idleUntil
import com.tencent.kandian.tap
import com.tencent.kandian.biz.login.LoginActivity
import com.tencent.kandian.biz.publisher.api.PublisherBridge
import com.tencent.kandian.biz.publisher.draft.DraftBoxActivity
import com.tencent.kandian.biz.publisher.entry.PublishEntryUtils
import com.tencent.kandian.biz.publisher.publishGraphic.PublishGraphicRouterPage
import com.tencent.kandian.biz.publisher.publishTav.PublishTAVRouterActivity
import com.tencent.kandian.biz.publisher.publishvideo.PublishVideoRouterPage
import com.tencent.tkd.topicsdk.bean.DraftArticleInfo
import com.tencent.tkd.topicsdk.publisharticle.draft.DraftManager
import com.tencent.tkd.weibo.bean.EditObject
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The publisher's app pages: the entry dialog shows one entry per allowed publisher, none for a single one, and each
 * entry opens its post page; the draft box lists the drafts, deletes one on a long press and, once signed in, opens one
 * in the publisher (PublisherActivity hosting the SDK's page).
 */
@RunWith(RobolectricTestRunner::class)
class PublisherPagesTest {
    /**
     * A fresh server per test, closed in tearDown.
     */
    private val wns = FakeWnsServer()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = wns.close()

    @Test
    fun entryDialogShowsOneEntryPerAllowedPublisherAndEachOpensItsPage() {
        wns.signInWithBoundPhone()
        val activity = Robolectric.buildActivity(DraftBoxActivity::class.java).setup().get()
        // Only the video publisher is allowed, so no dialog appears; a null latest dialog shows
        // that none was shown.
        PublishEntryUtils.showPublishEntryDialog(activity, PublishEntryUtils.EntryDialogSettings(showPublishVideo = true), JSONObject())
        assertNull(ShadowDialog.getLatestDialog())

        // Index i follows the title order asserted below: 0 is video, 1 is article.
        listOf(PublishVideoRouterPage::class.java, PublishGraphicRouterPage::class.java).forEachIndexed { i, page ->
            val opener = Robolectric.buildActivity(DraftBoxActivity::class.java).setup().get() // the top screen: the login page opens from it
            // Both leading settings flags are on, which yields the video and article entries in
            // that order.
            PublishEntryUtils.showPublishEntryDialog(opener, PublishEntryUtils.EntryDialogSettings(true, true), JSONObject())
            val entries = ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.ll_content_container)
            val titles = (0 until entries.childCount).map { entries.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
            assertEquals(listOf(app.getString(R.string.tkdp_publish_video), app.getString(R.string.tkdp_publish_article)), titles)
            // Taps row i of the dialog.
            tap(entries.getChildAt(i).findViewById(R.id.ll_container))
            // Filtering by page makes startedPublisher skip any other PublisherActivity start and
            // fail if the expected page never opens.
            assertEquals(page.name, startedPublisher(opener, page).intent.getBundleExtra("key_publisher_page_bundle")!!.getString("pageId"))
        }
        // with the TAV publisher on, its entry opens the TAV page
        val opener = Robolectric.buildActivity(DraftBoxActivity::class.java).setup().get()
        // With TAV and the live entrance on, the first row (index 0) is expected to open the TAV
        // router.
        PublishEntryUtils.showPublishEntryDialog(opener, PublishEntryUtils.EntryDialogSettings(showPublishTav = true, showLiveEntrance = true), JSONObject())
        tap(ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.ll_content_container).getChildAt(0).findViewById(R.id.ll_container))
        // Polls every 20 ms for up to 5 s; idleUntil's boolean result is asserted directly.
        assertTrue(idleUntil(stepMs = 20, seconds = 5) { shadowOf(opener).nextStartedActivity?.component?.className == PublishTAVRouterActivity::class.java.name })
    }

    @Test
    fun draftBoxDeletesADraftOnLongPressAndOpensAnotherInThePublisher() {
        wns.signInWithBoundPhone() // the publisher SDK starts on the agreement
        // Clears the singleton store so the list holds only the two drafts saved below.
        DraftManager.get().clear()
        // Ids 1 and 2, with updateTimes 100 and 200.
        listOf("old" to 100L, "new" to 200L).forEachIndexed { i, (text, time) ->
            DraftManager.get().save(i + 1L, DraftArticleInfo().apply { content = arrayListOf(EditObject(text)); updateTime = time })
        }
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        PublisherBridge.openDraftBoxPage(opener)
        // The box is built from the intent the bridge started, so its extras reach
        // DraftBoxActivity.
        val box = Robolectric.buildActivity(DraftBoxActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        val list = box.findViewById<ListView>(R.id.lv_draft_info)
        // Builds new row views from the adapter on every call, so rows read after the delete show
        // the current data.
        fun rows() = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
        // Sorted by updateTime, newest first: 200 ("new") before 100 ("old").
        assertEquals(listOf("new", "old"), rows().map { it.findViewById<TextView>(R.id.tv_title).text.toString() })

        // The long press opens a popup window, and its delete item removes that draft.
        rows()[0].performLongClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<TextView>(R.id.tv_delete_draft).performClick()
        assertEquals(listOf("old"), rows().map { it.findViewById<TextView>(R.id.tv_title).text.toString() })

        // Opening the remaining draft first requires the visitor to sign in.
        rows()[0].performClick()
        // a visitor signs in first: the login page opens, and its success goes on to the publisher
        val login = shadowOf(box).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
        shadowOf(box).receiveResult(login.intent, Activity.RESULT_OK, null)
        // No page filter here; the page id is checked on the next line.
        val publisher = startedPublisher(box)
        assertEquals(PublishGraphicRouterPage::class.java.name, publisher.intent.getBundleExtra("key_publisher_page_bundle")!!.getString("pageId"))
        // The publisher must still be running after setup, not finishing right away.
        assertEquals(false, publisher.isFinishing)
    }
}
