/*
 * Logs each request and response that passes through the client at debug level, but only when
 * isColorLevel returns true. It masks cookie header values. It times the exchange by reading the
 * uptime clock around chain.proceed. It reads HttpProvider.log, so HttpProvider.init must have run
 * before any request goes through.
 */
package com.tencent.kandian.http

import android.os.SystemClock

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

class OkHttpLogInterceptor : Interceptor {

  companion object {
    const val TAG = "OkHttpLogInterceptor"
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    if (HttpProvider.log.isColorLevel()) {
      // bodyLength is null for a request without a body, and -1 when the length is unknown.
      HttpProvider.log.d(TAG, "request: method=${request.method}, url=${request.url}, header=${request.headers.redacted()}, bodyLength=${request.body?.contentLength()}")
    }

    // The uptime clock ignores wall-clock changes, so cost is not skewed by clock adjustments.
    val startMs = SystemClock.uptimeMillis()
    val response = chain.proceed(request)
    val tookMs = SystemClock.uptimeMillis() - startMs

    if (HttpProvider.log.isColorLevel()) {
      HttpProvider.log.d(TAG, "response: url=${request.url}, code=${response.code}," +
        " msg=${response.message}, header=${response.headers.redacted()}," +
        " bodyLength=${response.body?.contentLength()}, cost=$tookMs")
    }
    return response
  }

  // 日志中隐藏cookie的值
  private fun Headers.redacted(): String {
    // Produces one "name: value" line per header, keeping duplicates in their original order.
    val builder = StringBuilder()
    for (i in 0 until size) {
      val name = name(i)
      // The match ignores case, so "Set-Cookie: a=b" is logged as "Set-Cookie: ***".
      val value = if (name.equals("cookie", true) || name.equals("set-cookie", true)) "***" else value(i)
      builder.append(name).append(": ").append(value).append("\n")
    }
    return builder.toString()
  }
}
