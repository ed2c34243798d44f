/*
 * Contract for picking a business splash, where null means none is valid, and for keeping count of
 * how often it was shown.
 */
package com.tencent.kandian.biz.splash

import com.tencent.kandian.config.remote.legacy.IAladdinConfigHandler

interface ISplashRepository {

    fun getValidBusinessSplashData(): BusinessSplashData?

    val aladdinConfigHandler: IAladdinConfigHandler

    fun increaseBusinessSplashShowCount()

    fun resetBusinessSplashShowCountIfNeed()
}
