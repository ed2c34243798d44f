/*
 * Sends a raw-byte command through the shared SSO client and suspends until its RemoteResponse
 * arrives.
 */
package com.tencent.kandian.biz.flutter

import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.base.wns.RemoteResponse

internal suspend fun requestSsoResponse(cmd: String, reqData: ByteArray): RemoteResponse {
    return ssoRequest.sendCmdRequestAsync(cmd, reqData)
}
