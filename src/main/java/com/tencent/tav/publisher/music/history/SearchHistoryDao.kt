/*
 * Room access to the history table: inserts replace any row with the same searchKey, reads return
 * LiveData lists newest first, and one call empties the table.
 */
package com.tencent.tav.publisher.music.history

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SearchHistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHistory(entity: SearchHistoryEntity)

    /**
     * With count 3, only the three rows with the largest searchTimeMs are returned.
     */
    @Query("SELECT * FROM history ORDER BY searchTimeMs DESC LIMIT :count")
    fun querySearchHistory(count: Int): LiveData<List<SearchHistoryEntity>>

    @Query("SELECT * FROM history ORDER BY searchTimeMs DESC")
    fun querySearchHistory(): LiveData<List<SearchHistoryEntity>>

    @Query("DELETE FROM history")
    fun deleteAllHistory()

}
