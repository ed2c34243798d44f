/*
 * Click listener that forwards a tap on the tip to the shared user action handler, passing along
 * the hosting activity and the jump URL taken from the tip's config.
 */
package com.tencent.tkd.topicsdk.adapter.publisharticle

import android.app.Activity
import android.view.View

import com.tencent.tkd.topicsdk.bean.globalconfig.GoToKanDianAppTipConfig
import com.tencent.tkd.topicsdk.framework.userActionHandler

class GoToKanDianAppTipClickListener(private val activity: Activity,
                                     private val config: GoToKanDianAppTipConfig) : View.OnClickListener {
    override fun onClick(v: View) {
        userActionHandler.onGoToKanDianAppTipClicked(activity, config.jumpUrl)
    }
}
