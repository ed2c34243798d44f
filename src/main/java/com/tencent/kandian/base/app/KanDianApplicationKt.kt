/*
 * Top-level shortcuts that read the runtime set in KanDianApplication.onCreate: the application,
 * account and report objects, plus the current user's id, token and nickname. The @JvmName getters
 * give Java callers names without the get prefix, which would otherwise clash with the functions
 * of the same name.
 */
@file:JvmName("KanDianApplicationKt")

package com.tencent.kandian.base.app

import android.app.Application
import com.tencent.kandian.base.account.IAccountRepository
import com.tencent.kandian.base.wns.ISSORequest

const val UA = "3.2.6"

fun getApplication(): Application {
    return KanDianApplication.runtime.appContext as Application
}

fun getAccountRepository(): IAccountRepository {
    return KanDianApplication.runtime.accountRepository
}

fun getReportRuntime(): IReportRuntime {
    return KanDianApplication.runtime.reportRuntime
}

fun getNickName(): String {
    // Returns an empty string when there is no cached user info for the current kdId or its nick
    // is null.
    return KanDianApplication.runtime.userInfoRepository.queryCacheUserInfo(getKdId())?.nick ?: ""
}

fun getKdId(): Long {
    return getAccountRepository().queryLoginInfo().kdId
}

fun getToken(): String {
    return getAccountRepository().queryLoginInfo().token
}

/**
 * Unlike the other properties, this one is read once, when the file's class is initialized, so it
 * keeps whatever runtime.ssoRequest was at that moment.
 */
@get:JvmName("ssoRequest")
val ssoRequest = KanDianApplication.runtime.ssoRequest

fun getSsoRequest(): ISSORequest {
    return ssoRequest
}

val application: Application @JvmName("application") get() = getApplication()

val accountRepository: IAccountRepository @JvmName("accountRepository") get() = getAccountRepository()

val reportRuntime: IReportRuntime @JvmName("reportRuntime") get() = getReportRuntime()

val nickName: String @JvmName("nickName") get() = getNickName()

val kdId: Long @JvmName("kdId") get() = getKdId()
