/*
 * Declares a router service that builds an instance of a given TransferApi interface class.
 */
package com.tencent.videocut.base.interfaces

import com.tencent.router.core.IService
import com.tencent.videocut.base.network.interfaces.TransferApi

interface NetworkApiService: IService {

   fun <T : TransferApi>  createApi(api: Class<T>): T
}
