package com.tencent.tkd.topicsdk.adapter.publishResult

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tencent.tkd.topicsdk.TestHost
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.framework.eventdispatch.DispatchManager
import com.tencent.tkd.topicsdk.framework.eventdispatch.IEventObserver
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventElement
import com.tencent.tkd.topicsdk.framework.events.UserActionEvent
import com.tencent.tkd.topicsdk.framework.openPage
import com.tencent.tkd.topicsdk.interfaces.PageProxy
import com.tencent.tkd.topicsdk.qq_adapter.R
import com.tencent.tkd.weibo.bean.EditObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The result page opened through openPage shows the post and reports its buttons. */
@RunWith(RobolectricTestRunner::class)
class PublishResultPageTest {

    @Test
    fun openPageShowsThePostAndReportsButtonClicks() {
        TestHost.install()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val info = PublishArticleInfo().apply { contentList = arrayListOf(EditObject("my post")) }
        openPage(activity, PublishResultPage::class.java, Bundle().apply {
            putSerializable("bundle_key_publish_article_info", info)
            putSerializable(
                PublishResultPage.BUNDLE_KEY_OPERATION_PARAMS,
                PublishResultPage.OperationParams("done", "tips", "", "", "more", "https://kd.test/more")
            )
        })
        // the host's page opener got the page class and the bundle; it builds the page as the app does
        val bundle = TestHost.calls.last { it.first == "openPage" }.second[1] as Bundle
        val page = Class.forName(bundle.getString("pageId")!!).newInstance() as PageProxy
        page.attachPage(TestHost.Page(activity, bundle))
        val view = page.onCreateView(LayoutInflater.from(activity), null, bundle)!!

        assertEquals("my post", view.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.tv_left).visibility)
        val clicks = mutableListOf<UserActionEvent>()
        val observer = object : IEventObserver<UserActionEvent> {
            override fun onEvent(event: UserActionEvent) {
                clicks.add(event)
            }
        }
        DispatchManager.addObserver(UserActionEvent::class.java, observer)
        view.findViewById<View>(R.id.tv_right).performClick()
        DispatchManager.removeObserver(UserActionEvent::class.java, observer)
        assertEquals(ReportEventElement.BUTTON_PUBLISH_RESULT, clicks.single().element)
        assertEquals("https://kd.test/more", clicks.single().extraInfo!!.getString("url"))
    }
}
