package com.tencent.tkd.topicsdk.publisharticle.selectPopup

import com.tencent.tkd.topicsdk.TopicSDK
import com.tencent.tkd.topicsdk.bean.TweetTopicItem

/** The popup's rows for a typed "#word": the word as a new topic first, then the topics the search finds. */
class SelectTweetTopicPopupModel : SelectPopupController.IPopupModel<TweetTopicItem> {

    override fun load(word: String, callback: (List<TweetTopicItem>) -> Unit) {
        val typed = TweetTopicItem().apply { name = word }
        callback(listOf(typed))
        TopicSDK.instance().topicSDKConfig.dataTransfer.getTweetSearchTopicList(word.removePrefix("#"), 0) { errCode, _, _, _, list ->
            if (errCode == 0 && list != null) {
                callback(listOf(typed) + list.filter { it.name != word })
            }
        }
    }

    override fun nameOf(item: TweetTopicItem): String = item.name
}
