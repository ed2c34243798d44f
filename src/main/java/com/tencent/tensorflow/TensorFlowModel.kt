package com.tencent.tensorflow

import android.content.Context

/**
 * A TensorFlow Lite model: init loads it once (the callback tells how it went), then doWork turns
 * an input into a result.
 */
interface TensorFlowModel<I, O> {

    fun init(context: Context, callback: InitCallBack = NO_CALLBACK)

    suspend fun doWork(input: I): Result<O>

    companion object {
        private val NO_CALLBACK = object : InitCallBack {
            override fun invoke(isInitSuccess: Boolean, errMsg: String) {}
        }

        /**
         * The NIMA model, which scores how good a picture looks (1 to 10).
         */
        fun nima(): TensorFlowModel<android.graphics.Bitmap, Float> = NimaImageScoreModel()
    }
}
