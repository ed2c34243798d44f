/*
 * Fetches the sub-categories of one first-level category straight from the network, with no local
 * table behind it. createNetworkRequest asks for that single id in the current material
 * environment, and processResponse parses the reply and turns each sub-category into a
 * CategoryEntity whose parentId is that id.
 */
package com.tencent.videocut.resource

import androidx.lifecycle.LiveData
import com.tencent.trpcprotocol.weishi.common.MaterialServer.MaterialServer
import com.tencent.videocut.base.network.interfaces.CmdResponse
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.repository.NetworkNoCacheResource
import com.tencent.videocut.resource.ext.toCategoryEntity
import kotlinx.coroutines.CoroutineScope

/**
 * 从网络获取指定的一级二级分类
 *
 * 1. load一级分类的时候转为实体entity
 * 2. load二级分类的时候转为实体entity并且关联一级分类的id
 *
 */
class NetworkSubCategoryResource(
    private val categoryId: String,
    private val service: MaterialResourceServiceImpl,
    scope: CoroutineScope
) : NetworkNoCacheResource<List<CategoryEntity>>(scope) {

    override fun createNetworkRequest(): LiveData<CmdResponse> {
        // The environment goes over the wire as the enum's ordinal, so reordering that enum
        // changes what the server receives.
        val request = MaterialServer.stWSBatchGetMaterialCategoryListReq.newBuilder()
            .addAllCategoryIds(arrayListOf(categoryId))
            .setEnv(service.getMaterialNetworkEnv().ordinal)
            .build()
        return service.materialApi.getSubCategoryList(request)
    }

    /**
     * Priority is the position in the server's list, e.g. the third sub-category gets 2. Every
     * entity is marked with isChangedCategory = 1 and an empty grandFatherId.
     */
    override suspend fun processResponse(response: CmdResponse): List<CategoryEntity> {
        val mainCategoryMap =
            MaterialServer.stWSBatchGetMaterialCategoryListRsp.newBuilder().mergeFrom(response.body).build()
        // A missing category key or sub-list ends in an empty list rather than an error.
        val mainCategoryEntity =
            mainCategoryMap.categorysMap?.get(categoryId)?.subCategoryList
        // 转换服务端下发的二级分类
        return mainCategoryEntity?.mapIndexed { index, category ->
            category.toCategoryEntity(
                parentId = categoryId,
                grandFatherId = "",
                priority = index,
                isChangedCategory = 1
            )
        } ?: emptyList<CategoryEntity>()
    }

}
