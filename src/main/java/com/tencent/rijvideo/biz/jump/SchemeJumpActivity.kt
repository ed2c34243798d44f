/*
 * Handles deep-link URIs by passing the intent's data URI to JumpHelper.launchWithUri and then
 * finishing at once, with Measures marks timing the start and end of onCreate. Before delegating,
 * it records the caller-supplied launch time and reports launch type 1 for the multivideo host
 * when BaseActivity.hasLaunched() is false.
 */
package com.tencent.rijvideo.biz.jump

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.jump.scheme.JumpHelper
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.statistics.Measures
import com.tencent.rijvideo.statistics.StatisticsReporter

class SchemeJumpActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        Measures.mark(Measures.KeyPoint.SchemeJumpCreateStart)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jump)

        try {
            val intent = intent
            val uriData = intent.data
            // A missing preAct_elapsedRealtime extra gives 0, which is still marked as the launch
            // start time.
            val launchTime = intent.getLongExtra("preAct_elapsedRealtime", 0)

            Logger.i(TAG, "launchTime=$launchTime")
            Measures.mark(Measures.KeyPoint.LaunchStartTime, launchTime)
            if (uriData == null) {
                Logger.e(TAG, "launchWithUri uriData is null")
            } else {
                if (uriData.host == "multivideo" && !BaseActivity.hasLaunched()) {
                    StatisticsReporter.reportLaunchType(1)
                }
                JumpHelper.launchWithUri(this, uriData)
            }
        } catch (e: Exception) {
            Logger.e(TAG, "launchWithUri exception: $e")
        }

        Measures.mark(Measures.KeyPoint.SchemeJumpCreateEnd)
        // The end mark and finish run even after a null URI or a caught exception.
        finish()
    }

    companion object {

        const val TAG = "SchemeJumpActivity"
    }
}
