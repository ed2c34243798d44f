package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.biz.push.PushUtil
import com.tencent.kandian.biz.push.receiver.IPushEventReceiver
import kotlin.Unit

/**
 * Counterpart of UIWidgetAddPushGroup16: clears the message box red number to 0 through the same
 * receiver field.
 */
object UIWidgetAddPushGroup17 : (View) -> Unit {
  override fun invoke(v: View) {
    // PushUtil keeps its receiver private, so it is read by reflection
    val receiverField = PushUtil::class.java.getDeclaredField("receiver")
    // Without this, reading the private field throws IllegalAccessException.
    receiverField.isAccessible = true

    val receiver = receiverField.get(PushUtil)
    (receiver as IPushEventReceiver).setMsgBoxRedNum(0)
  }
}
