/*
 * Runs the camera capture screen: a render-engine preview, overlay controls, one swappable bottom
 * panel and a magic selector strip. When the view is created it builds the preview, the render
 * engine and the PreviewViewModel. Most child views and observers are set up later, inside the
 * first render-create callback. Controls appear only when resources have loaded and the host
 * reports the screen as fully displayed. Gestures, back presses and close requests either collapse
 * the open panel or go to the view model and the exit or draft dialogs.
 */
package com.tencent.tavcam.ui.camera.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tencent.logger.report.Reporter
import com.tencent.tavcam.base.common.App
import com.tencent.tavcam.base.common.log.Logger
import com.tencent.tavcam.base.common.thread.ThreadManager
import com.tencent.tavcam.base.protocol.component.IRenderComponent
import com.tencent.tavcam.base.protocol.listener.RenderListener
import com.tencent.tavcam.business.engine.LightBusinessEngine
import com.tencent.tavcam.business.recorder.state.ExitType
import com.tencent.tavcam.light.view.LightGLSurfaceView
import com.tencent.tavcam.ui.R
import com.tencent.tavcam.ui.camera.guestures.GestureDetectorHelper
import com.tencent.tavcam.ui.camera.guestures.GestureListener
import com.tencent.tavcam.ui.camera.guestures.GestureView
import com.tencent.tavcam.ui.camera.helper.CameraAnimationHelper
import com.tencent.tavcam.ui.camera.view.CameraDeleteView
import com.tencent.tavcam.ui.camera.view.CameraSwitchView
import com.tencent.tavcam.ui.camera.view.FilterDescriptionView
import com.tencent.tavcam.ui.camera.view.FocusView
import com.tencent.tavcam.ui.camera.view.bottombar.CameraBottomBar
import com.tencent.tavcam.ui.camera.view.dialog.DialogHelper
import com.tencent.tavcam.ui.camera.view.timer.TimerView
import com.tencent.tavcam.ui.camera.view.tips.TipsView
import com.tencent.tavcam.ui.camera.view.top.view.PreviewTopView
import com.tencent.tavcam.ui.common.resload.LightSDKDownloadHelper
import com.tencent.tavcam.ui.common.utils.CameraFragmentUtils
import com.tencent.tavcam.base.common.utils.DisplayUtils
import com.tencent.tavcam.ui.common.utils.NavigationBarUtils
import com.tencent.tavcam.ui.common.view.FullScreenProgressView
import com.tencent.tavcam.uibusiness.camera.interfaces.IOpenPanelListener
import com.tencent.tavcam.uibusiness.camera.utils.MagicSelectorUtil
import com.tencent.tavcam.uibusiness.camera.vm.BottomBarViewModel
import com.tencent.tavcam.uibusiness.camera.vm.PreviewViewModel
import com.tencent.tavcam.uibusiness.camera.vm.PreviewViewModelFactory
import com.tencent.tavcam.uibusiness.common.dialog.ProgressDialogData
import com.tencent.tavcam.uibusiness.common.dialog.ProgressDialogViewModel
import com.tencent.tavcam.uibusiness.common.interface_.ViewCallback
import com.tencent.tavcam.uibusiness.common.log.TAVPublisherKeyLogger
import com.tencent.tavcam.uibusiness.common.utils.DensityUtils

/**
 * 美颜相机
 */
class TAVCameraFragment : BaseFragment(), IOpenPanelListener, GestureListener, RenderListener,
    ViewCallback {

    companion object {

        private const val TAG = "LightCameraFragment"

        /**
         * Event code for the camera exposure report, which setFullyDisplay sends at most once per
         * fragment instance.
         */
        private const val CAMERA_EXPOSURE_EVENT_CODE = "kd_expo_camera"
        /**
         * Event code for the report of how long the loading progress view stayed visible.
         */
        private const val CAMERA_LOADING_RES_DURATION = "kd_camera_loading_duration"

        /**
         * Used both as the arguments key read by initArguments and as the parameter name in the
         * exposure report.
         */
        const val KEY_FROM_TYPE = "from_type"

        // 用于判断当前Fragment是否能够完全显示
        const val ORIGINAL_FULLY_DISPLAY_STATE = "original_fully_display_state"

        /**
         * Every bottom panel is shown under this one tag, so hideBottomFragment and
         * isAnyBottomPanelVisible find whichever panel was shown last.
         */
        private const val TAG_BOTTOM_FRAGMENT = "bottom_fragment_container" // bottom fragment的tag

    }

    /**
     * Its isFragmentAnimating flag is read by cannotShowFragment, so no panel can open while a
     * show or hide animation is running.
     */
    private val cameraAnimationHelper = CameraAnimationHelper()
    /**
     * Its load-success state, together with isFullyDisplay, decides whether the UI components may
     * be shown.
     */
    private val resDownloadHelper = LightSDKDownloadHelper()
    private lateinit var cameraBottomBar: CameraBottomBar
    private lateinit var previewView: LightGLSurfaceView
    private lateinit var fragmentContainer: FrameLayout
    private lateinit var magicSelectorLayout: FrameLayout
    /**
     * The four panel fragments are created on first open and then reused, so each keeps its state
     * between openings.
     */
    private var magicFragment: CameraMagicFragment? = null
    private var redPacketFragment: CameraRedPacketFragment? = null
    private var filterFragment: CameraFilterFragment? = null
    private var beautyFragment: CameraBeautyFragment? = null
    private lateinit var containerView: View
    /**
     * Defaults to 0 when the argument is missing; it is sent as the from parameter of the exposure
     * report.
     */
    private var fromType = 0
    /**
     * Set together with startLoadingTime when the progress view becomes visible, and cleared once
     * the duration is reported, so each visible stretch is reported once.
     */
    private var needLoadRes = false
    private var startLoadingTime = 0L
    private var hasReportExposure = false
    private var isFullyDisplay = true // 默认能够完全显示
    /**
     * Set to false after the first posted onCreate run, so later render-create callbacks skip the
     * one-time setup.
     */
    private var isRenderFirstTimeCreated = true // 用于判断第一次是否执行ON_RENDER_CREATE

    // 资源加载成功且能够完全显示时才展示UI
    private fun canShowUIComponents(): Boolean {
        // Both conditions must hold; for example, loaded resources with isFullyDisplay false still
        // give false.
        return resDownloadHelper.isLoadSuccess() && isFullyDisplay
    }

    /**
     * Posted through ThreadManager to the UI thread because it changes view visibility and layout.
     * The selector hides only when the magic panel is not added and the bottom bar is GONE;
     * otherwise it is shown and its bottom margin is recalculated.
     */
    private fun checkShowMagicSelectLayout() {
        ThreadManager.runOnUiThread(Runnable {
            if (!isMagicFragmentShow() && cameraBottomBar.visibility == View.GONE) {
                magicSelectorLayout.visibility = View.GONE
                Logger.i(TAG, "checkShowMagicSelectLayout, not show2")
            } else {
                Logger.i(TAG, "checkShowMagicSelectLayout, show")
                magicSelectorLayout.visibility = View.VISIBLE
                updateSelectorLayoutHeight()
            }
        })
    }

    /**
     * Each ViewStub can inflate only once and is then replaced in the hierarchy, so this must run
     * a single time; onCreate guards it with isRenderFirstTimeCreated.
     */
    private fun delayInitView(view: View) {
        fragmentContainer = view.findViewById(R.id.bottom_fragment_container)
        magicSelectorLayout = view.findViewById(R.id.layout_magic_selector)
        (view.findViewById<ViewStub>(R.id.btn_delSegment_view_stub).inflate() as CameraDeleteView).bindViewModel(
            this, this
        )
        (view.findViewById<ViewStub>(R.id.btn_switch_mode_view_stub).inflate() as CameraSwitchView).bindViewModel(
            this, this
        )
        (view.findViewById<ViewStub>(R.id.light_top_bar).inflate() as PreviewTopView).apply {
            bindViewModel(this@TAVCameraFragment, this@TAVCameraFragment)
            setOnOpenPanelListener(this@TAVCameraFragment)
        }
        (view.findViewById<ViewStub>(R.id.bottom_normal_container_view_stub).inflate() as CameraBottomBar).apply {
            bindViewModel(this@TAVCameraFragment, this@TAVCameraFragment)
            openPanelListener = this@TAVCameraFragment
            // The listener reads onAlbumClickListener at click time, so the host may set it after
            // this setup; while it is null, album clicks do nothing.
            openAlbumListener = {
                onAlbumClickListener?.invoke()
            }
        }.also {
            // cameraBottomBar is lateinit and first assigned here, so checkShowMagicSelectLayout
            // and updateSelectorLayoutHeight must not run before this setup.
            cameraBottomBar = it
        }
        (view.findViewById<ViewStub>(R.id.preview_filter_description_stub).inflate() as FilterDescriptionView).apply {
            bindViewModel(this@TAVCameraFragment, this@TAVCameraFragment)
        }
        (view.findViewById<ViewStub>(R.id.light_gesture_view).inflate() as GestureView).apply {
            // The detector sends touch callbacks back to this fragment's GestureListener
            // overrides, which forward them to previewViewModel.
            setGestureDetector(
                GestureDetectorHelper(this@TAVCameraFragment.context).apply {
                    setGestureListener(this@TAVCameraFragment)
                }
            )
        }
        (view.findViewById<ViewStub>(R.id.light_focus_view).inflate() as FocusView).apply {
            bindViewModel(this@TAVCameraFragment, this@TAVCameraFragment)
        }

        (view.findViewById<ViewStub>(R.id.preview_tips_stub).inflate() as TipsView).apply {
            bindViewModel(this@TAVCameraFragment, this@TAVCameraFragment)
        }
        (view.findViewById<ViewStub>(R.id.preview_timer_stub).inflate() as TimerView).apply {
            bindViewModel(this@TAVCameraFragment, this@TAVCameraFragment)
        }
    }

    private fun delayInitViewModel() {
        // A non-null timeline item opens the selector with the source type from MagicSelectorUtil;
        // a null item takes the elvis branch and removes the selector.
        previewViewModel.observerMagicPicSelect(this, Observer { timelineItem ->
            timelineItem?.let {
                val type = MagicSelectorUtil.getMediaSourceType(it)
                Logger.d(TAG, "onMagicPicSelect sourceType = ${it.sourceType}")
                showSelectorFragment(type)
            } ?: removeSelectorFragment()
        })

        previewViewModel.observerLoading(this, Observer {
            updateLoadingStatus(it)
        })
        // Runs after both observers are registered, so any values this schema data produces reach
        // them.
        previewViewModel.initSchemaData(arguments)
    }

    private fun hideAllUIComponents() {
        previewViewModel.hideAllUIComponents()
    }

    /**
     * Returns false when no panel is registered under the shared tag. Otherwise it starts the hide
     * animation and returns true at once; the fragment is removed only when the animation ends, so
     * it can still be found by tag until then.
     */
    private fun hideBottomFragment(): Boolean {
        if (parentFragmentManager.findFragmentByTag(TAG_BOTTOM_FRAGMENT) == null) {
            return false
        }

        cameraAnimationHelper.hideFragmentAnimating(requireContext(), fragmentContainer)
        {
            // 展示完动画后执行
            checkShowMagicSelectLayout()
            CameraFragmentUtils.removeFragment(
                parentFragmentManager,
                TAG_BOTTOM_FRAGMENT
            )
        }
        return true
    }

    private fun hideViewsWhenShowFragment() {
        previewViewModel.onBottomFragmentShow()
    }

    private fun initArguments() {
        // getInt returns 0 for a missing key, and null arguments also give 0.
        fromType = arguments?.getInt(KEY_FROM_TYPE) ?: 0
    }

    private fun initUIComponentState() {
        // The value passed in the arguments overrides the default once; if it is missing, the
        // current isFullyDisplay is kept. The key is then dropped from the bundle.
        updateFullyDisplayState(arguments?.getBoolean(ORIGINAL_FULLY_DISPLAY_STATE, isFullyDisplay) ?: isFullyDisplay)
        arguments?.remove(ORIGINAL_FULLY_DISPLAY_STATE)
    }

    var onAlbumClickListener: (() -> Unit)? = null

    /**
     * Assigned in initViewModel during onViewCreated, so every handler that touches it must run
     * after that.
     */
    private lateinit var previewViewModel: PreviewViewModel


    private var progressView: FullScreenProgressView? = null

    private fun initView(view: View) {
        previewView = view.findViewById(R.id.light_preview)
        progressView = view.findViewById(R.id.progress_view)
    }

    /**
     * The engine is built with previewView, so initView must run first. Registering this fragment
     * as render listener is what later triggers onCreate and the delayed setup.
     */
    private fun initViewModel() {
        val lightBusinessEngine = LightBusinessEngine()
        lightBusinessEngine.init(App.getContext(), previewView, LightEngineCallback())
        val renderComponent =
            lightBusinessEngine.getComponent(IRenderComponent::class.java)
        renderComponent.setRenderListener(this)

        val factory = PreviewViewModelFactory(lightBusinessEngine, this)
        // A PreviewViewModel kept from an earlier view (a configuration change) holds that view's
        // engine and fragment, so it is cleared and the factory builds one with the engine above.
        viewModelStore.clear()
        previewViewModel = ViewModelProvider(this, factory)[PreviewViewModel::class.java]
        // The progress view model comes from BaseFragment's getViewModel after the store was
        // cleared, and is handed to the download helper.
        val progressDialogViewModel = getViewModel(ProgressDialogViewModel::class.java)
        resDownloadHelper.setProgressViewModel(progressDialogViewModel)
    }

    /**
     * While recording or a timer countdown is running, back and close requests are swallowed.
     */
    private fun isForbidClose(): Boolean {
        return previewViewModel.isRecording || previewViewModel.isTiming
    }

    /**
     * False when the magic panel was never created or is not currently added.
     */
    private fun isMagicFragmentShow(): Boolean {
        return magicFragment?.isAdded ?: false
    }

    private fun needShowDraftAlert(): Boolean {
        return previewViewModel.hasRecordSegment()
    }

    /**
     * Runs right after the hide animation starts; checkShowMagicSelectLayout runs again when the
     * animation ends.
     */
    private fun onBottomFragmentHide() {
        previewViewModel.onBottomFragmentHide()
        checkShowMagicSelectLayout()
    }

    /**
     * Unlike onBackPressed, this does not collapse an open panel first. With recorded segments the
     * draft dialog offers delete (draft removed) or save; without them the exit dialog deletes the
     * draft. Each path reports its exit type before finishing the activity.
     */
    private fun onCloseClicked() {
        if (isForbidClose()) {
            return
        }

        // Returns silently when the fragment is detached from its activity.
        val activity = activity ?: return
        if (needShowDraftAlert()) {
            DialogHelper.showDraftDialog(activity,
                {
                    previewViewModel.deleteCurDraft()
                    // 通知并结束
                    previewViewModel.notifyExitType(ExitType.EXIT_TYPE_DELETE_DRAFT)
                    activity.finish()
                },
                {
                    previewViewModel.notifyExitType(ExitType.EXIT_TYPE_SAVE_DRAFT)
                    activity.finish()
                })
        } else {
            DialogHelper.showExitDialog(activity) {
                previewViewModel.deleteCurDraft()
                previewViewModel.notifyExitType(ExitType.EXIT_TYPE_NORMAL)
                activity.finish()
            }
        }
    }

    /**
     * All panel openers share the same order: guard, create once, show under the shared tag,
     * animate in, re-check the selector when the animation ends, then tell the view model the
     * panel is shown. This one also updates the selected tab type.
     */
    private fun openBeautyPanel() {
        if (cannotShowFragment(beautyFragment)) {
            return
        }

        if (beautyFragment == null) {
            beautyFragment = CameraBeautyFragment()
        }

        CameraFragmentUtils.showFragment(
            parentFragmentManager,
            R.id.bottom_fragment_container,
            beautyFragment,
            TAG_BOTTOM_FRAGMENT
        )

        cameraAnimationHelper.showFragmentAnimating(requireContext(), fragmentContainer) {
            // 展示完动画后执行
            checkShowMagicSelectLayout()
        }

        previewViewModel.updateSelectedTabType()
        TAVPublisherKeyLogger.Camera.i("打开美颜面板")
        hideViewsWhenShowFragment()
    }

    private fun openFilterPanel() {
        Logger.i(TAG, "[onClick] openFilterPanel")
        if (cannotShowFragment(filterFragment)) {
            return
        }
        if (filterFragment == null) {
            filterFragment = CameraFilterFragment()
        }

        CameraFragmentUtils.showFragment(
            parentFragmentManager,
            R.id.bottom_fragment_container,
            filterFragment,
            TAG_BOTTOM_FRAGMENT
        )

        cameraAnimationHelper.showFragmentAnimating(requireContext(), fragmentContainer) {
            // 展示完动画后执行
            checkShowMagicSelectLayout()
        }

        hideViewsWhenShowFragment()
        TAVPublisherKeyLogger.Camera.i("打开滤镜面板")
    }

    private fun openMagicPanel() {
        if (cannotShowFragment(magicFragment)) {
            return
        }
        if (magicFragment == null) {
            // The panel receives this fragment at construction; isMagicFragmentShow reads this
            // same instance to decide selector visibility.
            magicFragment = CameraMagicFragment(this)
        }
        CameraFragmentUtils.showFragment(
            parentFragmentManager,
            R.id.bottom_fragment_container,
            magicFragment,
            TAG_BOTTOM_FRAGMENT
        )

        cameraAnimationHelper.showFragmentAnimating(requireContext(), fragmentContainer) {
            // 展示完动画后执行
            checkShowMagicSelectLayout()
        }

        hideViewsWhenShowFragment()
        TAVPublisherKeyLogger.Camera.i("打开素材选择面板")
    }

    private fun openRedPacketPanel() {
        if (cannotShowFragment(redPacketFragment)) {
            return
        }
        if (redPacketFragment == null) {
            // The factory is set only when the instance is created, so a reused panel keeps this
            // fragment as its factory.
            redPacketFragment = CameraRedPacketFragment().apply { setFactory(this@TAVCameraFragment) }
        }
        CameraFragmentUtils.showFragment(
            parentFragmentManager,
            R.id.bottom_fragment_container,
            redPacketFragment,
            TAG_BOTTOM_FRAGMENT
        )

        cameraAnimationHelper.showFragmentAnimating(requireContext(), fragmentContainer) {
            // 展示完动画后执行
            checkShowMagicSelectLayout()
        }

        TAVPublisherKeyLogger.Camera.i("打开红包面板")
        hideViewsWhenShowFragment()
    }

    /**
     * No fragment is involved, so cannotShowFragment and the animation state do not apply here.
     */
    private fun openSpeedPanel() {
        // 改变速度面板的状态
        previewViewModel.changeSpeedPanelState()
    }

    /**
     * The tag must match the one used in showSelectorFragment, or the selector fragment would stay
     * attached.
     */
    private fun removeSelectorFragment() {
        magicSelectorLayout.visibility = View.GONE
        CameraFragmentUtils.removeFragment(parentFragmentManager, "MagicSelectorFragment")
    }

    private fun reportCameraExposure(from: Int) {
        Reporter
            .eventCode(CAMERA_EXPOSURE_EVENT_CODE)
            .addParam(KEY_FROM_TYPE, from)
            .report()
    }

    private fun reportCameraLoadingDuration() {
        // Elapsed time since the progress view became visible; for example, start at 1000 ms and
        // hide at 3500 ms gives 2500.
        val duration = System.currentTimeMillis() - startLoadingTime
        Reporter
            .eventCode(CAMERA_LOADING_RES_DURATION)
            .addParam("duration", duration)
            .report()
    }

    /**
     * Does nothing once resources are loaded. The callback is cleared on both success and failure;
     * only success goes on to showAllUIComponents, which still checks isFullyDisplay. After a
     * failure the UI stays hidden.
     */
    private fun requestLoadRes() {
        if (resDownloadHelper.isLoadSuccess()) {
            return
        } else {
            resDownloadHelper.setCallback(object : LightSDKDownloadHelper.Callback {
                override fun onLoadFailed() {
                    resDownloadHelper.setCallback(null)
                }

                override fun onLoadSuccess() {
                    resDownloadHelper.setCallback(null)
                    showAllUIComponents()
                }

            })
            resDownloadHelper.loadRes(this)
        }
    }

    /**
     * Stores the flag and sends the exposure report the first time it becomes true; later changes
     * to true send nothing more.
     */
    private fun setFullyDisplay(value: Boolean) {
        isFullyDisplay = value
        // 当第一次变更为true时，需要上报曝光
        if (isFullyDisplay && !hasReportExposure) {
            reportCameraExposure(fromType)
            hasReportExposure = true
        }
    }

    private fun showAllUIComponents() {
        if (!canShowUIComponents()) {
            return
        }
        // Rendering is enabled before the components are shown.
        previewViewModel.enableLightRender()
        previewViewModel.showAllUIComponent()
    }

    /**
     * A new selector fragment is built on each call, with the source type passed in its arguments.
     * The layout is made visible and repositioned before the fragment is added.
     */
    private fun showSelectorFragment(type: Int) {
        magicSelectorLayout.visibility = View.VISIBLE
        updateSelectorLayoutHeight()
        CameraFragmentUtils.showFragment(
            parentFragmentManager,
            R.id.layout_magic_selector,
            MagicSelectorFragment().apply {
                arguments = Bundle().apply { putInt("type", type) }
            },
            "MagicSelectorFragment"
        )

    }

    /**
     * Null data hides the progress view and reports the duration if a stretch was being timed.
     * Non-null data updates progress and tips; the start time is taken only on the change from
     * hidden to visible, so later updates while it is visible do not reset it.
     */
    private fun updateLoadingStatus(progressDialogData: ProgressDialogData?) {
        if (progressDialogData == null) {
            progressView?.visibility = View.GONE
            if (needLoadRes) {
                reportCameraLoadingDuration()
                needLoadRes = false
            }
        } else {
            progressView?.setProgress(progressDialogData.progress)
            progressView?.setTips(progressDialogData.tips)
            if (progressView?.visibility != View.VISIBLE) {
                needLoadRes = true
                startLoadingTime = System.currentTimeMillis()
                progressView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Places the selector 10dp above the bottom panel if the container is visible, otherwise above
     * the record button. For example, a 2340px screen, 2000 in slot 1 from the bottom bar, a 120px
     * navigation bar and 10dp = 30px give 2340 - 2000 - 120 + 30 = 250. With no activity, nothing
     * changes.
     */
    private fun updateSelectorLayoutHeight() {
        val activity = activity ?: return

        val param = magicSelectorLayout.layoutParams as ConstraintLayout.LayoutParams
        val bottomMargin = DensityUtils.dp2px(activity, 10f)
        if (fragmentContainer.visibility == View.VISIBLE) {
            param.bottomMargin = fragmentContainer.height + bottomMargin
        } else {
            val recordBtnPosition = IntArray(2)
            cameraBottomBar.getRecordLocationOnScreen(recordBtnPosition)
            val screenHeight = DisplayUtils.getWindowScreenHeight(activity)
            val navBarHeight = if (NavigationBarUtils.isNavigationBarShow(activity)) {
                NavigationBarUtils.getNavigationBarHeight(activity)
            } else {
                0
            }
            param.bottomMargin = screenHeight - recordBtnPosition[1] - navBarHeight + bottomMargin
        }
        Logger.i(TAG, "updateSelectorLayoutHeight, bottomMargin = ${param.bottomMargin}")
        magicSelectorLayout.layoutParams = param
    }

    override fun getGLSurfaceView(): View {
        return previewView
    }

    override fun getRecordDuration(): Long {
        // The total comes from the shared BottomBarViewModel, not from previewViewModel.
        return getViewModel(BottomBarViewModel::class.java).getTotalRecordTime()
    }

    override fun getRootView(): View {
        return containerView
    }

    override fun isAnyBottomPanelVisible(): Boolean {
        return CameraFragmentUtils.isFragmentShow(
            parentFragmentManager,
            TAG_BOTTOM_FRAGMENT
        )
    }

    /**
     * Returning true means the press was handled. A forbidden close is swallowed, a detached
     * fragment returns false, an open panel is collapsed, and otherwise the same draft or exit
     * dialogs as onCloseClicked are shown.
     */
    fun onBackPressed(): Boolean {
        if (isForbidClose()) {
            return true
        }

        val activity = activity ?: return false
        if (hideBottomFragment()) {
            Logger.i(TAG, "onBackPressed hide bottom fragment")
            onBottomFragmentHide()
            return true
        }

        if (needShowDraftAlert()) {
            DialogHelper.showDraftDialog(activity,
                {
                    previewViewModel.deleteCurDraft()
                    // 通知并结束
                    previewViewModel.notifyExitType(ExitType.EXIT_TYPE_DELETE_DRAFT)
                    activity.finish()
                },
                {
                    previewViewModel.notifyExitType(ExitType.EXIT_TYPE_SAVE_DRAFT)
                    activity.finish()
                })
        } else {
            DialogHelper.showExitDialog(activity) {
                previewViewModel.deleteCurDraft()
                previewViewModel.notifyExitType(ExitType.EXIT_TYPE_NORMAL)
                activity.finish()
            }
        }
        return true
    }

    /**
     * Render-engine callback, posted to containerView so it runs on its UI queue. Only the first
     * run does setup, in this order: observers, stubs, fully-display state, then the resource
     * load, whose success callback sees the stored display state. Every run then notifies the view
     * model with the first-time flag.
     */
    override fun onCreate() {
        containerView.post(Runnable {
            if (isRenderFirstTimeCreated) {
                // containerView初始化完成后
                delayInitViewModel()
                delayInitView(containerView)
                initUIComponentState()
                requestLoadRes()
            }
            previewViewModel.onRenderCreate(isRenderFirstTimeCreated, this)
            isRenderFirstTimeCreated = false
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.tkdp_layout_fragment_tav_camera, container, false)
    }

    override fun onDoubleClick() {
        previewViewModel.onDoubleClick()
    }

    /**
     * Type 0 opens filter, 1 beauty, 4 magic, 5 speed and 7 red packet; any other type is ignored.
     */
    override fun onOpenPanel(type: Int) {
        when (type) {
            0 -> {
                openFilterPanel()
            }

            1 -> {
                openBeautyPanel()
            }

            7 -> {
                openRedPacketPanel()
            }

            5 -> {
                openSpeedPanel()
            }

            4 -> {
                openMagicPanel()
            }

        }
    }

    /**
     * Pause order is view model then GL view; onResume uses the reverse order.
     */
    override fun onPause() {
        super.onPause()
        previewViewModel.onPause()
        previewView.onPause()
    }

    override fun onResume() {
        super
            .onResume()
        previewView.onResume()
        previewViewModel.onResume()
    }

    override fun onScale(scale: Float) {
        previewViewModel.onScale(scale)
    }

    override fun onScaleBegin() {
        previewViewModel.onScaleBegin()
    }

    /**
     * When a panel is open, a tap only collapses it and no focus point is set.
     */
    override fun onSingleTapUp(x: Float, y: Float) {
        if (hideBottomFragment()) {
            onBottomFragmentHide()
            return
        }
        previewViewModel.showFocus(x, y)
    }

    override fun onSwipeLeft() {
        previewViewModel.onSwipeLeft()
    }

    override fun onSwipeRight() {
        previewViewModel.onSwipeRight()

    }

    override fun onTouchEvent(event: MotionEvent, width: Int, height: Int) {
        previewViewModel.onTouchEvent(event, width, height)
    }

    /**
     * containerView and previewView must be assigned before initViewModel, which builds the engine
     * on the preview and later posts work to the container.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super
            .onViewCreated(view, savedInstanceState)
        containerView = view
        initArguments()
        initView(view)
        initViewModel()
    }

    /**
     * Close requests from the interface go through the same checks and dialogs as the close
     * button.
     */
    override fun shutDown() {
        onCloseClicked()
    }

    /**
     * Callable by the host at any time: true stores the flag and shows the UI, though
     * showAllUIComponents still waits for loaded resources; false hides the components.
     */
    fun updateFullyDisplayState(isFullyDisplay: Boolean) {
        setFullyDisplay(isFullyDisplay)
        if (isFullyDisplay) {
            showAllUIComponents()
        } else {
            hideAllUIComponents()
        }
    }

    override fun onFrameAvailable() {

    }

    override fun onSingleTapUp(view: View, x: Int, y: Int) {
        // The integer coordinates are converted and handled by the float overload.
        onSingleTapUp(x.toFloat(), y.toFloat())
    }

    /**
     * A panel cannot open during any animation or when that same panel is already visible. A null
     * fragment (never created) is blocked only by the animation flag.
     */
    private fun cannotShowFragment(fragment: Fragment?): Boolean {
        // 动画展示过程中不显示fragment
        // fragment已经显示时，点击同样的入口也不显示fragment
        return cameraAnimationHelper.isFragmentAnimating || fragment?.isVisible == true
    }


}
