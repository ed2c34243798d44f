/*
 * Declares the like-state source. Callers can observe a rowkey's like status as LiveData, fetch
 * that status once, or send a like or unlike request; each suspend call returns a nullable
 * Boolean.
 */
package com.tencent.kandian.biz.dianzan

import androidx.lifecycle.LiveData

interface IDianZanRepository {

    fun observeDianZanStatus(rowkey: String):LiveData<Boolean>
    suspend fun requestDianZanState(rowkey:String): Boolean?
    suspend fun dianZan(
        rowkey: String, isDianZanOperation: Boolean, feedsId: Long = 0, feedsType: Int = 0,
        isUgc: Boolean = false
    ): Boolean?
}
