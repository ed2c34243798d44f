/*
 * Sends splash-screen analytics events through ReportTask. An exposure event carries the activity
 * name, and a click event also records which button was pressed.
 */
package com.tencent.kandian.biz.splash

import com.tencent.kandian.base.report.ReportTask

object BusinessSplashReporter {
    const val EVENT_CODE_PAGE_EXPO = "kd_expo_splashscreen"
    const val EVENT_CODE_CLICK = "kd_click_splashscreen"
    const val KEY_ACTIVITY_NAME = "activity_name"
    const val KEY_BUTTON_TYPE = "button_type"

    /**
     * These are the values passed to reportClick as buttonType, reported under KEY_BUTTON_TYPE.
     */
    const val BUTTON_TYPE_OPEN_DETAIL = 1
    const val BUTTON_TYPE_SKIP = 2

    /**
     * The event code is taken as an argument rather than fixed to EVENT_CODE_PAGE_EXPO.
     */
    fun reportPageExpo(eventCode: String, activityName: String) {
        ReportTask(eventCode)
            .addParam(KEY_ACTIVITY_NAME, activityName)
            .report()
    }

    fun reportClick(eventCode: String, activityName: String, buttonType: Int) {
        ReportTask(eventCode)
            .addParam(KEY_ACTIVITY_NAME, activityName)
            .addParam(KEY_BUTTON_TYPE, buttonType)
            .report()
    }
}
