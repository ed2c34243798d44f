package com.tencent.kandian.biz.account

import androidx.lifecycle.LiveData
import com.tencent.kandian.biz.account.db.UserInfo

/** User profiles (nick, avatar) by uin, from the memory cache, the local database or the server. */
interface IUserInfoRepository {
    fun observeUserInfoChange(uin: Long): LiveData<UserInfo>
    fun queryCacheUserInfo(uin: Long): UserInfo?
    fun queryCacheUserInfoWithOutChange(uin: Long): UserInfo?
    suspend fun queryNativeUserInfo(uin: Long): UserInfo?
    suspend fun queryNativeUserInfoList(uins: List<Long>): List<UserInfo>?
    suspend fun queryServerUserInfo(uin: Long): UserInfo?
    suspend fun queryServerUserInfoList(uins: List<Long>): List<UserInfo>?
    suspend fun queryServerUserInfoWithNoCache(uin: Long): UserInfo?
    suspend fun updateNativeUserInfoList()
}
