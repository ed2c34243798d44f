/*
 * Turns a command callback into a coroutine result. A successful response body is parsed into a
 * category page response and resumes the suspended caller. Any failure resumes it with null
 * instead of throwing.
 */
package com.tencent.videocut.resource

import com.tencent.trpcprotocol.weishi.common.MaterialServer.MaterialServer
import com.tencent.videocut.base.network.interfaces.CmdRequestCallback
import com.tencent.videocut.base.network.interfaces.CmdResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 分页拉取素材的请求回调，请求失败时返回null
 */
class FetchPageMaterialsCallback(
    private val continuation: Continuation<MaterialServer.stWSGetMaterialPageByCategroyRsp?>
) : CmdRequestCallback {
    override fun onResponse(requestId: Long, response: CmdResponse) {
        if (response.isSuccessful) {
            val rsp =
                MaterialServer.stWSGetMaterialPageByCategroyRsp.newBuilder()
                    .mergeFrom(response.body).build()
            continuation.resume(rsp)
        } else {
            // Callers must null-check the result; processResponse treats null as a failed fetch
            // and returns an empty list.
            continuation.resume(null)
        }
    }
}
