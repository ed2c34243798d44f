/*
 * Routes the results of the video and image editing flow into the next publishing page. Three
 * observers handle a finished video, a finished image set and a publish button click. They are
 * registered with two event dispatchers when the host lifecycle resumes and removed when it is
 * destroyed. The video and image paths build a bundle from the JSON extra last stored by
 * updateExtraStr, convert the event data into topic SDK media objects and open the article or
 * graphic page on the current top activity. The video path first generates a default cover off the
 * main thread behind a progress dialog, and the click path closes the publishing screen and may
 * ask the attached view to open a result page.
 */
package com.tencent.kandian.biz.publisher.publishTav

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.tencent.kandian.R
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.biz.publisher.api.PublisherBridgeUtils
import com.tencent.kandian.biz.publisher.api.PublisherEntranceScene
import com.tencent.kandian.biz.publisher.common.PublisherParamUtils
import com.tencent.kandian.biz.publisher.common.PublisherUtils
import com.tencent.kandian.biz.publisher.publishTav.IPublishTAVRouterContract.IPresenter
import com.tencent.kandian.biz.publisher.publishTav.IPublishTAVRouterContract.IView
import com.tencent.kandian.biz.publisher.remote.PublishResultRemoteConfig
import com.tencent.tav.publisher.dispatcher.CloseActivityEvent
import com.tencent.tav.publisher.dispatcher.IEventObserver
import com.tencent.tav.publisher.dispatcher.PublishGraphicResultEvent
import com.tencent.tav.publisher.dispatcher.PublishVideoResultEvent
import com.tencent.tav.publisher.dispatcher.SimpleEventDispatcher
import com.tencent.tkd.topicsdk.adapter.publishResult.PublishBtnClickEvent
import com.tencent.tkd.topicsdk.adapter.publisharticle.PublishArticlePage
import com.tencent.tkd.topicsdk.adapter.publishgraphic.PublishGraphicPage
import com.tencent.tkd.topicsdk.bean.ImageInfo
import com.tencent.tkd.topicsdk.bean.Media
import com.tencent.tkd.topicsdk.bean.MediaType
import com.tencent.tkd.topicsdk.framework.fileThread
import com.tencent.tkd.topicsdk.framework.openPage
import com.tencent.tkd.topicsdk.framework.showToast
import com.tencent.tkd.topicsdk.framework.uiThread
import com.tencent.tkd.topicsdk.framework.eventdispatch.DispatchManager
import com.tencent.tkd.topicsdk.widget.dialog.CommonProgressDialog
import org.json.JSONException
import org.json.JSONObject

class PublishTAVRouterPresenter : IPresenter {

    /**
     * Set by attachView and cleared by detachView; the click observer uses a safe call, so a click
     * after detaching still closes the activity but opens no result page.
     */
    private var view: IView? = null
    /**
     * Null until updateExtraStr parses valid JSON; both result observers read it when an event
     * arrives, so the bundle reflects the extra stored most recently before that event.
     */
    private var extra: JSONObject? = null
    /**
     * Stays MAIN_TL until updateExtraStr parses a scene; it decides whether the result page opens
     * after a publish click.
     */
    override var publishScene: PublisherEntranceScene = PublisherEntranceScene.MAIN_TL

    private val publishVideoResultEventObserver =
        object : IEventObserver<PublishVideoResultEvent> {
            override fun onEvent(event: PublishVideoResultEvent) {
                // The recorder value from the editing event is copied into the page bundle under
                // the key operation_flag.
                val operationFlag = event.extra.getInt("operation_recorder")
                val bundle = PublisherParamUtils.getPublishVideoInnerBundle(
                    2, extra
                )
                bundle.putInt("operation_flag", operationFlag)
                val mediaData = event.mediaData
                val media = Media(MediaType.VIDEO).also {
                    it.filePath = mediaData.videoPath
                    it.width = mediaData.width
                    it.height = mediaData.height
                    it.durationMs = mediaData.durationMs
                }

                // With no activity on top the whole event is dropped: no dialog, no cover
                // generation and no page.
                val activity = KanDianApplication.getRuntime().topActivity
                activity?.let {
                    val processDialog = CommonProgressDialog(
                        it,
                        2
                    )
                    processDialog.setMessage(
                        it.resources.getString(
                            R.string.tkdp_video_processing
                        ) + "..."
                    )
                    processDialog.show()
                    // Cover generation runs on the file thread, and each branch switches back to
                    // the UI thread before touching the dialog, toast or page; the dialog is
                    // dismissed in both branches.
                    fileThread {
                        val videoInfo = PublisherUtils.generateDefaultCoverForPublisher(media)
                        // Only a first value of 0 together with a non-null second value counts as
                        // success; any other code, or 0 with null info, takes the failure branch
                        // and shows the toast.
                        if (videoInfo.first == 0 && videoInfo.second != null) {
                            uiThread {
                                processDialog.dismiss()
                                PublisherUtils.resetMediasAndPutOriginVideoInfo(
                                    bundle, media, videoInfo.second!!
                                )
                                // it is the activity captured before the background work began, so
                                // the page is opened from that activity even if another one came
                                // to the front meanwhile.
                                openPage(
                                    it, PublishArticlePage::class.java, bundle
                                )
                            }
                        } else {
                            uiThread {
                                processDialog.dismiss()
                                val errorStr = it.resources.getString(
                                    R.string.tkdp_video_process_fail
                                )
                                showToast(errorStr)
                            }
                        }
                    }
                }
            }
        }

    private val publishGraphicResultEventListener =
        object : IEventObserver<PublishGraphicResultEvent> {
            override fun onEvent(event: PublishGraphicResultEvent) {
                val bundle = PublisherParamUtils.getPublishGraphicInnerBundle(
                    2, extra
                )

                // Each event image maps to exactly one ImageInfo in the same order; an empty image
                // list yields an empty list that is still passed on and the graphic page still
                // opens.
                val imageInfoList = event.imageList.map {
                    ImageInfo().also { imageInfo ->
                        imageInfo.sizeByte = it.fileSizeInBit
                        imageInfo.filePath = it.filePath
                        imageInfo.width = it.width
                        imageInfo.height = it.height
                    }
                }

                val activity = KanDianApplication.getRuntime().topActivity
                activity?.let {
                    PublisherUtils.resetMediasAndPutOriginImageInfo(
                        bundle, ArrayList(imageInfoList)
                    )
                    openPage(
                        it, PublishGraphicPage::class.java, bundle
                    )
                }
            }
        }

    /**
     * Uses the topic SDK observer interface rather than the imported TAV one because it is
     * registered with DispatchManager, not SimpleEventDispatcher.
     */
    private val publishButtonEvent = object : com.tencent.tkd.topicsdk.framework.eventdispatch.IEventObserver<PublishBtnClickEvent> {
        override fun onEvent(event: PublishBtnClickEvent) {
            // 点击发布按钮立刻关闭发布页面
            SimpleEventDispatcher.dispatchEvent(CloseActivityEvent())

            // publishScene is read at click time, so an updateExtraStr call made after
            // registration still changes this decision.
            if (PublishResultRemoteConfig.enablePublishVideoResultPage(publishScene)) {
                view?.openPublishJumpPage(event.publishArticleInfo)
            }
        }
    }

    /**
     * Runs on every resume, while removal runs only on destroy; the same observer instances are
     * passed in both places so that removal matches registration.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(){
        SimpleEventDispatcher.addObserver(
            PublishVideoResultEvent::class.java, publishVideoResultEventObserver
        )
        SimpleEventDispatcher.addObserver(
            PublishGraphicResultEvent::class.java, publishGraphicResultEventListener
        )
        DispatchManager.addObserver(PublishBtnClickEvent::class.java, publishButtonEvent)
    }
    /**
     * Removes all three observers, using the same dispatcher for each as onResume used to add it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(){
        SimpleEventDispatcher.removeObserver(
            PublishVideoResultEvent::class.java, publishVideoResultEventObserver
        )
        SimpleEventDispatcher.removeObserver(
            PublishGraphicResultEvent::class.java, publishGraphicResultEventListener
        )
        DispatchManager.removeObserver(PublishBtnClickEvent::class.java, publishButtonEvent)
    }

    override fun updateExtraStr(extraStr: String) {
        // Malformed or empty JSON makes the constructor throw a JSONException, which is caught,
        // and extra and publishScene then keep their old values. The result is never null, so the
        // fallback below is never used.
        val extra = try {
            JSONObject(extraStr)
        } catch (e: JSONException) {
            return
        }
        this.extra = extra
        // The scene string from extra goes through two conversions, first to a from-scene value
        // and then to a PublisherEntranceScene; a missing key passes optString's default through
        // the same two steps.
        this.publishScene = PublisherBridgeUtils.getPublishSceneFromType(
            PublisherBridgeUtils.getFromSceneInExtra(
                extra?.optString("scene") ?: JSONObject().toString()
            )
        )
    }

    override fun attachView(view: IView) {
        this.view = view
    }

    /**
     * After this call the presenter keeps receiving events, but publish clicks no longer reach a
     * view.
     */
    override fun detachView() {
        this.view = null
    }
}
