/*
 * Declares the follow store keyed by uin. The suspend calls query or change follow state and
 * return the result. changeFollowStatusInJava is the form that does not suspend and reports
 * through a Callback.
 */
package com.tencent.kandian.biz.follow

import androidx.lifecycle.LiveData
import java.util.LinkedList
import javax.security.auth.callback.Callback

/** Who the user follows: the local following list, server queries and follow changes. */
interface IFollowRepository {
    suspend fun changeFollowStatus(followUin: Long, isFollow: Boolean, refer: Int): Boolean
    /**
     * The callback may be null.
     */
    fun changeFollowStatusInJava(followUin: Long, isFollow: Boolean, refer: Int, callback: Callback?)
    /**
     * A mutable map from uin to member, so callers can change it in place.
     */
    val nativeFollowingMemberList: MutableMap<Long, FollowingMember>
    suspend fun requestFollowListFromServer(count: Int, ignoreNameAndFace: Boolean): Map<Long, FollowingMember>
    fun observeFollowListStatus(observeUins: List<Long>): LiveData<List<FollowingMember>>
    fun observeFollowStatus(observeUin: Long): LiveData<FollowingMember>
    /**
     * Reads without suspending and may return null.
     */
    fun queryNativeFollowStatus(uin: Long): FollowingMember?
    suspend fun queryFollowStatus(uin: Long): Boolean
    suspend fun queryFollowStatus(uins: List<Long>): LinkedList<FollowingMember>
}
