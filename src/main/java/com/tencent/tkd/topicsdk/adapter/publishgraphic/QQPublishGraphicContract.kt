/*
 * Declares the view, model and presenter roles for graphic publishing, each extending the base
 * article contract with bounce-topic signing.
 */
package com.tencent.tkd.topicsdk.adapter.publishgraphic

import com.tencent.tkd.topicsdk.bean.TweetTopicItem
import com.tencent.tkd.topicsdk.publisharticle.base.BasePublishArticleContract

interface QQPublishGraphicContract {

    /**
     * The view shows the sign dialog. The presenter continues publishing only when the view calls
     * signSuccessAction or skipAction.
     */
    interface IPublishGraphicView : BasePublishArticleContract.IPublishArticleView {

        /**
         * 绑定话题时，弹出签约协议
         */
        fun showBounceTopicSignDialog(
            topicItem: TweetTopicItem,
            protocol: String,
            signSuccessAction: () -> Unit,
            skipAction: () -> Unit
        )

    }

    interface IPublishGraphicModel : BasePublishArticleContract.IPublishArticleModel {

        /**
         * Both calls are keyed by a topic rowkey and answer through callbacks, where errorCode 0
         * means success.
         */
        fun checkTopicSignStatus(
            rowkey: String,
            callback: (
                errorCode: Int, // 0 为OK; 非0 为失败
                errorMsg: String?,
                isSign: Boolean, // 是否已签约，false代表未签约
                protocol: String //  签约协议
            ) -> Unit
        )
        fun requestSignProtocol(rowkey: String, callback: (errorCode: Int, errMsg: String?, isSignSuccess: Boolean) -> Unit)
    }

    interface IPublishGraphicPresenter : BasePublishArticleContract.IPublishArticlePresenter<IPublishGraphicView> {

        /**
         * Reduces the sign request to a single boolean for the caller.
         */
        fun requestSignProtocol(rowkey: String, isSuccess: (Boolean) -> Unit)
    }

}
