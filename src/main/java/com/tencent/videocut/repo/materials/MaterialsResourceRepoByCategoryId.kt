/*
 * Keeps the local material table for one category in step with the server, using a stored category
 * hash to skip refetching. Reads come from the database as a flow, with download info filled in on
 * the IO dispatcher. processResponse compares the response hash with the stored one, then pages
 * through every sub category and merges the server materials with the existing rows.
 * saveNetworkResult deletes rows that are no longer present, inserts the new list and stores the
 * hash. Both methods share newHash and oldEntities, so processResponse must run before
 * saveNetworkResult.
 */
package com.tencent.videocut.repo.materials

import androidx.lifecycle.asFlow
import com.google.protobuf.Message
import com.tencent.logger.Logger
import com.tencent.router.core.Router
import com.tencent.trpcprotocol.weishi.common.MaterialServer.MaterialServer
import com.tencent.videocut.base.interfaces.PreferencesService
import com.tencent.videocut.base.network.interfaces.CmdResponse
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.repo.ResourceRepo
import com.tencent.videocut.repo.downloadService
import com.tencent.videocut.repo.fetchPageMaterials
import com.tencent.videocut.repo.resourceDB
import com.tencent.videocut.repository.Resource
import com.tencent.videocut.resource.getNewMaterialEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class MaterialsResourceRepoByCategoryId(private val categoryId: String) : ResourceRepo<List<MaterialEntity>>() {

    /**
     * Set from the response in processResponse and written to preferences only after a non-empty
     * save.
     */
    private var newHash: String? = null

    /**
     * Filled from the database in processResponse; used to match new materials and to pick rows
     * for deletion.
     */
    private val oldEntities = mutableListOf<MaterialEntity>()
    private val spApi by lazy {
        Router.getService(PreferencesService::class.java)
    }

    /**
     * For id "12" this gives "category_version12release".
     */
    private fun getCategoryHashSpKeyById(id: String) = "category_version" + id + "release"

    override fun createNetworkRequest(): Message {
        return MaterialServer.stWSBatchGetMaterialCategoryListReq.newBuilder()
            .addAllCategoryIds(arrayListOf(categoryId))
            .build()
    }

    @ExperimentalCoroutinesApi
    override fun loadDataFromDb(): Flow<List<MaterialEntity>> = resourceDB.materialDao().queryByCategory(categoryId)
        .asFlow()
        .map { list ->
            downloadService.syncFillDownloadInfo(list)
            list
        }
        .flowOn(Dispatchers.IO)


    override suspend fun processResponse(response: CmdResponse): Resource<List<MaterialEntity>> {
        val rsp = MaterialServer.stWSBatchGetMaterialCategoryListRsp.newBuilder().mergeFrom(response.body).build()
        val oldHashFromSp = spApi.getString("category_version_sp_name", getCategoryHashSpKeyById(categoryId), null)
        // If the category is missing, this is null, and a missing stored value also equals it, so
        // the cache is returned.
        newHash = rsp.categorysMap[categoryId]?.hash
        if (oldHashFromSp == newHash) {
            // Hash is unchanged, so no pages are fetched and nothing new is saved.
            return cacheResource
        }
        val subCategories = rsp.categorysMap[categoryId]?.subCategoryList
        val newEntities = arrayListOf<MaterialEntity>()
        if (subCategories == null) {
            Logger.i(TAG, "Material with $categoryId has no subCategories")
            // An empty list makes saveNetworkResult skip everything, so the hash stays unsaved and
            // the next call refetches.
            return Resource.success(newEntities)
        }
        // 历史数据
        val syncQuery = resourceDB.materialDao().synQueryByCategory(categoryId)
        if (!syncQuery.isNullOrEmpty()) {
            oldEntities.addAll(syncQuery)
            Logger.d("MaterialResourceServiceImpl", "历史${categoryId}下有${oldEntities.size}条数据")
        }
        // Download info is filled before old entities are passed to getNewMaterialEntity.
        downloadService.syncFillDownloadInfo(oldEntities)
        subCategories.forEach { subCat ->
            var hasMore = true
            var attachInfo = ""
            while (hasMore) {
                // a missing page ends this sub category
                val rspResponse = fetchPageMaterials(
                    categoryId,
                    subCat.id,
                    attachInfo
                ) ?: break
                // Any isFinish other than 0 ends paging; attachInfo is the cursor for the next
                // page.
                hasMore = rspResponse.isFinish == 0
                attachInfo = rspResponse.attachInfo ?: ""
                rspResponse.materialsList?.forEach {
                    newEntities.add(
                        getNewMaterialEntity(
                            oldEntities.firstOrNull { old -> old.id == it.id && old.subCategoryId == subCat.id },
                            it,
                            categoryId,
                            subCat.id,
                            ""
                        )
                    )
                }
            }
        }
        return Resource.success(newEntities)
    }

    override suspend fun saveNetworkResult(result: List<MaterialEntity>) {
        withContext(Dispatchers.IO) {
            Logger.d(TAG, "插入${result.size}条")
            if (result.isNotEmpty()) {
                val newData = arrayListOf<MaterialEntity>()
                oldEntities.forEach { old ->
                    val target = result.firstOrNull { new ->
                        new.id == old.id
                    }
                    // An old row is deleted only if no new entity has its id; sub category is not
                    // compared here.
                    if (null == target) {
                        newData.add(old)
                    }
                }
                Logger.d(TAG, "原表${oldEntities.size}需要删掉表中${newData.size}条")
                resourceDB.materialDao().deleteAll(newData)
                resourceDB.materialDao().insertAll(result)
                // The hash is stored only after the insert, so the hash check does not skip a
                // fetch whose data was never saved.
                newHash?.let {
                    spApi.putString("category_version_sp_name", getCategoryHashSpKeyById(categoryId), it)
                }
            }
        }
    }

    companion object {
        private const val TAG = "MaterialResourceRepo"
    }
}
