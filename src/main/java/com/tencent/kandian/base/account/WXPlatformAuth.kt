/*
 * Turns OpenSdk's callback-based WX authorization into a suspend call: auth() suspends its caller
 * until one of the three callbacks resumes it. Each callback logs and maps its outcome to a
 * PlatformAuthResult: AuthSuccess with a PlatformLoginInfo, or AuthCancel or AuthFail with no
 * login info.
 */
package com.tencent.kandian.base.account

import com.tencent.kandian.base.account.AuthResult.AuthCancel
import com.tencent.kandian.base.account.AuthResult.AuthFail
import com.tencent.kandian.base.account.AuthResult.AuthSuccess
import com.tencent.kandian.log.QLog
import com.tencent.kandian.opensdk.OpenSdk
import com.tencent.kandian.opensdk.wx.IOpenSdkWXAuthCallBack
import com.tencent.kandian.opensdk.wx.WXAuthInfo
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class WXPlatformAuth : BasePlatformAuth() {

  companion object {
    private const val TAG = "KDAccount.WXPlatformAuth"
  }

  override suspend fun auth(): PlatformAuthResult? {
    // suspendCoroutine lets the continuation be resumed only once, so a second callback on the
    // same object would throw instead of delivering another result.
    return suspendCoroutine { continuation ->
      QLog.i("KDAccount.AccountRepository", "wxLogin start")
      OpenSdk.authWX(
        object : IOpenSdkWXAuthCallBack {
          override fun onSuccess(wxAuthInfo: WXAuthInfo) {
            QLog.i(TAG, "wxAuth success")
            // Only the code, language and country come from WX here. openId and token stay
            // empty and the expiry stays 0.
            val loginInfo = PlatformLoginInfo(
              platform = LoginPlatform.WX,
              openId = "",
              token = "",
              openSdkExpiredTimeInMs = 0,
              code = wxAuthInfo.code,
              language = wxAuthInfo.language,
              country = wxAuthInfo.country
            )
            continuation.resume(PlatformAuthResult(AuthSuccess, loginInfo))
          }

          override fun onCancel() {
            QLog.i(TAG, "wxLogin cancel")
            // Cancel carries null login info, so callers must check the status before reading it.
            continuation.resume(PlatformAuthResult(AuthCancel, null))
          }

          override fun onError(errorCode: Int, errorMessage: String?) {
            QLog.eWithReport(
              TAG,
              "wxLogin failed ,errorCode=$errorCode, errorMessage=$errorMessage"
            )
            // The error code and message reach only the log; the returned result holds no failure
            // detail.
            continuation.resume(PlatformAuthResult(AuthFail, null))
          }
        }
      )
    }
  }
}
