/*
 * Contract for reading login status, login info, intended platform and HTTP credentials,
 * refreshing biz login info, and logging in or out.
 */
package com.tencent.kandian.base.account

import android.app.Activity

interface IAccountRepository {
    fun queryLoginStatus(): LoginStatus

    fun queryLoginInfo(): LoginInfo

    fun queryIntentLoginPlatform(): LoginPlatform

    fun queryHttpLoginInfo(): HttpLoginInfo

    fun updateTempBizLoginInfo()

    fun updateBizLoginInfo()

    fun login(activity: Activity?, loginPlatform: LoginPlatform, from: Int)

    fun logout()

}
