/*
 * Each check looks up an article's base item view type through RIJBaseItemViewType and tests it
 * against one fixed set or a single RIJFeedsType constant. A null article gives false in every
 * article check without calling the lookup; isNewSocialCell instead takes a view type the caller
 * already holds.
 */
package com.tencent.kandian.biz.video

import com.tencent.kandian.repo.feeds.RIJBaseItemViewType
import com.tencent.kandian.repo.feeds.RIJFeedsType
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo

/**
 * Which family of feed card an article shows as, read from its item view type (the card numbers of RIJFeedsType):
 * UGC cards, their re-shared (biu) social forms, PGC cards, topic cards and the social cards.
 */
object RIJItemViewTypeUtils {
    private val UGC = setOf(RIJFeedsType.FEEDS_TYPE_UGC_TEXT, RIJFeedsType.FEEDS_TYPE_UGC_PIC,
        RIJFeedsType.FEEDS_TYPE_UGC_VIDEO, RIJFeedsType.FEEDS_TYPE_UGC_VOICE, RIJFeedsType.FEEDS_TYPE_UGC_GRID)
    /**
     * FEEDS_TYPE_SOCIAL_UGC_GRID is in this set and also in SOCIAL, so for that type both
     * isUGCSocial and isNewSocialCell are true.
     */
    private val UGC_SOCIAL = setOf(RIJFeedsType.FEEDS_TYPE_BIUUGC_TEXT, RIJFeedsType.FEEDS_TYPE_BIUUGC_PIC,
        RIJFeedsType.FEEDS_TYPE_BIUUGC_VIDEO, RIJFeedsType.FEEDS_TYPE_BIUUGC_VOICE, RIJFeedsType.FEEDS_TYPE_SOCIAL_UGC_GRID)
    private val PGC = setOf(RIJFeedsType.FEEDS_TYPE_PGC_BIGIMG, RIJFeedsType.FEEDS_TYPE_PGC_SMALLIMG,
        RIJFeedsType.FEEDS_TYPE_PGC_BIGVIDEO, RIJFeedsType.FEEDS_TYPE_PGC_SMALLVIDEO, RIJFeedsType.FEEDS_TYPE_PGC_TEXT,
        RIJFeedsType.FEEDS_TYPE_PGC_GRID)
    private val TOPIC = setOf(RIJFeedsType.FEEDS_TYPE_TOPIC_SINGLE, RIJFeedsType.FEEDS_TYPE_TOPIC_MULTI)
    private val SOCIAL = setOf(RIJFeedsType.FEEDS_TYPE_SOCIAL_SMALL_IMG, RIJFeedsType.FEEDS_TYPE_SOCIAL_SMALL_VIDEO,
        RIJFeedsType.FEEDS_TYPE_SOCIAL_BIG_IMG, RIJFeedsType.FEEDS_TYPE_SOCIAL_BIG_VIDEO,
        RIJFeedsType.FEEDS_TYPE_SOCIAL_TOPIC, RIJFeedsType.FEEDS_TYPE_SOCIAL_PGC_GRID,
        RIJFeedsType.FEEDS_TYPE_SOCIAL_UGC_GRID)

    /**
     * Called only after the public check has ruled out a null article.
     */
    private fun typeOf(article: AbsBaseArticleInfo?): Int = RIJBaseItemViewType.getBaseItemViewType(article)

    @JvmStatic
    fun isUGC(article: AbsBaseArticleInfo?): Boolean = article != null && typeOf(article) in UGC

    @JvmStatic
    fun isUGCSocial(article: AbsBaseArticleInfo?): Boolean = article != null && typeOf(article) in UGC_SOCIAL

    /**
     * Compares with one constant rather than a set, so this check is separate from the UGC and
     * TOPIC families and callers combine them as needed.
     */
    @JvmStatic
    fun isUGCRecommendTopic(article: AbsBaseArticleInfo?): Boolean =
        article != null && typeOf(article) == RIJFeedsType.FEEDS_TYPE_TOPIC_RECOMMEND_UGC

    @JvmStatic
    fun isUGCRecommendTopicSocial(article: AbsBaseArticleInfo?): Boolean =
        article != null && typeOf(article) == RIJFeedsType.FEEDS_TYPE_TOPIC_UPDATE_UGC

    @JvmStatic
    fun isPGC(article: AbsBaseArticleInfo?): Boolean = article != null && typeOf(article) in PGC

    @JvmStatic
    fun isTopic(article: AbsBaseArticleInfo?): Boolean = article != null && typeOf(article) in TOPIC

    @JvmStatic
    fun isRecommendTopic(article: AbsBaseArticleInfo?): Boolean =
        article != null && typeOf(article) == RIJFeedsType.FEEDS_TYPE_TOPIC_RECOMMEND

    /**
     * Takes the raw view type, so a caller that already has it skips the article lookup; there is
     * no null case here.
     */
    @JvmStatic
    fun isNewSocialCell(itemViewType: Int): Boolean = itemViewType in SOCIAL
}
