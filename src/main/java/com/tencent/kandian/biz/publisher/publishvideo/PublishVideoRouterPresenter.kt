/*
 * Routes the video publishing flow. Once a view is attached, it opens the gallery and listens on
 * DispatchManager for three events: the gallery's result, its dialog, and the publish button. It
 * forwards each of these to the view. updateBundle stores the launch bundle and derives the
 * entrance scene from it. The bundle feeds gallery opening, media validation and exposure reports,
 * while the scene decides whether a result page follows publishing. attachView registers the
 * observers and detachView removes them and clears the view.
 */
package com.tencent.kandian.biz.publisher.publishvideo

import android.os.Bundle

import com.tencent.kandian.biz.publisher.api.PublisherBridgeUtils
import com.tencent.kandian.biz.publisher.api.PublisherEntranceScene
import com.tencent.kandian.biz.publisher.remote.PublishResultRemoteConfig
import com.tencent.tkd.topicsdk.adapter.publishResult.PublishBtnClickEvent
import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.Media
import com.tencent.tkd.topicsdk.bean.globalconfig.BottomPanelConfig
import com.tencent.tkd.topicsdk.framework.eventdispatch.DispatchManager
import com.tencent.tkd.topicsdk.framework.eventdispatch.IEventObserver
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventKey
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventPage
import com.tencent.tkd.topicsdk.framework.events.UserActionEvent
import com.tencent.tkd.topicsdk.gallery.common.GalleryCloseEvent
import com.tencent.tkd.topicsdk.gallery.common.GalleryDialogEvent
import com.tencent.tkd.topicsdk.gallery.common.GalleryEvent
import com.tencent.tkd.topicsdk.publisharticle.draft.DraftManager

internal class PublishVideoRouterPresenter: PublishVideoRouterContract.IPresenter {

    /**
     * Null before attachView and after detachView; every call on it is null-safe, so view actions
     * triggered then are dropped.
     */
    private var view: PublishVideoRouterContract.IView? = null
    private var bundle: Bundle? = null
    /**
     * Stays MAIN_TL until updateBundle runs; read by the publish button observer to gate the
     * result page.
     */
    private var scene: PublisherEntranceScene = PublisherEntranceScene.MAIN_TL

    /**
     * Parses the config from the stored bundle on each call, so it follows the latest
     * updateBundle; null when no bundle is set.
     */
    private fun getGlobalConfig(): GlobalPublisherConfig? {
        return bundle?.let {
            GlobalPublisherConfig.getGlobalConfig(it)
        }
    }

    private val galleryResultObserver = object : IEventObserver<GalleryEvent> {
        override fun onEvent(event: GalleryEvent) {
            // Only the first selected media is used; an empty selection opens nothing.
            if (event.selectedMedias.isNotEmpty()) {
                event.selectedMedias[0].let {
                    if(isMediaValid(it)) {
                        view?.openPublishVideoPage(it, bundle)
                    }
                }
            }
        }
    }

    private fun isMediaValid(media: Media): Boolean {
        // With no bundle or no bottom panel config, every media passes.
        val bottomPanelConfig: BottomPanelConfig = getGlobalConfig()?.bottomPanelConfig ?: return true
        // minVideoLength is compared with milliseconds, and 0 or less turns the check off; the
        // toast gets whole seconds, so a limit of 3500 against a 2500 ms clip shows 3.
        if (bottomPanelConfig.minVideoLength > 0  && bottomPanelConfig.minVideoLength > media.durationMs) {
            view?.showVideoLimitTimeToast((bottomPanelConfig.minVideoLength / 1000).toInt())
            return false
        }

        // maxVideoSize is scaled by 1024 to compare with bytes, e.g. 1024 gives a 1048576-byte
        // limit; this check has no zero guard, so a maxVideoSize of 0 rejects any non-empty file.
        if (media.sizeByte > bottomPanelConfig.maxVideoSize * 1024) {
            view?.showVideoLimitSizeToast(bottomPanelConfig.maxVideoSize * 1024)
            return false
        }

        // Accepts width/height ratios from 7/16 to 16/7 inclusive, cross-multiplied to stay in
        // integers: 1080x1920 passes (17280 >= 13440), 700x1600 sits on the bound (11200 = 11200),
        // 600x1600 fails (9600 < 11200).
        if (!(media.width * 16 >= media.height * 7 && media.height * 16 >= media.width * 7)) {
            view?.showVideoSizeExceedToast()
            return false
        }

        return true
    }

    private val galleryDialogEvent = object : IEventObserver<GalleryDialogEvent> {
        override fun onEvent(event: GalleryDialogEvent) {
            // Action 0 discards the draft; every action closes the gallery afterward.
            if (event.action == 0) {
                DraftManager.get().clear()
            }

            DispatchManager.dispatchEvent(
                GalleryCloseEvent()
            )
        }
    }

    private val publishButtonEvent = object : IEventObserver<PublishBtnClickEvent> {
        override fun onEvent(event: PublishBtnClickEvent) {
            // The gallery is closed on every publish, whether or not the result page opens.
            DispatchManager.dispatchEvent(
                GalleryCloseEvent()
            )

            (PublishResultRemoteConfig.enablePublishVideoResultPage(scene)).let {
                // The result page opens only if remote config enables it for the scene set by
                // updateBundle.
                if (it) view?.openPublishJumpPage(event.publishArticleInfo)
            }
        }
    }

    override fun attachView(view: PublishVideoRouterContract.IView) {
        this.view = view
        DispatchManager.addObserver(GalleryEvent::class.java, galleryResultObserver)
        DispatchManager.addObserver(GalleryDialogEvent::class.java, galleryDialogEvent)
        DispatchManager.addObserver(PublishBtnClickEvent::class.java, publishButtonEvent)

        // Passes the bundle as it is now, so updateBundle must run before attachView for the
        // gallery to receive it.
        view.openGalleryPage(bundle)
    }

    override fun detachView() {
        DispatchManager.removeObserver(GalleryEvent::class.java, galleryResultObserver)
        DispatchManager.removeObserver(GalleryDialogEvent::class.java, galleryDialogEvent)
        DispatchManager.removeObserver(PublishBtnClickEvent::class.java, publishButtonEvent)
        this.view = null
    }

    override fun dispatchGalleryExposureEvent() {
        // Reports gallery exposure with the current config, which is null when no bundle was set.
        DispatchManager.dispatchEvent(UserActionEvent(
            eventKey = ReportEventKey.EVENT_EXPOSURE,
            pageId = ReportEventPage.PAGE_GALLERY,
            globalPublisherConfig = getGlobalConfig()
        ))
    }

    override fun updateBundle(bundle: Bundle?) {
        this.bundle = bundle
        val config = bundle?.let { GlobalPublisherConfig.getGlobalConfig(it) }
        // A null bundle falls back to a default config's scene.
        val scene = (config ?: GlobalPublisherConfig()).scene
        scene.let {
            // The raw scene is mapped in two steps through PublisherBridgeUtils; the local scene
            // shadows the field, hence the explicit this.scene.
            val fromScene = PublisherBridgeUtils.getFromSceneInExtra(it)
            this.scene = PublisherBridgeUtils.getPublishSceneFromType(fromScene)
        }
    }
}
