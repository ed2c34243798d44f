/*
 * Logs and reports the results of loading Tenon splits. onLoadOK calls the companion report once
 * per requested split as a success. onLoadFailed calls it once per error as a failure and adds the
 * cause. report fills a parameter map and hands it to StatReporter.reportResult under this class's
 * tag.
 */
package com.tencent.rijvideo.common.tenon

import android.content.Context
import com.tencent.android.tenon.core.splitreport.DefaultSplitLoadReporter
import com.tencent.android.tenon.core.splitreport.SplitBriefInfo
import com.tencent.android.tenon.core.splitreport.SplitLoadError
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.stat.StatReporter

class TenonSplitLoadReporter(context: Context) : DefaultSplitLoadReporter(context) {
    companion object {
        const val TAG = "TenonSplitLoadReporter"

        fun report(succ: Boolean,
                   cost: Long,
                   name: String,
                   version: String,
                   params: MutableMap<String, String> = HashMap()) {
            // These four keys are written after the caller's entries, so they override any entries
            // with the same names.
            params["succ"] = if (succ) "1" else "0"
            params["name"] = name
            params["cost"] = cost.toString()
            params["version"] = version
            StatReporter.reportResult(TAG, succ, cost, params)
        }
    }

    override fun onLoadOK(processName: String,
                          requestSplits: List<SplitBriefInfo>,
                          cost: Long) {
        for (splitBriefInfo in requestSplits) {
            Logger.i(TAG, "Success to load $splitBriefInfo in process $processName cost $cost ms!")
            // Every split in the batch is reported with the same total cost, not its own share.
            report(true, cost, splitBriefInfo.splitName, splitBriefInfo.version)
        }
    }

    override fun onLoadFailed(processName: String,
                              requestSplits: List<SplitBriefInfo>,
                              errors: List<SplitLoadError>,
                              cost: Long) {
        // The loop runs over errors, so requested splits that have no error get no report from
        // this callback.
        for (splitLoadError in errors) {
            Logger.e("TenonSplitInstallReporter", "Start install splits $requestSplits but ${splitLoadError.splitName} installed failed, cost time $cost ms.",
                    splitLoadError.cause)
            // The cause's text is added as error_detail alongside the four standard keys.
            report(false, cost, splitLoadError.splitName, splitLoadError.version, mutableMapOf("error_detail" to splitLoadError.cause.toString()))
        }
    }

}
