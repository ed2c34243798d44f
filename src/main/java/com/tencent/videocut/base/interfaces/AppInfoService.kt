/*
 * Declares a router service that reports the app's channel and the versions and levels of the
 * TavCut, Light and PAG SDKs.
 */
package com.tencent.videocut.base.interfaces

import android.content.Context
import com.tencent.router.core.IService

interface AppInfoService : IService {

    fun getChannel(context: Context?): String?

    fun getTavCutSdkAbilityVersion(): String

    fun getTavCutSdkCapacityLevel(): Int

    fun getLightSdkVersion(): String

    fun getLightSdkComponentLevel(): Int

    fun getPagSdkVersion(): String

    fun getPagSdkTagLevel(): Int
}
