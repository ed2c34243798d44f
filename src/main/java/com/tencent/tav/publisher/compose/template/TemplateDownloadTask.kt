/*
 * Prepares a template for publishing by running a fixed chain of suspending steps and reporting
 * the outcome to a PrepareListener. run() downloads and loads the light SDK native libraries,
 * downloads the template material, and reads its layout and light asset. It then fetches any AI
 * models, the first music track and the fonts the asset names, folding each result into an
 * immutable TemplateModel through copy(). Each fetch calls a Router service on the main thread and
 * hands a suspendCancellableCoroutine continuation to an observer class; the step stays suspended
 * until that continuation is resumed. Step progress goes into a shared ProgressCalculator whose
 * shares add up to 100, and any TemplateErrorException ends the chain in onFailed.
 */
package com.tencent.tav.publisher.compose.template

import androidx.lifecycle.LifecycleOwner
import com.tencent.logger.Logger
import com.tencent.router.core.Router
import com.tencent.tavcut.TavCut
import com.tencent.tavcut.config.DynamicSoConfig
import com.tencent.trpcprotocol.weishi.common.Interface.eQQMusicInfoType
import com.tencent.videocut.base.core.DynamicResManager
import com.tencent.videocut.base.core.PublishSoUpdateHelper
import com.tencent.videocut.download.DownloadInfo
import com.tencent.videocut.download.DownloadableRes
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.entity.ResType
import com.tencent.videocut.ext.templateJsonPath
import com.tencent.videocut.interfaces.MaterialDownloadService
import com.tencent.videocut.interfaces.MaterialResourceService
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.TemplateModel
import com.tencent.videocut.utils.thread.ThreadUtils
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Each run() call creates a fresh ProgressCalculator, so progress never carries over between
 * calls, and every observation in the chain is bound to lifecycleOwner.
 */
class TemplateDownloadTask(
    private val input: MaterialEntity,
    private val lifecycleOwner: LifecycleOwner,
    private val listener: TemplateResolver.PrepareListener<TemplateModel>
) {

    companion object {
        private const val TAG = "TemplateDownloadTask"

        /**
         * These negative codes are what listener.onFailed receives; the throws inside run() itself
         * use only ERROR_CODE_DOWNLOAD_RES and ERROR_CODE_LIGHT_PARSER_FAILED.
         */
        const val ERROR_CODE_DOWNLOAD_RES = -1106
        const val ERROR_CODE_LIGHT_PARSER_FAILED = -1105
        const val ERROR_CODE_MATERIAL_FAILED = -1104
        const val ERROR_CODE_TEMPLATE_FAILED = -1103
        const val ERROR_CODE_FONT_FAILED = -1102
        const val ERROR_CODE_MUSIC_FAILED = -1101

        /**
         * The step shares are 0.1 + 0.1 + 0.3 + 0.3 + 0.2 = 1.0, so a finished chain reports 10 +
         * 10 + 30 + 30 + 20 = 100. Download steps multiply their share by the callback value,
         * while the skip branches in run() post the full share directly (10, 20 or 30), which
         * equals a callback value of 100.
         */
        const val PROGRESS_MAX = 100
        const val PROGRESS_SO_PERCENT = 0.1F
        const val PROGRESS_TEMPLATE_AI_PERCENT = 0.1F
        const val PROGRESS_TEMPLATE_PERCENT = 0.3F
        const val PROGRESS_FONT_PERCENT = 0.3F
        const val PROGRESS_MUSIC_PERCENT = 0.2F

        /**
         * Both libraries are loaded from the same downloaded directory in run().
         */
        private const val V8JNI_SO_NAME = "libv8jni.so"
        private const val LIGHTSDK_SO_NAME = "liblight-sdk.so"
    }

    /**
     * Keeps the progress share of each step by key; the overall progress is the sum of all shares.
     */
    inner class ProgressCalculator(val observer: (Int) -> Unit = {}) {
        // Keys are the steps "so", "template", "template_ai", "music", "font" or "font_<id>". A
        // ConcurrentHashMap lets writes and the summing reads go ahead without extra locking.
        private val holder = ConcurrentHashMap<String, Float>()

        // Truncates the summed float, so 10 + 15.5 gives 25; run() uses this value only for the
        // failure log.
        fun progress() = holder.values.sum().toInt()

        fun update(key: String, progress: Float) {
            // A later value for the same key replaces the earlier one, so repeated callbacks for
            // one step never double count.
            holder[key] = progress
            observer(holder.values.sum().toInt())
        }
    }

    /**
     * The text is kept in msg and not passed to Exception, so message stays null. run() catches
     * only this type and turns its code and msg into listener.onFailed.
     */
    class TemplateErrorException(val code: Int, val msg: String) : Exception()

    /**
     * Switches to the main thread because a LiveData-style observe(owner, …) call must be made
     * there. It then suspends until the continuation given to MaterialDownloadObserver is resumed
     * with the saved path, and cancelling the calling coroutine ends the wait.
     */
    private suspend fun downloadMaterial(entity: MaterialEntity, progressCallback: (Int) -> Unit): String =
        withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { continuation ->
                Router.getService(MaterialDownloadService::class.java)
                    .download(entity)
                    .observe(
                        lifecycleOwner,
                        MaterialDownloadObserver(
                            progressCallback,
                            this@TemplateDownloadTask,
                            continuation
                        )
                    )
            }
        }


    /**
     * Same pattern as downloadMaterial, but for a raw DownloadableRes; later steps read the
     * result's savePath.
     */
    private suspend fun downloadRes(
        entity: DownloadableRes,
        progressCallback: (Int) -> Unit
    ): DownloadInfo<DownloadableRes> =
        withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { continuation ->
                Router.getService(MaterialDownloadService::class.java)
                    .download(entity)
                    .observe(
                        lifecycleOwner,
                        ResDownloadObserver(
                            progressCallback,
                            this@TemplateDownloadTask,
                            continuation
                        )
                    )
            }
        }

    /**
     * Loads the whole "kandian_fonts" category and passes the wanted family names, together with
     * the continuation, to FontInfoObserver.
     */
    private suspend fun fetchFontInfo(fontNames: List<String>): List<MaterialEntity> =
        withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { continuation ->
                Router.getService(MaterialResourceService::class.java)
                    .getMaterialsByCategoryId("kandian_fonts")
                    .observe(
                        lifecycleOwner,
                        FontInfoObserver(
                            this@TemplateDownloadTask,
                            continuation,
                            fontNames
                        )
                    )
            }
        }

    /**
     * Requests full info for a single id; the returned entity supplies songUrl, songMId and
     * songDuration for the music step.
     */
    private suspend fun fetchMusicInfo(musicId: String): MusicEntity =
        withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { continuation ->
                Router.getService(MaterialResourceService::class.java)
                    .getMusicInfo(
                        listOf(musicId),
                        eQQMusicInfoType.eQQMusicInfoType_eMusicFull
                    )
                    .observe(
                        lifecycleOwner,
                        MusicInfoObserver(
                            musicId,
                            this@TemplateDownloadTask,
                            continuation
                        )
                    )
            }
        }

    /**
     * Resuming an already resumed CancellableContinuation throws IllegalStateException, and
     * isActive is false after cancellation. These guards therefore turn late or repeated callbacks
     * into no-ops.
     */
    fun <T> CancellableContinuation<T>.safeResumeException(exception: Throwable) {
        if (isActive) {
            resumeWithException(exception)
        }
    }

    fun <T> CancellableContinuation<T>.safeResume(value: T) {
        if (isActive) {
            resume(value)
        }
    }

    /**
     * Logs first, then delivers on Dispatchers.Main; the progress value appears only in the log.
     */
    private suspend fun onFailed(errCode: Int, errMsg: String, progress: Int) {
        Logger.e(TAG, "onFailed() called with: errCode = $errCode, errMsg = $errMsg, progress = $progress")
        withContext(Dispatchers.Main) {
            listener.onFailed(errCode, errMsg)
        }
    }

    /**
     * Posts through ThreadUtils instead of calling the listener on the thread that delivered the
     * progress callback.
     */
    private fun onProgressChanged(progress: Int) {
        ThreadUtils.post {
            listener.onProgress(progress)
        }
    }

    /**
     * Steps run one after another, each waiting for the previous suspension, and the native
     * libraries are loaded before any template JSON is parsed with TavCut. Only
     * TemplateErrorException is turned into onFailed; any other exception, including cancellation,
     * propagates out of run().
     */
    suspend fun run() {
        val progressCalculator = ProgressCalculator {
            onProgressChanged(it)
        }
        try {
            // 下载v8so
            val v8SoInfo = DynamicResManager.getResInfo(PublishSoUpdateHelper.lightResName) ?: throw TemplateErrorException(
                ERROR_CODE_DOWNLOAD_RES, "light asset not found"
            )

            // The light resource is fetched as TYPE_SO from the URL that DynamicResManager holds
            // for it; a missing entry has already failed with ERROR_CODE_DOWNLOAD_RES.
            val soRes = DownloadableRes(
                ResType.TYPE_SO, v8SoInfo.url
            )

            // The share is 0.1 × the callback value, so a callback of 50 gives 5 of this step's
            // 10.
            val res = downloadRes(soRes) {
                progressCalculator.update("so", PROGRESS_SO_PERCENT * it)
            }
            //加载so
            val v8SoConfig = DynamicSoConfig(res.savePath, V8JNI_SO_NAME)
            val lightSoConfig = DynamicSoConfig(res.savePath, LIGHTSDK_SO_NAME)
            // Installs the light assets from the same directory before loadSo loads both
            // libraries; a false from loadSo aborts with ERROR_CODE_LIGHT_PARSER_FAILED.
            TavCut.installLightAssets(res.savePath)
            if (!TavCut.loadSo(arrayListOf(v8SoConfig, lightSoConfig))) {
                throw TemplateErrorException(ERROR_CODE_LIGHT_PARSER_FAILED, "load so failed")
            }
            // 下载模板元素
            val templateSavePath = downloadMaterial(input) {
                // A callback of 40 gives 12 of the template's 30.
                progressCalculator.update("template", PROGRESS_TEMPLATE_PERCENT * it)
            }
            // The id joins category and id as "categoryId_id".
            var template = TemplateModel(
                id = "${input.categoryId}_${input.id}",
                path = templateSavePath,
                displayName = input.name
            )

            // Without a template JSON path nothing below can be parsed, so the chain stops here.
            val jsonPath = template.templateJsonPath()
                ?: throw TemplateErrorException(ERROR_CODE_LIGHT_PARSER_FAILED, "template json not found")

            // renderSize is set only when the loaded template has a layout; otherwise the model
            // keeps its default.
            TavCut.loadOrCreateTemplate(jsonPath)?.properties?.layout?.let { layout ->
                template = template.copy(
                    renderSize = SizeF(layout.width, layout.height)
                )
            }

            // The light asset supplies the musicIds and fontAssets used by the music and font
            // steps.
            val lightAsset = TavCut.loadLightAsset(jsonPath)
                ?: throw TemplateErrorException(ERROR_CODE_LIGHT_PARSER_FAILED, "light template parsed failed")

            // ai模型
            val aiKey = "template_ai"
            // 取出ai能力
            val needAiAbilities = TavCut.getNeedAiAbilities(jsonPath, DynamicResManager.aiPresetKey)
            if (needAiAbilities.isEmpty()) {
                // With no AI step, its full share of 10 is posted at once.
                progressCalculator.update(aiKey, 10F)
            } else {
                // Abilities without a resource entry are dropped, so aiList can be shorter than
                // needAiAbilities.
                val aiList = needAiAbilities.mapNotNull { key ->
                    DynamicResManager.getResInfo(key)
                }
                val aiInfos = aiList.map { res ->
                    val aiRes = DownloadableRes(
                        ResType.TYPE_SO, res.url
                    )
                    // Downloads run sequentially inside map, so index * eachMax is the share
                    // already completed by earlier models.
                    val result = downloadRes(aiRes) {
                        val index = aiList.indexOf(res)
                        if (index > -1) {
                            // With 2 models, eachMax = 0.1 × 100 / 2 = 5, and the second model at
                            // callback 50 gives 1 × 5 + 50 × 5 / 100 = 7.5.
                            val eachMax = PROGRESS_TEMPLATE_AI_PERCENT * PROGRESS_MAX / aiList.size
                            val progress = index * eachMax + it * eachMax / PROGRESS_MAX
                            progressCalculator.update(aiKey, progress)
                        }
                    }
                    // The path is the download directory plus the agent name in lower case, while
                    // soName keeps the original case.
                    TemplateModel.AiInfo(
                        path = result.savePath + File.separator + res.agent.toLowerCase(),
                        soName = res.agent
                    )
                }
                template = template.copy(aiInfos = aiInfos)
            }

            //下载music
            val musicKey = "music"
            // Only the first music id is used; any further ids are ignored.
            val musicId = lightAsset.musicIds.firstOrNull()
            if (musicId == null) {
                // With no music, its full share of 20 is posted at once.
                progressCalculator.update(musicKey, 20F)
            } else {
                val musicInfo = fetchMusicInfo(musicId)
                val musicRes = DownloadableRes(
                    ResType.TYPE_MUSIC,
                    musicInfo.songUrl
                )
                //下载音乐
                val result = downloadRes(musicRes) {
                    progressCalculator.update(musicKey, PROGRESS_MUSIC_PERCENT * it)
                }
                // 音乐资源
                template = template.copy(
                    audioModels = listOf(
                        AudioModel(
                            musicId = musicInfo.songMId,
                            localPath = result.savePath,
                            volume = 1.0F,
                            speed = 1.0F,
                            originDuration = musicInfo.songDuration
                        )
                    )
                )
            }

            //下载字体
            val fontKey = "font"
            // Null or empty fontAssets skips the font step with its full share of 30.
            if (lightAsset.fontAssets.isNullOrEmpty()) {
                progressCalculator.update(fontKey, PROGRESS_FONT_PERCENT * PROGRESS_MAX)
            } else {
                val list = fetchFontInfo(lightAsset.fontAssets.map { it.fontFamily })
                val fontCount = list.size
                // When the category has none of the wanted fonts, the step also counts as
                // complete.
                if (fontCount == 0) {
                    progressCalculator.update(fontKey, PROGRESS_FONT_PERCENT * PROGRESS_MAX)
                } else {
                    val fonts = list.map { fontEntity ->
                        val path = downloadMaterial(fontEntity) {
                            // Each font has its own key so the shares add up; with 3 fonts each
                            // reaches 0.3 × 100 / 3 = 10, for 30 together.
                            progressCalculator.update(
                                "${fontKey}_${fontEntity.id}",
                                PROGRESS_FONT_PERCENT * it / fontCount
                            )
                        }
                        fontEntity to path
                    }
                    // Each downloaded entity is paired with the fontStyle at the same index in
                    // lightAsset.fontAssets, so the order of list decides which style each font
                    // gets.
                    template = template.copy(
                        fontInfos = fonts.mapIndexed { index, (entity, path) ->
                            TemplateModel.FontInfo(entity.name, lightAsset.fontAssets[index].fontStyle, path)
                        }
                    )
                }
            }
            // Reached only when every step has finished; the model carries all the values set by
            // copy() above.
            listener.onSuccess(template)
        } catch (e: TemplateErrorException) {
            // Reports the progress reached so far, for example 40 when the JSON lookup fails right
            // after the so and template downloads.
            onFailed(e.code, e.msg, progressCalculator.progress())
        }
    }

}
