/*
 * Sends follow or unfollow requests with the 0x978 command and reports success as a boolean.
 * changeFollowStatus wraps one uin in a list for changeFollowListStatus. That method builds the
 * request body, sends it with ssoRequest and hands the reply to handleFollowStatusChangeResult. No
 * cached follow status is updated here.
 */
package com.tencent.kandian.biz.follow

import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.base.wns.RemoteResponse
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.cmd0x978.oidb_cmd0x978

class FollowUpdateManager {

    companion object {
        private const val TAG = "FollowUpdateManager"
    }

    private suspend fun changeFollowListStatus(
        followUinList: ArrayList<Long>,
        isFollow: Boolean,
        refer: Int
    ): Boolean {
        if (QLog.isColorLevel) {
            QLog.d(
                TAG,
                "batch0x978, followUinList = $followUinList, isFollow = $isFollow, refer = $refer",
            )
        }

        // An empty list returns false without sending a request.
        if (followUinList.isEmpty()) return false
        val serviceCmd = "oidbv2://0x978/55"
        val buf = oidb_cmd0x978.ReqBody().apply {
            msg_req_follow_para.set(oidb_cmd0x978.ReqFollowOperationPara().apply {
                // Op type 1 follows and 2 unfollows; every uin in the list gets the same operation
                // with account type 1.
                op_type.set(if (isFollow) 1 else 2)
                for (followUin in followUinList) {
                    val reqInfo = oidb_cmd0x978.OneFollowOperationInfo()
                    reqInfo.uint64_dst_uin.set(followUin)
                    reqInfo.uint32_op_account_type.set(1)
                    rpt_follow_operation_info.add(reqInfo)
                }
            })
            // refer is passed to the server unchanged.
            uint32_refer.set(refer)
        }.toByteArray()

        val remoteResponse = ssoRequest.sendCmdRequestAsync(serviceCmd, buf)
        return handleFollowStatusChangeResult(remoteResponse)
    }

    private fun handleFollowStatusChangeResult(remoteResponse: RemoteResponse): Boolean {
        val dataStream = remoteResponse.data
        // Success means code 0 and a non-empty body; the body is not parsed, so results for single
        // uins are not checked.
        return if (remoteResponse.code == 0 && dataStream != null && dataStream.isNotEmpty()) {
            true
        } else {
            QLog.eWithReport(
                TAG,
                "change follow failed, code=${remoteResponse.code}, msg=${remoteResponse.msg}, dataSize=${dataStream?.size ?: 0}",
                "com/tencent/kandian/biz/follow/FollowUpdateManager",
                "handleFollowStatusChangeResult",
                "72"
            )
            false
        }
    }

    /**
     * Returns true only when the server call succeeded.
     */
    suspend fun changeFollowStatus(followUin: Long, isFollow: Boolean, refer: Int): Boolean {
        val uinList = arrayListOf(followUin)
        return changeFollowListStatus(uinList, isFollow, refer)
    }
}
