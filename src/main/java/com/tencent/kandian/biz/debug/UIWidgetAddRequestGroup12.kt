/*
 * Fetches remote recommendation data for a fixed pair of identifiers and logs the recommend type.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.log.QLog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.Unit

object UIWidgetAddRequestGroup12 : (View) -> Unit {
  override fun invoke(p1: View) {
    MainScope().launch {
      val rsp = KanDianApplication.runtime.articleDetailRepository.getRemoteRecommendData("97010915349f853d","97010915349f853d")
      // The safe call makes the log show null when the repository returns no response.
      QLog.i("Http","${rsp?.recommendType}")
    }
  }
}
