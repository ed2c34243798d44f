/*
 * Logs the outcome of Tenon split installs by overriding the four DefaultSplitInstallReporter
 * callbacks: start or deferred install, each either succeeding or failing. All four log at error
 * level, including the success cases. None calls the superclass, so these bodies replace the
 * default behaviour of the callbacks.
 */
package com.tencent.rijvideo.common.tenon

import android.content.Context
import com.tencent.android.tenon.core.splitreport.DefaultSplitInstallReporter
import com.tencent.android.tenon.core.splitreport.SplitBriefInfo
import com.tencent.android.tenon.core.splitreport.SplitInstallError
import com.tencent.rijvideo.common.log.Logger

class TenonSplitInstallReporter (context: Context):DefaultSplitInstallReporter(context) {
    companion object {
        const val TAG = "TenonSplitInstallReporter"
    }

    override fun onStartInstallOK(requestSplits: List<SplitBriefInfo>, cost: Long) {
        Logger.e(TAG, "Start install %s OK, cost time %d ms.",
                requestSplits.toString(), cost)
    }

    override fun onStartInstallFailed(requestSplits: List<SplitBriefInfo>, error: SplitInstallError, cost: Long) {
        // Only the single failing split is named, and its cause is passed along as the logged
        // throwable.
        Logger.e(TAG, "Start install splits $requestSplits but ${error.splitName} installed failed, cost time $cost ms.",
                error.cause)
    }

    override fun onDeferredInstallOK(requestSplits: List<SplitBriefInfo>, cost: Long) {
        Logger.e(TAG, "Deferred install %s OK, cost time %d ms.",
                requestSplits.toString(), cost)
    }

    override fun onDeferredInstallFailed(requestSplits: List<SplitBriefInfo>, errors: List<SplitInstallError>, cost: Long) {
        // The errors list is not logged. Only the requested splits and the elapsed time appear.
        Logger.e(TAG, "Deferred install %s failed, cost time %d ms.",
                requestSplits.toString(), cost)
    }

}
