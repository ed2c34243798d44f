/*
 * Loads the materials of one category's third-level subcategories. Cached rows, grouped by
 * subcategory id in the model's queryDbResultMap, act as local data. The first pending subcategory
 * is paged from the server, and each other pending id is fetched through the service. The
 * refreshed map is then flattened, saved, and has its hasNew flags cleared. createNetworkRequest
 * and processResponse index needFetchSubcategories[0], so they need the non-empty list that makes
 * shouldFetch return true.
 */
package com.tencent.videocut.resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.logger.Logger
import com.tencent.trpcprotocol.weishi.common.MaterialServer.MaterialServer
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMetaMaterial
import com.tencent.videocut.base.network.interfaces.CmdResponse
import com.tencent.videocut.download.ext.hasSameRes
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.repository.NetworkBoundResource
import kotlinx.coroutines.CoroutineScope

internal class MaterialNetworkBoundResource(
    private val model: MaterialResourceServiceImpl.NetworkBoundResourceModel,
    private val service: MaterialResourceServiceImpl,
    coroutineScope: CoroutineScope
) : NetworkBoundResource<List<MaterialEntity>>(coroutineScope) {
    
    /**
     * Asks for up to 100 materials of needFetchSubcategories[0] only; any further pages and the
     * other pending subcategories are fetched later in processResponse.
     */
    override fun createNetworkRequest(): LiveData<CmdResponse> {
        return service.materialApi.getMaterialPageByCategory(
            MaterialServer.stWSGetMaterialPageByCategroyReq.newBuilder()
                .setEnv(service.materialNetworkEnv.ordinal)
                .setNum(100)
                .setCategoryId(model.categoryId)
                .setSubcategoryId(model.needFetchSubcategories[0])
                .build()
        )
    }
    
    fun getMaterialEntity(
        item: stMetaMaterial,
        queryId: String
    ): MaterialEntity {
        // Matches the server item against the cached rows of that subcategory, so
        // getNewMaterialEntity receives null when nothing is cached under queryId or no row has
        // the same resource.
        val originEntity = model.queryDbResultMap[queryId]?.firstOrNull {
            it.hasSameRes(item)
        }
        return getNewMaterialEntity(
            originEntity,
            item,
            model.categoryId,
            model.subCategoryId,
            queryId
        )
    }
    
    override fun shouldFetch(data: List<MaterialEntity>?): Boolean {
        return model.needFetchSubcategories.isNotEmpty()
    }
    
    /**
     * Flattens every cached subcategory list into one new list; the LiveData is created already
     * holding it.
     */
    override fun loadFromDb(): LiveData<List<MaterialEntity>> {
        val totalData = mutableListOf<MaterialEntity>()
        model.queryDbResultMap.values.forEach {
            totalData.addAll(it)
        }
        return MutableLiveData(totalData)
    }
    
    override suspend fun processResponse(response: CmdResponse): List<MaterialEntity> {
        val originBody = response.body
        val body = MaterialServer.stWSGetMaterialPageByCategroyRsp.newBuilder()
            .mergeFrom(originBody)
            .build()
        
        val fetchSubCategoryId = model.needFetchSubcategories[0]
        val allMaterialEntities = mutableListOf<MaterialEntity>()
        
        body.materialsList?.forEach {
            allMaterialEntities.add(getMaterialEntity(it, fetchSubCategoryId))
        }
        
        // Keep paging the first subcategory until the server reports it is finished
        if (body.isFinish == 0) {
            var nextAttachInfo: String = body.attachInfo
            do {
                val result = service.fetchPageMaterials(
                    model.categoryId,
                    fetchSubCategoryId,
                    nextAttachInfo
                )
                // A null page ends the loop, since hasNext is then false and nothing is added.
                val hasNext = result?.isFinish == 0
                nextAttachInfo = result?.attachInfo ?: ""
                result?.materialsList?.forEach {
                    allMaterialEntities.add(getMaterialEntity(it, fetchSubCategoryId))
                }
            } while (hasNext)
        }
        // Replaces the cached list for this subcategory; when an id repeats across pages, only its
        // first entity is kept.
        model.queryDbResultMap[fetchSubCategoryId] =
            allMaterialEntities.distinctBy { it.id }.toList()
        
        // The remaining subcategories are fetched separately
        model.needFetchSubcategories.forEachIndexed { index, id ->
            if (index > 0) {
                // Each pending id is fetched with its current cached list, which may be null, and
                // the deduplicated result replaces that entry.
                val fetchMaterials = service.fetchMaterialsBySubCategory(
                    model.categoryId,
                    model.subCategoryId,
                    id,
                    model.queryDbResultMap[id])
                model.queryDbResultMap[id] = fetchMaterials.distinctBy { it.id }
            }
        }
        
        // Also includes cached subcategories that were not fetched. For example, cached A plus
        // freshly fetched B gives A's old rows plus B's new ones, and ids repeated across
        // different subcategories are not merged.
        return model.queryDbResultMap.values.flatten()
    }
    
    override fun saveNetworkResult(result: List<MaterialEntity>) {
        // An empty result leaves the database and the hasNew flags untouched, so the loader marks
        // those subcategories for fetching again next time.
        if (result.isNotEmpty()) {
            // Cached materials that are no longer returned by the server
            val temp = model.queryDbResultBackup.filter {
                val id = it.id
                result.none { materialEntity ->
                    materialEntity.id == id
                }
            }
            Logger.d("MaterialResourceServiceImpl", "需要删掉${model.categoryId}下${temp.size}条数据")
            // With backup ids 1, 2, 3 and result ids 2, 3, 4, only row 1 is deleted before the new
            // rows are inserted.
            service.resourceDB.materialDao().deleteAll(temp)
            service.resourceDB.materialDao().insertAll(result)
            model.needFetchSubcategories.forEach {
                val subCategory = service.resourceDB.categoryDao().querySubCategoryById(
                    model.categoryId,
                    model.subCategoryId,
                    it
                )
                // Clearing hasNew stops the loader from adding this id to the fetch list again;
                // ids with no subcategory row are skipped.
                if (subCategory != null) {
                    subCategory.hasNew = 0
                    service.resourceDB.categoryDao().insertSubCategory(subCategory)
                }
            }
        }
    }
}
