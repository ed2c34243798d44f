/*
 * Room data-access interface for message_table. Suspend calls insert, update and delete single
 * Message rows. getAllMessages returns a Flow that emits the whole table again, newest timestamp
 * first, whenever the table changes.
 */
package com.tencent.kandian.push.persistence

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.tencent.kandian.push.models.Message

import kotlinx.coroutines.flow.Flow

@Dao
interface MessageDao {
    /**
     * If a row with the same key already exists, the insert is skipped and the existing row is
     * kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertMessage(m: Message?)

    @Update
    suspend fun updateMessage(m: Message?): Int

    @Delete
    suspend fun delete(m: Message?): Int?

    @Query("SELECT * FROM message_table ORDER BY timestamp DESC")
    fun getAllMessages(): Flow<List<Message>>

    @Query("SELECT * FROM message_table WHERE msgId=:msgId")
    suspend fun getMessage(msgId:String?):Message?

}
