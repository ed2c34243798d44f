/*
 * Opens the push list screen from the debug menu.
 */
package com.tencent.kandian.biz.debug

import android.app.Activity
import android.content.Intent
import android.view.View
import com.tencent.kandian.base.view.widgets.MenuGroup
import com.tencent.kandian.biz.push.activity.PushListActivity
import kotlin.Unit

class UIWidgetAddPushGroup14(private val debugMenuGroup: MenuGroup) : (View) -> Unit {
  override fun invoke(v: View) {
    val context = debugMenuGroup.context

    val it = Intent()
    // Starting an activity from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK,
    // because there is no existing task to put it in.
    if (context !is Activity) {
      it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    it.setClass(context, PushListActivity::class.java)
    context.startActivity(it)
  }
}
