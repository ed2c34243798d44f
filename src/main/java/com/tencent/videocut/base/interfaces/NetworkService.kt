/*
 * Declares a router service for network traffic. It is initialised with a context and parameters,
 * holds switchable server and material environments, sends command requests and typed HTTP
 * requests with optional callbacks, and accepts a debug IP.
 */
package com.tencent.videocut.base.interfaces

import android.content.Context
import com.tencent.router.core.IService
import com.tencent.videocut.base.network.interfaces.CmdRequest
import com.tencent.videocut.base.network.interfaces.CmdRequestCallback
import com.tencent.videocut.base.network.interfaces.HttpRequest
import com.tencent.videocut.base.network.interfaces.HttpRequestCallback
import com.tencent.videocut.base.network.interfaces.NetworkInitParams

interface NetworkService: IService {

    var networkEnv: NetworkEnv

    var materialNetworkEnv: MaterialNetworkEnv

    fun init(context: Context, params: NetworkInitParams)

    fun sendCmdRequest(request: CmdRequest, callback: CmdRequestCallback?)

    /**
     * The callback is typed with T?, so it must handle a null result.
     */
    fun <T> sendHttpRequest(request: HttpRequest<T>, callback: HttpRequestCallback<T?>?)

    fun setDebugIp(debugIp: String)

}
