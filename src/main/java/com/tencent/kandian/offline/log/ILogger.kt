/*
 * Defines a leveled logging contract and a default implementation that writes to Android's Log,
 * translating java.util.logging levels into Android priorities. Level.OFF suppresses output. When
 * a throwable is passed, the message and its stack trace are printed together in one entry.
 */
package com.tencent.kandian.offline.log

import android.util.Log
import java.util.logging.Level

interface ILogger {

  fun log(level: Level, tag: String, msg: String)

  fun log(level: Level, tag: String, msg: String, th: Throwable?)

  class DefaultLogger : ILogger {

    override fun log(level: Level, tag: String, msg: String) {
      if (level === Level.OFF) {
        return
      }

      val androidLevel = mapLevel(level)
      Log.println(androidLevel, tag, msg)

    }

    override fun log(level: Level, tag: String, msg: String, th: Throwable?) {
      if (level === Level.OFF) {
        return
      }
      val trace = Log.getStackTraceString(th)

      val androidLevel = mapLevel(level)

      Log.println(
        androidLevel, tag, """
     $msg
     $trace
     """.trimIndent()
      )
    }

    // Buckets by intValue. FINER (400) is below FINE and gives VERBOSE, CONFIG (700) gives DEBUG,
    // INFO gives INFO, WARNING gives WARN, and SEVERE or anything higher gives ERROR.
    private fun mapLevel(level: Level): Int {
      val value = level.intValue()
      return when {
        value < Level.INFO.intValue() -> {

          if (value < Level.FINE.intValue())
            Log.VERBOSE
          else
            Log.DEBUG
        }
        value < Level.WARNING.intValue() -> {
          Log.INFO
        }
        value < Level.SEVERE.intValue() -> {
          Log.WARN
        }
        else -> {
          Log.ERROR
        }
      }
    }
  }
}
