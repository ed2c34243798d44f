/*
 * Scores a bitmap with a TensorFlow Lite interpreter loaded over the network and returns a
 * weighted sum over ten output values. init moves the shared initStatus from Start or Failed to
 * Initialing, loads the interpreter on an IO coroutine, then sets Succeed or Failed before
 * invoking the callback. doWork only scores once the status is Succeed; otherwise it returns a
 * Failed result carrying that status's errInfo. Scoring runs on the Default dispatcher, and any
 * thrown error becomes a Failed result.
 */
package com.tencent.tensorflow

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.tensorflow.lite.Interpreter

class NimaImageScoreModel : TensorFlowModel<Bitmap, Float> {
    private var interpreter: Interpreter? = null
    private var initStatus: InitStatus = Start

    private fun scoreImage(bitmap: Bitmap): Float {
        // One image of height × width pixels, three 4-byte floats each; for example, 224×224 needs
        // 602,112 bytes.
        val byteBuffer: ByteBuffer =
            ByteBuffer.allocateDirect(1 * bitmap.width * bitmap.height * 3 * 4)
                .order(ByteOrder.nativeOrder())
        for (y in 0 until bitmap.height) {
            for (x in 0 until bitmap.width) {
                val pixel = bitmap.getPixel(x, y)
                // Normalize input.
                val rComponent = Color.red(pixel)
                val gComponent = Color.green(pixel)
                val bComponent = Color.blue(pixel)
                // Each channel maps from 0..255 to roughly -0.5..0.5: 0 becomes -127/255 ≈ -0.498,
                // and 255 becomes 128/255 ≈ 0.502.
                byteBuffer.putFloat((rComponent - 127) / 255f)
                byteBuffer.putFloat((gComponent - 127) / 255f)
                byteBuffer.putFloat((bComponent - 127) / 255f)
            }
        }
        // The input shape follows each bitmap's own size, so tensors must be reallocated after the
        // resize and before run.
        interpreter?.resizeInput(0, intArrayOf(1, bitmap.height, bitmap.width, 3))
        interpreter?.allocateTensors()
        val result: ByteBuffer = ByteBuffer.allocateDirect(1 * 10 * 4).order(ByteOrder.nativeOrder())
        interpreter?.run(byteBuffer, result)
        result.rewind()
        val floatValues: FloatBuffer = result.asFloatBuffer()
        var ret = 0.0f
        // Each value is weighted by its 1-based position: all weight at position 7 gives 7.0, and
        // ten values of 0.1 give 5.5.
        for (index in 1..10) {
            ret += floatValues[index - 1] * index
        }
        return ret
    }

    override fun init(
        context: Context,
        callback: InitCallBack
    ) {
        // A local copy lets the when smart-cast the mutable property.
        val initStatus = initStatus
        when {
            // A second init while loading is rejected through its callback, and the first load
            // carries on.
            initStatus is Initialing -> {
                callback.invoke(
                    false,
                    "you have Initialized model, can not init model multiple times"
                )
            }
            initStatus is Succeed -> {
                // model has been initialized, you can doWork directly
                callback.invoke(true, "")
            }
            // Failed is treated like Start, so a later init retries a failed load.
            initStatus is Start || initStatus is Failed -> {
                // model can init
                this.initStatus = Initialing
                val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
                coroutineScope.launch {
                    try {
                        interpreter = TensorFlowInterpreterLoader.loadFormNetWork(
                            "model.image.score"
                        )
                        // The status is set before the callback, which runs on an IO thread, so
                        // doWork called from the callback sees Succeed.
                        this@NimaImageScoreModel.initStatus = Succeed
                        callback.invoke(true, "")
                    } catch (e: Throwable) {
                        this@NimaImageScoreModel.initStatus =
                            Failed(
                                e
                            )
                        callback.invoke(false, e.toString())
                    }
                }
            }
        }
    }

    override suspend fun doWork(
        input: Bitmap
    ): Result<Float> {
        // check the status of tensorFlowModel
        initStatus.let {
            if (it !is Succeed) {
                return Result(null, Result.StatusCode.Failed, it.errInfo)
            }
        }
        return withContext(Dispatchers.Default) {
            try {
                Result(scoreImage(input), Result.StatusCode.Succeed)
            } catch (e: Throwable) {
                Result(null, Result.StatusCode.Failed, "score bitmap error: $e")
            }
        }
    }
}
