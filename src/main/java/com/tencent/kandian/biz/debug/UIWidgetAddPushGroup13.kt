/*
 * Posts a local notification through the push manager with a fixed title and text, passing null as
 * the third argument.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.view.widgets.MenuGroup
import com.tencent.kandian.push.PushManager
import kotlin.Unit

class UIWidgetAddPushGroup13(private val debugMenuGroup: MenuGroup) : (View) -> Unit {
  override fun invoke(v: View) {
    val context = debugMenuGroup.context
    val pushManager = PushManager.get(context)
    pushManager.addLocalNotification("小区提醒","本地消息来了～",null)
  }
}
