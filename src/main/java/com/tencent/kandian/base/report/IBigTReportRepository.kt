/*
 * Receives a finished report line; sendReportData is marked @UiThread.
 */
package com.tencent.kandian.base.report

import androidx.annotation.UiThread

interface IBigTReportRepository {

    @UiThread
    fun sendReportData(data: String)

}
