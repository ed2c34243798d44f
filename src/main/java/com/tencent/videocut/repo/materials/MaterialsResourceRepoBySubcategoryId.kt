/*
 * Supplies the material list for one category and subcategory pair through ResourceRepo. It
 * decides whether to fetch from the network, builds the page request, walks every returned page
 * into entities merged with stored rows, and saves the result while pruning rows that disappeared.
 * processResponse fills the oldEntities field from the database, and saveNetworkResult reads that
 * field to choose deletions, so saving relies on processResponse having run first on the same
 * instance. Database reads get download info filled on the IO dispatcher.
 */
package com.tencent.videocut.repo.materials

import androidx.lifecycle.asFlow
import com.google.protobuf.Message
import com.tencent.logger.Logger
import com.tencent.trpcprotocol.weishi.common.MaterialServer.MaterialServer
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMetaMaterial
import com.tencent.videocut.base.network.interfaces.CmdResponse
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.repo.ResourceRepo
import com.tencent.videocut.repo.fetchPageMaterials
import com.tencent.videocut.repo.downloadService
import com.tencent.videocut.repo.resourceDB
import com.tencent.videocut.repository.Resource
import com.tencent.videocut.resource.getNewMaterialEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class MaterialsResourceRepoBySubcategoryId(
    private val categoryId: String, private val subCategoryId: String
) : ResourceRepo<List<MaterialEntity>>() {
    /**
     * Snapshot of stored rows for this subcategory; it keeps earlier contents when a later query
     * comes back null or empty.
     */
    private val oldEntities = mutableListOf<MaterialEntity>()

    override fun createNetworkRequest(): Message {
        // num is set to 100 for each page; the category and subcategory ids select which materials
        // the server returns.
        return MaterialServer.stWSGetMaterialPageByCategroyReq.newBuilder().setNum(100)
            .setCategoryId(categoryId).setSubcategoryId(subCategoryId).build()
    }

    override suspend fun processResponse(response: CmdResponse): Resource<List<MaterialEntity>> {
        val req = MaterialServer.stWSGetMaterialPageByCategroyRsp.newBuilder()
            .mergeFrom(response.body).build()
        val oldEntities =
            resourceDB.materialDao().synQueryByCategory(categoryId, subCategoryId)
        // The snapshot is replaced only by a non-empty query result, so an empty table leaves the
        // previous snapshot in place.
        oldEntities?.takeIf { it.isNotEmpty() }?.let {
            this.oldEntities.clear()
            this.oldEntities.addAll(it)
        }
        downloadService.syncFillDownloadInfo(this.oldEntities)
        var currReq: MaterialServer.stWSGetMaterialPageByCategroyRsp? = req
        val entities = mutableListOf<MaterialEntity>()
        // 逐页拉取，直到服务端返回已结束
        while (currReq != null) {
            val attachInfo = currReq.attachInfo ?: ""
            currReq.materialsList?.forEach { material ->
                val dbEntity = this.oldEntities.find { `it`.id == material.id && `it`.subCategoryId == subCategoryId }
                val oldEntity = getNewMaterialEntity(dbEntity, material, categoryId, subCategoryId, "")
                entities.add(oldEntity)

            }
            // isFinish of 0 means more pages remain, and this page's attachInfo (empty when null)
            // is the cursor for the next request; a null page from fetchPageMaterials also ends
            // the loop.
            if (currReq.isFinish == 0) {
                currReq = fetchPageMaterials(categoryId, subCategoryId, attachInfo)
            } else {
                break
            }
        }
        // distinctBy keeps the first entity for each id, so an id seen on page 1 and page 2 keeps
        // the page 1 version.
        return Resource.success(entities.distinctBy { it.id })
    }

    override fun loadDataFromDb(): Flow<List<MaterialEntity>> {
        return resourceDB.materialDao().queryByCategory(categoryId, subCategoryId).asFlow().map {
            downloadService.syncFillDownloadInfo(it)
            it
        }.flowOn(
            Dispatchers.IO
        )
    }

    override suspend fun shouldFetchDataFromNetWork(): Boolean {
        return withContext(Dispatchers.IO) {
            val result = resourceDB.categoryDao().querySubCategoryById(categoryId, subCategoryId)
            // 如果当前分类数据库存在并且有新数据那么走网络请求获取更新
            val hasNew = result?.hasNew ?: 1
            // 如果当前数据库没有数据，走网络请求
            val notHasData = loadDataFromDb().first().isNullOrEmpty()
            // Fetches when nothing is stored or hasNew is 1; for example, hasNew 0 with five
            // stored rows returns false.
            notHasData || hasNew == 1
        }
    }

    override suspend fun saveNetworkResult(result: List<MaterialEntity>) {
        Logger.d(
            TAG, "插入${categoryId}下${subCategoryId}的${result.size}条数据"
        )
        withContext(Dispatchers.IO) {
            // An empty result skips deletion, insertion and the hasNew reset, leaving stored data
            // untouched.
            result.takeIf { it.isNotEmpty() }?.let {
                // Old rows whose id is absent from the new result; old ids {a, b} and new ids {b,
                // c} delete only a.
                val needDeleteEntities = oldEntities.filter { oldEntity ->
                    result.none { newEntity ->
                        newEntity.id == oldEntity.id
                    }
                }
                Logger.d("MaterialResourceServiceImpl", "需要删掉${categoryId}下${subCategoryId}的${needDeleteEntities.size}条数据")
                resourceDB.materialDao().deleteAll(needDeleteEntities)
                resourceDB.materialDao().insertAll(result)
                val resultCategory = resourceDB.categoryDao().querySubCategoryById(
                    categoryId, subCategoryId
                )
                resultCategory?.let {
                    // Clearing hasNew makes later shouldFetchDataFromNetWork calls skip the
                    // network while rows exist.
                    resultCategory.hasNew = 0
                    resourceDB.categoryDao().insertSubCategory(resultCategory)
                }
            }
        }
    }

    companion object {
        private const val TAG = "MaterialsResourceRepoBySubcategoryId"
    }
}
