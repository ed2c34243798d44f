/*
 * Handles service methods that return LiveData<CmdResponse>. Each call creates its own
 * MutableLiveData, sends the request with a callback bound to it, and returns the LiveData before
 * any response exists.
 */
package com.tencent.videocut.base.network.transfer.proxy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.videocut.base.network.interfaces.CmdRequestCallback
import com.tencent.videocut.base.network.interfaces.CmdResponse

class LiveDataMethod(argumentList: List<ArgumentInfo>) : ApiMethod<LiveData<CmdResponse>>(argumentList) {

    inner class MyRequestCallback(private val liveData: MutableLiveData<CmdResponse>) : CmdRequestCallback {
        override fun onResponse(seqId: Long, response: CmdResponse?) {
            dispatchResponse(liveData, response)
        }
    }

    internal fun dispatchResponse(liveData: MutableLiveData<CmdResponse>, cmdResponse: CmdResponse?) {
        // postValue may be called from any thread, so it does not matter which thread runs the
        // callback. If several values are posted before the main thread handles them, observers
        // may see only the last one.
        liveData.postValue(cmdResponse)
    }

    override fun invoke(args: Array<out Any>): LiveData<CmdResponse> {
        val liveData = MutableLiveData<CmdResponse>()
        val reqBody = findReqBody(args)
        doSendRequest(findReqHeader(args), reqBody, findReqExtra(args), MyRequestCallback(liveData))
        return liveData
    }
}
