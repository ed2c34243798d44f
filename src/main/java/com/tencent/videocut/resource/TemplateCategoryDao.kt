/*
 * Room access to the templateCategory table: ordered reads as LiveData or as a plain list, plus
 * bulk insert-with-replace and delete.
 */
package com.tencent.videocut.resource

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tencent.videocut.entity.template.TemplateCategoryEntity

@Dao
interface TemplateCategoryDao {

    /**
     * Categories sort by ascending priority, unlike template cards, which sort descending.
     */
    @Query("SELECT * FROM templateCategory ORDER BY priority ASC")
    fun queryTemplateCategoryList(): LiveData<List<TemplateCategoryEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(tasks: List<TemplateCategoryEntity>)

    @Delete
    fun deleteAll(tasks: List<TemplateCategoryEntity>)

    /**
     * Same query returned directly rather than as LiveData, so it blocks the calling thread.
     */
    @Query("SELECT * FROM templateCategory ORDER BY priority ASC")
    fun synQueryTemplateCategoryList(): List<TemplateCategoryEntity>
}
