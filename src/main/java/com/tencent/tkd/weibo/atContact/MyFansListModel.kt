/*
 * Fetches pages of the user's fans from the network for the list presenter. The database hooks are
 * empty, so nothing is cached locally. A request with a null or empty cookie counts as the first
 * page and records whether the user has any fans. Results are then handed to the callback on the
 * main thread.
 */
package com.tencent.tkd.weibo.atContact

import android.os.Handler
import android.os.Looper

import com.tencent.tkd.topicsdk.bean.AtPersonItem
import com.tencent.tkd.topicsdk.mvp.ListModel
import com.tencent.tkd.topicsdk.framework.DataTransferManager

class MyFansListModel : ListModel<AtPersonItem, ByteArray>() {
    override fun loadDataFromDB(callback: (List<AtPersonItem>?) -> Unit) {
    }

    override fun saveDataToDB(data: List<AtPersonItem>) {
    }

    override fun loadDataFromNetwork(
            cookie: ByteArray?,
            callback: (isEmpty: Boolean, hasMore: Boolean, category: Int, list: ArrayList<AtPersonItem>, cookie: ByteArray?, result: Int, errorInfo: String) -> Unit
    ) {
        DataTransferManager.getMyFansList(cookie) { result, errorInfo, nextCookie, hasMore, list ->
            // 首页请求时记录是否有粉丝
            if (((cookie == null) || (cookie.isEmpty()))) {
                // The flag is 1 only when the request succeeded and returned at least one fan. An
                // error, a null list or an empty list each set it to 0.
                if (result == 0 && (list?.size ?: 0) > 0) {
                    DataTransferManager.setHasFansFlag(1)
                } else {
                    DataTransferManager.setHasFansFlag(0)
                }
            }
            // The callback is posted to the main looper, so it runs on the UI thread whatever
            // thread the network reply arrived on.
            Handler(Looper.getMainLooper()).post {
                if (result == 0) {
                    // On success, a null list becomes an empty ArrayList, and the server's hasMore
                    // and next cookie are passed on for the next page.
                    callback(true, hasMore, 0, ArrayList(list ?: emptyList()), nextCookie, result, errorInfo);
                } else {
                    // On failure, an empty list and a null cookie are passed with hasMore set to
                    // true, together with the error code and info.
                    callback(false, true, 0, ArrayList(), null, result, errorInfo);
                }
            }
        }
    }

}
