/*
 * Supplies fixed SDK identification for the AppInfoService contract: a constant channel, fixed
 * version strings and levels for the PAG and Light SDKs, and the TavCut ability version read from
 * TavCut on each call. It is registered as a lazily created singleton service, and onCreate does
 * nothing.
 */
package com.tencent.tavcut.internal

import android.content.Context

import com.tencent.router.annotation.Service
import com.tencent.tavcut.TavCut
import com.tencent.videocut.base.interfaces.AppInfoService

@Service(mode = Service.Mode.LAZY_SINGLETON)
class SdkInfoImpl : AppInfoService {
    override fun onCreate() {}

    /**
     * The context is ignored, so every caller gets the same channel, even with a null context.
     */
    override fun getChannel(context: Context?): String {
        return "SDK"
    }

    override fun getPagSdkVersion(): String {
        return "3.3.0.191"
    }

    override fun getPagSdkTagLevel(): Int {
        return 80
    }

    override fun getLightSdkVersion(): String {
        return "2.7.6.65"
    }

    override fun getLightSdkComponentLevel(): Int {
        return 275
    }

    override fun getTavCutSdkAbilityVersion(): String {
        return TavCut.getAbilityVersion()
    }

    override fun getTavCutSdkCapacityLevel(): Int {
        return 1
    }
}
