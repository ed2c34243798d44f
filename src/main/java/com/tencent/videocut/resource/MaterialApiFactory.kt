/*
 * Supplies a MaterialNetworkApi by fetching NetworkApiService from the router and asking it to
 * create the API; every invoke repeats both steps.
 */
package com.tencent.videocut.resource

import com.tencent.router.core.Router
import com.tencent.videocut.base.interfaces.NetworkApiService
import com.tencent.videocut.network.MaterialNetworkApi

object MaterialApiFactory : () -> MaterialNetworkApi {
    override fun invoke(): MaterialNetworkApi {
        return Router.getService(NetworkApiService::class.java).createApi(MaterialNetworkApi::class.java)
    }
}
