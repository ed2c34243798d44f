/*
 * Sends analytics events for the bind-phone flow, each built as a ReportTask with one named
 * parameter and reported at once. The From codes describe the entry point and the ButtonType codes
 * the clicked button; they are passed as plain Ints, so callers must use these constants.
 * reportBindResult sends two events for one outcome.
 */
package com.tencent.kandian.biz.account

import com.tencent.kandian.base.report.ReportTask

object BindPhoneReporter {
    private const val BIND_PHONE_PAGE_EXPOSE = "kd_expo_bind_phone"
    private const val BIND_PHONE_PAGE_BTN_CLICK = "kd_click_bind_phone"
    private const val CHECK_BIND_STATUS_RESULT = "kd_check_bind_status" //检测绑定状态的结果
    private const val BIND_PHONE_RESULT = "kd_status_bind_phone"
    private const val BIND_PHONE_RESULT_FOR_TECH = "kd_bind_phone_result" //绑定手机结果上报，与上一个绑定上报分开

    object From {
        const val FROM_PERSONAL = 0
        const val FROM_PUBLISHER = 1
        const val FROM_COMMENT = 2
        const val FROM_TEENAGERS = 3
        const val FROM_LOG_OFF = 4 //注销
        const val FROM_RETRIEVE = 5 //找回密码
        const val FROM_ACCOUNT_SETTING_BIND = 6 //账号与安全-设置手机号
        const val FROM_ACCOUNT_SETTING_CHANGE_BIND = 7 //账号与安全-更换手机号
    }

    /**
     * 绑定手机号页面上报
     */
    fun reportPageExpose(from: Int) {
        ReportTask(BIND_PHONE_PAGE_EXPOSE)
            .addParam("entry_page", from)
            .report()
    }

    fun reportBindResult(resultCode: Int) {
        ReportTask(BIND_PHONE_RESULT_FOR_TECH)
            .addParam("result_code", resultCode)
            .report()

        // Collapses the raw code to two states: 0 stays 0, and any other code, for example -1 or
        // 3, becomes 1, while the raw code goes out in the separate event above.
        val binderStatus = if (resultCode == 0) {
            0
        } else {
            1
        }
        ReportTask(BIND_PHONE_RESULT)
            .addParam("bind_status", binderStatus)
            .report()
    }

    fun reportCheckBindStatusResult(resultCode: Int) {
        ReportTask(CHECK_BIND_STATUS_RESULT)
            .addParam("result_code", resultCode)
            .report()
    }

    object ButtonType {
        const val REQUEST_VER_CODE = 0
        const val NEXT_STEP = 1
    }

    /**
     * 绑定手机号点击按钮上报
     */
    fun reportClickBtn(buttonType: Int) {
        ReportTask(BIND_PHONE_PAGE_BTN_CLICK)
            .addParam("bind_button", buttonType)
            .report()
    }
}
