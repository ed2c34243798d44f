/*
 * Keeps a preview session in step with a shared compose state. Each public apply or update call
 * first rewrites part of composeState.mediaModel, such as video mute flags, background size,
 * sticker scales or text layer sizes. It then feeds that model to one or more render helpers and
 * calls tavSession.flush(). All render helpers wrap the same session and are created lazily on
 * first use. Template audio, an applied music model and the per-video isVolumeOff flags are kept
 * consistent by the template and audio paths. Hit-testing maps session entity ids back to the
 * models that produced them.
 */
package com.tencent.tav.publisher.compose.viewmodel

import android.graphics.RectF
import androidx.lifecycle.ViewModel
import com.tencent.logger.Logger
import com.tencent.tav.publisher.compose.ComposeState
import com.tencent.tav.publisher.compose.StickerState
import com.tencent.tav.publisher.compose.render.ComposeFilterRenderHelper
import com.tencent.tav.publisher.compose.render.ComposeStickerRenderHelper
import com.tencent.tav.publisher.compose.render.IPlayTimeChange
import com.tencent.tavcut.model.TextPlaceInfo
import com.tencent.tavcut.session.ICutSession
import com.tencent.videocut.base.edit.utils.encodeBg
import com.tencent.videocut.model.BackgroundModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.RatioType
import com.tencent.videocut.model.Size
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.TemplateModel
import com.tencent.videocut.render.AudioModelRender
import com.tencent.videocut.render.BackgroundModelRender
import com.tencent.videocut.render.IRender
import com.tencent.videocut.render.MediaClipProcessor
import com.tencent.videocut.render.RenderLayer
import com.tencent.videocut.render.TemplateRenderLayer
import com.tencent.videocut.utils.RectUtils
import com.tencent.videocut.utils.thread.ThreadUtils

/**
 * Holds no render data of its own: every change goes into composeState, and the helpers below read
 * from it.
 */
class ComposePreviewViewModel(
    val tavSession: ICutSession,
    val composeState: ComposeState
) : ViewModel() {

    companion object {
        private const val TAG = "ComposePreviewViewModel"
    }

    /**
     * Not part of composeRenderLayerList, so it is neither reset after a template change nor
     * searched by getTouchedModel; applyTemplate and playResetVideo update it directly.
     */
    private val templateRenderLayer by lazy {
        TemplateRenderLayer(tavSession)
    }

    private val stickerRenderLayer by lazy {
        ComposeStickerRenderHelper(tavSession, composeState)
    }

    private val backgroundModelRender by lazy {
        BackgroundModelRender(tavSession)
    }

    private val composeFilterRender by lazy {
        ComposeFilterRenderHelper(tavSession, composeState)
    }

    private val mediaClipProcessor by lazy {
        MediaClipProcessor(tavSession)
    }

    private val audioModelRender by lazy {
        AudioModelRender(tavSession)
    }

    /**
     * The order matters twice: renderMediaModelAfterApplyTemplate resets and re-feeds the helpers
     * in this order, and getTouchedModel searches them in this order.
     */
    private val composeRenderLayerList: List<IRender> by lazy {
        listOf(
            stickerRenderLayer,
            backgroundModelRender,
            composeFilterRender,
            mediaClipProcessor,
            audioModelRender
        )
    }

    /**
     * Only these two helpers are told when the player's total duration changes.
     */
    private val needUpdateTimeRenderLayerList: List<IPlayTimeChange> by lazy {
        listOf(
            stickerRenderLayer,
            composeFilterRender
        )
    }

    /**
     * Starts at the model's duration, so updateTotalPlayTime does nothing until the player reports
     * a different value.
     */
    private var playerTimeDuration = composeState.mediaModel.duration

    private fun correctScaleByRenderSizeWhenApplyTemplate(
        scale: Float,
        originSizeF: SizeF,
        newSizeF: SizeF
    ): Float {
        // Multiplies by the old height/width and the new width/height, e.g. scale 1, old
        // 1080x1920, new 1080x1080 gives 1 × 1920/1080 × 1080/1080 ≈ 1.78.
        return scale * originSizeF.height / originSizeF.width * newSizeF.width / newSizeF.height

    }

    // 文字图层尺寸外加 60 的边距
    private fun getLayerHeight(textPlaceInfo: TextPlaceInfo): Int {
        // The float height is truncated before the margin is added, so 100.9 becomes 160;
        // hit-testing and updateStickerTextLayerSize both use this, so their sizes agree.
        return textPlaceInfo.layerHeight.toInt() + 60
    }

    private fun getLayerWidth(textPlaceInfo: TextPlaceInfo): Int {
        return textPlaceInfo.layerWidth.toInt() + 60
    }

    /**
     * Each helper is reset before it is updated, so all five render from the model as it stands
     * after the background, sticker and voice changes made earlier in applyTemplate.
     */
    private fun renderMediaModelAfterApplyTemplate() {
        composeRenderLayerList.forEach {
            it.reset()
            it.update(composeState.mediaModel)
        }
    }


    private fun resetDefaultBackgroundModel() {
        // If there is no first video, or it has no resource or size, the background is left
        // unchanged.
        composeState.mediaModel.videos.firstOrNull()?.resource?.size?.let {
            composeState.backgroundModel.value = BackgroundModel(
                backgroundColor = "#ff121314",
                renderSize = it,
                ratioType = RatioType.ORIGINAL
            )
        }
    }

    private fun setVideoVoiceOffStatus(isClose: Boolean) {
        // Replaces the whole mediaModel; videos whose resource is null keep a null resource.
        composeState.mediaModel = composeState.mediaModel.copy(
            videos = composeState.mediaModel.videos.map {
                it.copy(
                    resource = it.resource?.copy(
                        isVolumeOff = isClose
                    )
                )
            }
        )
    }

    private fun setVideoVoiceWhenApplyTemplate(isCloseCutFragment: Boolean) {
        // When the cut fragment closes, an applied music model wins: template audio is removed and
        // the videos are muted. Otherwise the videos are muted only if the template carries audio.
        if (isCloseCutFragment) {
            // 关闭裁切时再调用
            if (composeState.musicApplyModel.value != null) {
                // 之前应用过音乐
                templateRenderLayer.removeTemplateAudio()
                setVideoVoiceOffStatus(true)
            } else if (templateRenderLayer.hasAudio()) {
                setVideoVoiceOffStatus(true)
            } else {
                setVideoVoiceOffStatus(false)
            }
        } else {
            // Template audio wins over music and clears the music model. With neither, the videos
            // are unmuted. With music but no template audio, the flags stay as they are.
            if (templateRenderLayer.hasAudio()) {
                composeState.musicApplyModel.value = null
                setVideoVoiceOffStatus(true)
            } else if (composeState.musicApplyModel.value == null) {
                setVideoVoiceOffStatus(false)
            }
        }

    }

    private fun updateBackgroundModel(templateModel: TemplateModel?) {
        // Read before anything changes so stickers can be rescaled from this old size; if it was
        // null, sticker scales are left alone.
        val oldBackgroundSize = composeState.mediaModel.backgroundModel?.renderSize
        if (templateModel == null) {
            resetDefaultBackgroundModel()
        } else {
            // A template without a render size leaves the background as is; a null background
            // value also stays null.
            templateModel.renderSize?.let {
                composeState.backgroundModel.value =
                    composeState.backgroundModel.value?.copy(renderSize = it)
            }
        }
        oldBackgroundSize?.let {
            updateStickerScale(oldBackgroundSize)
        }
    }

    // 当使用了有背景尺寸的模板后需要对之前的贴纸缩放进行修正
    private fun updateStickerScale(originSizeF: SizeF) {
        // Without a new render size nothing changes. Scale, minScale and maxScale get the same
        // factor, so the scale keeps its place between the bounds.
        composeState.mediaModel.backgroundModel?.renderSize?.let { newSizeF ->
            val newStickerMap = composeState.mediaModel.stickers.toMutableMap().mapValues {
                it.value.copy(
                    scale = correctScaleByRenderSizeWhenApplyTemplate(
                        it.value.scale,
                        originSizeF,
                        newSizeF
                    ), minScale = correctScaleByRenderSizeWhenApplyTemplate(
                        it.value.minScale,
                        originSizeF,
                        newSizeF
                    ), maxScale = correctScaleByRenderSizeWhenApplyTemplate(
                        it.value.maxScale,
                        originSizeF,
                        newSizeF
                    )
                )
            }
            composeState.mediaModel = composeState.mediaModel.copy(
                stickers = newStickerMap
            )
            composeState.activeId.value = null
        }
    }


    /**
     * With music applied, template audio is removed and the videos are muted. Without it, template
     * audio is added if present, and otherwise the videos are unmuted. The clip processor is
     * re-fed as well because the mute flags live on the video resources.
     */
    fun applyAudios() {
        if (composeState.musicApplyModel.value != null) {
            templateRenderLayer.removeTemplateAudio()
            setVideoVoiceOffStatus(true)
        } else {
            if (templateRenderLayer.hasAudio()) {
                templateRenderLayer.addTemplateAudio()
            } else {
                setVideoVoiceOffStatus(false)
            }
        }
        audioModelRender.update(composeState.mediaModel)
        mediaClipProcessor.update(composeState.mediaModel)
        tavSession.flush()
    }

    fun applyFilter() {
        composeFilterRender.update(composeState.mediaModel)
        tavSession.flush()
    }

    fun applySticker() {
        stickerRenderLayer.update(composeState.mediaModel)
        tavSession.flush()
    }

    /**
     * The order is needed: the background and sticker scales change first, then the template
     * layer, then the voice flags. Only then are all layers re-rendered from the final model and
     * the session flushed.
     */
    fun applyTemplate(isCloseCutFragment: Boolean) {
        updateBackgroundModel(composeState.mediaModel.templateModel)
        templateRenderLayer.update(composeState.mediaModel)
        setVideoVoiceWhenApplyTemplate(isCloseCutFragment)
        renderMediaModelAfterApplyTemplate()
        tavSession.flush()
    }

    /**
     * Results follow the order of the session's entities and, within each entity, the order of
     * composeRenderLayerList; the items are untyped models.
     */
    fun getTouchedModel(x: Float, y: Float): ArrayList<Any> {
        val arrayList = arrayListOf<Any>()
        val entitiesUnderPoint = tavSession.getEntitiesUnderPoint(x, y)
        // With no render size the fallback is 0x0, which puts every text_fit sticker rectangle
        // around the origin.
        val renderSize = composeState.mediaModel.backgroundModel?.renderSize ?: SizeF(0f, 0f)
        entitiesUnderPoint.forEach { entityId ->
            for (composeRenderLayer in composeRenderLayerList) {
                // Only RenderLayer helpers can map an entity id back to a model; the others are
                // skipped.
                if (composeRenderLayer !is RenderLayer) continue
                val modelByEntityId = composeRenderLayer.getModelByEntityId(entityId.toInt())
                if (modelByEntityId != null) {
                    if (modelByEntityId !is StickerModel) {
                        arrayList.add(modelByEntityId)
                    } else {
                        val editableTextUnderPoint =
                            tavSession.getEditableTextUnderPoint(x, y)
                        val stickerModel = modelByEntityId
                        when (stickerModel.configType) {
                            "text" -> {
                                if (editableTextUnderPoint == null) {
                                    // -1 marks a text sticker hit outside any editable text.
                                    arrayList.add(stickerModel.copy(textEntityIndex = -1))
                                } else {
                                    arrayList.add(stickerModel.copy(textEntityIndex = editableTextUnderPoint.replaceIndex))
                                }
                            }
                            "text_fit",
                            "text_background_fit" -> {
                                // Here continue moves on to the next render layer for the same
                                // entity.
                                if (editableTextUnderPoint == null) continue
                                val layerWidth =
                                    getLayerWidth(editableTextUnderPoint)
                                val layerHeight =
                                    getLayerHeight(editableTextUnderPoint)

                                // The center is mapped from the -1..1 range to pixels, with y
                                // flipped. E.g. width 1080, centerX 0, layerWidth 200, scale 1
                                // gives left 440 and right 640.
                                val stickerRect = RectF(
                                    ((stickerModel.centerX + 1) * renderSize.width / 2 - layerWidth * stickerModel.scale / 2),
                                    ((-1 * stickerModel.centerY + 1) * renderSize.height / 2 - layerHeight * stickerModel.scale / 2),
                                    ((stickerModel.centerX + 1) * renderSize.width / 2 + layerWidth * stickerModel.scale / 2),
                                    ((-1 * stickerModel.centerY + 1) * renderSize.height / 2 + layerHeight * stickerModel.scale / 2)
                                )
                                // The rectangle is axis-aligned, so the sticker's rotation is
                                // passed negated for the point test.
                                if (!RectUtils.isInRect(
                                        x,
                                        y,
                                        stickerRect,
                                        -1 * stickerModel.rotate
                                    )
                                ) {
                                    // Ends work on this entity id at once, skipping any remaining
                                    // layers, and moves to the next entity.
                                    return@forEach
                                }

                                // Every text item gets the measured size, while
                                // updateStickerTextLayerSize sets only the first one.
                                arrayList.add(
                                    stickerModel.copy(
                                        textItems = stickerModel.textItems.map {
                                            it.copy(
                                                layerSize = Size(
                                                    width = layerWidth,
                                                    height = layerHeight
                                                )
                                            )
                                        }
                                    )
                                )
                            }
                            else -> {
                                arrayList.add(stickerModel)
                            }
                        }
                    }
                }
            }
        }
        return arrayList
    }

    /**
     * Sets the default background first so the background and clip render see it.
     */
    fun initData() {
        // 设置默认背景
        resetDefaultBackgroundModel()
        backgroundModelRender.update(composeState.mediaModel)
        mediaClipProcessor.update(composeState.mediaModel)
        tavSession.flush()
    }

    /**
     * Builds a new model from the unmuted videos and the default background without writing it
     * back, so composeState keeps its template, stickers and mute flags.
     */
    fun playResetVideo() {
        val resetVideos = composeState.mediaModel.videos.map {
            it.copy(
                resource = it.resource?.copy(
                    isVolumeOff = false
                )
            )
        }
        val defaultBackgroundModel = resetVideos.firstOrNull()?.resource?.size?.let {
            BackgroundModel(
                backgroundColor = "#ff121314",
                renderSize = it,
                ratioType = RatioType.ORIGINAL
            )
        }
        val finalMediaModel =
            MediaModel().copy(videos = resetVideos, backgroundModel = defaultBackgroundModel)
        templateRenderLayer.update(finalMediaModel)
        backgroundModelRender.reset()
        backgroundModelRender.update(finalMediaModel)
        tavSession.flush()
    }

    /**
     * Returns early unless the selected sticker is a text sticker whose entity and editable text
     * the session can find.
     */
    fun updateStickerTextLayerSize() {
        val activeId = composeState.activeId.value ?: return
        val model = composeState.mediaModel.stickers[activeId] ?: return
        if (model.type != StickerModel.Type.TEXT) return
        val currentLayerWidth = model.textItems.firstOrNull()?.layerSize?.width
        val currentLayerHeight = model.textItems.firstOrNull()?.layerSize?.height
        composeState.mediaModel.backgroundModel ?: return
        composeState.mediaModel.backgroundModel?.renderSize ?: return
        val entityId = stickerRenderLayer.getEntityIdByModelId(activeId) ?: return
        val textPlaceInfo =
            tavSession.getEditableTextByEntityId(entityId)?.firstOrNull()
        if (textPlaceInfo == null) {
            Logger.e(
                TAG,
                "textPlaceInfo is null,currentLayerWidth=$currentLayerWidth,currentLayerHeight=$currentLayerHeight"
            )
            return
        }
        val finalLayerWidth = getLayerWidth(textPlaceInfo)
        val finalLayerHeight = getLayerHeight(textPlaceInfo)
        // Returns without posting when both stored dimensions already equal the measured ones.
        if (currentLayerWidth != null && currentLayerWidth == finalLayerWidth && currentLayerHeight != null && currentLayerHeight == finalLayerHeight) {
            return
        }
        // The copy and encoding run on an IO thread; the result reaches observers through
        // postValue instead of being set on mediaModel here.
        ThreadUtils.runInBackgroundForIO {
            val stickerCopy = model.copy(
                textItems = model.textItems.mapIndexed { index, item ->
                    if (index == 0) {
                        item.copy(
                            layerSize = Size(
                                width = finalLayerWidth,
                                height = finalLayerHeight
                            )
                        )
                    } else {
                        item
                    }
                }
            )
            // The background is re-encoded for the new layer width.
            val bgString = encodeBg(model.materialId, model.bgConfig, finalLayerWidth)


            // 重新编码
            composeState.stickerState.postValue(
                StickerState(
                    stickerModel = if (bgString.isNotEmpty()) {
                        // An empty encoding keeps the sticker's existing bgPath.
                        stickerCopy.copy(bgPath = bgString)
                    } else {
                        stickerCopy
                    }
                )
            )
        }
    }

    /**
     * Acts only on a changed duration. Afterwards it re-posts the current music model unchanged,
     * so its observers run again with the new duration known.
     */
    fun updateTotalPlayTime(duration: Long) {
        if (playerTimeDuration != duration) {
            needUpdateTimeRenderLayerList.forEach {
                it.updatePlayDuration(duration)
            }
            playerTimeDuration = duration
            composeState.musicApplyModel.postValue(composeState.musicApplyModel.value)
        }
    }

    /**
     * Only the clip processor is re-fed, so video changes reach the session without re-rendering
     * the other layers.
     */
    fun updateVideos() {
        mediaClipProcessor.update(composeState.mediaModel)
        tavSession.flush()
    }
}
