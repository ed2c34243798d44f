/*
 * Wraps QQ authorization through OpenSdk as a suspending call. auth() suspends until one of three
 * callbacks fires, then resumes with a cancel, fail or success result. Only success carries
 * PlatformLoginInfo, with expiry turned into an absolute millisecond time.
 */
package com.tencent.kandian.base.account

import android.app.Activity
import com.tencent.kandian.log.QLog
import com.tencent.kandian.opensdk.OpenSdk
import com.tencent.kandian.opensdk.qq.IOpenSdkQQAuthCallBack
import com.tencent.kandian.opensdk.qq.QQAuthInfo
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class QQPlatformAuth(val activity: Activity): BasePlatformAuth() {

    companion object {

        private const val TAG = "KDAccount.QQPlatformAuth"
    }

    override suspend fun auth(): PlatformAuthResult {

        // Each callback resumes exactly once; a second resume of the same continuation would throw
        // IllegalStateException.
        return suspendCoroutine {

            QLog.i("KDAccount.AccountRepository", "qqLogin start")

            OpenSdk.authQQ(activity, object : IOpenSdkQQAuthCallBack {
                override fun onCancel() {

                    QLog.i(TAG, "qqLogin cancel")
                    it.resume(PlatformAuthResult(AuthResult.AuthCancel, null))
                }

                override fun onError(errorCode: Int, errorMessage: String?) {

                    QLog.eWithReport(
                        TAG,
                        "qqLogin failed ,errorCode=$errorCode, errorMessage=$errorMessage",
                        "com/tencent/kandian/base/account/QQPlatformAuth\$auth\$2\$1",
                        "onError",
                        "25"
                    )
                    // Failure is reported, then returned with null login info, like cancel.
                    it.resume(PlatformAuthResult(AuthResult.AuthFail, null))
                }

                override fun onSuccess(qqAuthInfo: QQAuthInfo) {

                    QLog.i(TAG, "qqLogin success, openId=${qqAuthInfo.openId}")

                    // Code, language and country keep their empty defaults.
                    val platformLoginInfo = PlatformLoginInfo(
                        LoginPlatform.QQ,
                        qqAuthInfo.openId,
                        qqAuthInfo.token,
                        System.currentTimeMillis() + (qqAuthInfo.expireTime * 1000)
                    )

                    it.resume(PlatformAuthResult(AuthResult.AuthSuccess, platformLoginInfo))
                }
            })
        }
    }
}
