/*
 * Declares what a feed adapter offers the rest of the feed code: item view types, the position of
 * an article, a refresh after an article is read, the cell view at a position, removal of disliked
 * articles, and the model built for an article.
 */
package com.tencent.kandian.biz.main.recommend

import android.view.View

import com.tencent.kandian.biz.pts.IReadInJoyModel
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import com.tencent.kandian.repo.feeds.entity.DislikeInfo

import java.util.ArrayList

interface IReadInJoyBaseAdapter {
    fun getItemViewType(position: Int): Int

    fun getPositionWithArticleInfo(articleInfo: AbsBaseArticleInfo?): Int

    fun updateArticleInfoRead(articleInfo: AbsBaseArticleInfo?)

    fun getCellContainer(position: Int): View?

    fun onUnInterested(
        articleList: ArrayList<AbsBaseArticleInfo>,
        dislikeInfo: ArrayList<DislikeInfo>,
        needDeleteItem: Boolean
    )

    fun getReadInJoyModel(articleInfo: AbsBaseArticleInfo?, type: Int, position: Int): IReadInJoyModel
}
