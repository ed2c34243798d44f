/*
 * Wraps three remote calls about an activity's settlement agreement: fetching whether the user
 * signed and the agreement text, signing it, and refreshing whether the user may settle. Each call
 * serializes a request message, sends it by command string through the shared SSO request channel,
 * and turns the reply into a small result or a stored flag. `updateSettleRight` writes the
 * permission flag to local config, and `checkSettleRight` only reads it back, so the flag is false
 * until an update has run.
 */
package com.tencent.kandian.biz.publisher.network

import com.tencent.kandian.base.app.getSsoRequest
import com.tencent.kandian.config.local.LocalConfig
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.kdActivityCenter

/**
 * 签署协议
 */
object SignProtocolHelper {

    private const val TAG = "SignProtocolHelper"

    // trpc
    private const val CMD_CHECK_SETTLE_RIGHT_PROTOCOL = "trpc://trpc.tkdcity.kd_activity_center.ActivityCenter/GetSettleRight"

    private const val CMD_GET_SIGN_STATUS = "trpc://trpc.tkdcity.kd_activity_center.ActivityCenter/GetSignContent"

    private const val CMD_SIGN_PROTOCOL = "trpc://trpc.tkdcity.kd_activity_center.ActivityCenter/SignContract"

    /**
     * 结算权限
     */
    private const val CHECK_SETTLE_RIGHT = "check_settle_right"

    /**
     * 是否有结算权限（本地缓存）
     */
    fun checkSettleRight(): Boolean {
        // Reads only the local cache and never calls the server; the stored value falls back to
        // false.
        return LocalConfig.getBoolean(CHECK_SETTLE_RIGHT, false)
    }

    /**
     * 获取用户签署结果
     */
    suspend fun getSignStatus(itemId: String): GetSignStatusResult {
        val request = kdActivityCenter.GetSignContentReq().apply { activity_id.set(itemId) }
        val response = getSsoRequest().sendCmdRequestAsync(CMD_GET_SIGN_STATUS, request.toByteArray())
        val data = response.data
        // A zero code with missing or empty data still counts as a failure, so callers get
        // `isSigned` false and empty content.
        if (response.code != 0
            || data == null
            || data.isEmpty() /*包可能不存在*/) {

            QLog.eWithReport(TAG, "getSignStatus error, code: ${response.code}, msg: ${response.msg}" +
                    ", dataSize=${data?.size ?: 0}")
            return GetSignStatusResult(response.code, response.msg, false, "")
        }
        val result = kdActivityCenter.GetSignContentRsp().apply { mergeFrom(data) }
        return GetSignStatusResult(response.code, response.msg, result.is_signed.get(), result.contract.get())
    }

    /**
     * 签署结算协议
     */
    suspend fun signProtocol(itemId: String): SignProtocolResult {
        val request = kdActivityCenter.SignContractReq().apply { activity_id.set(itemId) }
        val response = getSsoRequest().sendCmdRequestAsync(CMD_SIGN_PROTOCOL, request.toByteArray())
        // Success is judged by the code alone; the reply body is never parsed.
        if (response.code != 0) {
            QLog.eWithReport(TAG, "signProtocol error, code: ${response.code}")
            return SignProtocolResult(response.code, response.msg, false)
        }
        return SignProtocolResult(response.code, response.msg, true)
    }


    /**
     * 更新是否有结算的权限
     */
    suspend fun updateSettleRight() {
        val request = kdActivityCenter.GetSettleRightReq()
        val response = getSsoRequest().sendCmdRequestAsync(CMD_CHECK_SETTLE_RIGHT_PROTOCOL, request.toByteArray())
        if (response.code != 0) {
            QLog.eWithReport(TAG, "checkSettleRight error, code: ${response.code}")
            // A failed call clears the cached permission rather than keeping a stale true.
            LocalConfig.setBoolean(CHECK_SETTLE_RIGHT, false)
            return
        }
        val result = response.data?.let { kdActivityCenter.GetSettleRightRsp().mergeFrom(it) }
        // A null reply body or an unset field both end as false before being cached.
        val hasRight = result?.has_right?.get() ?: false
        LocalConfig.setBoolean(CHECK_SETTLE_RIGHT, hasRight)
    }

    data class SignProtocolResult(
        val errorCode: Int,
        val errorMsg: String,
        val isSigned: Boolean,
    )

    data class GetSignStatusResult(
        val errorCode: Int,
        val errorMsg: String,
        val isSigned: Boolean,
        val content: String,
    )
}
