/*
 * Holds the process-wide logger, cookie and token source, reporter and one shared OkHttp client,
 * which HttpTask and the log interceptor read. init must run before log, cookie, gtk or reporter
 * is read, because reading a lateinit field that was never set throws. cookie and gtk query the
 * provider again on every read.
 */
package com.tencent.kandian.http

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

object HttpProvider {

  private lateinit var _log: IHttpLog
  private lateinit var _httpInfoProvider: IHttpInfoProvider
  private lateinit var _reporter:IHttpReporter

  private const val TIME_OUT = 60L

  /**
   * Built on first use, with 60-second connect, read and write timeouts. The log interceptor is
   * added at network level.
   */
  private val _okHttpClient: OkHttpClient by lazy {
    OkHttpClient().newBuilder()
      .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
      .readTimeout(TIME_OUT, TimeUnit.SECONDS)
      .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
      .addNetworkInterceptor(OkHttpLogInterceptor())
      .build()
  }

  val log: IHttpLog
    get() = _log

  val cookie: String
    get() = _httpInfoProvider.getCookie()

  val gtk: String
    get() = _httpInfoProvider.getCSRFToken()

  val defaultClient: OkHttpClient
    get() = _okHttpClient

  val reporter: IHttpReporter
    get() = _reporter

  fun init(log: IHttpLog, httpInfoProvider: IHttpInfoProvider,httpReporter: IHttpReporter) {
    _log = log
    _httpInfoProvider = httpInfoProvider
    _reporter = httpReporter
  }
}
