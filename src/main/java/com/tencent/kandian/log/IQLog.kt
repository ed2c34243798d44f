/*
 * Declares a leveled logging contract: info, debug, warning and error calls, each offered with or
 * without an Int report level and a Throwable, plus a color-level check, stack-trace formatting, a
 * flush call and two message transforms.
 */
package com.tencent.kandian.log

interface IQLog {

  fun isColorLevel(): Boolean

  fun i(tag: String, msg: String?)

  fun i(tag: String, msg: String?, e: Throwable?)

  fun i(tag: String, reportLevel: Int, msg: String?)

  fun i(tag: String, reportLevel: Int, msg: String?, e: Throwable?)

  fun d(tag: String, msg: String?)

  fun d(tag: String, msg: String? = null, e: Throwable? = null)

  fun d(tag: String, reportLevel: Int, msg: String?)

  fun d(
      tag: String,
      reportLevel: Int,
      msg: String? = null,
      e: Throwable? = null
  )

  /**
   * Puts the Throwable before the message, so a caller can pass the exception positionally after
   * the report level and leave the message out.
   */
  fun d(
      tag: String,
      reportLevel: Int,
      e: Throwable? = null,
      msg: String? = null
  )

  fun w(tag: String, msg: String?)

  fun w(tag: String, msg: String? = null, e: Throwable? = null)

  fun w(tag: String, reportLevel: Int, msg: String?)

  fun w(tag: String, reportLevel: Int, msg: String? = null, e: Throwable? = null)

  fun w(tag: String, reportLevel: Int, e: Throwable? = null, msg: String? = null)

  fun e(tag: String, msg: String?)

  fun e(tag: String, msg: String? = null, e: Throwable? = null)

  fun e(tag: String, e: Throwable? = null, msg: String? = null)

  fun e(tag: String, reportLevel: Int, msg: String?)

  fun e(tag: String, reportLevel: Int, msg: String? = null, e: Throwable? = null)

  fun e(tag: String, reportLevel: Int, e: Throwable? = null, msg: String? = null)

  fun getStackTraceString(e: Throwable?): String?

  fun flushLog()

  /**
   * Returns a nullable String built from the message; the overload below also takes an Int bit
   * count.
   */
  fun security(msg: String?): String?

  fun security(msg: String?, srcBits: Int): String?
}
