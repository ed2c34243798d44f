/*
 * Connects the camera bottom bar to a LightRecorder. Shutter taps, long presses, drags, timer
 * callbacks and photo captures go to the recorder. Its status, progress and errors come back
 * through CameraRecordViewModel observers, which update the LiveData that shows or hides the next,
 * album, magic and speed-panel controls. init must run before any other call, because the recorder
 * is created there. As the MaterialInfoProvider, the class answers filter, magic, beauty and
 * cosmetic queries by asking sibling view models through mFactory. Two remembered flags let the
 * speed panel reopen only after both recording and the bottom panel stop hiding it.
 */
package com.tencent.tavcam.uibusiness.camera.vm

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.tencent.tavcam.base.common.App
import com.tencent.tavcam.base.common.TAVCamConfig
import com.tencent.tavcam.base.common.log.Logger
import com.tencent.tavcam.base.common.thread.ThreadManager
import com.tencent.tavcam.base.common.utils.BitmapUtils
import com.tencent.tavcam.base.common.utils.DisplayUtils
import com.tencent.tavcam.base.common.utils.TimeUtils
import com.tencent.tavcam.business.engine.ILightEngineBusinessInteract
import com.tencent.tavcam.business.recorder.LightRecorder
import com.tencent.tavcam.business.recorder.MaterialInfoProvider
import com.tencent.tavcam.business.recorder.state.ExitType
import com.tencent.tavcam.business.recorder.state.RecordStatus
import com.tencent.tavcam.draft.utils.CameraUtil
import com.tencent.tavcam.uibusiness.camera.data.CaptureData
import com.tencent.tavcam.uibusiness.camera.data.FilterData
import com.tencent.tavcam.uibusiness.camera.data.MagicDataWrapper
import com.tencent.tavcam.uibusiness.camera.data.Pair
import com.tencent.tavcam.uibusiness.camera.interfaces.ILifecycleFactory
import com.tencent.tavcam.uibusiness.common.utils.TimeFormatUtils
import kotlin.math.abs
import kotlin.math.min

class BottomBarViewModel : BaseViewModel(), MaterialInfoProvider {
    val cameraRecordModel = CameraRecordViewModel()

    val visibleData = MutableLiveData<Boolean>()
    val magicVisibleData = MutableLiveData<Boolean>()
    val magicAlphaData = MutableLiveData<Float>()
    val magicIconUrl = MutableLiveData<String>()
    val captureData = MutableLiveData<CaptureData>()
    val openAlbumVisibleData = MutableLiveData<Int>(View.VISIBLE)
    val nextVisibleData = MutableLiveData<Int>()
    val nextEnableData = MutableLiveData<Boolean>()
    val speedData = MutableLiveData<Pair<Boolean, Float>>()
    val timerData = MutableLiveData<Boolean>()

    /**
     * Holds the limit in seconds. doOnRecordProgress compares it with elapsed seconds and composes
     * automatically once it is reached.
     */
    val recordMaxTime = MutableLiveData<Float>(TAVCamConfig.RECORD_VIDEO_MAX_TIME)
    val exitType = MutableLiveData<ExitType>()

    /**
     * Set only in init, so calling any method that touches the recorder before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lightRecorder: LightRecorder
    private var isShutterLongPressing: Boolean = false
    private var isTimerEnable: Boolean = false
    private var isSpeedWindowVisible = false
    /**
     * Remembers whether the speed panel was open, or held hidden by the bottom panel, when
     * recording started, so doAfterRecordStop can restore it.
     */
    private var isSpeedWindowShowBeforeRecord = false
    /**
     * Works like the flag above, but is captured when the bottom panel is shown and consumed by
     * onBottomFragmentHide.
     */
    private var isSpeedWindowShowBeforeBottomPanel = false


    fun changeSpeed(speed: Float) {
        lightRecorder.changeSpeed(speed)
    }

    /**
     * With no argument this toggles the panel. Every call posts the new visibility together with
     * the recorder's current speed.
     */
    fun changeSpeedPanelState(show: Boolean = !isSpeedWindowVisible) {
        isSpeedWindowVisible = show
        speedData.postValue(Pair(isSpeedWindowVisible, lightRecorder.recordSpeed))
    }

    private fun doAfterComposeEnd() {
        nextEnableData.postValue(true)
    }

    private fun doAfterComposeFailed() {
        nextEnableData.postValue(true)
    }

    private fun doAfterRecordStart() {
        magicVisibleData.postValue(false)
        openAlbumVisibleData.postValue(View.GONE)
        // Also counts a panel that the bottom panel had already hidden, so the state is not lost
        // when both interruptions overlap.
        isSpeedWindowShowBeforeRecord = isSpeedWindowVisible || isSpeedWindowShowBeforeBottomPanel
        changeSpeedPanelState(false)
    }

    private fun doAfterRecordStop() {
        magicVisibleData.postValue(true)
        // Reopens the panel only if the bottom panel is not hiding it. Example: the panel is open,
        // the bottom panel is shown, then recording runs and stops. The panel stays closed and
        // reopens later in onBottomFragmentHide.
        if (isSpeedWindowShowBeforeRecord && !isSpeedWindowShowBeforeBottomPanel) {
            changeSpeedPanelState(true)
        }
        isSpeedWindowShowBeforeRecord = false
    }

    private fun doOnRecordProgress(totalRecordDurationMs: Long) {
        val nextVisibleValue = nextVisibleData.value
        // Posts only on the first tick that finds next not visible, instead of on every progress
        // update.
        if (nextVisibleValue == null || nextVisibleValue != View.VISIBLE) {
            nextVisibleData.postValue(View.VISIBLE)
            openAlbumVisibleData.postValue(View.GONE)
        }
        updateNextEnable(totalRecordDurationMs)

        // Once elapsed time reaches the limit, next() starts composing. Later ticks then hit
        // next()'s guard while the recorder is ending or composing.
        val recordSeconds = TimeUtils.msToS(totalRecordDurationMs).toFloat()
        val maxSeconds = getMaxTime()
        if (recordSeconds >= maxSeconds) {
            next()
        }
    }

    private fun generateAlbumImageFileName(): String {
        // Builds DCIM/Camera/<uuid>.jpg under public external storage, so each capture gets a
        // fresh name.
        var parentDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
        var imageAlbumPath = "/Camera/" + CameraUtil.getUUID() + ".jpg"

        var fullImageAlbumPath = parentDirPath + imageAlbumPath

        return fullImageAlbumPath
    }

    /**
     * If recordMaxTime holds null, the limit becomes 0 and the first progress tick triggers
     * next().
     */
    private fun getMaxTime() = recordMaxTime.value?.toFloat() ?: 0f


    /**
     * The observers live as long as the factory's owner. Only RECORD_START, RECORD_END and
     * COMPOSE_END act on status changes; every other status is ignored.
     */
    private fun initObserversFromRecordModel() {
        cameraRecordModel.recordStatus.observe(mFactory.getOwner(), {
            when (it) {
                RecordStatus.RECORD_START -> {
                    doAfterRecordStart()
                }

                RecordStatus.RECORD_END -> {
                    doAfterRecordStop()
                }

                RecordStatus.COMPOSE_END -> {
                    doAfterComposeEnd()
                }
                else -> {

                }
            }
        })
        cameraRecordModel.recordTotalDurationMs.observe(mFactory.getOwner(), {
            doOnRecordProgress(it)
        })

        // Any recording error re-enables next so the user can try to compose again.
        cameraRecordModel.recordError.observe(mFactory.getOwner(), {
            doAfterComposeFailed()
        })
    }

    /**
     * The record model needs its factory before the observers attach. The recorder receives this
     * instance as its MaterialInfoProvider for material ids and beauty state.
     */
    fun init(engine: ILightEngineBusinessInteract, factory: ILifecycleFactory) {
        cameraRecordModel.setFactory(factory)
        initObserversFromRecordModel()
        lightRecorder = LightRecorder(engine, cameraRecordModel, this)
        setFactory(factory)
    }

    override fun isBeautyOn(): Boolean {
        return mFactory.getViewModel(BeautyViewModel::class.java).isBeautyOn()
    }

    fun hasSegment(): Boolean {
        return lightRecorder.hasSegment()
    }

    /**
     * Ignored while recording is ending or composing, so a second composite cannot start.
     */
    fun next() {
        val recordStatus = lightRecorder.recordStatus
        if (recordStatus == RecordStatus.RECORD_END_ING || recordStatus == RecordStatus.COMPOSING) {
            Logger.i(TAG, "next, return recordStatus = ${recordStatus}")
            return
        }
        lightRecorder.composite()
    }

    private fun updateNextEnable(recordTime: Long) {
        val nextEnableValue = nextEnableData.value
        // Next is enabled only when the time is strictly greater than MIN_RECORD_TIME; a total
        // equal to it keeps next disabled. A new value is posted only when it differs from the
        // current one.
        val nextEnable = recordTime > TAVCamConfig.MIN_RECORD_TIME
        if (nextEnableValue == null || nextEnableValue != nextEnable) {
            nextEnableData.postValue(nextEnable)
        }
    }

    private fun updateSpeedPanelState() {
        changeSpeedPanelState(isSpeedWindowVisible)
    }

    /**
     * Restores the speed panel only if recording is not also waiting to restore it, then shows the
     * bar again.
     */
    fun onBottomFragmentHide() {
        if (isSpeedWindowShowBeforeBottomPanel && !isSpeedWindowShowBeforeRecord) {
            changeSpeedPanelState(true)
        }
        isSpeedWindowShowBeforeBottomPanel = false
        visibleData.postValue(true)
    }

    /**
     * Hides the speed panel and the bar, remembering whether the panel should come back.
     */
    fun onBottomFragmentShow() {
        isSpeedWindowShowBeforeBottomPanel = isSpeedWindowVisible || isSpeedWindowShowBeforeRecord
        changeSpeedPanelState(false)
        visibleData.postValue(false)
    }

    /**
     * The recorder drops its last segment first, so totalRecordTime already excludes it when the
     * hint and next state are refreshed. When no segments remain, the bar returns to its
     * pre-record layout. These setValue calls need the main thread.
     */
    fun deleteSegment() {
        lightRecorder.deleteLastSegment()
        cameraRecordModel.deleteSegment()
        val totalRecordTime = lightRecorder.totalRecordTime
        cameraRecordModel.updateHint(TimeFormatUtils.getFormatDurationMsStr(totalRecordTime))
        updateNextEnable(totalRecordTime)
        if (!hasSegment()) {
            openAlbumVisibleData.value = View.VISIBLE
            nextVisibleData.value = View.GONE
            cameraRecordModel.updateHintVisible(false)
            updateSpeedPanelState()
        }
    }

    /**
     * The map returns the durations unchanged while adding them up. Example: [1000, 2500] gives a
     * total of 3500 ms, a visible hint and next shown. An empty list, or all zeros, shows the
     * album button instead.
     */
    fun restoreDraftData(recordTimes: List<Long>) {
        var totalTime = 0L
        val restoredDurationMsList = recordTimes.map {
            Logger.e(TAG, "restoreDraftData: $it")
            it.also { totalTime += it }
        }

        if (totalTime > 0) {
            cameraRecordModel.updateHintVisible(true)
            cameraRecordModel.updateHint(TimeFormatUtils.getFormatDurationMsStr(totalTime))

            nextVisibleData.postValue(View.VISIBLE)
            openAlbumVisibleData.postValue(View.GONE)
        } else {
            nextVisibleData.postValue(View.GONE)
            openAlbumVisibleData.postValue(View.VISIBLE)
        }

        updateNextEnable(totalTime)

        cameraRecordModel.updateRestoreDurationMsListData(restoredDurationMsList)
        lightRecorder.restoreDraftData(recordTimes)
    }

    fun getTotalRecordTime(): Long = lightRecorder.totalRecordTime

    fun enableRecordTimer(selected: Boolean) {
        isTimerEnable = selected
    }

    /**
     * The recorder hands back a bitmap. On the IO thread it is saved to the album path and scanned
     * into the media store. Then CaptureData is posted with the filter, magic, beauty and cosmetic
     * state current at save time.
     */
    fun onCapture(context: Context) {
        lightRecorder.capture { bitmap ->
            ThreadManager.execIo(Runnable {
                var genImageAlbumFileName = generateAlbumImageFileName()

                // Save the captured image to a file and scan it
                val paths = arrayOf(BitmapUtils.saveBitmap(genImageAlbumFileName, bitmap).absolutePath)
                val mimeTypes = arrayOf("image/jpg")

                MediaScannerConnection.scanFile(context, paths, mimeTypes) { path, _ ->
                    Logger.i(TAG, "scan capture file: path = ${path}")
                }

                captureData.postValue(
                        CaptureData(genImageAlbumFileName,
                                bitmap,
                                getSelectedFilterId(),
                                getSelectedMagicId(),
                                isBeautyOn(),
                                getSelectedCosmeticId()
                                )
                )
            })

        }
    }

    /**
     * Returns an empty string when no magic, or magic data without an id, is selected.
     */
    override fun getSelectedMagicId(): String {
        val magicDataWrapper: MagicDataWrapper? = mFactory.getViewModel(MagicListViewModel::class.java).selectedMagicData.value
        val magicDataBean = magicDataWrapper?.let {
            it.getMagicData()
        }
        val magicId: String? = magicDataBean?.let {
            it.getId()
        }
        Logger.i(TAG, "geSelectedMagicId, magicId = ${magicId}")
        return magicId ?: ""
    }

    /**
     * Returns an empty string when no filter is selected.
     */
    override fun getSelectedFilterId(): String {
        val filterDescBean: FilterData? = mFactory.getViewModel(CameraFilterViewModel::class.java).getSelectedFilterDescBean()
        val filterId = filterDescBean?.let {
            it.id
        }
        Logger.i(TAG, "getSelectedFilterId, filterId = ${filterId}")
        return filterId ?: ""
    }

    override fun getSelectedCosmeticId(): String {
        return mFactory.getViewModel(BeautyViewModel::class.java).getCurrentCosmeticId()
    }

    /**
     * Toggles recording. With the timer enabled, a tap only posts timerData true, and recording
     * starts later in onTimerFinish.
     */
    fun onRecordSingleTap() {
        val recordStatus = lightRecorder.recordStatus
        if (recordStatus == RecordStatus.RECORD_END_ING || recordStatus == RecordStatus.COMPOSING) {
            Logger.i(TAG, "onRecordSingleTap, return , recordStatus = ${recordStatus}")
            return
        }

        if (lightRecorder.isRecording()) {
            Logger.i(TAG, "onRecordSingleTap stopRecord")
            lightRecorder.stopRecord()
            return
        }

        if (isTimerEnable) {
            timerData.value = true
        } else {
            Logger.i(TAG, "onRecordSingleTap startRecord")
            lightRecorder.startRecord()
        }
    }

    /**
     * Start recording and can change the zoom by dragging it up.
     */
    fun onRecordLongTap() {
        // Sets the long-press flag only when it actually starts recording, so onRecordTapUp stops
        // only recordings begun this way.
        Logger.i(TAG, "onRecordLongTap")
        val recordStatus = lightRecorder.recordStatus
        if (recordStatus == RecordStatus.RECORD_END_ING || recordStatus == RecordStatus.COMPOSING) {
            Logger.i(TAG, "onRecordLongTap, return recordStatus = ${recordStatus}")
            return
        }
        if (!lightRecorder.isRecording()) {
            Logger.i(TAG, "onRecordLongTap startRecord")
            isShutterLongPressing = true
            lightRecorder.startRecord()
        }
    }

    /**
     * End the long press recording operation
     */
    fun onRecordTapUp() {
        // A lift that follows a single tap returns here, so tap-started recordings keep running.
        if (!isShutterLongPressing) {
            return
        }
        Logger.i(TAG, "onRecordTapUp")
        lightRecorder.stopRecord()
        isShutterLongPressing = false
    }

    /**
     * use [isShutterLongPressing] to check whether long press.
     * only change the zoom during a long press record.
     */
    fun onMoveYPoint(y: Float) {
        // Dragging only works while recording.
        if (lightRecorder.recordStatus != RecordStatus.RECORDING) {
            return
        }

        // Drag up to change zoom.
        if (isShutterLongPressing && !(y >= 0)) {
            val height = DisplayUtils.getScreenHeight(App.getContext()) / 2f
            val offset = min(abs(y), height)
            val zoomViewModel = mFactory.getViewModel(ZoomViewModel::class.java)
            val zoom = (offset * (zoomViewModel.getMaxZoom() + 0) / height).toInt() + 0
            Logger.i(TAG, "onMoveYPoint, setZoom zoom = ${zoom}")
            zoomViewModel.setZoom(zoom)
        }
    }

    fun setRecordVideoSize(width: Int, height: Int) {
        lightRecorder.setRecordVideoSize(width, height)
    }

    /**
     * If the speed panel is open, a hidden state is posted so observers close it as this model is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        if (isSpeedWindowVisible) {
            speedData.value = Pair(false, lightRecorder.recordSpeed)
        }
    }

    fun onTimerCancel() {
        timerData.value = false
    }

    /**
     * Called when the countdown ends. It starts recording without the status checks that taps
     * perform.
     */
    fun onTimerFinish() {
        Logger.i(TAG, "timer end, start record")
        lightRecorder.startRecord()
    }

    companion object {
        private const val TAG = "BottomBarViewModel"
    }

    /**
     * Pauses the recorder and cancels any running countdown by setting timerData false.
     */
    fun onPause() {
        Logger.i(TAG, "onPause mTimerData value = ${timerData.value}")
        lightRecorder.onPause()
        timerData.value = false
    }
}
