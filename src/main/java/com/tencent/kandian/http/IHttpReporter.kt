package com.tencent.kandian.http

/**
 * Called once per finished request, on the same thread that runs the callback.
 */
interface IHttpReporter {
  /**
   * @param url http请求的url
   * @param code 200是成功; <0是HttpConstant.CODE_UNKNOWN_ERROR等, 其他是http的错误码
   * @param errorMsg 成功时为空, 否则是错误信息
   */
  fun report(url:String,code:Int, errorMsg:String)
}
