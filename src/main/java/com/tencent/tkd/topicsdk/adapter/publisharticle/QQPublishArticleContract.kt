/*
 * Defines the video post page's view, model and presenter on top of the base publish contract. The
 * model answers through callbacks: publishArticle with a code and a message, requestSignProtocol
 * with the same plus whether the protocol is signed, and checkTopicSignStatus with one more string
 * after that.
 */
package com.tencent.tkd.topicsdk.adapter.publisharticle

import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.publisharticle.base.BasePublishArticleContract

/** The video post page's contract: the base one, with the topic protocol to sign. */
interface QQPublishArticleContract {

    interface IPublishArticleView : BasePublishArticleContract.IPublishArticleView

    interface IPublishArticleModel {
        fun publishArticle(globalPublisherConfig: GlobalPublisherConfig, articleInfo: PublishArticleInfo, callback: (Int, String?) -> Unit)

        fun requestSignProtocol(rowkey: String, callback: (Int, String?, Boolean) -> Unit)

        fun checkTopicSignStatus(rowkey: String, callback: (Int, String?, Boolean, String?) -> Unit)
    }

    interface IPublishArticlePresenter : BasePublishArticleContract.IPublishArticlePresenter<IPublishArticleView> {
        fun requestSignProtocol(rowkey: String, isSuccess: (Boolean) -> Unit)
    }
}
