/*
 * Loads materials for several subcategories of one category. It first reads the local database in
 * the calling coroutine, then builds a network-bound resource on the main thread and forwards its
 * emissions into the caller's MediatorLiveData. Only subcategories flagged hasNew, or with no
 * stored row, are fetched. The first is fetched through the resource's own request plus paging,
 * and the rest are fetched one by one inside processResponse. saveNetworkResult deletes cached
 * rows missing from the merged result, inserts the result and clears hasNew.
 */
package com.tencent.videocut.resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.tencent.logger.Logger
import com.tencent.trpcprotocol.weishi.common.MaterialServer.MaterialServer
import com.tencent.videocut.base.network.interfaces.CmdResponse
import com.tencent.videocut.download.ext.hasSameRes
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.repository.NetworkBoundResource
import com.tencent.videocut.repository.Resource

import p.b.CoroutineScope
import p.b.Dispatchers
import p.b.launch

/**
 * 异步获取多个子Category的Material，优化第一个和第一页数据的加载
 * @param categoryId 素材一级分组Id
 * @param subCategoryIds 素材二级分组Id列表
 */
private fun CoroutineScope.loadSubCategoryMaterials(
    subCategoryIds: List<String>,
    impl: MaterialResourceServiceImpl,
    categoryId: String,
    result: MediatorLiveData<Resource<List<MaterialEntity>>>,
) {
    // Element 0 is read by createNetworkRequest and processResponse, and shouldFetch depends on
    // this list being non-empty.
    val needFetchSubcategories = mutableListOf<String>()
    // A mutableMapOf keeps insertion order, so cached subcategories come first, in subCategoryIds
    // order, and a replaced key keeps its position.
    val queryDbResultMap = mutableMapOf<String, List<MaterialEntity>>()
    // Flat copy of every cached row, kept so deletions can be found after the map entries are
    // replaced.
    val queryDbResultBackup = mutableListOf<MaterialEntity>()
    subCategoryIds.forEach {
        val subCategory =
            impl.resourceDB.categoryDao().querySubCategoryById(categoryId, it)
        // A subcategory with no stored row defaults to 1, so it is fetched.
        val hasNew = subCategory?.hasNew ?: 1
        if (hasNew == 1) {
            needFetchSubcategories.add(it)
        }
        val data = impl.resourceDB.materialDao().synQueryByCategory(categoryId, it)
        if (!data.isNullOrEmpty()) {
            // Download info is filled before the rows are cached and later reused in merges.
            impl.downloadService.syncFillDownloadInfo(data)
            queryDbResultMap[it] = data
            queryDbResultBackup.addAll(data)
        }
    }

    // LiveData的addSource需要在主线程调用
    launch(Dispatchers.Main) {
        val data = object : NetworkBoundResource<List<MaterialEntity>, CmdResponse>(impl.coroutineScope) {
            override fun createNetworkRequest(): LiveData<CmdResponse> {
                // A single request, capped at 100 items, for the first pending subcategory only.
                val request = MaterialServer.stWSGetMaterialPageByCategroyReq.newBuilder()
                    .setEnv(impl.materialNetworkEnv.ordinal)
                    .setNum(100)
                    .setCategoryId(categoryId)
                    .setSubcategoryId(needFetchSubcategories[0]) //先只把第一个请求下来
                    .build()
                return impl.materialApi.getMaterialPageByCategory(request)
            }

            // Returns the rows already read above rather than querying again.
            override fun loadFromDb(): LiveData<List<MaterialEntity>> {
                val result = mutableListOf<MaterialEntity>()
                queryDbResultMap.forEach {
                    result.addAll(it.value)
                }
                return MutableLiveData(result)
            }

            override suspend fun processResponse(response: CmdResponse): List<MaterialEntity> {
                val serverData = MaterialServer.stWSGetMaterialPageByCategroyRsp.newBuilder()
                    .mergeFrom(response.body)
                    .build()
                val subCategoryId = needFetchSubcategories[0]
                val res = mutableListOf<MaterialEntity>()

                fun addServerData(serverData: MaterialServer.stWSGetMaterialPageByCategroyRsp) {
                    // Each server material is paired with a cached entity that has the same
                    // resource, if any, so getNewMaterialEntity can merge the two.
                    serverData.materialsList?.map {
                        val material =
                            queryDbResultMap[subCategoryId]?.firstOrNull { i -> hasSameRes(i, it) }
                        res.add(
                            getNewMaterialEntity(
                                material,
                                it,
                                categoryId,
                                subCategoryId,
                                "",
                            ),
                        )
                    }
                }

                // An isFinish of 0 means more pages follow.
                var hasMore = serverData.isFinish == 0

                addServerData(serverData)
                if (hasMore) {
                    // Pages are chained by attachInfo until fetchPageMaterials returns null or a
                    // page reports finished.
                    var pageData = impl.fetchPageMaterials(categoryId, subCategoryId, serverData.attachInfo)
                    var attachInfo = ""
                    while (pageData != null) {
                        hasMore = pageData.isFinish == 0
                        attachInfo = pageData.attachInfo
                        addServerData(pageData)
                        pageData = if (!hasMore) {
                            break
                        } else {
                            impl.fetchPageMaterials(categoryId, subCategoryId, attachInfo)
                        }
                    }
                }
                // Replaces the cached list with the server list, deduplicated by id; cached [a,b]
                // and server [b,c] give [b,c], so a is deleted later.
                queryDbResultMap[subCategoryId] = res.distinctBy { it.id }
                // 先获取第一个二级分组的数据，其余分组数据再依次获取
                needFetchSubcategories.forEachIndexed { index, s ->
                    if (index > 0) {
                        val subList = queryDbResultMap[s]
                        // The remaining subcategories are fetched one after another, each passed
                        // its cached list.
                        val list = impl.fetchMaterialsBySubCategory(categoryId, s, "", subList)
                        queryDbResultMap[s] = list.distinctBy { it.id }
                    }
                }
                val finRes = mutableListOf<MaterialEntity>()
                // Also includes subcategories that were not refreshed, so their cached rows
                // survive the deletion check.
                queryDbResultMap.forEach { finRes.addAll(it.value) }

                return finRes
            }

            override fun saveNetworkResult(result: List<MaterialEntity>) {
                // An empty result skips every write, including the hasNew reset.
                if (result.isNotEmpty()) {
                    // 本地需要删除的数据
                    val needDelete = mutableListOf<MaterialEntity>()
                    // With backup {a,b,c} and result {b,c,d}, only a is deleted.
                    queryDbResultBackup.forEach { dbItem ->
                        if (!result.any { it.id == dbItem.id }) {
                            needDelete.add(dbItem)
                        }
                    }
                    Logger.d(
                        "MaterialResourceServiceImpl",
                        "需要删掉${categoryId}下${needDelete.size}条数据",
                    )
                    // 删除需要删除的数据
                    impl.resourceDB.materialDao().deleteAll(needDelete)
                    // Runs after the delete, so ids that stay are written back with their new
                    // values.
                    impl.resourceDB.materialDao().insertAll(result)
                    //把子分类的hasNew置为已访问
                    needFetchSubcategories.forEach {
                        val subCategory =
                            impl.resourceDB.categoryDao().querySubCategoryById(categoryId, it)
                        // Setting hasNew to 0 makes the next call read this subcategory from the
                        // cache only.
                        subCategory?.let { category ->
                            category.hasNew = 0
                            impl.resourceDB.categoryDao().insertSubCategory(category)
                        }
                    }
                }
            }

            override fun shouldFetch(data: List<MaterialEntity>?): Boolean {
                // Ignores the cached data and decides only from the hasNew flags.
                return needFetchSubcategories.isNotEmpty()
            }
        }.asLiveData()
        result.addSource(data) {
            // Forwards each Resource state, such as loading and success, unchanged.
            result.value = it
        }
    }
}
