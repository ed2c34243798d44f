/*
 * Wraps one native QBar engine as an IDecoder. Construction copies the AI model files out of
 * assets when needed, initializes the engine and sets the reader list. Camera frames then go
 * through cropGrayData and decodeGrayData. Files, bitmaps and pixel arrays are turned into
 * one-byte-per-pixel data by decodePixels. Every decode path ends in decodeInternal, which scans,
 * fetches up to MAX_CODE_NUM results and converts their corner points. When a result with a typeID
 * other than 12 carries only two corners, decodeInternal asks the detector for a fuller outline.
 */
package com.tencent.scanlib.decoder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import com.tencent.qbar.QBar
import com.tencent.qbar.QBarImageUtil
import com.tencent.qbar.QbarNative
import com.tencent.scanlib.ktx.copyToFile
import com.tencent.scanlib.ktx.decodeBitmap
import com.tencent.scanlib.ktx.getPixels
import com.tencent.scanlib.ktx.toSString
import com.tencent.scanlib.log.Logger
import com.tencent.scanlib.model.CropGrayData
import com.tencent.scanlib.model.DecodeResult
import com.tencent.scanlib.model.DetectCodePosition
import com.tencent.scanlib.model.FloatPoint
import com.tencent.scanlib.model.ZoomInfo
import java.io.File
import java.io.InputStream
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

class QBarAIDecoder(scanSource: ScanSource, private val appContext: Context) : IDecoder {
    /**
     * The tag carries the source name, for example QBarAIDecoder_VIDEO, so logs from a video
     * decoder and a file decoder can be told apart.
     */
    private val TAG = "QBarAIDecoder_$scanSource"
    private val qbar = QBar()
    /**
     * Reader list applied right after init; setReaders substitutes its own four-entry list only
     * when it is given an empty array.
     */
    private val defaultReaders = intArrayOf(
        2, 1
    )

    init {
        initInternal(scanSource)
    }

    /**
     * Scans one-byte-per-pixel data of width x height and maps each native result to a
     * DecodeResult. A negative scanImage code returns an empty list. Otherwise GetResults fills
     * results and corner paths as parallel lists of at most MAX_CODE_NUM entries.
     */
    private fun decodeInternal(data: ByteArray, width: Int, height: Int): List<DecodeResult> {
        val start = System.currentTimeMillis()
        val ret = qbar.scanImage(data, width, height)
        if (ret < 0) {
            Logger.e(TAG, "scanImage failed. resultCode=$ret")
            return listOf()
        }
        val result: MutableList<QBar.QBarResult> = ArrayList()
        val paths: MutableList<QbarNative.QBarPoint> = ArrayList()
        val reportMsgs: MutableList<QbarNative.QBarReportMsg> = ArrayList()

        // The returned code is only logged; the filled lists alone decide what is returned.
        val resultCode =
            qbar.GetResults(MAX_CODE_NUM, result, paths, reportMsgs)
        Logger.d(
            TAG,
            "decodeInternal" + " data size=" + data.size
                    + " width=" + width + " height=" + height
                    + " result=" + resultCode
                    + " cost=" + (System.currentTimeMillis() - start) + "ms"
        )

        if (result.isNotEmpty()) {
            Logger.i(
                TAG, "decode results, result=" + result.joinToString(",") { it.toSString() }
                        + " point=" + paths.joinToString(",") { it.toSString() }
                        + " cost=" + (System.currentTimeMillis() - start) + "ms"
            )
        }
        // paths is indexed by each result's position, so the i-th corner set is taken to belong to
        // the i-th result.
        return result.mapIndexed { index, item ->
            val realPoint = paths[index]
            // The default outline takes the native corners in the order 2, 1, 3, 0.
            var point = DetectCodePosition(
                FloatPoint(realPoint.x2, realPoint.y2),
                FloatPoint(realPoint.x1, realPoint.y1),
                FloatPoint(realPoint.x3, realPoint.y3),
                FloatPoint(realPoint.x0, realPoint.y0)
            )
            if (item.typeID == 12 || realPoint.point_cnt != 2) {
                // 二维码或角点数不为2时，沿用默认轮廓点
            } else {
                // 非二维码且只检出2个角点时，从候选轮廓中选出离识别位置最近的
                point = findNearestDetectCodePosition(realPoint) ?: point
            }
            DecodeResult(
                item.typeID,
                item.typeName,
                item.data,
                item.rawData,
                item.charset,
                item.priorityLevel,
                point
            )
        }
    }

    /**
     * Picks, among the detector's outlines, the one whose center lies closest to the midpoint of
     * corners 0 and 1 of the decoded code, skipping outlines whose side ratio is near 1:1. For a
     * midpoint (100, 100) and candidate centers (103, 104) and (110, 100), the distances are 5 and
     * 10, so index 0 wins. On equal distances the earlier index stays because the comparison is
     * strict. Returns null when the list is empty or every outline is near-square.
     */
    private fun findNearestDetectCodePosition(realPoint: QbarNative.QBarPoint): DetectCodePosition? {
        var point: DetectCodePosition?
        val srcCenterX = (realPoint.x0 + realPoint.x1) / 2
        val srcCenterY = (realPoint.y0 + realPoint.y1) / 2
        // Fetched from the engine on each call, not cached in this class.
        val detectCodesPosition = getDetectCodesPosition()
        // -1 marks that no candidate has been accepted yet.
        var minIndex = -1
        var minDistance = Double.MAX_VALUE
        detectCodesPosition.forEachIndexed { index, element ->
            if (!isAlmostSquare(element)) {
                val candidateCenterX = element.centerX
                val candidateCenterY = element.centerY

                val distance = sqrt(
                    (abs(candidateCenterX - srcCenterX).toDouble()).pow(2.0) +
                            (abs(candidateCenterY - srcCenterY).toDouble()).pow(2.0)
                )

                Logger.i(
                    TAG, "calculate distance of index=" + index
                            + ", candidateCenter=(" + candidateCenterX + ", " + candidateCenterY + ")"
                            + ", srcCenter(" + srcCenterX + ", " + srcCenterY + ")"
                            + ", distance=" + distance
                )
                if (distance < minDistance) {
                    minDistance = distance
                    minIndex = index
                }
            }
        }
        if (minIndex == -1) {
            Logger.i(
                TAG,
                "found not QR_CODE and point count is only 2, try to get 4 point but failed}"
            )
            point = null
        } else {
            Logger.i(
                TAG, "found not QR_CODE and point count is only 2, try to get 4 point succeed, index=" + minIndex + "}"
            )
            point = detectCodesPosition[minIndex]
        }
        return point
    }

    /**
     * 把模型文件从assets拷贝到应用私有目录，并返回模型路径参数
     */
    private fun getAiModelParam(context: Context): QbarNative.QbarAiModelParam {
        // All four paths live under filesDir/qbar and are set on the param object whether or not
        // copying happens.
        val qbarPath = context.filesDir.absolutePath + File.separator + QBAR_AI_MODEL_DIR
        val detectBin = "$qbarPath${File.separator}$DETECT_MODEL"
        val detectParam = "$qbarPath${File.separator}$DETECT_MODEL_PARAM"
        val srnetBin = "$qbarPath${File.separator}$SRNET"
        val srnetParam = "$qbarPath${File.separator}$SRNET_PARAM"
        val qbarAiModelParam = QbarNative.QbarAiModelParam()
        qbarAiModelParam.detect_model_bin_path_ = detectBin
        qbarAiModelParam.detect_model_param_path_ = detectParam
        qbarAiModelParam.superresolution_model_bin_path_ = srnetBin
        qbarAiModelParam.superresolution_model_param_path_ = srnetParam
        var sp = context.getSharedPreferences(SP_NAME_AI_MODEL, Context.MODE_PRIVATE)
        // Only the stored number is compared, not the files on disk; it reads 0 when nothing has
        // been stored yet, which forces a copy.
        val version = sp.getInt(SP_KEY_AI_MODEL_VERSION, 0)
        Logger.i(TAG, String.format("version =$version"))
        if (version == 103) {
            Logger.i(TAG, "no need to copy model file")
            return qbarAiModelParam
        }

        // 开始拷贝
        var `is`: InputStream = context.resources.assets.open(QBAR_AI_MODEL_DIR + File.separator + DETECT_MODEL)
        `is`.copyToFile(detectBin)
        `is` = context.resources.assets.open(QBAR_AI_MODEL_DIR + File.separator + DETECT_MODEL_PARAM)
        `is`.copyToFile(detectParam)
        `is` = context.resources.assets.open(QBAR_AI_MODEL_DIR + File.separator + SRNET)
        `is`.copyToFile(srnetBin)
        `is` = context.resources.assets.open(QBAR_AI_MODEL_DIR + File.separator + SRNET_PARAM)
        `is`.copyToFile(srnetParam)
        // Written only after all four copies return. If a copy throws part-way, the old value
        // remains and the copy is retried on the next construction; the exception itself reaches
        // initInternal's catch.
        sp.edit().putInt(SP_KEY_AI_MODEL_VERSION, 103).apply()
        return qbarAiModelParam
    }

    /**
     * Exceptions from model copying or native init are logged and do not escape the constructor;
     * setReaders runs afterwards either way.
     */
    private fun initInternal(scanSource: ScanSource) {
        try {
            // The model params are built before init is called, so a failed copy skips init
            // entirely.
            val resultCode = qbar.init(
                1, scanSource.toQBarScanSource(), "ANY", "UTF-8",
                getAiModelParam(appContext)
            )
            Logger.i(TAG, "init qbar completed, resultCode=$resultCode")
        } catch (e: Exception) {
            Logger.e(TAG, "init qbar with exception", e)
        }
        setReaders(defaultReaders)
    }

    /**
     * 判断轮廓是不是长宽近似的矩形
     *
     * @param element [DetectCodePosition]
     * @return true：近似矩形
     */
    private fun isAlmostSquare(element: DetectCodePosition): Boolean {
        // Horizontal over vertical distance between the two diagonal corners. For example, 200 by
        // 100 gives 2.0 and stays a candidate, while 100 by 105 gives about 0.95 and counts as
        // square.
        val ratio = (abs(element.leftTop.x - element.rightBottom.x) / abs(
            element.leftTop.y - element.rightBottom.y
        )).toDouble()
        return ratio >= 0.9 && ratio <= 1.1
    }

    /**
     * Returns the native status code, which initInternal ignores.
     */
    private fun setReaders(supportTypes: IntArray): Int {
        val types: IntArray = if (supportTypes.isEmpty()) {
            intArrayOf(
                2, 1, 4, 5
            )
        } else {
            // Passes a fresh copy, so the native call does not receive the caller's array.
            IntArray(supportTypes.size).also { supportTypes.copyInto(it) }
        }
        return qbar.setReaders(types, types.size)
    }

    /**
     * 按裁剪区域裁剪并旋转灰度数据，失败时返回 null
     */
    override fun cropGrayData(
        data: ByteArray,
        width: Int,
        height: Int,
        cameraRotation: Int,
        cropRect: Rect
    ): CropGrayData? {
        // Empty input returns null before any buffer is allocated.
        if (data.isEmpty()) {
            Logger.e(TAG, "prepareGrayData , data is null")
            return null
        }
        Logger.i(
            TAG, "cropGrayData"
                    + ", width=" + width
                    + ", height=" + height
                    + ", rect=" + cropRect
                    + ", rotation=" + cameraRotation
        )
        val mDestWidth = cropRect.width()
        val mDestHeight = cropRect.height()
        val offsetX = cropRect.left
        val offsetY = cropRect.top

        // Sized at 1.5 bytes per crop pixel; a 640 x 480 crop allocates 460800 bytes, while
        // destSize carries the dimensions that are returned.
        val destData = ByteArray(mDestWidth * mDestHeight * 3 / 2)
        // The native call writes the output width and height here, and they become the
        // CropGrayData size.
        val destSize = IntArray(2)
        // Serializes native crop calls on this decoder instance; returning from inside the block
        // releases the lock.
        synchronized(this) {
            val resultCode = QBarImageUtil.gray_rotate_crop_sub(
                destData,
                destSize,
                data,
                width,
                height,
                offsetX,
                offsetY,
                mDestWidth,
                mDestHeight,
                cameraRotation,
                0
            )
            // Any nonzero code returns null and drops the buffer.
            if (resultCode != 0) {
                Logger.e(TAG, "cropGray failed. resultCode=$resultCode")
                return null
            }
        }
        return CropGrayData(destData, destSize[0], destSize[1])
    }

    /**
     * 从灰度数据解码
     */
    override fun decodeGrayData(cropGrayData: CropGrayData): List<DecodeResult> {
        return decodeInternal(cropGrayData.grayData, cropGrayData.width, cropGrayData.height)
    }

    /**
     * 从文件解码
     */
    override fun decodeFile(filePath: String): List<DecodeResult> {
        // A path that does not decode to a bitmap yields an empty list and an error log.
        return filePath.decodeBitmap()?.let { decodeBitmap(it) }
            ?: run {
                Logger.e(TAG, "file to bitmap error, check whether the file is pic and exist")
                listOf()
            }
    }

    /**
     * 从Bitmap解码
     */
    override fun decodeBitmap(bitmap: Bitmap): List<DecodeResult> {
        return decodePixels(bitmap.getPixels(), bitmap.width, bitmap.height)
    }

    /**
     * 从像素数据解码
     */
    override fun decodePixels(pixels: IntArray, width: Int, height: Int): List<DecodeResult> {
        if (pixels.isEmpty()) {
            Logger.e(TAG, "decodePixels error , data is null")
            return listOf()
        }
        // One output byte per input pixel, matching the width x height that decodeInternal is
        // given.
        val destData = ByteArray(width * height)
        val resultCode = QBarImageUtil.TransBytes(pixels, destData, width, height)
        // A nonzero conversion status returns an empty list without scanning.
        if (resultCode != 0) {
            Logger.e(TAG, "decodePixels failed. resultCode=$resultCode")
            return listOf()
        }
        return decodeInternal(destData, width, height)
    }

    override fun release() {
        qbar.release()
        Logger.i(TAG, "release")
    }

    override fun getZoomInfo(): ZoomInfo {
        // Copies the engine's zoom flag and factor into the library's own model.
        val zoomInfo = qbar.GetZoomInfo()
        return ZoomInfo(zoomInfo.isZoom, zoomInfo.zoomFactor)
    }

    /**
     * Maps each detected outline to a DetectCodePosition, passing the native corners in the order
     * 0, 3, 1, 2; at most MAX_CODE_NUM outlines are requested.
     */
    override fun getDetectCodesPosition(): List<DetectCodePosition> {
        val detectCodeInfo: MutableList<QbarNative.QBarCodeDetectInfo> = ArrayList()
        val positions: MutableList<QbarNative.QBarPoint> = ArrayList()
        qbar.GetCodeDetectInfo(MAX_CODE_NUM, detectCodeInfo, positions)
        return positions.map {
            val centerPoint = FloatPoint(x = it.x0, y = it.y0)
            val rightPoint = FloatPoint(x = it.x1, y = it.y1)
            val leftPoint = FloatPoint(x = it.x2, y = it.y2)
            val corsPoint = FloatPoint(x = it.x3, y = it.y3)
            DetectCodePosition(
                centerPoint,
                corsPoint,
                rightPoint,
                leftPoint
            )
        }.apply {
            Logger.i(TAG, "getDetectCodesPosition " + this.joinToString(","))
        }
    }

    /**
     * Chosen at construction; it sets the source mode passed to native init and the suffix of the
     * log tag.
     */
    enum class ScanSource {
        VIDEO,
        FILE
    }

    /**
     * The asset names double as file names under filesDir/qbar, and the preference file and key
     * hold the number of the model set already copied.
     */
    companion object {
        private const val SP_NAME_AI_MODEL = "sp_name_ai_model"
        private const val SP_KEY_AI_MODEL_VERSION = "sp_key_ai_model_version"
        private const val QBAR_AI_MODEL_DIR: String = "qbar"

        private const val DETECT_MODEL: String = "detect_model.bin"
        private const val DETECT_MODEL_PARAM: String = "detect_model.param"
        private const val SRNET: String = "srnet.bin"
        private const val SRNET_PARAM: String = "srnet.param"

        // 最大识别数
        private const val MAX_CODE_NUM: Int = 3
    }
}
