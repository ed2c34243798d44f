package com.tencent.kandian.biz.pts

import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo

/** What one feed card binds: its article and its place in the list. */
interface IReadInJoyModel {
    val articleInfo: AbsBaseArticleInfo?
    val position: Int
}
