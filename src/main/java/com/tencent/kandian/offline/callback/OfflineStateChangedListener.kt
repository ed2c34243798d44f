/*
 * Receives the stage events of an offline package task for a bid: start, download progress and
 * outcome, unpack outcome, update-check outcomes with retries and fallback, and completion. Every
 * method has an empty default body, so an implementer overrides only the events it needs.
 */
package com.tencent.kandian.offline.callback

import com.tencent.kandian.offline.model.PackageInfo

interface OfflineStateChangedListener {

    /**
     * startTimeInMs is a wall-clock timestamp, while the timeCostInMs of the other events is the
     * number of milliseconds elapsed since that start.
     */
    fun onStart(bid: Int, startTimeInMs: Long) {}

    fun onDownloadProgress(bid: Int, packageInfo: PackageInfo, progress: Int) {}

    fun onDownloadSucceed(bid: Int, packageInfo: PackageInfo, timeCostInMs: Long) {}

    fun onDownloadFailed(bid: Int, code: Int, msg: String, timeCostInMs: Long) {}

    fun onUnpackSucceed(bid: Int, count: Int, packageInfo: PackageInfo, timeCostInMs: Long) {}

    fun onUnpackFailed(bid: Int, count: Int, code: Int, msg: String, timeCostInMs: Long) {}

    fun onAlreadyLatestVersion(bid: Int, packageInfo: PackageInfo, timeCostInMs: Long) {}

    fun onCheckUpdateFallback(
        bid: Int,
        packageInfo: PackageInfo,
        code: Int,
        msg: String,
        timeCostInMs: Long
    ) {

    }

    fun onCheckUpdateSucceed(bid: Int, packageInfo: PackageInfo, timeCostInMs: Long) {}

    fun onCheckUpdateFailed(bid: Int, code: Int, msg: String, timeCostInMs: Long) {}

    fun onCheckUpdateRetry(
        bid: Int,
        curRetryNum: Int,
        code: Int,
        msg: String,
        timeCostInMs: Long
    ) {

    }

    fun onCompleted(bid: Int, code: Int, msg: String, timeCostInMs: Long) {}
}
