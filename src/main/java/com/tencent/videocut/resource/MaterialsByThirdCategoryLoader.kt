/*
 * Reads each third-level subcategory's hasNew flag and cached materials from the database and
 * fills in their download info. It records which ids need a fetch, then hands the gathered state
 * to a result collector on the main thread.
 */
package com.tencent.videocut.resource

import androidx.lifecycle.MediatorLiveData
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.repository.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MaterialsByThirdCategoryLoader(
    private val thirdCategoryIds: List<String>,
    private val service: MaterialResourceServiceImpl,
    private val categoryId: String,
    private val subCategoryId: String,
    private val result: MediatorLiveData<Resource<List<MaterialEntity>>>
) {
    
    suspend fun load(coroutineScope: CoroutineScope) {
        val needFetchNewIds = mutableListOf<String>()
        val queryDbResultMap = mutableMapOf<String, List<MaterialEntity>>()
        val queryDbResultBackup = mutableListOf<MaterialEntity>()
        
        thirdCategoryIds.forEach { id ->
            val subCategory = service.resourceDB.categoryDao().querySubCategoryById(
                categoryId,
                subCategoryId,
                id
            )
            // Unknown subcategories are treated as having new content
            if (subCategory?.hasNew ?: 1 == 1) {
                needFetchNewIds.add(id)
            }
            val materials = service.resourceDB.materialDao().synQueryByCategory(
                categoryId,
                subCategoryId,
                id
            )
            // Only non-empty lists are kept, so an id with no cached rows has no map entry but can
            // still be in the fetch list.
            if (!materials.isNullOrEmpty()) {
                service.downloadService.syncFillDownloadInfo(materials)
                queryDbResultMap[id] = materials
                // The backup gathers rows from all ids, so saving a network result can delete rows
                // the server no longer returns.
                queryDbResultBackup.addAll(materials)
            }
        }
        
        // MediatorLiveData.addSource must run on the main thread, while the DAO calls above run on
        // whatever dispatcher called load.
        coroutineScope.launch(Dispatchers.Main) {
            MaterialsByThirdCategoryResultCollector(
                categoryId,
                subCategoryId,
                thirdCategoryIds,
                needFetchNewIds,
                queryDbResultMap,
                queryDbResultBackup,
                service,
                result
            ).collect()
        }
    }
}
