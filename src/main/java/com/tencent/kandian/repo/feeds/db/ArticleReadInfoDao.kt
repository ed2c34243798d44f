/*
 * Room data-access interface for ArticleReadInfo rows, offering a full read plus update and
 * delete.
 */
package com.tencent.kandian.repo.feeds.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Update

import com.tencent.kandian.repo.feeds.entity.ArticleReadInfo

@Dao
interface ArticleReadInfoDao {

    @Query("SELECT * FROM ArticleReadInfo")
    suspend fun getAll(): List<ArticleReadInfo>

    /**
     * Matches rows by primary key, and entities not in the table are skipped.
     */
    @Update
    suspend fun update(vararg articleReadInfo: ArticleReadInfo)

    @Delete
    suspend fun delete(vararg articleReadInfo: ArticleReadInfo)
}
