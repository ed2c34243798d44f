/*
 * Declares hooks around command traffic. onWriteIntercept sees each outgoing request with its
 * sequence id and its optional callback. onReadIntercept sees a response that may be null. Both
 * return a Boolean.
 */
package com.tencent.videocut.base.network.intercept

import com.tencent.videocut.base.network.interfaces.CmdRequest
import com.tencent.videocut.base.network.interfaces.CmdRequestCallback
import com.tencent.videocut.base.network.interfaces.CmdResponse

interface CmdBusinessInterceptor {

    fun onWriteIntercept(seqId: Long, request: CmdRequest, callback: CmdRequestCallback?): Boolean

    fun onReadIntercept(response: CmdResponse?): Boolean
}
