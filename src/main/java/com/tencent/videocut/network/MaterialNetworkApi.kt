/*
 * Declares material-server requests as a TransferApi interface. Each method takes one request
 * marked @ReqBody, and two of the three return a LiveData<CmdResponse> for callers to observe.
 */
package com.tencent.videocut.network

import androidx.lifecycle.LiveData
import com.tencent.trpcprotocol.weishi.common.MaterialServer.MaterialServer
import com.tencent.videocut.base.network.interfaces.CmdRequestCallback
import com.tencent.videocut.base.network.interfaces.CmdResponse
import com.tencent.videocut.base.network.interfaces.TransferApi
import com.tencent.videocut.base.network.interfaces.annotion.ReqBody
import com.tencent.videocut.base.network.interfaces.annotion.ReqCallback

interface MaterialNetworkApi : TransferApi {

    fun getMaterialPageByCategory(@ReqBody request: MaterialServer.stWSGetMaterialPageByCategroyReq): LiveData<CmdResponse>
    fun getMaterialPageByCategoryAsync(@ReqBody request: MaterialServer.stWSGetMaterialPageByCategroyReq, @ReqCallback callback: CmdRequestCallback)

    fun getSubCategoryList(@ReqBody request: MaterialServer.stWSBatchGetMaterialCategoryListReq): LiveData<CmdResponse>

}
