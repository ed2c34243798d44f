/*
 * Supplies a TemplateNetworkApi by fetching NetworkApiService from the router and asking it to
 * create the API; every invoke repeats both steps.
 */
package com.tencent.videocut.resource

import com.tencent.router.core.Router
import com.tencent.videocut.base.interfaces.NetworkApiService
import com.tencent.videocut.network.TemplateNetworkApi

object TemplateApiFactory : () -> TemplateNetworkApi {
    override fun invoke(): TemplateNetworkApi {
        return Router.getService(NetworkApiService::class.java).createApi(TemplateNetworkApi::class.java)
    }
}
