/*
 * An activity whose whole screen is one padded TextView, showing a fixed label followed by the seq
 * string passed in through the intent. Callers open it with start, which puts seq under the key
 * that onCreate reads.
 */
package com.tencent.raftlog.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

/**
 * Shows the sequence number the feedback server gave the uploaded log.
 */
class RFLFeedbackResultActivity : Activity() {

    companion object {
        private const val KEY_SEQ = "seq"

        /**
         * Lets Java code call RFLFeedbackResultActivity.start without going through Companion.
         */
        @JvmStatic
        fun start(context: Context, seq: String) {
            context.startActivity(Intent(context, RFLFeedbackResultActivity::class.java).putExtra(KEY_SEQ, seq))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            // setPadding takes pixels, so the gap of 48 does not scale with screen density.
            setPadding(48, 48, 48, 48)
            // orEmpty turns a missing extra into an empty string, so the label then ends with no
            // number.
            text = "反馈已提交，反馈单号：${intent.getStringExtra(KEY_SEQ).orEmpty()}"
        })
    }
}
