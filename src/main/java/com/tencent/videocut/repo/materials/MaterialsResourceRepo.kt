/*
 * Exposes material lists for a category, a subcategory or a list of subcategories as
 * Flow<Resource<List<MaterialEntity>>>. Each call builds a new single-use repo object for its keys
 * and returns that object's getResource() flow, so no state is kept between calls.
 */
package com.tencent.videocut.repo.materials

import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.repository.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Has no fields, so any instance behaves the same.
 */
internal class MaterialsResourceRepo {

    /**
     * A fresh repo object is built on every call, so two calls with the same id give two
     * independent flows.
     */
    fun getMaterialsByCategoryId(categoryId: String): Flow<Resource<List<MaterialEntity>>> {
        return MaterialsResourceRepoByCategoryId(categoryId).getResource()
    }

    /**
     * 通过二级分类获取素材列表
     * @param categoryId String
     * @param subCategoryId String
     * @return Flow<Resource<List<MaterialEntity>>>
     */
    fun getMaterialsBySubCategoryId(categoryId: String, subCategoryId: String): Flow<Resource<List<MaterialEntity>>> {
        return MaterialsResourceRepoBySubcategoryId(categoryId, subCategoryId).getResource()
    }

    /**
     * 通过二级分类id列表获取素材列表
     * @param categoryId String
     * @param subCategoryIds List<String>
     * @return Flow<Resource<List<MaterialEntity>>>
     */
    fun getMaterialsBySubCategoryList(categoryId: String, subCategoryIds: List<String>): Flow<Resource<List<MaterialEntity>>> {
        // The id list is handed over as given.
        return MaterialsResourceRepoBySubCategoryIdList(categoryId, subCategoryIds).getResource()
    }

}
