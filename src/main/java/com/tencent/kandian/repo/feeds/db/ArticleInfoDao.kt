/*
 * Room data-access interface for the AbsBaseArticleInfo table. It pages rows by mRecommendSeq and
 * clears rows per channel.
 */
package com.tencent.kandian.repo.feeds.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo

@Deprecated("ArticleInfoDao废弃了，后续的版本会将该表下架掉")
@Dao
interface ArticleInfoDao {

    @Query("SELECT * FROM AbsBaseArticleInfo")
    suspend fun getAll(): List<AbsBaseArticleInfo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg articleInfo: AbsBaseArticleInfo)

    /**
     * Matches values strictly greater than recommendSeq but sorts descending, so the limit keeps
     * the highest values. With seqs 1 to 10, seq 5 and count 2, this returns 10 and 9, not 6 and
     * 7.
     */
    @Query("SELECT * FROM AbsBaseArticleInfo WHERE mRecommendSeq > :recommendSeq ORDER BY mRecommendSeq DESC LIMIT :count")
    suspend fun queryMoreThanSeq(recommendSeq: Long, count: Int): List<AbsBaseArticleInfo>

    @Query("SELECT * FROM AbsBaseArticleInfo WHERE mRecommendSeq < :recommendSeq ORDER BY mRecommendSeq DESC LIMIT :count")
    suspend fun querySmallThanSeq(recommendSeq: Long, count: Int): List<AbsBaseArticleInfo>

    @Update
    suspend fun update(vararg articleInfo: AbsBaseArticleInfo)

    @Delete
    suspend fun delete(vararg articleInfo: AbsBaseArticleInfo)

    /**
     * Returns how many rows of that channel were deleted.
     */
    @Query("DELETE FROM AbsBaseArticleInfo WHERE mChannelID = :channelID")
    suspend fun deleteWithChannelID(channelID: Int): Int
}
