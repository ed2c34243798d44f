/*
 * Implements the network API service by passing each createApi call to an ApiServiceProxy that is
 * built in onCreate.
 */
package com.tencent.videocut.base.network

import com.tencent.router.annotation.Service
import com.tencent.videocut.base.interfaces.NetworkApiService
import com.tencent.videocut.base.network.interfaces.TransferApi
import com.tencent.videocut.base.network.transfer.proxy.ApiServiceProxy

@Service(mode = Service.Mode.LAZY_SINGLETON)
class NetworkApiServiceImpl : NetworkApiService {

    /**
     * Because this is lateinit, calling createApi before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var apiProxy: ApiServiceProxy

    override fun onCreate() {
        apiProxy = ApiServiceProxy()
    }

    override fun <T : TransferApi> createApi(api: Class<T>): T {
        return apiProxy.create(api)
    }
}
