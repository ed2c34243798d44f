package com.tencent.kandian.glue.ptslite

import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo

/**
 * Where the feed hands its PTS lite cards (articles with a ptsLitePageName) to the PTS lite engine to be laid out
 * ahead, and releases them when the feed drops them. The engine is not rebuilt (PTSLitePlayableCardView
 * binds the article's own title and summary), so there is no page to lay out ahead and nothing to release: these keep
 * the feed's calls (RIJArticleInfoLocalRepo) and hand nothing on.
 */
object PTSLitePreLayoutHandler {

    fun preHandleArticleInfo(articleInfo: AbsBaseArticleInfo?) {
    }

    fun preHandleArticleInfo(articleInfoList: List<AbsBaseArticleInfo>?) {
    }

    fun destroy(articleInfoList: List<AbsBaseArticleInfo>?) {
    }
}
