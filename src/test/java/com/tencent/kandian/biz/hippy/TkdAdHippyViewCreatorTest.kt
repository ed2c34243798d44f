/*
 * Drives the real comment path from a debug host activity down to a Hippy engine, then asks that
 * engine to build views by component name and checks which classes come back. The comment manager
 * adds a CommentListFragment to the activity, and that fragment nests the TKDCommentFragment
 * holding the engine. The main looper must be idled before either fragment can be found. The names
 * are probed in a fixed order and compared as one list, so a null marks a name that gets no view.
 */
package com.tencent.kandian.biz.hippy

import com.tencent.kandian.biz.comment.list.CommentListFragment
import com.tencent.kandian.biz.comment.list.CommentManager
import com.tencent.kandian.biz.comment.list.CommentOpenParams
import com.tencent.kandian.biz.comment.list.TKDCommentFragment
import com.tencent.kandian.biz.debug.comment.CommentListDebugActivity
import com.tencent.kandian.biz.debug.comment.MockData
import com.tencent.kandian.biz.hippy.component.image.HippyTKDGifImageView
import com.tencent.kandian.biz.hippy.component.image.HippyTKDImageView
import com.tencent.kandian.biz.hippy.component.listview.HippyTKDListView
import com.tencent.kandian.biz.hippy.component.text.HippyTKDTextView
import com.tencent.kandian.biz.hippy.component.view.HippyTKDViewGroup
import com.tencent.mtt.hippy.common.HippyMap
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The Hippy view creator as the app's Hippy set-up hands it on: the comment page (opened by the app's comment manager)
 * starts its engine with it, and the engine gets the app's view for each known component name, none for others.
 */
@RunWith(RobolectricTestRunner::class)
class TkdAdHippyViewCreatorTest {
    @Test
    fun theCommentPagesEngineGetsTheAppsViewForEachComponentName() {
        val activity = Robolectric.buildActivity(CommentListDebugActivity::class.java).setup().get()
        // Empty JSON and null arguments are enough for the manager here. The article is the debug
        // package's example data.
        CommentManager(activity, 0, null, null, JSONObject()).showCommentList(CommentOpenParams(MockData.getExampleArticleInfo()))
        // Fragment transactions run on the main looper. Without this idle, the lookups below find
        // no fragment.
        ShadowLooper.idleMainLooper()
        // Each single() fails the test if the fragment was added more than once or not at all.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<CommentListFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<TKDCommentFragment>().single()
        val engine = page.mHippyQQEngine!!.hippyEngine
        // Names are matched with case as given. "Text" yields HippyTKDTextView, but the lower-case
        // "text" yields null, the last entry of the expected list.
        val made = listOf("ListView", "Text", "View", "Image", "TKDGifImageView", "text")
            .map { engine.createView(it, activity, HippyMap())?.javaClass }
        assertEquals(listOf(HippyTKDListView::class.java, HippyTKDTextView::class.java, HippyTKDViewGroup::class.java,
            HippyTKDImageView::class.java, HippyTKDGifImageView::class.java, null), made)
    }
}
