package com.tencent.videocut.render.extension

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.tencent.tavcut.composition.model.component.PAGAsset
import com.tencent.tavcut.composition.model.component.TimeStretchMode
import com.tencent.videocut.model.AnimationMode
import com.tencent.videocut.model.ImageItem
import com.tencent.videocut.model.TextItem

fun Context.color(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/**
 * The key of a sticker's background picture (or a replacing picture) among the session's input sources.
 */
fun getBgKey(id: String): String = "bg_$id"

/**
 * The inverse of TimeStretchMode.toAnimationMode.
 */
fun AnimationMode.toTimeStretchMode(): TimeStretchMode = when (this) {
    AnimationMode.FREEZE -> TimeStretchMode.NONE
    AnimationMode.SCALE_BOTH -> TimeStretchMode.SCALE
    else -> TimeStretchMode.REPEAT
}

/**
 * Each text item replaces the text of its PAG layer; an empty text shows the default one.
 */
fun List<TextItem>.toPagReplacement(): List<PAGAsset.Replacement> = map {
    PAGAsset.Replacement(
        index = it.textLayerIndex,
        key = it.layerName,
        replaceType = PAGAsset.Replacement.ReplaceType.TEXT.value,
        layerIndex = it.textLayerIndex,
        text = it.text.ifEmpty { it.defaultText }
    )
}

/**
 * Each image item replaces its PAG layer with the picture of its path.
 */
fun List<ImageItem>.toImageReplacements(): List<PAGAsset.Replacement> = map {
    PAGAsset.Replacement(
        index = it.index,
        key = getBgKey(it.imagePath),
        replaceType = PAGAsset.Replacement.ReplaceType.IMAGE.value,
        layerIndex = it.index,
        scaleMode = PAGAsset.PagScaleMode.LETTERBOX.value
    )
}
