/*
 * Room access to cached UserInfo rows: upsert them, read all of them, or read the rows matching a
 * list of uins.
 */
package com.tencent.kandian.biz.account.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UserInfoDao {
    /**
     * REPLACE makes an insert with an existing uin overwrite that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg user: UserInfo)

    @Query("SELECT * FROM UserInfo")
    suspend fun getAll(): List<UserInfo>

    @Query("SELECT * FROM UserInfo WHERE uin IN (:uin)")
    suspend fun loadByUins(uin:List<Long>):List<UserInfo>
}
