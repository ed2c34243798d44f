package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.biz.push.PushUtil
import com.tencent.kandian.biz.push.receiver.IPushEventReceiver
import kotlin.Unit

object UIWidgetAddPushGroup16 : (View) -> Unit {
  override fun invoke(v: View) {
    // PushUtil keeps its receiver private, so it is read by reflection
    val receiverField = PushUtil::class.java.getDeclaredField("receiver")
    // Without this, reading the private field throws IllegalAccessException.
    receiverField.isAccessible = true

    // PushUtil itself is the instance passed to get(); 100 sets a large badge count for testing.
    val receiver = receiverField.get(PushUtil)
    (receiver as IPushEventReceiver).setMsgBoxRedNum(100)
  }
}
