/*
 * Confirms a topic removal: any dialog action removes this single video through TopicVideoRemover,
 * and RemoveResultCallback handles the result.
 */
package com.tencent.rijvideo.biz.videofeeds.view

import androidx.appcompat.app.AlertDialog
import com.tencent.rijvideo.biz.ugc.mytopicvideo.TopicVideoRemover

/** Dialog action: removes the video from the topic. */
internal class DeleteConfirmListener(
    private val topicId: Int?,
    private val videoId: String
) : (androidx.appcompat.app.AlertDialog, Int) -> Unit {
    /**
     * Neither the dialog nor the action code is checked.
     */
    override fun invoke(dialog: AlertDialog, action: Int) {
        val remover = TopicVideoRemover(topicId)
        remover.remove(listOf(videoId), RemoveResultCallback)
    }
}
