/*
 * Routes the library's log calls to a replaceable ILogger, starting with the Android-backed
 * default. Each shortcut fixes a level: d uses FINE, i uses INFO, w uses WARNING and e uses
 * SEVERE.
 */
package com.tencent.kandian.offline.log

import java.util.logging.Level

internal object OfflineLogger {

  private var sLogger: ILogger = ILogger.DefaultLogger()

  /**
   * A null argument is ignored, so the current logger stays in place.
   */
  fun setLogger(logger: ILogger?) {
    if(logger != null){
      sLogger = logger
    }
  }

  fun d(tag: String, msg: String) {
    sLogger.log(Level.FINE, tag, msg)
  }

  fun e(tag: String, msg: String) {
    sLogger.log(Level.SEVERE, tag, msg)
  }

  fun e(tag: String, msg: String, th: Throwable?) {
    sLogger.log(Level.SEVERE, tag, msg, th)
  }

  fun i(tag: String, msg: String) {
    sLogger.log(Level.INFO, tag, msg)
  }

  fun w(tag: String, msg: String) {
    sLogger.log(Level.WARNING, tag, msg)
  }
}
