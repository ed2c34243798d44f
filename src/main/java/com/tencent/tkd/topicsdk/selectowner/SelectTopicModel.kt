/*
 * No local store is used: every load sends the paging cookie and topTopicId to the host's data
 * transfer and posts the answer to the UI thread.
 */
package com.tencent.tkd.topicsdk.selectowner

import com.tencent.tkd.topicsdk.TopicSDK
import com.tencent.tkd.topicsdk.bean.TopicInfo
import com.tencent.tkd.topicsdk.framework.uiThread
import com.tencent.tkd.topicsdk.mvp.ListModel

/** The user's own topics from the host, page by page, with the selected one first. */
class SelectTopicModel(private val topTopicId: Long) : ListModel<TopicInfo, ByteArray>() {

    override fun loadDataFromDB(callback: (List<TopicInfo>?) -> Unit) {
        callback(null)
    }

    override fun saveDataToDB(data: List<TopicInfo>) {}

    override fun loadDataFromNetwork(
        cookie: ByteArray?,
        callback: (isEmpty: Boolean, hasMore: Boolean, category: Int, list: ArrayList<TopicInfo>, cookie: ByteArray?, result: Int, errorInfo: String) -> Unit
    ) {
        TopicSDK.instance().topicSDKConfig.dataTransfer.getTopicList(cookie, topTopicId) { errCode, errMsg, nextCookie, finish, list ->
            uiThread {
                // hasMore is the inverse of finish, and nextCookie is handed back for the next
                // page; a null list or message becomes empty.
                callback(errCode == 0, !finish, 0, ArrayList(list ?: emptyList()), nextCookie, errCode, errMsg ?: "")
            }
        }
    }
}
