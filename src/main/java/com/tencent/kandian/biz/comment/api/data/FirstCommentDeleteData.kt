/*
 * Reads a Hippy page's request to delete a comment into properties, together with the current
 * user's id.
 */
package com.tencent.kandian.biz.comment.api.data

import com.tencent.kandian.base.app.getKdId
import org.json.JSONException
import org.json.JSONObject

/** A Hippy page's request to delete a comment: "body" → "first_comment_delete_req". */
class FirstCommentDeleteData @Throws(JSONException::class) constructor(paramsJson: JSONObject) {

    /**
     * Taken from getKdId() once, when the object is built; it never comes from the page's JSON.
     */
    val authorId = getKdId()
    var rowKey: String = ""
    var contentSrc = 0
    var commentId: String = ""

    init {
        // With no "body" the three fields stay "" or 0. Otherwise all three keys are required, and
        // a missing one throws JSONException.
        paramsJson.optJSONObject("body")?.let { body ->
            val req = body.getJSONObject("first_comment_delete_req")
            rowKey = req.getString("rowkey")
            contentSrc = req.getInt("content_src")
            commentId = req.getString("comment_id")
        }
    }
}
