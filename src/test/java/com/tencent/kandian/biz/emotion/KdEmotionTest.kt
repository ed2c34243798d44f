/*
 * Two panel tests share one FakeWnsServer. The first answers the emoji command 0xf7a with one tab
 * of two emoji, the second of which has no icon URL. It then waits for KdEmotionManager.init() to
 * fill RIJEmotionCacheManager and checks that the panel's last group holds one emoji. The second
 * test builds the panel's pager adapter by hand, binds its first page, and clicks the list item at
 * position 1, then reads the face handed to the listener. Both tests agree to the policy before
 * init, and the fake is closed after each one.
 */
package com.tencent.kandian.biz.emotion

import android.app.Activity
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.R
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.awaitIo
import com.tencent.kandian.biz.emotion.panel.adapter.EmotionViewPagerAdapter
import com.tencent.kandian.biz.emotion.panel.inter.EmotionPanelEventListener
import com.tencent.kandian.biz.emotion.repo.qq.data.QQEmotionInfo
import com.tencent.kandian.biz.emotion.repo.kd.RIJEmotionCacheManager
import com.tencent.kandian.repo.proto.cmd0xf7a.oidb_cmd0xf7a
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The KD emoji of the emotion panel come from the server (WNS 0xf7a); incomplete emoji are left out. The QQ group, first,
 * shows the faces and emoji of the app's face configuration under their titles, and a tap hands on the face.
 */
@RunWith(RobolectricTestRunner::class)
class KdEmotionTest {
    private val wns = FakeWnsServer()

    @After
    fun tearDown() = wns.close()

    @Test
    fun serverTabReachesThePanelWithoutItsIncompleteEmoji() {
        wns.agreeToPolicy()
        wns.handlers["oidbv2://0xf7a/55"] = {
            oidb_cmd0xf7a.RspBody().apply {
                emoji_detail_list.add(oidb_cmd0xf7a.EmojiDetail().apply {
                    tab_id.set("t1"); tab_name.set("kd"); tab_icon_url.set("https://emoji.example/tab.png")
                    emoji_list.add(oidb_cmd0xf7a.EmojiInfo().apply {
                        emoji_id.set("1"); emoji_name.set("smile"); emoji_icon_url.set("https://emoji.example/1.png")
                    })
                    emoji_list.add(oidb_cmd0xf7a.EmojiInfo().apply { emoji_id.set("2"); emoji_name.set("no picture") })
                })
            }.toByteArray()
        }
        KdEmotionManager.init()
        // init loads in the background, so lookups wait until the cache reports data.
        awaitIo { while (!RIJEmotionCacheManager.hasData()) delay(10) }
        // The lookup key joins the tab name and the emoji name that the handler set above.
        assertNotNull(RIJEmotionCacheManager.getEmotionInfoByDesc("[kd_smile]"))

        val panel = KdEmotionManager.getEmotionPanelDataProvider(object : EmotionPanelEventListener {
            override fun onTabChanged(currentTab: Int) {}
            override fun onEmotionClick(groupIndex: Int, emotionIndex: Int, extraInfo: Any?) {}
            override fun onEmotionDelete() {}
        })
        // The server tab is expected to be the last group, and a count of one shows that the emoji
        // without an icon URL was left out.
        val last = panel.groupCount - 1
        assertEquals(1, panel.getListDataProvider(last).getEmotionCount(last))
    }

    @Test
    fun qqGroupShowsTheConfiguredFacesAndEmojiAndHandsOnTheTappedFace() {
        wns.agreeToPolicy()
        KdEmotionManager.init()
        val tapped = ArrayList<Any?>()
        val panel = KdEmotionManager.getEmotionPanelDataProvider(object : EmotionPanelEventListener {
            override fun onTabChanged(currentTab: Int) {}
            override fun onEmotionClick(groupIndex: Int, emotionIndex: Int, extraInfo: Any?) { tapped += extraInfo }
            override fun onEmotionDelete() {}
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pages = EmotionViewPagerAdapter(activity, panel)
        // Page 0 is created and bound by hand, which builds its RecyclerView and adapter without a
        // ViewPager.
        val page = pages.onCreateViewHolder(FrameLayout(activity), 0).also { pages.onBindViewHolder(it, 0) }
        val list = page.itemView.findViewById<RecyclerView>(R.id.emotion_pager_item_list)
        @Suppress("UNCHECKED_CAST")
        val items = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>

        assertEquals(4, items.itemCount) // a title and a face, a title and an emoji
        // Position 1 is the face under the first title; its holder is created and bound directly
        // so that the click reaches the panel listener.
        items.createViewHolder(list, items.getItemViewType(1)).also { items.bindViewHolder(it, 1) }.itemView.performClick()
        assertEquals("/smile", (tapped.single() as QQEmotionInfo).desc)
    }
}
