/*
 * Turns recorder callbacks into LiveData for the camera screen: each IRecordListener method posts
 * record status, elapsed time, hint text, errors or compose progress, and the UI observes the
 * read-only LiveData views. Every update uses postValue, so callbacks may arrive on any thread and
 * observers get them later on the main thread, where quick successive posts to one field can merge
 * into the last. Recording and composing have separate status fields but share recordError, and
 * the end of a compose is also sent to Reporter. The plain update methods let the UI set the hint,
 * segment deletion and restored durations itself.
 */
package com.tencent.tavcam.uibusiness.camera.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.logger.report.Reporter
import com.tencent.tavcam.business.recorder.listener.IRecordListener
import com.tencent.tavcam.business.recorder.state.RecordError
import com.tencent.tavcam.business.recorder.state.RecordStatus
import com.tencent.tavcam.draft.protocol.model.DraftData
import com.tencent.tavcam.uibusiness.common.utils.TimeFormatUtils

/**
 * 代表拍摄结果的vm，会持有拍摄的状态、错误提示、合成数据、持有所有的拍摄片段等信息。
 */
class CameraRecordViewModel : BaseViewModel(), IRecordListener {

    companion object {
        private const val TAG_ERROR_CODE = "errorCode"
        private const val CAMERA_COMPOSITE_RESULT = "kd_camera_composite_result" // 拍摄合成结果
    }

    /**
     * Has no initial value and is only set from onRecordProgress, so observers see nothing until
     * the first progress tick.
     */
    private val _recordTotalDurationMs = MutableLiveData<Long>()
    val recordTotalDurationMs: LiveData<Long> = _recordTotalDurationMs

    /**
     * Starts hidden with empty text; onRecordStart shows it, and onRecordStart, onRecordProgress
     * and updateHint replace the text.
     */
    private val _isRecordHintVisible = MutableLiveData(false)
    val isRecordHintVisible: LiveData<Boolean> = _isRecordHintVisible
    private val _recordHintText = MutableLiveData("")
    val recordHintText: LiveData<String> = _recordHintText

    /**
     * Only set by updateRestoreDurationMsListData; the list is posted as given.
     */
    private val _restoreDurationMsListData = MutableLiveData<List<Long>>()
    val restoreDurationMsListData: LiveData<List<Long>> = _restoreDurationMsListData

    // 拍摄的状态，处于开始（START）、拍摄中（RECORDING）还是拍摄结束（END）
    private val _recordStatus = MutableLiveData(RecordStatus.NONE)
    val recordStatus: LiveData<RecordStatus> = _recordStatus

    // 存放拍摄错误原因
    private val _recordError = MutableLiveData<RecordError>()
    val recordError: LiveData<RecordError> = _recordError

    // 拍摄的合成状态
    private val _composeStatus = MutableLiveData(RecordStatus.NONE)
    val composeStatus: LiveData<RecordStatus> = _composeStatus

    // 合成的数据，承载合成途中产生的数据或者最终合成的草稿
    private val _composeVideoData = MutableLiveData<DraftData>()
    val composeVideoData: LiveData<DraftData> = _composeVideoData

    // 当前是否增加新的拍摄片段
    private val _addSegment = MutableLiveData(false)
    val addSegment: LiveData<Boolean> = _addSegment

    // 当前是否删除新的拍摄片段
    private val _deleteSegment = MutableLiveData(false)
    val deleteSegment: LiveData<Boolean> = _deleteSegment // true 删除片段； false 恢复片段

    /**
     * The starting hint shows the time already recorded, formatted by TimeFormatUtils.
     */
    override fun onRecordStart(totalRecordTime: Long) {
        _isRecordHintVisible.postValue(true)
        _recordHintText.postValue(TimeFormatUtils.getFormatDurationMsStr(totalRecordTime))
        _recordStatus.postValue(RecordStatus.RECORD_START)
    }

    /**
     * Both outcomes end in RECORD_END; only addSegment tells them apart.
     */
    override fun onRecordStop(success: Boolean) {
        // 拍摄结束，修改状态
        _addSegment.postValue(success)
        _recordStatus.postValue(RecordStatus.RECORD_END)
    }

    /**
     * Every tick posts RECORDING again.
     */
    override fun onRecordProgress(totalTimeInMs: Long) {
        _recordTotalDurationMs.postValue(totalTimeInMs)
        _recordHintText.postValue(TimeFormatUtils.getFormatDurationMsStr(totalTimeInMs))
        // 更新状态
        _recordStatus.postValue(RecordStatus.RECORDING)
    }

    /**
     * The error is posted before the status, so it is set by the time an observer sees RECORD_END.
     */
    override fun onRecordFailed(type: RecordError) {
        // 拍摄失败,修改状态
        _recordError.postValue(type)
        _recordStatus.postValue(RecordStatus.RECORD_END)
    }

    /**
     * A null draft leaves the previous composeVideoData in place, but the status still becomes
     * COMPOSING.
     */
    override fun onComposeStart(curDraft: DraftData?) {
        if (curDraft != null) {
            _composeVideoData.postValue(curDraft)
        }
        _composeStatus.postValue(RecordStatus.COMPOSING)
    }

    /**
     * Success is reported with error code 0.
     */
    override fun onComposeEnd() {
        _composeStatus.postValue(RecordStatus.COMPOSE_END)
        reportCompositeResultEvent(0)
    }

    /**
     * Failure also ends in COMPOSE_END, so observers must check recordError to tell it from
     * success.
     */
    override fun onComposeFailed(errorCode: Int) {
        _recordError.postValue(RecordError.VIDEO_COMPOSE_ERROR)
        _composeStatus.postValue(RecordStatus.COMPOSE_END)
        reportCompositeResultEvent(errorCode)
    }

    // 删除片段
    fun deleteSegment() {
        _deleteSegment.postValue(true)
    }

    fun updateHint(hint: String) {
        _recordHintText.postValue(hint)
    }

    fun updateHintVisible(isVisible: Boolean) {
        _isRecordHintVisible.postValue(isVisible)
    }

    fun updateRestoreDurationMsListData(durationList: List<Long>) {
        _restoreDurationMsListData.postValue(durationList)
    }

    /**
     * Sends one event under CAMERA_COMPOSITE_RESULT with the error code as its only parameter.
     */
    private fun reportCompositeResultEvent(errorCode: Int) {
        val reporter = Reporter.eventCode(CAMERA_COMPOSITE_RESULT)
        reporter.addParam(TAG_ERROR_CODE, errorCode)
        reporter.report()
    }
}
