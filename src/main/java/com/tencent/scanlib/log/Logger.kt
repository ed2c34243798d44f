/*
 * Sends tagged messages to the sink given to setLogger, or to Android's Log when no sink has been
 * set.
 */
package com.tencent.scanlib.log

import android.util.Log

object Logger {

    /**
     * Stays null until setLogger runs, and each later call replaces it.
     */
    private var logger: ILogger? = null

    fun setLogger(logger: ILogger) {
        Logger.logger = logger
    }

    private const val TAG = "ScanLib"

    fun i(tag: String, msg: String) {
        // Every tag is prefixed, so "decodeBitmap" becomes "ScanLib.decodeBitmap".
        val dTag = "${TAG}.${tag}"
        logger?.i(dTag, msg) ?: Log.i(dTag, msg)
    }

    fun d(tag: String, msg: String) {
        val dTag = "${TAG}.${tag}"
        logger?.d(dTag, msg) ?: Log.d(dTag, msg)
    }

    fun w(tag: String, msg: String) {
        val dTag = "${TAG}.${tag}"
        logger?.w(dTag, msg) ?: Log.w(dTag, msg)
    }

    fun e(tag: String, msg: String, e: Exception? = null) {
        val dTag = "${TAG}.${tag}"
        logger?.e(dTag, msg, e) ?: Log.e(dTag, msg, e)
    }

}
