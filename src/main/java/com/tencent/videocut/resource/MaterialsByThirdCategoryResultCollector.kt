/*
 * Packs the loader's state into a NetworkBoundResourceModel and forwards every emission of the
 * resulting network-bound resource into the shared MediatorLiveData.
 */
package com.tencent.videocut.resource

import androidx.lifecycle.MediatorLiveData
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.repository.Resource

internal class MaterialsByThirdCategoryResultCollector(
    private val categoryId: String,
    private val subCategoryId: String,
    private val thirdCategoryIds: List<String>,
    private val needFetchSubcategories: MutableList<String>,
    private val queryDbResultMap: MutableMap<String, List<MaterialEntity>>,
    private val queryDbResultBackup: List<MaterialEntity>,
    private val service: MaterialResourceServiceImpl,
    private val result: MediatorLiveData<Resource<List<MaterialEntity>>>
) {
    
    fun collect() {
        val networkBoundResourceModel = MaterialResourceServiceImpl.NetworkBoundResourceModel(
            categoryId,
            subCategoryId,
            thirdCategoryIds,
            needFetchSubcategories,
            queryDbResultMap,
            queryDbResultBackup
        )
        // The resource runs in service.coroutineScope, not in the scope that launched this
        // collector.
        val materialResourceFlow = service.getNetworkBoundResource(
            service.coroutineScope,
            networkBoundResourceModel
        ).asLiveData()
        
        // Each call adds a separate source, so calling collect twice would feed two resources into
        // result.
        result.addSource(materialResourceFlow) {
            result.value = it
        }
    }
}
