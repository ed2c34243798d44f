/*
 * Runs a one-second countdown for the business splash and counts its showings through the app
 * runtime's splash repository. Observers read currentDuration, which only a coroutine in
 * viewModelScope sets, so the countdown stops when the view model is cleared.
 */
package com.tencent.kandian.biz.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tencent.kandian.base.app.KanDianApplication

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BusinessSplashViewModel : ViewModel() {

    private val _currentDuration = MutableLiveData<Int>()
    val currentDuration: LiveData<Int> = _currentDuration

    fun markShowBusinessSplashOnce() {
        KanDianApplication.runtime.splashRepository.increaseBusinessSplashShowCount()
    }

    fun startCountDown(startDuration: Int) {
        viewModelScope.launch {
            if (startDuration > 0) {
                var count = startDuration
                delay(1000L)
                // A start of 3 posts 2, 1 and 0 one second apart, and a start of zero or less
                // posts nothing.
                while (true) {
                    count--
                    _currentDuration.value = count
                    if (count <= 0) break
                    delay(1000L)
                }

            }
        }
    }
}
