/*
 * Prepares sticker data for rendering: it rescales configured scale bounds to a render size,
 * builds a text bubble background PNG from three pieces and caches it, finds a sticker's bubble
 * pieces and JSON config in its directory, and picks the size used for transforms by config type.
 * getBgConfig returns the left, middle and right paths in that order. encodeBg and
 * getTransformSizeByType read that list by position and treat any list not of size three as having
 * no background.
 */
package com.tencent.videocut.base.edit.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.Size
import com.tencent.logger.Logger
import com.tencent.videocut.base.core.GlobalContext
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.reportTextStickerBgEncodeError
import com.tencent.videocut.utils.BitmapUtil
import com.tencent.videocut.utils.FileUtils
import java.io.File
import kotlin.math.ceil

private const val TAG = "StickerUtils"

/**
 * Scale, minScale and maxScale all go through the same correction, so the bounds stay in line with
 * the corrected scale.
 */
fun correctScaleByRenderSize(stickerModel: StickerModel, renderSize: SizeF): StickerModel = stickerModel.copy(
    scale = correctScaleInner(stickerModel.scale, stickerModel.width, renderSize),
    minScale = correctScaleInner(stickerModel.minScale, stickerModel.width, renderSize),
    maxScale = correctScaleInner(stickerModel.maxScale, stickerModel.width, renderSize),
)

private fun correctScaleInner(configScale: Float, stickerWidth: Int, renderSize: SizeF): Float {
    // Example: config scale 1, sticker width 360 and render size 720x1280 give 1 * 720 / 360 = 2,
    // and the height factor 1280/1280 leaves it at 2.
    val scale = configScale * renderSize.width / stickerWidth
    // 以 1280 高度为基准做归一化，所以要除以 (渲染高度/1280)
    return scale / (renderSize.height / 1280f)
}

/**
 * Returns the path of a PNG holding the left piece, then the middle piece tiled to cover width,
 * then the right piece. It returns an empty string when bgConfig does not have three entries or
 * when left or right cannot be decoded.
 */
fun encodeBg(name: String, bgConfig: List<String>, width: Int): String {
    if (bgConfig.size != 3) return ""
    val file = File("${GlobalContext.getContext().cacheDir.absolutePath}${File.separator}sticker_bg")
    if (!file.exists()) {
        file.mkdir()
    }
    val outputPath = "${file.absolutePath}${File.separator}${name}_bg@$width.png"
    // The file name holds both name and width, so a bubble already built for the same width is
    // reused without decoding anything.
    if (FileUtils.exist(outputPath)) return outputPath
    val left = BitmapFactory.decodeFile(bgConfig[0])
    if (left == null) {
        logEncodeBgError(name, bgConfig[0])
        return ""
    }
    val right = BitmapFactory.decodeFile(bgConfig[2])
    if (right == null) {
        logEncodeBgError(name, bgConfig[2])
        return ""
    }
    val height = left.height
    var drawCount = 0
    var middle: Bitmap? = null
    // A width of zero or less draws no middle. Otherwise the tile count rounds up: width 100 with
    // a 30-pixel middle gives 4 tiles, or 120 pixels. If middle fails to decode, the error is
    // logged and the bubble is built from left and right alone.
    val totalWidth = if (width <= 0) left.width + right.width else {
        var totalWidth = left.width + right.width
        middle = BitmapFactory.decodeFile(bgConfig[1])
        if (middle != null) {
            drawCount = ceil(width.toFloat() / middle.width).toInt()
            totalWidth += drawCount * middle.width
        } else {
            logEncodeBgError(name, bgConfig[1])
        }
        totalWidth
    }
    // Height comes from the left piece only, so the canvas cuts off any part of a taller middle or
    // right piece.
    val result = Bitmap.createBitmap(totalWidth, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    canvas.drawBitmap(left, 0f, 0f, null)
    if (middle != null) {
        for (i in 0 until drawCount) {
            canvas.drawBitmap(middle, (left.width + middle.width * i).toFloat(), 0f, null)
        }
    }
    canvas.drawBitmap(right, (left.width + (middle?.let { it.width * drawCount } ?: 0)).toFloat(), 0f, null)
    BitmapUtil.saveBitmap(outputPath, result)
    // All bitmaps, the result included, are recycled only after the PNG is written.
    left.recycle()
    middle?.recycle()
    right.recycle()
    result.recycle()
    return outputPath
}

/**
 * 获取文本气泡配置
 *
 * 文本气泡由左中右三个部分组成，不同于一般的json配置，这里通过文件命名确定，如left.png
 */
fun getBgConfig(stickerDir: String): MutableList<String> {
    val result = mutableListOf<String>()
    val stickerPath = stickerDir + File.separator
    val leftFile = File("${stickerPath}left.png")
    val middleFile = File("${stickerPath}middle.png")
    val rightFile = File("${stickerPath}right.png")
    // All three files must exist. If any is missing the list is empty, and callers treat an empty
    // list as no background.
    if (!leftFile.exists() || !middleFile.exists() || !rightFile.exists()) return result
    result.add(leftFile.absolutePath)
    result.add(middleFile.absolutePath)
    result.add(rightFile.absolutePath)
    return result
}

/**
 * 获取文字贴纸的配置文件路径
 */
fun getStickerConfigPath(stickerDir: String): String? {
    val dirFile = File(stickerDir)
    if (!dirFile.exists()) return null
    // Any name containing .json counts, and both zero and several matches return null.
    val stickerFiles = dirFile.listFiles { file -> file.name.contains(".json") }
    if (stickerFiles.size == 1) return stickerFiles[0].absolutePath
    return null
}

fun StickerModel.getTransformSizeByType(): Size {
    val model = this
    return when (model.configType) {
        "text_fit" -> {
            val originSize = model.textItems.firstOrNull()?.layerSize
            Size(originSize?.width ?: 0, originSize?.height ?: 0)
        }
        "text_background_fit" -> {
            // Only bounds are decoded, so no pixels are loaded. The same options object is read
            // after each decode, adding the left width and then the right width.
            var bgWidth = 0
            if (model.bgConfig.size == 3) {
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeFile(model.bgConfig[0], options)
                bgWidth += options.outWidth
                BitmapFactory.decodeFile(model.bgConfig[2], options)
                bgWidth += options.outWidth
            }
            val originSize = model.textItems.firstOrNull()?.layerSize
            // With a full background the height is the model's own height. Otherwise it is the
            // first text layer's height, or 0 when there are no text items. Width is 0 with no
            // text item, even if background widths were found.
            val bgHeight = if (model.bgConfig.size == 3) model.height else originSize?.height ?: 0
            Size(originSize?.let { bgWidth + it.width } ?: 0, bgHeight)
        }
        else -> {
            Size(model.width, model.height)
        }
    }
}

private fun logEncodeBgError(name: String, bgConfig: String) {
    Logger.e(TAG, "sticker name is $name, bgConfig is $bgConfig")
    reportTextStickerBgEncodeError(name, bgConfig)
}

/**
 * 居中锚点转为中心锚点
 */
fun center2Anchor(center: Float): Float = (center - 0.5f) * 2
