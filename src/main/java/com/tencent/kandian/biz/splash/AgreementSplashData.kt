/*
 * SplashData subclass that declares no members of its own.
 */
package com.tencent.kandian.biz.splash

class AgreementSplashData : SplashData()
