/*
 * Loads the lighting effect SDK's native libraries and points its engine at the face, body and 3D
 * face model bundles. asyncInitSdk asks the asset helper to prepare the dynamic libraries and
 * passes start and progress on to the caller's listener. When preparation succeeds, it runs
 * syncInitSDK with the saved asset path. syncInitSDK sets up the config and loads the libraries.
 * Only after that does it register the asset directory, logger and model paths, and it returns
 * false if loading fails.
 */
package com.tencent.kandian.biz.live.service.base

import android.content.Context
import com.tencent.falco.base.libapi.downloader.DownLoaderInterface
import com.tencent.falco.base.libapi.effect.EffectSdkInitInterface
import com.tencent.falco.base.libapi.effect.loader.IResLoadListener
import com.tencent.ilive.effect.light.render.chain.LightEffectSdkInitService
import com.tencent.ilive.effect.light.render.config.LightLiveConfig
import com.tencent.ilive.effect.light.render.engine.CameraLightEngine
import com.tencent.ilive.effect.light.render.light.LightSDKUtils
import com.tencent.ilive.effect.light.render.model.SoAndModel
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.log.QLog
import com.tencent.router.core.Router
import com.tencent.tav.publisher.helper.ILoadAssetListener
import com.tencent.tav.publisher.helper.TavLoadAssetHelper
import com.tencent.tavcut.TavSdk
import java.io.File

class RIJLightSDKInitService : EffectSdkInitInterface {

    companion object {
        private const val TAG = "RIJLightSDKInitService"

        /**
         * Licence file name, returned as is by getAEKitLicence.
         */
        private const val LIC = "com_tencent_2118.lic"
        private const val MODEL_DIR = "models"
        private const val BODY_MODEL_NAME = "LightSegmentBody.bundle"
        private const val FACE_MODEL_NAME = "LightFaceModel.bundle"
        /**
         * The 3D face bundle is nested inside the face bundle, so its path is one level deeper
         * than the other two models.
         */
        private val MODEL_3DMM_NAME: String = FACE_MODEL_NAME + File.separator + "AEKit3DMM.bundle"
    }

    /**
     * Builds resPath/models/modelName. For example, resPath "/sdk" with the face model gives
     * "/sdk/models/LightFaceModel.bundle" when the separator is "/".
     */
    private fun getBaseModelPath(resPath: String?, modelName: String): String {
        return resPath.toString() + File.separator + MODEL_DIR + File.separator + modelName
    }

    /**
     * Registers one model path per AI key on the engine singleton, all under the same resource
     * root.
     */
    private fun setLightAIBaseModelPath(resPath: String?) {
        CameraLightEngine.getInstance().setLightAIModelPath("ai.face", getBaseModelPath(resPath, FACE_MODEL_NAME))
        CameraLightEngine.getInstance().setLightAIModelPath("ai.segment", getBaseModelPath(resPath, BODY_MODEL_NAME))
        CameraLightEngine.getInstance().setLightAIModelPath("ai.face3d", getBaseModelPath(resPath, MODEL_3DMM_NAME))
    }

    override fun asyncInitSdk(context: Context, dynamicDownloadInterface: DownLoaderInterface?, resourceCompleteListener: IResLoadListener?) {
        Router.init(KanDianApplication.runtime.appContext)
        TavLoadAssetHelper.prepareLightDynamicSo(object : ILoadAssetListener {

            override fun onProgress(percent: Int) {
                resourceCompleteListener?.onProgress(percent)
            }

            override fun onSuccess(so: String) {
                if (QLog.isColorLevel) {
                    QLog.d(TAG, "prepareLightDynamicSo onSuccess")
                }

                val path = TavSdk.lightSdkAssetSavePath
                // The saved asset path is used as both the resource path and the library path. The
                // licence path argument is not read by syncInitSDK. The listener hears success
                // only if syncInitSDK returns true.
                if (syncInitSDK(context, "", path, path)) {
                    resourceCompleteListener?.onSuccess()
                } else {
                    resourceCompleteListener?.onFail()
                }
            }

            override fun onStart() {
                resourceCompleteListener?.onStart()
            }

            // A failed preparation skips syncInitSDK entirely. The error code is not passed on to
            // the listener.
            override fun onFailed(errorCode: Int) {
                if (QLog.isColorLevel) {
                    QLog.d(TAG, "prepareLightDynamicSo onFailed")
                }
                resourceCompleteListener?.onFail()
            }

        })
    }

    override fun syncInitSDK(context: Context, licensePath: String?, resourcePath: String?, soPath: String?): Boolean {

        // Config init comes first and runs even if loading the libraries fails afterwards.
        LightLiveConfig.init(context)  //初始化美颜组件参数

        // Returning early here leaves the asset directory, logger and model paths unset.
        if (!LightEffectSdkInitService.loadSo(soPath)) {
            QLog.d(TAG, "syncInitSDK loadSo fail!")
            return false
        }
        val model = SoAndModel()
        model.modelPath = resourcePath
        LightSDKUtils.setAssetDir(model)
        LightSDKUtils.enableLightLogger(true)
        setLightAIBaseModelPath(resourcePath)
        return true
    }

    override fun getAEKitLicence(): String {
        return LIC
    }
}
