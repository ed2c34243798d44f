/*
 * Fetches one page of tweet topics, puts '#' in front of each name and splits the result by type.
 * Items of type 1 go to the paging callback and the normal listener. Items of type 2 go to the
 * bounce listener, but only when needBounceTopic is set, and items of any other type are dropped.
 * The response is handled on the main looper, so the callback and both listeners run on the main
 * thread. Saving to and loading from the database do nothing.
 */
package com.tencent.tkd.weibo.tweetTopic.hotTopic

import android.os.Handler
import android.os.Looper
import com.tencent.tkd.topicsdk.bean.TweetTopicItem
import com.tencent.tkd.topicsdk.mvp.ListModel
import com.tencent.tkd.weibo.data.DataTransferManager

class TweetTopicListModel: ListModel() {

    var needBounceTopic: Boolean = true

    override fun saveDataToDB(list: MutableList<*>) {
    }

    override fun loadDataFromDB(callback: (TopicList: List<*>?) -> Unit) {
    }

    private fun ensureSharpBeforeTitle(
            topicList: MutableList<TweetTopicItem>?
    ): MutableList<TweetTopicItem> {
        // A null list gives an empty one. Names are changed on the items themselves, so the
        // caller's objects carry the '#' too: for example, 'news' becomes '#news', while '#news'
        // and an empty name stay as they are.
        val topics = topicList ?: mutableListOf<TweetTopicItem>()
        val newTopics = mutableListOf<TweetTopicItem>()
        for (item in topics) {
            item.name = if (item.name.isNotEmpty() && item.name[0] != '#') {
                "#${item.name}"
            } else {
                item.name
            }
            newTopics.add(item)
        }
        return newTopics
    }

    var onNormalTopicListFetchListener: ((topicList: List<TweetTopicItem>) -> Unit)? = null

    var onBounceTopicListFetchListener: ((topicList: List<TweetTopicItem>) -> Unit)? = null

    override fun loadDataFromNetwork(cookie: ByteArray?, callback: (
            success: Boolean,
            hasMore: Boolean,
            errorCode: Int,
            newData: ArrayList<TweetTopicItem>?,
            cookie: ByteArray?,
            totalCount: Int?,
            errorMsg: String?
    ) -> Unit) {

        // The cookie carries the page offset as decimal text in UTF-8. A null cookie starts at 1,
        // and text that is not a number makes toInt throw.
        val offset = cookie?.toString(Charsets.UTF_8)?.toInt() ?: 1

        val topicCallback = {
            resultCode: Int, errorMsg: String, cookie: ByteArray?, hasMore: Boolean,
            topicList: MutableList<TweetTopicItem>? ->
            Handler(Looper.getMainLooper()).post {
                // On success, the returned cookie is passed back unchanged for the next page. On
                // failure, the callback gets an empty list, a null cookie and hasMore set to true,
                // and the listeners get empty lists under the same needBounceTopic rule.
                if (resultCode == 0) {
                    val list = ensureSharpBeforeTitle(topicList)
                    val tabs = mutableListOf<TweetTopicItem>()
                    list.forEach {topicItem ->
                        val isTab = topicItem.type == 1
                        if (isTab) {
                            tabs.add(topicItem)
                        }
                    }
                    val bounceList = mutableListOf<TweetTopicItem>()
                    list.forEach {topicItem ->
                        val isNormal = topicItem.type == 2
                        if (isNormal) {
                            bounceList.add(topicItem)
                        }

                    }

                    callback(true, hasMore, 0, ArrayList(tabs), cookie, resultCode, errorMsg)
                    onNormalTopicListFetchListener?.invoke(tabs)

                    if (needBounceTopic) {
                        onBounceTopicListFetchListener?.invoke(bounceList)
                    }

                } else {
                    callback(false, true, 0, arrayListOf(), null, resultCode, errorMsg)
                    onNormalTopicListFetchListener?.invoke(listOf<TweetTopicItem>())
                    if (needBounceTopic) {
                        onBounceTopicListFetchListener?.invoke(listOf())
                    }
                }
            }
        }

        DataTransferManager.getTweetTopicList(offset, topicCallback)
    }
}
