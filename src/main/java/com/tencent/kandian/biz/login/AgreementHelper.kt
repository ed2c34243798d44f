/*
 * Records the user's acceptance of the user agreement from two entry points. Startup consent is a
 * LocalConfig boolean, while login consent sets Pandora's privacy policy status and posts a
 * one-time AgreementEvent on the LifecycleEventBus.
 */
package com.tencent.kandian.biz.login

import com.tencent.kandian.base.app.application
import com.tencent.kandian.biz.login.event.AgreementEvent
import com.tencent.kandian.config.local.LocalConfig
import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.mobileqq.pandora.Pandora

/**
 *
 * 用户协议辅助
 *
 */
object AgreementHelper {

  const val KEY_HAS_AGREE_FROM_START_UP = "key_has_agree_agreement_again"
  const val KEY_HAS_AGREE_FROM_LOGIN = "key_has_agree_from_login"

  /** The privacy policy page that the agreement splash also opens. */
  const val privacyProtocolUrl = "https://agreement.example/privacy-protocol"

  /**
   * 避免重复调用用户协议同意
   */
  private var hasDispatchAgreementEvent = false

  /**
   * 从启动弹框同意用户协议
   */
  fun agreeFromStartUp() {
    LocalConfig.setBoolean(KEY_HAS_AGREE_FROM_START_UP, true, false)
  }

  /**
   * 从登录同意用户协议
   */
  fun agreeFromLogin() {
    Pandora.setPrivacyPolicyStatus(application, true)
    // This flag exists only in memory, so the event is sent at most once per process.
    // unAgreeFromLogin does not reset it.
    if (!hasDispatchAgreementEvent) {
      LifecycleEventBus.sendEvent(AgreementEvent())
      hasDispatchAgreementEvent = true
    }
  }

  /**
   * 是否启动应用/页面时同意用户协议
   */
  fun isAgreeFromStartUp() = LocalConfig.getBoolean(KEY_HAS_AGREE_FROM_START_UP, false, false)

  fun unAgreeFromStartUp() {
    LocalConfig.setBoolean(KEY_HAS_AGREE_FROM_START_UP, false, false)
  }

  /**
   * Clears only Pandora's status and leaves the startup flag as it was.
   */
  fun unAgreeFromLogin() {
    Pandora.setPrivacyPolicyStatus(application, false)
  }
}
