/*
 * Builds a sticker model from a PAG effect's parsed layer data, applying optional placement
 * settings from a sticker config. Image and text layers are copied into item lists. Text colours
 * are turned into strings, and stroke and background values are rescaled. The model then takes a
 * fresh random id, a four-second duration and a frame from the config, with a fixed default for
 * each missing value.
 */
package com.tencent.videocut.base.edit.extension

import com.tencent.tavcut.composition.model.component.TimeStretchMode
import com.tencent.tavcut.model.PagEffectData
import com.tencent.videocut.base.edit.utils.center2Anchor
import com.tencent.videocut.model.AnimationMode
import com.tencent.videocut.model.ImageItem
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.TextItem
import com.tencent.videocut.render.model.StickerConfig
import com.tencent.videocut.utils.ColorUtils
import com.tencent.videocut.utils.TimeUtils
import java.util.UUID

fun PagEffectData.generateStickerModel(
    layerIndex: Int,
    config: StickerConfig? = null,
): StickerModel {
    val imageItems = imageLayerList.map {
        ImageItem(it.layerIndex, it.layerName)
    }
    val textItems = textLayerList.map {
        TextItem(
            textLayerIndex = it.layerIndex,
            defaultText = it.defaultText,
            textColor = ColorUtils.parseColorToStr(it.textColor),
            strokeColor = ColorUtils.parseColorToStr(it.strokeColor),
            // Stroke width is rescaled from the PAG range to a percentage-based one
            strokeWidth = it.stokeWidth * 100f / 20,
            fauxBold = it.fauxBold,
            fauxItalic = it.fauxItalic,
            fontFamily = it.fontFamily,
            applyStroke = it.applyStroke,
            leading = it.leading,
            tracking = it.tracking,
            backgroundColor = ColorUtils.parseColorToStr(it.backgroundColor),
            // Alpha 0..255 mapped to an opacity of 0..100
            backgroundAlpha = (it.backgroundAlpha.toFloat() / 255 * 100).toInt(),
            fontStyle = it.fontStyle,
            layerName = it.layerName,
        )
    }
    // Durations are in microseconds, so 4 * 1000 * 1000 is four seconds. Frame values default to
    // scale 0.4 within 0.2..10, no rotation and centre 0.5, 0.5 before center2Anchor converts it.
    // With no config the play end stays -1; other values are held to -1..4,000,000. Only an action
    // type of "replace_all" maps to REPLACE_ALL.
    return StickerModel(
        id = UUID.randomUUID().toString(),
        filePath = this.filePath,
        startTime = 0,
        duration = 4 * 1000 * 1000L,
        layerIndex = layerIndex,
        scale = config?.frame?.scale ?: 0.4f,
        rotate = config?.frame?.angle ?: 0f,
        centerX = center2Anchor(config?.frame?.centerX ?: 0.5f),
        centerY = center2Anchor(config?.frame?.centerY ?: 0.5f),
        isHorizontalMirror = true,
        width = this.width,
        height = this.height,
        minScale = config?.frame?.minScale ?: 0.2f,
        maxScale = config?.frame?.maxScale ?: 10f,
        textItems = textItems,
        curveSpeedName = "",
        backgroundColor = 0,
        animationMode = TimeStretchMode.fromValue(this.timeStretchMode)?.toAnimationMode() ?: AnimationMode.LOOP,
        // Play end duration in microseconds, kept within [-1, 4s]
        playEndDuration = (config?.let { TimeUtils.msToUs(it.playEndDuration) } ?: -1L).coerceAtLeast(-1L).coerceAtMost(4 * 1000 * 1000L),
        actionType = (when (config?.actionType ?: "") {
            "replace_all" -> StickerModel.ActionType.REPLACE_ALL
            else -> StickerModel.ActionType.NONE
        }),
        configType = config?.type ?: "",
        imageItems = imageItems,
    )
}

/**
 * NONE maps to FREEZE and SCALE to SCALE_BOTH; every other mode loops, as does an unknown value
 * that fromValue above turns into null.
 */
fun TimeStretchMode.toAnimationMode(): AnimationMode {
    return when (this) {
        TimeStretchMode.NONE -> AnimationMode.FREEZE
        TimeStretchMode.SCALE -> AnimationMode.SCALE_BOTH
        else -> AnimationMode.LOOP
    }
}
