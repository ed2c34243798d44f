/*
 * Reads a Hippy page's request to like or unlike a reply into properties, together with the
 * current user's id. Only extra_param may be left out; the rest must be present whenever a body is
 * given.
 */
package com.tencent.kandian.biz.comment.api.data

import com.tencent.kandian.base.app.getKdId
import org.json.JSONException
import org.json.JSONObject

/** A Hippy page's request to like or unlike a reply: "body" → "sub_comment_like_set_req" (0xefd's field names). */
class SubCommentLikeData @Throws(JSONException::class) constructor(paramsJson: JSONObject) {

    /**
     * Filled by getKdId() at construction, independent of the page's JSON.
     */
    val authorId = getKdId()
    var rowKey: String = ""
    var contentSrc = 0
    var firstCommentId: String = ""
    var subCommentId: String = ""
    var like = 0
    var opType = 0
    var extraParam: String = ""

    init {
        paramsJson.optJSONObject("body")?.let { body ->
            val req = body.getJSONObject("sub_comment_like_set_req")
            rowKey = req.getString("rowkey")
            contentSrc = req.getInt("content_src")
            firstCommentId = req.getString("first_comment_id")
            // The JSON key is "sub_id", not "sub_comment_id" as in the delete requests.
            subCommentId = req.getString("sub_id")
            like = req.getInt("like")
            opType = req.getInt("op_type")
            // Checked with has() first, so a request without "extra_param" keeps "" instead of
            // throwing.
            if (req.has("extra_param")) extraParam = req.getString("extra_param")
        }
    }
}
