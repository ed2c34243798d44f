/*
 * Second-level comment holding its replied-to target in two forms: as flat fields and inside a
 * nested RepliedCommentData.
 */
package com.tencent.kandian.biz.comment.data

class SubCommentData : BaseCommentData() {
    // 表示当前二级评论是否有对应的被回复评论，为 1 时表示有
    var hasTarget = 0

    var parentCommentId: String? = null

    var repliedCommentData: RepliedCommentData? = null

    var repliedUserUin: String? = null

    var repliedUserNickname
            : String? = null

    var repliedUserHomePage
            : String? = null

    var repliedCommentId
            : String? = null

    /**
     * Only an exact 1 counts; 0 or any other value returns false.
     */
    fun hasTarget(): Boolean {
        return hasTarget == 1
    }

    class RepliedCommentData {
        var repliedCommentIsDelete  // 当 repliedCommentIsDelete == 1 时，表示当前评论是：“该评论已删除”
                = 0

        var repliedCommentId
                : String? = null
        /**
         * Unlike its sibling fields, this starts as the string "0" rather than null.
         */
        var repliedUserUin: String? = "0"
        var repliedUserNickname: String? = null
        var repliedUserHomePage: String? = null

        var repliedCommentContent: String? = null
    }
}
