/*
 * Declares the video-publish routing contract. The view opens the publish result page. The
 * presenter also observes the host lifecycle and takes a target channel from an extra string,
 * exposing it as publishScene.
 */
package com.tencent.kandian.biz.publisher.publishTav

import androidx.lifecycle.LifecycleObserver

import com.tencent.kandian.biz.publisher.api.PublisherEntranceScene
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.mvp.BasePresenter

interface IPublishTAVRouterContract {
    interface IView {
        /**
         * 打开发表结果页
         */
        fun openPublishJumpPage(info: PublishArticleInfo?)
    }

    interface IPresenter : BasePresenter<IView>, LifecycleObserver {
        /**
         * 从Extra字段中读取指定的发表渠道
         */
        fun updateExtraStr(extraStr: String)

        /**
         * 外部选择的要发表到的渠道
         */
        var publishScene: PublisherEntranceScene
    }
}
