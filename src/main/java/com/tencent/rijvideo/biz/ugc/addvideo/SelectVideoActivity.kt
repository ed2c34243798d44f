/*
 * Shows the album import screen, which is opened through start with a source code stored under
 * PARAMS_FROM. Both the close button and back navigation go through reportAndFinish. That method
 * sends one report event and then closes the screen.
 */
package com.tencent.rijvideo.biz.ugc.addvideo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.kingcard.KingCard
import com.tencent.rijvideo.common.report.ReportTask
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.widget.TitleBar

/**
 * 从本地相册选择视频
 */
class SelectVideoActivity : BaseActivity() {

    companion object {
        const val REQUEST_CODE_EDIT_VIDEO = 10001

        fun start(context: Context, from: Int) {
            val intent = Intent(context, SelectVideoActivity::class.java)
            // reportAndFinish reads this back and falls back to 1 when the extra is absent.
            intent.putExtra("PARAMS_FROM", from)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_video)
    }

    override fun onCreateTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("相册导入")
        titleBar.setLeftButton(R.drawable.icon_close, "")
    }


    override fun onLeftClick() {
        reportAndFinish()
    }

    override fun onBackPressed() {
        // super runs first, and the report and finish follow it.
        super.onBackPressed()
        reportAndFinish()
    }

    private fun reportAndFinish() {
        ReportTask.obtain().apply {
            sub("KS000350")
            // The source code given to start is sent as the "from" field.
            put("from", intent.getIntExtra("PARAMS_FROM", 1))
            put("user_type", 1)
            // Sends 1 when KingCard reports the user as a king card user, otherwise 0.
            put("is_kingcard", if (KingCard.getInstance().isKingCard()) 1 else 0)
            // The video, cover, name, reprint, secrecy and topic flags are all fixed at 0 for this
            // event.
            put("video_flag", 0)
            put("cover_flag", 0)
            put("video_name_flag", 0)
            put("no_reprint_flag", 0)
            put("secret_flag", 0)
            put("topic_flag", 0)
        }.report()

        finish()
    }
}
