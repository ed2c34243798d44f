/*
 * Hosts a CameraX preview that fills the view, decodes codes from the back camera's frames and
 * reports each scan on the main thread. startCamera runs after layout and builds the image
 * analysis use case and the analyzer. It then starts analysis and binds the use cases. stopAnalyze
 * and startAnalyze detach and reattach that same analyzer. Frames are decoded on one background
 * thread, which also releases the decoder. Code corner positions are mapped from analysis-image
 * coordinates into view coordinates and delivered with a snapshot of the preview.
 */
package com.tencent.scanlib.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.tencent.scanlib.decoder.IDecoder
import com.tencent.scanlib.decoder.QBarAIDecoder
import com.tencent.scanlib.ktx.toJPGBitmap
import com.tencent.scanlib.log.Logger
import com.tencent.scanlib.model.DecodeResult
import com.tencent.scanlib.model.DetectCodePosition
import com.tencent.scanlib.model.ScanResult
import com.tencent.scanlib.model.toFloatArray
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max

class ScanCodeView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    companion object {
        private const val TAG = "ScanCodeView"
    }

    private val viewFinder = PreviewView(context, attrs)

    /**
     * Zero means no timing window is active: the analyzer skips the timeout check while it is
     * zero, and stopAnalyze resets it.
     */
    private var scanStartTimeInMs: Long = 0

    /**
     * Defaults to 20 seconds, counted from the most recent startAnalyze.
     */
    private var scanTimeoutInMs: Long = 20 * 1000

    /**
     * The first use is on the analysis thread, either a decode or the release queued on detach, so
     * the decoder is only touched from that one thread.
     */
    private val cameraDecoder: IDecoder by lazy {
        QBarAIDecoder(QBarAIDecoder.ScanSource.VIDEO , context)
    }

    private var imageAnalysis: ImageAnalysis? = null

    private var scanAnalyzer: ScanAnalyzer? = null

    /**
     * A single thread decodes frames one at a time and runs the release queued on detach after any
     * pending frame.
     */
    private val analyzeExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    private val mainExecutor: Executor = ContextCompat.getMainExecutor(context)

    init {
        addView(viewFinder, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ))

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Release is queued rather than called directly so it cannot run while a frame is still
        // being decoded; shutdown afterwards still lets that queued task run.
        if (!analyzeExecutor.isShutdown) {
            analyzeExecutor.execute { cameraDecoder.release() }
        }
        analyzeExecutor.shutdown()
    }

    /**
     * Example: a 1080x1920 view gives ratio 0.5625 and longToShort 1.778, which is about 0.44 from
     * 4:3 and about 0 from 16:9, so RATIO_16_9 is chosen; a tie picks 4:3.
     */
    private fun aspectRatioConstant(ratio: Float): Int {
        val longToShort = max(ratio, 1 / ratio)
        return if (abs(longToShort - 4f / 3f) <= abs(longToShort - 16f / 9f)) AspectRatio.RATIO_4_3 else AspectRatio.RATIO_16_9
    }

    /**
     * Builds a perspective matrix that maps the analysis frame's crop-rect corners onto the
     * preview view's corners, turned by the frame's rotation, so each axis is scaled to fill the
     * view.
     */
    private fun getCorrectionMatrix(image: ImageProxy, previewView: PreviewView): Matrix {

        val cropRect = image.cropRect
        val rotationDegrees = image.imageInfo.rotationDegrees
        Log.i(TAG, "getCorrectionMatrix analyze rotation=$rotationDegrees analyze width=${image.width } analyze height=${image.height} preview width=${previewView.width} preview height=${previewView.height}")
        val matrix = Matrix()

        // 变成用 imageProxy 的坐标系，兼容更多情况
        // image 顺时针旋转 rotationDegrees 之后就是 preview
        val src = floatArrayOf(cropRect.left.toFloat(),
            cropRect.top.toFloat(),
            cropRect.right.toFloat(),
            cropRect.top.toFloat(),
            cropRect.right.toFloat(),
            cropRect.bottom.toFloat(),
            cropRect.left.toFloat(),
            cropRect.bottom.toFloat())

        // 变成 preview 的坐标系
        val dst = floatArrayOf(0.0F,
            0.0F,
            previewView.width.toFloat(),
            0.0F,
            previewView.width.toFloat(),
            previewView.height.toFloat(),
            0.0F,
            previewView.height.toFloat())

        // number of 90-degree steps the corners are shifted by
        val offset = rotationDegrees / 90

        // create a copy to rotate the original dst values by the offset
        val copy: FloatArray = dst.copyOf()
        // Example: rotation 90 gives offset 1, so dst[0..1] becomes the old top-right (width, 0).
        // The image's top-left then lands at the view's top-right, as a clockwise quarter turn
        // requires.
        for (index in dst.indices) {
            dst[index] = copy[(index + offset * 2) % 8]
        }
        // create the transformation to scale and position the output
        matrix.setPolyToPoly(src, 0, dst, 0, 4)
        return matrix
    }

    /**
     * Before startCamera has built the analyzer and use case, this only resets the timer;
     * startCamera calls it again once they exist.
     */
    fun startAnalyze() {
        Logger.i(TAG, "startAnalyze")
        scanStartTimeInMs = System.currentTimeMillis()
        val safeAnalyzer = scanAnalyzer
        if (safeAnalyzer != null) {
            imageAnalysis?.let { it.setAnalyzer(analyzeExecutor, safeAnalyzer) }
        }
    }

    /**
     * Clearing the analyzer stops frame delivery, and the zero start time disables the timeout
     * check.
     */
    fun stopAnalyze() {
        Logger.i(TAG, "stopAnalyze")
        scanStartTimeInMs = 0
        imageAnalysis?.clearAnalyzer()
    }

    /**
     * Read on each frame's check, so a new value applies from the next frame, measured from the
     * last startAnalyze.
     */
    fun setScanTimeout(timeoutInMs: Long) {
        this.scanTimeoutInMs = timeoutInMs
    }

    @SuppressLint("RestrictedApi")
    fun startCamera(scanResultCallback: ScanResultCallback) {
        // Posted so the view's width and height are read after layout, since they fix both the
        // preview aspect ratio and the analysis resolution.
        viewFinder.post {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

            val width: Float = viewFinder.width.toFloat()
            val height: Float = viewFinder.height.toFloat()

            val aspectRatio = width / height
            // Select back camera as a default
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            // The listener runs on the main executor once the camera provider is ready.
            cameraProviderFuture.addListener(Runnable {

                // Preview
                val preview = Preview.Builder().setTargetRotation(Surface.ROTATION_0).setTargetAspectRatio(aspectRatioConstant(aspectRatio)).build()
                preview.setSurfaceProvider(viewFinder.surfaceProvider)

                // Width is fixed at 720 and height follows the view ratio; for example, a
                // 1080x1920 view gives 720x1280. CameraX treats this as a target and may choose a
                // nearby supported size.
                val resolution = Size(720, (720 / aspectRatio).toInt())
                imageAnalysis = ImageAnalysis.Builder()
                    .setTargetRotation(Surface.ROTATION_0)
                    .setTargetResolution(resolution)
                    .setMaxResolution(resolution)
                    .build()
                // Runs on the analysis thread for every frame. ScanAnalyzer closes the ImageProxy
                // right after this returns, so all reads of the frame happen inside it.
                scanAnalyzer = ScanAnalyzer { imageProxy ->
                    if (scanStartTimeInMs != 0L && System.currentTimeMillis() - scanStartTimeInMs > scanTimeoutInMs) {
                        Logger.i(TAG, "scan timeout")
                        stopAnalyze()
                        mainExecutor.execute {
                            scanResultCallback.onScanTimeout()
                        }
                        return@ScanAnalyzer
                    }

                    Logger.d(
                        TAG,
                        "analyzing format=${imageProxy.format} width=${imageProxy.width} height=${imageProxy.height}"
                    )
                    // When bitmap conversion returns null, the frame is treated as having no codes
                    // and scanning continues.
                    val bitmap = imageProxy.toJPGBitmap()
                    val decodeResults = bitmap?.let {
                        cameraDecoder.decodeBitmap(it)
                    } ?: emptyList()

                    // Analysis stops on the first frame that yields codes, so later frames give no
                    // second callback; frames with no codes keep the scan running.
                    if (decodeResults.isNotEmpty()) {
                        Logger.i(TAG, "analyze result="+decodeResults.joinToString(","))
                        stopAnalyze()
                        val correctionMatrix = getCorrectionMatrix(imageProxy, viewFinder)
                        // Each result is copied unchanged except for its position, whose corner
                        // points are passed through the correction matrix.
                        val correctedDecodeResults = decodeResults.map { decodeResult ->

                            val mapPointsSrc = decodeResult.position.toFloatArray()
                            val mapPointsDst = FloatArray(mapPointsSrc.size)
                            correctionMatrix.mapPoints(mapPointsDst, mapPointsSrc)
                            val correctedPos = DetectCodePosition.fromFloatArray(mapPointsDst)
                            DecodeResult(
                                decodeResult.typeId,
                                decodeResult.typeName,
                                decodeResult.data,
                                decodeResult.rawData,
                                decodeResult.charset,
                                decodeResult.priorityLevel,
                                correctedPos,
                            )
                        }
                        // Records the analysis frame's size alongside the view-space positions.
                        val imageSize = Size(imageProxy.width, imageProxy.height)
                        mainExecutor.execute {
                            // The preview snapshot is read on the main thread, which PreviewView
                            // requires, and it shows the view that the mapped positions refer to.
                            val bitmap = viewFinder.bitmap
                            if (bitmap != null) {
                                scanResultCallback.onScanResult(ScanResult(bitmap, correctedDecodeResults, imageSize))
                            } else {
                                Logger.e(TAG, "preview bitmap is null")
                                scanResultCallback.onScanFailed("preview bitmap is null")
                            }
                        }
                    }
                }

                // The analyzer is attached before binding, so frames are analysed as soon as the
                // camera is bound.
                startAnalyze()
                try {
                    // Unbind use cases before rebinding
                    cameraProviderFuture.get().unbindAll()

                    // Bind use cases to camera
                    val cameraProvider = cameraProviderFuture.get()
                    // The context must be a LifecycleOwner; a failed cast or bind is caught below
                    // and reported through onScanFailed.
                    cameraProvider.bindToLifecycle(context as LifecycleOwner, cameraSelector, preview, imageAnalysis)

                } catch(exc: Exception) {
                    // Any exception from the provider future, the cast or the bind ends setup
                    // here; no use cases stay bound from this attempt because unbindAll ran first
                    // or the failure came earlier.
                    Logger.e(TAG, "Use case binding failed")
                    scanResultCallback.onScanFailed("Use case binding failed")
                }

            }, mainExecutor)

        }

    }

    /**
     * Closes each image after the listener returns, which lets CameraX deliver the next frame, so
     * listeners must not keep the proxy.
     */
    class ScanAnalyzer(private val listener: AnalyzeListener) : ImageAnalysis.Analyzer {

        override fun analyze(image: ImageProxy) {
            listener.onAnalyze(image)
            image.close()
        }

    }

    fun interface AnalyzeListener {
        fun onAnalyze(imageProxy: ImageProxy)
    }


    /**
     * All three methods are invoked on the main executor: results and timeouts are posted there,
     * and binding failures are reported from the provider listener, which already runs there.
     */
    interface ScanResultCallback {

        fun onScanResult(scanResult: ScanResult)

        fun onScanFailed(errorMsg: String)

        fun onScanTimeout()
    }
}
