package com.tencent.tkd.topicsdk.adapter.publishgraphic

import android.view.View
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo

/** Builds the post, then hands it to the presenter, which checks and publishes it. */
class PublishClickListener(private val page: PublishGraphicPage) : View.OnClickListener {
    override fun onClick(v: View) {
        page.buildPublishArticleInfo { data: PublishArticleInfo ->
            page.presenter.publishArticle(page.globalPublisherConfig, data)
        }
    }
}
