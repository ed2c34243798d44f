/*
 * Handles service methods that return nothing. It reads the body, header, extra and @ReqCallback
 * arguments from the call and hands them to doSendRequest, so the response can only arrive through
 * that callback.
 */
package com.tencent.videocut.base.network.transfer.proxy

import com.tencent.videocut.base.network.interfaces.CmdRequestCallback
import com.tencent.videocut.base.network.interfaces.annotion.ReqCallback

class CallbackMethod(argumentList: List<ArgumentInfo>): ApiMethod<Unit>(argumentList) {

    private fun findRequestCallback(args: Array<out Any>): CmdRequestCallback? {
        // An argument that is missing or is not a CmdRequestCallback becomes null.
        return findArgumentValue(args, ReqCallback::class.java) as? CmdRequestCallback
    }

    override fun invoke(args: Array<out Any>) {
        val reqBody = findReqBody(args)
        val reqHeader = findReqHeader(args)
        val callback = findRequestCallback(args)
        doSendRequest(reqHeader, reqBody, findReqExtra(args), callback)
    }

}
