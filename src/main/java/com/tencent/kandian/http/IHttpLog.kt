/*
 * Logging sink with four levels. isColorLevel decides whether the interceptor logs requests and
 * responses.
 */
package com.tencent.kandian.http

interface IHttpLog {

  fun isColorLevel():Boolean

  fun d(tag: String, msg: String, e: Throwable? = null)

  fun i(tag: String, msg: String, e: Throwable? = null)

  fun w(tag: String, msg: String, e: Throwable? = null)

  fun e(tag: String, msg: String, e: Throwable? = null)
}
