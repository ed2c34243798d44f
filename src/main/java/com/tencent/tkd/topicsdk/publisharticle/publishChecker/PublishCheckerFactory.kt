/*
 * Decides whether a post may be published. The factory builds a checker for one article and
 * config, a text limit can be chained on, and each read of validCode runs the rules in order and
 * returns the first one broken.
 */
package com.tencent.tkd.topicsdk.publisharticle.publishChecker

import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo

/** Checks a post before it is published; [validCode] is 0 when it may go, else the rule it breaks. */
class PublishChecker(private val article: PublishArticleInfo, private val config: GlobalPublisherConfig) {

    /**
     * Int.MAX_VALUE means the too-long rule cannot match until a positive limit is set.
     */
    private var textCountLimit = Int.MAX_VALUE

    /** 0 or less: no limit. */
    fun setTextCountLimit(limit: Int) = apply { textCountLimit = if (limit > 0) limit else Int.MAX_VALUE }

    val validCode: Int
        get() {
            val hasMedia = !article.imageList.isNullOrEmpty() || article.videoInfo != null
            val length = article.contentLength
            return when {
                // Empty is tested before the length rules. Example: with a lower limit of 5,
                // length 0 and one image, the post is not empty, but 0 < 5 gives
                // CODE_TEXT_TOO_SHORT.
                length == 0 && article.content.isBlank() && !hasMedia -> CODE_EMPTY
                length > textCountLimit -> CODE_TEXT_TOO_LONG
                length < config.contentLowerLimit -> CODE_TEXT_TOO_SHORT
                else -> 0
            }
        }

    companion object {
        const val CODE_EMPTY = 1
        const val CODE_TEXT_TOO_LONG = 2
        const val CODE_TEXT_TOO_SHORT = 3
    }
}

object PublishCheckerFactory {
    fun getChecker(article: PublishArticleInfo, globalPublisherConfig: GlobalPublisherConfig) = PublishChecker(article, globalPublisherConfig)
}
