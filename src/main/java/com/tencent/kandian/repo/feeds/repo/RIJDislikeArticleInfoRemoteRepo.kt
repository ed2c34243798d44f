/*
 * Reports a batch of disliked articles to the server through an oidb 0x46f request, then decodes
 * the reply and logs the outcome. request0x46fSendDislikeArticles turns each DislikeParam into its
 * protobuf form via make0x46fParam and gathers them under the user's uin. sendPBRequest then
 * suspends on the SSO call and hands the response to handle0x46fDislikeArticleList. That handler
 * decodes the body with parseResponseBody, logs each failed article and logs success when the fail
 * count is zero.
 */
package com.tencent.kandian.repo.feeds.repo

import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.ktx.PBFieldUtils
import com.tencent.kandian.base.wns.RemoteResponse
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.common.RIJServiceCommand
import com.tencent.kandian.repo.feeds.entity.DislikeParam
import com.tencent.kandian.repo.feeds.entity.DislikeResult
import com.tencent.kandian.repo.handler.RIJChannelDataProcessHandler
import com.tencent.kandian.repo.proto.cmd0x46f.oidb_cmd0x46f
import com.tencent.mobileqq.pb.ByteStringMicro

class RIJDislikeArticleInfoRemoteRepo(
    val articleInfoRepo: RIJArticleInfoRepo
) {
    companion object{
        const val TAG = "RIJDislikeArticleHandler"
    }


    /**
     * Maps one DislikeParam to its wire form. The rowkey is written only when non-empty, and null
     * or empty tag and dislike-info lists leave the repeated fields unset.
     */
    private fun make0x46fParam(dislikeParam: DislikeParam): oidb_cmd0x46f.DislikeParam {
        val param = oidb_cmd0x46f.DislikeParam()
        param.uint64_articleid.set(dislikeParam.mArticleId)
        param.uint32_reasonid.set(dislikeParam.mReasonId)
        param.uint64_feeds_id.set(dislikeParam.mFeedId)
        param.uint64_biu_uin.set(dislikeParam.mPublishUin)
        param.uint64_topic_id.set(dislikeParam.topicId)
        if (dislikeParam.mRowkey.isNotEmpty()) {
            param.bytes_rowkey.set(ByteStringMicro.copyFromUtf8(dislikeParam.mRowkey))
        }
        dislikeParam.mTagIds?.let { tagIds ->
            if (tagIds.isNotEmpty()) {
                tagIds.forEach { tagId ->
                    param.rpt_uint64_tagid.add(tagId.toLong())
                }
            }
        }
        dislikeParam.mDislikeInfoList?.let { infoList ->
            if (infoList.isNotEmpty()) {
                infoList.forEach { dislikeInfo ->
                    val userDislike = oidb_cmd0x46f.UserDisLike()
                    userDislike.bytes_dislike_account_id.set(ByteStringMicro.copyFromUtf8(dislikeInfo.puin))
                    userDislike.type.set(dislikeInfo.type)
                    userDislike.uint64_dislike_tagid.set(dislikeInfo.tagID)
                    userDislike.bytes_dislike_tag_name.set(ByteStringMicro.copyFromUtf8(dislikeInfo.describe))
                    param.rpt_user_dislike_list.add(userDislike)

                }
            }
        }
        return param
    }


    /**
     * The response is handled on the same coroutine once the SSO call returns.
     */
    private suspend fun sendPBRequest(reqBody: oidb_cmd0x46f.ReqBody) {
        val response = KanDianApplication.getRuntime().ssoRequest.sendCmdRequestAsync(
            RIJServiceCommand.CMD_DISLIKE_ARTICLE_LIST,
            reqBody.toByteArray()
        )
        handle0x46fDislikeArticleList(response)
    }

    fun handle0x46fDislikeArticleList(response: RemoteResponse) {
        // This stays null when the code is nonzero, the data is null or the result list is absent,
        // so the failure loop below then does nothing.
        var dislikeNumResult: List<DislikeResult>? = null
        var dislikeFailCount = 0
        if (response.code == 0) {
            response.data?.let { respData ->
                val resp =
                    parseResponseBody(respData)
                dislikeFailCount = PBFieldUtils.toInt(resp.uint32_fail_count)
                if (resp.rpt_result_list.has()) {
                    dislikeNumResult = RIJChannelDataProcessHandler.convertDislikeResultList(resp.rpt_result_list.get())
                }
            }
        }

        dislikeNumResult?.forEach {
            // A nonzero mResult marks one failed article. Each such article is logged and reported
            // on its own.
            if(it.mResult != 0){
                QLog.eWithReport(TAG, "dislike fail ,articleID : ${it.mArticleId}, failCode : ${it.mResult}, failMessage : ${it.mMessage}")
            }
        }

        if (dislikeFailCount == 0) {
            QLog.d(
                TAG,
                "dislike upload successful ! count : ${dislikeNumResult?.size ?: 0}"
            )
        }

    }

    /**
     * mergeFrom is declared to return the base message type, so the result is cast back to
     * RspBody.
     */
    fun parseResponseBody(data: ByteArray): oidb_cmd0x46f.RspBody =
        oidb_cmd0x46f.RspBody().mergeFrom(data) as oidb_cmd0x46f.RspBody

    /**
     * 请求 0x46f 上报屏蔽列表
     */
    suspend fun request0x46fSendDislikeArticles(uin: Long, dislikeParams: List<DislikeParam>) {
        val reqBody = oidb_cmd0x46f.ReqBody()
        reqBody.uint64_uin.set(uin)
        // Params keep their input order. An empty list still sends a request carrying only the
        // uin.
        dislikeParams.forEach { dislikeParam ->
            val param = make0x46fParam(dislikeParam)
            reqBody.rpt_param_list.add(param)
        }
        sendPBRequest(reqBody)
    }
}
