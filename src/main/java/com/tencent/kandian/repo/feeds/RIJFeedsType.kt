/*
 * Classifies feed articles by integer feed type and decides how each is shown and reported.
 * Compile-time constants name the feed type codes, and three lists filled in `init` drive the
 * native-rendering decision. `isArticleSupportNative` accepts a feed type straight from the first
 * list; for feed types in the second list it computes the base item view type and looks that up in
 * the third list. The other methods read polymeric, gallery, social and video fields of
 * `AbsBaseArticleInfo`. `getSpecialFeedsSource` and `reportFeedsType` combine these checks into a
 * source string and a reported type code. `isGalleryChannelArticle` also writes
 * `mIsGalleryChannel` back onto the article it inspects.
 */
package com.tencent.kandian.repo.feeds

import android.text.TextUtils

import androidx.annotation.VisibleForTesting

import com.tencent.kandian.base.net.URLUtil
import com.tencent.kandian.biz.video.RIJItemViewTypeUtils
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import com.tencent.kandian.repo.feeds.entity.mKdLiveInfo
import com.tencent.kandian.repo.feeds.entity.mNewPolymericInfo
import com.tencent.kandian.repo.feeds.entity.mPackInfoObj
import com.tencent.kandian.repo.feeds.entity.mPolymericInfo

import kotlin.jvm.JvmStatic

/**
 * Singleton holder; because the codes are `const val`, Kotlin inlines them at every call site, so
 * changing a value only takes effect in callers that are recompiled.
 */
object RIJFeedsType {
    const val FEEDS_TYPE_POLYMERIC = 47
    const val FEEDS_TYPE_BIG = 1
    const val FEEDS_TYPE_TOPIC_RECOMMEND = 41
    /** 视频栏目 */
    const val FEEDS_TYPE_VIDEO_COLUMN = 1028
    const val FEEDS_TYPE_NOW = 101
    const val FEEDS_TYPE_ACCOUNT_CARD = 75
    /**双视频区**/ 
    const val FEEDS_TYPE_DOUBLE_VIDEO = 1031
    /** 多视频区**/
    const val FEEDS_TYPE_MULTI_VIDEO = 18
    /** 多视频区（已关注）**/
    const val FEEDS_TYPE_MULTI_VIDEO_SUBSCRIBED = 1033
    /** 多视频区（未关注）**/
    const val FEEDS_TYPE_MULTI_VIDEO_UNSUBSCRIBE = 1032
    /** 图片、视频聚合区 */
    const val FEEDS_TYPE_BIG_IMG_VIDEO_COLUMN = 1035
    const val FEEDS_TYPE_HOT_WORD_CARD = 77
    const val FEEDS_TYPE_HOT_SEARCH_CARD = 1068
    const val FEEDS_TYPE_EXTRA_BIU = 69
    const val FEEDS_TYPE_MULTI = 2
    const val FEEDS_TYPE_SMALL = 3
    const val FEEDS_TYPE_NOPIC = 4
    /** 大视频区 */
    const val FEEDS_TYPE_BIGVIDEO = 5
    /** 短视频区 **/
    const val FEEDS_TYPE_SMALLVIDEO = 6
    const val FEEDS_TYPE_SPEC = 7
    /** 大图集类型区 */
    const val FEEDS_TYPE_BIG_GALLERY = 8
    /** 小图集类型区*/
    const val FEEDS_TYPE_SMALL_GALLERY = 9

    /** 社交小图 */
    const val FEEDS_TYPE_SOCIAL_SMALL_IMG = 10
    /** 社交小视频*/
    const val FEEDS_TYPE_SOCIAL_SMALL_VIDEO = 11

    /** 订阅大图 **/
    const val FEEDS_TYPE_SUBSCRIBE_BIG_IMG = 12
    /** 订阅多图 **/
    const val FEEDS_TYPE_SUBSCRIBE_MULTI_IMG = 13
    /** 订阅小图 **/
    const val FEEDS_TYPE_SUBSCRIBE_SMALL_IMG = 14
    /** 订阅无图  **/
    const val FEEDS_TYPE_SUBSCRIBE_NO_IMAGE = 15
    /** 订阅视频*/
    const val FEEDS_TYPE_SUBSCRIBE_VIDEO = 16

    const val FEEDS_TYPE_SUBSCRIBE_GALLERY = 17
    const val FEEDS_TYPE_ARK_APP = 40
    
    /** 社交大图区 */
    const val FEEDS_TYPE_SOCIAL_BIG_IMG = 19
    /** 社交大视频区 */
    const val FEEDS_TYPE_SOCIAL_BIG_VIDEO = 20

    /** ugc 无图文  **/
    const val FEEDS_TYPE_UGC_TEXT = 21
    /** ugc 文+图 **/
    const val FEEDS_TYPE_UGC_PIC = 22
    /** ugc 文+视频 **/
    const val FEEDS_TYPE_UGC_VIDEO = 23
    const val FEEDS_TYPE_UGC_VOICE = 999
    /** pgc 大图区*/
    const val FEEDS_TYPE_PGC_BIGIMG = 24
    /** pgc 小图区*/
    const val FEEDS_TYPE_PGC_SMALLIMG = 25
    /** pgc 大视频区 */
    const val FEEDS_TYPE_PGC_BIGVIDEO = 26
    /** pgc 短视频区 **/
    const val FEEDS_TYPE_PGC_SMALLVIDEO = 27
    /** pgc 合刊区 */
    const val FEEDS_TYPE_PGC_GRID = 36
    const val FEEDS_TYPE_SOCIAL_PGC_GRID = 37
    /** ugc 合刊区 */
    const val FEEDS_TYPE_UGC_GRID = 38

    const val FEEDS_TYPE_ACCOUNTRECOMM = 28

    /** biu ugc 无图文 **/
    const val FEEDS_TYPE_BIUUGC_TEXT = 29
    /** biu ugc 文+图 **/
    const val FEEDS_TYPE_BIUUGC_PIC = 30
    /** biu ugc 文+视频 **/
    const val FEEDS_TYPE_BIUUGC_VIDEO = 31
    const val FEEDS_TYPE_BIUUGC_VOICE = 998
    const val FEEDS_TYPE_PGC_TEXT=32


    /** 社交 ugc 合刊区 */
    const val FEEDS_TYPE_SOCIAL_UGC_GRID = 39
    const val FEEDS_TYPE_TOPIC_SINGLE = 33
    const val FEEDS_TYPE_TOPIC_MULTI = 34
    const val FEEDS_TYPE_SOCIAL_TOPIC = 35
    const val FEEDS_TYPE_TWO_ITEM_VIDEO = 43
    const val FEEDS_TYPE_TOPIC_UPDATE = 42


    const val FEEDS_TYPE_QUESTION = 65
    const val FEEDS_TYPE_WENDA_NORMAL = 61
    const val FEEDS_TYPE_WENDA_SUPER = 62
    const val FEEDS_TYPE_BIU_WENDA_NORMAL = 63
    const val FEEDS_TYPE_BIU_WENDA_SUPER = 64
    const val FEEDS_TYPE_BIU_QUESTION = 66

    const val FEEDS_TYPE_TOPIC_RECOMMEND_UGC = 45

    const val FEEDS_TYPE_TOPIC_UPDATE_UGC = 46

    const val FEEDS_TYPE_COMMENT_BIU = 1043

    /** 专题的聚合样式*/
    const val FEEDS_TYPE_POLYMERIC_TOPIC = 83

    /** 问答专题feeds*/
    const val FEEDS_TYPE_POLYMERIC_WENDA = 82

    /** 图集，大图*/
    const val FEEDS_TYPE_GALLERY_BIG = 48
    /** 图集，大图，标注多图数量*/
    const val FEEDS_TYPE_GALLERY_BIG_MARK = 79
    /** 图集，三图*/
    const val FEEDS_TYPE_GALLERY_TRIPLE = 49
    /** 图集，三图，标注多图数量*/
    const val FEEDS_TYPE_GALLERY_TRIPLE_MARK = 78
    /** 3张图的大图集*/
    const val FEEDS_TYPE_GALLERY_TRIPLE_BIG_MARK = 80
    /** 图集，大图，biu对应*/
    const val FEEDS_TYPE_GALLERY_BIG_BIU = 51
    /** 图集，三图，biu对应*/
    const val FEEDS_TYPE_GALLERY_TRIPLE_BIU = 52
    /** 图集，宫格，biu对应*/
    const val FEEDS_TYPE_GALLERY_GRID_BIU = 53
    /** 图集，宫格样式*/
    const val FEEDS_TYPE_GALLERY_GRID = 50

    /** 图集频道 大图*/
    const val FEEDS_TYPE_GALLERY_CHANNEL_BIG = 1005
    /** 图集频道 双列*/
    const val FEEDS_TYPE_GALLERY_CHANNEL_DOUBLE = 1006
    /** 图集频道 三列*/
    const val FEEDS_TYPE_GALLERY_CHANNEL_TRIPLE = 1007
    /** 图集频道 瀑布流*/
    const val FEEDS_TYPE_GALLERY_CHANNEL_WATERFALL = 1008
    /** 图集频道 瀑布流专题*/
    const val FEEDS_TYPE_GALLERY_CHANNEL_WATERFALL_TOPIC = 1009

    const val FEEDS_TYPE_LIVE = 2004
    const val FEEDS_TYPE_UGC_GAME_LIVE = 2005
    const val FEEDS_TYPE_BIU_UGC_GAME_LIVE = 2006

    const val FEEDS_TYPE_WE_CHAT_SIMPLE_VIDEO = 1065

    /** 新小视频聚合*/
    const val FEEDS_TYPE_NEW_SMALL_VIDEO_POLYMERIC = 67
    const val FEEDS_TYPE_NEW_POLYMERIC = 68

    const val FEEDS_TYPE_QUESTION_ANSWER_NO_IMAGE = 71
    const val FEEDS_TYPE_QUESTION_ANSWER = 72
    /** 推荐关注，单列表*/
    const val FEEDS_TYPE_RECOMMEND_FOLLOW_SINGLE_LIST = 73
    /** 推荐关注，分组列表*/
    const val FEEDS_TYPE_RECOMMEND_FOLLOW_GROUP_LIST = 74
    const val FEEDS_TYPE_RECOMMEND_FOLLOW = 70

    /**短文模板*/
    const val FEEDS_TYPE_SHORTCONTENT_NO_IMAGE = 1023
    const val FEEDS_TYPE_SHORTCONTENT_SINGLE_IMAGE = 1024
    const val FEEDS_TYPE_SHORTCONTENT_MULTI_IMAGE = 1025

    /**短文插卡模板*/
    const val FEEDS_TYPE_SHORT_CONTENT_WITH_SHORT_CONTENT = 1041 // 短文插卡
    const val FEEDS_TYPE_SHORT_CONTENT_WITH_SMALL_VIDEO = 1040 // 短视频插卡
    const val FEEDS_TYPE_SHORT_CONTENT_WITH_BIG_VIDEO = 1039 // 大视频插卡
    const val FEEDS_TYPE_SHORT_CONTENT_WITH_ARTICLE = 1038 // 长文插卡
    const val FEEDS_TYPE_SHORT_CONTENT_WITH_LINK = 1042 // 超链插卡

    /** 以下为广告相关 */
    /** 单图 **/
    const val FEEDS_TYPE_SMALL_IMG_ADV = 58
    /** 组图 **/
    const val FEEDS_TYPE_MULTI_IMG_ADV = 57
    /** 大图 **/
    const val FEEDS_TYPE_BIG_IMG_ADV = 55

    /** 小视频 **/
    const val FEEDS_TYPE_SMALL_VIDEO_ADV = 59
    /** 大视频 **/
    const val FEEDS_TYPE_BIG_VIDEO_ADV = 56

    /** 小视频聚合 **/
    const val FEEDS_TYPE_SMALL_VIDEO_POLYMERIC = 54

    const val FEEDS_TYPE_NOTE_CARD = 1034


    private val sBannerRowKey: String? = null

    private val TAG = "RIJFeedsType"


    /**
     * 支持native的feed类型
     */
    private val supportNativeFeedTypes = ArrayList<Int>()
    /**
     * 这里涉及到判断正文类型，需要延后判断的类型
     */
    private val needsCheckLaterFeedTypes = ArrayList<Int>()

    /**
     * 支持native的item view类型
     */
    private val supportNativeItemViewTypes = ArrayList<Int>()

    /**
     * Runs once, the first time the object is touched, so the lists are filled before any method
     * reads them. The getters below hand out these same mutable lists, so anything a caller adds
     * changes native-support answers for every other caller.
     */
    init {
        supportNativeFeedTypes.add(0)
        supportNativeFeedTypes.add(8)
        supportNativeFeedTypes.add(12)
        supportNativeFeedTypes.add(16)
        supportNativeFeedTypes.add(17)
        supportNativeFeedTypes.add(10)
        supportNativeFeedTypes.add(58)

        // Feed types whose native support cannot be settled by `mFeedType` alone;
        // `isArticleSupportNative` resolves them through `getBaseItemViewType` and the item view
        // type list below.
        needsCheckLaterFeedTypes.add(1)
        needsCheckLaterFeedTypes.add(5)
        needsCheckLaterFeedTypes.add(7)
        needsCheckLaterFeedTypes.add(9)

        // These are base item view types from `RIJBaseItemViewType`, not feed types, so the same
        // number can mean different things here and in the two lists above.
        supportNativeItemViewTypes.add(1)
        supportNativeItemViewTypes.add(2)
        supportNativeItemViewTypes.add(3)
        supportNativeItemViewTypes.add(7)
        supportNativeItemViewTypes.add(8)
        supportNativeItemViewTypes.add(10)
        supportNativeItemViewTypes.add(12)
        supportNativeItemViewTypes.add(16)
        supportNativeItemViewTypes.add(18)
        supportNativeItemViewTypes.add(22)
        supportNativeItemViewTypes.add(25)
        supportNativeItemViewTypes.add(27)
        supportNativeItemViewTypes.add(31)
        supportNativeItemViewTypes.add(34)
        supportNativeItemViewTypes.add(35)
        supportNativeItemViewTypes.add(36)
        supportNativeItemViewTypes.add(37)
        supportNativeItemViewTypes.add(83)
        supportNativeItemViewTypes.add(85)
        supportNativeItemViewTypes.add(86)
        supportNativeItemViewTypes.add(107)
        supportNativeItemViewTypes.add(108)
    }

    /**
     * Branches are tried in order and the first match wins; the master-user check comes before the
     * header-type checks, so a social or UGC card with a master user reports that uin even if its
     * header is a recommend list. Returns "" when no branch applies.
     */
    @JvmStatic
    fun getSpecialFeedsSource(articleInfo: AbsBaseArticleInfo): String? {
        val isRecommendListType = (UtilsForComponent
                .getHeaderType(articleInfo)
                == UtilsForComponent.HEADER_TYPE_FRIEND_RECOMMEND)
        val isSpecialTopicType = (UtilsForComponent
                .getHeaderType(articleInfo)
                == UtilsForComponent.HEADER_TYPE_SPECIAL_TOPIC)
        if (needGetSourceFromMasterUserUin(articleInfo)) {
            // The `!!` calls here cannot throw, because `needGetSourceFromMasterUserUin` returns
            // true only when both `mSocialFeedInfo` and `mMasterUser` are non-null.
            return articleInfo.mSocialFeedInfo!!.mMasterUser.uin.toString()
        } else if (isRecommendListType) {
            return getSourceFromRecommendList(articleInfo)
        } else if (isSpecialTopicType) {
            // This branch expects `mPackInfoObj` to be set whenever the header type is special
            // topic; the source is the topic's header title.
            val topicInfo = articleInfo.mPackInfoObj!!.msg_special_topic_info.get()
            return topicInfo.str_header_title.get()
        } else if (needGetSourceFromSubscribeID(articleInfo)) {
            return articleInfo.mSubscribeID
        }
        return ""
    }

    /**
     * Joins the recommender uins with commas and then drops the trailing comma, e.g. [100, 200]
     * builds "100,200," and returns "100,200". A single uin 100 gives "100".
     */
    private fun getSourceFromRecommendList(articleInfo: AbsBaseArticleInfo): String {
        val recommendInfo = articleInfo.mPackInfoObj!!.msg_friend_recommend_info.get()
        val uins = recommendInfo.rpt_recommenders.get()
        val uinArray: ArrayList<Long> = ArrayList(uins)
        // Needed because an empty list would leave `sb` empty, and `substring(0, -1)` would throw.
        if (uinArray.size == 0) {
            return ""
        }

        val sb = StringBuilder()
        for (index in uinArray.indices) {
            val uin = uinArray[index]
            sb.append(uin.toLong())
            sb.append(",")
        }
        return sb.substring(0, sb.length - 1)
    }

    /**
     * 社交/UGC类卡片且有主用户时，来源取主用户uin
     */
    private fun needGetSourceFromMasterUserUin(articleInfo: AbsBaseArticleInfo): Boolean {
        // True only when both the social info and its master user are present; the `== false`
        // negates the "either is missing" test.
        val hasSocialFeeds = (articleInfo.mSocialFeedInfo == null
                || articleInfo.mSocialFeedInfo!!.mMasterUser == null) == false
        // Any one of the five cell checks is enough; `isNewSocialType` resolves the base item view
        // type first.
        val isNewSocialCell = (isNewSocialType(articleInfo)
                || RIJItemViewTypeUtils.isUGC(articleInfo)
                || RIJItemViewTypeUtils.isUGCSocial(articleInfo)
                || RIJItemViewTypeUtils.isUGCRecommendTopic(articleInfo)
                || RIJItemViewTypeUtils.isUGCRecommendTopicSocial(articleInfo))
        return hasSocialFeeds && isNewSocialCell
    }

    /**
     * True if any listed condition holds; a non-null `mKdLiveInfo` alone is enough, even when
     * every other check is false.
     */
    private fun needGetSourceFromSubscribeID(articleInfo: AbsBaseArticleInfo): Boolean {
        return (UtilsForComponent.getHeaderType(articleInfo) == 3
                || RIJItemViewTypeUtils.isPGC(articleInfo) || RIJItemViewTypeUtils
                .isTopic(articleInfo) || RIJItemViewTypeUtils.isRecommendTopic(articleInfo)
                || hasNewPolymericArticle(articleInfo) || articleInfo.isPGCShortContent
                || articleInfo.isAccountShown) || (articleInfo.mKdLiveInfo != null)
    }

    /**
     * Delegates to `RIJBaseItemViewType`; null is passed through unchanged.
     */
    fun checkArticleType(article: AbsBaseArticleInfo?): Int {
        return RIJBaseItemViewType.getBaseItemViewType(article)
    }

    /**
     * Returns the live list rather than a copy; see the note on `init`.
     */
    fun getNeedsCheckLaterFeedTypes(): ArrayList<Int> {
        return needsCheckLaterFeedTypes
    }

    fun getSupportNativeFeedTypes(): ArrayList<Int> {
        return supportNativeFeedTypes
    }

    fun getSupportNativeItemViewTypes(): ArrayList<Int> {
        return supportNativeItemViewTypes
    }

    fun hasNewPolymericArticle(articleInfo: AbsBaseArticleInfo): Boolean {
        return articleInfo.mNewPolymericInfo != null
    }

    /**
     * 是否是聚合型
     */
    fun hasPolymericInfo(articleInfo: AbsBaseArticleInfo?): Boolean {
        return articleInfo?.mPolymericInfo != null && articleInfo.mPolymericInfo?.polymericType!! >= 6
    }

    @VisibleForTesting
    fun isArticleSupportNative(article: AbsBaseArticleInfo?): Boolean {
        if (article == null) {
            return false
        }

        if (article.isAccountShown) {
            return false
        }

        if (supportNativeFeedTypes.contains(Integer.valueOf(article.mFeedType))) {
            return true
        }

        if (needsCheckLaterFeedTypes.contains(Integer.valueOf(article.mFeedType))) {
            val baseType = RIJBaseItemViewType.getBaseItemViewType(article)
            return supportNativeItemViewTypes.contains(Integer.valueOf(baseType))
        }
        return false
    }

    /**
     * 图集channel
     */
    fun isGalleryChannelArticle(articleInfo: AbsBaseArticleInfo?): Boolean {
        if (articleInfo == null) {
            return false
        }

        // 1）必须是一般资讯类型，2）是图集，3）有gallery信息
        if (articleInfo.mFeedType == 0 && articleInfo.mIsGallery > 0 && articleInfo.mGalleryFeedsInfo != null) {
            val galleryFeedsInfo = articleInfo.mGalleryFeedsInfo
            val galleryStyle = if (galleryFeedsInfo != null) galleryFeedsInfo.enum_article_style else null
            val isTripleGallery = galleryStyle != null && galleryStyle.get() == 3
            val isDoubleGallery = galleryStyle != null && galleryStyle.get() == 2
            val isBigGallery = galleryStyle != null && galleryStyle.get() == 1
            if (isTripleGallery || isDoubleGallery || isBigGallery) {
                articleInfo.mIsGalleryChannel = true
                return true
            }
        }

        articleInfo.mIsGalleryChannel = false
        return false
    }

    /**
     * Looks only at the first packed article: it must carry video info with a non-empty vid.
     * Articles without `mNewPolymericInfo` give false without reading the list.
     */
    fun isNewPolymericVideoArticle(articleInfo: AbsBaseArticleInfo): Boolean {
        val hasNewPolymericArticle = hasNewPolymericArticle(articleInfo)
        var isNewVideoType = false
        if (hasNewPolymericArticle) {
            val packArticleInfos = if (articleInfo.mNewPolymericInfo != null) articleInfo.mNewPolymericInfo!!
                    .packArticleInfos else null
            val packArticleInfo = if (articleInfo.mNewPolymericInfo != null && packArticleInfos != null) packArticleInfos[0] else null
            isNewVideoType = packArticleInfo != null
                    && packArticleInfo.videoInfo != null
                    && !TextUtils.isEmpty(if (packArticleInfo != null) packArticleInfo.videoInfo?.vid else null)
        }
        return isNewVideoType
    }

    /**
     * Accepts `polymericType` 9, 10 or 11 on `mNewPolymericInfo`. `isSmallVideoPolymericArticle`
     * tests the same values on `mPolymericInfo` instead, so the two can disagree for the same
     * article.
     */
    fun isNewSmallVideoPolymericArticle(articleInfo: AbsBaseArticleInfo): Boolean {
        return if (articleInfo.mNewPolymericInfo != null && (articleInfo.mNewPolymericInfo
                        ?.polymericType == 9 || articleInfo.mNewPolymericInfo?.polymericType == 10 || articleInfo.mNewPolymericInfo
                        ?.polymericType == 11)) {
            true
        } else {
            false
        }
    }

    fun isNewSocialType(articleInfo: AbsBaseArticleInfo?): Boolean {
        return if (articleInfo == null) {
            false
        } else RIJItemViewTypeUtils.isNewSocialCell(RIJBaseItemViewType.getBaseItemViewType(articleInfo))
    }

    /**
     * A member inside a polymeric group: it needs the polymeric info gate and `mIsInPolymeric`
     * set.
     */
    fun isPolymericArticle(articleInfo: AbsBaseArticleInfo): Boolean {
        return hasPolymericInfo(articleInfo) && articleInfo.mIsInPolymeric
    }

    fun isPolymericGallery(articleInfo: AbsBaseArticleInfo): Boolean {
        return articleInfo.mIsPolymericGallery
    }

    /**
     * The group container: it needs the polymeric info gate and a non-null sub-article list, even
     * if that list is empty.
     */
    fun isPolymericWrapperArticle(articleInfo: AbsBaseArticleInfo): Boolean {
        return hasPolymericInfo(articleInfo) && articleInfo.mGroupSubArticleList != null
    }

    /**
     * Values 9 to 11 already pass the `>= 6` gate in `hasPolymericInfo`, so the result depends on
     * the `polymericType` comparison and on `mPolymericInfo` being present.
     */
    fun isSmallVideoPolymericArticle(articleInfo: AbsBaseArticleInfo): Boolean {
        return hasPolymericInfo(articleInfo) && (articleInfo.mPolymericInfo
                ?.polymericType == 9 || articleInfo.mPolymericInfo?.polymericType == 10 || articleInfo.mPolymericInfo
                ?.polymericType == 11)
    }

    /**
     * 根据url中的article_type参数和文章信息，判断是否可以使用native渲染
     */
    fun isSupportNative(url: String?, articleInfo: AbsBaseArticleInfo?): Boolean {
        if (!TextUtils.isEmpty(url)) {
            val params = URLUtil.getArgumentsFromURL(url)
            if (params.containsKey("article_type") && !TextUtils.equals("1", params["article_type"])) {
                return false
            }
        }

        return isArticleSupportNative(articleInfo)
    }

    fun isTopicPolymericArticle(articleInfo: AbsBaseArticleInfo): Boolean {
        return (articleInfo.mNewPolymericInfo != null
                && articleInfo.mNewPolymericInfo?.polymericType == 12)
    }

    /**
     * Compares `mFeedType` with the literal 17; null gives false.
     */
    fun isTopicRecommend(articleInfo: AbsBaseArticleInfo?): Boolean {
        return articleInfo != null && articleInfo.mFeedType == 17
    }

    /**
     * Only null is checked for the cover URL, so an empty cover string still counts, but the vid
     * must be non-empty.
     */
    fun isVideoArticle(articleInfo: AbsBaseArticleInfo?): Boolean {
        return articleInfo != null && articleInfo.mVideoCoverUrl != null
                && !TextUtils.isEmpty(articleInfo.mVideoVid)
    }

    /**
     * Outside waterfall mode this returns the base item view type. In waterfall mode, video is
     * tested first, so a video article reports 1062 even if it would also qualify for native
     * (1061). Native support uses the article's own content URL, so that URL's `article_type` can
     * veto it. Anything else falls back to the base item view type.
     */
    fun reportFeedsType(article: AbsBaseArticleInfo?): Int {
        return if (!RIJFeedsFlowMode.isSupportWaterFallFeeds()) {
            checkArticleType(article)
        } else {
            when {
                isVideoArticle(article) -> {
                    1062
                }
                isSupportNative(article?.mArticleContentUrl, article) -> {
                    1061
                }
                else -> {
                    checkArticleType(article)
                }
            }
        }

    }

}
