/*
 * Keeps the follow state of users, keyed by uin, in one observable map and sends follow changes,
 * list loading and status lookups through three managers. Two of the managers get the shared map
 * and write into it, while this repository reads it for local answers and maps it into LiveData
 * for each uin. A follow change first writes the new status locally on the main thread, then waits
 * for the server result and writes the earlier status back if it fails. Observers put a
 * not-followed placeholder in the map for each unknown uin and start a remote query for it.
 */
package com.tencent.kandian.biz.follow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.tencent.kandian.base.report.RealTimeReportInfo
import com.tencent.kandian.base.report.RealTimeReportTask
import com.tencent.kandian.biz.push.PushGuideUtil
import java.util.HashMap
import java.util.LinkedList
import javax.security.auth.callback.Callback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FollowRepository: IFollowRepository {

    /**
     * 关注状态集合，由各个manager共同更新
     */
    private val followList = MutableLiveData<MutableMap<Long, FollowingMember>>(HashMap())

    /**
     * 是否还有更多关注列表数据
     */
    private var hasMoreFollowingList = true

    private val followUpdateManager = FollowUpdateManager()
    private val followStatusCheckManager = FollowStatusCheckManager(followList)
    private val followListInfoManager = FollowListInfoManager(followList, hasMoreFollowingList)

    //更新关注状态
    override suspend fun changeFollowStatus(
        followUin: Long,
        isFollow: Boolean,
        refer: Int
    ): Boolean {
        //关注/取关上报
        RealTimeReportTask()
            .info(
                RealTimeReportInfo(if (isFollow) 14 else 15)
            )
            .report()

        //显示推送通知条提示
        if (isFollow) PushGuideUtil.showPushGuideDialog(PushGuideUtil.Source.FOLLOW)

        // In both updates below, 2 is written for followed and 1 for not followed.
        return withContext(Dispatchers.Main) {

            // With no local entry, the earlier state is taken as the opposite of the request; for
            // example, following an unknown uin gives wasFollowed = false, so a failure writes 1.
            val wasFollowed = queryNativeFollowStatus(followUin)?.isFollowed ?: !isFollow

            //先本地设置新状态，再请求服务器
            followStatusCheckManager.updateFollowingStatus(
                followUin,
                if (isFollow) 2 else 1
            )

            //等待状态改变的数据请求返回
            val success = followUpdateManager.changeFollowStatus(followUin, isFollow, refer)

            //失败的话，将状态还原
            if (!success) {
                // On failure the value held before the call is written back.
                followStatusCheckManager.updateFollowingStatus(
                    followUin,
                    if (wasFollowed) 2 else 1
                )
            }

            success
        }
    }

    /**
     * Starts the suspend change in a new main-thread scope and returns without waiting for its
     * result.
     */
    override fun changeFollowStatusInJava(followUin: Long, isFollow: Boolean, refer: Int, callback: Callback?) {
        MainScope().launch {
            changeFollowStatus(followUin, isFollow, refer)
        }
    }


    //获取本地关注信息
    // When the value is null, a new empty map is returned but not stored.
    override val nativeFollowingMemberList: MutableMap<Long, FollowingMember>
        get() = followList.value ?: HashMap()

    override suspend fun requestFollowListFromServer(
        count: Int,
        ignoreNameAndFace: Boolean
    ): Map<Long, FollowingMember> {
        // The manager is awaited so that it fills the shared map, and then the whole map is
        // returned, not only the entries fetched by this call.
        followListInfoManager.requestFollowListFromServer(count, ignoreNameAndFace)
        return followList.value ?: HashMap()
    }

    override fun observeFollowListStatus(observeUins: List<Long>): LiveData<List<FollowingMember>> {

        // The mapping runs again on each new value of followList and returns one member per
        // observed uin, in the given order.
        return Transformations.map(followList) { followMap ->

            //未返回结果的uin集合
            val emptyFollowStatusList = ArrayList<Long>()

            val localFollowList = ArrayList<FollowingMember>()

            observeUins.forEach { uin ->

                //没有数据的uin需要拉取
                if (!followMap.containsKey(uin)) {
                    // If a uin appears twice in observeUins, only the first one is queued, because
                    // the placeholder added below is already in the map for the second.
                    emptyFollowStatusList.add(uin)
                }

                // The "not followed" placeholder is stored here without a new value being set, so
                // later changes to followList do not query this uin again.
                localFollowList.add(followMap[uin] ?: FollowingMember(uin, isFollowed = false).also { followMap[uin] = it })
            }

            // This runs only when some observed uin had no data.
            if (emptyFollowStatusList.isNotEmpty()) {
                // The query runs in its own coroutine, so this mapping returns the placeholders at
                // once.
                MainScope().launch {
                    queryFollowStatus(emptyFollowStatusList)
                }
            }

            localFollowList
        }
    }

    override fun observeFollowStatus(observeUin: Long): LiveData<FollowingMember> {

        return Transformations.map(followList) { followMap ->

            if (followMap.containsKey(observeUin)) {
                // A known uin returns its stored member without any request.
                return@map followMap[observeUin]
            }

            //没有数据则先创建，再拉取
            val followMember = FollowingMember(observeUin, isFollowed = false)
            followMap[observeUin] = followMember

            MainScope().launch {
                queryFollowStatus(observeUin)
            }

            return@map followMap[observeUin]
        }
    }

    /**
     * Reads only the local map and returns null when the map value or the uin entry is missing.
     */
    override fun queryNativeFollowStatus(uin: Long): FollowingMember? {
        return followList.value?.get(uin)
    }

    //获取远端关注信息（仅远端）
    override suspend fun queryFollowStatus(uin: Long): Boolean {
        // Remote only: unlike the observers, this never creates a local placeholder here.
        return followStatusCheckManager.queryFollowStatus(uin)
    }

    override suspend fun queryFollowStatus(uins: List<Long>): LinkedList<FollowingMember> {
        return followStatusCheckManager.queryFollowStatus(uins)
    }
}
