/*
 * Asks the server, on the IO dispatcher, whether the account is limited from publishing, and
 * returns that flag.
 */
package com.tencent.kandian.biz.publisher.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.kdUgcVideoReader

private const val TAG = "PublishLimits"

private const val GET_LIMIT_STATUS_CMD =
        "trpc://trpc.tkdqq.kd_ugc_video_reader.UgcVideoReader/GetLimitStatus"

suspend fun requestAndCheckUpToPublishTimesLimit(): Boolean = withContext(Dispatchers.IO) {
    var isAccountLimited = false
    val req = kdUgcVideoReader.GetLimitStatusReq()
    val body = req.toByteArray()
    ssoRequest.sendCmdRequestAsync(
            GET_LIMIT_STATUS_CMD,
            body,
            null
    ).apply {
        // A non-zero code is only logged; any returned data is still parsed.
        if (code != 0) {
            QLog.eWithReport(TAG, "get limit status error, errCode:$code, errMsg:$msg")
        }
        data?.let {
            val rsp = kdUgcVideoReader.GetLimitStatusRsp().mergeFrom(it)
            // When no data comes back, the result stays false, meaning the account is not limited.
            isAccountLimited = rsp.is_limited.get() ?: false
        }
    }
    return@withContext isAccountLimited
}
