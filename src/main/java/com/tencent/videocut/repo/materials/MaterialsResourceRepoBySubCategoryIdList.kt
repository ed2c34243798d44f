/*
 * Builds one material list for a category from several subcategories by merging database rows with
 * network results. getResource opens a callback flow that streams the database rows for every
 * subcategory, tagged as cache. It then calls shouldFetchDataFromNetWork, which fills
 * needFetchSubcategories and seeds queryDbResultMap with stored rows. Both of these must be filled
 * before fetchDataFromNetwork runs, because it requests only the flagged subcategories. Network
 * data replaces the matching map entries, and each merged emission flattens the whole map, so
 * subcategories that were not refetched keep their database rows.
 */
package com.tencent.videocut.repo.materials

import androidx.lifecycle.asFlow
import com.tencent.logger.Logger
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.repo.downloadService
import com.tencent.videocut.repo.resourceDB
import com.tencent.videocut.repository.Resource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Dispatchers

/**
 * 根据子分类ID列表，获取素材列表资源
 *
 * ## 通用流程
 * 读数据库 ---> 同时下载服务 返回
 * 同时拉取网络数据并merge数据库 --> 返回
 */
class MaterialsResourceRepoBySubCategoryIdList constructor(
    private val categoryId: String,
    private val subCategoryIds: List<String>,
) {
    /**
     * Filled by shouldFetchDataFromNetWork. fetchDataFromNetwork builds one network flow per entry
     * in this list.
     */
    private val needFetchSubcategories = mutableListOf<String>()

    /**
     * Keyed by subcategory ID and holding the newest list for each one. Database rows go in first
     * and network data later replaces them.
     */
    internal val queryDbResultMap = mutableMapOf<String, List<MaterialEntity>>()

    internal fun fetchDataFromNetwork(): Flow<Resource<List<MaterialEntity>>> {
        val networkFlowList = mutableListOf<Flow<Resource<List<MaterialEntity>>>>()

        needFetchSubcategories.forEach {
            val repoBySubCategoryId =
                MaterialsResourceRepoBySubcategoryId(categoryId = categoryId, subCategoryId = it)

            // onEach writes into the map before combine reads it, so the merged list already holds
            // this subcategory's newest data.
            val flow = repoBySubCategoryId.fetchDataFromNetwork()
                .onEach { resource ->
                    resource.data?.let { materal ->
                        // 状态 0 表示成功
                        if (resource.status == 0) {
                            // Only status 0 results are saved to the database. Data arriving with
                            // any other status still replaces the entry in memory.
                            repoBySubCategoryId.saveNetworkResult(materal)
                        }
                        queryDbResultMap[it] = materal
                    }
                }
            networkFlowList.add(flow)
        }

        // combine waits until every network flow has emitted once, then recomputes whenever any of
        // them emits again.
        return combine(networkFlowList) {
            var result: Resource<List<MaterialEntity>>? = null

            // A single failing subcategory turns the whole emission into an error with null data,
            // even when the others succeeded.
            for (resource in it) {
                // 状态 2 表示失败
                if (resource.status == 2) {
                    result = Resource.error(
                        null,
                        resource.errorCode,
                        resource.message
                    )
                    break
                }
            }
            if (result == null) {
                val resultList = mutableListOf<MaterialEntity>()
                // Keeps map insertion order, and replacing a value keeps the key's position. For
                // example, with A and B seeded from the database and C added from the network, the
                // order is A, B, C.
                queryDbResultMap.values.forEach { list -> resultList.addAll(list) }
                result = Resource.success(
                    resultList
                )
            }
            result
        }
    }

    @ExperimentalCoroutinesApi
    internal fun loadDataFromDb(): Flow<List<MaterialEntity>> {
        val flowList = mutableListOf<Flow<List<MaterialEntity>>>()
        subCategoryIds.forEach {
            // The LiveData query becomes a flow, so the list emits again whenever those rows
            // change.
            val categoryFlow = resourceDB.materialDao().queryByCategory(categoryId, it).asFlow()
                // 查询完数据库回来后，从下载服务中填充下载信息
                .map { list ->
                    downloadService.syncFillDownloadInfo(list)
                    list
                }
                .flowOn(Dispatchers.IO)
            flowList.add(categoryFlow)
        }

        // Concatenates the lists in subCategoryIds order and emits again when any single query
        // changes.
        return combine(flowList) {
            val result = mutableListOf<MaterialEntity>()
            it.forEach { list -> result.addAll(list) }
            result
        }
    }

    private suspend fun shouldFetchDataFromNetWork(): Boolean {

        // Cleared so that repeated calls do not pile up duplicate IDs.
        needFetchSubcategories.clear()
        withContext(Dispatchers.IO) {
            subCategoryIds.forEach {
                val subCategory = resourceDB.categoryDao().querySubCategoryById(categoryId, it)
                // 查不到子分类时按有更新处理
                val hasNew = subCategory?.hasNew ?: 1

                // Any hasNew value other than 1 skips the network for this subcategory.
                if (hasNew == 1) {
                    needFetchSubcategories.add(it)
                }

                // This synchronous read seeds the map so that network merges can fall back on
                // stored rows. Empty results are kept out of the map.
                val entities = resourceDB.materialDao().synQueryByCategory(categoryId, it)
                if (entities.isNotEmpty()) {
                    downloadService.syncFillDownloadInfo(entities)
                    queryDbResultMap[it] = entities
                }
            }
        }
        return needFetchSubcategories.isNotEmpty()
    }

    @ExperimentalCoroutinesApi
    fun getResource(): Flow<Resource<List<MaterialEntity>>> {
        return callbackFlow {
            // Runs in a child coroutine, so the update check below starts without waiting for
            // database emissions.
            launch {
                loadDataFromDb().map {
                    Resource.cache(it)
                }.collect {
                    send(it)
                }
            }

            if (shouldFetchDataFromNetWork()) {
                launch {
                    fetchDataFromNetwork().collect {
                        send(it)
                    }
                }

                Logger.i(TAG, "add network flow")
            }

            // Keeps the channel open until the collector cancels, and the launched children are
            // cancelled with it.
            awaitClose { }
        }
    }

    companion object{
        private const val TAG = "MaterialsResourceRepoBySubCategoryIdList"
    }
}
