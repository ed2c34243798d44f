/*
 * Resolves placeholder layers in sticker image and text lists through a replacer. Each layer whose
 * name starts with "{" is parsed as JSON, checked by the pattern helper and resolved. Image items
 * keep the result as their image path, and text items as their default text. Items that fail any
 * step are left out, so the returned read-only list can be shorter than the input, or empty.
 */
package com.tencent.videocut.base.edit.extension

import com.google.gson.JsonObject
import com.tencent.videocut.base.edit.common.IPagLayerInfoReplacer
import com.tencent.videocut.base.edit.common.PagBasePatterHelper
import com.tencent.videocut.model.ImageItem
import com.tencent.videocut.model.TextItem
import com.tencent.videocut.utils.GsonUtils
import java.util.Collections

// Layer names starting with this prefix hold a JSON replacement pattern
private const val LAYER_NAME_PREFIX = "{"

fun List<ImageItem>.replacePAGImageLayers(iPagLayerInfoReplacer: IPagLayerInfoReplacer): List<ImageItem> {
    val imageLayers = mutableListOf<ImageItem>()
    for (imageItem in this) {
        val layerName = imageItem.layerName
        if (layerName.isNullOrEmpty() || !layerName.startsWith(LAYER_NAME_PREFIX)) {
            continue
        }

        // Only names that begin with "{" reach this parse; plain names such as "bg" were skipped
        // above.
        val jsonObject: JsonObject = GsonUtils.str2Obj(layerName)
        if (!PagBasePatterHelper.isFormat(jsonObject)) {
            continue
        }

        val newLayerName = PagBasePatterHelper.getReplacePatternStr(jsonObject, iPagLayerInfoReplacer)
        if (newLayerName.isNullOrEmpty()) {
            continue
        }

        // The resolved string goes into imagePath, and layerName keeps the original pattern.
        imageLayers.add(imageItem.copy(imagePath = newLayerName))
    }
    // Wrapped read-only so callers cannot add to or remove from the result.
    return Collections.unmodifiableList(imageLayers)
}

fun List<TextItem>.replacePAGTextLayers(iPagLayerInfoReplacer: IPagLayerInfoReplacer): List<TextItem> {
    val imageLayers = mutableListOf<TextItem>()
    for (textItem in this) {
        val layerName = textItem.layerName
        if (layerName.isNullOrEmpty() || !layerName.startsWith(LAYER_NAME_PREFIX)) {
            continue
        }

        val jsonObject: JsonObject = GsonUtils.str2Obj(layerName)
        if (!PagBasePatterHelper.isFormat(jsonObject)) {
            continue
        }

        val newLayerName = PagBasePatterHelper.getReplacePatternStr(jsonObject, iPagLayerInfoReplacer)
        if (newLayerName.isNullOrEmpty()) {
            continue
        }

        imageLayers.add(textItem.copy(defaultText = newLayerName))
    }
    return Collections.unmodifiableList(imageLayers)
}
