package com.tencent.kandian.biz.feeds.dislike

import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import com.tencent.kandian.repo.feeds.entity.DislikeInfo

import java.util.ArrayList

/**
 * Callback receiving a list of articles and a list of dislike info when the header is marked
 * uninterested.
 */
interface RIJDislikeCallbackListener {

    fun onHeaderUnInterested(articleList :ArrayList<AbsBaseArticleInfo>, dislikeInfo: ArrayList<DislikeInfo>)
}
