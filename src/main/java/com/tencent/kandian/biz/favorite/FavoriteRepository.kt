/*
 * Keeps an in-memory cache that maps each rowkey to the cids it is favorited under, exposed as
 * LiveData, and keeps it in step with a server. Cache reads return at once; a rowkey missing from
 * the map starts a background query that sends the 0xb40 command over SSO and stores each returned
 * cid list. Adding a favorite first inserts a "fakeCid" placeholder, then posts JSON over HTTP and
 * swaps the placeholder for the server's cid or removes it on failure. Deleting clears the
 * rowkey's list first and re-queries the server if the HTTP call fails. A missing key means the
 * status is unknown; an empty list means not favorited.
 */
package com.tencent.kandian.biz.favorite

import android.net.Uri
import android.os.Bundle
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.tencent.kandian.base.app.getSsoRequest
import com.tencent.kandian.base.report.RealTimeReportInfo
import com.tencent.kandian.base.report.RealTimeReportTask
import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.http.HttpCallback
import com.tencent.kandian.http.HttpTask
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.cmd0xb40.oidb_cmd0xb40
import com.tencent.mobileqq.pb.ByteStringMicro
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FavoriteRepository: IFavoriteRepository {
    /**
     * Rowkey to cid list. Both a null value and an empty list read as "not favorited". Writers
     * take the current map, change it, and assign it back so observers are notified.
     */
    private val favoriteListLiveData = MutableLiveData<HashMap<String, ArrayList<String>?>>()

    companion object {
        private const val TAG = "FavoriteRepository"

        /** The content server is a setting: the system property "kandian.content.server" replaces it. */
        private val contentServer get() = System.getProperty("kandian.content.server", "https://content.example")
        // This is a getter, so each access reads the system property again.
        private val addFavoriteUrl get() = "$contentServer/cgi-bin/settings/collect"
        private val deleteFavoriteUrl get() = "$contentServer/cgi-bin/settings/delCollectList"

        private const val REPORT_COLLECT_RESULT = "kd_quality_collect_status"

        // SSO command that returns the favorited cids for a batch of rowkeys.
        const val CMD_GET_COLLECT_CID_LIST = "oidbv2://0xb40/1"

        private val mediaType: MediaType = "application/json; charset=utf-8".toMediaType()
    }

    init {
        // Starts with an empty map, so every rowkey begins as unknown and triggers a server query
        // on first read.
        favoriteListLiveData.value = hashMapOf()
    }

    /**
     * The result is true only when the rowkey is cached with a non-empty list. A missing key
     * yields false and launches a server query. When the query stores its result, the LiveData
     * emits again and this mapping runs again with the real answer.
     */
    override fun observeFavoriteStatus(rowkey: String): LiveData<Boolean> {
        return Transformations.map(favoriteListLiveData) {
            if(it.containsKey(rowkey)) {
                val list = it[rowkey]

                return@map if (list == null) false
                else !list.isEmpty()
            } else {
                MainScope().launch {
                    queryServerFavoriteStatus(rowkey)
                }

                false
            }
        }
    }

    /*
    收藏的cid以Array的数据结构记录并返回
     */
    override fun queryCacheFavoriteCidList(rowkey: String): List<String>? {
        // Returns null both when the key is missing and when its stored value is null. Unlike
        // queryCacheFavoriteStatus, a missing key here does not start a server query.
        favoriteListLiveData.value?.let {
            if(it.containsKey(rowkey)) {
                return it[rowkey] ?: return null
            }
        }

        return null
    }


    /**
     * A cached key returns its list, which may be empty or null. A missing key returns null for
     * now and launches a query that fills the cache later.
     */
    override fun queryCacheFavoriteStatus(rowkey: String): List<String>? {
        return favoriteListLiveData.value?.let {
            if(it.containsKey(rowkey)) {
                it[rowkey]
            } else {
                MainScope().launch {
                    queryServerFavoriteStatus(rowkey)
                }
                null
            }
        }
    }

    /**
     * Returns the live cache map itself. On the first missing rowkey, one query for the whole
     * input list is launched, including keys already cached; the break stops further launches.
     */
    override fun queryCacheFavoriteStatusList(rowkeyList: List<String>): HashMap<String, ArrayList<String>?> {
        val map = favoriteListLiveData.value ?: hashMapOf()

        for(rowkey in rowkeyList) {
            if (!map.containsKey(rowkey)) {
                MainScope().launch {
                    queryServerFavoriteStatusList(rowkeyList)
                }

                break
            }
        }

        return map
    }

    override suspend fun queryServerFavoriteCidList(rowkey: String): List<String> {
        // A rowkey the server did not answer for gives an empty list.
        return queryServerFavoriteStatusList(listOf(rowkey))[rowkey] ?: emptyList()
    }

    override suspend fun queryServerFavoriteStatus(rowkey: String): Boolean {
        // Favorited means the server returned at least one cid. An unanswered rowkey counts as
        // false.
        return queryServerFavoriteStatusList(listOf(rowkey))[rowkey]?.isNotEmpty() ?: false
    }

    override suspend fun queryServerFavoriteStatusList(rowkeyList: List<String>): HashMap<String, ArrayList<String>?> {

        // An empty input sends no request and returns the current cache.
        if(rowkeyList.isEmpty()) {
            return favoriteListLiveData.value ?: hashMapOf()
        }

        withContext(Dispatchers.Main) {
            val reqBody = oidb_cmd0xb40.ReqBody().apply {
                msg_check_favorite_req.set(oidb_cmd0xb40.CheckFavoriteReqBody().apply {
                    for(rowKey in rowkeyList) {
                        rpt_bytes_rowkey.add(ByteStringMicro.copyFromUtf8(rowKey))
                    }
                })
            }

            val resp = getSsoRequest().sendCmdRequestAsync(CMD_GET_COLLECT_CID_LIST, reqBody.toByteArray())

            // A non-zero code or empty payload is logged, and the cache keeps whatever it held
            // before.
            if (resp.code != 0 || resp.data == null || resp.data!!.size == 0) {
                QLog.eWithReport(TAG, "checkFavorite failed, code=${resp.code}, msg=${resp.msg}, dataSize=${resp.data?.size ?: 0}")
            } else {
                val respBody = oidb_cmd0xb40.RspBody().mergeFrom(resp.data)
                val msgFavoriteRsp = respBody.msg_check_favorite_rsp.get()
                // Each response item carries one rowkey and its cids, decoded as UTF-8. Rowkeys
                // absent from the response stay missing from the map. For example, a request for
                // ["r1","r2"] answered only with r1→["c1"] stores r1→["c1"], and later cache reads
                // of r2 query again.
                for(item: oidb_cmd0xb40.CheckFavoriteRspItem in msgFavoriteRsp.rpt_msg_rsp_items.get()) {
                    val rowkey = item.bytes_rowkey.get().toStringUtf8()
                    val cidList = arrayListOf<String>().let{
                        for(cid in item.bytes_cid_list.get()) {
                            it.add(cid.toStringUtf8())
                        }
                        it
                    }

                    withContext(Dispatchers.Main) {
                        // The map is reassigned, not just changed, so that LiveData observers
                        // receive the update.
                        favoriteListLiveData.value = (favoriteListLiveData.value ?: hashMapOf()).let {
                            it[rowkey] = cidList
                            it
                        }
                    }
                }
            }
        }

        return favoriteListLiveData.value ?: hashMapOf()
    }

    /*
    收藏接口
     */
    override fun addFavorite(type: Int, rowkey: String, title: String, coverImage: String, url: String, extraData: Bundle?) {
        // This report is sent before the extraData check, so it fires even when nothing is posted.
        RealTimeReportTask().info(RealTimeReportInfo(8)).report()

        // With no bundle, no request is sent and the cache is unchanged.
        if (extraData == null) {
            return
        }

        val resourcePublishAccountUin = extraData.getLong("publishAccountUin", 0L)
        val resourcePublishAccountUserName: String = extraData.getString("publishAccountName", "")
        val videoDuration = extraData.getInt("videoDuration", 0)
        val picNum = extraData.getInt("picNum", 0)

        // Business payload. Its string fields are the Base64 of their UTF-8 bytes.
        val extraDataJsonObject = JSONObject().also{
            it.put("bytes_rowkey", Base64.encodeToString(ByteStringMicro.copyFromUtf8(rowkey).toByteArray(), Base64.DEFAULT))
            it.put("uint32_type", type)

            it.put("uint32_video_duration", videoDuration)
            it.put("uint32_pic_num", picNum)

            it.put("uint64_account_id", resourcePublishAccountUin)

            // The account name and the feeds and video-type fields are added only when the bundle
            // supplies a non-empty account name.
            if (resourcePublishAccountUserName.isNotEmpty()) {
                it.put("bytes_account_name", Base64.encodeToString(ByteStringMicro.copyFromUtf8(resourcePublishAccountUserName).toByteArray(), Base64.DEFAULT))

                it.put("uint64_feeds_id", extraData.getLong("feedsId", 0L))
                it.put("uint32_feeds_type", extraData.getInt("feedsType", 0))
                it.put("uint32_video_type", extraData.getInt("videoType", 0))
            }
        }

        // Request envelope. The payload above is serialized, Base64-encoded and sent as the single
        // element of biz_data_list. The author object repeats the same uin and name.
        val params = JSONObject().apply {
            put("comm_info", JSONObject().apply{
                put("bid", 1)
                put("category", 8)
                put("create_time", System.currentTimeMillis())
                put("sequence", 111)

                put("biz_data_list", JSONArray().apply{
                    put(0, Base64.encodeToString(ByteStringMicro.copyFromUtf8(extraDataJsonObject.toString()).toByteArray(), Base64.DEFAULT))
                })

                put("author", JSONObject().apply {
                    put("type", 1)
                    put("num_id", resourcePublishAccountUin)
                    put("str_id", resourcePublishAccountUserName)
                })
            })

            put("link_summary", JSONObject().apply {
                put("uri", url)
                put("resource_uri", url)
                put("title", title)
                put("pic_list", JSONArray().apply {
                    put(JSONObject().apply {
                        put("uri", coverImage)
                        put("type", 2)
                    })
                })
            })
        }

        val requestBody = RequestBody.create(mediaType, params.toString())

        // 存入缓存代表收藏成功
        MainScope().launch {
            // The cache is updated before the request is sent, so observeFavoriteStatus reports
            // true at once. A key that is present with a null value gets nothing added, because
            // get returns null.
            favoriteListLiveData.value = (favoriteListLiveData.value ?: hashMapOf()).apply {
                if(containsKey(rowkey)) {
                    get(rowkey)?.add("fakeCid")
                } else {
                    put(rowkey, arrayListOf("fakeCid"))
                }
            }
        }

        QLog.i(TAG, "put collect params in json has success")

        HttpTask().url(addFavoriteUrl).callback(object : HttpCallback {

            // A transport failure removes the placeholder and reports the HTTP code as retcode.
            override fun onFailed(code: Int, errorMsg: String) {
                favoriteFailed(rowkey)

                ReportTask(REPORT_COLLECT_RESULT)
                    .addParam("retcode", code)
                    .addParam("rowkey", rowkey).report()
            }

            override fun onSuccess(body: ResponseBody?) {
                // The retcode from the JSON body is reported, and its "result" object is kept. A
                // malformed or unreadable body yields null; a missing body is reported with
                // retcode -1.
                val responseBody = if (body != null) {
                    try {
                        JSONObject(body.string()).also {

                            ReportTask(REPORT_COLLECT_RESULT)
                                .addParam("retcode", it.optInt("retcode"))
                                .addParam("rowkey", rowkey).report()
                        }.optJSONObject("result")
                    } catch (e: JSONException) {
                        QLog.eWithReport(TAG, "response in http is not correct")
                        null
                    } catch (e: IOException) {
                        QLog.eWithReport(TAG, "response in http could not be read")
                        null
                    }
                } else {
                    ReportTask(REPORT_COLLECT_RESULT)
                        .addParam("retcode", -1)
                        .addParam("rowkey", rowkey).report()

                    QLog.eWithReport(TAG, "response in http has null body")

                    null
                }

                // A missing "result" object is treated the same as a failed request.
                if (responseBody == null) {
                    // 对服务器返回的结果进行解析，如果异常就代表收藏失败
                    QLog.eWithReport(TAG, "response in http is not correct and has null")
                    favoriteFailed(rowkey)
                } else {
                    // optString yields an empty string when the result has no cid.
                    val cid = responseBody.optString("cid")

                    // The placeholder is replaced with the server cid in the same list. The list
                    // length stays the same, so the status stays true.
                    favoriteListLiveData.value?.get(rowkey)?.let{
                        // 请求收藏成功，将临时收藏的cid替换成真实有效的
                        it.remove("fakeCid")
                        it.add(cid)
                    }

                    showToast("收藏成功！")
                }
            }
        }).post(requestBody)
    }

    /**
     * Uses postValue so it can run from the HTTP callback. ArrayList.remove drops only the first
     * "fakeCid": ["c1","fakeCid"] becomes ["c1"] and the status stays true, while ["fakeCid"]
     * becomes [] and it turns false.
     */
    private fun favoriteFailed(rowKey: String) {
        val value = favoriteListLiveData.value
        value?.get(rowKey)?.let{
            // 收藏失败，将临时收藏的cid去除
            it.remove("fakeCid")
        }
        favoriteListLiveData.postValue(value)

        showToast("收藏失败!")
    }

    /*
    删除收藏的内容
     */
    override fun deleteFavorite(rowkey: String, cidList: List<String>) {

        // With no cids there is nothing to delete, so no request is sent and the cache is
        // unchanged.
        if (cidList.isEmpty()) {
            return
        }

        // Cids are joined with commas. For example, ["a1", "b2"] becomes "a1,b2".
        val deleteCid = cidList.joinToString(",")

        // 取消收藏，先清理缓存
        MainScope().launch {
            // The rowkey's list is emptied at once, so observers see false before the server
            // answers. A missing key is left missing.
            favoriteListLiveData.value = (favoriteListLiveData.value ?: hashMapOf()).apply {
                get(rowkey)?.clear()
            }
        }

        QLog.i(TAG, "start to delete the favorite content")

        // All cids travel in a single cid_list query parameter, which the Uri builder encodes.
        val deleteFavoriteUrl = Uri.parse(deleteFavoriteUrl).buildUpon().appendQueryParameter("cid_list", deleteCid).toString()

        HttpTask().url(deleteFavoriteUrl).callback(object : HttpCallback {
            override fun onFailed(code: Int, errorMsg: String) {
                showToast("取消收藏失败！")

                // 取消收藏失败，重新更新缓存
                MainScope().launch {
                    // The query reloads this rowkey's cids from the server, restoring the list
                    // that was cleared in advance.
                    queryServerFavoriteStatus(rowkey)
                }
            }

            override fun onSuccess(body: ResponseBody?) {
                showToast("取消收藏成功！")

                // Clears the list again in case a query refilled it while the delete was in
                // flight.
                favoriteListLiveData.value?.get(rowkey)?.clear()
            }
        }).get()
    }
}
