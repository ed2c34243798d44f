/*
 * Calls VideoLauncher.launch with a map of string jump fields and checks the intent it starts.
 * rowKey becomes the article id, the width passes through as a string, the URL-encoded
 * articleContentUrl arrives decoded, and the from type is the native-detail one. Because a
 * commentId is given, the intent asks to show comments and carries an AnchorData that names that
 * comment and has scrollToHot set.
 */
package com.tencent.kandian.biz.video

import com.tencent.kandian.biz.comment.data.AnchorData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Video page: a jump's data (JumpHandler → VideoLauncher) opens the video page with the video and its comment anchor. */
@RunWith(RobolectricTestRunner::class)
class VideoLauncherTest {

    @Test
    fun jumpDataOpensTheVideoPageWithItsExtras() {
        val app = RuntimeEnvironment.getApplication()
        VideoLauncher.launch(app, mapOf(
            "rowKey" to "r1", "videoVid" to "v1", "videoWidth" to "720", "videoHeight" to "1280",
            "videoDuration" to "30", "title" to "t", "articleContentUrl" to "https%3A%2F%2Fa.test%2Fv",
            "sourceFrom" to "10", "commentId" to "c1", "jumpCommentType" to "0"
        ))

        val intent = shadowOf(app).nextStartedActivity
        assertEquals("r1", intent.getStringExtra("VIDEO_ARTICLE_ID"))
        assertEquals(VideoLauncher.FROM_TYPE_NATIVE_DETAIL, intent.getIntExtra("VIDEO_FROM_TYPE", -1))
        assertEquals("720", intent.getStringExtra("VIDEO_WIDTH"))
        assertEquals("https://a.test/v", intent.getStringExtra("VIDEO_H5_URL"))
        assertTrue(intent.getBooleanExtra("VIDEO_SHOW_COMMENT", false))
        // AnchorData travels as a Parcelable extra; with jumpCommentType "0", scrollToHot is
        // expected to be true.
        val anchor = intent.getParcelableExtra<AnchorData>("VIDEO_COMMENT_ANCHOR")!!
        assertEquals("c1", anchor.mainCommentId)
        assertTrue(anchor.scrollToHot)
    }
}
