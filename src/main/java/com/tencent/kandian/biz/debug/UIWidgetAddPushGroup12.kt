/*
 * Copies the current push token to the system clipboard and shows it in a toast, so a tester can
 * paste the token elsewhere.
 */
package com.tencent.kandian.biz.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.base.view.widgets.MenuGroup
import com.tencent.kandian.push.PushManager
import kotlin.Unit

class UIWidgetAddPushGroup12(private val debugMenuGroup: MenuGroup) : (View) -> Unit {
  override fun invoke(v: View) {
    val context = debugMenuGroup.context
    val pushManager = PushManager.get(context)
    val token = pushManager.getToken()

    // 将token复制到 黏贴板
    val clip = debugMenuGroup.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The label "push token" only describes the clip, and paste targets receive the token text
    // itself.
    clip.setPrimaryClip(ClipData.newPlainText("push token", token))
    showToast("已将token复制至黏贴版：$token")
  }
}
