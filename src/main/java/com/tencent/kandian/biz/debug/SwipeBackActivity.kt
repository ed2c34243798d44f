/*
 * Debug screen whose single button turns the activity's swipe-back gesture off and on through
 * SwipeBackUtils. It also slides the screen out to the right when it finishes.
 */
package com.tencent.kandian.biz.debug

import android.os.Bundle
import android.view.View
import android.widget.Button

import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.util.SwipeBackUtils

class SwipeBackActivity : BaseActivity(), View.OnClickListener {

    /**
     * Tracks whether swipe-back is currently enabled, so each click flips it to the opposite
     * state. It starts true, so the first click disables it.
     */
    private var enableSwipeBack = true
    private lateinit var button: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_swipe_back_layout)

        button = findViewById(R.id.button)
        button.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.button -> {
                if (enableSwipeBack) {
                    // The label names the action that the next click will perform.
                    button.text = "恢复侧滑"
                    SwipeBackUtils.disableActivitySwipeBack(this)
                    enableSwipeBack = false
                } else {
                    button.text = "停用侧滑"
                    SwipeBackUtils.enableActivitySwipeBack(this)
                    enableSwipeBack = true
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        // Called right after super.finish. The 0 gives no animation for the activity being
        // returned to, while this one slides out to the right.
        overridePendingTransition(0, R.anim.anim_out_to_right)
    }

    override fun needSupportSwipeBack(): Boolean {
        return true
    }
}
