/*
 * Starts photo selection from the gallery, using the menu group's activity, and logs the result.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.view.widgets.MenuGroup
import com.tencent.kandian.biz.common.utils.JumpUtils
import com.tencent.kandian.log.QLog
import com.tencent.tkd.topicsdk.common.activity
import kotlin.Unit

class UIWidgetAddShowPicGroup12(private val debugMenuGroup: MenuGroup) : (View) -> Unit {
  override fun invoke(p1: View) {
    JumpUtils.selectPhotoFromGallery(debugMenuGroup.activity!!, 200, 200, 100, 100) {
      // The callback only logs whether the user cancelled and the returned URL, and the chosen
      // image is not used any further.
      cancelled, url ->
      QLog.d("PicDebug", "cancelled=$cancelled, url=$url")
    }
  }
}
