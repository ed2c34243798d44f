/*
 * Receives an intent whose data URI names a destination and normalises it with
 * JumpHandler.checkAndSetupLaunchParams. If the splash screen has already opened, it processes the
 * URI directly; otherwise it forwards the URI to SplashActivity. A missing or unreadable URI is
 * only reported. The activity finishes itself on every path.
 */
package com.tencent.kandian.biz.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.biz.splash.SplashActivity
import com.tencent.kandian.log.QLog

class JumpActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QLog.d(TAG, "JumpActivity with url")
        // Any exception while reading the intent data becomes null and takes the null-report path.
        val uri: Uri? = try {
            getIntent()?.data
        } catch (e: Exception) {
            QLog.d(TAG, "JumpActivity exception $e")
            null
        }
        if (uri == null) {
            reportNullUriIntent()
        } else {
            QLog.d(TAG, "JumpActivity with url: $uri")
            val finalUri = JumpHandler.checkAndSetupLaunchParams(uri, TAG)
            // Before the splash has run, the URI travels through SplashActivity in the forwarded
            // intent instead of being handled here.
            if (SplashActivity.hasOpenSplash) {
                JumpHandler.processUri(finalUri)
            } else {
                val intent = Intent()
                intent.data = finalUri
                intent.setClass(this, SplashActivity::class.java)
                startActivity(intent)
            }
        }
        // Reached on every branch.
        finish()
    }

    private fun reportNullUriIntent() {
        ReportTask("kd_quality_jump_null_uri").report()
    }

    companion object {
        const val TAG = "JumpActivity"
    }
}
