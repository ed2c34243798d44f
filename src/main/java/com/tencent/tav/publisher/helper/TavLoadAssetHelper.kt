/*
 * Makes sure the light SDK assets and their two native libraries are ready, and reports the
 * outcome to an optional ILoadAssetListener. When TavCut already reports the assets installed, it
 * only works out the local save path of the light resource and reports success. Otherwise it
 * downloads the resource through DynamicResManager with progress callbacks. It then runs
 * initTavCut to install the assets and load the libraries from the downloaded path.
 */
package com.tencent.tav.publisher.helper

import androidx.annotation.MainThread
import com.tencent.tavcut.TavCut
import com.tencent.tavcut.config.DynamicSoConfig
import com.tencent.tavcam.base.common.log.Logger
import com.tencent.videocut.base.core.DynamicResManager
import com.tencent.videocut.base.core.PublishSoUpdateHelper
import com.tencent.videocut.download.DownloadableRes
import com.tencent.videocut.entity.ResType
import com.tencent.videocut.resource.ext.resolveSavePath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TavLoadAssetHelper {
    private const val TAG = "TavLoadAssetHelper"

    //v8jni本地库名称
    private const val V8JNI_SO_NAME = "libv8jni.so"

    //表情功能本地库名称
    private const val LIGHT_SDK_SO_NAME = "liblight-sdk.so"

    //TavCut初始化失败
    private const val ERR_CODE_INIT_TAV = 1001

    // 表情包加载流程发生异常
    private const val ERR_CODE_EXCEPTION = 1002

    /**
     * Runs on the IO dispatcher, with both library configs pointing at the same resPath. The
     * returned Boolean is TavCut.loadSo's result, so false means the libraries did not load after
     * installLightAssets had already run.
     */
    internal suspend fun initTavCut(resPath: String): Boolean = withContext(Dispatchers.IO) {
        val v8jniSoConfig = DynamicSoConfig(resPath, V8JNI_SO_NAME)
        val lightSdkSoConfig = DynamicSoConfig(resPath, LIGHT_SDK_SO_NAME)
        TavCut.installLightAssets(resPath)
        TavCut.loadSo(arrayListOf(v8jniSoConfig, lightSdkSoConfig))
    }

    @MainThread
    @Throws(IllegalStateException::class)
    fun prepareLightDynamicSo(listener: ILoadAssetListener?) {
        // Each call launches a new coroutine in a new main-thread scope, so the method returns
        // before any callback. Callbacks other than the progress lambda run on the main thread.
        MainScope().launch {
            if (TavCut.isLightAssetsInstalled()) {
                val resInfo = DynamicResManager.getResInfo(PublishSoUpdateHelper.lightResName)
                // With no stored resource info, success is still reported, with an empty path.
                if (resInfo == null) {
                    listener?.onSuccess("")
                    return@launch
                }
                // The local path is recomputed from the resource URL as an SO-type
                // DownloadableRes.
                val lightSavePath = resInfo?.let {
                    DownloadableRes(ResType.TYPE_SO, it.url).resolveSavePath().path
                }.orEmpty()
                listener?.onSuccess(lightSavePath)
                Logger.i(TAG, "light sdk assets has installed, assetsPath=$lightSavePath")
                return@launch
            }
            listener?.onStart()
            try {
                // A null download result gives an empty path, which is still passed to initTavCut.
                val lightSoPath =
                    DynamicResManager.downloadRes(PublishSoUpdateHelper.lightResName, { progress ->
                        listener?.onProgress(progress)
                    })?.savePath.orEmpty()
                if (initTavCut(lightSoPath)) {
                    listener?.onSuccess(lightSoPath)
                } else {
                    // Code 1001 means loadSo returned false.
                    listener?.onFailed(ERR_CODE_INIT_TAV)
                }
            } catch (e: IllegalStateException) {
                Logger.e(TAG, e)
                listener?.onFailed(ERR_CODE_EXCEPTION)
            }
        }
    }
}
