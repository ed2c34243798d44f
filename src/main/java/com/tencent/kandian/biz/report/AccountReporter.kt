/*
 * Sends login analytics events through ReportTask. Each function builds a task for the caller's
 * event code, adds the platform type, the visit source and, where relevant, a status, then reports
 * it at once.
 */
package com.tencent.kandian.biz.report

import com.tencent.kandian.base.account.LoginPlatform
import com.tencent.kandian.base.report.ReportTask

object AccountReporter {

    const val EVENT_CODE_LOGIN_EXPOSURE = "kd_expo_login"
    const val EVENT_CODE_LOGIN_CLICK_BTN = "kd_click_login"

    const val EVENT_CODE_PLATFORM_LOGIN_STATUS = "kd_status_interconnect"
    const val EVENT_CODE_LOGIN_STATUS = "kd_status_login"
    const val EVENT_CODE_START_LOGIN = "kd_start_login"

    const val LOGIN_METHOD = "login_method"
    const val LOGIN_STATUS = "login_status"
    const val LOGIN_SOURCE = "visit_source"

    const val LOGIN_SUCCESS = 0
    const val LOGIN_FAILED = 1
    const val LOGIN_CANCEL = 2

    /**
     * The event code is not fixed here, so the caller chooses which of the constants above is
     * sent.
     */
    fun reportPageExposure(eventCode: String, from: Int) {
        ReportTask(eventCode)
            .addParam(LOGIN_SOURCE, from)
            .report()
    }

    /**
     * This sends the same parameters as reportStartLogin; the two differ only by the event code
     * the caller passes.
     */
    fun reportLoginBtnClick(
        eventCode: String,
        loginPlatform: LoginPlatform,
        from: Int,
    ) {
        ReportTask(eventCode)
            .addParam(LOGIN_METHOD, loginPlatform.type)
            .addParam(LOGIN_SOURCE, from)
            .report()
    }

    /**
     * This and reportPlatformLoginStatus send the same three parameters. Their status and platform
     * arguments are in swapped positions, so callers must match the order.
     */
    fun reportLoginStatus(
        eventCode: String,
        loginStatus: Int,
        loginPlatform: LoginPlatform,
        from: Int,
    ) {
        ReportTask(eventCode)
            .addParam(LOGIN_STATUS, loginStatus)
            .addParam(LOGIN_METHOD, loginPlatform.type)
            .addParam(LOGIN_SOURCE, from)
            .report()
    }

    fun reportPlatformLoginStatus(
        eventCode: String,
        loginPlatform: LoginPlatform,
        loginStatus: Int,
        from: Int,
    ) {
        ReportTask(eventCode)
            .addParam(LOGIN_METHOD, loginPlatform.type)
            .addParam(LOGIN_STATUS, loginStatus)
            .addParam(LOGIN_SOURCE, from)
            .report()
    }

    fun reportStartLogin(
        eventCode: String,
        loginPlatform: LoginPlatform,
        from: Int,
    ) {
        ReportTask(eventCode)
            .addParam(LOGIN_METHOD, loginPlatform.type)
            .addParam(LOGIN_SOURCE, from)
            .report()
    }
}
