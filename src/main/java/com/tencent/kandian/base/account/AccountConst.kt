/*
 * Holds the account module's log tag prefix and the service command paths for full and temporary
 * login. It also holds the key and point names used to time each stage of the login flow.
 */
package com.tencent.kandian.base.account

class AccountConst {
    companion object {
        const val TAG_PREFIX = "KDAccount"

        const val BIZ_LOGIN_CMD = "trpc://trpc.tkdcity.account_login.AccountLogin/Login"
        const val BIZ_SHORT_LOGIN_CMD = "trpc://trpc.tkdcity.account_login.AccountLogin/LoginTemporary"

        const val KEY_LOGIN_MEASURE_TIME = "login_measure_time"
        const val MEASURE_TIME_POINT_LOGIN_PAGE_RECEIVE = "login_page_receive"
        const val MEASURE_TIME_POINT_PLATFORM_FINISH = "platform_login_finish"
        const val MEASURE_TIME_POINT_BIZ_START = "biz_login_start"
        const val MEASURE_TIME_POINT_BIZ_FINISH = "biz_login_finish"
        const val MEASURE_TIME_POINT_MAIN_ACTIVITY_SHOW = "main_activity_show"
    }
}
