/*
 * Defines the roles for graphic-publish routing. The view opens the publish page or the result
 * page and can finish. The presenter receives the incoming Bundle.
 */
package com.tencent.kandian.biz.publisher.publishGraphic

import android.os.Bundle

import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.mvp.BasePresenter

interface PublishGraphicRouterContract {
    interface IView {
        fun openPublishGraphicPage(bundle: Bundle?)
        fun openPublishJumpPage(info: PublishArticleInfo)
        fun onFinish()
    }

    interface IPresenter : BasePresenter<IView> {
        /**
         * 设置由外部传入的Bundle数据
         */
        fun updateBundle(bundle: Bundle?)
    }
}
