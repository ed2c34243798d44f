/*
 * Keeps a per-uin follow-status map in LiveData and refreshes it with the 0x977 command. Each
 * query builds its request in addExtraInfo, sends it with ssoRequest and suspends until the reply
 * arrives. The reply is parsed into members that go into the map. The query then reads its answer
 * from that map, so callers only see server data once the call returns. Status codes 0 and 1 read
 * as not followed, and any other code reads as followed.
 */
package com.tencent.kandian.biz.follow

import androidx.lifecycle.MutableLiveData
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.base.wns.RemoteResponse
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.cmd0x977.oidb_cmd0x977
import java.util.LinkedList

/**
 * Holds the follow-status cache keyed by uin. Server results are merged into it, and local updates
 * replace single entries. A failed request leaves the cache as it was.
 */
class FollowStatusCheckManager(val followList: MutableLiveData<MutableMap<Long, FollowingMember>>) {

    companion object {
        private const val TAG = "FollowStatusCheckManager"
    }

    // 添加拉取关注列表的时候用于按需拉取的额外信息
    private fun addExtraInfo(
        reqBody: oidb_cmd0x977.ReqBody,
        opType: Int,
        reqCount: Int,
        pendingCheckList: List<Long>
    ) {
        // The request carries the current user's id taken from kdId.
        reqBody.uint64_uin.set(kdId)

        val followPara = oidb_cmd0x977.ReqFollowPara()

        followPara.op_type.set(opType)

        followPara.uint32_req_count.set(reqCount)

        // 0表示不需要返回点点用户信息，1表示需要返回点点用户信息
        followPara.uint32_need_kd_user_info.set(0)
        // 1表示不需要返回关联qq的好友状态，0表示需要返回
        followPara.uint32_no_check_friends.set(1)

        // Only op types 1, 2 and 5 add target fields; any other type sends just the common fields.
        // Type 1 reads the first uin only, so the list must hold at least one. Example:
        // queryFollowStatus(42) sends type 1 with target 42 and count 1.
        when (opType) {
            1 -> {
                // 单查场景，指定要查询的对象
                followPara.uint64_dst_uin.set(pendingCheckList[0])
            }
            2 -> {
                followPara.uint32_follow_list_type.set(1)
            }
            5 -> {
                // 批量查询需要指定当前要查询的所有uid
                followPara.rpt_uin_list.set(pendingCheckList)
                // The same uins fill both the uin list and the subscribe list.
                followPara.rpt_subscribe_list.set(pendingCheckList)
            }
        }

        reqBody.msg_req_follow_para.set(followPara)
    }

    private suspend fun checkFollowStatusFromServer(
        reqCount: Int,
        opType: Int,
        pendingCheckList: List<Long>
    ) {
        // An empty list sends nothing, so the caller then reads whatever the cache already holds.
        if (pendingCheckList.isEmpty()) return
        val serviceCmd = "oidbv2://0x977/55"
        val buf = oidb_cmd0x977.ReqBody().apply {
            addExtraInfo(this, opType, reqCount, pendingCheckList)
        }.toByteArray()

        // The response is handled on the same coroutine before the caller reads the cache.
        val remoteResponse = ssoRequest.sendCmdRequestAsync(serviceCmd, buf)
        handleCheckFollowStatusFromServer(remoteResponse)
    }

    private fun handleCheckFollowStatusFromServer(remoteResponse: RemoteResponse) {
        val responseCode = remoteResponse.code
        val dataStream = remoteResponse.data
        // On failure the cache is kept; a queried uin without an entry reads as not followed.
        if (responseCode != 0 || dataStream == null || dataStream.isEmpty()) {
            QLog.eWithReport(
                TAG,
                "handleGetFollowMemberListFromServer, code=${remoteResponse.code}, msg=${remoteResponse.msg}, dataSize=${dataStream?.size ?: 0}",
                "com/tencent/kandian/biz/follow/FollowStatusCheckManager",
                "handleCheckFollowStatusFromServer",
                "113"
            )
            // 检查关注状态出错时，认为未关注对方
            return
        }
        // A reply without follow data leaves the cache unchanged.
        val rspBody = oidb_cmd0x977.RspBody().mergeFrom(dataStream)
        if (rspBody.msg_rsp_follow_data.has()) {
            val rspFollowMemberData = rspBody.msg_rsp_follow_data
            val followStatusList = rspFollowMemberData.msg_follow_list.rpt_follow_status_info.get()
            val memberList = parseFollowerList(followStatusList)
            // The current map is reused when present, so uins missing from the reply keep their
            // entries, and each returned member replaces its uin's entry. Assigning value uses
            // LiveData's setter, which must run on the main thread and notifies observers.
            val tmpList = followList.value ?: HashMap()
            for (member in memberList) {
                tmpList[member.uin] = member
            }

            followList.value = tmpList
        }
    }

    /**
     * Each status entry becomes a FollowingMember. Nickname and head url bytes are decoded as
     * UTF-8, and the status code becomes a boolean through judgeFollowStatus.
     */
    private fun parseFollowerList(followStatusList: List<oidb_cmd0x977.FollowStatusInfo>): MutableList<FollowingMember> {
        val resultList: MutableList<FollowingMember> = mutableListOf()

        for (followStatusInfo in followStatusList) {
            val qqUin = followStatusInfo.uint64_uin.get()
            val qqNickName = followStatusInfo.user_info.bytes_nick.get().toStringUtf8()
            val qqHeadUrl = followStatusInfo.user_info.bytes_qq_head_url.get().toStringUtf8()
            val qqaccountType = followStatusInfo.enum_account_type.get()
            val isFollowed = judgeFollowStatus(followStatusInfo.enum_status.get())
            val followMember = FollowingMember(
                qqUin, qqNickName, qqHeadUrl,
                isFollowed = isFollowed,
                accountType = qqaccountType
            )
            resultList.add(followMember)
        }
        return resultList
    }

    /**
     * Sends a single query with count 1 and type 1, then reads the cache; a uin the server did not
     * return and that was never cached reads as false.
     */
    suspend fun queryFollowStatus(uin: Long): Boolean {
        checkFollowStatusFromServer(1, 1, mutableListOf(uin))
        val follow = followList.value?.get(uin)
        return follow != null && follow.isFollowed
    }

    /**
     * Reads the cache only and sends no request.
     */
    fun queryNativeFollowStatus(uin: Long): Boolean {
        val uinList = mutableListOf(uin)
        val follow = followList.value?.get(uin)
        return follow != null && follow.isFollowed
    }

    fun updateFollowingStatus(uin: Long, followStatus: Int) {
        // An uncached uin gets a new member with the default nickname, head url and account type;
        // a cached member has its flag changed in place.
        val member = followList.value?.get(uin)?: FollowingMember(uin, isFollowed = false)
        member.isFollowed = judgeFollowStatus(followStatus)

        // Writing the map back, even when it is the same instance, fires LiveData observers.
        val followMap = followList.value ?: HashMap()
        followMap[uin] = member
        followList.value = followMap
    }

    /**
     * Sends one batch query with type 5 and a count equal to the list size. It then returns the
     * cached members in input order, skipping uins with no entry. Example: for [7, 8], where only
     * 7 comes back and 8 was never cached, the result holds just 7.
     */
    suspend fun queryFollowStatus(uins: List<Long>): LinkedList<FollowingMember> {
        val result = LinkedList<FollowingMember>()

        if (uins.isEmpty()) {
            return result
        }

        val uinSize = uins.size
        checkFollowStatusFromServer(uinSize, 5, uins)

        for (uin in uins) {
            followList.value?.get(uin)?.let {
                result.add(it)
            }
        }

        return result
    }

    /**
     * Example: 0 gives false, 1 gives false, 2 gives true.
     */
    private fun judgeFollowStatus(followStatus: Int): Boolean {
        return when (followStatus) {
            1, 0 -> false
            else -> true
        }
    }
}
