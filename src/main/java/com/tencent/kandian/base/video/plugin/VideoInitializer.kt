package com.tencent.kandian.base.video.plugin

import android.content.Context
import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.base.video.init.VideoSDKInitManager
import com.tencent.kandian.startup.annotation.AppInitializer

/**
 * Starts loading the video player SDK once the user has accepted the agreement.
 */
@AppInitializer
class VideoInitializer : BaseInitializer() {

    override fun onAgreeUserPolicy(context: Context) {
        VideoSDKInitManager.getInstance().initSDKAsync(context.applicationContext, null)
    }
}
