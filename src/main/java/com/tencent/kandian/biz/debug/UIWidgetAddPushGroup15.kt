/*
 * Asks the push repository to request the red message box on every tap.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.repo.push.PushRepository
import kotlin.Unit

object UIWidgetAddPushGroup15 : (View) -> Unit {
  override fun invoke(v: View) {
    PushRepository.requestRedMsgBox()
  }
}
