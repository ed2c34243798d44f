package com.tencent.kandian.repo.feeds.repo

import com.tencent.kandian.base.app.getSsoRequest
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.wns.RemoteResponse
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.common.RIJServiceCommand
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticlePBInfo
import com.tencent.kandian.repo.handler.CommonChannelDataHandler
import com.tencent.kandian.repo.handler.RIJChannelDataProcessHandler
import com.tencent.kandian.repo.proto.cmd0x68b.oidb_cmd0x68b
import com.tencent.mobileqq.pb.ByteStringMicro

/**
 * The channel article list over WNS (0x68b): a refresh (no begin sequence) asks for the articles newer than the
 * channel's newest, a load more (no end sequence) for those older than its oldest. The answer's articles are stored in
 * their message form (a refresh's replace the stored ones) and handed to the local repo, which shows them.
 */
class RIJArticleInfoRemoteRepo(val articleInfoRepo: RIJArticleInfoRepo) {

    /** The request as [params] give it; the channel's top cookie when the params hold none. */
    fun build0x68bReqBody(params: Request0x68bParams): oidb_cmd0x68b.ReqBody {
        val reqBody = oidb_cmd0x68b.ReqBody()
        reqBody.uint64_uin.set(kdId)
        reqBody.uint32_channel_id.set(params.channelID)
        reqBody.uint32_req_type.set(params.reqType)
        reqBody.int64_begin_recommend_seq.set(params.beginRecommendSeq)
        reqBody.int64_end_recommend_seq.set(params.endRecommendSeq)
        params.currentArticleList?.forEach { reqBody.rpt_curr_article_list.add(it) }
        reqBody.uint32_req_recommend_flag.set(params.recommendFlag)
        reqBody.uint32_feeds_flow_mode.set(params.feedsFlowMode)
        reqBody.uint32_req_deleted_article_list.set(if (params.reqDeletedArticleList) 1 else 0)
        reqBody.uint32_req_picture_list.set(if (params.reqPictureList) 1 else 0)
        reqBody.uint32_req_video_list.set(if (params.reqVideoList) 1 else 0)
        reqBody.uint32_req_topic_list.set(if (params.reqTopicList) 1 else 0)
        reqBody.uint32_need_force_set_top.set(if (params.needForceSetTop) 1 else 0)
        val cookie = params.setTopCookie
            ?: articleInfoRepo.articleInfoLocalRepo.getChannelTopCookieCache().getChannelTopCookie(params.channelID)
        cookie?.let { reqBody.bytes_set_top_cookie.set(ByteStringMicro.copyFrom(it)) }
        reqBody.uint32_article_list_from.set(params.articleListFrom)
        return reqBody
    }

    suspend fun request0x68bChannelArticleList(params: Request0x68bParams) {
        // params is one shared object: what the answer needs is read before the request suspends.
        val channelID = params.channelID
        val beginRecommendSeq = params.beginRecommendSeq
        val endRecommendSeq = params.endRecommendSeq
        val reqBody = build0x68bReqBody(params)
        val response = getSsoRequest().sendCmdRequestAsync(RIJServiceCommand.CMD_GET_ARTICLE_LIST, reqBody.toByteArray())
        handle0x68bChannelArticleList(response, channelID, beginRecommendSeq, endRecommendSeq)
    }

    suspend fun handle0x68bChannelArticleList(
        response: RemoteResponse,
        channelID: Int,
        beginRecommendSeq: Long,
        endRecommendSeq: Long
    ) {
        val refreshChannel = beginRecommendSeq == -1L
        val data = response.data
        var rspBody: oidb_cmd0x68b.RspBody? = null
        if (response.code == 0 && data != null) {
            try {
                rspBody = oidb_cmd0x68b.RspBody().mergeFrom(data)
            } catch (e: Exception) {
                QLog.eWithReport(TAG, "0x68b answer does not parse: ${e.message}")
            }
        } else {
            QLog.d(TAG, 1, "0x68b failed, code=${response.code} msg=${response.msg}")
        }
        if (rspBody == null) {
            articleInfoRepo.articleInfoLocalRepo.onGetChannelArticleList(
                false, channelID, false, null, beginRecommendSeq, endRecommendSeq, null, null, refreshChannel
            )
            return
        }
        val noMoreData = rspBody.uint32_no_more_data.get() == 1
        val articleList = ArrayList<AbsBaseArticleInfo>()
        val pbInfoList = ArrayList<AbsBaseArticlePBInfo>()
        for (summary in rspBody.rpt_article_list.get()) {
            val articleInfo = RIJChannelDataProcessHandler.convertArticleInfo(summary, channelID)
            if (RIJChannelDataProcessHandler.filterArticle(articleInfo)) continue
            articleList.add(articleInfo)
            pbInfoList.add(CommonChannelDataHandler.toArticlePBInfo(summary, articleInfo))
        }
        // A refresh that brings articles replaces the feed (RIJArticleInfoLocalRepo), so the stored ones are replaced too.
        if (refreshChannel && !noMoreData && pbInfoList.isNotEmpty()) {
            RIJArticleInfoLocalDBRepo.removeOldAndSaveArticlePBInfoToDB(pbInfoList)
        } else {
            RIJArticleInfoLocalDBRepo.saveArticlePBInfoListToDB(pbInfoList)
        }
        val deletedArticleList = rspBody.rpt_deleted_article_list.get().map { id ->
            AbsBaseArticleInfo().apply { mArticleID = id }
        }
        val setTopCookie = if (rspBody.bytes_set_top_cookie.has()) rspBody.bytes_set_top_cookie.get().toByteArray() else null
        articleInfoRepo.articleInfoLocalRepo.onGetChannelArticleList(
            true, channelID, noMoreData, articleList, beginRecommendSeq, endRecommendSeq,
            deletedArticleList, setTopCookie, refreshChannel
        )
    }

    companion object {
        const val TAG = "RIJArticleInfoRemoteRepo"
    }
}
