package com.tencent.kandian.biz.splash

/**
 * Sealed, so the when in SplashActivity needs no else branch.
 */
sealed class SplashData
