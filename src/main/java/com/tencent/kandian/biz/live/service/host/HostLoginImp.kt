/*
 * Supplies live SDK login credentials from LiveInfoRepository. Every path launches a coroutine on
 * the repository's main scope, fetches the login info and checks isValid. Valid info is stored
 * through initLoginData, which caches it in the companion and hands a QQ-type LoginRequest to
 * LiveSDK.initLoginData. Callers then either report the request back to the SDK or call
 * LiveSDK.login directly. The companion state is shared by all instances.
 */
package com.tencent.kandian.biz.live.service.host

import android.util.Pair

import com.tencent.falco.base.libapi.hostproxy.HostLoginInterface
import com.tencent.falco.base.libapi.hostproxy.LoginRequestCallback
import com.tencent.falco.base.libapi.hostproxy.LoginResultCallback
import com.tencent.falco.base.libapi.login.LoginRequest
import com.tencent.falco.base.libapi.login.LoginType
import com.tencent.ilive.LiveSDK
import com.tencent.kandian.biz.live.util.LiveInfoRepository
import com.tencent.kandian.log.QLog

import com.tencent.livesdk.accountengine.SdkLoginCallback
import com.tencent.falco.base.libapi.login.LoginInfo

import kotlinx.coroutines.launch

/**
 * @Description :HostLoginImp
 **/
class HostLoginImp : HostLoginInterface {
  /**
   * The result arrives asynchronously. The callback gets onGetFail for invalid info, otherwise
   * onGetSuccess.
   */
  override fun onGetLoginRequestInfo(callback: LoginRequestCallback?) {
    QLog.i(TAG, "[onGetLoginRequestInfo]")
    LiveInfoRepository.mainScope.launch {
      val liveLoginInfo = LiveInfoRepository.requestLiveLoginInfo()
      QLog.i(TAG, "[onGetLoginRequestInfo], liveLoginInfo = $liveLoginInfo")
      if (!liveLoginInfo.isValid()) {
        callback?.onGetFail()
        return@launch
      }
      // The SDK login data is initialised before the callback hears of success.
      initLoginData(liveLoginInfo)
      val loginRequest = convertLiveLoginInfoToLoginRequest(liveLoginInfo)
      callback?.onGetSuccess(loginRequest)
    }
  }

  override fun onGetRetryLoginRequestInfo(callback: LoginRequestCallback?) {
    QLog.i(TAG, "[onGetRetryLoginRequestInfo]")
  }

  /**
   * Invalid-login and re-login events both run the same refresh.
   */
  override fun onLoginInvalid() {
    QLog.i(TAG, "[onLoginInvalid]")
    refreshLogin()
  }

  override fun onQQConnectLogin(callback: LoginResultCallback?) {
    QLog.i(TAG, "[onQQConnectLogin]")
  }

  override fun onReLogin() {
    QLog.i(TAG, "[onReLogin]")
    refreshLogin()
  }

  override fun onParseHostLoginData(data: ByteArray?): Pair<Int, String>? {
    return null
  }

  companion object {
    const val TAG = "HostLoginImp"
    private const val MAX_RETRY_COUNT = 3

    /**
     * Holds the most recent valid login info written by initLoginData. It starts as a pair of
     * empty strings.
     */
    private var liveLoginInfo: LiveInfoRepository.LiveLoginInfo =
      LiveInfoRepository.LiveLoginInfo("", "")

    /**
     * Maps kdId to id and sig to token, sets the type to QQ and turns on open-SDK init.
     */
    private fun convertLiveLoginInfoToLoginRequest(liveLoginInfo: LiveInfoRepository.LiveLoginInfo): LoginRequest {
      val loginRequest = LoginRequest()
      loginRequest.loginType = LoginType.QQ
      loginRequest.id = liveLoginInfo.kdId
      loginRequest.token = liveLoginInfo.sig
      loginRequest.initOpenSDK = true
      return loginRequest
    }

    fun initLoginData(liveLoginInfo: LiveInfoRepository.LiveLoginInfo) {
      QLog.i(
        TAG,
        "[initLoginDataImp] id = ${liveLoginInfo.kdId}"
      )
      HostLoginImp.liveLoginInfo = liveLoginInfo
      LiveSDK.initLoginData(convertLiveLoginInfoToLoginRequest(liveLoginInfo))
    }

    /**
     * Each invalid result retries with the count plus one, in a new coroutine. For example, 0, 1,
     * 2 and 3 all fetch, and 4 exceeds MAX_RETRY_COUNT and stops, so there are at most four
     * fetches.
     */
    fun requestLoginData(currentRetryCount: Int = 0) {
      if (currentRetryCount > MAX_RETRY_COUNT) {
        QLog.i(TAG, "[initLoginData] currentRetryCount = $currentRetryCount")
        return
      }
      LiveInfoRepository.mainScope.launch {
        val liveLoginInfo = LiveInfoRepository.requestLiveLoginInfo()
        if (liveLoginInfo.isValid()) {
          initLoginData(liveLoginInfo)
        } else {
          requestLoginData(currentRetryCount + 1)
        }
      }
    }

    /**
     * Invalid info ends the refresh without logging in. The login callback only logs its outcome.
     */
    fun refreshLogin() {
      LiveInfoRepository.mainScope.launch {
        val liveLoginInfo = LiveInfoRepository.requestLiveLoginInfo()
        QLog.i(TAG, "[refreshLogin] liveLoginInfo = $liveLoginInfo")
        if (liveLoginInfo.isValid()) {
          initLoginData(liveLoginInfo)
          LiveSDK.login(
            convertLiveLoginInfoToLoginRequest(liveLoginInfo),
            object : SdkLoginCallback {
              override fun onFail(code: Int, msg: String?) {
                QLog.i(TAG, "[onFail] code = $code, msg = $msg")
              }

              override fun onSucceed(loginInfo: LoginInfo?) {
                QLog.i(TAG, "[onSucceed] loginInfo = $loginInfo")
              }
            }
          )
        }
      }
    }
  }
}
