/*
 * Picks which splash to show: the agreement splash until the user has agreed at startup, otherwise
 * the repository's business ad, or an empty splash when no ad is ready.
 */
package com.tencent.kandian.biz.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.biz.login.AgreementHelper

class SplashViewModel: ViewModel() {

    private var _currentSplashData = MutableLiveData<SplashData>()

    val splashData: LiveData<SplashData>
        get() {
            // Each read of splashData re-evaluates and sets the value synchronously through
            // LiveData.value, so it must be read on the main thread.
            if (!AgreementHelper.isAgreeFromStartUp()) {
                _currentSplashData.value = AgreementSplashData()
            } else {
                val businessData = KanDianApplication.runtime.splashRepository.getValidBusinessSplashData()
                if (businessData != null) {
                    _currentSplashData.value = businessData
                } else {
                    _currentSplashData.value = EmptySplashData()
                }
            }
            return _currentSplashData
        }

    // 日期变化时重置当日展示次数
    fun resetBusinessSplashShowCountIfNeed() {
        KanDianApplication.runtime.splashRepository.resetBusinessSplashShowCountIfNeed()
    }
}
