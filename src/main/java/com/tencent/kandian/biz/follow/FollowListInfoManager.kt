/*
 * Fetches the user's follow list from the server and publishes it as a uin-keyed map into the
 * LiveData supplied by the constructor. requestFollowListFromServer builds the request and
 * suspends on the SSO call, then hands the response to the handler. The handler decodes the
 * protobuf, converts each entry into a FollowingMember, updates hasMoreFollowingList, and then
 * replaces the LiveData value. On failure it only logs, leaving both the LiveData and the flag
 * unchanged.
 */
package com.tencent.kandian.biz.follow

import androidx.lifecycle.MutableLiveData
import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.base.wns.RemoteResponse
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.cmd0x977.oidb_cmd0x977

class FollowListInfoManager(val followList: MutableLiveData<MutableMap<Long, FollowingMember>>, var hasMoreFollowingList: Boolean) {

    companion object {
        private const val TAG = "FollowListInfoManager"
    }

    private fun handleGetFollowMemberListFromServer(result: RemoteResponse) {
        // Success needs code 0 and a non-empty payload. For example, code 0 with empty data still
        // goes to the error log branch.
        if (result.code == 0 && result.data != null && result.data.isNotEmpty()) {
            val rspBody = oidb_cmd0x977.RspBody().mergeFrom(result.data)
            // If the follow data field is absent, nothing is logged or updated.
            if (rspBody.msg_rsp_follow_data.has()) {
                val followData = rspBody.msg_rsp_follow_data
                val followUserList = followData.msg_follow_list
                // The server sends a no-more-data flag: 0 means more pages remain, and any nonzero
                // value means the list is complete.
                val hasMore = followData.uint32_is_no_more_data.get() == 0
                val followListNew = followUserList.rpt_follow_status_info.get().parseFollowerList()
                hasMoreFollowingList = hasMore
                // Duplicate uins collapse to the last entry in server order. The new map replaces
                // the previous value rather than merging with it.
                val map = HashMap<Long, FollowingMember>()
                followListNew.forEach { followingMember ->
                    map[followingMember.uin] = followingMember
                }
                // Assigning value is LiveData's main-thread setter, so this call path must run on
                // the main thread.
                followList.value = map
            }
        } else {
            QLog.eWithReport(TAG, "error to get follow list, code=${result.code}, msg=${result.msg}, dataSize=${result.data?.size ?: 0}")
        }
    }

    private fun List<oidb_cmd0x977.FollowStatusInfo>.parseFollowerList(): List<FollowingMember> {
        val followList = mutableListOf<FollowingMember>()
        forEach { followStatusInfo ->
            val uin = followStatusInfo.uint64_uin.get()
            val nickName = followStatusInfo.user_info.bytes_nick.get().toStringUtf8()
            val faceUrl = followStatusInfo.user_info.bytes_qq_head_url.get().toStringUtf8()
            val accountType = followStatusInfo.enum_account_type.get()
            val isFollowing = judgeFollowStatus(followStatusInfo.enum_status.get())
            followList.add(
                FollowingMember(
                    uin,
                    nickName,
                    faceUrl,
                    accountType,
                    isFollowing
                )
            )
        }
        return followList
    }

    suspend fun requestFollowListFromServer(count: Int, ignoreNameAndFace: Boolean) {
        val reqBody = oidb_cmd0x977.ReqBody()
        val reqFollowPara = oidb_cmd0x977.ReqFollowPara()
        reqFollowPara.op_type.set(2)
        reqFollowPara.uint32_req_count.set(count)

        // Sends 1 to request nickname and avatar data, or 0 when ignoreNameAndFace is true.
        reqFollowPara.uint32_need_kd_user_info.set(
            if (!ignoreNameAndFace) 1 else 0
        )

        reqFollowPara.uint32_no_check_friends.set(1)
        reqFollowPara.uint32_follow_list_type.set(1)
        reqBody.msg_req_follow_para.set(reqFollowPara)
        // Suspends until the response arrives; the handler then runs in the caller's coroutine
        // context.
        val result = ssoRequest.sendCmdRequestAsync(
            FollowConstants.REQUEST_FOLLOW_MEMBER_LIST, reqBody.toByteArray())
        handleGetFollowMemberListFromServer(result)
    }

    /**
     * Status 0 or 1 means not following, and any other value, such as 2, counts as following.
     */
    private fun judgeFollowStatus(followStatus: Int): Boolean = !(followStatus == 1 || followStatus == 0)
}
