/*
 * Loads the sub-categories of one first-level category from the local category table and refreshes
 * them from the network. The request matches NetworkSubCategoryResource. Here processResponse also
 * compares the server hash with the one kept in preferences, and it flattens second and third
 * levels into one list. saveNetworkResult then reconciles that list with the table. An empty list
 * from processResponse means nothing to write.
 */
package com.tencent.videocut.resource

import androidx.lifecycle.LiveData
import com.tencent.logger.Logger
import com.tencent.trpcprotocol.weishi.common.MaterialServer.MaterialServer
import com.tencent.videocut.base.network.interfaces.CmdResponse
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.repository.NetworkBoundResource
import com.tencent.videocut.resource.ext.toCategoryEntity
import kotlinx.coroutines.CoroutineScope

/**
 * 获取指定的一级/二级分类
 *
 * 1. load一级分类的时候转为实体entity
 * 2. load二级分类的时候转为实体entity并且关联一级分类的id
 *
 */
class SubCategoryBoundResource(
    private val categoryId: String,
    private val service: MaterialResourceServiceImpl,
    scope: CoroutineScope
) : NetworkBoundResource<List<CategoryEntity>>(scope) {

    override fun createNetworkRequest(): LiveData<CmdResponse> {
        val request = MaterialServer.stWSBatchGetMaterialCategoryListReq.newBuilder()
            .addAllCategoryIds(arrayListOf(categoryId))
            .setEnv(service.getMaterialNetworkEnv().ordinal)
            .build()
        return service.materialApi.getSubCategoryList(request)
    }

    override fun loadFromDb(): LiveData<List<CategoryEntity>> {
        return service.resourceDB.categoryDao().querySubCategoryList(categoryId)
    }

    /**
     * 二级model刷新逻辑上和本地一级model刷新比对是一致的：服务端下发hash -> 删除旧表对应的二级model
     * 并写入更新后的二级model
     *
     */
    override suspend fun processResponse(response: CmdResponse): List<CategoryEntity>? {
        // Parses the raw body as the batch category reply; its map is keyed by the requested
        // category id.
        val mainCategoryMap =
            MaterialServer.stWSBatchGetMaterialCategoryListRsp.newBuilder().mergeFrom(response.body).build()
        val mainCategoryEntity =
            mainCategoryMap.categorysMap?.get(categoryId)?.subCategoryList
        Logger.d(
            "MaterialResourceServiceImpl",
            "$categoryId 下二级列表有:${mainCategoryEntity?.map { "id=${it.id},name=${it.name}" }}"
        )
        // The last saved hash lives in the category_version_sp_name preferences under a
        // per-category key, and is null if never saved.
        val localCategoryHash = service.spApi.getString(
            "category_version_sp_name",
            service.getCategoryHashSpKeyById(categoryId),
            null
        )
        // Null when the server omitted this category from the map.
        val mainCategoryHash = mainCategoryMap.categorysMap?.get(categoryId)?.hash
        // hash未变化时无需更新
        if (!localCategoryHash.isNullOrBlank() && localCategoryHash == mainCategoryHash) {
            // Same non-blank hash as last time, so return empty and let saveNetworkResult skip
            // writing.
            return emptyList<CategoryEntity>()
        }
        // Past the early return this is always true, since equal non-blank hashes already
        // returned, so every entity below gets isChangedCategory = 1.
        val hasHashChanged = localCategoryHash.isNullOrBlank() || localCategoryHash != mainCategoryHash
        // Returning here skips saving the new hash, so the next response is compared with the old
        // hash again.
        if (mainCategoryEntity.isNullOrEmpty()) {
            return emptyList<CategoryEntity>()
        }
        val categoryList = ArrayList<CategoryEntity>()
        // Each sub-category is followed by its own children, and priority restarts at 0 within
        // each group. With sub-categories A and B, where A has children x and y, the list is A(0),
        // x(0), y(1), B(1).
        mainCategoryEntity.forEachIndexed { index, subCategory ->
            categoryList.add(
                subCategory.toCategoryEntity(
                    parentId = categoryId,
                    grandFatherId = "",
                    priority = index,
                    isChangedCategory = if (hasHashChanged) 1 else 0
                )
            )
            // 二级分类下的子分类一并转换
            val secondCategories = subCategory.subCategoryList
            if (!secondCategories.isNullOrEmpty()) {
                // Children keep the first-level id as parentId and store their sub-category's id
                // as grandFatherId.
                val secondCategoryId = subCategory.id
                secondCategories.forEachIndexed { secondIndex, secondCategory ->
                    categoryList.add(
                        secondCategory.toCategoryEntity(
                            parentId = categoryId,
                            grandFatherId = secondCategoryId,
                            priority = secondIndex,
                            isChangedCategory = if (hasHashChanged) 1 else 0
                        )
                    )
                }
            }
        }
        // A null or blank server hash is stored as an empty string. The blank check above treats
        // that as never stored, so such a category is rewritten on every load.
        service.spApi.putString(
            "category_version_sp_name",
            service.getCategoryHashSpKeyById(categoryId),
            if (mainCategoryHash.isNullOrBlank()) "" else mainCategoryHash
        )
        return categoryList
    }

    /**
     * Returns true whatever data holds, including null or an empty list.
     */
    override fun shouldFetch(data: List<CategoryEntity>?): Boolean {
        return true
    }

    override fun saveNetworkResult(result: List<CategoryEntity>) {
        // Empty covers both the unchanged-hash case and the no-data case, so the table is left as
        // it is.
        if (result.isEmpty()) return
        // A synchronous Room read, which Room by default rejects on the main thread.
        val localCategoryList = service.resourceDB.categoryDao().synQuerySubCategoryList(categoryId)
        Logger.d(
            "MaterialResourceServiceImpl",
            "历史" + categoryId + "下有" + localCategoryList.size + "条二级数据"
        )
        // 删除本地存在但服务端未下发的分类
        val intersectCategoryList = localCategoryList.filter { localItem ->
            result.find { it.id == localItem.id } == null
        }
        // Stale rows are local rows whose id is absent from the result. For example, local ids 1,
        // 2, 3 against result ids 2, 3, 4 delete only 1.
        if (intersectCategoryList.isNotEmpty()) {
            Logger.d(
                "MaterialResourceServiceImpl", "删掉${intersectCategoryList.size}条数据"
            )
            service.resourceDB.categoryDao().deleteAll(
                intersectCategoryList
            )
        }
        // Rows that are still present are written again from the result, along with the new ones.
        service.resourceDB.categoryDao().insertAll(result)
    }

}
