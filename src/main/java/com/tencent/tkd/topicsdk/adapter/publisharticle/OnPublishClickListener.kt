/*
 * On tap, publishes only if the page's pre-publish check passes; the article info is delivered
 * through a callback and handed, with the page's global publisher config, to the presenter.
 */
package com.tencent.tkd.topicsdk.adapter.publisharticle

import android.view.View

import com.tencent.tkd.topicsdk.bean.PublishArticleInfo

class OnPublishClickListener(private val page: PublishArticlePage) : View.OnClickListener {
    override fun onClick(v: View) {
        if (page.checkDataBeforePublish()) {
            page.buildPublishArticleInfo { data: PublishArticleInfo ->
                page.presenter.publishArticle(page.globalPublisherConfig, data)
            }
        }
    }
}
