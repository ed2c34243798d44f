/*
 * Fetches one page of tweet topics through DataTransferManager and adds a leading '#' to each
 * topic name. It then splits the items into type 1 and type 2 groups and reports them on the main
 * thread. The list callback gets the type 1 items and the new cookie, and the two listeners get
 * the two groups; the type 2 listener is called only while needBounceTopic is true.
 */
package com.tencent.tkd.topicsdk.tweetTopic.hotTopic

import android.os.Handler
import android.os.Looper
import com.tencent.tkd.topicsdk.bean.TweetTopicItem
import com.tencent.tkd.topicsdk.framework.DataTransferManager
import com.tencent.tkd.topicsdk.framework.list.ListModel

class TweetTopicListModel : ListModel<ByteArray, TweetTopicItem>() {
    var onNormalTopicListFetchListener: ((topicList: List<TweetTopicItem>) -> Unit)? = null
    var onBounceTopicListFetchListener: ((topicList: List<TweetTopicItem>) -> Unit)? = null

    /**
     * 是否需要拉取弹跳话题
     */
    var needBounceTopic = true

    /**
     * The list is copied (null becomes empty), but the items themselves are shared and renamed in
     * place. For example, "abc" becomes "#abc", while "" and "#abc" stay unchanged.
     */
    private fun ensureSharpBeforeTitle(topicList: List<TweetTopicItem>?): ArrayList<TweetTopicItem> {
        val _topicList = topicList ?: ArrayList()
        val resultTopicList = ArrayList(_topicList)
        for(topicItem in resultTopicList){
            topicItem.name = if (topicItem.name.isNotEmpty() && topicItem.name[0] != '#') "#" + topicItem.name else topicItem.name
        }
        return resultTopicList
    }

    /**
     * Both database hooks do nothing, so items come only from the network.
     */
    override fun loadDataFromDB(callback: (List<TweetTopicItem>?) -> Unit) { }
    override fun saveDataToDB(dataList: List<TweetTopicItem>) { }

    override fun loadDataFromNetwork(
        cookie: ByteArray?,
        callback: (Boolean, Boolean, Int, ArrayList<TweetTopicItem>, ByteArray?, Int, String) -> Unit
    ) {
        // The cookie carries the page number as UTF-8 text; the first page is 1
        val page = if (cookie == null) 1 else String(cookie).toInt()
        DataTransferManager.getTweetTopicList(page) { retCode: Int, retMsg: String, cookie: ByteArray?, isCompleted: Boolean, topicList: List<TweetTopicItem>? ->
            Handler(Looper.getMainLooper()).post {
                if(retCode == 0){
                    val allTopicList = ensureSharpBeforeTitle(topicList)
                    val normalTopicList = allTopicList.filter {
                        it.type == 1
                    }
                    val bounceTopicList = allTopicList.filter {
                        it.type == 2
                    }
                    // Only type 1 items reach the list; items of any type other than 1 or 2 are
                    // dropped. The returned cookie is passed on for fetching the next page.
                    callback(true, isCompleted, 0, ArrayList(normalTopicList), cookie, retCode, retMsg)
                    onNormalTopicListFetchListener?.invoke(normalTopicList)
                    if(needBounceTopic) {
                        onBounceTopicListFetchListener?.invoke(bounceTopicList)
                    }
                }else{
                    // A nonzero retCode is reported as a failed, completed load with no cookie,
                    // and the listeners receive empty lists.
                    callback(false, true, 0, ArrayList(), null, retCode, retMsg)
                    onNormalTopicListFetchListener?.invoke(emptyList())
                    if(needBounceTopic) {
                        onBounceTopicListFetchListener?.invoke(emptyList())
                    }
                }
            }
        }
    }
}
