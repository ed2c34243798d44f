/*
 * Drives the Monet patch overlay on a playing video. Patches arrive as a JSON array, are parsed by
 * Gson into PatchDetail objects and are stored in PatchDataSource. Progress callbacks and seeks
 * from the attached LitePlayer are turned into render parameters by PatchDataSource.simpleCombine
 * and pushed to the Monet patch module. The edit-page flag switches modes: when set, progress is
 * ignored and only updateCurFrame triggers redraws; when clear, progress drives the parameters and
 * loadData replaces earlier patches. start, stop and destroy are synchronized and delegate to the
 * MonetManager.
 */
package com.tencent.kandian.base.monet

import android.view.Surface
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.tencent.kandian.base.monet.data.PatchDetail
import com.tencent.kandian.base.monet.data.PatchRenderParams
import com.tencent.kandian.base.video.player.LitePlayer
import com.tencent.kandian.base.video.player.PlayerStatusListener
import com.tencent.kandian.log.QLog
import com.tencent.monet.api.inputstream.MonetSurfaceTexture
import com.tencent.monet.api.module.singleinput.IMonetPatchModule
import org.json.JSONArray

/**
 * 视频贴片管理
 *
 *  简单合成逻辑在[PatchDataSource]中实现
 *
 *  管理Monet的创建、销毁、参数更新
 *
 */
class PatchManager : IPatchManager, PlayerStatusListener {

    companion object {
        const val TAG = "PatchManager"
        /**
         * Default-constructed parameters are sent whenever simpleCombine returns null, overwriting
         * whatever the patch module last received.
         */
        val EMPTY_PATCH_RENDER = PatchRenderParams()
    }

    /**
     * When true, compileRenderPatches returns at once and loadData appends patches instead of
     * replacing them.
     */
    private var mIsEditPage = false  // 是否打开编辑页面, 是否刷新每一帧渲染参数

    private var mMonetManager: IMonetManager = MonetManager()  // Monet管理类，含输入输出Surface管理以及渲染参数的设置

    private var mPlayer: LitePlayer? = null  // 视频播放实例，用于监听视频进度

    /**
     * Key passed to simpleCombine; stays empty until setVideoRowKey receives a non-null value.
     */
    private var mVideoRowKey: String = ""

    /**
     * Last result of simpleCombine; null means no patch applied at that progress.
     */
    private var mRenderParams: PatchRenderParams? = null

    init {
        // Runs once per instance, before any data is loaded.
        PatchDataSource.initPatchSettings()
    }

    @Synchronized
    override fun start(videoWidth: Int, videoHeight: Int) {
        mMonetManager.start(videoWidth, videoHeight)
    }

    override fun updateOutputSurface(surface: Surface?) {
        mMonetManager.updateOutputSurface(surface)
    }

    override fun setPlayer(player: LitePlayer?) {
        mPlayer = player
        // Attaching a player always leaves edit mode, so progress starts driving the render
        // parameters again.
        setIsEditPage(false)
        // Registers for onProgressChanged; a null player only clears the reference and the flag.
        mPlayer?.addVideoStatusListener(this)
    }

    @Synchronized
    override fun stop() {
        mMonetManager.stop()
    }

    override fun closeMonet() {
        mMonetManager.closeProcessor()
        // Requests a redraw so the toggle shows at once; updateCurFrame does this only in edit
        // mode.
        this.updateCurFrame()
    }

    override fun openMonet() {
        mMonetManager.openProcessor()
        this.updateCurFrame()
    }

    @Synchronized
    override fun destroy() {
        mMonetManager.destroy()
        // Dropping the player stops nothing on its own; only the Monet manager is torn down.
        mPlayer = null
    }

    override fun getInputMonetSurfaceTexture(): MonetSurfaceTexture? {
        return mMonetManager.getInputMonetSurfaceTexture()
    }

    // 请求渲染，仅在编辑页面时刷新
    override fun updateCurFrame() {
        if (!mIsEditPage) return
        mMonetManager.updateCurFrame()
    }

    // 设置渲染参数到Monet
    override fun setRenderParams(params: PatchRenderParams) {
        // Returns silently when the manager has no module yet.
        val patchModule = mMonetManager.getModule() ?: return
        (patchModule as IMonetPatchModule).setPatchParams(params.patchCount, params.patchTypeStr, params.patchLocDesc1, params.patchLocDesc2, params.patchLocDesc3)
    }

    // 播放进度回调
    override fun onProgressChanged(currentMillisTime: Long) {
        // Every progress tick recomputes the parameters, unless edit mode is on.
        compileRenderPatches(currentMillisTime)
    }

    // 调整进度
    override fun seekTo(currentMillisTime: Long) {
        if (QLog.isColorLevel()) QLog.i(TAG, "seekTo: $currentMillisTime")
        compileRenderPatches(currentMillisTime)
    }

    override fun setIsEditPage(isEditPage: Boolean) {
        mIsEditPage = isEditPage
    }

    override fun setVideoRowKey(rowkey: String?) {
        if (rowkey != null) mVideoRowKey = rowkey
    }

    // 加载贴片数据，json反序列化为PatchDetail列表
    override fun loadData(patchListJson: JSONArray?) {
        // A null array is ignored and keeps the current patches.
        if (patchListJson == null) return
        if (!mIsEditPage) PatchDataSource.clearPatches() // 非编辑页时清空旧素材

        try {
            // The anonymous TypeToken subclass keeps the generic List<PatchDetail> type, which
            // erasure would otherwise lose.
            val typeToken: TypeToken<List<PatchDetail>> = object : TypeToken<List<PatchDetail>>() {}
            val patchList = Gson().fromJson(patchListJson.toString(), typeToken.type) as List<PatchDetail>
            // In non-edit mode the old patches are already cleared, so an empty array leaves none.
            if (patchList.isNotEmpty()) PatchDataSource.addAllPatches(patchList)
            if (QLog.isColorLevel()) QLog.i(TAG, "loadPatchData: $patchList")
        } catch (je: JsonSyntaxException) {
            // Only malformed JSON is caught and logged; any clearing done above is not undone.
            if (QLog.isColorLevel()) QLog.eWithReport(TAG, "loadPatchData: ${je.message}", "com/tencent/kandian/base/monet/PatchManager", "loadData", "133")
        }
    }

    private fun compileRenderPatches(videoProgress: Long) {
        if (mIsEditPage) return  // 编辑中不处理
        mRenderParams = PatchDataSource.simpleCombine(mVideoRowKey, videoProgress)
        // A null combine result falls back to EMPTY_PATCH_RENDER.
        mRenderParams?.apply { setRenderParams(this) } ?: kotlin.run {
            setRenderParams(EMPTY_PATCH_RENDER) // 没有要渲染的贴片，发一个空渲染
        }
    }

    /**
     * The remaining player callbacks are intentionally empty; only progress is used.
     */
    override fun beforeVideoStart() {}

    override fun onBufferEnd() {}

    override fun onBufferStart() {}

    override fun onCompletion() {}

    override fun onDownloadFinished() {}

    override fun onFirstFrameRendered() {}

    override fun onPreloadFinished() {}

    override fun onVideoEnd(replayCount: Int) {}

    override fun onVideoError(model: Int, what: Int, errorMsg: String?) {}

    override fun onVideoOpen() {}

    override fun onVideoPause() {}

    override fun onVideoPrepared() {}

    override fun onVideoRestart() {}

    override fun onVideoStart() {}

    override fun onVideoStop() {}
}
