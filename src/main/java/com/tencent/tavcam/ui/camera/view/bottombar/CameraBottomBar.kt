/*
 * Builds the camera screen's bottom bar from an inflated layout and drives it from view-model
 * LiveData. The constructor looks up the views and places the shutter ring using a height computed
 * from the screen width. bindViewModel then wires the click handlers and observers, which turn
 * record status, segment, duration, speed, capture and error data into view changes. Record start
 * and end trigger scale and bottom-margin animations on the shutter views, with isFullScreen
 * choosing the full-screen or legacy margin path. The speed popup and the merge dialog are created
 * lazily, and each is set back to null when a showing instance is dismissed.
 */
package com.tencent.tavcam.ui.camera.view.bottombar

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import com.tencent.tav.widgets.LoadingDialog
import com.tencent.tavcam.base.common.App
import com.tencent.tavcam.base.common.TAVCamConfig
import com.tencent.tavcam.base.common.log.Logger
import com.tencent.tavcam.business.common.utils.AlbumUtils
import com.tencent.tavcam.business.recorder.state.RecordError
import com.tencent.tavcam.business.recorder.state.RecordStatus
import com.tencent.tavcam.ui.R
import com.tencent.tavcam.ui.camera.config.GlideMediaThumbnailLoader
import com.tencent.tavcam.ui.camera.view.speed.CameraSpeedSelectPopWindow
import com.tencent.tavcam.base.common.utils.DisplayUtils
import com.tencent.tavcam.ui.common.utils.ResourceUtils
import com.tencent.tavcam.ui.common.utils.ToastUtils
import com.tencent.tavcam.ui.common.view.ShutterButton
import com.tencent.tavcam.uibusiness.camera.data.CaptureData
import com.tencent.tavcam.uibusiness.camera.interfaces.ILifecycleFactory
import com.tencent.tavcam.uibusiness.camera.interfaces.IOpenPanelListener
import com.tencent.tavcam.uibusiness.camera.vm.BottomBarViewModel
import com.tencent.tavcam.uibusiness.camera.vm.CameraSwitchViewModel
import com.tencent.tavcam.uibusiness.common.log.TAVPublisherKeyLogger

/**
 * 相机预览界面底部主界面，主要包含
 *
 * 1. 录制以后的时间提示
 * 2. 录制进度条
 * 3. 拍摄按钮
 * 4. 变速功能
 * 5. 拍摄后合并等待
 */
class CameraBottomBar : RelativeLayout {

    companion object {

        /**
         * The screen width divided by this gives cameraHeight; for a 1080 px wide screen that is
         * 1080 / 0.5625 = 1920.
         */
        const val CAMERA_RATIO = 0.5625f

        private const val TAG = "CameraBottomBar"

        /**
         * 点击事件间隔
         */
        private const val CLICK_INTERVAL = 1000L
        /**
         * Duration in milliseconds of every margin and scale animation started by
         * viewBottomAnimating and viewSaleAnimating.
         */
        private const val ANIMATION_DURATION = 300
        /**
         * Fractions of cameraHeight used as the shutter ring's bottom margin; with cameraHeight
         * 1920, 0.13 gives 249.6, which becomes 249 px when truncated to an Int.
         */
        private const val RING_OPEN_LOCATION_RATIO = 0.13f
        private const val RING_CLOSE_LOCATION_RATIO = 0.13f
        private const val LEGACY_RING_CLOSE_LOCATION_RATIO = 0.13f
        /**
         * Alpha values the next button takes when nextEnableData is true or false.
         */
        private const val NEXT_BTN_ENABLE_ALPHA = 1f
        private const val NEXT_BTN_DISABLE_ALPHA = 0.3f
    }

    /**
     * Time of the last click accepted by buttonClickable; it is read and updated only there.
     */
    private var lastClickTime = 0L
    /**
     * Selects fullScreenShutterOpen/Close or legacyShutterOpen/Close in the open and close
     * animation handlers.
     */
    private var isFullScreen: Boolean = false
    /**
     * Created by the first showLoading call; hideLoading sets it to null only if it was showing.
     */
    private var loadingDialog: LoadingDialog? = null
    private lateinit var shutterButton: ShutterButton
    /**
     * Created lazily by showSpeedSelectWindow; hideSpeedSelectWindow sets it to null only if it
     * was showing.
     */
    private var speedSelectPopWindow: CameraSpeedSelectPopWindow? = null
    private lateinit var openAlbumView: View
    private lateinit var shutterButtonIcon: ImageView
    private lateinit var shutterBgView: ImageView
    private lateinit var shutterRingProgress: RingSegmentProgressView
    private lateinit var recordHintView: TextView
    private lateinit var nextBtn: View
    private lateinit var magicView: View
    private lateinit var magicIconView: ImageView
    private lateinit var openAlbumIconView: ImageView
    /**
     * Runs on the main looper, so the delayed shutter re-enable posted by buttonClickable touches
     * the view on the UI thread.
     */
    private val uiHandler = Handler(Looper.getMainLooper())
    /**
     * Stays 0 until initCameraHeight runs; every margin from getToMargin scales with it.
     */
    private var cameraHeight = 0f
    var openAlbumListener: (() -> Unit)? = null
    var openPanelListener: IOpenPanelListener? = null

    /**
     * The order matters: cameraHeight must be set before initShutterButton reads it through
     * getToMargin, and the layout must be inflated before any init method calls findViewById.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initCameraHeight(context)
        LayoutInflater.from(context).inflate(R.layout.tkdp_layout_camera_bottom_bar, this)
        initRecordTime()
        initShutterButton()
        initNextButton()
        initMagicButton()
        initShowPickerButton()
    }

    private fun addSegment() {
        shutterRingProgress.newSegment()
    }

    /**
     * Debounce for the magic and next buttons: it rejects a click within CLICK_INTERVAL of the
     * last accepted click or of the shutter's last touch. On acceptance it records the time and
     * disables shutter touch for the same interval. For example, a click accepted at t=0 blocks
     * both further clicks and shutter touches until t=1000 ms.
     */
    private fun buttonClickable(): Boolean {
        if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL) {
            return false
        }
        val touchTime = shutterButton.getLastTouchTime()
        if (System.currentTimeMillis() - touchTime < CLICK_INTERVAL) {
            return false
        }
        lastClickTime = System.currentTimeMillis()
        shutterButton.enableTouch(false)
        uiHandler.postDelayed({
            shutterButton.enableTouch(true)
        }, CLICK_INTERVAL)
        return true
    }

    /**
     * Returns the x offset from the anchor's left edge for showAsDropDown. With a 1080 px screen
     * and a 200 px anchor, the center is 540 and the gap is 440, so x = -(440 - d16). If the
     * anchor is centered, its left edge is at 440, so the popup's left edge lands d16 from the
     * screen edge.
     */
    private fun calculateSpeedSelectBarLocationX(anchorView: View): Int {
        val screenWidth = DisplayUtils.getScreenWidth(context)
        val centerLine = screenWidth shr 1
        val gap = centerLine - (anchorView.width shr 1)
        val x = -(gap - ResourceUtils.getDimension(R.dimen.tavcam_d16))
        return x.toInt()
    }

    /**
     * The negative offset lifts the popup from below the anchor to above it, by the anchor height
     * plus the popup's measured height plus a gap. The gap is d54 when the record hint is visible
     * and d30 otherwise. contentView must be measured first, as showSpeedSelectWindow does.
     */
    private fun calculateSpeedSelectBarLocationY(contentView: View, anchorView: View): Int {
        return if (recordHintView.visibility == View.VISIBLE) {
            (-anchorView.height - contentView.measuredHeight - ResourceUtils.getDimension(R.dimen.tavcam_d54)).toInt()
        } else {
            (-anchorView.height - contentView.measuredHeight - ResourceUtils.getDimension(R.dimen.tavcam_d30)).toInt()
        }
    }

    private fun deleteLastSegment() {
        shutterRingProgress.deleteLastSegment()
    }

    /**
     * Animates the ring and the hint from their current bottom margins to the closed positions;
     * the hint returns to d18.
     */
    private fun fullScreenShutterClose() {
        val layoutParams = shutterRingProgress.layoutParams as ConstraintLayout.LayoutParams
        val from = layoutParams.bottomMargin.toFloat()
        viewBottomAnimating(shutterRingProgress, from, getToMargin(RING_CLOSE_LOCATION_RATIO))
        val recordHintViewLayoutParams = recordHintView.layoutParams as ConstraintLayout.LayoutParams
        val toFrom = recordHintViewLayoutParams.bottomMargin.toFloat()
        viewBottomAnimating(recordHintView, toFrom, resources.getDimension(R.dimen.tavcam_d18))
    }

    /**
     * Animates the ring back to the open ratio and raises the hint to d43 so it sits above the
     * enlarged shutter.
     */
    private fun fullScreenShutterOpen() {
        val layoutParams = shutterRingProgress.layoutParams as ConstraintLayout.LayoutParams
        val from = layoutParams.bottomMargin.toFloat()
        viewBottomAnimating(shutterRingProgress, from, getToMargin(RING_OPEN_LOCATION_RATIO))
        val recordHintViewLayoutParams = recordHintView.layoutParams as ConstraintLayout.LayoutParams
        val toFrom = recordHintViewLayoutParams.bottomMargin.toFloat()
        viewBottomAnimating(recordHintView, toFrom, resources.getDimension(R.dimen.tavcam_d43))
    }

    /**
     * Converts a ratio into pixels of cameraHeight, for example 0.13 × 1920 = 249.6.
     */
    private fun getToMargin(location: Float): Float {
        return cameraHeight * location
    }

    /**
     * Only a showing dialog is dismissed and dropped; a dialog that exists but is hidden is kept
     * and reused by showLoading.
     */
    private fun hideLoading() {
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                loadingDialog = null
            }
        }
    }

    /**
     * Same rule as hideLoading: the popup is dismissed, dropped and logged only when it is
     * showing.
     */
    private fun hideSpeedSelectWindow() {
        speedSelectPopWindow?.let {
            if (it.isShowing) {
                it.dismiss()
                speedSelectPopWindow = null
                TAVPublisherKeyLogger.Camera.i("关闭变速面板")
            }
        }
    }

    private fun initCameraHeight(context: Context) {
        cameraHeight = DisplayUtils.getScreenWidth(context) / CAMERA_RATIO
    }

    /**
     * Looks up the magic container and icon and sets the icon image; the click handler is attached
     * later, in bindViewModel.
     */
    private fun initMagicButton() {
        magicView = findViewById(R.id.btnVideoContainer)
        magicIconView = findViewById(R.id.btnVideo)
        magicIconView.setImageResource(R.drawable.tavcam_icon_bottom_pendant)
    }

    private fun initNextButton() {
        nextBtn = findViewById(R.id.next)
    }

    /**
     * The hint starts hidden until isRecordHintVisible emits true.
     */
    private fun initRecordTime() {
        recordHintView = findViewById(R.id.text_record)
        recordHintView.visibility = View.GONE
    }

    /**
     * Clicks forward to openAlbumListener. The icon is loaded from the path returned by
     * AlbumUtils, with the default album drawable passed for both drawable arguments. The icon's
     * width and height are read during construction, before any layout pass.
     */
    private fun initShowPickerButton() {
        openAlbumView = findViewById(R.id.open_album)
        openAlbumIconView = findViewById(R.id.open_album_icon)
        openAlbumView.setOnClickListener {
            openAlbumListener?.invoke()
        }
        val firstMediaPathInAlbum = AlbumUtils.getFirstMediaPathInAlbum(context.contentResolver)
        val mediaThumbnailLoader = GlideMediaThumbnailLoader()
        mediaThumbnailLoader.loadThumbnail(
            context,
            openAlbumIconView,
            firstMediaPathInAlbum,
            openAlbumIconView.width,
            openAlbumIconView.height,
            R.drawable.tavcam_icon_bottom_album,
            R.drawable.tavcam_icon_bottom_album
        )
    }

    /**
     * The ring starts at the open position: its bottom margin is cameraHeight ×
     * RING_OPEN_LOCATION_RATIO, applied by reassigning layoutParams.
     */
    private fun initShutterButton() {
        shutterButton = findViewById(R.id.progressbar_video)
        shutterBgView = findViewById(R.id.shutter_btn_bg)
        shutterButtonIcon = findViewById(R.id.progressbar_video_icon)
        shutterRingProgress = findViewById(R.id.shutter_ring_progress)
        val shutterRingProgressLayoutParams =
            shutterRingProgress.layoutParams as ConstraintLayout.LayoutParams
        val bottomMargin = getToMargin(RING_OPEN_LOCATION_RATIO)
        shutterRingProgressLayoutParams.bottomMargin = bottomMargin.toInt()
        shutterRingProgress.layoutParams = shutterRingProgressLayoutParams
    }

    /**
     * The popup width is the screen width minus d54 on each side (shl 1 doubles it); for example,
     * 1080 px with d54 = 100 px gives 880. Speed picks are forwarded to viewModel.changeSpeed.
     */
    private fun initSpeedSelectWindow(viewModel: BottomBarViewModel, speed: Float) {
        val screenWidth = DisplayUtils.getScreenWidth(context)
        val margin = (context.resources.getDimension(R.dimen.tavcam_d54).toInt() shl 1)
        val actualWidth = screenWidth - margin
        val temp = CameraSpeedSelectPopWindow(context, actualWidth)
        temp.setSpeed(speed)
        temp.setOnSpeedChangeListener {
            viewModel.changeSpeed(it.speed)
        }
        speedSelectPopWindow = temp
    }

    /**
     * Like fullScreenShutterClose, but the ring's target depends on whether any segments exist;
     * with both ratios at 0.13, the two branches reach the same margin.
     */
    private fun legacyShutterClose() {
        val layoutParams = shutterRingProgress.layoutParams as ConstraintLayout.LayoutParams
        val from = layoutParams.bottomMargin.toFloat()
        if (shutterRingProgress.getSegmentCount() == 0) {
            viewBottomAnimating(shutterRingProgress, from, getToMargin(RING_CLOSE_LOCATION_RATIO))
        } else {
            viewBottomAnimating(
                shutterRingProgress,
                from,
                getToMargin(LEGACY_RING_CLOSE_LOCATION_RATIO)
            )
        }
        val recordHintViewLayoutParams = recordHintView.layoutParams as ConstraintLayout.LayoutParams
        val toFrom = recordHintViewLayoutParams.bottomMargin.toFloat()
        viewBottomAnimating(recordHintView, toFrom, resources.getDimension(R.dimen.tavcam_d18))
    }

    private fun legacyShutterOpen() {
        val layoutParams = shutterRingProgress.layoutParams as ConstraintLayout.LayoutParams
        val from = layoutParams.bottomMargin.toFloat()
        viewBottomAnimating(shutterRingProgress, from, getToMargin(RING_OPEN_LOCATION_RATIO))
        val recordHintViewLayoutParams = recordHintView.layoutParams as ConstraintLayout.LayoutParams
        val toFrom = recordHintViewLayoutParams.bottomMargin.toFloat()
        viewBottomAnimating(recordHintView, toFrom, resources.getDimension(R.dimen.tavcam_d43))
    }

    /**
     * Shows the merge dialog while COMPOSING and hides it on COMPOSE_END; recording statuses are
     * ignored here.
     */
    private fun onComposeStatusChange(composeStatus: RecordStatus) {
        when (composeStatus) {
            RecordStatus.COMPOSING -> {
                showLoading(context.getString(R.string.tavcam_video_merging))
            }
            RecordStatus.COMPOSE_END -> {
                hideLoading()
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Each of the three listed errors maps to a toast shown with the application context; any
     * other error shows nothing.
     */
    private fun onRecordError(errorType: RecordError) {
        when (errorType) {
            RecordError.VIDEO_TOO_SHORT -> ToastUtils.show(App.getContext(), R.string.tavcam_record_too_short)
            RecordError.VIDEO_INVALID -> ToastUtils.show(App.getContext(), R.string.tavcam_record_invalid_file)
            RecordError.VIDEO_COMPOSE_ERROR -> ToastUtils.show(App.getContext(), R.string.tavcam_record_compose_error)
            else -> {
                // do nothing
            }
        }
    }

    /**
     * RECORD_START switches the shutter to its recording look and RECORD_END switches it back;
     * other statuses are ignored.
     */
    private fun onRecordStatusChange(recordStatus: RecordStatus) {
        when (recordStatus) {
            RecordStatus.RECORD_START -> {
                onShutterRecording()
            }
            RecordStatus.RECORD_END -> {
                onShutterNormal()
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Returns the icon, background and ring to scale 1, turns off the ring background and moves
     * the views to their closed margins.
     */
    private fun onShutterCloseAnimating() {
        Logger.i(TAG, "onShutterCloseAnimating")
        viewSaleAnimating(shutterButtonIcon, 1f)
        viewSaleAnimating(shutterBgView, 1f)
        viewSaleAnimating(shutterRingProgress, 1f)
        shutterRingProgress.setDrawBackground(false)
        if (isFullScreen) {
            fullScreenShutterClose()
        } else {
            legacyShutterClose()
        }
    }

    private fun onShutterNormal() {
        shutterButton.visibility = View.VISIBLE
        shutterButton.isSelected = false
        onShutterCloseAnimating()
    }

    /**
     * Shrinks the icon to 0.72 and grows the background and ring to 1.8, with the ring drawing its
     * background while recording.
     */
    private fun onShutterOpenAnimating() {
        Logger.i(TAG, "onShutterOpenAnimating")
        viewSaleAnimating(shutterButtonIcon, 0.72f)
        viewSaleAnimating(shutterBgView, 1.8f)
        viewSaleAnimating(shutterRingProgress, 1.8f)
        shutterRingProgress.setDrawBackground(true)
        if (isFullScreen) {
            fullScreenShutterOpen()
        } else {
            legacyShutterOpen()
        }
    }

    /**
     * isSelected true marks the recording state on the shutter; onShutterNormal clears it.
     */
    private fun onShutterRecording() {
        shutterButton.visibility = View.VISIBLE
        shutterButton.isSelected = true
        onShutterOpenAnimating()
    }

    private fun setOnShutterButtonListener(listener: ShutterButton.OnShutterButtonListener) {
        shutterButton.setOnShutterButtonListener(listener)
    }

    /**
     * An existing dialog is shown again without changing its tip. A new one gets the tip and
     * cannot be cancelled by the back key or an outside touch.
     */
    private fun showLoading(tips: String) {
        if (loadingDialog != null) {
            loadingDialog?.show()
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context)
            loadingDialog?.setTip(tips)
            loadingDialog?.setCancelable(false)
            loadingDialog?.setCanceledOnTouchOutside(false)
            loadingDialog?.show()
        }
    }

    /**
     * The string is formatted with TAVCamConfig.MIN_RECORD_TIME divided by 1000.
     */
    private fun showMinRecordTimeDialog() {
        val formatStr = context.getString(
            R.string.tavcam_dialog_min_record,
            TAVCamConfig.MIN_RECORD_TIME / 1000
        )
        ToastUtils.show(context, formatStr)
    }

    /**
     * The speed argument is applied only when the popup is first created. The content is measured
     * so that the y offset can use measuredHeight. A showing popup is repositioned with update,
     * where -1 keeps its current width and height; otherwise it is shown anchored to the shutter.
     */
    private fun showSpeedSelectWindow(viewModel: BottomBarViewModel, speed: Float) {
        if (speedSelectPopWindow == null) {
            initSpeedSelectWindow(viewModel, speed)
        }
        speedSelectPopWindow?.let {
            val widthSpec = CameraSpeedSelectPopWindow.makeDropDownMeasureSpec(it.width)
            val heightSpec = CameraSpeedSelectPopWindow.makeDropDownMeasureSpec(it.height)
            it.contentView.measure(widthSpec, heightSpec)
            val x = calculateSpeedSelectBarLocationX(shutterButton)
            val y = calculateSpeedSelectBarLocationY(it.contentView, shutterButton)
            if (it.isShowing) {
                it.update(shutterButton, x, y, -1, -1)
            } else {
                it.showAsDropDown(shutterButton, x, y)
            }
            TAVPublisherKeyLogger.Camera.i("打开变速面板")
        }
    }

    /**
     * Animates the view's bottomMargin from `from` to `to`. Each frame truncates the value to an
     * Int and reassigns layoutParams so layout runs again. The view's params must be
     * ConstraintLayout.LayoutParams.
     */
    private fun viewBottomAnimating(view: View, from: Float, to: Float) {
        val anim = ValueAnimator.ofFloat(from, to)
        anim.addUpdateListener {
            val value = it.animatedValue as Float
            val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = value.toInt()
            view.layoutParams = layoutParams
        }
        anim.duration = ANIMATION_DURATION.toLong()
        anim.setTarget(view)
        anim.start()
    }

    /**
     * Starts from the current scaleX, so an animation interrupted midway continues from where it
     * stopped. The ObjectAnimator drives scaleX, and the listener copies the same value into
     * scaleY for a uniform scale.
     */
    private fun viewSaleAnimating(view: View, originalScale: Float) {
        val anim = ObjectAnimator
            .ofFloat(view, "scaleX", view.scaleX, originalScale)
            .setDuration(ANIMATION_DURATION.toLong())
        anim.addUpdateListener {
            val value = it.animatedValue as Float
            view.scaleX = value
            view.scaleY = value
        }
        anim.start()
    }

    /**
     * Gets both view models from the factory and wires the click handlers and observers; all
     * observers except speedData are bound to lifecycleOwner.
     */
    fun bindViewModel(factory: ILifecycleFactory, lifecycleOwner: LifecycleOwner) {
        val viewModel = factory.getViewModel(BottomBarViewModel::class.java)
        val cameraSwitchViewModel = factory.getViewModel(CameraSwitchViewModel::class.java)

        /**
         * initUI
         */
        magicView.setOnClickListener {
            // Both the magic and next buttons go through buttonClickable, so they share the
            // one-second block with the shutter.
            if (!buttonClickable()) return@setOnClickListener
            openPanelListener?.onOpenPanel(4)
        }
        nextBtn.setOnClickListener {
            if (!buttonClickable()) return@setOnClickListener
            // A null value, before the first emission, counts as disabled and shows the
            // minimum-record-time toast.
            if (viewModel.nextEnableData.value == true) {
                viewModel.next()
            } else {
                showMinRecordTimeDialog()
            }
        }

        viewModel.magicVisibleData.observe(lifecycleOwner, {
            magicView.visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.magicAlphaData.observe(lifecycleOwner, {
            magicView.alpha = it
        })
        viewModel.openAlbumVisibleData.observe(lifecycleOwner, {
            // openAlbumVisibleData and nextVisibleData carry View visibility constants directly,
            // unlike the Boolean visibility data.
            openAlbumView.visibility = it
        })
        viewModel.nextVisibleData.observe(lifecycleOwner, {
            nextBtn.visibility = it
        })
        viewModel.nextEnableData.observe(lifecycleOwner, {
            // Only the alpha changes; the button stays clickable, and its click handler decides
            // between next and the toast.
            nextBtn.alpha = if (it) {
                NEXT_BTN_ENABLE_ALPHA
            } else {
                NEXT_BTN_DISABLE_ALPHA
            }
        })
        viewModel.visibleData.observe(lifecycleOwner, {
            this.visibility = if (it) View.VISIBLE else View.GONE
        })
        // Registered with observeForever, so this observer is not bound to lifecycleOwner.
        // pair.first opens or closes the speed popup, and pair.second is the speed passed in.
        viewModel.speedData.observeForever { pair ->
            if (pair.first) {
                showSpeedSelectWindow(viewModel, pair.second.toFloat())
            } else {
                hideSpeedSelectWindow()
            }
        }
        viewModel.recordMaxTime.observe(lifecycleOwner, {
            shutterRingProgress.setMax(it)
        })
        // The album icon is replaced only when the capture has a non-empty path and a non-null
        // bitmap.
        viewModel.captureData.observe(lifecycleOwner, {
            val captureData  = it as CaptureData
            val path = captureData.getBitmapPath()
            val bitmap = captureData.getBitmap()
            if (!TextUtils.isEmpty(path) && bitmap != null) {
                openAlbumIconView.setImageBitmap(bitmap)
            }
        })
        // Shutter gestures are handled by ShutterButtonListener, which receives both view models
        // and this bar.
        val shutterButtonListener = ShutterButtonListener(cameraSwitchViewModel, viewModel, this)
        setOnShutterButtonListener(shutterButtonListener)

        /**
         * initRecordView
         */
        val cameraRecordModel = viewModel.cameraRecordModel
        cameraRecordModel.isRecordHintVisible.observe(lifecycleOwner, {
            recordHintView.visibility = if (it) View.VISIBLE else View.GONE
        })
        cameraRecordModel.recordHintText.observe(lifecycleOwner, {
            recordHintView.text = it
        })
        // These flags act only on true; false emissions are ignored.
        cameraRecordModel.addSegment.observe(lifecycleOwner, {
            if (it) addSegment()
        })
        cameraRecordModel.deleteSegment.observe(lifecycleOwner, {
            if (it) deleteLastSegment()
        })
        // The total duration advances the ring against the maximum set from recordMaxTime.
        cameraRecordModel.recordTotalDurationMs.observe(lifecycleOwner, {
            shutterRingProgress.updateDuration(it)
        })
        // A non-empty restored list makes the next button visible before the ring redraws those
        // segments.
        cameraRecordModel.restoreDurationMsListData.observe(lifecycleOwner, {
            if (it.isNotEmpty()) {
                nextBtn.visibility = View.VISIBLE
            }
            shutterRingProgress.restoreSegments(it)
        })
        // Record start and end drive the shutter animations through onRecordStatusChange.
        cameraRecordModel.recordStatus.observe(lifecycleOwner, {
            onRecordStatusChange(it)
        })
        cameraRecordModel.composeStatus.observe(lifecycleOwner, {
            onComposeStatusChange(it)
        })
        cameraRecordModel.recordError.observe(lifecycleOwner, {
            onRecordError(it)
        })
    }

    /**
     * Writes the shutter icon's screen coordinates into outLocation.
     */
    fun getRecordLocationOnScreen(outLocation: IntArray?) {
        shutterButtonIcon.getLocationOnScreen(outLocation)
    }
}
