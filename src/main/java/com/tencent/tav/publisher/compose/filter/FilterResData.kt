/*
 * Holds one filter material's display data and download state, and turns its downloaded files into
 * a LUT filter model. getLut parses the material folder once and caches the result, and
 * toLutFilterModel reuses that cache.
 */
package com.tencent.tav.publisher.compose.filter

import com.tencent.videocut.base.edit.extension.getSavePath
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.model.LutFilterModel
import com.tencent.videocut.widget.sticker.StickerEntry

data class FilterResData(
    val id: String,
    val name: String,
    val cover: String,
    val themeId: String,
    val categoryId: String,
    var downloadState: StickerEntry.DownloadState,
    val materialEntity: MaterialEntity,
    var savePath: String = ""
) {
    /**
     * Prefers the path stored after a download finishes, and falls back to the material's own save
     * path while savePath is empty.
     */
    private val resPath
        get() = if (savePath.isNotEmpty()) savePath else materialEntity.getSavePath()

    private var lutDataCache: LocalFilterData? = null

    suspend fun getLut(): LocalFilterData {
        lutDataCache?.let {
            return it
        }

        val lut = LocalFilterData.parse(materialEntity, resPath)
        lutDataCache = lut
        return lut
    }

    suspend fun toLutFilterModel(intensity: Float? = null): LutFilterModel {
        val lut = getLut()
        // The caller's intensity wins, then the parsed default (already scaled by 100), then 0.
        val intensity = intensity ?: lutDataCache?.defIntensity ?: 0f
        return LutFilterModel(name, id, lut.lut, intensity, categoryId, themeId)
    }
}
