/*
 * Runs a video export screen and its result states. When the view model emits a media model,
 * startExport grabs a cover frame, builds an ExportOutput sized from the model's render size, and
 * passes the session's render model to a TavCut exporter. The exporter's callbacks feed the
 * progress view and then switch the same binding views to a retry state or to a finished state
 * with share and finish buttons. Subclasses supply the view model, the earlier export path, and
 * the exit and close actions. onViewCreated must set binding before any callback or click touches
 * it.
 */
package com.tencent.videocut.module.edit.export

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.tencent.logger.Logger
import com.tencent.router.core.Router
import com.tencent.router.core.UriBuilder
import com.tencent.tavcut.TavCut
import com.tencent.tavcut.app.R
import com.tencent.tavcut.composition.model.component.Size
import com.tencent.tavcut.render.exporter.ExportOutput
import com.tencent.tavcut.render.exporter.IExporter
import com.tencent.tavcut.session.ICutSession
import com.tencent.videocut.base.core.GlobalContext
import com.tencent.videocut.base.edit.IFragmentBackPress
import com.tencent.videocut.base.edit.databinding.ExportFragmentBinding
import com.tencent.videocut.base.interfaces.DebugConfigService
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.render.repository.ExportCacheManager
import com.tencent.videocut.thumbnail.ThumbnailProviderManager
import com.tencent.videocut.utils.ClickFilter
import com.tencent.videocut.utils.VideoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Closes on back press, and registers itself as the global layout listener of its own root view.
 */
abstract class ExportFragment : androidx.fragment.app.Fragment(R.layout.export_fragment), IFragmentBackPress, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Targets for the three share buttons, passed to shareToPlatform.
     */
    enum class SharedPlatform {
        WESEE,
        QQ_FRIENDS,
        WX_FRIENDS
    }

    companion object {
        private const val TAG = "ExportFragment"
        /**
         * Scales exporter progress before truncating to Int, so 0.375 becomes 37.
         */
        private const val MAX_PROGRESS = 100
        /**
         * Applied as translationZ when the page height is adjusted in onGlobalLayout.
         */
        private const val PAGE_Z = 1f
    }

    lateinit var binding: ExportFragmentBinding
    /**
     * Null until the first export; exportVideo cancels the held exporter before replacing it, so
     * only the latest one is kept.
     */
    private var exporter: IExporter? = null

    /**
     * Lazy, so the subclass's getExportViewModel runs on first use and not while the base class is
     * being constructed.
     */
    internal val viewModel: IExportViewModel by lazy { getExportViewModel() }

    /**
     * Starts as getExportPath's value and feeds the cache path builder; after completion it holds
     * the path returned by adding the video to the album.
     */
    internal var exportedVideoPath = ""

    /**
     * Set only after a successful export and its bottom menu are shown; shareToPlatform returns
     * early until then.
     */
    private var isExported = false

    abstract fun closeFragment()

    /**
     * 获取之前导出的视频路径
     */
    abstract fun getExportPath(): String

    /**
     * 提供导出使用的ViewModel
     */
    abstract fun getExportViewModel(): IExportViewModel

    /**
     * Cancellation is launched on IO in the view model scope, so it may finish after this returns;
     * the exporter's cancel callback then resets the progress view.
     */
    private fun cancelExport() {
        viewModel.scope.launch(Dispatchers.IO) {
            exporter?.cancelExport()
        }
    }


    /**
     * Cancels first, then lets the subclass close the page.
     */
    private fun closeExport() {
        cancelExport()
        closeFragment()
    }

    /**
     * 点击完成按钮退出时的处理
     */
    abstract fun onExit()

    /**
     * 是否可以设置为模板
     */
    open fun canPublishAsTemplate(): Boolean = true

    /**
     * 导出时，调用绘制逻辑，开始导出
     */
    @SuppressLint("SdCardPath")
    internal fun exportVideo(
        tavCutSession: ICutSession,
        exportOutput: ExportOutput,
        filePath: String
    ) {
        // With no render model nothing is exported and no callback fires, so the screen keeps its
        // current state.
        val renderModel = tavCutSession.getRenderModel() ?: return
        // Stops a still-running export, for example on retry or a new media model, so two
        // exporters don't write at once.
        exporter?.cancelExport()
        exporter = TavCut.createExporter(renderModel)
        exporter?.setExportListener(object : IExporter.ExportListener {
            // Any error code switches the page to the retry state.
            override fun onExportError(errCode: Int, errorMsg: String?) {
                //导出出错，显示错误情况
                onExportFail()
                Logger.e(TAG, "导出出错，请查看logcat获取详细信息")
            }

            override fun onExporting(progress: Float) {
                onExportProgress((progress * MAX_PROGRESS).toInt())
            }

            override fun onExportCompleted(exportPath: String?) {
                onExportCompleted(exportPath)
            }

            override fun onExportCancel() {
                // onCancelExport itself launches on Main, so the reset runs one dispatch later.
                GlobalScope.launch(Dispatchers.Main) {
                    onCancelExport()
                }
            }

            override fun onExportStart() {
                onExportProgress(0)
            }
        })
        // The listener is set before export starts so onExportStart can show the bar at 0.
        exporter?.export(exportOutput, filePath)
    }


    /**
     * 初始化相关点击事件
     */
    private fun initView() {
        // 完成按钮
        binding.btnExportFinish.setOnClickListener(ClickFilter {
            // Cancels any running export before the subclass hook and before finishing the
            // activity.
            cancelExport()
            onExit()
            activity?.finish()
        })

        // 关闭按钮
        binding.ivClose.setOnClickListener(ClickFilter {
            closeExport()
        })

        // 分享到秒派
        binding.llShareToWesee.setOnClickListener(ClickFilter {
            shareToPlatform(SharedPlatform.WESEE)
        })

        // 分享到QQ好友
        binding.llShareToQqFriends.setOnClickListener(ClickFilter {
            shareToPlatform(SharedPlatform.QQ_FRIENDS)
        })

        // 分享到微信好友
        binding.llShareToWxFriends.setOnClickListener(ClickFilter {
            shareToPlatform(SharedPlatform.WX_FRIENDS)
        })

        // 发布模板
        val btnPublishAsTemplate = binding.btnPublishAsTemplate
        // When publishing is not allowed the button stays hidden; otherwise showBottomMenu decides
        // its visibility after export.
        if (canPublishAsTemplate()) {
            btnPublishAsTemplate.setOnClickListener(ClickFilter {
                jumpToTemplateContribute()
            })
        } else {
            btnPublishAsTemplate.visibility = View.GONE
        }

        // 重试导出按钮
        binding.tvRetryExport.setOnClickListener(ClickFilter {
            retryExport()
        })

    }

    /**
     * 是否有模板发布入口开关
     */
    private fun isOpenContributeSwitch(): Boolean {
        // Read through Router from DebugConfigService; only consulted when the bottom menu is
        // shown.
        return Router.getService(DebugConfigService::class.java)
            .getConfig("template_contribute_switch")
    }

    /**
     * 跳转到模板贡献页面
     */
    private fun jumpToTemplateContribute() {
        // Nothing happens without an attached activity.
        activity?.let { activityNotNull ->
            val routeBuilder = Router
                .build(
                    UriBuilder
                        .scheme("tvc")
                        .host("contribute_activity")
                        .build()
                )

            // The contribute page gets the draft id and the album path set after export, or the
            // earlier path if no export has completed yet.
            val bundle = Bundle().apply {
                putString("draft_id", viewModel.mediaModel.id)
                putString("exported_video_path", exportedVideoPath)
            }

            val routeMeta = routeBuilder.withAll(bundle)
            routeMeta.navigate(activityNotNull)
        }
    }

    /**
     * 取消导出，重置界面
     */
    internal fun onCancelExport() {
        // Only hides and zeros the progress bar; titles and hints stay as they are.
        GlobalScope.launch(Dispatchers.Main) {
            binding.topProgressView.setProgressVisibility(View.GONE)
            binding.topProgressView.updateProgress(0)
        }
    }

    /**
     * 导出完成
     */
    private fun onExportCompleted(filePath: String?) {
        // A null or empty path only logs, leaving the screen in its exporting state.
        if (filePath.isNullOrEmpty()) {
            Logger.e(TAG, "导出回调异常，没有导出的视频路径，无法添加到媒体库")
        } else {
            // The album path returned by VideoUtils replaces the exporter's cache path; with no
            // context this only logs.
            context?.let { ctx ->
                exportedVideoPath = VideoUtils.addVideoToAlbum(ctx, filePath)

                if ("app" == "app") {
                    GlobalScope.launch(Dispatchers.Main) {
                        showBottomMenu()
                        // Set on Main after the menu is shown, so share clicks that arrive earlier
                        // are ignored.
                        isExported = true
                        // 显示底部分享菜单的动画
                        startBottomViewsShowAnim()
                    }
                } else {
                    // 直接返回外层，然后做调用方返回
                    activity?.let {
                        // setResult，保存导出的路径
                        val intent = Intent()
                        intent.putExtra("extra_export_path", exportedVideoPath)
                        it.setResult(Activity.RESULT_OK, intent)
                        // 结束activity，返回调用方的结果
                        it.finish()
                    }
                }
            } ?: Logger.i(TAG, "context为空，导出视频出出力异常")
        }
    }

    /**
     * 导出失败
     */
    private
    fun onExportFail() {
        // Switches to the retry state: progress hidden, retry tip as title, hint hidden, shader
        // and retry button shown, bottom container slid in.
        viewModel.scope.launch(Dispatchers.Main) {
            binding.topProgressView.setProgressVisibility(View.GONE)
            binding.tvExportingTitle.setText(R.string.text_retry_export_tip)
            binding.tvExportingHint.visibility = View.GONE
            binding.viewShader.visibility = View.VISIBLE
            binding.tvRetryExport.visibility = View.VISIBLE
            //显示底部View的动画
            startBottomViewsShowAnim()
        }
    }

    /**
     * 导出进度变更时的操作
     */
    private fun onExportProgress(progress: Int) {
        // Each progress callback queues its own main-thread update, which shows the bar and sets
        // the value.
        GlobalScope.launch(Dispatchers.Main) {
            binding.topProgressView.setProgressVisibility(View.VISIBLE)
            binding.topProgressView.updateProgress(progress)
        }
    }

    private
    fun resizePage(view: View) {
        // The fragment itself is the listener; onDestroyView removes it.
        view.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    /**
     * 重试导出
     */
    private fun retryExport() {
        // startExport only launches a background job, so the view resets below run at once and
        // undo what onExportFail changed.
        startExport(viewModel.mediaModel)
        binding.viewShader.visibility = View.GONE
        binding.tvRetryExport.visibility = View.GONE
        binding.tvExportingHint.visibility = View.VISIBLE
        binding.tvExportingTitle.setText(R.string.tip_video_exporting_title)
    }

    private fun shareToPlatform(platform: SharedPlatform) {
        // Clicks before a successful export do nothing.
        if (!isExported) {
            return
        }
        Logger.d(TAG, "shareToPlatform:$platform")
    }

    /**
     * 显示底部分享和退出菜单按钮
     */
    private
    /**
     * Runs on Main from onExportCompleted, turning the exporting layout into the finished one.
     */
    fun showBottomMenu() {
        //底部分享按钮
        binding.topProgressView.setProgressVisibility(View.GONE)
        binding.tvExportingHint.setText(R.string.tip_video_exported_can_shared)
        binding.tvExportingHint.setTextColor(
            ContextCompat.getColor(
                GlobalContext.getContext(),
                R.color.white_alpha_65
            )
        )
        binding.llShareGroup.visibility = View.VISIBLE
        binding.btnExportFinish.visibility = View.VISIBLE
        binding.tvExportingTitle.visibility = View.GONE

        //发布到模板的操作
        if (canPublishAsTemplate()) {
            // Shown only when both the subclass allows publishing and the debug switch is on.
            binding.btnPublishAsTemplate.visibility = if (isOpenContributeSwitch()) View.VISIBLE else View.GONE
        }
    }

    /**
     * 显示底部View的动画
     */
    private fun startBottomViewsShowAnim() {
        val enterAnim = AnimationUtils.loadAnimation(
            GlobalContext.getContext(),
            R.anim.view_bottom_in_anim
        )
        binding.clBottomContainer.startAnimation(enterAnim)
    }

    private fun startExport(mediaModel: MediaModel) {
        //创建导出任务
        GlobalScope.launch(Dispatchers.IO) {
            // Falls back to 720x1280 without a render size; floats are truncated, so 1079.9
            // becomes 1079.
            val width = mediaModel.backgroundModel?.renderSize?.width?.toInt() ?: 720
            val height = mediaModel.backgroundModel?.renderSize?.height?.toInt() ?: 1280
            //提前获取封面图片并显示在在顶部
            viewModel.session.getRenderModel()?.let {
                // Takes the frame at time 0, sets it on Main, and releases the provider right away
                // on this IO thread.
                val coverProvider = TavCut.createCoverProvider(it, Size(width, height))
                //获取第一帧的封面进行显示
                coverProvider.getCoverAtTime(0)?.apply {
                    GlobalScope.launch(Dispatchers.Main) {
                        binding.topProgressView.setRealCover(this@apply)
                    }
                }
                coverProvider.release()
            }

            //创建导出的output对象
            ExportOutput(width, height).apply output@{
                // Falls back to 300 and 30 when the model has no export setting.
                resolutionLevel = mediaModel.exportSetting?.resolutionLevel ?: 300
                frameRate = mediaModel.exportSetting?.fpsValue ?: 30
                // Needs the fragment's context for the cache path; when detached it only logs and
                // no export starts.
                context?.apply {
                    exportVideo(
                        tavCutSession = viewModel.session,
                        exportOutput = this@output,
                        filePath = ExportCacheManager.createExportCachePath(this, exportedVideoPath)
                    )
                } ?: Logger.i(TAG, "context为空，导出失败")
            }
        }
    }

    /**
     * 进入动画文本
     */
    internal fun startTextEnterAnim() {
        val enterAnim = AnimationUtils.loadAnimation(
            GlobalContext.getContext(),
            R.anim.text_fade_and_scale_in_anim
        )
        binding.clTextContainer.startAnimation(enterAnim)
    }

    /**
     * Returns true so the host treats the back press as handled after cancelling and closing.
     */
    override fun onBackPressed(): Boolean {
        closeExport()
        return true
    }

    override fun onDestroyView() {
        // Cancels before the view is torn down so later callbacks have less to do.
        cancelExport()
        super.onDestroyView()
        view?.apply {
            // this@ExportFragment is needed because inside apply this is the View.
            viewTreeObserver?.removeOnGlobalLayoutListener(this@ExportFragment)
        }
    }

    override fun onGlobalLayout() {
        view?.apply {
            val r = Rect()
            //获取当前窗口可视区域大小
            getWindowVisibleDisplayFrame(r)
            // Visible frame height, for example top 0 and bottom 2000 gives 2000.
            val screenHeight = r.bottom - r.top
            val params = layoutParams
            // 设置高度为可视区域的大小
            if (params.height != screenHeight) {
                params.height = screenHeight
                layoutParams = params
                // 设置Z轴的位置
                translationZ = PAGE_Z
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //获取对应的上次导出的路径
        exportedVideoPath = getExportPath()
        // Bound before initView and the observer, which both use binding.
        binding = ExportFragmentBinding.bind(view)
        resizePage(view)
        initView()
        // Each new media model starts a fresh export; exportVideo cancels the earlier exporter
        // first.
        viewModel.mediaModelLiveData.observe(viewLifecycleOwner, Observer {
            //提前获取封面图片并显示在在顶部
            startExport(it)
            // Posted so the thumbnail lookup runs after the view is laid out.
            view.post {
                //画面显示的时候，加载第一帧缩略图显示到进度View上
                val firstClip = it.videos.firstOrNull()
                // The first video's path at time 0; with no videos the path is null.
                val bitmap = ThumbnailProviderManager
                    .getBitmapByTime(
                        timeUs = 0,
                        tag = "ExportFragment",
                        path = firstClip?.resource?.path
                    )
                // Without a thumbnail neither the cover nor the text animation is shown.
                if (bitmap != null) {
                    binding.topProgressView.showThumbCover(
                        bitmap,
                        it.backgroundModel?.renderSize
                    )
                    startTextEnterAnim()
                }
            }
        })
    }
}
