/*
 * Sets up the publisher's SDK stack once and then prepares the video-editing SDK in the
 * background. initTopicSDK first initializes the base, rich-text and gallery SDKs in that order,
 * sets hasInit, registers publishStageListener with PublisherBridge, and finally starts
 * initTAVSDK. initTAVSDK runs a main-scope coroutine that waits for the libpag .so to load, then
 * initializes TavSdk; hasTavSoInit is set only when TavSdk reports success. Any publish-stage
 * failure with non-empty content becomes a message-box post plus a failure-reason report.
 */
package com.tencent.kandian.biz.publisher.common

import android.content.Context
import android.graphics.Bitmap
import com.tencent.kandian.base.soload.LoadExtResult
import com.tencent.kandian.base.soload.OnLoadListener
import com.tencent.kandian.base.soload.SoLoadManager
import com.tencent.kandian.base.uploader.Uploader
import com.tencent.kandian.biz.publisher.api.PublisherBridge
import com.tencent.kandian.biz.publisher.network.SignProtocolHelper
import com.tencent.kandian.biz.publisher.publishvideo.PublishVideoPerformanceListener
import com.tencent.kandian.biz.publisher.report.PublisherReportUtils
import com.tencent.kandian.biz.publisher.tavSdkImpl.TavLoggerImpl
import com.tencent.kandian.biz.publisher.tavSdkImpl.TavToastImpl
import com.tencent.kandian.biz.publisher.topicSdkImpl.AccountImpl
import com.tencent.kandian.biz.publisher.topicSdkImpl.DataReporterImpl
import com.tencent.kandian.biz.publisher.topicSdkImpl.DataTransferImpl
import com.tencent.kandian.biz.publisher.topicSdkImpl.DialogBuilderImpl
import com.tencent.kandian.biz.publisher.topicSdkImpl.EmoJiBridgeImpl
import com.tencent.kandian.biz.publisher.topicSdkImpl.EmoJiEmotionImpl
import com.tencent.kandian.biz.publisher.topicSdkImpl.FloatViewManagerImpl
import com.tencent.kandian.biz.publisher.topicSdkImpl.ImageLoaderImpl
import com.tencent.kandian.biz.publisher.topicSdkImpl.LoggerImpl
import com.tencent.kandian.biz.publisher.topicSdkImpl.PageOpenerImpl
import com.tencent.kandian.biz.publisher.topicSdkImpl.PermissionImpl
import com.tencent.kandian.biz.publisher.topicSdkImpl.PkgManager
import com.tencent.kandian.biz.publisher.topicSdkImpl.StorageConfigImpl
import com.tencent.kandian.biz.publisher.topicSdkImpl.ThemeImpl
import com.tencent.kandian.biz.publisher.topicSdkImpl.ThreadManagerImpl
import com.tencent.kandian.biz.publisher.topicSdkImpl.ToastImpl
import com.tencent.kandian.biz.publisher.topicSdkImpl.UserActionHandlerImpl
import com.tencent.kandian.biz.publisher.topicSdkImpl.ViewPagerImpl
import com.tencent.kandian.biz.publisher.topicSdkImpl.WebViewOpenerImpl
import com.tencent.kandian.biz.publisher.topicSdkImpl.gallery.MediaManagerImpl
import com.tencent.kandian.biz.publisher.topicSdkImpl.listener.LocationChangeEventListener
import com.tencent.kandian.biz.publisher.topicSdkImpl.listener.PublishResultReportListener
import com.tencent.kandian.biz.publisher.topicSdkImpl.listener.RichEditTextEventListener
import com.tencent.kandian.biz.publisher.topicSdkImpl.listener.UserActionEventListener
import com.tencent.kandian.biz.messagebox.MessageBoxSender
import com.tencent.kandian.log.QLog
import com.tencent.tavcut.InitialCallback
import com.tencent.tavcut.TavSdk
import com.tencent.tavcut.reporter.IReporter
import com.tencent.tensorflow.TensorFlowModel
import com.tencent.tkd.topicsdk.TopicSDK
import com.tencent.tkd.topicsdk.TopicSDKConfig
import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.framework.events.LocationChangeEvent
import com.tencent.tkd.topicsdk.framework.events.RichEditTextEvent
import com.tencent.tkd.topicsdk.framework.events.UserActionEvent
import com.tencent.tkd.topicsdk.gallery.GallerySDK
import com.tencent.tkd.topicsdk.gallery.GallerySDKConfig
import com.tencent.tkd.topicsdk.publisharticle.publish.IPublishStageListener
import com.tencent.tkd.topicsdk.publisharticle.publish.PublishStage
import com.tencent.tkd.topicsdk.video.compress.VideoCompressorImpl
import com.tencent.tkd.weibo.RichTextBridge
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object Publisher {

    private const val TAG = "Publisher"

    private const val APP_ID = "lightsdk_rijvideo"
    private const val APP_ENTRY = "rijvideo_main"

    private const val TAV_NEEDED_SO_NAME = "libpag"

    @JvmStatic
    private val hasInit = AtomicBoolean(false)

    /**
     * Set to true only in the TavSdk initSuccess callback and never reset here, so after a failed
     * load it stays false for the rest of the process.
     */
    internal val hasTavSoInit = AtomicBoolean(false)

    fun isSDKEnvReady() = hasInit.get()

    /**
     * Both flags are required: hasInit turns true synchronously, while hasTavSoInit turns true
     * only later, after the asynchronous .so load and TavSdk init succeed.
     */
    fun isTavEnvReady() = hasInit.get() && hasTavSoInit.get()

    /**
     * 初始化发布器 SDK，包含base、richText、gallery等
     */
    fun initTopicSDK(context: Context) {
        // Repeat calls return here once the first call has finished its synchronous part, so the
        // SDKs, listeners and TAV load are set up only once per process.
        if (hasInit.get()) {
            return
        }

        // 初始化一些依赖的基础SDK等
        initBaseSDK(context)
        initRichTextSDK()
        initGallerySDK()
        // The flag is set before the TAV load starts, so isSDKEnvReady can be true while
        // isTavEnvReady is still false.
        hasInit.set(true)

        // 初始化PublisherBridge的publishStageListener，弹出各个发表阶段的失败消息
        PublisherBridge.addPublishListener(publishStageListener)

        // 初始化发布器tav sdk，它依赖libpag的so库
        initTAVSDK(context)
    }

    private fun initBaseSDK(context: Context) {
        QLog.d(TAG, "initBaseSDK")
        val pageOpenerImpl = PageOpenerImpl()
        val loggerImpl = LoggerImpl()
        val accountImpl = AccountImpl()
        val dataReporterImpl = DataReporterImpl()
        val dataTransferImpl = DataTransferImpl()
        val userActionHandlerImpl = UserActionHandlerImpl()
        val threadManagerImpl = ThreadManagerImpl()
        val themeImpl = ThemeImpl()
        val toastImpl = ToastImpl()
        val permissionImpl = PermissionImpl()
        val imageLoaderImpl = ImageLoaderImpl()
        val webviewOpenerImpl = WebViewOpenerImpl()
        val uploaderImpl = Uploader(context)
        val viewPagerImpl = ViewPagerImpl()
        val floatViewManagerImpl = FloatViewManagerImpl()
        val storageConfigImpl = StorageConfigImpl()
        val emoJiEmotionImpl = EmoJiEmotionImpl()
        val pkgManagerImpl = PkgManager()
        val videoCompressor = VideoCompressorImpl()
        // Multi-process mode is turned off, and the PkgManager instance is passed as the publish
        // config.
        val topicSdkConfig = TopicSDKConfig(
            context = context,
            pageOpener = pageOpenerImpl,
            logger = loggerImpl,
            account = accountImpl,
            dataReporter = dataReporterImpl,
            dataTransfer = dataTransferImpl,
            userActionHandler = userActionHandlerImpl,
            threadManager = threadManagerImpl,
            theme = themeImpl,
            toast = toastImpl,
            permission = permissionImpl,
            webViewOpener = webviewOpenerImpl,
            imageLoader = imageLoaderImpl,
            uploader = uploaderImpl,
            viewPager = viewPagerImpl,
            floatViewManager = floatViewManagerImpl,
            storageConfigProxy = storageConfigImpl,
            emotionProxy = emoJiEmotionImpl,
            enableMultiProc = false,
            videoCompressor = videoCompressor,
            publishConfig = pkgManagerImpl,
            publishArticleDialogBuilderClz = DialogBuilderImpl::class.java
        )

        // 基础SDK的初始化
        TopicSDK.instance().initial(topicSdkConfig)
        // 添加和基础SDK交互的一些类，包含图文编辑SDK的数据上报等
        TopicSDK.instance().addBaseReportListener(UserActionEvent::class.java, UserActionEventListener())
        // Each report listener is keyed by its event class, so only events of that class reach it.
        TopicSDK.instance().addBaseReportListener(LocationChangeEvent::class.java, LocationChangeEventListener())
        TopicSDK.instance().addBaseReportListener(RichEditTextEvent::class.java, RichEditTextEventListener())
        TopicSDK.instance().addPublishArticleListener(PublishResultReportListener())

        // 基础信息数据上报，如夜间模式等
        PublisherReportUtils.reportNightModeData()
        // This second publish-article listener is added after the night-mode report; it sits
        // alongside PublishResultReportListener, which was added above.
        TopicSDK.instance().addPublishArticleListener(PublishVideoPerformanceListener())
    }

    /**
     * Builds new ImageLoaderImpl, PermissionImpl and ThemeImpl instances for the gallery instead
     * of reusing the ones made in initBaseSDK.
     */
    private fun initGallerySDK() {
        QLog.d(TAG, "initGallerySDK")
        val imageLoaderImpl = ImageLoaderImpl()
        val mediaManagerImpl = MediaManagerImpl()
        val permissionImpl = PermissionImpl()
        val themeImpl = ThemeImpl()

        val gallerySDKConfig = GallerySDKConfig(
            theme = themeImpl,
            imageLoader = imageLoaderImpl,
            mediaManager = mediaManagerImpl,
            permission = permissionImpl
        )
        GallerySDK.instance().initial(gallerySDKConfig)
    }

    private fun initRichTextSDK() {
        QLog.d(TAG, "initRichTextSDK")
        RichTextBridge.instance().initial(EmoJiBridgeImpl(), LoggerImpl())
    }

    private fun initTAVSDK(context: Context) {
        // The time is taken before the coroutine starts, so every reported timeCost covers both
        // the .so load and, when it gets that far, the TavSdk init.
        val startLoadTime = System.currentTimeMillis()
        QLog.d(TAG, "initTAVSDK")

        // This MainScope is created per call and never kept or cancelled; the body runs on the
        // main dispatcher and suspends at prepareSoEnv without blocking the thread.
        MainScope().launch {
            val soEnvResult = prepareSoEnv()
            // Any non-zero result code from the .so loader counts as failure; that raw code and
            // the elapsed time are reported, and TavSdk is never initialized.
            if (soEnvResult != 0) {
                QLog.eWithReport(
                    TAG, "prepareSoEnv failed.",
                    "com/tencent/kandian/biz/publisher/common/Publisher\$initTAVSDK\$1", "invokeSuspend", "204"
                )
                // [自定义上报]发布器SO加载失败率+SO加载耗时相关上报
                val timeCost = System.currentTimeMillis() - startLoadTime
                PublisherReportUtils.reportSoEnvPrepareData(soEnvResult, timeCost)
                return@launch
            }

            TavSdk.initial(context, "license.rijvideo.lic", APP_ID, APP_ENTRY, object : InitialCallback {
                override fun initFailed(errCode: InitialCallback.ErrorCode, errMsg: String) {
                    QLog.eWithReport(
                        TAG, "initial failed",
                        "com/tencent/kandian/biz/publisher/common/Publisher\$initTAVSDK\$1\$1", "initFailed", "217"
                    )
                    // [自定义上报]发布器SO加载失败率+SO加载耗时相关上报
                    val timeCost = System.currentTimeMillis() - startLoadTime
                    // TavSdk failures report the error enum's ordinal through the same call that
                    // the .so-loader failures use.
                    PublisherReportUtils.reportSoEnvPrepareData(errCode.ordinal, timeCost)
                }

                override fun initSuccess() {
                    QLog.eWithReport(
                        TAG, "init sdk success",
                        "com/tencent/kandian/biz/publisher/common/Publisher\$initTAVSDK\$1\$1", "initSuccess", "224"
                    )
                    TavSdk.initLogger(TavLoggerImpl())
                    TavSdk.initReporter(object : IReporter {
                        override fun report(eventCode: String, params: Map<String, String>?) {
                            QLog.d(TAG, "tav report: $eventCode")
                        }
                    })
                    TavSdk.initToast(TavToastImpl())
                    // The model is initialized before the flag is set, so whenever isTavEnvReady
                    // returns true, tensorflowModel.init has already been called.
                    tensorflowModel.init(context)
                    hasTavSoInit.set(true)
                    // [自定义上报]发布器SO加载失败率+SO加载耗时相关上报
                    val timeCost = System.currentTimeMillis() - startLoadTime
                    // Success is reported as code 0, the same value that prepareSoEnv treats as a
                    // successful .so load.
                    PublisherReportUtils.reportSoEnvPrepareData(0, timeCost)
                }
            })
        }
    }

    /**
     * Bridges the callback-based loader into a suspend function that returns the loader's result
     * code. The listener must call back exactly once: a second resume throws
     * IllegalStateException, and no callback at all leaves initTAVSDK suspended forever.
     */
    private suspend fun prepareSoEnv(): Int {
        return suspendCoroutine { continuation ->
            SoLoadManager.getInstance().load(TAV_NEEDED_SO_NAME, object : OnLoadListener {
                override fun onLoadResult(resultCode: Int, loadExtResult: LoadExtResult?) {
                    // 把so加载结果码交回协程
                    continuation.resume(resultCode)
                }
            })
        }
    }

    /**
     * Created when the object is first initialized, but only initialized with a context in the
     * TavSdk success path.
     */
    val tensorflowModel: TensorFlowModel<Bitmap, Float> = TensorFlowModel.nima()

    // 发表失败后弹出的消息盒子的错误标题
    private const val PUBLISHER_MESSAGE_BOX_ERROR_TITLE = "发布异常"

    // 发表失败后消息盒子文本内容最长不能超过8个字符
    private const val MAX_PUBLISHER_MESSAGE_SHOW_CONTENT_LENGTH = 8

    /**
     * Registered in initTopicSDK. For each failed stage it chooses a user message and a numeric
     * reason, then posts and reports them; stages not listed below are ignored.
     */
    private val publishStageListener = object : IPublishStageListener {
        override fun onStageFailed(stage: PublishStage, config: GlobalPublisherConfig, info: PublishArticleInfo) {
            super.onStageFailed(stage, config, info)
            // 只有内容不为空时才需要关心
            if (info.contentLength > 0) {
                // The title is cut to 8 characters plus an ellipsis: a 12-character content
                // "abcdefghijkl" shows as "abcdefgh...", while content of exactly 8 characters is
                // shown whole.
                val showTitle = if (info.contentLength > MAX_PUBLISHER_MESSAGE_SHOW_CONTENT_LENGTH) {
                    info.content.substring(0, MAX_PUBLISHER_MESSAGE_SHOW_CONTENT_LENGTH) + "..."
                } else {
                    info.content
                }
                // The reason codes map stages to categories: 1 for the two cover-image stages, 2
                // for video compress or upload, and 3 for image upload.
                val (content, reason) = when (stage) {
                    PublishStage.PUBLISH_STAGE_COMPRESS_IMAGE -> {
                        Pair("抱歉，您的【$showTitle】因网络原因上传封面图失败，请重新上传视频并选择封面图。", 1)
                    }
                    PublishStage.PUBLISH_STAGE_COMPRESS_VIDEO -> {
                        Pair("抱歉，您的【$showTitle】可能因为网络原因发表失败，请重新上传视频", 2)
                    }

                    PublishStage.PUBLISH_STAGE_UPLOAD_VIDEO -> {
                        Pair("抱歉，您的【$showTitle】可能因为网络原因发表失败，请重新上传视频", 2)
                    }

                    PublishStage.PUBLISH_STAGE_UPLOAD_COVER -> {
                        Pair("抱歉，您的【$showTitle】因网络原因上传封面图失败，请重新上传视频并选择封面图。", 1)
                    }

                    PublishStage.PUBLISH_STAGE_UPLOAD_IMAGE -> {
                        // 具备结算权益时不弹消息盒子，也不上报失败原因
                        if (SignProtocolHelper.checkSettleRight()) {
                            // This return leaves onStageFailed itself, so no message box is posted
                            // and no reason is reported.
                            return
                        }
                        Pair("抱歉，您发布的图文【$showTitle】因网络原因上传图片失败，请尝试重新发布", 3)
                    }
                    else -> {
                        // Returns from onStageFailed, which skips both the message box and the
                        // report.
                        return // 其余尚不需要弹消息盒子的子过程失败直接跳过
                    }
                }
                // 失败原因消息盒子弹一条
                CoroutineScope(Dispatchers.Main).launch {
                    MessageBoxSender.sendPublisherErrorMessageToMessageBox(PUBLISHER_MESSAGE_BOX_ERROR_TITLE, content)
                }
                // Reports the category chosen by the when above, 1, 2 or 3, and never the message
                // text.
                PublisherReportUtils.reportPublishFailedReason(reason)
            }
        }
    }

}
