/*
 * Reports an editor resource download with its id and numeric type, sending 1 for success and 2
 * for failure.
 */
@file:JvmName("ReporterConstantKt")

package com.tencent.tav.publisher.compose

import com.tencent.logger.report.Reporter

fun reportResDownloadState(id: String, type: ResType, success: Boolean) {
    Reporter.eventCode("kd_editor_res_download")
        .addParam("res_id", id)
        .addParam("res_type", type.value)
        .addParam("is_success", if (success) 1 else 2)
        .report()
}
