/*
 * Supplies an RFLRuntime whose postTaskToThread runs tasks after their delay on one background
 * HandlerThread started at construction, so posted tasks execute one at a time on that thread.
 */
package com.tencent.raftlog.sdk

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.util.Log

class DefaultRFLRuntime(context: Context):RFLRuntime(context) {


    var mHandlerThread: HandlerThread? = null
    var mHandler: Handler? = null

    init {
        mHandlerThread = HandlerThread("DefaultRFLRuntime")
        mHandlerThread?.start()
        mHandler = Handler(mHandlerThread?.looper!!)
        Log.d("test","multi build")
    }

    override fun postTaskToThread(task: Runnable, delayMillis: Long) {
        mHandler?.postDelayed(task,delayMillis)
    }

}
