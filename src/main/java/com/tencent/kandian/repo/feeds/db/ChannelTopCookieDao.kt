/*
 * Room data-access interface for ChannelTopCookie rows, with a full read, insert, update and
 * delete.
 */
package com.tencent.kandian.repo.feeds.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.tencent.kandian.repo.feeds.entity.ChannelTopCookie

@Dao
interface ChannelTopCookieDao {

    @Query("SELECT * FROM ChannelTopCookie")
    suspend fun getAll(): List<ChannelTopCookie>

    /**
     * REPLACE turns insert into an upsert: a cookie whose primary key already exists overwrites
     * the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg channelTopCookie: ChannelTopCookie)

    @Update
    suspend fun update(vararg channelTopCookie: ChannelTopCookie)

    @Delete
    suspend fun delete(vararg channelTopCookie: ChannelTopCookie)
}
