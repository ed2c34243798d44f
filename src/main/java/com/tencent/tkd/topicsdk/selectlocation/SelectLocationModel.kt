/*
 * No local store is used: every load goes to DataTransferManager with the current locationInfo,
 * and the answer is posted to the main thread.
 */
package com.tencent.tkd.topicsdk.selectlocation

import android.os.Handler
import android.os.Looper
import com.tencent.tkd.topicsdk.bean.LocationInfo
import com.tencent.tkd.topicsdk.framework.DataTransferManager
import com.tencent.tkd.topicsdk.mvp.ListModel

/** Places near the user, or matching [locationInfo]'s name while a search is typed; one page, no cache. */
class SelectLocationModel : ListModel<LocationInfo, ByteArray>() {

    var locationInfo: LocationInfo? = null

    override fun loadDataFromDB(callback: (List<LocationInfo>?) -> Unit) {
        callback(null)
    }

    override fun saveDataToDB(data: List<LocationInfo>) {}

    override fun loadDataFromNetwork(
        cookie: ByteArray?,
        callback: (isEmpty: Boolean, hasMore: Boolean, category: Int, list: ArrayList<LocationInfo>, cookie: ByteArray?, result: Int, errorInfo: String) -> Unit
    ) {
        DataTransferManager.getLocationInfoList(locationInfo) { retCode, errorInfo, dataList ->
            Handler(Looper.getMainLooper()).post {
                // The first value passed is retCode == 0, hasMore is always false and the cookie
                // is null, so there is only ever one page; a null list becomes an empty one.
                callback(retCode == 0, false, 0, ArrayList(dataList ?: emptyList()), null, retCode, errorInfo)
            }
        }
    }
}
