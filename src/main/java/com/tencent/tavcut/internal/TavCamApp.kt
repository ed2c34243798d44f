/*
 * Initialises the camera toolkit. init first sets up TavCamUtils with the context, then hands the
 * licence path, app id and entry to the Light SDK, and finally initialises ResCenterConfig.
 */
package com.tencent.tavcut.internal

import android.content.Context
import com.tencent.tavcam.light.model.LicencesData
import com.tencent.tavcam.light.utils.LightSDKUtils
import com.tencent.tavcam.rescenter.ResCenterConfig
import com.tencent.tavcam.ui.TavCamUtils

object TavCamApp {

    private fun registerLicence(licencePath: String, appId: String,  appEntry: String) {
        val licencesData = LicencesData()
        licencesData.APP_ID = appId
        licencesData.APP_ENTRY = appEntry
        licencesData.LICENSE = licencePath
        LightSDKUtils.setLicences(licencesData)
    }


    fun init(context: Context, licencePath: String, appId: String, appEntry: String) {
        TavCamUtils.init(context)
        registerLicence(licencePath, appId, appEntry)
        ResCenterConfig.init()
    }


}
