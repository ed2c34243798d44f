/*
 * Room access to the templateCard table. It offers LiveData queries by category, by collected
 * flag, by author and by a set of template ids, plus bulk inserts that overwrite rows and bulk
 * deletes.
 */
package com.tencent.videocut.resource

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tencent.videocut.entity.template.TemplateCardEntity

@Dao
interface TemplateCardDao {

    //修改模板信息
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(task: TemplateCardEntity)

    /**
     * REPLACE overwrites any card whose primary key is already stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(tasks: List<TemplateCardEntity>)

    /**
     * Highest priority comes first; Room's LiveData emits again whenever the table changes.
     */
    @Query("SELECT * FROM templateCard WHERE categoryId = :categoryId ORDER BY priority DESC")
    fun queryTemplateCardList(categoryId: String): LiveData<List<TemplateCardEntity>>

    @Query("SELECT * FROM templateCard WHERE isCollected = 1")
    fun queryTemplateCollection(): LiveData<List<TemplateCardEntity>>

    @Query("SELECT * FROM templateCard WHERE authorID = :userId")
    fun queryUserTemplate(userId: String): LiveData<List<TemplateCardEntity>>

    /**
     * Overloads the category query by parameter type; an id list selects rows with no ordering.
     */
    @Query("SELECT * FROM templateCard WHERE templateId IN (:templateId)")
    fun queryTemplateCardList(templateId: List<String>): LiveData<List<TemplateCardEntity>>


    @Delete
    fun deleteAll(tasks: List<TemplateCardEntity>)

    /**
     * Same rows and order as the category query, returned directly instead of as LiveData, so it
     * runs on the caller's thread.
     */
    @Query("SELECT * FROM templateCard WHERE categoryId = :categoryId ORDER BY priority DESC")
    fun synQueryTemplateCardList(categoryId: String): List<TemplateCardEntity>

}
