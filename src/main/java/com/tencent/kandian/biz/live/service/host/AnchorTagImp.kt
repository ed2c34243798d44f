/*
 * Host hook for anchor tags. It answers each config URL request at once by passing an empty string
 * to the listener. A null listener means nothing is called.
 */
package com.tencent.kandian.biz.live.service.host

import com.tencent.falco.base.libapi.hostproxy.AnchorTagInterface

/**
 * @Description :AnchorTagImp
 **/
class AnchorTagImp : AnchorTagInterface {

  override fun needAnchorTagConfigUrl(anchorTagListener: AnchorTagInterface.AnchorTagListener?) {
    anchorTagListener?.onGetAnchorTagConfigUrl("")
  }

  companion object {
    const val TAG = "AnchorTagImp"
  }
}
