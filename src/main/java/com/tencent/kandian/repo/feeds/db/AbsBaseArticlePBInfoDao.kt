/*
 * Room data-access interface for the AbsBaseArticlePBInfo table. The batch helpers loop over the
 * generated single-row calls inside one transaction, so a whole list is stored or rolled back
 * together. Deletes and read-status updates are keyed on innerUniqueID, and paging orders by
 * recommendSeq.
 */
package com.tencent.kandian.repo.feeds.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.tencent.kandian.repo.feeds.entity.AbsBaseArticlePBInfo

@Dao
interface AbsBaseArticlePBInfoDao {

    @Query("SELECT * FROM AbsBaseArticlePBInfo")
    suspend fun getAll(): List<AbsBaseArticlePBInfo>

    /**
     * Returns the count rows with the highest recommendSeq, largest first.
     */
    @Query("SELECT * FROM AbsBaseArticlePBInfo ORDER BY recommendSeq DESC LIMIT :count")
    suspend fun getArticleInfoByCount(count: Int): List<AbsBaseArticlePBInfo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg articleInfo: AbsBaseArticlePBInfo)

    @Transaction
    suspend fun insertArticlePBInfoList(articleInfoList: List<AbsBaseArticlePBInfo>) {
        articleInfoList.forEach { options ->
            insert(options)
        }
    }

    @Transaction
    suspend fun deleteArticleInfoList(articleInfoList: List<AbsBaseArticlePBInfo>) {
        // Only the innerUniqueID of each entry is used, so objects with other fields unset still
        // delete the right rows.
        articleInfoList.forEach { options ->
            deleteWithInnerUniqueID(options.innerUniqueID)
        }
    }

    @Query("DELETE FROM AbsBaseArticlePBInfo")
    suspend fun deleteAll()

    /**
     * Clearing and refilling in one transaction means readers see either the old rows or the new
     * ones, never an empty table in between.
     */
    @Transaction
    suspend fun deleteAllAndInsert(articleInfoList: List<AbsBaseArticlePBInfo>) {
        deleteAll()
        articleInfoList.forEach { options ->
            insert(options)
        }
    }

    @Update
    suspend fun update(vararg articleInfo: AbsBaseArticlePBInfo)

    @Delete
    suspend fun delete(vararg articleInfo: AbsBaseArticlePBInfo)

    @Query("DELETE FROM AbsBaseArticlePBInfo WHERE innerUniqueID = :innerUniqueID")
    suspend fun deleteWithInnerUniqueID(innerUniqueID: String): Int

    @Query("UPDATE AbsBaseArticlePBInfo SET readStatus = :readStatus WHERE innerUniqueID = :innerUniqueID")
    suspend fun updateReadStatus(innerUniqueID: String, readStatus: Int)
}
