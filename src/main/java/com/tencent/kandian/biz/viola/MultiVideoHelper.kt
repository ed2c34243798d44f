package com.tencent.kandian.biz.viola

import android.content.Context
import android.content.Intent
import com.tencent.kandian.biz.main.MainTabRegistry

/** Opens the video feed: the Video channel's Viola page, handed the launch extras (VIDEO_FROM_TYPE, ...). */
object MultiVideoHelper {
    fun start(context: Context, intent: Intent) {
        ViolaAccessHelper.startViolaPage(context, MainTabRegistry.ViolaUrl.VIDEO_TAB, intent.extras)
    }
}
