/*
 * Describes one item on the article detail page as a parcelable record. `type` holds one of the
 * TYPE_ codes and `area` holds one of the AREA_ codes. The optional article and detail objects
 * carry the item's content. Items are ordered by sort weight through `isSmaller`. `pos` and
 * `viewHeight` start at -1, and `mModuleWeight` starts at UN_KNOWN_WEIGHT, until a caller assigns
 * them.
 */
package com.tencent.kandian.repo.article

import android.os.Parcelable
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import kotlinx.parcelize.Parcelize

@Parcelize
open class BaseData(

        @JvmField
        val type: Int,

        @JvmField
        var articleInfo: AbsBaseArticleInfo? = null,

        @JvmField
        var articleDetailInfo: ArticleDetailInfo? = null,

        // 文章详情页是否内部广告
        @JvmField
        var isInnerAd : Boolean = false,

        @JvmField
        var scene: Int = 0,

        @JvmField
        var area: Int = AREA_ITEM,

        @JvmField
        var mModuleWeight: Float = UN_KNOWN_WEIGHT,

        @JvmField
        var pos: Int = -1,

        @JvmField
        var viewHeight: Int = -1
) : Parcelable {

    /**
     * Returns true when `small` is null, or when this item's sort weight minus `small`'s is
     * negative.
     */
    fun isSmaller(small: BaseData?): Boolean {
        return small == null || getSortWeight(this) - getSortWeight(small) < 0
    }

    fun getSortWeight(baseData: BaseData): Float {
        return 0f
    }

    /**
     * Item type codes for `type`; 2 and 24 have no constant.
     */
    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_NORMAL_TEXT = 1
        const val TYPE_IMG = 3
        const val TYPE_LINK = 4
        const val TYPE_VIDEO = 5
        const val TYPE_RECOMMEND = 6
        const val TYPE_RECOMMEND_TITLE = 7
        const val TYPE_RECOMMEND_BOTTOM = 8
        const val TYPE_RECOMMEND_AD = 9          //外部文章列表广告
        const val TYPE_BANNER_AD = 10            //外部创意广告
        const val TYPE_ATTACHED_AD = 11          //外部监控广告
        const val TYPE_COMMENT = 12              //文章评论
        const val TYPE_COMMENT_HEADER = 13       //文章评论头部
        const val TYPE_COMMENT_BOTTOM = 14
        const val TYPE_ARTICLE_TOPIC = 15        //文章话题
        const val TYPE_NO_COMMENT_PLACE_HOLDER = 16 //评论区前置占位符
        const val TYPE_BANNER_VIDEO_AD = 17
        const val TYPE_PROTEUS_BOOK = 18         //新元素阅读原文
        const val TYPE_BOTTOM_SHARE = 19        //文章底部分享icon
        const val TYPE_RELATED_SEARCH = 20      //文章底部关联模块
        const val TYPE_LIKE_DISLIKE = 21        //文章底部喜欢不喜欢
        const val TYPE_INNER_AD_FORM = 22 //文章底部内部广告卡片表单组件
        const val TYPE_INTERACTIVE_ITEM = 23 // 互动元素
        const val TYPE_AUTHOR = 25 // 作者账号
        const val TYPE_NATIVE_PTS_CARD = 26         //新元素卡片
        const val TYPE_NEW_PTS_CARD = 27

        const val AREA_ITEM = 0

        const val AREA_HEADER = 1

        const val AREA_BOTTOM = 2

        /**
         * Default for `mModuleWeight`, used as a marker for a weight that has not been set.
         */
        const val UN_KNOWN_WEIGHT = -1000f
    }
}
