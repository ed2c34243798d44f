/*
 * Saves materials and reads them back, filtered by category, sub-category and third category, with
 * higher priority first. The LiveData queries cover one or two levels and emit again when the
 * material table changes. The blocking syn queries cover one to three levels and must run off the
 * main thread.
 */
package com.tencent.videocut.resource

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tencent.videocut.entity.MaterialEntity

@Dao
interface MaterialDao {
    /**
     * REPLACE overwrites any existing row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(materials: MaterialEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(materials: List<MaterialEntity>)

    @Delete
    fun delete(materials: MaterialEntity)

    /**
     * Deletes only rows whose primary keys match the given entities, so an empty list deletes
     * nothing.
     */
    @Delete
    fun deleteAll(materials: List<MaterialEntity>)

    /**
     * Descending, unlike the ascending priority order used for categories.
     */
    @Query("SELECT * FROM material WHERE categoryId = :categoryId ORDER BY priority DESC")
    fun queryByCategory(
        categoryId: String
    ): LiveData<List<MaterialEntity>>

    @Query("SELECT * FROM material WHERE categoryId = :categoryId ORDER BY priority DESC")
    fun synQueryByCategory(
        categoryId: String
    ): List<MaterialEntity>

    @Query("SELECT * FROM material WHERE categoryId = :categoryId AND subCategoryId = :subCategoryId ORDER BY priority DESC")
    fun queryByCategory(
        categoryId: String,
        subCategoryId: String
    ): LiveData<List<MaterialEntity>>


    @Query("SELECT * FROM material WHERE categoryId = :categoryId AND subCategoryId = :subCategoryId ORDER BY priority DESC")
    fun synQueryByCategory(
        categoryId: String,
        subCategoryId: String
    ): List<MaterialEntity>

    @Query("SELECT * FROM material WHERE categoryId = :categoryId AND subCategoryId = :subCategoryId AND thirdCategoryId = :thirdCategoryId ORDER BY priority DESC")
    fun synQueryByCategory(
        categoryId: String,
        subCategoryId: String,
        thirdCategoryId: String,
    ): List<MaterialEntity>


    /**
     * Blocking lookup that matches any third category. It returns null if the id is not under this
     * category and sub-category.
     */
    @Query("SELECT * FROM material WHERE categoryId = :categoryId AND subCategoryId = :subCategoryId AND id= :materialId ORDER BY priority DESC LIMIT 1")
    fun queryByMaterialId(
        categoryId: String,
        subCategoryId: String,
        materialId: String
    ): MaterialEntity?
}
