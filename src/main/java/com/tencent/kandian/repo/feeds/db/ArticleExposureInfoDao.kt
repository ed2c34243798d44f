/*
 * Room data-access interface for ArticleExposureInfo rows. Inserts replace any row on a key
 * conflict, and a read returns the most recent exposures.
 */
package com.tencent.kandian.repo.feeds.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.tencent.kandian.repo.feeds.entity.ArticleExposureInfo

@Dao
interface ArticleExposureInfoDao {

    @Query("SELECT * FROM ArticleExposureInfo")
    suspend fun getAll(): List<ArticleExposureInfo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg articleInfo: ArticleExposureInfo)

    /**
     * Orders by exposureTime descending, so with the default limit the 100 latest exposures come
     * back.
     */
    @Query("SELECT * FROM ArticleExposureInfo ORDER BY exposureTime DESC LIMIT :limitCount")
    suspend fun getArticleInfoList(limitCount: Int = 100): List<ArticleExposureInfo>

    @Update
    suspend fun update(vararg articleInfo: ArticleExposureInfo)

    @Delete
    suspend fun delete(vararg articleInfo: ArticleExposureInfo)
}
