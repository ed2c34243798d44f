/*
 * Routes the graphic-publish flow. updateBundle stores the caller's Bundle and derives the
 * entrance scene from its global config. attachView then passes that Bundle to the view and
 * registers for publish-button click events. The stored scene decides whether a click opens the
 * result page. Call updateBundle before attachView, or the view receives null.
 */
package com.tencent.kandian.biz.publisher.publishGraphic

import android.os.Bundle

import com.tencent.kandian.biz.publisher.api.PublisherBridgeUtils
import com.tencent.kandian.biz.publisher.api.PublisherEntranceScene
import com.tencent.kandian.biz.publisher.remote.PublishResultRemoteConfig
import com.tencent.tkd.topicsdk.adapter.publishResult.PublishBtnClickEvent
import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.framework.eventdispatch.DispatchManager
import com.tencent.tkd.topicsdk.framework.eventdispatch.IEventObserver

/**
 * [PublishGraphicRouterPage]的presenter
 */
class PublishGraphicRouterPresenter : PublishGraphicRouterContract.IPresenter {
    private var view: PublishGraphicRouterContract.IView? = null
    private var bundle : Bundle? = null
    /**
     * Default scene used until updateBundle derives one from the Bundle's config.
     */
    private var scene: PublisherEntranceScene = PublisherEntranceScene.MAIN_TL

    /**
     * 监听发布按钮点击结果事件
     */
    private val publishButtonEvent = object : IEventObserver<PublishBtnClickEvent> {
        override fun onEvent(event: PublishBtnClickEvent) {
            // The result page opens only when remote config enables it for the current scene.
            // Otherwise the click is ignored here.
            if (PublishResultRemoteConfig.enablePublishGraphicResultPage(scene)) {
                view?.openPublishJumpPage(event.publishArticleInfo)
            }
        }
    }

    override fun attachView(view: PublishGraphicRouterContract.IView) {
        this.view = view
        DispatchManager.addObserver(PublishBtnClickEvent::class.java, publishButtonEvent)
        view.openPublishGraphicPage(bundle)
    }

    override fun detachView() {
        DispatchManager.removeObserver(PublishBtnClickEvent::class.java, publishButtonEvent)
        view = null
    }

    override fun updateBundle(bundle: Bundle?) {
        this.bundle = bundle

        // A null Bundle falls back to a default GlobalPublisherConfig, so a scene is still
        // derived.
        val config = bundle?.run {
            GlobalPublisherConfig.getGlobalConfig(this)
        } ?: GlobalPublisherConfig()

        scene = PublisherBridgeUtils.getPublishSceneFromType(
            from = PublisherBridgeUtils.getFromSceneInExtra(
                config.scene
            )
        )
    }
}
