/*
 * Reads the author pin/unpin request out of a Hippy page's JSON into mutable properties;
 * AuthorSetTopFirstCommentHandlerForHippy sends them as an 0xefd request.
 */
package com.tencent.kandian.biz.comment.api.data

import org.json.JSONException
import org.json.JSONObject

/** A Hippy page's request that the article's author pins or unpins a comment: "body" → "first_comment_author_top_set_req". */
class FirstCommentAuthorTopSetData @Throws(JSONException::class) constructor(paramsJson: JSONObject) {
    var rowKey: String = ""
    var commentId: String = ""
    var commentType = 0
    var opType = 0
    var contentSrc = 0

    init {
        // A missing "body" leaves every property at its default. A present body must hold the
        // request object with all five keys, because each getX call throws JSONException when its
        // key is absent.
        paramsJson.optJSONObject("body")?.let { body ->
            val req = body.getJSONObject("first_comment_author_top_set_req")
            rowKey = req.getString("rowkey")
            commentId = req.getString("comment_id")
            commentType = req.getInt("comment_type")
            opType = req.getInt("op_type")
            contentSrc = req.getInt("content_src")
        }
    }
}
