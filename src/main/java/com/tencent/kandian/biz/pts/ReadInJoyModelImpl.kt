package com.tencent.kandian.biz.pts

import com.tencent.kandian.biz.main.recommend.IReadInJoyBaseAdapter
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo

/** The model of one card of a feed list: the article, its card type, position and list adapter. */
class ReadInJoyModelImpl(
    override val articleInfo: AbsBaseArticleInfo?,
    val viewType: Int,
    override val position: Int,
    val adapter: IReadInJoyBaseAdapter
) : IReadInJoyModel
