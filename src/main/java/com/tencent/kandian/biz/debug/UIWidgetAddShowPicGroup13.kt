/*
 * Opens StatusBarSettingActivity with an explicit intent built from the debug menu group's context
 * on each tap.
 */
package com.tencent.kandian.biz.debug

import android.content.Intent
import android.view.View
import com.tencent.kandian.base.view.widgets.MenuGroup
import kotlin.Unit

class UIWidgetAddShowPicGroup13(private val debugMenuGroup: MenuGroup) : (View) -> Unit {
  override fun invoke(p1: View) {
    debugMenuGroup.context.startActivity(Intent(debugMenuGroup.context, StatusBarSettingActivity::class.java))
  }
}
