/*
 * Copies the "awesome" comment message of a feed card into ten of the article's own columns, field
 * by field, so the card reads the comment from the article and keeps nothing of the message
 * itself.
 */
package com.tencent.kandian.repo.feeds.entity

import com.tencent.kandian.base.ktx.toInt
import com.tencent.kandian.base.ktx.toLong
import com.tencent.kandian.base.ktx.toStringUtf8OrNull
import com.tencent.kandian.repo.proto.articlesummary.articlesummary

/** The "awesome" comment shown on a feed card: copied into the article's columns (rawkey ... content). */
object AwesomeCommentInfo {
    /**
     * Every call overwrites all ten columns. A field missing from the message still replaces the
     * old value with whatever its conversion yields.
     */
    @JvmStatic
    fun parseByPB(articleInfo: AbsBaseArticleInfo, info: articlesummary.AwesomeCommentInfo) {
        articleInfo.rawkey = info.bytes_rowkey.toStringUtf8OrNull()
        articleInfo.iconUrl = info.bytes_icon_url.toStringUtf8OrNull()
        articleInfo.iconWith = info.uint32_icon_width.toInt()
        articleInfo.iconHeight = info.uint32_icon_height.toInt()
        articleInfo.jumpUrl = info.bytes_jump_url.toStringUtf8OrNull()
        articleInfo.uin = info.uint64_uin.toLong()
        articleInfo.nickName = info.bytes_nick_name.toStringUtf8OrNull()
        articleInfo.avatar = info.bytes_avatar.toStringUtf8OrNull()
        // The comment's id goes into oldCommentId.
        articleInfo.oldCommentId = info.bytes_comment_id.toStringUtf8OrNull()
        articleInfo.content = info.bytes_content.toStringUtf8OrNull()
    }
}
