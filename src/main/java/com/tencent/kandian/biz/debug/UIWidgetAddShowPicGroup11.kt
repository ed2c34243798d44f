/*
 * Opens the image-wall preview with four remote images in a fixed order, so that preview screen
 * can be checked by hand.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.view.widgets.MenuGroup
import com.tencent.kandian.biz.common.utils.JumpUtils
import com.tencent.kandian.biz.troop.TroopAvatarWallPreviewActivitySetting
import com.tencent.tkd.topicsdk.common.activity
import kotlin.Unit

class UIWidgetAddShowPicGroup11(private val debugMenuGroup: MenuGroup) : (View) -> Unit {
  override fun invoke(p1: View) {
    val urlList = ArrayList<String>().apply {
      add("https://img.iplaysoft.com/wp-content/uploads/2019/free-images/free_stock_photo.jpg")
      add("https://img95.699pic.com/photo/50046/5562.jpg_wh300.jpg")
      add("https://img95.699pic.com/photo/40011/0709.jpg_wh860.jpg")
      add("https://pic.qqtn.com/up/2019-9/15690311636958128.jpg")
    }

    // The preview is launched from the activity that hosts the debug menu group, with the URL list
    // wrapped in a TroopAvatarWallPreviewActivitySetting.
    JumpUtils.openTroopAvatarWallPreviewActivity(debugMenuGroup.activity!!, 0,
      TroopAvatarWallPreviewActivitySetting(urlList, 2))
  }
}
