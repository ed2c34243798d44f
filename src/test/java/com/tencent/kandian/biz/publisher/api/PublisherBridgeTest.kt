/*
 * One Robolectric test of PublisherBridge.getLatestDraftInfo, which returns the newest draft
 * together with the draft count. The SDK is initialised and the shared DraftManager is cleared
 * first. Two drafts are then saved, and the newest one's title and cover are checked.
 */
package com.tencent.kandian.biz.publisher.api

import com.tencent.kandian.biz.publisher.common.Publisher
import com.tencent.tkd.topicsdk.bean.DisplayItem
import com.tencent.tkd.topicsdk.bean.DraftArticleInfo
import com.tencent.tkd.topicsdk.bean.Media
import com.tencent.tkd.topicsdk.bean.MediaType
import com.tencent.tkd.topicsdk.publisharticle.draft.DraftManager
import com.tencent.tkd.weibo.bean.EditObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Publisher API: the app starts the publisher SDKs, and the entry reads the newest draft and the draft count. */
@RunWith(RobolectricTestRunner::class)
class PublisherBridgeTest {

    /**
     * Each draft holds its text followed by a "#topic" topic object, plus an optional 3×4 photo
     * cover.
     */
    private fun draft(text: String, time: Long, coverPath: String? = null) = DraftArticleInfo().apply {
        content = arrayListOf(EditObject(text), EditObject("#topic", EditObject.EditObjectType.TYPE_NORMAL_TOPIC))
        updateTime = time
        coverPath?.let { displayItems = listOf(DisplayItem(Media(MediaType.PHOTO).apply { filePath = it; width = 3; height = 4 })) }
    }

    @Test
    fun latestDraftIsTheNewestOneWithItsCover() {
        // Initialises the SDK before isSDKEnvReady is checked.
        Publisher.initTopicSDK(RuntimeEnvironment.getApplication())
        assertEquals(true, Publisher.isSDKEnvReady())
        DraftManager.get().clear()
        // On an empty store the count is 0; the draft half of the pair is not checked here.
        assertEquals(0, PublisherBridge.getLatestDraftInfo().second)

        DraftManager.get().save(1L, draft("old", 100L))
        DraftManager.get().save(2L, draft("new", 200L, "/sdcard/a.jpg"))
        val (latest, count) = PublisherBridge.getLatestDraftInfo()
        assertEquals(2, count)
        // The title joins the text and topic objects: "new" + "#topic".
        assertEquals("new#topic", latest.title)
        assertEquals("file:///sdcard/a.jpg", latest.mediaCoverPath)
        assertEquals(3, latest.mediaWidth)
        assertEquals(4, latest.mediaHeight)
    }
}
