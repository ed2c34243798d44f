/*
 * Reports asset loading: start, integer progress, loaded path or error code.
 */
package com.tencent.tav.publisher.helper

interface ILoadAssetListener {
    fun onSuccess(assetsPath: String)
    fun onStart()
    fun onProgress(progress: Int)
    fun onFailed(errorCode: Int)
}
