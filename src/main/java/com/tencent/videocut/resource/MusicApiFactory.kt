/*
 * Supplies a MusicNetWorkApi by fetching NetworkApiService from the router and asking it to create
 * the API; every invoke repeats both steps.
 */
package com.tencent.videocut.resource

import com.tencent.router.core.Router
import com.tencent.videocut.base.interfaces.NetworkApiService
import com.tencent.videocut.network.MusicNetWorkApi

object MusicApiFactory : () -> MusicNetWorkApi {
    override fun invoke(): MusicNetWorkApi {
        return Router.getService(NetworkApiService::class.java).createApi(MusicNetWorkApi::class.java)
    }
}
