package com.tencent.kandian.biz.live.util

import com.tencent.kandian.base.account.AccountProtoUtil
import com.tencent.kandian.base.account.LoginInfo
import com.tencent.kandian.base.app.accountRepository
import kotlinx.coroutines.MainScope

/**
 * The live SDK's login data for the signed-in account: its kdId and a temporary biz sig that the
 * account's main sig buys from the backend (the same short login as the app's temporary login).
 */
object LiveInfoRepository {

    /** The scope the host login callbacks start their requests in. */
    val mainScope = MainScope()

    data class LiveLoginInfo(val kdId: String, val sig: String) {
        fun isValid(): Boolean = kdId.isNotEmpty() && sig.isNotEmpty()
    }

    /** Empty (invalid) info when nobody is signed in or the backend refuses the main sig. */
    suspend fun requestLiveLoginInfo(): LiveLoginInfo {
        val loginInfo = accountRepository.queryLoginInfo()
        if (loginInfo == LoginInfo.invalidateInstance) return LiveLoginInfo("", "")
        val temp = AccountProtoUtil.fetchTempBizLoginInfo(loginInfo.kdId, loginInfo.sigType, loginInfo.sig)
            ?: return LiveLoginInfo("", "")
        return LiveLoginInfo(temp.kdId.toString(), temp.sig)
    }
}
