/*
 * Sets up the editing SDK for a host app. initial registers the router, starts preparing the light
 * dynamic libraries, sets the default theme and copies edit resources. After the libraries are
 * ready, their path goes into lightSdkAssetSavePath. The licence is then taken from the app files
 * directory, copied there from assets first if missing, and passed to TavCut and TavCamApp before
 * initialCallback hears the result. Logger, reporter, toast and network environment are set
 * through separate methods that forward to their own libraries.
 */
package com.tencent.tavcut

import android.content.Context
import com.tencent.logger.Logger
import com.tencent.logger.log.ILog
import com.tencent.logger.report.IReporterFactory
import com.tencent.logger.report.Reporter
import com.tencent.router.core.Router
import com.tencent.tav.publisher.helper.ILoadAssetListener
import com.tencent.tav.publisher.helper.TavLoadAssetHelper
import com.tencent.tavcam.uibusiness.common.toast.IToast
import com.tencent.tavcam.uibusiness.common.toast.ToastProxy
import com.tencent.tavcut.internal.TavCamApp
import com.tencent.tavcut.log.TavCamLogger
import com.tencent.videocut.base.core.TavCutSpec
import com.tencent.videocut.base.edit.EditResourceImporter
import com.tencent.videocut.base.interfaces.NetworkEnv
import com.tencent.videocut.utils.FileUtils
import com.tencent.videocut.utils.thread.ThreadUtils
import java.io.File
import unnamed.NetworkSource

object TavSdk {
    private val TAG = "TavCutApp"
    /**
     * Stays ENV_TEST until setNetWorkEnv changes it.
     */
    private var netWorkEnv = NetworkEnv.ENV_TEST
    /**
     * Empty until prepareLightDynamicSo reports success.
     */
    var lightSdkAssetSavePath: String = "" // light sdk 轻量资源保存路径
        private set

    private fun initSDK(
        context: Context,
        licenceFileName: String,
        appId: String,
        appEntry: String,
        initialCallback: InitialCallback
    ) {
        // 动态库准备完成后再初始化证书
        // The folder of the ready libraries is kept as the light asset path.
        TavLoadAssetHelper.prepareLightDynamicSo(object : ILoadAssetListener {
            // Only success moves on to the licence step.
            override fun onSuccess(assetsPath: String) {
                lightSdkAssetSavePath = assetsPath
                initTavLicence(context, licenceFileName, appId, appEntry, initialCallback)
            }

            override fun onStart() {}

            override fun onProgress(progress: Int) {}

            override fun onFailed(errorCode: Int) {}
        })
    }

    internal fun initTavLicence(
        context: Context,
        licenceFileName: String,
        appId: String,
        appEntry: String,
        initialCallback: InitialCallback
    ) {
        //检查证书是否存在
        val licenceFile = context.filesDir.path + File.separator + licenceFileName
        // The licence is expected at filesDir plus separator plus licenceFileName, and the same
        // name is used for the asset that is copied when the file is missing.
        if (FileUtils.exist(licenceFile)) {
            initSDK(context, licenceFile, appId,appEntry)
            initialCallback.initSuccess()
        } else {
            // The copy and the callback run inside ThreadUtils.runInBackground, so initialCallback
            // may be invoked there, not on the caller's thread.
            ThreadUtils.runInBackground {
                //拷贝证书到指定路径
                if (FileUtils.copyAssetFile(context, licenceFileName, licenceFile)) {
                    initSDK(context, licenceFile, appId,appEntry)
                    initialCallback.initSuccess()
                } else {
                    initialCallback.initFailed(InitialCallback.ErrorCode.INIT_LICENCE_ERR, "鉴权初始化失败")
                }
            }
        }
    }

    fun downloadLightAssets(listener: LightDownloadListener) {
        LightAssetDownloader.downloadLightAsset(listener)
    }

    fun getNetWorkEnv(): NetworkEnv{
        return netWorkEnv
    }

    fun initLogger(log: ILog) {
        Logger.init(log)
        com.tencent.tavcam.base.common.log.Logger.setLogger(TavCamLogger())
    }

    fun initReporter(reporterFactory: IReporterFactory) {
        Reporter.init(reporterFactory)
    }

    fun initToast(toast: IToast) {
        ToastProxy.setToast(toast)
    }

    /**
     * The theme and resource copy run as soon as initSDK returns and do not wait for
     * initialCallback.
     */
    fun initial(
        context: Context,
        licenceFileName: String,
        appId: String,
        appEntry: String,
        initialCallback: InitialCallback
    ) {
        Router.init(context)
        initSDK(context, licenceFileName, appId, appEntry, initialCallback)
        TavCutSpec.themeId = com.tencent.tavcut.app.R.style.TavCutDefaultTheme
        EditResourceImporter.copyAssetFiles()
    }

    /**
     * Keeps this object and NetworkSource on the same environment.
     */
    fun setNetWorkEnv(value: NetworkEnv){
        netWorkEnv = value
        NetworkSource.env = value
    }

    /**
     * This overload takes the full licence path and initialises TavCut before TavCamApp.
     */
    private fun initSDK(context: Context, licenceFile: String, appId: String, appEntry: String) {
        TavCut.init(context, licenceFile, appId, appEntry)
        TavCamApp.init(context, licenceFile, appId, appEntry)
    }

}
