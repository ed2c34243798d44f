/*
 * Reads a downloaded zip filter material's folder on the IO dispatcher and returns a LUT image
 * path and a default intensity. If the material is not a zip or its config.json is missing, the
 * result has an empty path and zero intensity.
 */
package com.tencent.tav.publisher.compose.filter

import com.google.gson.annotations.SerializedName
import com.tencent.videocut.download.ext.isZip
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.utils.FileUtils
import com.tencent.videocut.utils.GsonUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class LocalFilterData(val lut: String, val defIntensity: Float) {

    companion object {
        private const val JSON_FILE_NAME = "config.json"
        private const val LUT_FILE_NAME = "source.png"

        /**
         * 从素材目录读取 config.json 中的默认强度和 source.png 的路径
         */
        suspend fun parse(material: MaterialEntity, savePath: String): LocalFilterData =
            withContext(Dispatchers.IO) {
                if (material.isZip()) {
                    val configPath = savePath + File.separator + JSON_FILE_NAME
                    if (FileUtils.exist(configPath)) {
                        val configJson: FilterJson? = GsonUtils.getObjectFromFile(
                            configPath, FilterJson::class.java
                        )
                        val lut = File(savePath + File.separator + LUT_FILE_NAME)
                        // Falls back to the folder path itself when source.png is absent.
                        val std = if (lut.exists()) lut.absolutePath else savePath
                        // The config intensity is scaled by 100, so 0.8 becomes 80, and a null
                        // config gives 0.
                        return@withContext LocalFilterData(
                            std,
                            ((configJson?.intensity ?: 0f) * 100)
                        )
                    }
                }

                return@withContext LocalFilterData("", 0f)
            }
    }

    /**
     * Gson maps only the "intensity" key of config.json.
     */
    data class FilterJson(
        @SerializedName("intensity")
        val intensity: Float
    )
}
