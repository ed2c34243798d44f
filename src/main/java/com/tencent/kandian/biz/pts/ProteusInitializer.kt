package com.tencent.kandian.biz.pts

import android.content.Context
import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.biz.pts.loaders.ProteusSettingUtil
import com.tencent.kandian.startup.annotation.AppInitializer

/** Registers the image, event and setter names the Proteus card templates use. */
@AppInitializer
class ProteusInitializer : BaseInitializer() {
    override fun onCreate(context: Context, processName: String) {
        ProteusSettingUtil.init()
    }
}
