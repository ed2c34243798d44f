/*
 * Fetches an article's rich info with the 0xad7 command and spreads it to the page caches.
 * getRemoteArticleRichInfo builds the body with buildRichInfoReqBody and sends it. It decodes the
 * answer with parseRichInfo, then hands the result to the content repository and, when a web
 * detail info is given, copies counts and states into it. A non-zero code, an empty answer, a
 * parse error or an answer without rich info all end in null and leave both targets untouched.
 */
package com.tencent.kandian.repo.article

import android.util.SparseArray
import com.tencent.kandian.base.app.getSsoRequest
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.cmd0xad7.oidb_cmd0xad7
import com.tencent.mobileqq.pb.ByteStringMicro
import org.json.JSONException
import org.json.JSONObject

/**
 * The article page's rich info over WNS (0xad7, ArticleDetailCmd.CMD_0XAD7): biu, like, share and coin counts, the
 * reader's like and coin state, topics and the dynamic modules' data. What comes back updates the cached article page
 * (ArticleContentRepository) and, for a page shown by the web view (not cached), its detail info.
 */
class ArticleRichInfoRepository(private val articleContentRepository: ArticleContentRepository) : IArticleRichInfoRepository {

    /**
     * The body holds the fixed client version and type, the row key, the rich info flag set to 1,
     * and the business flag (1 when fetchBusiness is true, else 0).
     */
    fun buildRichInfoReqBody(rowKey: String, fetchBusiness: Boolean): ByteArray {
        val reqBody = oidb_cmd0xad7.ReqBody()
        reqBody.msg_client.set(oidb_cmd0xad7.Client().also {
            it.bytes_version.set(ByteStringMicro.copyFromUtf8("3.2.6"))
            it.uint32_type.set(1)
        })
        reqBody.msg_req_article.set(oidb_cmd0xad7.ReqArticle().also {
            it.bytes_row_key.set(ByteStringMicro.copyFromUtf8(rowKey))
        })
        reqBody.uint32_rich_info.set(1)
        reqBody.uint32_business.set(if (fetchBusiness) 1 else 0)
        return reqBody.toByteArray()
    }

    /** The rich info of the answer; null when it holds none. */
    fun parseRichInfo(data: ByteArray): ArticleRichInfo? {
        // mergeFrom throws on bytes that do not decode, and the caller catches that.
        val rspBody = oidb_cmd0xad7.RspBody().mergeFrom(data)
        if (!rspBody.msg_rsp_rich_info.has()) return null
        val info = rspBody.msg_rsp_rich_info.get()
        val topics = info.rpt_topic_list.get().map {
            ArticleTopicInfo(it.bytes_title.get().toStringUtf8(), it.bytes_jump_url.get().toStringUtf8(), it.uint64_topic_id.get())
        }
        // The dynamic data is one JSON object: each data key's value is the JSON of that module.
        val dynamicJsonData = HashMap<String, JSONObject>()
        val dynamicText = info.bytes_dynamic_json.get().toStringUtf8()
        // An empty dynamic field leaves the map empty, and malformed JSON is only logged, so the
        // rest of the rich info still parses.
        if (dynamicText.isNotEmpty()) {
            try {
                val json = JSONObject(dynamicText)
                // Keys whose value is not a JSON object are skipped: for {"a":{},"b":3} only "a"
                // is kept.
                json.keys().forEach { key -> json.optJSONObject(key)?.let { dynamicJsonData[key] = it } }
            } catch (e: JSONException) {
                QLog.d(TAG, 1, "dynamic data is no JSON object: ${e.message}")
            }
        }
        // updateModuleInfos always starts empty. The like and coin flags are true only when they
        // equal 1.
        return ArticleRichInfo(
            biuCount = info.uint64_biu_count.get(),
            likeCount = info.uint32_like_count.get(),
            isLike = info.uint32_is_like.get() == 1,
            hasCoin = info.uint32_has_coin.get() == 1,
            coinNumber = info.uint32_coin_number.get(),
            shareCount = info.uint64_share_count.get(),
            topicTagList = topics,
            dynamicJsonData = dynamicJsonData,
            updateModuleInfos = SparseArray(),
            busiFlag = info.uint32_busi_flag.get(),
            busiInfo = info.bytes_busi_info.get().toStringUtf8(),
        )
    }

    override suspend fun getRemoteArticleRichInfo(
        rowKey: String,
        fetchBusiness: Boolean,
        webDetailInfo: ArticleDetailInfo?,
    ): ArticleRichInfo? {
        val response = getSsoRequest().sendCmdRequestAsync(ArticleDetailCmd.CMD_0XAD7, buildRichInfoReqBody(rowKey, fetchBusiness))
        val data = response.data
        // A null or zero-length payload is treated the same as an error code.
        if (response.code != 0 || data == null || data.isEmpty()) {
            QLog.d(TAG, 1, "getRemoteArticleRichInfo failed, code=${response.code} msg=${response.msg}")
            return null
        }
        // A parse exception and a missing rich info block both end in null through the elvis
        // return.
        val richInfo = try {
            parseRichInfo(data)
        } catch (e: Exception) {
            QLog.d(TAG, 1, "rich info does not parse: ${e.message}")
            null
        } ?: return null
        // The cache is only updated after a successful parse.
        articleContentRepository.updateCacheArticleRichInfo(rowKey, richInfo)
        // Only counts, states and business data are copied, not topics. Dynamic data is merged
        // with putAll, so keys that are absent from the answer keep their old values.
        webDetailInfo?.apply {
            biuCnt = richInfo.biuCount
            likeCnt = richInfo.likeCount
            isLiked = richInfo.isLike
            shareCnt = richInfo.shareCount
            mDynamicJsonData.putAll(richInfo.dynamicJsonData)
            mBusinessCashFlag = richInfo.busiFlag
            mBusinessCashInfo = richInfo.busiInfo
            hasCoined = richInfo.hasCoin
            coinNumber = richInfo.coinNumber
        }
        return richInfo
    }

    companion object {
        const val TAG = "ArticleDetail.ArticleRichInfoRepository"
    }
}
