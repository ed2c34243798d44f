/*
 * Holds shared helpers for the repo package: a download service resolved once, a suspend call that
 * builds one page request for a category and subcategory, sends it through SsoRequest and decodes
 * the reply, and a getter for the app database.
 */
package com.tencent.videocut.repo

import com.tencent.trpcprotocol.weishi.common.MaterialServer.MaterialServer
import com.tencent.router.core.Router
import com.tencent.videocut.base.core.GlobalContext
import com.tencent.videocut.base.network.SsoRequest
import com.tencent.videocut.interfaces.MaterialDownloadService
import com.tencent.videocut.resource.AppDatabase

/**
 * Router is asked only on first use; later reads reuse that same service.
 */
internal val downloadService: MaterialDownloadService by lazy {
    Router.getService(MaterialDownloadService::class.java)
}

internal suspend fun fetchPageMaterials(categoryId: String, subCategoryId: String, attachInfo: String):
        MaterialServer.stWSGetMaterialPageByCategroyRsp? {
    // The num field is fixed at 100 for every request; attachInfo is passed through unchanged.
    val req = MaterialServer.stWSGetMaterialPageByCategroyReq.newBuilder()
        .setNum(100)
        .setCategoryId(categoryId)
        .setAttachInfo(attachInfo)
        .setSubcategoryId(subCategoryId)
        .build()

    val response = SsoRequest.sendCmdRequest(req)

    // An unsuccessful response yields null; otherwise the body is parsed into the response
    // message.
    return response.takeIf { it.isSuccessful }?.run {
        MaterialServer.stWSGetMaterialPageByCategroyRsp.newBuilder().mergeFrom(body).build()
    }

}

/**
 * A getter, not a cached value, so each read calls AppDatabase.getInstance again.
 */
internal val resourceDB: AppDatabase get() = AppDatabase.getInstance(GlobalContext.getContext())
