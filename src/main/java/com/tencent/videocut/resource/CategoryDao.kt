/*
 * Stores the category tree, where each row names its parent through parentId, and third-level rows
 * also name their second level through parentSubId. Lists come back sorted by ascending priority,
 * in observable or blocking form.
 */
package com.tencent.videocut.resource

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tencent.videocut.entity.CategoryEntity

@Dao
interface CategoryDao {
    /**
     * REPLACE makes re-inserting a category with an existing key overwrite it rather than fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(categories: List<CategoryEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSubCategory(categories: CategoryEntity)

    @Delete
    fun deleteAll(categories: List<CategoryEntity>)

    /**
     * The LiveData re-runs this query and emits again whenever the category table changes.
     */
    @Query("SELECT * FROM category WHERE parentId = :categoryId ORDER BY priority")
    fun querySubCategoryList(categoryId: String): LiveData<List<CategoryEntity>>

    /**
     * If several rows match, LIMIT 1 after ORDER BY priority returns the one with the lowest
     * priority. It returns null when none match.
     */
    @Query("SELECT * FROM category WHERE parentId = :categoryId AND id = :subCategoryId ORDER BY priority LIMIT 1")
    fun querySubCategoryById(
        categoryId: String,
        subCategoryId: String,
    ): CategoryEntity?

    @Query("SELECT * FROM category WHERE parentId = :categoryId AND parentSubId = :subCategoryId AND id = :thirdCategory ORDER BY priority LIMIT 1")
    fun querySubCategoryById(
        categoryId: String,
        subCategoryId: String,
        thirdCategory: String
    ): CategoryEntity?

    @Query("SELECT * FROM category WHERE parentId = :categoryId ORDER BY priority")
    fun synQuerySubCategoryList(categoryId: String): List<CategoryEntity>
}
