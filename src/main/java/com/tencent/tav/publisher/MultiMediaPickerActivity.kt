/*
 * Hosts a bottom-sheet media picker stacked over a camera screen, routing either picked media or
 * camera output onward to composing or graphic publishing. A BottomSheetBehavior on the picker
 * container drives everything: hiding the sheet asks for permissions and opens the camera fully,
 * and other states show a shadow overlay with a "拍摄" tip. Three view models deliver LiveData
 * events: picker "next" results, capture and compose status, timer and record state, and
 * music-library requests. Each path ends in ComposeActivity, a PublishGraphicResultEvent, or the
 * capture preview fragment. onCreate must build the picker before the camera, tips and close
 * views, because those read bottomSheetBehavior, pickerContainer and cameraFragment.
 */
package com.tencent.tav.publisher

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tencent.logger.report.Reporter
import com.tencent.tav.publisher.compose.ComposeActivity
import com.tencent.tav.publisher.dispatcher.CloseActivityEvent
import com.tencent.tav.publisher.dispatcher.IEventObserver
import com.tencent.tav.publisher.dispatcher.ImageInfo
import com.tencent.tav.publisher.dispatcher.PublishGraphicResultEvent
import com.tencent.tav.publisher.dispatcher.SimpleEventDispatcher
import com.tencent.tav.publisher.music.MusicLibraryActivity
import com.tencent.tav.publisher.test.TestComposeActivity
import com.tencent.tav.publisher.utils.ConvertUtils
import com.tencent.tav.widgets.PermissionDialogUtil
import com.tencent.tavcam.base.common.log.Logger
import com.tencent.tavcam.base.common.utils.DensityUtils
import com.tencent.tavcam.business.recorder.state.RecordStatus
import com.tencent.tavcam.draft.protocol.DraftBoxProxy
import com.tencent.tavcam.draft.protocol.model.DraftData
import com.tencent.tavcam.ui.camera.fragment.TAVCameraFragment
import com.tencent.tavcam.ui.common.utils.FragmentUtils
import com.tencent.tavcam.ui.common.utils.ToastUtils
import com.tencent.tavcam.uibusiness.camera.data.CaptureData
import com.tencent.tavcam.uibusiness.camera.vm.BottomBarViewModel
import com.tencent.tavcam.uibusiness.camera.vm.MusicViewModel
import com.tencent.tavcam.uibusiness.common.permission.PermissionHelper
import com.tencent.tavcut.TavCut
import com.tencent.tavcut.app.R
import com.tencent.videocut.module.music.MusicApplyModel
import com.tencent.videocut.picker.MediaData
import com.tencent.videocut.picker.fragment.MediaPickerFragment
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.render.repository.DataBuilder
import com.tencent.videocut.utils.VideoUtils
import org.json.JSONArray
import java.io.File

/**
 * Registers a CloseActivityEvent observer in onCreate and removes it in onDestroy. The activity
 * finishes when that event is dispatched.
 */
class MultiMediaPickerActivity : AppCompatActivity() {

    /**
     * Taken from pickerContainer in initPickerFragments. The hidden state means the camera is
     * fully shown, and collapsed or expanded means the picker is visible.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private val mediaPickerViewModel: MediaPickerViewModel by viewModels()
    private val cameraBottomBarViewModel: BottomBarViewModel by viewModels()
    private val musicDataViewModel: MusicViewModel by viewModels()

    /**
     * Each fragment is reused from the FragmentManager by tag when one exists, so state restored
     * after recreation is kept.
     */
    private lateinit var pickerFragment: MediaPickerFragment
    private lateinit var cameraFragment: TAVCameraFragment
    private lateinit var capturePreviewFragment: CapturePreviewFragment

    private lateinit var previewContainer: FrameLayout
    private lateinit var pickerContainer: FrameLayout
    private lateinit var shadowLayout: RelativeLayout
    private lateinit var cameraTipsView: TextView
    private lateinit var closeView: ImageView

    /**
     * Read from the launching intent and forwarded to the camera fragment's arguments.
     * jumpToComposeActivity takes its own value instead.
     */
    private var fromType: Int = 0

    /**
     * Kept so the permission result callback and onDestroy can dismiss the dialog.
     */
    private var permissionTipsDialog: Dialog? = null

    private val closeActivityObserver: IEventObserver<CloseActivityEvent> = object : IEventObserver<CloseActivityEvent> {
        override fun onEvent(event: CloseActivityEvent) {
            finish()
        }
    }

    /**
     * Registered as a field initializer, so it exists before the activity is STARTED, which
     * registerForActivityResult requires.
     */
    private val tryOpenCameraLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result: Map<String, Boolean> ->
        permissionTipsDialog?.dismiss()
        //传入的 permission 数组与返回值为 Map<String, Boolean> 的 result 中的 key 列表一一对应
        //通过检查是否包含 false 值来判断最终是否被全部授权
        if (result.values.contains(false)) { // 有未授权的权限
            // A single denied permission sends the sheet back to collapsed, so the picker shows
            // again instead of an empty camera.
            updateCustomBehaviorState(BottomSheetBehavior.STATE_COLLAPSED)
        } else { // 全部已授权
            // true tells the camera fragment it starts fully displayed, because the sheet is
            // already hidden at this point.
            showCameraFragment(true)
        }
    }

    companion object {
        private const val EVENT_CODE_CLICK_CAMERA: String = "kd_click_camera"

        private const val TAG: String = "MultiMediaPickerActivity"

        private const val TAG_CAMERA_FRAGMENT = "tag_camera_fragment"

        private const val TAG_PICKER_FRAGMENT = "tag_picker_fragment"

        private const val TAG_CAPTURE_PREVIEW_FRAGMENT = "tag_capture_preview_fragment"
        /**
         * REQUEST_CODE_OPEN_COMPOSE_PAGE is passed when starting ComposeActivity, but
         * onActivityResult only handles the music request code.
         */
        private const val REQUEST_CODE_OPEN_MUSIC_PAGE = 10001
        private const val REQUEST_CODE_OPEN_COMPOSE_PAGE = 10002

        const val KEY_FROM_TYPE: String = "from_type"

        /**
         * Numeric values for the "camera_type" and "is_beauty" report parameters.
         */
        private const val PARAM_VALUE_CAPTURE = 1
        private const val PARAM_VALUE_RECORD = 2
        private const val PARAM_VALUE_BEAUTY_ON = 1
        private const val PARAM_VALUE_BEAUTY_OFF = 2
    }

    /**
     * Only an OK result from the music library changes state. A cancel leaves the current music
     * untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_OPEN_MUSIC_PAGE) { // 从音乐库页返回的
            if (resultCode == Activity.RESULT_OK) { // 确定返回
                // A missing extra, or a null data intent, is taken as the user clearing the music
                // choice.
                val musicModel: MusicApplyModel? = data?.getParcelableExtra<MusicApplyModel>("key_selected_music")
                if (musicModel != null) {
                    // Calls the ConvertUtils extension inside with(), turning the parcel model
                    // into the view model's music data.
                    val musicData = with(ConvertUtils) { musicModel.convertToMusicData() }
                    musicDataViewModel.musicData.value = musicData
                    musicDataViewModel.applyMusic(musicData)
                } else {
                    musicDataViewModel.musicData.value = null
                    musicDataViewModel.applyMusic(null)
                }
            }
        }
    }

    /**
     * Each step consumes the press in turn: close the capture preview, then let the picker handle
     * it, then collapse the sheet, then let an added camera fragment handle it, and only then fall
     * through to the default finish.
     */
    override fun onBackPressed() {
        if (hideCapturePreviewFragment()) {
            return
        }
        if (pickerFragment.onBackPressed()) {
            return
        }

        // Both hidden (camera full screen) and expanded (picker full height) go back to the
        // collapsed split view.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN || bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            updateCustomBehaviorState(BottomSheetBehavior.STATE_COLLAPSED)
        } else if (cameraFragment.isAdded && cameraFragment.onBackPressed()) {
            // 相机页已处理返回事件
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Finishes early with no layout when the light assets are not installed. Every lateinit field
     * then stays unset, so no other method may run in that case.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!TavCut.isLightAssetsInstalled()) {
            //lightSDK未初始化
            finish()
            Logger.e(TAG, "sdk is not initiated")
            return
        }

        supportActionBar?.hide()
        setContentView(R.layout.tkdp_layout_activity_multi_media_picker)
        // Defaults to 0 when there are no extras or no key.
        fromType = intent.extras?.getInt(KEY_FROM_TYPE, 0) ?: 0

        //初始化Fragment
        initPickerFragments()
        // Must run after initPickerFragments, because showing the camera reads bottomSheetBehavior
        // indirectly through later callbacks, and the tips view positions itself against
        // pickerContainer.
        initCameraFragments()
        initCameraTipsView()
        initPreviewFragment()
        initCloseView()

        //添加交互动作
        initCustomBehaviorAction()
        //订阅回调数据
        initObservers()
    }

    /**
     * Both sheet state changes and drags keep the shadow, the tips view and the camera's
     * full-display flag in step with the sheet.
     */
    private fun initCustomBehaviorAction() {
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Hiding the sheet by a drag or a tap on the shadow is the only path into the
                // permission check and the camera.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    //展开相机拍摄UI时，需要动态申请权限
                    checkPermissionsAndTryOpenCameraFragment()
                    fadeOutShadowLayout()
                } else {
                    fadeInShadowLayout()
                }
                // An added camera fragment learns whether it is fully displayed.
                if (cameraFragment.isAdded) {
                    cameraFragment.updateFullyDisplayState(newState == BottomSheetBehavior.STATE_HIDDEN)
                }
            }

            // Called on every drag frame, so the tip stays centred above the moving sheet.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                updateTipsViewPosition()
            }
        })
    }

    /**
     * Every observer is bound to this activity's lifecycle except the event dispatcher one, which
     * is removed by hand in onDestroy.
     */
    private fun initObservers() {
        // 订阅视频合成状态
        cameraBottomBarViewModel.cameraRecordModel.composeStatus.observe(this) { status ->
            when (status) {
                RecordStatus.COMPOSE_END -> {
                    // Only a current draft whose video is marked composited continues. A null
                    // draft or an uncomposited one is ignored silently.
                    val curDraft = DraftBoxProxy.getDraftBox().getCurDraft()
                    if (curDraft != null && curDraft.videoData.isVideoComposited) {
                        val path = curDraft.videoData.videoPath
                        // A missing output file is logged and skipped, so no compose page opens
                        // with a bad path.
                        if (!(File(path).exists())) {
                            Logger.e(TAG, "camera output path is not exist.")
                            return@observe
                        }
                        // Duration is in microseconds, as the getDurationUs name says, and is
                        // stored straight into MediaData.
                        val duration = VideoUtils.getDurationUs(path)
                        val (width, height) = VideoUtils.getWidthAndHeight(path)
                        val mediaData = MediaData(
                            type = 0,
                            width = width, height = height,
                            duration = duration, mediaPath = path
                        )
                        // Recorded video goes to compose with PARAM_VALUE_RECORD (2), while picker
                        // results use 1.
                        jumpToComposeActivity(arrayListOf(mediaData), PARAM_VALUE_RECORD)
                        Logger.i(
                            TAG, "video compose success, path:${path}, " +
                                    "isValidate: "
                        )
                    }
                }

                else -> {}
            }
        }

        // 订阅视频上报数据
        cameraBottomBarViewModel.cameraRecordModel.composeVideoData.observe(this) { data ->
            reportCameraComposeVideo(data)
        }

        // 订阅回调数据
        mediaPickerViewModel.goToNextData.observe(this) { result ->
            val data = result as Intent
            hideCapturePreviewFragment()
            // A missing list becomes empty, and is then routed as "no video".
            val mediaList = data.getParcelableArrayListExtra<MediaData>("media_list") ?: arrayListOf()
            val isFromMainEntrance = data.getBooleanExtra("is_from_main", true)
            // Type 0 is counted as video, the same type the recorder path uses when building
            // MediaData.
            val videoCount = mediaList.count { it.type == 0 }
            // 未选中视频
            if (videoCount == 0) {
                // For example, three images with no video from the main entrance go to graphic
                // publishing. The same images from another entrance, or any selection with at
                // least one video, go to ComposeActivity.
                if (isFromMainEntrance) {
                    jumpToPublishGraphicPage(mediaList)
                } else {
                    jumpToComposeActivity(mediaList, 1)
                }
            } else {
                jumpToComposeActivity(mediaList, 1)
            }
        }

        // 订阅录制状态
        cameraBottomBarViewModel.cameraRecordModel.recordStatus.observe(this) { status ->
            when (status) {
                // Only record start and end change close-button visibility. Other statuses are
                // ignored here.
                RecordStatus.RECORD_START, RecordStatus.RECORD_END -> {
                    updateCloseViewVisibility()
                }

                else -> {}
            }
        }

        // 订阅点击定时器事件
        cameraBottomBarViewModel.timerData.observe(this) {
            // The timer value is read again inside updateCloseViewVisibility, so the lambda
            // ignores its argument.
            updateCloseViewVisibility()
        }

        // 订阅点击拍照事件
        cameraBottomBarViewModel.captureData.observe(this) { data ->
            val bitmapPath = data.getBitmapPath()
            val bitmap = data.getBitmap()
            // An empty or null path, or a null bitmap, shows a failure toast instead of the
            // preview.
            if (!TextUtils.isEmpty(bitmapPath) && bitmap != null) {
                showCapturePreviewFragment(bitmapPath, bitmap.width, bitmap.height)
            } else {
                ToastUtils.show(this, "拍摄失败")
            }
            // Runs whether or not the capture succeeded.
            reportCameraCaptureImage(data)
        }

        // 订阅打开音乐库页面事件
        musicDataViewModel.openMusicLibrary.observe(this) {
            val intent = Intent(this, MusicLibraryActivity::class.java)
            // Sends the current music, converted back to the parcel model, so the library page can
            // mark it. A null value sends a null extra.
            intent.putExtra("key_selected_music", musicDataViewModel.musicData.value?.let { with(ConvertUtils) { it.convertToApplyModel() } })
            intent.putExtra("key_music_page_form", 2)
            startActivityForResult(intent, REQUEST_CODE_OPEN_MUSIC_PAGE)
        }

        SimpleEventDispatcher.addObserver(CloseActivityEvent::class.java, closeActivityObserver)
    }

    /**
     * Converts each selected item into an ImageInfo that adds its file size, then hands the list
     * to any PublishGraphicResultEvent observer. This activity stays open.
     */
    private fun jumpToPublishGraphicPage(mediaList: List<MediaData>) {
        val list = ArrayList<ImageInfo>(mediaList.size)
        mediaList.forEach {
            // File.length() returns 0 for a missing file, so a bad path gives size 0 rather than
            // an error.
            val size = File(it.mediaPath).length()
            list.add(ImageInfo(it.width, it.height, it.mediaPath, size))
        }
        SimpleEventDispatcher.dispatchEvent(PublishGraphicResultEvent(list))
    }

    /**
     * The permission request is launched even when every permission is already granted. The
     * callback then sees all values true and shows the camera, so that path opens the camera too.
     */
    private fun checkPermissionsAndTryOpenCameraFragment() {
        // 有未授权的权限
        if (!PermissionHelper.hasNeededPermissions()) {
            // The explanatory dialog shows only when a permission is missing, and the result
            // callback dismisses it.
            permissionTipsDialog = PermissionDialogUtil.getRequestPermissionTipsDialog(
                this,
                getString(R.string.request_permission_tips_title),
                getString(R.string.request_camera_permission_desc)
            )
            permissionTipsDialog?.show()
        }

        tryOpenCameraLauncher.launch(PermissionHelper.NEEDED_PERMISSIONS)
    }

    /**
     * 初始化底部MediaPickerFragment
     */
    private fun initPickerFragments() {
        pickerContainer = findViewById(R.id.layout_multi_media_picker_container)
        bottomSheetBehavior = BottomSheetBehavior.from(pickerContainer)
        // Reuses a restored fragment by tag, or builds a new one with the expand-on-interaction
        // listener.
        pickerFragment = (supportFragmentManager.findFragmentByTag(TAG_PICKER_FRAGMENT) as? MediaPickerFragment) ?: createMediaPickerFragment()
        FragmentUtils.showFragment(supportFragmentManager, R.id.layout_multi_media_picker_container, pickerFragment, TAG_PICKER_FRAGMENT)
    }

    private fun initPreviewFragment() {
        previewContainer = findViewById(R.id.layout_preview_container)
        // Only builds or finds the fragment. It is added later, when a capture succeeds.
        capturePreviewFragment = supportFragmentManager.findFragmentByTag(TAG_CAPTURE_PREVIEW_FRAGMENT) as? CapturePreviewFragment ?: CapturePreviewFragment()
    }

    /**
     * 创建底部MediaPickerFragment
     */
    private fun createMediaPickerFragment(): MediaPickerFragment {
        return MediaPickerFragment().apply {
            // Any picker interaction while collapsed expands the sheet. Returning false appears to
            // leave the interaction unconsumed.
            onInteractionDispatchListener = {
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                false
            }
        }
    }

    /**
     * 初始化顶部CameraFragment相关view
     */
    private fun initCameraFragments() {
        // A restored camera fragment has no album listener set here. Only a newly created one gets
        // it.
        cameraFragment = supportFragmentManager.findFragmentByTag(TAG_CAMERA_FRAGMENT) as? TAVCameraFragment ?: createCameraFragment()
        //如果此时已经授权过了，就显示临时的CameraFragment
        if (PermissionHelper.hasNeededPermissions()) {
            // With permissions already granted, the camera is added at once but not fully
            // displayed, behind the collapsed sheet.
            showCameraFragment(false)
        }
    }

    private fun initCloseView() {
        closeView = findViewById(R.id.iv_close)
        closeView.setOnClickListener {
            onCloseViewClicked()
        }
        // A long press opens TestComposeActivity, and returning true stops the click listener from
        // firing as well.
        closeView.setOnLongClickListener {
            val intent = Intent()
            intent.setClass(this@MultiMediaPickerActivity, TestComposeActivity::class.java)
            startActivity(intent)
            true
        }
    }

    /**
     * 初始化“拍摄”相关TextView
     */
    private fun initCameraTipsView() {
        shadowLayout = findViewById(R.id.camera_shadow_layout)
        // Created in code and centred horizontally inside the shadow layout. Its top margin is set
        // by updateTipsViewPosition.
        cameraTipsView = TextView(this)

        cameraTipsView.text = "拍摄"
        val openCameraIcon = ResourcesCompat.getDrawable(cameraTipsView.resources, R.drawable.icon_open_camera, null)
        // A drawable has no bounds until they are set, and setCompoundDrawables uses them as
        // given, so its intrinsic minimum size is applied here.
        openCameraIcon?.setBounds(0, 0, openCameraIcon.minimumWidth, openCameraIcon.minimumHeight)
        cameraTipsView.setCompoundDrawables(null, openCameraIcon, null, null)
        cameraTipsView.compoundDrawablePadding = DensityUtils.dp2px(cameraTipsView.context, 8f)

        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        shadowLayout.addView(cameraTipsView, layoutParams)

        shadowLayout.setOnClickListener {
            updateCustomBehaviorState(BottomSheetBehavior.STATE_HIDDEN)
        }

        // Posted so pickerContainer.top and the tip height are measured before the first
        // positioning.
        pickerContainer.post {
            updateTipsViewPosition()
        }
    }

    private fun updateTipsViewPosition() {
        val layoutParams = cameraTipsView.layoutParams as RelativeLayout.LayoutParams
        // 间距逻辑
        val topMargin = pickerContainer.top
        // Centres the tip in the gap above the sheet. With a sheet top of 600 px and a tip height
        // of 100 px, the margin is (600 - 100) / 2 = 250.
        layoutParams.topMargin = (topMargin - cameraTipsView.height) / 2
        cameraTipsView.layoutParams = layoutParams
    }

    private fun fadeInShadowLayout() {
        shadowLayout.visibility = View.VISIBLE
        cameraTipsView.visibility = View.VISIBLE
    }

    private fun fadeOutShadowLayout() {
        shadowLayout.visibility = View.GONE
        cameraTipsView.visibility = View.GONE
    }

    /**
     * 创建顶部CameraFragment
     */
    private fun createCameraFragment(): TAVCameraFragment {
        return TAVCameraFragment().apply {
            // Tapping the album entry in the camera collapses the sheet back to the picker.
            onAlbumClickListener = {
                updateCustomBehaviorState(BottomSheetBehavior.STATE_COLLAPSED)
            }
        }
    }

    /**
     * 显示“拍摄”界面
     */
    private fun showCameraFragment(isCameraFullyDisplay: Boolean) {
        // Arguments are replaced even when the fragment is already added, but an added fragment is
        // not shown again.
        val bundle = Bundle()
        bundle.putInt(KEY_FROM_TYPE, fromType)
        bundle.putBoolean("original_fully_display_state", isCameraFullyDisplay)
        cameraFragment.arguments = bundle
        if (cameraFragment.isAdded) {
            return
        }
        FragmentUtils.showFragment(supportFragmentManager, R.id.layout_camera_container, cameraFragment, TAG_CAMERA_FRAGMENT)
    }


    private fun showCapturePreviewFragment(targetPath: String, width: Int, height: Int) {
        // Writes the capture path and size into the activity's own intent as extras, not into
        // fragment arguments.
        val bundle = intent
        bundle.putExtra("bundle_key_target_path", targetPath)
        bundle.putExtra("bundle_key_width", width)
        bundle.putExtra("bundle_key_height", height)
        FragmentUtils.showFragment(supportFragmentManager, R.id.layout_preview_container, capturePreviewFragment, TAG_CAPTURE_PREVIEW_FRAGMENT)
    }

    private fun hideCapturePreviewFragment(): Boolean {
        if (capturePreviewFragment.isAdded) {
            // commitAllowingStateLoss lets this run even after onSaveInstanceState. The result
            // true tells back and close handling that the press was used.
            supportFragmentManager.beginTransaction().remove(capturePreviewFragment).commitAllowingStateLoss()
            return true
        } else {
            return false
        }
    }

    /**
     * The fromType parameter shadows the field of the same name, and only the parameter is sent to
     * ComposeActivity.
     */
    private fun jumpToComposeActivity(mediaList: ArrayList<MediaData>, fromType: Int) {
        val intent = Intent(this, ComposeActivity::class.java)
        intent.putExtra("extra_media_model", DataBuilder.buildMediaModel(mediaList) as Parcelable)
        intent.putExtra(KEY_FROM_TYPE, fromType)
        startActivityForResult(intent, REQUEST_CODE_OPEN_COMPOSE_PAGE)
    }

    /**
     * 更新BottomSheetBehavior中间层相应的State，同时更新子Fragment的状态
     */
    private fun updateCustomBehaviorState(state: Int) {
        // Setting the state here also fires onStateChanged, which updates the camera's
        // full-display flag too. This call updates it at once as well.
        bottomSheetBehavior.state = state
        if (cameraFragment.isAdded) {
            cameraFragment.updateFullyDisplayState(state == BottomSheetBehavior.STATE_HIDDEN)
        }
    }

    private fun onCloseViewClicked() {
        if (hideCapturePreviewFragment()) {
            return
        }
        // The picker may consume the close tap for its own use before the activity finishes.
        if (pickerFragment.onCloseViewClicked()) {
            return
        }
        finish()
    }

    /**
     * 更新关闭按钮的可见状态。用于录制的时候，隐藏关闭按钮。
     */
    private fun updateCloseViewVisibility() {
        // Hidden while recording is under way or while the timer value is true. A null timer value
        // counts as false, so the button shows.
        val showCloseButton = cameraBottomBarViewModel.cameraRecordModel.recordStatus.value != RecordStatus.RECORD_START && cameraBottomBarViewModel.timerData.value != true
        closeView.visibility = if (showCloseButton) View.VISIBLE else View.GONE
    }

    /**
     * Reports a photo capture with duration 0 and the single filter, sticker, beauty and cosmetic
     * values from the capture.
     */
    private fun reportCameraCaptureImage(captureData: CaptureData) {
        val eventCode = Reporter.eventCode(EVENT_CODE_CLICK_CAMERA)
        eventCode.addParam("camera_type", PARAM_VALUE_CAPTURE)
        eventCode.addParam("duration", 0)
        eventCode.addParam("filter_id", captureData.filterId)
        eventCode.addParam("camera_sticker_id", captureData.magicId)
        eventCode.addParam("is_beauty", if (captureData.isBeautyOn) PARAM_VALUE_BEAUTY_ON else PARAM_VALUE_BEAUTY_OFF)
        eventCode.addParam("cosmetic_id", captureData.cosmeticId)
        eventCode.report()
    }

    /**
     * Reports a recording with its total duration and JSON arrays of per-segment filter and
     * sticker ids. For example, two segments with filters 3 and 5 give "[3,5]".
     */
    private fun reportCameraComposeVideo(curData: DraftData) {
        val eventCode = Reporter.eventCode(EVENT_CODE_CLICK_CAMERA)
        eventCode.addParam("camera_type", PARAM_VALUE_RECORD)
        eventCode.addParam("duration", curData.videoData.duration)
        val filterIdList = JSONArray()
        val magicIdList = JSONArray()
        val beautyIdList = JSONArray()
        val cosmeticIdList = JSONArray()
        // The beauty and cosmetic arrays get no entries in this loop, so they are reported as
        // "[]".
        curData.videoData.videoSegments.forEach { videoSegment ->
            filterIdList.put(videoSegment.filterId)
            magicIdList.put(videoSegment.magicId)
        }
        eventCode.addParam("filter_id", filterIdList.toString())
        eventCode.addParam("camera_sticker_id", magicIdList.toString())
        eventCode.addParam("is_beauty", beautyIdList.toString())
        eventCode.addParam("cosmetic_id", cosmeticIdList.toString())
        eventCode.report()
    }

    /**
     * Dismisses the dialog and removes the dispatcher observer, so the dispatcher keeps no
     * reference to the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        permissionTipsDialog?.dismiss()
        SimpleEventDispatcher.removeObserver(CloseActivityEvent::class.java, closeActivityObserver)
    }
}
