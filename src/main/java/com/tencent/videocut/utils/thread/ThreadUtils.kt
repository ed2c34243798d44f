package com.tencent.videocut.utils.thread

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

/**
 * Runs work on the main thread, on a background handler thread, or on the IO pool.
 */
object ThreadUtils {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private val backgroundHandler by lazy {
        Handler(HandlerThread("videocut-background").apply { start() }.looper)
    }

    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    /**
     * Posts to the main thread.
     */
    @JvmStatic
    fun post(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMs: Long) {
        mainHandler.postDelayed(runnable, delayMs)
    }

    /**
     * Runs at once when called on the main thread, else posts there.
     */
    @JvmStatic
    fun runInMainThread(runnable: Runnable) {
        if (isMainThread()) runnable.run() else mainHandler.post(runnable)
    }

    /**
     * Runs on the one background thread, in the order given.
     */
    @JvmStatic
    fun runInBackground(runnable: Runnable) {
        backgroundHandler.post(runnable)
    }

    @JvmStatic
    fun runInBackgroundForIO(runnable: Runnable) {
        AppThreadPool.getThreadPoolForIo().execute(runnable)
    }
}
