/*
 * Splash data with no fields; SplashActivity answers it with EmptySplashFragment.
 */
package com.tencent.kandian.biz.splash

class EmptySplashData : SplashData()
