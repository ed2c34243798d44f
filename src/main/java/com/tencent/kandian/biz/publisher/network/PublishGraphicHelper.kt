/*
 * Turns a PublishArticleInfo into a publishGraphic request and sends it over SSO, passing the
 * response code and message back to the caller. publishGraphic is the only public entry point.
 * parseTweetInfo builds the tweet from the encoded text, a multi-level biu list, the picture list
 * and an optional position, while the helpers above it convert JumpInfo and BiuCommentInfo entries
 * into their protocol forms.
 */
package com.tencent.kandian.biz.publisher.network

import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.biz.publisher.api.PublisherBridgeUtils
import com.tencent.kandian.repo.feeds.entity.BiuCommentInfo
import com.tencent.kandian.repo.feeds.entity.JumpInfo
import com.tencent.kandian.repo.proto.cmd0xf8b.publishGraphic
import com.tencent.mobileqq.pb.ByteStringMicro
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo

object PublishGraphicHelper {

    private const val TAG = "[PUBLISHER]|PublishGraphicHelper"

    /**
     * Each text field is UTF-8 encoded into a byte string.
     */
    private fun convertJumpInfo(jumpInfo: JumpInfo): publishGraphic.JumpInfo {
        return publishGraphic.JumpInfo().apply {
            uint64_id.set(jumpInfo.id)
            bytes_wording.set(ByteStringMicro.copyFromUtf8(jumpInfo.wording))
            bytes_jump_url.set(ByteStringMicro.copyFromUtf8(jumpInfo.jumpUrl))
            bytes_extra_info.set(ByteStringMicro.copyFromUtf8(jumpInfo.extraInfo))
        }
    }

    /**
     * The jump info and comment are copied only when present, so null fields stay unset in the
     * message rather than being sent empty.
     */
    private fun createBiuOneLevelItem(biuCommentInfo: BiuCommentInfo): publishGraphic.BiuOneLevelItem {
        return publishGraphic.BiuOneLevelItem().apply {
            biuCommentInfo.jumpInfo?.let {
                msg_jump_info.set(convertJumpInfo(it))
            }
            op_type.set(biuCommentInfo.mOpType)
            uint64_uin.set(biuCommentInfo.mUin)
            biuCommentInfo.mBiuComment?.let { commentStr ->
                bytes_biu_comments.set(ByteStringMicro.copyFromUtf8(commentStr))
            }
        }
    }

    /**
     * When the article has a community id or name, an entry for the community goes first. It
     * carries the current user's kdId, and the community name serves as both comment and jump
     * wording. The converted content entries follow in reverse order, so content items A, B, C
     * become community, C, B, A.
     */
    private fun getBiuMultiLevel(publishArticleInfo: PublishArticleInfo): publishGraphic.BiuMultiLevel {
        return publishGraphic.BiuMultiLevel().apply {
            val biuOneLevelList = ArrayList<publishGraphic.BiuOneLevelItem>()
            if (publishArticleInfo.communityId.isNotEmpty() || publishArticleInfo.communityName.isNotEmpty()) {
                biuOneLevelList.add(publishGraphic.BiuOneLevelItem().apply {
                    val uin = kdId
                    uint64_uin.set(uin)
                    val commentPrefix = publishArticleInfo.communityName
                    bytes_biu_comments.set(ByteStringMicro.copyFromUtf8(commentPrefix))
                    op_type.set(4) // 写死的
                    msg_jump_info.set(publishGraphic.JumpInfo().apply {
                        // A community id that is not a number, such as "abc", is sent as 0.
                        uint64_id.set(publishArticleInfo.communityId.toLongOrNull() ?: 0)
                        bytes_wording.set(ByteStringMicro.copyFromUtf8(publishArticleInfo.communityName))
                    })
                })
            }
            val tApi = PublisherNetworkUtils.convertEditObjectsToBiuCommentInfoList(
                publishArticleInfo.contentList
            )
            for (index in tApi.size - 1 downTo 0) {
                biuOneLevelList.add(createBiuOneLevelItem(tApi[index]))
            }
            rpt_biu_mutli_level.set(biuOneLevelList)
        }
    }

    private fun getPictureList(publishArticleInfo: PublishArticleInfo): List<publishGraphic.Picture> {
        return ArrayList<publishGraphic.Picture>().apply {
            // A null image list yields an empty list, so the request carries no pictures.
            publishArticleInfo.imageList?.forEach {
                add(publishGraphic.Picture().apply {
                    width.set(it.width)
                    height.set(it.height)
                    url.set(ByteStringMicro.copyFromUtf8(it.url))
                })
            }
        }
    }

    private fun parseTweetInfo(publishArticleInfo: PublishArticleInfo): publishGraphic.TweetInfo {
        return publishGraphic.TweetInfo().apply {
            text.set(ByteStringMicro.copyFromUtf8(PublisherBridgeUtils
                .getEncodeContent(publishArticleInfo.content)))
            biu_multi_level.set(getBiuMultiLevel(publishArticleInfo))
            pictures.set(getPictureList(publishArticleInfo))
            // The position is sent as a JSON string, and only when location info exists.
            publishArticleInfo.locationInfo?.let { locationInfo ->
                val locationJsonStr = PublisherNetworkUtils
                    .getLocationJsonStr(locationInfo)
                bytes_position.set(ByteStringMicro.copyFromUtf8(locationJsonStr))
            }
        }
    }

    fun publishGraphic(articleInfo: PublishArticleInfo,
                       callback: (errCode: Int, errMsg: String) -> Unit) {
        val req = publishGraphic.ReqBody().apply {
            tweet.set(parseTweetInfo(articleInfo))
            src.set(1)
        }
        // The callback receives the response's code and message unchanged; no result data is read.
        ssoRequest.sendCmdRequest(
                "oidbv2://0xf8b/1",
                req.toByteArray(),
                false,
                null
        ) { response ->
            callback(response.code, response.msg)
        }
    }
}
