/*
 * Reads a Hippy page's request to delete a reply under a comment into properties, together with
 * the current user's id.
 */
package com.tencent.kandian.biz.comment.api.data

import com.tencent.kandian.base.app.getKdId
import org.json.JSONException
import org.json.JSONObject

/** A Hippy page's request to delete a reply: "body" → "sub_comment_delete_req". */
class SubCommentDeleteData @Throws(JSONException::class) constructor(paramsJson: JSONObject) {

    /**
     * Taken from getKdId() when the object is built, not from the JSON.
     */
    val authorId = getKdId()
    var rowKey: String = ""
    var contentSrc = 0
    var firstCommentId: String = ""
    var subCommentId: String = ""

    init {
        // No "body" keeps the defaults. A body needs the request object and all four keys; any one
        // missing throws JSONException.
        paramsJson.optJSONObject("body")?.let { body ->
            val req = body.getJSONObject("sub_comment_delete_req")
            rowKey = req.getString("rowkey")
            contentSrc = req.getInt("content_src")
            firstCommentId = req.getString("first_comment_id")
            subCommentId = req.getString("sub_comment_id")
        }
    }
}
