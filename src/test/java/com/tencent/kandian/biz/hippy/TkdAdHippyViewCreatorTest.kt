package com.tencent.kandian.biz.hippy

import com.tencent.kandian.biz.hippy.component.image.HippyTKDGifImageView
import com.tencent.kandian.biz.hippy.component.image.HippyTKDImageView
import com.tencent.kandian.biz.hippy.component.listview.HippyTKDListView
import com.tencent.kandian.biz.hippy.component.text.HippyTKDTextView
import com.tencent.kandian.biz.hippy.component.view.HippyTKDViewGroup
import com.tencent.kandian.biz.hippy.view.TkdAdHippyViewCreator
import com.tencent.mtt.hippy.common.HippyMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Hippy view creator: the engine asks it for a view by component name; each known name gets the app's view, others none. */
@RunWith(RobolectricTestRunner::class)
class TkdAdHippyViewCreatorTest {
    @Test
    fun eachComponentNameGetsItsViewAndUnknownNamesNone() {
        val creator = TkdAdHippyViewCreator()
        val made = listOf("ListView", "Text", "View", "Image", "TKDGifImageView", "text")
            .map { creator.createCustomView(it, RuntimeEnvironment.getApplication(), HippyMap())?.javaClass }
        assertEquals(listOf(HippyTKDListView::class.java, HippyTKDTextView::class.java, HippyTKDViewGroup::class.java,
            HippyTKDImageView::class.java, HippyTKDGifImageView::class.java, null), made)
    }
}
