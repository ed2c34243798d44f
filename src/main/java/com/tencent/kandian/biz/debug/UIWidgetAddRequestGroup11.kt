/*
 * Builds a web proxy request, sends it over the SSO channel inside the widget's lifecycle scope,
 * and logs either the error or the reply body.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.base.wns.RemoteResponse
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.WebRequest
import com.tencent.mobileqq.pb.ByteStringMicro
import kotlinx.coroutines.launch
import kotlin.Unit

class UIWidgetAddRequestGroup11(private val widget: UIWidget) : (View) -> Unit {
  override fun invoke(view: View) {
    widget.lifecycleScope.launch {
      val request = WebRequest.Request().apply {
        headers.set("{" + "'key':'cookies', 'value':''" + "}")
        command.set("JsOidbProxy.oidb_0xb86_1")
        body.set(ByteStringMicro.copyFromUtf8(""))
        page_info.set(WebRequest.PageInfo().apply {
          origin.set("web.example")
          referer.set("https://web.example/")
        })
      }
      // The protobuf message is serialized because the SSO call takes a raw byte payload.
      val toByteArray = request.toByteArray()
      val data = ssoRequest.sendCmdRequestAsync("trpc://trpc.tkdcity.kandian_web_request.KandianWebRequest/DoRequest", toByteArray)
        as RemoteResponse
      // Any nonzero code counts as a failure, so it is logged with its message and the coroutine
      // ends before any parsing.
      if (data.code != 0) {
        QLog.d("DEBUG", "Web request error ${data.code} ${data.msg}")
        return@launch
      }
      // With code zero but no data, nothing is logged; otherwise the bytes are parsed back into a
      // WebRequest.Response.
      data.data?.let {
        val rsp = WebRequest.Response().mergeFrom(it)
        QLog.d("WNS", "WebRequestResponse: \n ${rsp.body}")
      }
    }
  }
}
