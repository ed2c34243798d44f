/*
 * Called with the chosen topic, it first passes the topic to the selection callback and then
 * dismisses the sliding dialog, so the callback runs while the dialog is still showing.
 */
package com.tencent.tkd.topicsdk.adapter.publisharticle

import com.tencent.tkd.topicsdk.bean.TopicInfo
import com.tencent.tkd.topicsdk.widget.dialog.SlidingUpDialog

class TopicSelectedAction(private val dialog: SlidingUpDialog, private val selectedTopicId: Long,
                          private val selectTopicCallback:(TopicInfo) -> Unit) : (TopicInfo) -> Unit {
    override fun invoke(topicInfo: TopicInfo) {
        selectTopicCallback(topicInfo)
        dialog.dismiss()
    }
}
