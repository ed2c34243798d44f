package com.tencent.tkd.topicsdk.adapter.publishgraphic

import android.view.View
import com.tencent.tkd.topicsdk.framework.showToast

/** A long press on the title bar shows the SDK's build stamp. */
class TitleBarLongClickListener private constructor() : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        showToast("11.03-12:34")
        return true
    }

    companion object {
        /** One shared instance serves every title bar, since the listener holds no state. */
        val instance = TitleBarLongClickListener()
    }
}
