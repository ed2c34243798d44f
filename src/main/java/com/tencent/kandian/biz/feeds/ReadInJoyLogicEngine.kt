/*
 * Holds one app-wide article info repository, created on first access.
 */
package com.tencent.kandian.biz.feeds

import com.tencent.kandian.repo.feeds.repo.RIJArticleInfoRepo

object ReadInJoyLogicEngine {

    val articleInfoRepo = RIJArticleInfoRepo()

}
