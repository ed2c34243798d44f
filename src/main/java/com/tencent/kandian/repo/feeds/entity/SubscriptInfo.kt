/*
 * Converts each corner-mark message into a value object through one shared step (from). It then
 * either copies the main mark into the article's five subscript columns, or serializes every mark
 * into one column as a Gson JSON array. Because both paths use the same conversion, the single and
 * list forms agree.
 */
package com.tencent.kandian.repo.feeds.entity

import com.google.gson.Gson
import com.tencent.kandian.base.ktx.toInt
import com.tencent.kandian.base.ktx.toStringUtf8OrNull
import com.tencent.kandian.repo.proto.articlesummary.articlesummary

/** A corner mark (subscript) of a feed card. */
data class SubscriptInfo(
    val wording: String?,
    val wordingColor: String?,
    val bgColor: String?,
    val type: Int,
    val location: Int
) {
    companion object {
        /**
         * One Gson instance is shared by the companion and is used only for writing.
         */
        private val GSON = Gson()

        private fun from(info: articlesummary.SubscriptInfo) = SubscriptInfo(
            info.bytes_wording.toStringUtf8OrNull(), info.bytes_wording_color.toStringUtf8OrNull(),
            info.bytes_bg_color.toStringUtf8OrNull(), info.uint32_type.toInt(), info.uint32_location.toInt()
        )

        /** The card's main corner mark, into the article's subscript columns. */
        @JvmStatic
        fun parseByPB(articleInfo: AbsBaseArticleInfo, info: articlesummary.SubscriptInfo) {
            val subscript = from(info)
            articleInfo.subscriptWording = subscript.wording
            articleInfo.subscriptWordingColor = subscript.wordingColor
            articleInfo.subscriptBgColor = subscript.bgColor
            articleInfo.subscriptType = subscript.type
            articleInfo.subscriptLocation = subscript.location
        }

        /** All the card's corner marks, as the JSON list of column subscriptInfoList. */
        @JvmStatic
        fun parseByPBList(articleInfo: AbsBaseArticleInfo, infoList: List<articlesummary.SubscriptInfo>) {
            // The JSON keys are the data class property names, so renaming a property changes what
            // is stored. An empty list writes "[]" rather than null, and the array keeps
            // infoList's order.
            articleInfo.subscriptInfoList = GSON.toJson(infoList.map { from(it) })
        }
    }
}
