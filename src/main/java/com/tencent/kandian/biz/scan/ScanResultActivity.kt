package com.tencent.kandian.biz.scan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.BaseActivity

/**
 * Shows a scanned code whose content is not a link (ScanActivity routes links through
 * JumpHandler instead): the decoded text, selectable so it can be copied.
 */
class ScanResultActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_result)
        findViewById<TextView>(R.id.scan_result_text).text = intent.getStringExtra(KEY_SCAN_RESULT).orEmpty()
    }

    companion object {
        private const val KEY_SCAN_RESULT = "scan_result"

        fun start(context: Context, result: String) {
            val intent = Intent(context, ScanResultActivity::class.java)
            intent.putExtra(KEY_SCAN_RESULT, result)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
