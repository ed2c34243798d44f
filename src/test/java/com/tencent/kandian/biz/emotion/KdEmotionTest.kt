package com.tencent.kandian.biz.emotion

import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.awaitIo
import com.tencent.kandian.biz.emotion.panel.inter.EmotionPanelEventListener
import com.tencent.kandian.biz.emotion.repo.kd.RIJEmotionCacheManager
import com.tencent.kandian.repo.proto.cmd0xf7a.oidb_cmd0xf7a
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The KD emoji of the emotion panel come from the server (WNS 0xf7a); incomplete emoji are left out. */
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
        awaitIo { while (!RIJEmotionCacheManager.hasData()) delay(10) }
        assertNotNull(RIJEmotionCacheManager.getEmotionInfoByDesc("[kd_smile]"))

        val panel = KdEmotionManager.getEmotionPanelDataProvider(object : EmotionPanelEventListener {
            override fun onTabChanged(currentTab: Int) {}
            override fun onEmotionClick(groupIndex: Int, emotionIndex: Int, extraInfo: Any?) {}
            override fun onEmotionDelete() {}
        })
        val last = panel.groupCount - 1
        assertEquals(1, panel.getListDataProvider(last).getEmotionCount(last))
    }
}
