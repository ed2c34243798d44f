/*
 * Keeps an in-memory map from rowkey to upvote state, exposed as LiveData, and keeps it in step
 * with the server through two oidb commands sent over ssoRequest. dianZan writes the new state
 * into the map first, then sends the upvote or cancel request, and overwrites the entry if the
 * response code is nonzero. observeDianZanStatus maps the shared map to one rowkey's Boolean. When
 * that key is absent, it launches requestDianZanState, which stores the server's answer in the
 * same map. That write makes the mapped LiveData emit again. Every write to the map runs on
 * Dispatchers.Main, because setting LiveData.value must happen on the main thread.
 */
package com.tencent.kandian.biz.dianzan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.cmd0x83e.oidb_cmd0x83e
import com.tencent.kandian.repo.proto.cmd0x8c8.oidb_cmd0x8c8
import com.tencent.mobileqq.pb.ByteStringMicro
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DianZanRepository : IDianZanRepository {

    companion object {
        private const val TAG = "DianZanRepository"
        private const val DIAN_ZAN = "oidbv2://0x83e/16"
        private const val REQUEST_DIAN_ZAN_STATE = "oidbv2://0x8c8/0"
    }

    /**
     * The map is mutated in place and then reassigned to value, so observers are notified. It only
     * holds rowkeys that were upvoted, cancelled or queried.
     */
    internal val dianZanList = MutableLiveData<MutableMap<String, Boolean>>(HashMap())

    override suspend fun dianZan(
        rowkey: String,
        isDianZanOperation: Boolean,
        feedsId: Long,
        feedsType: Int,
        isUgc: Boolean
    ): Boolean {
        // Update the local state before the request; it is reverted if the request fails
        withContext(Dispatchers.Main) {
            // Falls back to a new empty map when value is null, so the first write still creates
            // the entry.
            val value = dianZanList.value.takeIf { it != null } ?: HashMap<String, Boolean>()
            value[rowkey] = isDianZanOperation
            dianZanList.value = value
        }

        val req = oidb_cmd0x83e.ReqBody()
        req.uint64_uin.set(kdId)

        // UGC feeds are identified by the numeric feedsId plus feedsType. Other feeds are
        // identified by the rowkey as UTF-8 bytes.
        if (isUgc) {
            req.uint64_feeds_id.set(feedsId)
            req.msg_feeds_info = oidb_cmd0x83e.FeedsInfo().also {
                it.feeds_type.set(feedsType)
            }
        } else {
            req.bytes_inner_uniq_id.set(ByteStringMicro.copyFromUtf8(rowkey))
        }
        // 2 = upvote, 3 = cancel upvote
        if (isDianZanOperation) {
            req.uint32_operation.set(2)
        } else {
            req.uint32_operation.set(3)
        }
        val reqBA = req.toByteArray()

        val resp = ssoRequest.sendCmdRequestAsync(DIAN_ZAN, reqBA)

        // Success is decided by the response code alone. The decoded feed id and operation are
        // only logged, and the method returns true.
        if (resp.code == 0) {
            val rsp = oidb_cmd0x83e.RspBody().also {
                it.mergeFrom(resp.data)
            }
            if (rsp.uint64_feeds_id.has()) {
                QLog.d(TAG, "upvote feeds id:" + rsp.uint64_feeds_id.get())
            }
            if(rsp.uint32_operation.has()){
                val status = rsp.uint32_operation.get() == 2
                QLog.d(TAG, "upvote status:$status")
            }
        } else {
            withContext(Dispatchers.Main) {
                val value = dianZanList.value.takeIf { it != null }
                    ?: HashMap<String, Boolean>()
                // The rollback writes the negation of the requested state rather than a saved
                // earlier value. For example, a failed upvote always leaves false for this rowkey.
                value[rowkey] = !isDianZanOperation
                dianZanList.value = value
            }

            QLog.eWithReport(TAG, "DianZan, error in request")
            return false
        }
        return true
    }

    override fun observeDianZanStatus(rowkey: String): LiveData<Boolean> {
        // The lambda runs on each new map value while the result is observed. An unknown key
        // yields false straight away.
        val data = Transformations.map(dianZanList) { item ->
            val isContains = item.containsKey(rowkey)
            if (isContains) {
                return@map item[rowkey] ?: false
            } else {
                // When the request succeeds, its write into dianZanList re-runs this mapping, and
                // the key is now present. When it fails, the key stays absent, so the next
                // emission of the map launches the request again.
                MainScope().launch {
                    requestDianZanState(rowkey)
                }
                return@map false
            }
        }
        return data
    }

    override suspend fun requestDianZanState(rowkey: String) : Boolean{
        // Remains false when the request fails, no feed info comes back, or no like status is
        // present.
        var dianZanState = false
        val req = oidb_cmd0x8c8.ReqBody()
        req.also {
            it.uint64_uin.set(kdId)
            it.uint32_version.set(1)
            it.rpt_bytes_rowkey.add(ByteStringMicro.copyFromUtf8(rowkey))
            val controlParam = oidb_cmd0x8c8.ControlParam().also { controlParam ->
                controlParam.uint32_need_like_count.set(1)
                controlParam.uint32_need_basic_info.set(1)
                controlParam.uint32_need_article_info.set(1)
            }
            it.control_req_param.set(controlParam)
        }
        val reqBA = req.toByteArray()
        val resp = ssoRequest.sendCmdRequestAsync(REQUEST_DIAN_ZAN_STATE, reqBA)
        if (resp.code != 0) {
            QLog.eWithReport(TAG, "getDianZanState, error in request")
            return dianZanState
        }else{
            val rsp = oidb_cmd0x8c8.RspBody().also {
                it.mergeFrom(resp.data)
            }

            if (!rsp.rpt_social_feeds_info.has()) {
                return dianZanState
            }
            val res = rsp.rpt_social_feeds_info.get()
            // Each entry writes to the rowkey that was passed in, not to the entry's own
            // bytes_rowkey. If several entries carry a status, the last one wins.
            res.forEach() { itInfo ->
                if (!itInfo.bytes_rowkey.has()) {
                    QLog.eWithReport(TAG, "getFavoriteState, articleId is not exist")
                }

                if (itInfo.has() && itInfo.msg_social_fees_info.has()) {
                    val socializeFeedsInfo = itInfo.msg_social_fees_info.get()
                    if (!socializeFeedsInfo.uint32_myself_like_status.has()) {
                        QLog.d(TAG, "getFavoriteState，favoriteState is empty")
                    } else {
                        // A like status of 1 counts as upvoted. Any other value is stored as
                        // false.
                        dianZanState = socializeFeedsInfo.uint32_myself_like_status.get() == 1
                        withContext(Dispatchers.Main) {
                            val value = dianZanList.value.takeIf { it != null }
                                ?: HashMap<String, Boolean>()
                            value[rowkey] = dianZanState
                            dianZanList.value = value
                        }
                        QLog.d(TAG, "getFavoriteState，dianZanState 为 :$dianZanState")
                    }
                }
            }
        }
        return dianZanState
    }
}
