/*
 * Hosts the template video compose screen. At creation it reads the media model, duration limits
 * and source type from the intent, seeds the shared ComposeViewModel state and rebuilds the
 * thumbnail provider. After that it reacts to actions posted on the view model's action LiveData:
 * opening or closing a bottom panel fragment, launching the music library, or exporting. Export
 * either returns the first clip's file directly or renders the session with a TavCut exporter and
 * saves the result to the album. Both export paths then publish a PublishVideoResultEvent on
 * SimpleEventDispatcher. A CloseActivityEvent from that dispatcher finishes the screen, and
 * playback follows resume and pause.
 */
package com.tencent.tav.publisher.compose

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.tencent.logger.Logger
import com.tencent.logger.report.Reporter
import com.tencent.tav.publisher.compose.menu.CloseBottomDetailAction
import com.tencent.tav.publisher.compose.menu.CloseCurrentPanelAction
import com.tencent.tav.publisher.compose.menu.ExportAction
import com.tencent.tav.publisher.compose.menu.JumpActivityAction
import com.tencent.tav.publisher.compose.menu.OpenBottomDetailAction
import com.tencent.tav.publisher.compose.music.MusicLibraryActivityResultContracts
import com.tencent.tav.publisher.compose.sticker.StickerFragment
import com.tencent.tav.publisher.compose.text.TextStickerFragment
import com.tencent.tav.publisher.compose.viewmodel.ComposeActivityViewModelFactory
import com.tencent.tav.publisher.compose.viewmodel.ComposeViewModel
import com.tencent.tav.publisher.dispatcher.CloseActivityEvent
import com.tencent.tav.publisher.dispatcher.IEventObserver
import com.tencent.tav.publisher.dispatcher.PublishVideoResultEvent
import com.tencent.tav.publisher.dispatcher.SimpleEventDispatcher
import com.tencent.tav.publisher.dispatcher.VideoInfo
import com.tencent.tav.publisher.music.MusicLibraryActivity
import com.tencent.tavcam.uibusiness.common.toast.ToastProxy
import com.tencent.tavcut.TavCut
import com.tencent.tavcut.app.R
import com.tencent.tavcut.render.exporter.ExportOutput
import com.tencent.tavcut.render.exporter.IExporter
import com.tencent.videocut.base.edit.IFragmentBackPress
import com.tencent.videocut.base.edit.extension.toThumbAssetModel
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.render.repository.ExportCacheManager
import com.tencent.videocut.thumbnail.ThumbAssetModel
import com.tencent.videocut.thumbnail.ThumbnailProviderManager
import com.tencent.videocut.utils.StatusBarUtil
import com.tencent.videocut.utils.VideoUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 模板的视频混剪主页面
 */
class ComposeActivity : AppCompatActivity(R.layout.activity_compose) {

    /**
     * OPERATION_COMPOSE_CAMERA and OPERATION_COMPOSE_BIT are separate bits OR-ed into one int in
     * finishActivity, so a camera session reports 0x3 and a picker session reports 0x2.
     */
    companion object {
        /**
         * 当前操作的来源 - 相册
         */
        const val COMPOSE_FROM_PICKER = 1

        /**
         * 当前操作的来源 - 相机
         */
        const val COMPOSE_FROM_CAMERA = 2

        /**
         * 操作记录用到的，模板视频混剪来源于相机录制
         */
        const val OPERATION_COMPOSE_CAMERA = 0x1

        /**
         * 操作记录用到的，用于记录最后混剪得到的视频是否用于后续的比特视频模板处理
         */
        const val OPERATION_COMPOSE_BIT = 0x2

        /**
         * TAG
         */
        private const val TAG = "ComposeActivity"

        /**
         * 最大进度
         */
        private const val MAX_PROGRESS = 100

        /**
         * 导出视频的文件地址
         */
        private const val EXPORTED_VIDEO_PATH = ""

        /**
         * 混剪页面最小的导出时间
         */
        private const val DEFAULT_MIN_VIDEO_TIME_US = 5_000_000L

        /**
         * 导出视频的最小时长
         */
        const val EXPORTED_VIDEO_MIN_TIME = "export_video_min_time"

        /**
         * 导出视频的最大时长
         */
        const val EXPORTED_VIDEO_MAX_TIME = "export_video_max_time"

        /**
         * 操作记录上报参数
         */
        const val OPERATION_RECORDER = "operation_recorder"

        /**
         * 表明来源的表述key
         */
        const val FROM_TYPE = "from_type"
    }

    /**
     * Created on first access through the factory and held by the activity's ViewModelStore, so it
     * survives configuration changes.
     */
    private val composeViewModel: ComposeViewModel by viewModels {
        ComposeActivityViewModelFactory()
    }

    /**
     * Tag of the most recently shown bottom panel, set only in showBottomFragment; onBackPressed
     * looks it up, and its isAdded check covers a panel that has already been popped.
     */
    private var currentFragmentName = ""

    /**
     * Bounds in microseconds, compared against tavSession.totalDurationUs before export; they
     * default to a 5 s minimum and an effectively unlimited maximum until initData overwrites them
     * from the intent.
     */
    private var minVideoTime = DEFAULT_MIN_VIDEO_TIME_US
    private var maxVideoTime = Long.MAX_VALUE

    /**
     * Either COMPOSE_FROM_PICKER or COMPOSE_FROM_CAMERA; it feeds both the show report and the
     * camera bit in finishActivity.
     */
    private var from = COMPOSE_FROM_PICKER

    /**
     * 监听关闭页面事件的Observer
     */
    private val closeActivityObserver = object : IEventObserver<CloseActivityEvent> {
        // Registered in onCreate and removed in onDestroy, so the dispatcher does not keep calling
        // a destroyed activity.
        override fun onEvent(event: CloseActivityEvent) {
            finish()
        }
    }

    /**
     * 拉起音乐选择库的launcher
     */
    private val musicLibraryActivityLauncher = registerForActivityResult(MusicLibraryActivityResultContracts()) {
        // Registered as a field initializer so registration happens before the activity is
        // started, as the Activity Result API requires; the returned selection replaces the
        // current music model, which jumpToActivity also passes in as input.
        composeViewModel.composeState.musicApplyModel.value = it
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returns before any state setup or observer registration, so none of the code below runs
        // when the SDK assets are missing.
        if (!TavCut.isLightAssetsInstalled()) {
            finish()
            Logger.e(TAG, "tav sdk not init, close activity")
            return
        }

        // 隐藏ActionBar
        supportActionBar?.hide()
        // The layout is drawn under the status bar; the padding on the root view then pushes
        // content down by the status bar height so it is not covered.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

        findViewById<View>(R.id.root).setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0)

        // 初始化页面
        initData()
        // initData must run before initObserver and reportShowEvent, because those read the media
        // model, duration limits and source type that it sets.
        initView()
        initObserver()

        SimpleEventDispatcher.addObserver(CloseActivityEvent::class.java, closeActivityObserver)

        // 进入页面的时候上报一下
        reportShowEvent()
    }

    override fun onResume() {
        super.onResume()
        // Playback runs only while the activity is in the foreground: started here and stopped in
        // onPause.
        composeViewModel.composeState.changePlayStatus(true)
    }

    override fun onPause() {
        super.onPause()
        composeViewModel.composeState.changePlayStatus(false)
    }

    override fun onDestroy() {
        SimpleEventDispatcher.removeObserver(CloseActivityEvent::class.java, closeActivityObserver)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The panel tagged currentFragmentName gets the first chance to consume back; if it does
        // not, the default handling pops the panel's back stack entry or finishes the activity.
        val fragment = supportFragmentManager.findFragmentByTag(currentFragmentName)
        if (fragment is IFragmentBackPress && fragment.isAdded && fragment.onBackPressed()) {
            return
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 从Intent中获取数据
     */
    private fun initData() {
        // If the intent has no media model, the view model's existing model and the thumbnail
        // provider are left unchanged; durations are in microseconds, so passing 15_000_000 sets a
        // 15 s limit.
        val mediaModel = intent.getParcelableExtra<MediaModel>("extra_media_model")
        if (mediaModel != null) {
            composeViewModel.composeState.mediaModel = mediaModel
            updateThumbProvider(mediaModel.videos)
        }

        // 获取导出视频的最小时长
        minVideoTime = intent.getLongExtra(EXPORTED_VIDEO_MIN_TIME, DEFAULT_MIN_VIDEO_TIME_US)
        maxVideoTime = intent.getLongExtra(EXPORTED_VIDEO_MAX_TIME, Long.MAX_VALUE)

        from = intent.getIntExtra(FROM_TYPE, COMPOSE_FROM_PICKER)
    }

    /**
     * 初始化监听事件
     */
    private fun initObserver() {
        // Action types are tested in order; a type that matches none of them is only logged.
        composeViewModel.action.observe(this) {
            if (it is OpenBottomDetailAction) {
                showBottomFragment(it.fragmentClass, it.arguments)
            } else if (it is CloseBottomDetailAction) {
                closeBottomFragment(it.fragmentClass)
            } else if (it is CloseCurrentPanelAction) {
                supportFragmentManager.popBackStack()
            } else if (it is JumpActivityAction) {
                jumpToActivity(it.activityClass)
            } else if (it is ExportAction) {
                val totalDurationUs = composeViewModel.tavSession.totalDurationUs
                // 如果视频时长短于最小时长则不能进行上传
                if (totalDurationUs < minVideoTime) {
                    val minDuration = translateTimeToSeconds(minVideoTime)
                    ToastProxy.warn(this, "视频时长短于${minDuration}s，无法上传")
                    return@observe
                }

                // 如果大于最大时长也不能进行上传
                if (totalDurationUs > maxVideoTime) {
                    // translateTimeToSeconds truncates, so a 15_500_000 µs limit is shown as 15s.
                    val maxDuration = translateTimeToSeconds(maxVideoTime)
                    ToastProxy.warn(this, "视频时长长于${maxDuration}s，无法上传")
                    return@observe
                }

                // 如果视频没有改动，直接导出并返回视频
                exportVideo()
            }
            Logger.i(TAG, "action is ${it.javaClass.name}")
        }
        // Selecting a sticker id opens its editing panel by posting an action, which this method's
        // action observer then handles; a null id or an id missing from the stickers map does
        // nothing.
        composeViewModel.composeState.activeId.observe(this) {
            if (it == null) {
                return@observe
            }

            val sticker = composeViewModel.composeState.mediaModel.stickers.get(it) ?: return@observe

            composeViewModel.action.value = when (sticker.type) {
                StickerModel.Type.TEXT -> OpenBottomDetailAction(TextStickerFragment::class.java)

                else -> OpenBottomDetailAction(StickerFragment::class.java)
            }
        }
        // Any change to the clip list rebuilds the thumbnail provider, so thumbnails follow edits
        // to the timeline.
        composeViewModel.composeState.videos.observe(this) {
            updateThumbProvider(it)
        }
    }

    /**
     * 初始化View
     */
    private fun initView() {
        findViewById<ImageView>(R.id.back_btn).setOnClickListener {
            finish()
        }
    }

    /**
     * 隐藏底部页面
     */
    private fun closeBottomFragment(bottomFragment: Class<out Fragment>) {
        // Acts only when the named panel is visible, and then pops the top back stack entry, which
        // relies on that panel being the top entry.
        val findFragmentByTag = supportFragmentManager.findFragmentByTag(bottomFragment.name)
        if (findFragmentByTag != null && findFragmentByTag.isVisible) {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * 显示底部的页面
     */
    private fun showBottomFragment(bottomFragment: Class<out Fragment>, arguments: Bundle?) {
        // Re-showing a visible panel of the same class is a no-op. Otherwise the previous panel's
        // entry is popped first, so the new panel replaces it instead of stacking on top; the
        // class name is the tag that closeBottomFragment and onBackPressed look up.
        val findFragmentByTag = supportFragmentManager.findFragmentByTag(bottomFragment.name)
        if (findFragmentByTag != null && findFragmentByTag.isVisible) return

        supportFragmentManager.popBackStack()
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fragment_bottom_fade_in, 0, R.anim.fragment_bottom_fade_in, R.anim.fragment_bottom_fade_out)
            .replace(R.id.bottom_container, bottomFragment, arguments, bottomFragment.name)
            .addToBackStack(null)
            .commit()

        currentFragmentName = bottomFragment.name
    }

    /**
     * 函数：跳转到指定页面
     */
    private fun jumpToActivity(activity: Class<out Activity>) {
        // Only MusicLibraryActivity is handled and any other class is ignored; the current music
        // selection is passed in so the library can start from it.
        if (activity == MusicLibraryActivity::class.java) {
            musicLibraryActivityLauncher.launch(composeViewModel.composeState.musicApplyModel.value)
        }
    }

    /**
     * 函数：导出视频
     */
    private fun exportVideo() {
        // When the view model allows a direct export, no rendering happens and the existing clip
        // file is returned as the result.
        if (composeViewModel.canDirectExportVideo()) {
            saveVideoCoverAndFinishActivity()
            Logger.i(TAG, "direct export video")
            return
        }
        val startTime = System.currentTimeMillis()
        val progressBarDialog = ProgressBarDialog(this)
        progressBarDialog.show()
        progressBarDialog.setDevText("视频生成中...")

        // The output size comes from the background render size, and falls back to 720x1280 when
        // the background or its size is absent.
        val videoWidth = composeViewModel.composeState.mediaModel.backgroundModel?.renderSize?.width?.toInt() ?: 720
        val videoHeight = composeViewModel.composeState.mediaModel.backgroundModel?.renderSize?.height?.toInt() ?: 1280

        val output = ExportOutput(videoWidth, videoHeight).apply {
            // resolutionLevel is set to 300 only when no template has been applied; otherwise the
            // ExportOutput default is kept.
            if (!composeViewModel.hasApplyTemplate()) {
                resolutionLevel = 300
            }
        }
        val renderModel = composeViewModel.tavSession.renderModel
        // The dialog is already showing at this point, so it must be dismissed before returning.
        if (renderModel == null) {
            Logger.e(TAG, "渲染数据为空，无法导出视频")
            progressBarDialog.dismiss()
            return
        }
        val exporter = TavCut.createExporter(renderModel)
        // UI updates in these callbacks go through runOnUiThread, so they run on the main thread
        // whatever thread the exporter reports on.
        exporter.exportListener = object : IExporter.ExportListener {
            override fun onExportStart() {
                Logger.d(TAG, "onExportStart")
            }

            override fun onExporting(progress: Float) {
                runOnUiThread {
                    // Fractional progress is scaled to the dialog range; for example, 0.42 becomes
                    // 42.
                    progressBarDialog.setProgress(progress * MAX_PROGRESS)
                }
            }

            override fun onExportCancel() {
                Logger.d(TAG, "onExportCancel")
                // Cancel, error and completion each release the exporter, so it is freed whichever
                // way the export ends.
                exporter.release()
            }

            override fun onExportError(errCode: Int, errorMsg: String?) {
                // A failure is reported with has_effect set, because this path always renders.
                reportExportTime(System.currentTimeMillis() - startTime, false, true)
                runOnUiThread {
                    progressBarDialog.dismiss()
                    Toast.makeText(this@ComposeActivity, "导出失败", Toast.LENGTH_SHORT).show()
                }
                Logger.e(TAG, "onExportError errCode:$errCode", errorMsg.orEmpty())
                exporter.release()
            }

            override fun onExportCompleted(exportPath: String?) {
                Logger.d(TAG, "exportPath:$exportPath")
                exporter.release()

                // The album write and the result event run on IO in the view model's scope. A
                // blank path skips both, but the dialog is still dismissed and a success report is
                // still sent.
                composeViewModel.viewModelScope.launch(Dispatchers.IO) {
                    // 产物存储到相册
                    if (!exportPath.isNullOrBlank()) {
                        // The album entry uses output.outputSize, while the event carries the
                        // render size computed above; the value returned here becomes the
                        // published path.
                        val data = VideoUtils.addVideoToAlbum(
                            this@ComposeActivity, exportPath,
                            videoWidth = output.outputSize.width.toLong(),
                            videoHeight = output.outputSize.height.toLong(),
                        )
                        // 向EventDispatcher添加相关的混剪结果
                        finishActivity(data, videoWidth, videoHeight, File(exportPath).length())
                    }
                    withContext(Dispatchers.Main) {
                        progressBarDialog.dismiss()
                    }
                    reportExportTime(System.currentTimeMillis() - startTime, true, true)
                }
            }
        }
        exporter.export(output, ExportCacheManager.createExportCachePath(this, ""))
        Logger.i(TAG, "exportVideo")
    }

    /**
     * 函数：保存视频封面并结束当前页面
     */
    private fun saveVideoCoverAndFinishActivity() {
        // Uses the first clip's resource path, its size (or 720x1280 if absent) and the file
        // length; a clip without a resource ends the coroutine with no event and no report.
        composeViewModel.viewModelScope.launch(Dispatchers.IO) {
            val mediaModel = composeViewModel.composeState.mediaModel
            val clip = mediaModel.videos[0]
            val resourceModel = clip.resource ?: return@launch
            val videoPath = resourceModel.path
            val videoWidth = resourceModel.size?.width?.toInt() ?: 720
            val videoHeight = resourceModel.size?.height?.toInt() ?: 1280
            val startTime = System.currentTimeMillis()
            finishActivity(videoPath, videoWidth, videoHeight, File(videoPath).length())
            // The reported time covers only event dispatch, and has_effect is false because
            // nothing was rendered.
            reportExportTime(System.currentTimeMillis() - startTime, true, false)
        }
    }

    /**
     * 函数：透传页面的结果
     */
    private suspend fun finishActivity(videoPath: String?, videoWidth: Int, videoHeight: Int, videoSize: Long) {
        // Despite its name, this method does not call finish() itself; it only publishes the
        // result.
        Logger.i(TAG, "videoPath: $videoPath, width: $videoWidth, height: $videoHeight, videoSize: $videoSize")

        // 根据混剪的来源和是否用于后续的比特视频模板流程进行操作记录
        var operationRecorder = 0
        // The camera bit depends on the source, while the bit bit is always set.
        if (from == COMPOSE_FROM_CAMERA) {
            operationRecorder = operationRecorder or OPERATION_COMPOSE_CAMERA
        }

        operationRecorder = operationRecorder or OPERATION_COMPOSE_BIT

        // The event is dispatched on Main because callers run on IO; duration goes from
        // microseconds to milliseconds, so 12_500_000 becomes 12_500.
        withContext(Dispatchers.Main) {
            SimpleEventDispatcher.dispatchEvent(
                PublishVideoResultEvent(
                    VideoInfo(
                        videoPath.orEmpty(),
                        videoWidth,
                        videoHeight,
                        videoSize,
                        composeViewModel.tavSession.totalDurationUs / 1000
                    ),
                    Bundle().apply {
                        putInt(OPERATION_RECORDER, operationRecorder)
                    }
                )
            )
        }
    }

    /**
     * 上报导出时间
     *
     * @param exportTime 导出时间
     * @param success 是否成功
     * @param actionHasEffect 是否有效果操作
     */
    private fun reportExportTime(exportTime: Long, success: Boolean, actionHasEffect: Boolean) {
        // Boolean flags are encoded as 1 for true and 2 for false.
        Reporter.eventCode("kd_editor_video_export")
            .addParam("is_success", if (success) 1 else 2)
            .addParam("export_time", exportTime)
            .addParam("has_effect", if (actionHasEffect) 1 else 2)
            .report()
    }

    /**
     * 函数：将微秒时长转换为秒
     */
    private fun translateTimeToSeconds(duration: Long): Long {
        // Integer division truncates: 5_000_000 gives 5, and 5_999_999 also gives 5.
        return duration / 1000 / 1000
    }

    /**
     * 上报页面展示
     */
    private fun reportShowEvent() {
        // This runs after initData, so media_numbers counts the clips from the intent's model.
        Reporter.eventCode("kd_expo_editor")
            .addParam("media_numbers", composeViewModel.composeState.mediaModel.videos.size)
            .addParam("from_type", from)
            .report()
    }

    /**
     * 根据MediaClips重置ThumbProvider
     */
    private fun updateThumbProvider(clipList: List<MediaClip>) {
        val masterTrackAssetList = mutableListOf<ThumbAssetModel>()
        // Clips without a resource are dropped, and the remaining assets replace the provider's
        // list under this TAG.
        val trackAssetList = clipList.map { it.resource?.toThumbAssetModel() }.filterNotNull()

        masterTrackAssetList.addAll(trackAssetList)

        ThumbnailProviderManager.reset(masterTrackAssetList, TAG)
    }
}
