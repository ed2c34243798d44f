/*
 * Turns a Hippy page's comment-list request into values for an 0xefc call: a channel command
 * string derived from the page's command name, the body's scalar fields, and two protobuf
 * sub-messages filled from nested JSON objects. Every read uses optX, so a partial or absent body
 * gives defaults instead of throwing.
 */
package com.tencent.kandian.biz.comment.api.data

import com.tencent.kandian.repo.proto.cmd0xefc.oidb_0xefc
import org.json.JSONException
import org.json.JSONObject

/**
 * A Hippy page's request for a page of comments: "body" holds the 0xefc request's fields by their names. [cmd] is
 * the page's command (JsOidbProxy.oidb_0xefc_N) in the channel's form, oidbv2://0xefc/N.
 */
class GetCommentListData @Throws(JSONException::class) constructor(paramsJson: JSONObject, pageCmd: String) {
    val cmd: String = Regex("oidb_(0x[0-9a-fA-F]+)_(\\d+)").find(pageCmd)
        ?.let { "oidbv2://${it.groupValues[1]}/${it.groupValues[2]}" } ?: pageCmd
    var rowKey: String = ""
    var commentId: String = ""
    var pageCookie: String = ""
    var pageSize = 0
    var contentSrc = 0
    var feedsId: String = ""
    var feedsType = 0
    var withFirstCommentDetail = 0
    var anchorId: String = ""
    val reqParam = oidb_0xefc.ReqParam()
    val deviceInfo = oidb_0xefc.DeviceInfo()

    init {
        // Every read here is optString or optInt, so a missing key gives "" or 0 rather than an
        // exception. A missing "body" leaves all fields, and both sub-messages, untouched.
        paramsJson.optJSONObject("body")?.let { body ->
            rowKey = body.optString("rowkey")
            commentId = body.optString("comment_id")
            pageCookie = body.optString("page_cookie")
            pageSize = body.optInt("page_size")
            contentSrc = body.optInt("content_src")
            feedsId = body.optString("feeds_id")
            feedsType = body.optInt("feeds_type")
            withFirstCommentDetail = body.optInt("with_first_comment_detail")
            anchorId = body.optString("anchor_id")
            // Without "req_param", reqParam's fields are never set. With it, each of the four
            // flags is set, using 0 for a missing key.
            body.optJSONObject("req_param")?.let {
                reqParam.with_author_reply.set(it.optInt("with_author_reply"))
                reqParam.with_style_data.set(it.optInt("with_style_data"))
                reqParam.with_sub_comments.set(it.optInt("with_sub_comments"))
                reqParam.platform.set(it.optInt("platform"))
            }
            // Device info is read the same way: the whole object is optional, and each missing key
            // becomes 0 or "".
            body.optJSONObject("device_info")?.let {
                deviceInfo.app_type.set(it.optInt("app_type"))
                deviceInfo.app_version.set(it.optString("app_version"))
                deviceInfo.network.set(it.optInt("network"))
                deviceInfo.os.set(it.optInt("os"))
                deviceInfo.device_id.set(it.optString("device_id"))
            }
        }
    }

    /**
     * Shows only the command and three identifying fields; page size, feeds data and the
     * sub-messages are left out.
     */
    override fun toString() = "GetCommentListData(cmd=$cmd, rowKey=$rowKey, commentId=$commentId, pageCookie=$pageCookie)"
}
