/*
 * Room access object for the download table, where every lookup matches on resDownloadUrl.
 */
package com.tencent.videocut.resource

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tencent.videocut.entity.ResDownloadUrl
import com.tencent.videocut.entity.ResourceDownloadEntity

@Dao
interface ResourceDownloadDao {

    /**
     * With REPLACE, inserting a row whose primary key already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(task: ResourceDownloadEntity)

    /**
     * Matches on the URL alone, whatever the version, while the next query also requires the
     * version; both return null when no row matches.
     */
    @Query("SELECT * FROM download WHERE resDownloadUrl = :resDownloadUrl")
    fun queryDownloadOnlyUrl(resDownloadUrl: String): ResourceDownloadEntity?

    @Query("SELECT * FROM download WHERE resDownloadUrl = :resDownloadUrl AND version = :version")
    fun queryDownloadByUrl(resDownloadUrl: String, version: Int): ResourceDownloadEntity?

    @Query("SELECT * FROM download WHERE resDownloadUrl IN (:resDownloadUrls)")
    fun queryDownloadByUrls(resDownloadUrls: List<String>): List<ResourceDownloadEntity>

    @Delete
    fun delete(task: ResourceDownloadEntity)

    /**
     * Deletes through ResDownloadUrl used as a partial entity of ResourceDownloadEntity, matched
     * by primary key, and returns how many rows were removed.
     */
    @Delete(entity = ResourceDownloadEntity::class)
    fun deleteByUrl(task: ResDownloadUrl): Int
}
