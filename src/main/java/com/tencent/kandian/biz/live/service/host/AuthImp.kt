/*
 * Host auth hook that answers each auth-state request synchronously. It sends an empty audience
 * auth URL, then an adult result of true, then an auth result of true, in that order.
 */
package com.tencent.kandian.biz.live.service.host

import com.tencent.falco.base.libapi.hostproxy.AuthInterface

/**
 * @Description :AuthImp
 **/
class AuthImp : AuthInterface {

  override fun needPrepareAuthState(listener: AuthInterface.OnGetAuthListener?) {
    listener?.let {
      it.onGetAudienceAuthUrl("")
      it.onAdultResult(true)
      it.onGetAuthResult(true)
    }
  }

  companion object {
    const val TAG = "AuthImp"
  }
}
