/*
 * Reads the author-delete request out of a Hippy page's JSON into mutable properties, which
 * AuthorDeleteCommentHandlerForHippy copies field by field into its 0xefd request.
 */
package com.tencent.kandian.biz.comment.api.data

import org.json.JSONException
import org.json.JSONObject

/** A Hippy page's request that the article's author deletes a comment: "body" → "author_comment_delete_req". */
class AuthorCommentDeleteData @Throws(JSONException::class) constructor(paramsJson: JSONObject) {
    var rowKey: String = ""
    var firstCommentId: String = ""
    var subCommentId: String = ""
    var commentType = 0
    var contentSrc = 0
    var src = 0

    init {
        // Without a "body" object every property keeps its default ("" or 0) and nothing throws.
        // With one, a missing request object or a missing required key throws JSONException, while
        // sub_comment_id and src fall back to "" and 0.
        paramsJson.optJSONObject("body")?.let { body ->
            val req = body.getJSONObject("author_comment_delete_req")
            rowKey = req.getString("rowkey")
            firstCommentId = req.getString("first_comment_id")
            subCommentId = req.optString("sub_comment_id")
            commentType = req.getInt("comment_type")
            contentSrc = req.getInt("content_src")
            src = req.optInt("src")
        }
    }
}
