/*
 * Copies the fields of the nested body.first_comment_like_set_req JSON object into mutable
 * properties when the object is constructed. authorId is taken from getKdId() at that moment, and
 * toString reports only commentId, like and opType.
 */
package com.tencent.kandian.biz.comment.api.data

import com.tencent.kandian.base.app.getKdId
import org.json.JSONException
import org.json.JSONObject

class FirstCommentLikeData @Throws(JSONException::class) constructor(private val paramsJson: JSONObject) {

    val authorId = getKdId()
    var rowKey: String = ""
    var contentSrc = 0
    var commentId: String = ""
    var like = 0
    var opType = 0
    var extraParam: String = ""

    init {
        // Without a body object every property keeps its default. If body exists, the request
        // object and every key except extra_param are required: getJSONObject, getString and
        // getInt throw JSONException, and the constructor passes it on.
        val body = paramsJson.optJSONObject("body")
        body?.let {
            val req = body.getJSONObject("first_comment_like_set_req")
            req?.let {
                rowKey = req.getString("rowkey")
                contentSrc = req.getInt("content_src")
                commentId = req.getString("comment_id")
                like = req.getInt("like")
                opType = req.getInt("op_type")
                if (req.has("extra_param")) extraParam = req.getString("extra_param")
            }
        }
    }

    override fun toString(): String {
        return "FirstCommentLikeData:${super.toString()}" +
                "commentId: $commentId" +
                "like: $like" +
                "opType: $opType"
    }
}
