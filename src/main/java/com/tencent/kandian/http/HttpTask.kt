/*
 * Builds and sends one HTTP request through the shared client. The URL, headers, cookie use and
 * callback are set by chained calls. Then get or post enqueues the request, or execute runs a GET
 * synchronously. preProcessRequest first sets the final URL and, unless disabled, the cookie and
 * g_tk. Asynchronous results pass through httpCallback, optionally on the main thread, to
 * handleSuccess, handleError or handleOnFailure. Each of these reports to HttpProvider.reporter
 * before it informs the callback.
 */
package com.tencent.kandian.http

import android.net.Uri
import android.os.Handler
import android.os.Looper

import java.io.IOException
import java.net.MalformedURLException
import java.net.SocketTimeoutException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.apache.http.conn.ConnectTimeoutException

class HttpTask {

  /**
   * One builder kept for the task's life, so headers added to it stay on every later request built
   * from it.
   */
  private val requestBuilder = Request.Builder()
  private val uiHandler: Handler by lazy {
    Handler(Looper.getMainLooper())
  }
  private var url = ""
  /**
   * Set only by get and post. A call made by execute is never stored, so cancel does not affect
   * it.
   */
  private var call: Call? = null
  private var callbackOnUiThread = false //是否在主线程回调
  private var callback: HttpCallback? = null
  private var useCookie = true  //是否添加cookie

  fun addHeader(key: String, value: String): HttpTask {
    requestBuilder.addHeader(key, value)
    return this
  }

  fun callback(callback: HttpCallback, uiThread: Boolean = false): HttpTask {
    this.callback = callback
    callbackOnUiThread = uiThread
    return this
  }

  fun cancel() {
    call?.cancel()
  }

  /**
   * Sends a GET on the caller's thread and returns the raw response. Nothing is reported, and the
   * callback is not used.
   */
  @Throws(IOException::class, IllegalStateException::class)
  fun execute(): Response {
    preProcessRequest()

    val client = HttpProvider.defaultClient
    val request = requestBuilder.get().build()
    return client.newCall(request).execute()
  }

  fun get() {
    preProcessRequest()
    val client = HttpProvider.defaultClient
    val request = requestBuilder.get().build()
    this.call = client.newCall(request)
    call?.enqueue(httpCallback)
  }

  fun post(requestBody: RequestBody) {
    preProcessRequest()

    val client = HttpProvider.defaultClient
    val request = requestBuilder
      .post(requestBody)
      .build()
    this.call = client.newCall(request)
    call?.enqueue(httpCallback)
  }

  /**
   * OkHttp invokes this on its own worker thread.
   */
  private val httpCallback = object : Callback {
    override fun onFailure(call: Call, e: IOException) {
      if (callbackOnUiThread) {
        uiHandler.post {
          handleOnFailure(e)
        }
      } else {
        handleOnFailure(e)
      }
    }

    override fun onResponse(call: Call, response: Response) {
      val code = response.code
      // The error body is read here on the OkHttp thread, so only the resulting string is posted
      // to the main thread.
      if (callbackOnUiThread && code != 200) {
        val errorMsg = response.body?.string() ?: HttpConstant.MSG_UNKNOWN_ERROR
        uiHandler.post {
          handleError(code, errorMsg)
        }
      } else if (callbackOnUiThread) {
        uiHandler.post {
          handleSuccess(code, response)
        }
      } else {
        // Off the main thread, handleSuccess also routes non-200 codes to handleError.
        handleSuccess(code, response)
      }
    }
  }

  /**
   * On 200, the body goes to the callback, which then owns it. With no callback, the response is
   * closed instead. The report with an empty message runs only after onSuccess returns without
   * throwing.
   */
  private fun handleSuccess(code: Int, response: Response) {
    if (code == 200) {
      if (callback == null) response.close()
      callback?.onSuccess(response.body)
      HttpProvider.reporter.report(url, code, "")
    } else {
      // For example, a 404 with body "not found" leads to report(url, 404, "not found") and then
      // onFailed(404, "not found"). With no body, MSG_UNKNOWN_ERROR is used.
      var errorMsg = response.body?.string() ?: HttpConstant.MSG_UNKNOWN_ERROR
      handleError(code, errorMsg)
    }
  }

  /**
   * The report is made even when no callback was set.
   */
  private fun handleError(code: Int, errorMsg: String) {
    HttpProvider.reporter.report(url, code, errorMsg)
    callback?.onFailed(code, errorMsg)
  }

  /**
   * For example, a SocketTimeoutException maps to -2. A cancelled call also arrives here as an
   * IOException and maps to -1. The message is the full stack trace.
   */
  private fun handleOnFailure(e: IOException) {
    val errorCode: Int
    when (e) {
      is ConnectTimeoutException, is SocketTimeoutException -> { //连接超时
        errorCode = HttpConstant.CODE_TIMEOUT
      }
      is MalformedURLException -> {
        errorCode = HttpConstant.CODE_URL_ERROR
      }
      else -> {
        errorCode = HttpConstant.CODE_UNKNOWN_ERROR
      }
    }

    val errorMsg = e.stackTraceToString()
    HttpProvider.reporter.report(url, errorCode,errorMsg)
    callback?.onFailed(errorCode, errorMsg) //这里的e不为null
  }

  private fun preProcessRequest() {
    if (useCookie) {
      requestBuilder.addHeader("cookie", HttpProvider.cookie)
      val uri = Uri.parse(url)
      val newUri = uri.buildUpon().appendQueryParameter("g_tk", HttpProvider.gtk).toString()
      requestBuilder.url(newUri)
    } else {
      requestBuilder.url(url)
    }
  }

  /**
   * Only stored here. It takes effect in preProcessRequest.
   */
  fun url(url: String): HttpTask {
    this.url = url
    return this
  }

  /**
   * 是否需要携带cookie,默认携带
   */
  fun useCookie(useCookie: Boolean = true): HttpTask {
    // When false, the URL is sent unchanged and no cookie header is added.
    this.useCookie = useCookie
    return this
  }
}
