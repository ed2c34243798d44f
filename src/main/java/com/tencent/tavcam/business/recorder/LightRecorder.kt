/*
 * Records camera video in segments through the light engine, keeps each kept segment's duration in
 * memory and as a draft entry, and then joins the draft's segments into one video file.
 * startRecord hands a RecordConfig to the engine and registers this object for frame callbacks.
 * stopRecord and composite stop the engine, whose callback runs recordFinish on a worker thread to
 * validate the clip and store it. Compositing either concatenates segment files with FFmpeg and
 * may mux in cropped music, or uses VideoMergeProxy when a splice video is set, and writes the
 * result back to the draft. recordStatus moves from RECORD_START through RECORDING,
 * RECORD_END_ING, RECORD_END and COMPOSING to COMPOSE_END, and most stages are reported to
 * recordListener.
 */
package com.tencent.tavcam.business.recorder

import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.Toast

import com.tencent.ffmpeg.FFmpegUtils
import com.tencent.tavcam.base.common.App
import com.tencent.tavcam.base.common.TAVCamConfig
import com.tencent.tavcam.base.common.log.Logger
import com.tencent.tavcam.base.common.thread.ThreadManager
import com.tencent.tavcam.base.common.utils.FileUtils
import com.tencent.tavcam.base.common.utils.TimeUtils
import com.tencent.tavcam.base.common.utils.VideoUtils
import com.tencent.tavcam.base.protocol.component.IRenderComponent
import com.tencent.tavcam.business.R
import com.tencent.tavcam.business.common.utils.AlbumUtils
import com.tencent.tavcam.business.engine.ILightEngineBusinessInteract
import com.tencent.tavcam.business.node.CaptureEffectNode
import com.tencent.tavcam.business.protocal.VideoMergeProxy
import com.tencent.tavcam.business.recorder.listener.IRecordListener
import com.tencent.tavcam.business.recorder.state.RecordError
import com.tencent.tavcam.business.recorder.state.RecordStatus
import com.tencent.tavcam.draft.protocol.DraftBoxProxy
import com.tencent.tavcam.draft.protocol.model.DraftData
import com.tencent.tavcam.draft.protocol.model.DraftVideoBaseData
import com.tencent.tavcam.draft.protocol.model.DraftVideoSegment
import com.tencent.tavcam.draft.utils.CameraUtil
import com.tencent.tavcam.light.utils.LightConfig
import com.tencent.tavcam.music.protocol.IAudioPlayerComponent
import com.tencent.tavcam.record.RecordConfig
import com.tencent.tavcam.record.renderer.CameraRecordRenderer

import java.util.ArrayList

/**
 * Acts as the engine's frame listener, so progress and music playback follow the actual start of
 * frame output, not the startRecord call.
 */
class LightRecorder(
    private val engine: ILightEngineBusinessInteract,
    private val recordListener: IRecordListener,
    private val provider: MaterialInfoProvider
) : CameraRecordRenderer.RecordFrameListener {

    /**
     * Result codes returned by compositeVideos and passed to onComposeFailed;
     * ERR_CURRENT_DRAFT_INVALID is used when no current draft exists at compose time.
     */
    companion object {
        private const val TAG = "LightRecorder"
        const val ERR_SUCCESS = 0
        private const val ERR_MERGE_VIDEO_FAILED = 1
        private const val ERR_FFMPEG_CONCAT_VIDEO_INVALID = 2
        private const val ERR_FFMPEG_CROP_AUDIO_INVALID = 3
        private const val ERR_FFMPEG_MERGE_AV_INVALID = 4
        private const val ERR_CURRENT_DRAFT_INVALID = -1
    }

    /**
     * Durations of the segments kept in this session, in milliseconds, since they are added to
     * millisecond frame progress; deleteLastSegment pops from the end, so order matters.
     */
    private val recordDurationList: MutableList<Long> = ArrayList()
    /**
     * Copied into the RecordConfig at each start and into each stored segment, and divides frame
     * timestamps when progress is reported.
     */
    var recordSpeed: Float = TAVCamConfig.RECORD_SPEED_NORMAL
        private set
    var recordStatus: RecordStatus = RecordStatus.NONE
        private set
    /**
     * Imported clip to splice with the recordings; while it is set, compositing goes through
     * VideoMergeProxy instead of the FFmpeg concat path.
     */
    private var spliceVide: VideoData? = null
    /**
     * Set after a segment is deleted so the next frame start seeks the music to match the
     * remaining recorded time.
     */
    private var shouldMusicReset = false
    /**
     * Default 720x1280 recording size, replaced by setRecordVideoSize and read only when a
     * recording starts.
     */
    private var recordWidth = 720
    private var recordHeight = 1280
    /**
     * Recomputed on each read; for durations [3000, 2000] it returns 5000.
     */
    val totalRecordTime: Long
        get() {
            var totalTime = 0L
            recordDurationList.forEach {
                totalTime += it
            }
            return totalTime
        }

    /**
     * Repeated calls while the engine is recording are ignored; the output file is named from the
     * current draft id.
     */
    fun startRecord() {
        if (isRecording()) {
            Logger.i(TAG, "recording, return")
            return
        }
        Logger.i(TAG, "startRecord")
        val draftId = DraftBoxProxy.getDraftBox().curDraftId
        val recordConfig = RecordConfig()
        recordConfig.videoPath =
            CameraUtil.generateDraftVideoFileName(draftId, ".mp4")
        recordConfig.speed = recordSpeed
        recordConfig.width = recordWidth
        recordConfig.height = recordHeight
        engine.startRecord(recordConfig, this)
        // RECORD_START is set here, and RECORDING only once the engine reports the first frame in
        // onRecordFrameStarted.
        recordStatus = RecordStatus.RECORD_START
        recordListener.onRecordStart(totalRecordTime)
        handleRecordStartState()
    }

    fun stopRecord() {
        Logger.i(TAG, "stopRecord")
        recordStatus = RecordStatus.RECORD_END_ING
        // The engine reports the finished file and its duration through this callback, and the
        // storing work is moved to a worker thread.
        engine.stopRecord { path: String, duration: Int ->
            ThreadManager.execTask {
                recordFinish(path, duration)
            }
        }
    }

    /**
     * The draft is read before any stop, so compositing uses that draft object even though
     * recordFinish appends the last segment to the current draft.
     */
    fun composite() {
        val curDraft = DraftBoxProxy.getDraftBox().curDraft
        if (!isRecording()) {
            recordStatus = RecordStatus.COMPOSING
            recordListener.onComposeStart(curDraft)
            ThreadManager.execTask { doComposite(curDraft) }
            return
        }
        recordStatus = RecordStatus.RECORD_END_ING
        engine.stopRecord { path: String, duration: Int ->
            ThreadManager.execTask {
                recordFinish(path, duration)
                recordStatus = RecordStatus.COMPOSING
                recordListener.onComposeStart(curDraft)
                doComposite(curDraft)
            }
        }
    }

    /**
     * Only drops the reference; the splice file itself is deleted, if at all, by
     * deleteLastSegment.
     */
    private fun deleteSpliceSegment() {
        spliceVide ?: return
        spliceVide = null
    }

    /**
     * If the render component has no CaptureEffectNode interact, the callback is never invoked.
     */
    fun capture(callback: (Bitmap) -> Unit) {
        engine.getComponent(IRenderComponent::class.java)
            .getInteract(CaptureEffectNode::class.java)
            ?.getCaptureBitmap { bitmap -> callback(bitmap) }
    }

    /**
     * Order matters: the clip is validated and stored first, then engine and music are paused, and
     * only then is RECORD_END set and onRecordStop told whether the segment was kept.
     */
    private fun recordFinish(path: String, duration: Int) {
        val recordProcessed = processRecordFinish(path, duration)
        handleRecordFinishState()
        recordStatus = RecordStatus.RECORD_END
        recordListener.onRecordStop(recordProcessed)
    }

    private fun doComposite(curDraft: DraftData?) {
        curDraft ?: run {
            doOnCompositeFailed(ERR_CURRENT_DRAFT_INVALID)
            return
        }
        val errorCode = compositeVideos(curDraft)
        if (errorCode != ERR_SUCCESS) {
            doOnCompositeFailed(errorCode)
            return
        }
        doOnCompositeSucceed()
    }

    private fun doOnCompositeFailed(errorCode: Int) {
        Logger.e(TAG, "merge videos failed. code = $errorCode")
        recordStatus = RecordStatus.COMPOSE_END
        recordListener.onComposeFailed(errorCode)
    }

    /**
     * Status and onComposeEnd are posted to the UI thread, whereas the failure path reports on the
     * worker thread.
     */
    private fun doOnCompositeSucceed() {
        Logger.e(TAG, "merge videos success")
        ThreadManager.runOnUiThread {
            if (TAVCamConfig.DEBUG) {
                saveVideoToAlbum()
            }
            recordStatus = RecordStatus.COMPOSE_END
            recordListener.onComposeEnd()
        }
    }

    /**
     * Returns ERR_SUCCESS or one of the failure codes; on success the draft's videoPath points at
     * the final file.
     */
    private fun compositeVideos(curDraft: DraftData): Int {
        val draftId = curDraft.draftId

        val videoData: DraftVideoBaseData = curDraft.videoData

        // 合成过，就不合成了
        if (videoData.isVideoComposited && FileUtils.exists(videoData.videoPath)) {
            Logger.i(TAG, "[compositeVideos]| videoComposited")
            return 0
        }

        val finalVideoPath =
            CameraUtil.generateDraftVideoFileName(draftId, ".mp4")
        val videoList: MutableList<String> = ArrayList()
        for (segment in videoData.videoSegments) {
            videoList.add(segment.mergePath)
        }

        // Total segment length, e.g. 3000 + 2000 = 5000, used as the length of the music crop.
        var recordDuration: Long = 0
        for (segment in videoData.videoSegments) {
            recordDuration += segment.duration
        }

        // True as soon as any segment has a music file that exists on disk.
        var multiMusic = false
        for (segment in videoData.videoSegments) {
            if (!TextUtils.isEmpty(segment.musicPath) && FileUtils.exists(segment.musicPath)) {
                multiMusic = true
                break
            }
        }

        // True means the concatenated video is final and no separate music track is cropped and
        // merged.
        val recordInternal = isRecordInternal(multiMusic)
        if (spliceVide != null) {
            val result =
                mergeVideo(finalVideoPath, recordInternal)

            // 这里需要做同步，更新视频信息
            if (result == 0) {
                // The draft is updated only on a successful merge, so a failed merge leaves it
                // marked as not composited.
                syncVideoToDraft(finalVideoPath)
            }
            return result
        }

        // 拼接视频片段
        FFmpegUtils.concatVideo(
            App.getContext(),
            videoList,
            finalVideoPath
        )

        // 校验视频是否合法
        if (!VideoUtils.validateMediaFile(finalVideoPath)) {
            Logger.e(
                TAG,
                "[compositeVideos]| validateMediaFile video merged, failed"
            )
            return ERR_FFMPEG_CONCAT_VIDEO_INVALID
        }
        // Sound recorded with the video is kept as is, so the concat output is the result.
        if (recordInternal) {
            syncVideoToDraft(finalVideoPath)
            Logger.i(TAG, "[compositeVideos]| success: path = $finalVideoPath")
            return ERR_SUCCESS
        }

        // 音频裁切
        val cacheAudioPath =
            CameraUtil.generateCacheMediaFileName(draftId, ".m4a")
        cropAudio(cacheAudioPath, recordDuration)

        // 校验音频是否合法
        if (!VideoUtils.validateMediaFile(cacheAudioPath)) {
            Logger.e(TAG, "[compositeVideos]| validateMediaFile audio crop, failed")
            return ERR_FFMPEG_CROP_AUDIO_INVALID
        }

        // 音频合成到视频
        val videoMusicOutPath =
            CameraUtil.generateDraftVideoFileName(draftId, ".mp4")
        FFmpegUtils.mergeVideoAndAudioForce(
            finalVideoPath, cacheAudioPath,
            videoMusicOutPath
        )

        // 校验视频是否合法
        if (!VideoUtils.validateMediaFile(videoMusicOutPath)) {
            Logger.e(TAG, "[compositeVideos]| validateMediaFile video mixed, failed")
            return ERR_FFMPEG_MERGE_AV_INVALID
        }

        syncVideoToDraft(videoMusicOutPath)
        Logger.i(TAG, "[compositeVideos]| success: path = $videoMusicOutPath")
        return ERR_SUCCESS
    }

    /**
     * Marks the draft composited and reads width, height and duration from the written file rather
     * than from the segments.
     */
    private fun syncVideoToDraft(videoMergedPath: String) {
        val curDraft = DraftBoxProxy.getDraftBox().curDraft ?: return
        val videoData = curDraft.videoData
        videoData.videoPath = videoMergedPath
        videoData.isVideoComposited = true

        val videoWidthAndHeight: IntArray = VideoUtils.getDimensions(videoMergedPath)
        val duration = VideoUtils.getDurationImmediately(videoMergedPath)
        // getDimensions returns width at index 0 and height at index 1.
        videoData.videoWidth = videoWidthAndHeight[0]
        videoData.videoHeight = videoWidthAndHeight[1]
        videoData.duration = duration.toLong()
        DraftBoxProxy.getDraftBox().updateDraft(curDraft, null)
    }

    private fun cropAudio(cropMusicPath: String, videoDuration: Long) {
        val box = DraftBoxProxy.getDraftBox()

        val curDraft: DraftData = box.curDraft ?: return

        // Only the first segment with an existing music file supplies the file and start offset,
        // falling back to the first segment, so this expects at least one segment in the draft.
        val segment = curDraft.videoData.videoSegments.firstOrNull {
            !TextUtils.isEmpty(it.musicPath) && FileUtils.exists(it.musicPath)
        } ?: curDraft.videoData.videoSegments[0]
        val cropStartTime = segment.musicStartTime
        // The crop runs from the segment's music start for the total recorded length, e.g. start
        // 1500 and duration 5000 give 1500 to 6500.
        FFmpegUtils.transcodeAudio(
            segment.musicPath,
            cropStartTime,
            cropStartTime + videoDuration,
            cropMusicPath
        )
    }

    /**
     * Called only in DEBUG builds, on the UI thread, after a successful composite.
     */
    private fun saveVideoToAlbum() {
        val curDraft = DraftBoxProxy.getDraftBox().curDraft ?: return
        val videoData = curDraft.videoData
        AlbumUtils.saveVideoToAlbum(App.getContext(), videoData.videoPath)
        Toast.makeText(
            App.getContext(),
            App.getContext().getString(R.string.tavcam_video_has_save_to_album),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Removes the newest segment from the duration list, or the splice reference if none is left,
     * and from the draft with its file on disk.
     */
    fun deleteLastSegment() {
        if (recordDurationList.size == 0) {
            deleteSpliceSegment()
        } else {
            recordDurationList.removeAt(recordDurationList.size - 1)
        }
        // Remaining time changed, so the music must be repositioned on the next recording start.
        shouldMusicReset = true
        val box = DraftBoxProxy.getDraftBox()
        val curDraft = box.curDraft ?: return
        val videoData = curDraft.videoData
        // Any earlier composite no longer matches the segments, so the next composite must rebuild
        // it.
        videoData.isVideoComposited = false

        // 需要删除最后一段视频
        val videoSegments = videoData.videoSegments
        // 先在磁盘中删除最后一段视频
        if (videoSegments.size > 0) {
            val lastSegment: DraftVideoSegment = videoSegments.removeAt(videoSegments.size - 1)
            // The splice clip is stored as a segment too, so deleting its segment also clears the
            // splice reference.
            if (lastSegment.mergePath == spliceVide?.videoPath) deleteSpliceSegment()
            FileUtils.delete(lastSegment.mergePath)
        }
        // 删除回到起始状态
        if (videoSegments.size == 0) {
            // With no segments left the light effect and music go back to their start.
            resetRecordState()
        }
        DraftBoxProxy.getDraftBox().updateDraft(curDraft, null)
    }

    fun changeSpeed(speed: Float) {
        this.recordSpeed = speed
    }

    /**
     * A splice clip counts as a segment even when nothing has been recorded.
     */
    fun hasSegment(): Boolean {
        return recordDurationList.size > 0 || spliceVide != null
    }

    /**
     * Treats the imported clip as a finished recording by running recordFinish on an IO thread
     * with endTime - startTime, e.g. 2000 to 7000 gives 5000.
     */
    fun setSpliceVideo(videoData: VideoData) {
        Logger.i(TAG, "setSpliceVideo, videoData = $videoData")
        this.spliceVide = videoData
        ThreadManager.execIo {
            val path: String = videoData.videoPath
            val recordDuration = videoData.endTime - videoData.startTime
            recordFinish(path, recordDuration.toInt())
        }
    }

    /**
     * Returns 0 for a null clip.
     */
    fun getSpliceTime(videoData: VideoData?): Int {
        videoData ?: return 0
        return (videoData.endTime - videoData.startTime).toInt()
    }

    // 是否需要对音频进行裁切
    private fun isRecordInternal(multiMusic: Boolean): Boolean {
        if (!TAVCamConfig.BGM_RECORD_ENABLE) {
            return true
        }

        // 开启了录制机内声
        if (TAVCamConfig.BGM_RECORD_INTERNAL) {
            return true
        }

        return !multiMusic
    }

    /**
     * 拼接视频
     */
    private fun mergeVideo(dstPath: String, mIsRecordInternal: Boolean): Int {
        var errorCode = ERR_SUCCESS
        val videoMerge = VideoMergeProxy.getVideoMerge()
        if (videoMerge != null) {
            val result = videoMerge.mergeVideo(spliceVide!!, dstPath, mIsRecordInternal)
            //拼接失败
            if (!result) {
                errorCode = ERR_MERGE_VIDEO_FAILED
            }
        }
        if (errorCode != ERR_SUCCESS) {
            showToast(R.string.tavcam_video_clip_filed)
        }
        Logger.i(TAG, "拼接视频完成, errorCode = $errorCode, path = $dstPath")
        return errorCode
    }

    /**
     * Posts to the UI thread because callers run on worker threads.
     */
    private fun showToast(resId: Int) {
        ThreadManager.runOnUiThread {
            val msg: String = App.getContext().getString(resId)
            Toast.makeText(App.getContext(), msg, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Returns whether the clip was kept; a rejected clip is deleted and progress is re-sent with
     * the unchanged total so the shown time drops back.
     */
    private fun processRecordFinish(path: String, duration: Int): Boolean {
        // 视频不足最短时间
        if (duration < TAVCamConfig.RECORD_VIDEO_MIN_TIME) {
            FileUtils.delete(path)
            recordListener.onRecordProgress(totalRecordTime)
            recordListener.onRecordFailed(RecordError.VIDEO_TOO_SHORT)
            return false
        }

        // 录制视频有效性校验
        if (!VideoUtils.validateMediaFile(path)) {
            FileUtils.delete(path)
            recordListener.onRecordProgress(totalRecordTime)
            recordListener.onRecordFailed(RecordError.VIDEO_INVALID)
            return false
        }

        // 视频保存到缓存列表
        recordDurationList.add(duration.toLong())
        syncVideoToDraft(path, duration)
        return true
    }

    /**
     * Pauses both the light effect and the music player once a segment ends.
     */
    private fun handleRecordFinishState() {
        engine.getLightInteract()?.pause()
        val playerComponent = engine.getComponent(IAudioPlayerComponent::class.java)
        // 录制结束，暂停播放器
        playerComponent.pause()
    }

    /**
     * handleRecordStartState resets the light effect here because no segments remain, and the
     * music is rewound to 0 and paused.
     */
    private fun resetRecordState() {
        handleRecordStartState()
        val playerInteractor = engine.getComponent(IAudioPlayerComponent::class.java)
        // 删除到第一个片段，重置到起始状态
        if (playerInteractor != null && playerInteractor.hasAudio()) {
            // 音乐播放器恢复到开始位置并暂停
            playerInteractor.seekTo(0)
            playerInteractor.pause()
        }
    }

    /**
     * Appends a segment that captures the current music source and start, speed, filter, magic and
     * LUT setting; without a current draft the clip file is deleted.
     */
    private fun syncVideoToDraft(path: String, duration: Int) {
        val curDraft = DraftBoxProxy.getDraftBox().curDraft
        if (curDraft == null) {
            Logger.e(TAG, "draft is null")
            FileUtils.delete(path)
            return
        }
        val videoData = curDraft.videoData
        // A new segment invalidates any composited video.
        videoData.isVideoComposited = false
        val videoSegments = videoData.videoSegments
        // video segment
        val segment = DraftVideoSegment()
        segment.mergePath = path
        segment.duration = duration.toLong()
        // music
        val audioBaseInteract =
            engine.getComponent(IAudioPlayerComponent::class.java)
        val dataSource = audioBaseInteract.dataSource
        if (dataSource != null) {
            segment.musicPath = dataSource.path
            segment.musicStartTime = dataSource.startTime
        }
        // speed
        segment.speed = recordSpeed
        // render filter
        segment.filterId = provider.getSelectedFilterId()
        // magic
        segment.magicId = provider.getSelectedMagicId()
        segment.setlUTPrefer(LightConfig.getLUTPrefer())
        videoSegments.add(segment)
        DraftBoxProxy.getDraftBox().updateDraft(curDraft, null)
    }

    /**
     * Stops an active recording when the screen pauses, so the segment is stored rather than lost.
     */
    fun onPause() {
        if (isRecording()) {
            stopRecord()
        }
    }

    fun isRecording(): Boolean {
        return engine.isRecording()
    }

    /**
     * Fills the list only when it is empty, so restoring twice does not double the durations.
     */
    fun restoreDraftData(recordTimes: List<Long>) {
        if (recordDurationList.isEmpty()) {
            recordDurationList.addAll(recordTimes)
        }
    }

    // RecordFrameListener callback
    override fun onRecordFrameStarted() {
        recordStatus = RecordStatus.RECORDING
        ThreadManager.runOnUiThread {
            val playerComponent =
                engine.getComponent(IAudioPlayerComponent::class.java)
            if (playerComponent != null && playerComponent.hasAudio()) {
                if (shouldMusicReset) {
                    playerComponent.seekTo(
                        playerComponent.getDataSource().startTime + totalRecordTime
                    )
                    shouldMusicReset = false
                }
                playerComponent.play()
            }
        }
    }

    /**
     * Converts the µs timestamp to ms, divides by speed and adds earlier segments, e.g. 4,000,000
     * µs at speed 2 with 5000 recorded gives 2000 + 5000 = 7000.
     */
    override fun onDrawRecordFrame(timeStamp: Long) {
        recordListener.onRecordProgress((TimeUtils.usToMs(timeStamp) / recordSpeed + totalRecordTime).toLong())
    }

    override fun onRecordFrameStop() {
        // do nothing
    }

    /**
     * Starts the light effect, resetting it only when no segment exists so effects restart for the
     * first segment.
     */
    private fun handleRecordStartState() {
        val lightInteract = engine.getLightInteract()
        if (lightInteract != null) {
            lightInteract.play()
            if (!hasSegment()) {
                lightInteract.reset()
            }
        }
    }

    /**
     * Takes effect on the next startRecord, not on a recording already running.
     */
    fun setRecordVideoSize(width: Int, height: Int) {
        this.recordWidth = width
        this.recordHeight = height
    }
}
