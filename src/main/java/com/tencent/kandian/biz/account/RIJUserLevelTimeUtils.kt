package com.tencent.kandian.biz.account

import com.tencent.kandian.base.account.LoginPlatform
import com.tencent.kandian.base.account.LoginValidate
import com.tencent.kandian.base.app.accountRepository
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.cmd0xefb.oidb_cmd0xefb
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The activity level grows with reading time: the reward timer (RIJRewardTaskTimingPresenter)
 * counts it for signed-in users and reports each stretch over the usage-time command 0xefb.
 */
object RIJUserLevelTimeUtils {
    private const val TAG = "RIJUserLevelTimeUtils"
    private const val MAX_TIME_MS = 10 * 60 * 1000

    /** Reading time counts only for a signed-in, non-visitor account. */
    @JvmStatic
    fun canStartTiming(): Boolean = accountRepository.queryLoginStatus() == LoginValidate &&
        accountRepository.queryLoginInfo().platform != LoginPlatform.VISITOR

    /** The longest stretch the timer counts before it reports and starts over. */
    @JvmStatic
    fun getMaxTime(): Int = MAX_TIME_MS

    /** Reports [timeInMs] of reading, in whole minutes. */
    @JvmStatic
    fun doReport(timeInMs: Int) {
        MainScope().launch {
            val req = oidb_cmd0xefb.ReqBody()
            req.uin.set(kdId)
            req.timestamp.set(System.currentTimeMillis() / 1000)
            req.time_interval.set(timeInMs / 60_000)
            val rsp = ssoRequest.sendCmdRequestAsync("oidbv2://0xefb/1", req.toByteArray())
            QLog.i(TAG, "doReport $timeInMs ms: ${rsp.code}, ${rsp.msg}")
        }
    }
}
