/*
 * Requests one page of comments over SSO and turns the protobuf reply into a JSON string for a
 * Hippy caller. send0xefcRequest checks the command, builds a ReqBody from the GetCommentListData
 * passed in and sends it. The reply is either decoded by parseGetCommentListData or reported as a
 * failure. Decoding runs generateResultJsonString, then generateBodyJson, then the parse helpers,
 * each copying proto fields into JSON keys of the same name. Results reach onSuccessCallback or
 * onFailedCallback through uiThreadIfNeed, and the callbacks are read only when a result is
 * delivered, so they must be set before the reply arrives.
 */
package com.tencent.kandian.biz.comment.api.handler

import android.text.TextUtils

import androidx.annotation.VisibleForTesting

import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.biz.comment.api.data.GetCommentListData
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.cmd0xefc.oidb_0xefc.ArticleInfo
import com.tencent.kandian.repo.proto.cmd0xefc.oidb_0xefc.Label
import com.tencent.kandian.repo.proto.cmd0xefc.oidb_0xefc.ReqBody
import com.tencent.kandian.repo.proto.cmd0xefc.oidb_0xefc.Result
import com.tencent.kandian.repo.proto.cmd0xefc.oidb_0xefc.RspBody
import com.tencent.kandian.repo.proto.comment_detail.comment_detail.AccountLevelInfo
import com.tencent.kandian.repo.proto.comment_detail.comment_detail.ActivityLevel
import com.tencent.kandian.repo.proto.comment_detail.comment_detail.AdRspInfo
import com.tencent.kandian.repo.proto.comment_detail.comment_detail.Comment
import com.tencent.kandian.repo.proto.comment_detail.comment_detail.LinkData
import com.tencent.kandian.repo.proto.comment_detail.comment_detail.MedalInfo
import com.tencent.kandian.repo.proto.comment_detail.comment_detail.MediaData
import com.tencent.kandian.repo.proto.comment_detail.comment_detail.RepliedCommentInfo
import com.tencent.kandian.repo.proto.comment_detail.comment_detail.RptData
import com.tencent.kandian.repo.proto.comment_detail.comment_detail.UserIdentityIcon
import com.tencent.kandian.thread.uiThreadIfNeed

import org.json.JSONArray
import org.json.JSONObject

/**
 * 请求评论列表的新协议，获取评论数据
 * 这个类主要是为了Hippy业务单独定制的一个类，以Json的形式返回给hippy侧，用于hippy侧的直接使用
 */
class GetCommentListHandlerForHippy(private val commentListGetData: GetCommentListData) {

    companion object {
        private const val TAG = "GetCommentListHandlerForHippy"
    }

    /**
     * Receives the whole reply as one JSON string shaped
     * {"retcode","retmsg","body":{"result":{...}}}; if it is null when a success is delivered, the
     * result is dropped.
     */
    var onSuccessCallback: ((String) -> Unit)? = null

    /**
     * Receives an error code and message: -1 for an empty command, the SSO code for a transport
     * failure, or the server retcode when the decoded reply is not 0.
     */
    var onFailedCallback: ((Int, String) -> Unit)? = null

    /**
     * Maps a decoded Result to JSON with keys equal to the proto field names. Nested messages
     * become objects and repeated comments become arrays; banner and extra_info are built inline
     * here rather than by helpers.
     */
    private fun generateBodyJson(result: Result): JSONObject {
        val bodyJson = JSONObject()

        bodyJson.put("next", result.next.get())
        bodyJson.put("page_cookie", result.page_cookie.get())

        val articleInfo: ArticleInfo = result.article_info.get()
        bodyJson.put("article_info", parseArticleInfo(articleInfo))

        // The hot list and the regular list go through the same parseCommentList; an empty list
        // yields an empty JSON array, not a missing key.
        val hotCommentList: List<Comment> = result.hot_comment_list.get()
        bodyJson.put("hot_comment_list", parseCommentList(hotCommentList))

        val commentList: List<Comment> = result.comment_list.get()
        bodyJson.put("comment_list", parseCommentList(commentList))

        // comment_detail is written without any has-check, so the key is present in every body.
        val commentDetail: Comment = result.comment_detail.get()
        bodyJson.put("comment_detail", parseComment(commentDetail))

        val bannerInfo = JSONObject()
        bannerInfo.put("title", result.banner.title.get())
        bannerInfo.put("jump_url", result.banner.jump_url.get())
        bannerInfo.put("config_id", result.banner.config_id.get())
        bodyJson.put("banner", bannerInfo)

        // hot_next and hot_page_cookie sit under extra_info, apart from the top-level next and
        // page_cookie, so the two lists carry separate paging values.
        val extraInfo = JSONObject()
        extraInfo.put("hot_next", result.extra_info.hot_next.get())
        extraInfo.put("hot_page_cookie", result.extra_info.hot_page_cookie.get())

        extraInfo.put("family_oc_info", result.extra_info.family_oc_info.get())
        extraInfo.put("is_pgc_author", result.extra_info.is_pgc_author.get())

        val label: Label = result.extra_info.label.get()
        extraInfo.put("label", parseLabel(label))
        bodyJson.put("extra_info", extraInfo)

        return bodyJson
    }

    /**
     * Copies every GetCommentListData field into the matching ReqBody setter; nothing is checked
     * or defaulted here, so the request carries whatever the caller supplied.
     */
    private fun generateRequestBody(): ReqBody {
        return ReqBody().apply {
            rowkey.set(commentListGetData.rowKey)
            comment_id.set(commentListGetData.commentId)
            page_cookie.set(commentListGetData.pageCookie)
            page_size.set(commentListGetData.pageSize)
            content_src.set(commentListGetData.contentSrc)
            feeds_id.set(commentListGetData.feedsId)
            feeds_type.set(commentListGetData.feedsType)
            with_first_comment_detail.set(commentListGetData.withFirstCommentDetail)
            anchor_id.set(commentListGetData.anchorId)
            req_param.set(commentListGetData.reqParam)
            device_info.set(commentListGetData.deviceInfo)
        }
    }

    /**
     * Wraps the converted Result twice, in "result" and then in "body", beside retcode and retmsg
     * at the top level; changing this nesting changes the paths the Hippy side reads.
     */
    private fun generateResultJsonString(commentListRsp: RspBody): String {
        val result = JSONObject()
        result.put("retcode", commentListRsp.retcode.get())
        result.put("retmsg", commentListRsp.retmsg.get())

        val body = JSONObject()

        val res: Result = commentListRsp.result.get()
        body.put("result", generateBodyJson(res))
        result.put("body", body)

        return result.toString()
    }

    private fun parseAccountLevelInfo(accountLevelInfo: AccountLevelInfo): JSONObject {
        val accountLevelInfoJson = JSONObject()
        accountLevelInfoJson.put("uint32_account_cc_level", accountLevelInfo.uint32_account_cc_level.get())
        accountLevelInfoJson.put("account_cc_level_icon_l", accountLevelInfo.account_cc_level_icon_l.get())
        accountLevelInfoJson.put("account_cc_level_icon_s", accountLevelInfo.account_cc_level_icon_s.get())
        return accountLevelInfoJson
    }

    private fun parseActivityLevel(activityLevel: ActivityLevel): JSONObject {
        val activityLevelJson = JSONObject()
        activityLevelJson.put("level", activityLevel.level.get())
        activityLevelJson.put("timestamp", activityLevel.timestamp.get())
        activityLevelJson.put("icon", activityLevel.icon.get())
        return activityLevelJson
    }

    private fun parseAdRspInfo(adRspInfo: AdRspInfo): JSONObject {
        val adRspInfoJson = JSONObject()
        adRspInfoJson.put("data", adRspInfo.data.get())
        return adRspInfoJson
    }

    private fun parseArticleInfo(articleInfo: ArticleInfo): JSONObject {
        val result = JSONObject()

        result.put("comment_count", articleInfo.comment_count.get())
        result.put("forbidden", articleInfo.forbidden.get())
        result.put("use_black_menu", articleInfo.use_black_menu.get())
        result.put("has_anchor", articleInfo.has_anchor.get())
        return result
    }

    /**
     * Converts one Comment, including its nested messages and repeated fields. sub_comments
     * recurse through parseCommentList back into this method, so nesting depth follows the reply.
     * Each nested message is written unconditionally, whether or not the server set it.
     */
    private fun parseComment(comment: Comment): JSONObject {
        val resultJson = JSONObject()
        resultJson.put("comment_id", comment.comment_id.get())
        resultJson.put("author_id", comment.author_id.get())
        resultJson.put("create_time", comment.create_time.get())
        resultJson.put("content", comment.content.get())
        resultJson.put("like", comment.like.get())
        resultJson.put("dislike", comment.dislike.get())
        resultJson.put("like_num", comment.like_num.get())
        resultJson.put("anonymous", comment.anonymous.get())
        resultJson.put("author_selection", comment.author_selection.get())
        resultJson.put("rank", comment.rank.get())
        resultJson.put("level", comment.level.get())
        resultJson.put("nick_name", comment.nick_name.get())
        resultJson.put("avatar", comment.avatar.get())
        resultJson.put("myself", comment.myself.get())
        resultJson.put("homepage", comment.homepage.get())
        resultJson.put("awesome", comment.awesome.get())
        resultJson.put("rowkey", comment.rowkey.get())
        resultJson.put("content_source", comment.content_source.get())
        resultJson.put("sub_comments_total", comment.sub_comments_total.get())

        // Recursion point: each sub-comment is converted in full, including its own sub_comments.
        val subComments: List<Comment> = comment.sub_comments.get()
        resultJson.put("sub_comments", parseCommentList(subComments))
        resultJson.put("first_comment_id", comment.first_comment_id.get())
        resultJson.put("replied_user_id", comment.replied_user_id.get())
        resultJson.put("replied_user_nick_name", comment.replied_user_nick_name.get())
        resultJson.put("replied_user_homepage", comment.replied_user_homepage.get())
        resultJson.put("score", comment.score.get())
        resultJson.put("is_anchor", comment.is_anchor.get())

        val medalInfoList: List<MedalInfo> = comment.rpt_medal_info_list.get()
        resultJson.put("rpt_medal_info_list", parseRptMedalInfoList(medalInfoList))
        resultJson.put("is_star_comment", comment.is_star_comment.get())
        resultJson.put("create_source", comment.create_source.get())
        resultJson.put("is_star", comment.is_star.get())
        resultJson.put("is_approved", comment.is_approved.get())

        val mediaDataList: List<MediaData> = comment.rpt_media_data_list.get()
        resultJson.put("rpt_media_data_list", parseRptMediaDataList(mediaDataList))
        resultJson.put("is_author_reply", comment.is_author_reply.get())
        resultJson.put("family_id", comment.family_id.get())
        resultJson.put("is_ad", comment.is_ad.get())
        // ad_rsp_info becomes an object holding only its data field.
        resultJson.put("ad_rsp_info", parseAdRspInfo(comment.ad_rsp_info.get()))

        resultJson.put("author_like", comment.author_like.get())
        resultJson.put("follow_status", comment.follow_status.get())
        resultJson.put("comment_author_like", comment.comment_author_like.get())
        resultJson.put("comment_author", comment.comment_author.get())
        resultJson.put("comment_author_top", comment.comment_author_top.get())
        resultJson.put("avatar_pendant", comment.avatar_pendant.get())

        val rptDataList: List<RptData> = comment.rpt_data_list.get()
        resultJson.put("rpt_data_list", parseRptDataList(rptDataList))

        resultJson.put("account_level_info", parseAccountLevelInfo(comment.account_level_info.get()))
        resultJson.put("replied_comment_id", comment.replied_comment_id.get())

        val linkDataList: List<LinkData> = comment.link_data.get()
        resultJson.put("link_data", parseLinkDataList(linkDataList))
        resultJson.put("activity_level", parseActivityLevel(comment.activity_level.get()))

        resultJson.put("topic_id", comment.topic_id.get())
        resultJson.put("share_url", comment.share_url.get())
        resultJson.put("comment_app", comment.comment_app.get())
        resultJson.put("replied_user_create_src", comment.replied_user_create_src.get())
        // replied_comment is an object, separate from the flat replied_user_* keys written earlier
        // on this comment.
        resultJson.put("replied_comment", parseRepliedComment(comment.replied_comment.get()))
        resultJson.put("user_identity_icon", parseUserIdentityIcon(comment.user_identity_icon.get()))
        resultJson.put("is_show_follow_button", comment.is_show_follow_button.get())
        resultJson.put("sub_comment_cookie", comment.sub_comment_cookie.get())
        resultJson.put("comment_status", comment.comment_status.get())
        return resultJson
    }

    /**
     * Keeps the input order: element i of the list becomes index i of the array.
     */
    private fun parseCommentList(commentList: List<Comment>): JSONArray {
        val arr = JSONArray()
        commentList.forEach {
            val json = parseComment(it)
            arr.put(json)
        }
        return arr
    }

    /**
     * Decodes the raw reply into RspBody and sends it down the success path only when retcode is
     * 0. Otherwise the failure carries retcode with a message naming the command, not the server's
     * retmsg.
     */
    private fun parseGetCommentListData(data: ByteArray) {
        val commentListRsp = RspBody()
        commentListRsp.mergeFrom(data)
        val retCode: Int = commentListRsp.retcode.get()
        val body: Result = commentListRsp.result.get()
        if (retCode == 0 && body != null) {
            val result = generateResultJsonString(commentListRsp)
            onGetCommentListSuccess(result)
        } else {
            // The message names only the command, so the retcode is the only server detail the
            // failure callback gets.
            val errorMsg = "getCommentList failed cmd: ${commentListGetData.cmd}"
            onGetCommentListFailed(retCode, errorMsg)
        }
    }

    private fun parseLabel(label: Label): JSONObject {
        val labelJson = JSONObject()
        labelJson.put("show_delete", label.show_delete.get())
        labelJson.put("show_top", label.show_top.get())
        labelJson.put("show_sink", label.show_sink.get())
        labelJson.put("show_block", label.show_block.get())
        labelJson.put("show_arbitration", label.show_arbitration.get())
        return labelJson
    }

    /**
     * Each LinkData becomes {wording, icon, url, type}; an empty list yields [].
     */
    private fun parseLinkDataList(linkDataList: List<LinkData>): JSONArray {
        val arr = JSONArray()
        linkDataList.forEach {
            val linkDataJson = JSONObject()
            linkDataJson.put("wording", it.wording.get())
            linkDataJson.put("icon", it.icon.get())
            linkDataJson.put("url", it.url.get())
            linkDataJson.put("type", it.type.get())
            arr.put(linkDataJson)
        }
        return arr
    }

    private fun parseRepliedComment(repliedCommentInfo: RepliedCommentInfo): JSONObject {
        val result = JSONObject()
        result.put("replied_comment_id", repliedCommentInfo.replied_comment_id.get())
        result.put("replied_comment_content", repliedCommentInfo.replied_comment_content.get())
        result.put("replied_comment_is_delete", repliedCommentInfo.replied_comment_is_delete.get())
        result.put("replied_user_id", repliedCommentInfo.replied_user_id.get())
        result.put("replied_user_nick_name", repliedCommentInfo.replied_user_nick_name.get())
        result.put("replied_user_homepage", repliedCommentInfo.replied_user_homepage.get())
        return result
    }

    /**
     * Every entry gets all three of at_data, herf_data and text_data, whatever its data_type, so
     * the reader must choose by data_type. The key "herf_data" keeps the proto field spelling.
     */
    private fun parseRptDataList(rptDataList: List<RptData>): JSONArray {
        val arr = JSONArray()
        rptDataList.forEach {
            val rptDataJson = JSONObject()
            rptDataJson.put("data_type", it.data_type.get())

            val atData = JSONObject()
            atData.put("uid", it.at_data.uid.get())
            atData.put("nick_name", it.at_data.nick_name.get())
            atData.put("avatar", it.at_data.avatar.get())
            atData.put("homepage", it.at_data.homepage.get())
            atData.put("content", it.at_data.content.get())
            rptDataJson.put("at_data", atData)

            val hrefData = JSONObject()
            hrefData.put("content", it.herf_data.content.get())
            hrefData.put("url", it.herf_data.url.get())
            hrefData.put("topic_id", it.herf_data.topic_id.get())
            rptDataJson.put("herf_data", hrefData)

            val textData = JSONObject()
            textData.put("content", it.text_data.content.get())
            rptDataJson.put("text_data", textData)

            arr.put(rptDataJson)
        }
        return arr
    }

    /**
     * Copies each medal's fields one-to-one, including is_jump and jump_url, and its pic_width and
     * pic_height sizes.
     */
    private fun parseRptMedalInfoList(medalInfoList: List<MedalInfo>): JSONArray {
        val arr = JSONArray()
        medalInfoList.forEach {
            val medalInfoJson = JSONObject()
            medalInfoJson.put("medal_id", it.medal_id.get())
            medalInfoJson.put("medal_name", it.medal_name.get())
            medalInfoJson.put("medal_url", it.medal_url.get())
            medalInfoJson.put("medal_type", it.medal_type.get())
            medalInfoJson.put("is_jump", it.is_jump.get())
            medalInfoJson.put("jump_url", it.jump_url.get())
            medalInfoJson.put("pic_width", it.pic_width.get())
            medalInfoJson.put("pic_height", it.pic_height.get())
            arr.put(medalInfoJson)
        }
        return arr
    }

    /**
     * The height key is "pic_length", as in the proto, beside pic_width; sound and video durations
     * are copied as given.
     */
    private fun parseRptMediaDataList(rptMediaDataList: List<MediaData>): JSONArray {
        val arr = JSONArray()
        rptMediaDataList.forEach {
            val mediaDataJson = JSONObject()
            mediaDataJson.put("text", it.text.get())
            mediaDataJson.put("pic_url", it.pic_url.get())
            mediaDataJson.put("pic_width", it.pic_width.get())
            mediaDataJson.put("pic_length", it.pic_length.get())
            mediaDataJson.put("sound_url", it.sound_url.get())
            mediaDataJson.put("sound_duration", it.sound_duration.get())
            mediaDataJson.put("video_url", it.video_url.get())
            mediaDataJson.put("video_duration", it.video_duration.get())
            mediaDataJson.put("media_type", it.media_type.get())
            mediaDataJson.put("thumbnail_url", it.thumbnail_url.get())
            arr.put(mediaDataJson)
        }
        return arr
    }

    private fun parseUserIdentityIcon(userIdentityIcon: UserIdentityIcon): JSONObject {
        val userIdentityIconJson = JSONObject()
        userIdentityIconJson.put("identity_type", userIdentityIcon.identity_type.get())
        userIdentityIconJson.put("icon_url", userIdentityIcon.icon_url.get())
        userIdentityIconJson.put("summary", userIdentityIcon.summary.get())
        return userIdentityIconJson
    }

    /**
     * Public only so tests can call it; it posts to the UI thread through uiThreadIfNeed and does
     * nothing if no failure callback is set.
     */
    @VisibleForTesting
    fun onGetCommentListFailed(errorCode: Int, errorMsg: String) {
        uiThreadIfNeed {
            onFailedCallback?.invoke(errorCode, errorMsg)
        }
    }

    /**
     * Same delivery path as the failure method: UI thread through uiThreadIfNeed, no-op when
     * onSuccessCallback is null.
     */
    @VisibleForTesting
    fun onGetCommentListSuccess(result: String) {
        uiThreadIfNeed {
            onSuccessCallback?.invoke(result)
        }
    }


    /**
     * Entry point. An empty or null command fails at once with -1 and sends nothing. Otherwise the
     * request body is serialized and sent, and the reply lambda routes to decoding or failure.
     */
    fun send0xefcRequest() {
        if (TextUtils.isEmpty(commentListGetData.cmd)) {
            // The failure callback is triggered before the error report is logged, and the return
            // below keeps the request from being sent.
            onGetCommentListFailed(-1, "request cmd is empty")
            QLog.eWithReport(
                TAG,
                "send0xefcRequest cmd is empty",
                "com/tencent/kandian/biz/comment/api/handler/GetCommentListHandlerForHippy",
                "send0xefcRequest",
                "41"
            )
            return
        }
        val reqBody = generateRequestBody()
        QLog.i(TAG, "send0xefcRequest cmd is ${commentListGetData.cmd}")
        ssoRequest.sendCmdRequest(
            commentListGetData.cmd,
            reqBody.toByteArray()
        ) { remoteResponse ->
            if (remoteResponse.code == 0 && remoteResponse.data != null) {
                parseGetCommentListData(remoteResponse.data!!)
            } else {
                QLog.i(
                    TAG,
                    "GetCommentListError#onError: errorCode=${remoteResponse.code} errorMsg=${remoteResponse.msg}"
                )
                onGetCommentListFailed(remoteResponse.code, remoteResponse.msg)
            }
        }
    }
}
