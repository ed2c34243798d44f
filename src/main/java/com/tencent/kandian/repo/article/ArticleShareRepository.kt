/*
 * Fetches share content as a JSON string for one article and one share target through an SSO
 * request. getRemoteShareJson builds a protobuf body with buildReqShareJsonBody, sends it, and
 * passes a non-empty payload with code zero to parseShareJsonResp. The ShareActionItem subtype
 * picks both the flag set in the request and the response field that is read, so the two branch
 * lists must stay in step. Failures are logged with reporting and give null.
 */
package com.tencent.kandian.repo.article

import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.base.share.ShareActionItem
import com.tencent.kandian.base.wns.RemoteResponse
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.cmd0xad7.oidb_cmd0xad7
import com.tencent.mobileqq.pb.ByteStringMicro

/**
 * 文章分享类接口的实现
 */
class ArticleShareRepository: IArticleShareRepository {
    companion object {
        /**
         * Log tag shared by every debug and error log in this class.
         */
        const val TAG: String = "ArticleDetail.ArticleShareRepository"
    }

    override suspend fun getRemoteShareJson(
        oriUrl: String,
        articleID: String,
        rowKey: String,
        pUin: Long,
        shareActionItem: ShareActionItem
    ): String? {
        val data: ByteArray = buildReqShareJsonBody(oriUrl, articleID, rowKey, pUin, shareActionItem)

        val request = ssoRequest
        // The result is cast to RemoteResponse, so any other returned type throws
        // ClassCastException instead of reaching the null path.
        val resp = request.sendCmdRequestAsync("oidbv2://0xad7/55", data) as RemoteResponse

        val respData = resp.data
        // A zero code with an empty payload counts as failure here, so the caller gets null rather
        // than an empty parse.
        if (resp.code == 0 && respData != null && respData.isNotEmpty()) {
            return parseShareJsonResp(shareActionItem, respData)
        } else {
            QLog.eWithReport(TAG, "getRemoteShareJson error, code=" + resp.code + ", data=" + respData,
                "com/tencent/kandian/repo/article/ArticleShareRepository", "getRemoteShareJson", "35")
        }

        return null
    }

    /**
     * Assembles client info, the article identifiers and at most one channel flag into a ReqBody
     * and serializes it.
     */
    fun buildReqShareJsonBody(oriUrl: String, articleID: String, rowKey: String, pUin: Long, shareActionItem: ShareActionItem): ByteArray {
        val rspBody = oidb_cmd0xad7.ReqBody()
        val client = oidb_cmd0xad7.Client()

        client.bytes_version.set(ByteStringMicro.copyFromUtf8("3.2.6"))
        client.uint32_type.set(1)
        rspBody.msg_client.set(client)

        val reqArticle = oidb_cmd0xad7.ReqArticle()
        reqArticle.bytes_article_id.set(ByteStringMicro.copyFromUtf8(articleID))
        reqArticle.bytes_url.set(ByteStringMicro.copyFromUtf8(oriUrl))
        reqArticle.bytes_row_key.set(ByteStringMicro.copyFromUtf8(rowKey))
        reqArticle.uint64_public_uin.set(pUin)
        reqArticle.uint32_prev_version.set(0)
        rspBody.msg_req_article.set(reqArticle)

        // Exactly one flag is set to 1 for the five known targets; any other item sets no flag but
        // the request is still built and sent.
        if (shareActionItem is ShareActionItem.ActionItemSendToFriend) {
            rspBody.uint32_friend.set(1)
        } else if (shareActionItem is ShareActionItem.ActionItemSendToQZone) {
            rspBody.uint32_qzhone.set(1)
        } else if (shareActionItem is ShareActionItem.ActionItemSendToSina) {
            rspBody.uint32_weibo.set(1)
        } else if (shareActionItem is ShareActionItem.ActionItemSendToWechat) {
            rspBody.uint32_wechat.set(1)
        } else if (shareActionItem is ShareActionItem.ActionItemSendToWechatCircle) {
            rspBody.uint32_wechat_pyq.set(1)
        } else {
            QLog.d(TAG, "do nothing, shareActionItem=$shareActionItem")
        }

        QLog.d(TAG,"get share Json  articleID : $articleID, oriUrl : $oriUrl, shareActionItem : $shareActionItem")
        return rspBody.toByteArray()
    }

    /**
     * Merges the raw bytes into an RspBody and decodes the field matching the share target as
     * UTF-8.
     */
    private fun parseShareJsonResp(shareActionItem: ShareActionItem, data: ByteArray): String? {
        val rspBody = oidb_cmd0xad7.RspBody()
        rspBody.mergeFrom(data)

        if (rspBody.msg_rsp_share.has()) {
            val shareJson: oidb_cmd0xad7.RspShare = rspBody.msg_rsp_share.get()

            // 返回的分享内容是json格式的
            when (shareActionItem) {
                is ShareActionItem.ActionItemSendToFriend -> {
                    return shareJson.bytes_friend.get().toStringUtf8()
                }
                is ShareActionItem.ActionItemSendToQZone -> {
                    return shareJson.bytes_qzhone.get().toStringUtf8()
                }
                is ShareActionItem.ActionItemSendToSina -> {
                    return shareJson.bytes_weibo.get().toStringUtf8()
                }
                is ShareActionItem.ActionItemSendToWechat -> {
                    return shareJson.bytes_wechat.get().toStringUtf8()
                }
                is ShareActionItem.ActionItemSendToWechatCircle -> {
                    return shareJson.bytes_wechat_pyq.get().toStringUtf8()
                }
                else -> {
                    // An unknown target yields an empty string, unlike the null returned when the
                    // share message is absent, so callers can tell the two apart.
                    return ""
                }
            }
        } else {
            // Without msg_rsp_share the method logs, falls through, and returns null, which
            // getRemoteShareJson passes straight back.
            QLog.eWithReport(TAG, "handle0xad7Resp, not has msg_rsp_share",
                "com/tencent/kandian/repo/article/ArticleShareRepository", "parseShareJsonResp", "95")
        }
        return null
    }
}
