/*
 * On tap, opens the topic picker with the selected topic's id, or 0 when none is selected, then
 * logs the picked topic and applies it to the page.
 */
package com.tencent.tkd.topicsdk.adapter.publisharticle

import android.view.View

import com.tencent.tkd.topicsdk.framework.TLog

class OnSelectTopicClickListener(private val page: PublishArticlePage) : View.OnClickListener {
    override fun onClick(v: View) {
        page.openSelectTopicView(page.addToTopicLayout.selectedTopic?.topicId ?: 0L) { topic ->
            TLog.i("PublishArticleFragment", "select topic, topic=$topic")
            page.updateTopicInfo(topic)
        }
    }
}
